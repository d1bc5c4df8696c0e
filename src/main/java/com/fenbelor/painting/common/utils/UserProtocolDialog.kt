/*
 * Builds the prompt text with two tappable spans and wires the two buttons. show() marks the
 * dialog as not cancelable before showing it, and that is what blocks back and outside touches.
 * The agree block lives in a plain field, so a fragment recreated from saved state has none. The
 * window background and width are set in onStart, once the dialog window exists.
 */
package com.fenbelor.painting.common.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenbelor.painting.R
import com.fenbelor.painting.common.ui.activity.WebActivity

/**
 * The first-launch protocol prompt. Links open the user protocol and privacy policy pages; "同意"
 * closes it and runs the onAgreeProtocol block, "不同意" closes the activity. Back and outside
 * touches do nothing.
 */
class UserProtocolDialog : DialogFragment() {

    companion object {
        private const val TAG = "UserProtocolDialog"
        private const val LINK_COLOR = 0xFF7B5CFA.toInt()
        private const val USER_PROTOCOL = "《用户协议》"
        private const val PRIVACY_POLICY = "《隐私政策》"

        fun show(fm: FragmentManager): UserProtocolDialog {
            val dialog = UserProtocolDialog()
            dialog.isCancelable = false
            dialog.show(fm, TAG)
            return dialog
        }
    }

    private var onAgree: (() -> Unit)? = null

    /**
     * Returns this so the call can be chained onto show(); it replaces any earlier block.
     */
    fun onAgreeProtocol(block: () -> Unit): UserProtocolDialog {
        onAgree = block
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default theme; STYLE_NO_TITLE drops the dialog's title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_user_protocol, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val protocolTv = view.findViewById<TextView>(R.id.protocolTv)!!
        protocolTv.text = protocolText()
        // LinkMovementMethod is what lets taps on a ClickableSpan reach onClick; the transparent
        // highlight hides the colour shown while a span is pressed.
        protocolTv.movementMethod = LinkMovementMethod.getInstance()
        protocolTv.highlightColor = Color.TRANSPARENT
        view.findViewById<View>(R.id.agreeBtn)!!.setOnClickListener {
            // Dismisses before running the callback; allowing state loss avoids an exception if
            // state was already saved.
            dismissAllowingStateLoss()
            onAgree?.invoke()
        }
        view.findViewById<View>(R.id.disagreeBtn)!!.setOnClickListener {
            dismissAllowingStateLoss()
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 85% of the screen, so 1080 px gives 918 px; height follows the content.
            it.setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun protocolText(): SpannableString {
        val text = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读" +
            USER_PROTOCOL + "和" + PRIVACY_POLICY + "，了解我们如何收集、使用和保护您的信息。" +
            "点击“同意”即表示您已阅读并同意上述协议；点击“不同意”将退出应用。"
        val spannable = SpannableString(text)
        link(spannable, USER_PROTOCOL) { WebActivity.openUserProtocol(it) }
        link(spannable, PRIVACY_POLICY) { WebActivity.openPrivacyPolicy(it) }
        return spannable
    }

    private fun link(text: SpannableString, part: String, open: (android.content.Context) -> Unit) {
        // indexOf finds the first match. Each marker occurs once in the text, so each span covers
        // exactly that marker.
        val start = text.indexOf(part)
        text.setSpan(object : ClickableSpan() {
            // Uses the host activity while attached, so the page starts in its task. Otherwise it
            // uses the view's context, and start() then adds FLAG_ACTIVITY_NEW_TASK if that
            // context is not an Activity.
            override fun onClick(widget: View) = open(activity ?: widget.context)

            // Replaces the default link look with a fixed colour and no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = LINK_COLOR
                ds.isUnderlineText = false
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
