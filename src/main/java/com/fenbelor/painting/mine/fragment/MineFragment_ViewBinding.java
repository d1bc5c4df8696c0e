/*
 * Binds MineFragment's view fields from its root view by id and routes clicks from six views to
 * MineFragment.onClick(View). The constructor runs on the UI thread once the view exists. unbind
 * clears both the fields and the listeners, and it may be called only once per binding.
 */
package com.fenbelor.painting.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenbelor.painting.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that is what makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * The click-target views are kept so unbind can remove their listeners; of these, only
   * relateNodata is also stored in a fragment field.
   */
  private View relateNodataView;

  private View settingIvView;

  private View signRelateView;

  private View videoRelateView;

  private View invitationRelateView;

  private View addIndexView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so each id must exist in the layout with the declared type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", AppCompatTextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integralTv, "field 'integralTv'", AppCompatTextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", AppCompatTextView.class);
    target.invitationTv = Utils.findRequiredViewAsType(source, R.id.invitationTv, "field 'invitationTv'", AppCompatTextView.class);
    target.videoTv = Utils.findRequiredViewAsType(source, R.id.videoTv, "field 'videoTv'", AppCompatTextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // relateNodata is both the noDataRelate field and a click target, so it is found once, then
    // cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.relateNodata, "field 'noDataRelate' and method 'onClick'");
    target.noDataRelate = Utils.castView(view, R.id.relateNodata, "field 'noDataRelate'", RelativeLayout.class);
    relateNodataView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, and
    // MineFragment.onClick then applies its own ClickUtil check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addCoinTv = Utils.findRequiredViewAsType(source, R.id.addCoinTv, "field 'addCoinTv'", AppCompatTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The remaining click targets have no fragment field and are bound only for their listeners.
    view = Utils.findRequiredView(source, R.id.settingIv, "method 'onClick'");
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signRelate, "method 'onClick'");
    signRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoRelate, "method 'onClick'");
    videoRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitationRelate, "method 'onClick'");
    invitationRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIndex, "method 'onClick'");
    addIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that touches them must not run
    // after unbind.
    target.recyclerView = null;
    target.headIv = null;
    target.nameTv = null;
    target.idTv = null;
    target.integralTv = null;
    target.signTv = null;
    target.invitationTv = null;
    target.videoTv = null;
    target.numberTv = null;
    target.scrollView = null;
    target.noDataRelate = null;
    target.addCoinTv = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from holding a reference to the fragment through
    // their click handlers.
    relateNodataView.setOnClickListener(null);
    relateNodataView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    signRelateView.setOnClickListener(null);
    signRelateView = null;
    videoRelateView.setOnClickListener(null);
    videoRelateView = null;
    invitationRelateView.setOnClickListener(null);
    invitationRelateView = null;
    addIndexView.setOnClickListener(null);
    addIndexView = null;
  }
}
