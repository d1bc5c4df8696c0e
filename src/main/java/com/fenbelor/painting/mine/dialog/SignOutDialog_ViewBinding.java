/*
 * Connects SignOutDialog's three clickable views, fastTv, buttonLinear and linearLayout, to its
 * onClick(View) through ButterKnife listeners. The dialog's onClick tells the views apart by id,
 * and each view is kept here so unbind() can remove its listener again.
 */
package com.fenbelor.painting.mine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class SignOutDialog_ViewBinding implements Unbinder {
  private SignOutDialog target;

  private View fastTv;

  private View buttonLinear;

  private View linearLayout;

  public SignOutDialog_ViewBinding(SignOutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView throws if the id is absent under source, so the layout must contain all
   * three views. The description string names the bound method in that error.
   */
  public SignOutDialog_ViewBinding(final SignOutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLinear, "method 'onClick'");
    buttonLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout, "method 'onClick'");
    linearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fastTv.setOnClickListener(null);
    fastTv = null;
    buttonLinear.setOnClickListener(null);
    buttonLinear = null;
    linearLayout.setOnClickListener(null);
    linearLayout = null;
  }
}
