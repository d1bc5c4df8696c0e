/*
 * Binds SetNameDialog's editTv field from its layout and routes taps on fastTv through a
 * debouncing listener to onClick. unbind clears the field and listener once and throws
 * IllegalStateException if called again.
 */
package com.fenbelor.painting.home.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class SetNameDialog_ViewBinding implements Unbinder {
  private SetNameDialog target;

  private View fastTvView;

  public SetNameDialog_ViewBinding(SetNameDialog target) {
    // Views are found under the dialog window's decor view, so the dialog needs a window with
    // content already set.
    this(target, target.getWindow().getDecorView());
  }

  public SetNameDialog_ViewBinding(final SetNameDialog target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is absent from the layout.
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTv = null;

    fastTvView.setOnClickListener(null);
    fastTvView = null;
  }
}
