/*
 * Fragment base that inflates the subclass layout, binds ButterKnife to the new view, then runs
 * observeViewModels before onContentReady. It tears the binding and the progress dialog down
 * together with the view. The progress dialog is created on its first show and reused until
 * onDestroyView drops it, so show and dismiss calls can repeat without building extra dialogs.
 */
package com.common.core.basic.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.fenbelor.painting.R
import com.fenbelor.painting.common.utils.LoadingDialog

/**
 * Fragment base: inflates [mLayoutRes], binds ButterKnife to the view, then calls
 * [observeViewModels] and then [onContentReady]. Gives toasts and a progress dialog.
 */
abstract class BasicFragment : Fragment() {

    private var basicUnbinder: Unbinder? = null
    private var basicProgressDialog: Dialog? = null

    /** Read in onCreateView (not at construction), so subclass initialisers have run. */
    protected abstract val mLayoutRes: Int

    protected open fun onContentReady(savedInstanceState: Bundle?) {}

    protected open fun observeViewModels() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(mLayoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before observeViewModels and onContentReady so that both can already use
        // the bound views.
        basicUnbinder = ButterKnife.bind(this, view)
        observeViewModels()
        onContentReady(savedInstanceState)
    }

    override fun onDestroyView() {
        // The dialog is built on the host activity and is closed and dropped with the view; a
        // later show builds a fresh one.
        dismissProgressDialog()
        basicProgressDialog = null
        basicUnbinder?.unbind()
        basicUnbinder = null
        super.onDestroyView()
    }

    fun toast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (msg.isNullOrEmpty()) return
        val ctx = activity ?: return
        Toast.makeText(ctx, msg, duration).show()
    }

    fun showProgressDialog() {
        // A detached fragment has no activity, so nothing is shown; a finishing activity is
        // skipped as well.
        val act = activity ?: return
        if (act.isFinishing) return
        val dialog = basicProgressDialog ?: LoadingDialog(act, R.style.LoadingDialog).also {
            it.setCancelable(false)
            basicProgressDialog = it
        }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissProgressDialog() {
        basicProgressDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }
}
