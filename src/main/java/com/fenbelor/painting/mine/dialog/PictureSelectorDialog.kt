/*
 * Threading follows one path. The tap starts a picker, and onActivityResult hands the returned Uri
 * to upload. Upload reads the bytes and POSTs them on a plain worker thread, then parses the JSON
 * reply. The outcome is posted back through mainHandler, so the callback and the views are only
 * touched on the main thread. setUploading keeps the pick button disabled while a request is
 * running.
 */
package com.fenbelor.painting.mine.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.common.core.utils.Toast1
import com.fenbelor.painting.R
import com.fenbelor.painting.common.config.AppConfig
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * Bottom sheet for a new avatar: the user picks a picture from the gallery, its bytes are POSTed
 * to AppConfig.uploadUrl, and on success the callback gets (url to preview, path to send) and the
 * dialog closes. A failed upload shows the message and leaves the dialog open.
 */
class PictureSelectorDialog : DialogFragment() {

    companion object {
        /**
         * Request code checked in onActivityResult, so results from other requests are ignored.
         */
        private const val REQUEST_PICK_IMAGE = 0x51C
        /**
         * One client is shared by every dialog instance and built on the first upload, so its
         * connection pool is reused.
         */
        private val client by lazy { OkHttpClient() }

        /**
         * Returns the dialog so doOnUploadSucceed can be chained onto the same expression.
         */
        fun show(fm: FragmentManager): PictureSelectorDialog {
            val dialog = PictureSelectorDialog()
            dialog.show(fm, "PictureSelectorDialog")
            return dialog
        }
    }

    /**
     * Held only in memory and read on the main thread after an upload succeeds.
     */
    private var onUploadSucceed: ((String, String) -> Unit)? = null
    private var pickBtn: TextView? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun doOnUploadSucceed(block: (String, String) -> Unit): PictureSelectorDialog {
        onUploadSucceed = block
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_picture_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pickBtn = view.findViewById(R.id.pickBtn)
        pickBtn?.setOnClickListener { pickImage() }
        view.findViewById<View>(R.id.cancelBtn)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * The window exists by onStart, so sizing it here works. Full width with bottom gravity makes
     * it sit along the screen's lower edge.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    private fun pickImage() {
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream, which
        // upload depends on.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        try {
            // Throws ActivityNotFoundException when no app handles the intent; the exception is
            // caught so a toast is shown instead of a crash.
            startActivityForResult(intent, REQUEST_PICK_IMAGE)
        } catch (e: ActivityNotFoundException) {
            Toast1.show("没有可用的相册")
        }
    }

    /**
     * A cancelled pick, a missing Uri or a different request code leaves the dialog unchanged.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            upload(uri)
        }
    }

    private fun upload(uri: Uri) {
        // The resolver, URL and uid are read on the main thread before the worker starts. The
        // application context's resolver does not depend on the fragment staying attached.
        val resolver = requireContext().applicationContext.contentResolver
        val uploadUrl = AppConfig.uploadUrl
        val uid = SPUtils.getInstance().getString("uid")
        // Disabled before the thread starts, so a second upload cannot begin until this one fails.
        setUploading(true)
        Thread {
            // Written only by the worker. Posting to mainHandler afterwards hands both values over
            // to the main thread.
            var result: Pair<String, String>? = null
            var error: String? = null
            try {
                // A null stream becomes an IOException, so it goes through the same error path as
                // network failures.
                val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: throw IOException("无法读取图片")
                val request = Request.Builder()
                    .url(uploadUrl)
                    .post(RequestBody.create(MediaType.parse("image/jpeg"), bytes))
                if (!uid.isNullOrEmpty()) {
                    request.header("uid", uid)
                }
                // use closes the response even when one of the checks below throws.
                client.newCall(request.build()).execute().use { response ->
                    val body = response.body()?.string()
                    // A non-2xx status or an empty body fails with the status in the text. For
                    // example, a 500 reply shows a message ending in (500).
                    if (!response.isSuccessful || body.isNullOrEmpty()) {
                        throw IOException("上传失败(${response.code()})")
                    }
                    val json = JSONObject(body)
                    // optInt reads a missing code as 0, which also fails; the reply's own message
                    // is shown when it is present.
                    if (json.optInt("code") != 200) {
                        throw IOException(json.optString("message", "上传失败"))
                    }
                    // getJSONObject and getString throw when data, url or path is missing, and the
                    // catch below turns that into the error text.
                    val data = json.getJSONObject("data")
                    result = Pair(data.getString("url"), data.getString("path"))
                }
            } catch (e: Exception) {
                error = e.message ?: "上传失败"
            }
            // Runs even if the dialog was dismissed in the meantime. The callback still fires, but
            // dismissal only happens while the fragment is added.
            mainHandler.post {
                val uploaded = result
                if (uploaded != null) {
                    onUploadSucceed?.invoke(uploaded.first, uploaded.second)
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                } else {
                    // On failure the button is re-enabled so the user can pick again.
                    setUploading(false)
                    Toast1.show(error ?: "上传失败")
                }
            }
        }.start()
    }

    private fun setUploading(uploading: Boolean) {
        pickBtn?.isEnabled = !uploading
        pickBtn?.text = if (uploading) "上传中…" else "从相册选择"
    }
}
