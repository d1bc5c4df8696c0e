package com.common.core.basic

import android.app.Application
import android.content.Context

/**
 * Base Application of the in-house library: keeps the application context where code without a
 * Context of its own (views, toasts) can read it as `BasicApp.applicationContext`.
 */
open class BasicApp : Application() {

    companion object {
        /** Set in onCreate. Not @JvmStatic: that would clash with ContextWrapper.getApplicationContext(). */
        lateinit var applicationContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        Companion.applicationContext = this
    }
}
