package com.common.core.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.common.core.basic.BasicApp

/** Short toast on the application context, from any thread. Empty messages are not shown. */
object Toast1 {

    @JvmStatic
    fun show(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BasicApp.applicationContext, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(BasicApp.applicationContext, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
