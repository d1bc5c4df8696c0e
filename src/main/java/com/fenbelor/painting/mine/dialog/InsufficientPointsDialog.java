/*
 * A full-window dialog built on BaseDialog that supplies the layout, the size and outside-touch
 * cancelling. initView binds the click handler. The buttonLinear view runs the optional callback
 * and then always closes the dialog. The linear and fastTv views only close it.
 */
package com.fenbelor.painting.mine.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.dialog.BaseDialog;
import com.fenbelor.painting.main.utils.ClickUtil;

public class InsufficientPointsDialog extends BaseDialog {

    public InsufficientPointsDialog(Context context) {
        super(context);
    }

    /**
     * A public callback. It stays null until setOnClick is called.
     */
    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.insufficient_points_dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getDialogWight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }


    @OnClick({R.id.fastTv, R.id.buttonLinear, R.id.linear})
    public void onClick(View view) {
        // Clicks count only when ClickUtil.isFastClick returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // linear has no statements of its own and falls through to the fastTv case, so both
            // views only close the dialog.
            case R.id.linear:
            case R.id.fastTv://关闭
                this.dismiss();
                break;
            case R.id.buttonLinear:
                // The dialog is dismissed even when no callback has been set.
                if (onClick != null) onClick.dialogClick();
                this.dismiss();
                break;
        }
    }
}
