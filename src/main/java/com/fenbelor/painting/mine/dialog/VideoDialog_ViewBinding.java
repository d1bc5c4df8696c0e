/*
 * Routes clicks on VideoDialog's fastTv, buttonLinear and linear views to its onClick(View)
 * through ButterKnife listeners. Each view is kept so unbind() can detach it. No fields on the
 * dialog itself are assigned.
 */
package com.fenbelor.painting.mine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class VideoDialog_ViewBinding implements Unbinder {
  private VideoDialog target;

  private View fastTv;

  private View buttonLinear;

  private View linear;

  /**
   * Looks the views up under the window's decor view. If any id is missing there, the constructor
   * throws.
   */
  public VideoDialog_ViewBinding(VideoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDialog_ViewBinding(final VideoDialog target, View source) {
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
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    linear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding that was already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops a later tap from calling into a released dialog.
    fastTv.setOnClickListener(null);
    fastTv = null;
    buttonLinear.setOnClickListener(null);
    buttonLinear = null;
    linear.setOnClickListener(null);
    linear = null;
  }
}
