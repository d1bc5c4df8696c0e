/*
 * Connects SetUpActivity to its layout. The constructor fills four view fields and routes clicks
 * on six views to the activity's onClick, and unbind undoes both. unbind clears target first and
 * throws if it is called again.
 */
package com.fenbelor.painting.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.fenbelor.painting.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null means the bindings have already been released.
   */
  private SetUpActivity target;

  /**
   * Each click source view is kept so unbind can detach its listener.
   */
  private View headRelateView;

  private View relate1View;

  private View relateXyView;

  private View relateYsView;

  private View signOutTvView;

  private View blackIvView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Looks up all ids within the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent or the view has another class, naming the field.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.qqTv, "field 'qqTv'", AppCompatTextView.class);
    View view;
    // All six listeners forward to the one onClick, which tells the views apart by id; the
    // debouncing listener drops a click that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.headRelate, "method 'onClick'");
    headRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate1, "method 'onClick'");
    relate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateXy, "method 'onClick'");
    relateXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateYs, "method 'onClick'");
    relateYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOutTv, "method 'onClick'");
    signOutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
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
    SetUpActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views.
    target.headIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.qqTv = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    headRelateView.setOnClickListener(null);
    headRelateView = null;
    relate1View.setOnClickListener(null);
    relate1View = null;
    relateXyView.setOnClickListener(null);
    relateXyView = null;
    relateYsView.setOnClickListener(null);
    relateYsView = null;
    signOutTvView.setOnClickListener(null);
    signOutTvView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
  }
}
