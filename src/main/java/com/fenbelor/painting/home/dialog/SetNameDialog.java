/*
 * Full-screen nickname prompt that cannot be closed by the back key or an outside tap, so the only
 * exit is the fastTv confirm with non-blank text. The trimmed nickname goes to the DialogOnClick
 * listener, then the dialog dismisses.
 */
package com.fenbelor.painting.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.dialog.BaseDialog;
import com.fenbelor.painting.main.utils.ClickUtil;

public class SetNameDialog extends BaseDialog {

    @BindView(R.id.editTv)
    AppCompatEditText editTv;

    public DialogOnClick onClick;

    public SetNameDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Returning false keeps outside taps from closing the dialog.
        return false;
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
        return R.layout.setname_dialog;
    }

    /**
     * The intercept flag is ignored. The key listener returns true for every key event, so back is
     * always swallowed.
     */
    @Override
    protected void setInterceptBack(boolean intercept) {
        setOnKeyListener((dialog, keyCode, event) -> {
            //如果返回值为true，屏蔽返回键；为false，则不屏蔽
            return true;
        });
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

    @OnClick({R.id.fastTv})
    public void onClick(View view) {
        // Proceeds only when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fastTv:
                // Whitespace-only input counts as empty: "   " trims to an empty string, so a
                // toast appears and the dialog stays open.
                if (TextUtils.isEmpty(editTv.getText().toString().trim())) {
                    Toast.makeText(getContext(), "昵称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (onClick != null) {
                        // The text is trimmed again here, so "  abc " reaches the listener as
                        // "abc".
                        onClick.dialogClick(editTv.getText().toString().trim());
                    }
                    // Dismisses even when no listener is set, so the nickname is then discarded.
                    dismiss();
                }
                break;
        }
    }

    public void setOnClick(DialogOnClick dialogOnClick) {
        this.onClick = dialogOnClick;
    }

    public interface DialogOnClick {
        void dialogClick(String nickname);
    }
}
