/*
 * Shows the update dialog from a Bundle of arguments, so its text, url and flags are read back
 * from the fragment arguments rather than from fields. show() stores the arguments and commits the
 * DialogFragment under TAG, and onCreate, onCreateDialog and onViewCreated each read them back.
 * The cancel block lives only in this instance's field and runs at most once, whether the user
 * taps cancel or, when cancelling is allowed, uses Back or an outside touch.
 */
package com.common.updateapp

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenbelor.painting.R

/**
 * New-version dialog: title, content, an update button that opens [url] (ACTION_VIEW) and a
 * cancel button (hidden when forced) that closes the dialog and runs the onCancelUpdate block.
 * `isAllowCancel` decides whether Back / outside touch may close it.
 */
class AppUpdater : DialogFragment() {

    companion object {
        const val TAG = "AppUpdater"
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT = "content"
        private const val ARG_FORCE = "isForce"
        private const val ARG_ALLOW_CANCEL = "isAllowCancel"

        @JvmStatic
        fun show(
            fm: FragmentManager,
            url: String,
            title: String,
            content: CharSequence,
            isForce: Boolean,
            isAllowCancel: Boolean
        ): AppUpdater {
            // The arguments are set before show, so they are present by the time onCreate runs. A
            // block passed to onCancelUpdate on the returned instance still takes effect, because
            // it is read only when a cancel happens.
            val updater = AppUpdater()
            updater.arguments = Bundle().apply {
                putString(ARG_URL, url)
                putString(ARG_TITLE, title)
                putCharSequence(ARG_CONTENT, content)
                putBoolean(ARG_FORCE, isForce)
                putBoolean(ARG_ALLOW_CANCEL, isAllowCancel)
            }
            updater.show(fm, TAG)
            return updater
        }
    }

    private var cancelBlock: (() -> Unit)? = null

    /** Runs [block] when the user cancels the update. */
    fun onCancelUpdate(block: () -> Unit): AppUpdater {
        cancelBlock = block
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isCancelable governs Back; a missing Bundle or flag reads as false, so the dialog is not
        // cancelable.
        isCancelable = arguments?.getBoolean(ARG_ALLOW_CANCEL) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_app_updater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments an empty Bundle is used, so every text shows empty and isForce reads
        // false.
        val args = arguments ?: Bundle()
        val isForce = args.getBoolean(ARG_FORCE)
        view.findViewById<TextView>(R.id.updateTitle)?.text = args.getString(ARG_TITLE) ?: ""
        view.findViewById<TextView>(R.id.updateContent)?.text = args.getCharSequence(ARG_CONTENT) ?: ""
        view.findViewById<View>(R.id.updateBtn)?.setOnClickListener {
            openDownload(args.getString(ARG_URL) ?: "")
            // A forced update stays on screen; an optional one closes once the download is opened.
            if (!isForce) dismissAllowingStateLoss()
        }
        val cancel = view.findViewById<View>(R.id.cancelBtn)
        // A forced update has no cancel button, so the user can leave it only through Back or an
        // outside touch, and only when isAllowCancel is also true.
        cancel?.visibility = if (isForce) View.GONE else View.VISIBLE
        cancel?.setOnClickListener { cancelUpdate() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touch-outside follows the same isAllowCancel flag as isCancelable, so both ways of
        // dismissing behave the same.
        dialog.setCanceledOnTouchOutside(arguments?.getBoolean(ARG_ALLOW_CANCEL) ?: false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The width is set in onStart, once the dialog window exists: 80% of the screen, for
        // example 1080 px wide gives 864 px, and the height wraps the content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.8f).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /** Back / outside touch (only when isAllowCancel) counts as cancelling the update. */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        runCancelBlock()
    }

    private fun cancelUpdate() {
        // Dismissing does not go through onCancel, so the cancel block is run here explicitly.
        dismissAllowingStateLoss()
        runCancelBlock()
    }

    private fun runCancelBlock() {
        // The field is cleared before the call, so a second cancel path, or a block that triggers
        // one, does not run it again.
        val block = cancelBlock
        cancelBlock = null
        block?.invoke()
    }

    private fun openDownload(url: String) {
        try {
            // FLAG_ACTIVITY_NEW_TASK opens the handling app as its own task; when no app can
            // handle the url, a toast tells the user instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "无法打开下载地址", Toast.LENGTH_SHORT).show()
        }
    }
}
