/*
 * Full-screen dialog that shows a points figure set by the caller and offers download choices,
 * forwarding preview or HD taps to a DialogOnClick listener. setCoin writes to coinTv, which stays
 * null until initView binds the views through ButterKnife.
 */
package com.fenbelor.painting.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.dialog.BaseDialog;
import com.fenbelor.painting.main.utils.ClickUtil;

public class DownloadDialog extends BaseDialog {

    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;

    public DialogOnClick dialogOnClick;

    public DownloadDialog(Context context) {
        super(context);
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
    protected int getLayoutId() {
        return R.layout.download_dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.fastTv, R.id.previewTv, R.id.hdTv, R.id.linear})
    public void onClick(View view) {
        // The click is handled only when ClickUtil.isFastClick() returns true; otherwise it is
        // dropped and the dialog stays as it is.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // fastTv and linear only close the dialog and never notify the listener.
            case R.id.fastTv:
                dismiss();
                break;
            case R.id.previewTv:
                // With no listener set, preview and HD taps do nothing, and the dialog stays open
                // instead of closing.
                if (dialogOnClick != null) {
                    dialogOnClick.dialogClickPreview();
                    dismiss();
                }
                break;
            case R.id.hdTv:
                if (dialogOnClick != null) {
                    dialogOnClick.dialogClickHd();
                    dismiss();
                }
                break;
            case R.id.linear:
                dismiss();
                break;
        }
    }

    public void setCoin(String coin) {
        // Appends a fixed unit suffix to the given text; a null coin shows as "null" followed by
        // the suffix.
        coinTv.setText(coin + "积分");
    }

    public void setOnClick(DialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
    }

    /**
     * Callback the owner sets through setOnClick; each method is followed by dismiss.
     */
    public interface DialogOnClick {
        void dialogClickPreview();

        void dialogClickHd();
    }
}
