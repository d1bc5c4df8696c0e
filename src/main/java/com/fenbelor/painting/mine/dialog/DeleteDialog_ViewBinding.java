/*
 * Wires three views of a DeleteDialog so that their clicks reach the dialog's onClick method, and
 * later removes those listeners. The one-argument constructor searches the dialog window's decor
 * view, so the dialog's layout must already be set when it runs. unbind can succeed only once.
 */
package com.fenbelor.painting.mine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  /**
   * Each bound view is kept so that unbind can remove its listener.
   */
  private View fastTvView;

  private View buttonLinearView;

  private View linearView;

  public DeleteDialog_ViewBinding(DeleteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTvView = view;
    // ButterKnife's debouncing listener filters repeated clicks before forwarding them to onClick.
    // onClick then applies its own ClickUtil check.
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
    // The dialog has no bound fields to clear, so unbind only resets target and the listeners.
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
