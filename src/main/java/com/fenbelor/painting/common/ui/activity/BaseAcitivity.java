package com.fenbelor.painting.common.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.core.basic.view.activity.BasicActivity;
import com.common.core.module.model.BasicViewModel;
import com.fenbelor.painting.R;

/**
 * Base of the app's Java activities (directly, or through their Hilt_X base). Binds ButterKnife once
 * the layout is set, before the subclass code that follows super.onContentReady, and owns the
 * longer "AI is drawing" progress shown while a picture is generated.
 */
public abstract class BaseAcitivity extends BasicActivity<BasicViewModel> {
  private Dialog aiProgressDialog;

  @Override
  protected abstract int getMLayoutRes();

  @Override
  public void onContentReady(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    super.onContentReady(savedInstanceState);
  }

  /** Shows a non-cancelable "AI 正在绘画中" progress; a second call while it shows does nothing. */
  public void showProgressDialogAI() {
    if (isFinishing()) {
      return;
    }
    if (aiProgressDialog == null) {
      aiProgressDialog = new Dialog(this, R.style.LoadingDialog);
      aiProgressDialog.setContentView(buildAiProgressView());
      aiProgressDialog.setCancelable(false);
      aiProgressDialog.setCanceledOnTouchOutside(false);
      if (aiProgressDialog.getWindow() != null) {
        aiProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }
    if (!aiProgressDialog.isShowing()) {
      aiProgressDialog.show();
    }
  }

  public void dismissProgressDialogAI() {
    if (aiProgressDialog != null && aiProgressDialog.isShowing()) {
      aiProgressDialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    dismissProgressDialogAI();
    super.onDestroy();
  }

  private LinearLayout buildAiProgressView() {
    int pad = aiDialogDp(20);
    LinearLayout box = new LinearLayout(this);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER);
    box.setPadding(pad, pad, pad, pad);
    GradientDrawable bg = new GradientDrawable();
    bg.setColor(0xCC000000);
    bg.setCornerRadius(aiDialogDp(10));
    box.setBackground(bg);

    box.addView(new ProgressBar(this), new LinearLayout.LayoutParams(aiDialogDp(40), aiDialogDp(40)));
    TextView text = new TextView(this);
    text.setText("AI 正在绘画中，请稍候…");
    text.setTextColor(Color.WHITE);
    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    text.setPadding(0, aiDialogDp(12), 0, 0);
    box.addView(text);
    return box;
  }

  private int aiDialogDp(int value) {
    return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
  }
}
