/*
 * A full-window confirmation dialog built on BaseDialog. Its overrides supply the layout, the
 * width and height, and whether an outside touch cancels it. initView binds the annotated click
 * handler through ButterKnife. The confirm view runs the registered callback and then closes the
 * dialog. The two other bound views only close it.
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

public class DeleteDialog extends BaseDialog {

    public DeleteDialog(Context context) {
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
        return R.layout.delete_dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Both dimensions return MATCH_PARENT, so the dialog spans the whole window.
     */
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


    /**
     * ButterKnife routes clicks on these three ids here through the generated binding.
     */
    @OnClick({R.id.fastTv, R.id.buttonLinear, R.id.linear})
    public void onClick(View view) {
        // The click is handled only when ClickUtil.isFastClick returns true. Otherwise it is
        // ignored.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fastTv:
                this.dismiss();
                break;
            case R.id.linear:
            this.dismiss();
            break;
            case R.id.buttonLinear:
                // dismiss sits inside the null check, so with no callback set this view leaves the
                // dialog open.
                if (onClick != null) {
                    onClick.dialogClick();
                    this.dismiss();
                }
            break;
        }
    }
}
