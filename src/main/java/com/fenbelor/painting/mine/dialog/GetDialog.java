/*
 * A full-window dialog that shows a gained coin amount. initView binds the views through
 * ButterKnife, and setCoin writes into coinTv. setCoin therefore works only after initView has
 * run. The fastTv view runs the optional callback and always closes the dialog. The boxgeted view
 * only closes it.
 */
package com.fenbelor.painting.mine.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.dialog.BaseDialog;
import com.fenbelor.painting.main.utils.ClickUtil;

public class GetDialog extends BaseDialog {

    @BindView(R.id.boxgeted)
    RelativeLayout boxgeted;
    @BindView(R.id.hua)
    ImageView hua;
    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;
    /**
     * Holds the Activity given to the constructor.
     */
    public Activity activity;

    public GetDialog(Activity context) {
        super(context);
        activity = context;
    }


    /**
     * Writes the amount after a plus sign with no space, so "30" displays as "+30". coinTv is
     * non-null only after initView's bind.
     */
    public void setCoin(String s) {
        coinTv.setText("+" + s);
    }

    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.get_dialog;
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


    /**
     * ButterKnife sends clicks on both ids here. boxgeted is also a bound field.
     */
    @OnClick({R.id.fastTv, R.id.boxgeted})
    public void onClick(View view) {
        // Clicks are acted on only when ClickUtil.isFastClick returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fastTv:
                // The callback is optional, and the dismiss below runs whether or not one is set.
                if (this.onClick != null)
                    onClick.dialogClick();
                this.dismiss();
                break;
            case R.id.boxgeted:
                this.dismiss();
                break;
        }
    }
}
