/*
 * Fills UnlockDialog's four view fields and hooks fastTv and linearLayout to its onClick(View)
 * through ButterKnife, and unbind() undoes both. Until the constructor runs, the dialog's setters
 * would find those fields null.
 */
package com.fenbelor.painting.mine.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class UnlockDialog_ViewBinding implements Unbinder {
  private UnlockDialog target;

  private View fastTv;

  private View linearLayout;

  public UnlockDialog_ViewBinding(UnlockDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnlockDialog_ViewBinding(final UnlockDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks that the view exists and then casts it. A view with this id
    // but of another class makes it throw, so the layout's view types must match the field types.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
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
    // Copied to a local so the dialog's fields can still be nulled after this.target is cleared,
    // which is what marks the binding as released.
    UnlockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's setters would fail on the null fields.
    target.textTv = null;
    target.titleTv = null;
    target.linear = null;
    target.coinTv = null;

    fastTv.setOnClickListener(null);
    fastTv = null;
    linearLayout.setOnClickListener(null);
    linearLayout = null;
  }
}
