/*
 * Connects DownloadDialog to its layout by finding coinTv and four clickable views and routing
 * each click through a debouncing listener to the dialog's single onClick method. unbind reverses
 * this once, clearing the listeners and view references; a second call throws
 * IllegalStateException.
 */
package com.fenbelor.painting.home.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  private View fastTvView;

  private View previewTvView;

  private View hdTvView;

  private View linearView;

  public DownloadDialog_ViewBinding(DownloadDialog target) {
    // Looks up views under the dialog window's decor view, so the dialog must already have a
    // window with its content set.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method when its id is missing
    // from the layout, so layout ids and these bindings must stay in step.
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTvView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession before forwarding to
    // doClick; DownloadDialog.onClick adds its own ClickUtil check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previewTv, "method 'onClick'");
    previewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hdTv, "method 'onClick'");
    hdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.coinTv = null;

    fastTvView.setOnClickListener(null);
    fastTvView = null;
    previewTvView.setOnClickListener(null);
    previewTvView = null;
    hdTvView.setOnClickListener(null);
    hdTvView = null;
    linearView.setOnClickListener(null);
    linearView = null;
  }
}
