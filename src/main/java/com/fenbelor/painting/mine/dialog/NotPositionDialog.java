/*
 * Supplies BaseDialog with a layout and a full-window size, and binds its click handler through
 * ButterKnife in initView. It does not override getCanceledOnTouchOutside, so BaseDialog's own
 * setting decides whether an outside touch closes it. Clicks pass through ClickUtil before they
 * act.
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

/**
 * Full-screen notice dialog: its button runs the callback and closes it; the backdrop only closes it.
 */
public class NotPositionDialog extends BaseDialog {

    public NotPositionDialog(Context context) {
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
        return R.layout.notposition_dialog;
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


    /**
     * ButterKnife sends clicks on fastTv and linearLayout here.
     */
    @OnClick({R.id.fastTv, R.id.linearLayout})
    public void onClick(View view) {
        // A click is handled only when ClickUtil.isFastClick returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fastTv:
                // The callback runs only when set, and the dismiss below always follows it.
                if (onClick != null) onClick.dialogClick();
                this.dismiss();
                break;
            case R.id.linearLayout:
            this.dismiss();
            break;
        }
    }
}
