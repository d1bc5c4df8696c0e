package com.fenbelor.painting.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

/**
 * Routes the loginTv click to LoginSplashActivity.onClick (written by hand in ButterKnife's
 * generated shape; no ButterKnife processor runs here).
 */
public class LoginSplashActivity_ViewBinding implements Unbinder {
  private LoginSplashActivity target;

  private View loginTvView;

  @UiThread
  public LoginSplashActivity_ViewBinding(LoginSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSplashActivity_ViewBinding(final LoginSplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginTv, "method 'onClick'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
