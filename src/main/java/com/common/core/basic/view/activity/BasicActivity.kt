package com.common.core.basic.view.activity

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.common.core.module.model.BasicViewModel
import com.fenbelor.painting.R
import com.fenbelor.painting.common.utils.LoadingDialog

/**
 * Activity base: sets the layout from [getMLayoutRes], then calls [observeViewModels] (screens
 * create their view models there) and then [onContentReady]. Gives toasts and a progress dialog.
 */
abstract class BasicActivity<VM : BasicViewModel> : AppCompatActivity() {

    private var basicProgressDialog: Dialog? = null

    protected abstract fun getMLayoutRes(): Int

    protected open fun onContentReady(savedInstanceState: Bundle?) {}

    protected open fun observeViewModels() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getMLayoutRes())
        observeViewModels()
        onContentReady(savedInstanceState)
    }

    fun toast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(this, msg, duration).show()
    }

    fun showProgressDialog() {
        if (isFinishing) return
        val dialog = basicProgressDialog ?: LoadingDialog(this, R.style.LoadingDialog).also {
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

    /** Shows the progress dialog while [vm] has a request running and closes it when none is left. */
    fun observeRequestState(vm: BasicViewModel) {
        vm.requestState.observe(this, Observer { running ->
            if (running == true) showProgressDialog() else dismissProgressDialog()
        })
    }

    override fun onDestroy() {
        dismissProgressDialog()
        basicProgressDialog = null
        super.onDestroy()
    }
}
