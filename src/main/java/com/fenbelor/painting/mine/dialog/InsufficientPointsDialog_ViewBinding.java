/*
 * Wires three views of an InsufficientPointsDialog so that clicks reach its onClick method, and
 * later removes those listeners. The one-argument constructor searches the dialog window's decor
 * view, so the dialog's content must be set first. unbind detaches each listener, and a second
 * call throws because target is already null.
 */
package com.fenbelor.painting.mine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class InsufficientPointsDialog_ViewBinding implements Unbinder {
  private InsufficientPointsDialog target;

  /**
   * The bound views are kept only so that unbind can detach their listeners.
   */
  private View fastTvView;

  private View buttonLinearView;

  private View linearView;

  public InsufficientPointsDialog_ViewBinding(InsufficientPointsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InsufficientPointsDialog_ViewBinding(final InsufficientPointsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTvView = view;
    // ButterKnife's debouncing listener filters repeated clicks before passing them to onClick,
    // which then applies the ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLinear, "method 'onClick'");
    buttonLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // There are no dialog fields to clear, so target is reset without being copied to a local
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fastTvView.setOnClickListener(null);
    fastTvView = null;
    buttonLinearView.setOnClickListener(null);
    buttonLinearView = null;
    linearView.setOnClickListener(null);
    linearView = null;
  }
}
