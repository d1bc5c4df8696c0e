/*
 * Binds CreateImgActivity's views by id into its fields and routes taps on the start, back and
 * bottom views to the activity's onClick(View). unbind undoes both steps. The constructors must
 * run on the UI thread before the activity touches its bound fields, and unbind may run only once
 * per binding.
 */
package com.fenbelor.painting.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

/**
 * 创作页面
 */
public class CreateImgActivity_ViewBinding implements Unbinder {
  private CreateImgActivity target;

  private View startLinearView;

  private View blackIvView;

  private View bottomRelateView;

  @UiThread
  public CreateImgActivity_ViewBinding(CreateImgActivity target) {
    // Without an explicit root view, views are searched under the activity window's decor view, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateImgActivity_ViewBinding(CreateImgActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here with an exception naming the field,
    // instead of leaving the field null.
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", AppCompatEditText.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", AppCompatTextView.class);
    target.titleRcy = Utils.findRequiredViewAsType(source, R.id.titleRcy, "field 'titleRcy'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topNumberTv = Utils.findRequiredViewAsType(source, R.id.topNumberTv, "field 'topNumberTv'", AppCompatTextView.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.startLinear, "method 'onClick'");
    startLinearView = view;
    // Taps go through the debouncing listener, which filters rapid repeats, and then reach the
    // activity's single onClick(View) switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomRelate, "method 'onClick'");
    bottomRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateImgActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTv = null;
    target.numberTv = null;
    target.titleRcy = null;
    target.recyclerView = null;
    target.topNumberTv = null;
    target.coinTv = null;

    // Removing the listeners and clearing the references stops these views from holding the
    // activity after unbinding.
    startLinearView.setOnClickListener(null);
    startLinearView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    bottomRelateView.setOnClickListener(null);
    bottomRelateView = null;
  }
}
