/*
 * ButterKnife binding that fills LoginPhoneActivity's phoneEt and checkIv fields and routes clicks
 * on checkIv, loginTv, linear, xieyiIv and privacyIv to the activity's single onClick, which
 * dispatches on view id. Every clicked view is kept in its own field so unbind can detach each
 * listener and null the activity's fields. The binding is single-use: unbind clears target first,
 * so a second call throws IllegalStateException instead of touching nulled views.
 */
package com.fenbelor.painting.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View checkIvView;

  private View loginTvView;

  private View linearView;

  private View xieyiIvView;

  private View privacyIvView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if the layout lacks the id or holds a view of another
    // type.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", AppCompatEditText.class);
    // checkIv is both a field and a click source, so one lookup serves both and the view is cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.checkIv, "field 'checkIv' and method 'onClick'");
    target.checkIv = Utils.castView(view, R.id.checkIv, "field 'checkIv'", AppCompatImageView.class);
    checkIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTv, "method 'onClick'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on linear also reach onClick; its switch has no case for this id, so such taps do
    // nothing.
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyiIv, "method 'onClick'");
    xieyiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyIv, "method 'onClick'");
    privacyIvView = view;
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
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.checkIv = null;

    // Listeners are removed in the same order they were set, and each view reference is dropped
    // afterwards.
    checkIvView.setOnClickListener(null);
    checkIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    linearView.setOnClickListener(null);
    linearView = null;
    xieyiIvView.setOnClickListener(null);
    xieyiIvView = null;
    privacyIvView.setOnClickListener(null);
    privacyIvView = null;
  }
}
