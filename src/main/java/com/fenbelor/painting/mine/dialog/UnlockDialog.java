/*
 * Shows a full-screen unlock prompt whose title, body text and optional points row are filled in
 * by the caller through setTitle, setText and setVisblinear. ButterKnife binds the four text and
 * layout fields in initView. A click on linearLayout dismisses, while fastTv runs the registered
 * DialogOnClick and then dismisses. Clicks act only when ClickUtil.isFastClick() returns true.
 */
package com.fenbelor.painting.mine.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.dialog.BaseDialog;
import com.fenbelor.painting.main.utils.ClickUtil;

public class UnlockDialog extends BaseDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.unlock_dialog;
    }

    @BindView(R.id.textTv)
    AppCompatTextView textTv;
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;

    /**
     * Needs the binding to have run first, since linear and coinTv are null until then. Appends
     * the literal 积分 suffix, so "20" shows as "20积分". Nothing in this class hides the row again.
     */
    public void setVisblinear(String coin) {
        linear.setVisibility(View.VISIBLE);
        coinTv.setText(coin + "积分");
    }

    /**
     * Concatenating with "" turns a null title into the text "null" instead of passing null to
     * setText.
     */
    public void setTitle(String title) {
        titleTv.setText("" + title);
    }

    public void setText(String text) {
        textTv.setText("" + text);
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

    public UnlockDialog(Context context) {
        super(context);
    }

    public UnlockDialog.DialogOnClick onClick;

    public void setOnClick(UnlockDialog.DialogOnClick click) {
        this.onClick = click;
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linearLayout, R.id.fastTv})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.linearLayout:
                    dismiss();
                    break;
                case R.id.fastTv:
                    // The dialog closes after a fastTv click whether or not a callback is set.
                    if (onClick != null) {
                        onClick.dialogClick();
                    }
                    dismiss();
                    break;
            }
        }
    }
}
