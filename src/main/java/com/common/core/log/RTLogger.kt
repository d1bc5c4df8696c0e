package com.common.core.log

import android.util.Log

/** Thin logcat wrapper: the tag, a sub-tag naming the step, and the message. */
object RTLogger {

    @JvmStatic
    fun e(tag: String, subTag: String, msg: String?) {
        Log.e(tag, "[$subTag] ${msg ?: "null"}")
    }
}
