/*
 * Looks the channel up once per process: the first call reads the application meta-data and caches
 * the result, falling back to DEFAULT_CHANNEL when the value is empty, missing or unreadable.
 */
package com.common.core.utils.channel

import android.content.pm.PackageManager
import com.common.core.basic.BasicApp

/**
 * The distribution channel: the manifest's application meta-data "UMENG_CHANNEL", or
 * DEFAULT_CHANNEL when the manifest names none.
 */
object ChanelUtil {

    const val DEFAULT_CHANNEL = "official"

    private var channel: String? = null

    @JvmStatic
    fun getChanel(): String? {
        channel?.let { return it }
        val found = try {
            val ctx = BasicApp.applicationContext
            val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("UMENG_CHANNEL")?.toString()
        } catch (e: Exception) {
            null
        }
        val result = if (found.isNullOrEmpty()) DEFAULT_CHANNEL else found
        channel = result
        return result
    }
}
