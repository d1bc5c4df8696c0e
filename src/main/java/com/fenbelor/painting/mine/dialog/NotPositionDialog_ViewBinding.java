/*
 * Wires NotPositionDialog's click handling through ButterKnife. The constructor finds fastTv and
 * linearLayout in the given root and sends clicks on both to the dialog's single onClick(View),
 * and unbind() detaches them. The binding keeps its own references to the two views so unbind can
 * clear their listeners.
 */
package com.fenbelor.painting.mine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class NotPositionDialog_ViewBinding implements Unbinder {
  private NotPositionDialog target;

  private View fastTv;

  private View linearLayout;

  /**
   * Uses the dialog window's decor view as the lookup root. The layout must already be in place,
   * or the required-view lookups throw.
   */
  public NotPositionDialog_ViewBinding(NotPositionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotPositionDialog_ViewBinding(final NotPositionDialog target, View source) {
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
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fastTv.setOnClickListener(null);
    fastTv = null;
    linearLayout.setOnClickListener(null);
    linearLayout = null;
  }
}
