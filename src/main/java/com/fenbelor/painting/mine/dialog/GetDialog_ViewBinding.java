/*
 * Binds GetDialog's three view fields and sends clicks on two views to its onClick method.
 * boxgeted is both a field and a click target, so it is found once, cast, stored and then given a
 * listener. unbind clears the fields and the listeners, and it throws if called a second time.
 */
package com.fenbelor.painting.mine.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class GetDialog_ViewBinding implements Unbinder {
  private GetDialog target;

  private View boxgetedView;

  private View fastTvView;

  public GetDialog_ViewBinding(GetDialog target) {
    // Uses the dialog window's decor view as the root for every lookup, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public GetDialog_ViewBinding(final GetDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.boxgeted, "field 'boxgeted' and method 'onClick'");
    // castView checks that the view already found is a RelativeLayout before storing it in the
    // field.
    target.boxgeted = Utils.castView(view, R.id.boxgeted, "field 'boxgeted'", RelativeLayout.class);
    boxgetedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // hua and coinTv are fields only and get no click listener.
    target.hua = Utils.findRequiredViewAsType(source, R.id.hua, "field 'hua'", ImageView.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxgeted = null;
    target.hua = null;
    target.coinTv = null;

    // The stored views allow the listeners to be removed after the dialog's fields have been
    // cleared.
    boxgetedView.setOnClickListener(null);
    boxgetedView = null;
    fastTvView.setOnClickListener(null);
    fastTvView = null;
  }
}
