/*
 * Shows a full-screen sign-out confirmation dialog whose three clickable views all go to onClick.
 * Two of them only dismiss. The third clears the stored preferences, records the user as signed
 * out and notifies the registered DialogOnClick. ButterKnife binds the views in initView, and each
 * click is acted on only when ClickUtil.isFastClick() returns true.
 */
package com.fenbelor.painting.mine.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.dialog.BaseDialog;
import com.fenbelor.painting.main.utils.ClickUtil;

public class SignOutDialog extends BaseDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.signout_dialog;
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

    public SignOutDialog(Context context) {
        super(context);
    }

    /**
     * Stays null unless setOnClick is called, and in that case the sign-out branch does nothing.
     */
    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick click) {
        this.onClick = click;
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linearLayout, R.id.fastTv, R.id.buttonLinear})
    public void onClick(View view) {
            if (ClickUtil.isFastClick()) {
                switch (view.getId()) {
                    case R.id.linearLayout:
                        dismiss();
                        break;
                    case R.id.fastTv:
                        dismiss();
                        break;
                    case R.id.buttonLinear:
                        // With no callback, this click neither clears preferences nor dismisses.
                        // With one, this branch still leaves the dialog open.
                        if (onClick != null) {
                            // Sign out: wipe stored preferences and mark the user as logged out
                            SPUtils.getInstance().clear();
                            // Written after clear(), which would otherwise wipe it, so isloign
                            // reads back as an explicit false.
                            SPUtils.getInstance().put("isloign",false);
                            onClick.dialogClick();
                        }
                        break;
                }
            }
    }
}
