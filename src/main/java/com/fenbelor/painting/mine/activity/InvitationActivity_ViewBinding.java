/*
 * Connects InvitationActivity to its layout. The constructor looks up four views into the
 * activity's fields and sends clicks on two views to its onClick, and unbind undoes both. unbind
 * clears target first and throws if it is called again.
 */
package com.fenbelor.painting.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private InvitationActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View blackIvView;

  private View buttonIvView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Searches the window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.friendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'friendRecyclerView'", RecyclerView.class);
    target.m1CountTv = Utils.findRequiredViewAsType(source, R.id.m1CountTv, "field 'm1CountTv'", AppCompatTextView.class);
    target.m1RewardTv = Utils.findRequiredViewAsType(source, R.id.m1RewardTv, "field 'm1RewardTv'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards the
    // clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonIv, "method 'onClick'");
    buttonIvView = view;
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
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.friendRecyclerView = null;
    target.m1CountTv = null;
    target.m1RewardTv = null;
    target.scrollView = null;

    blackIvView.setOnClickListener(null);
    blackIvView = null;
    buttonIvView.setOnClickListener(null);
    buttonIvView = null;
  }
}
