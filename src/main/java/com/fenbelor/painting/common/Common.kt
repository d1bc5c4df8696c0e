package com.fenbelor.painting.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.common.core.basic.BasicApp
import com.common.core.utils.Toast1
import com.umeng.socialize.media.UMImage
import java.io.File
import java.io.FileOutputStream

/** FileProvider authority declared in the manifest (paths: res/xml file_paths, cache-path). */
private const val FILE_PROVIDER_AUTHORITY = "com.fenbelor.painting.fileprovider"

/**
 * Puts [text] on the system clipboard; with [showToast] the user is told it was copied.
 */
fun copyText2Clipboard(text: String?, showToast: Boolean) {
    val context = BasicApp.applicationContext
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    if (showToast) {
        Toast1.show("已复制到剪贴板")
    }
}

/**
 * Shares the image's bitmap through the system share sheet: written as a PNG under
 * cacheDir/share/ and handed over as a FileProvider content Uri.
 */
fun shareBySystem(context: Context, image: UMImage?) {
    val bitmap: Bitmap? = image?.asBitmap()
    if (bitmap == null) {
        Toast1.show("没有可分享的图片")
        return
    }
    val uri = try {
        val dir = File(context.cacheDir, "share")
        dir.mkdirs()
        dir.listFiles()?.forEach { it.delete() }
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
    } catch (e: Exception) {
        Toast1.show(e.message ?: "分享失败")
        return
    }
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        clipData = ClipData.newRawUri("image", uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    val chooser = Intent.createChooser(send, "分享到")
    if (context !is Activity) {
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(chooser)
}
