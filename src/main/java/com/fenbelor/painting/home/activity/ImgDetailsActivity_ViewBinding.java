/*
 * Finds the image-details screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on four of those views to the activity's onClick through debounced listeners.
 * The binding keeps its own references to the clicked views so that unbind can detach their
 * listeners. unbind nulls every field the constructor set and works only once; a second call
 * throws IllegalStateException.
 */
package com.fenbelor.painting.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.fenbelor.painting.R;

public class ImgDetailsActivity_ViewBinding implements Unbinder {
  private ImgDetailsActivity target;

  private View view7f0800b8;

  private View view7f08006e;

  private View view7f080503;

  private View view7f080081;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set,
   * or the required lookups below throw.
   */
  public ImgDetailsActivity_ViewBinding(ImgDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgDetailsActivity_ViewBinding(final ImgDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string only
    // names the field in that error message.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", AppCompatImageView.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.imageOne, "field 'imageOne'", YLCircleImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.hdIv = Utils.findRequiredViewAsType(source, R.id.hdIv, "field 'hdIv'", YLCircleImageView.class);
    target.imgIv_preview = Utils.findRequiredViewAsType(source, R.id.imgIv_preview, "field 'imgIv_preview'", AppCompatImageView.class);
    target.nameTv_preview = Utils.findRequiredViewAsType(source, R.id.nameTv_preview, "field 'nameTv_preview'", AppCompatTextView.class);
    target.imgBgIv_preview = Utils.findRequiredViewAsType(source, R.id.imgBgIv_preview, "field 'imgBgIv_preview'", AppCompatImageView.class);
    // deleteIv is both a field and a click target, so the found view is cast for the field and
    // also kept for listener removal. blackIv, shareLinear and buttonLinear are only click targets
    // and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.deleteIv, "field 'deleteIv'", AppCompatImageView.class);
    view7f0800b8 = view;
    // The debouncing listener ignores further clicks until its re-enable message runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    view7f08006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLinear, "method 'onClick'");
    view7f080503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLinear, "method 'onClick'");
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail fast. The four listener views are then
    // detached, so the anonymous listeners no longer keep the activity reachable through those
    // views.
    ImgDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imageOne = null;
    target.contentTv = null;
    target.nameTv = null;
    target.hdIv = null;
    target.imgIv_preview = null;
    target.nameTv_preview = null;
    target.imgBgIv_preview = null;
    target.deleteIv = null;

    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f08006e.setOnClickListener(null);
    view7f08006e = null;
    view7f080503.setOnClickListener(null);
    view7f080503 = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
  }
}
