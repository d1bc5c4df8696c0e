/*
 * Shows a full-screen dialog with three clickable views, bound by ButterKnife in initView. Clicks
 * on linear and fastTv only dismiss, while buttonLinear calls the registered DialogOnClick and
 * then dismisses. Clicks act only when ClickUtil.isFastClick() returns true.
 */
package com.fenbelor.painting.mine.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.dialog.BaseDialog;
import com.fenbelor.painting.main.utils.ClickUtil;

public class VideoDialog extends BaseDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.video_dialog;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public VideoDialog(Context context) {
        super(context);
    }

    /**
     * Stays null until setOnClick is called.
     */
    public VideoDialog.DialogOnClick onClick;

    public void setOnClick(VideoDialog.DialogOnClick click) {
        this.onClick = click;
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear, R.id.fastTv, R.id.buttonLinear})
    public void onClick(View view) {
            if (ClickUtil.isFastClick()) {
                switch (view.getId()) {
                    case R.id.linear:
                        dismiss();
                        break;
                    case R.id.fastTv:
                        dismiss();
                        break;
                    case R.id.buttonLinear:
                        // Both the callback and the dismiss sit inside this check, so with no
                        // callback buttonLinear leaves the dialog open. By contrast, fastTv always
                        // dismisses.
                        if (onClick != null) {
                            // The callback runs before dismiss, while the dialog is still showing.
                            onClick.dialogClick();
                            dismiss();
                        }
                        break;
                }
            }
    }
}
