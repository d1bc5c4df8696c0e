package com.fenbelor.painting.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * Template for the app's dialogs. The constructor sets the content view and runs initView (where
 * subclasses bind ButterKnife), initEvent and initData, so the views are usable before show().
 * Window size comes from getDialogWight()/getDialogHeight(); the window itself is transparent, so
 * each layout draws its own backdrop.
 */
public abstract class BaseDialog extends Dialog {

  public BaseDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(getLayoutId());
    Window window = getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = getDialogWight();
      params.height = getDialogHeight();
      window.setAttributes(params);
    }
    setCanceledOnTouchOutside(getCanceledOnTouchOutside());
    setInterceptBack(false);
    initView();
    initEvent();
    initData();
  }

  protected abstract int getLayoutId();

  protected abstract void initView();

  protected abstract void initEvent();

  protected abstract void initData();

  protected int getDialogWight() {
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  protected int getDialogHeight() {
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  /** Whether a touch outside the content closes the dialog; true unless a subclass says otherwise. */
  protected boolean getCanceledOnTouchOutside() {
    return true;
  }

  /** With true, the back key is swallowed and the dialog stays; the base passes false. */
  protected void setInterceptBack(boolean intercept) {
    if (intercept) {
      setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    } else {
      setOnKeyListener(null);
    }
  }
}
