/*
 * Connects ShareActivity to its layout by looking up views under a root, which by default is the
 * window's decor view. It assigns the mTab and shareView fields and attaches debouncing click
 * listeners to twelve button ids, each forwarding to shareClick. It keeps every clicked view so
 * that unbind can detach those listeners and null the fields. unbind may run once; a second call
 * throws.
 */
package com.fenbelor.painting.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenbelor.painting.R;
import com.fenbelor.painting.mine.view.ShareView;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and later calls to unbind fail.
   */
  private ShareActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View tvViewMoreView;

  private View shareWechatWView;

  private View btnSmsView;

  private View shareFriendsWView;

  private View shareQqWView;

  private View shareSinaWView;

  private View shareExitView;

  private View shareWechatView;

  private View shareFriendsView;

  private View shareQqView;

  private View shareSinaView;

  private View btnImgDownView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the decor view as the root, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has a different type, naming the field in the message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'mTab'", TabLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", ShareView.class);
    // Unlike the fields, click targets are found untyped, since only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'shareClick'");
    tvViewMoreView = view;
    // The debouncing listener drops a click that arrives before the previous click's handling is
    // re-enabled on the main thread, so a rapid double tap calls shareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_w, "method 'shareClick'");
    shareWechatWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms, "method 'shareClick'");
    btnSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends_w, "method 'shareClick'");
    shareFriendsWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_w, "method 'shareClick'");
    shareQqWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina_w, "method 'shareClick'");
    shareSinaWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_exit, "method 'shareClick'");
    shareExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'shareClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'shareClick'");
    shareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'shareClick'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'shareClick'");
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    // btn_img_down is bound like the others; shareClick tells the twelve apart only by view id.
    view = Utils.findRequiredView(source, R.id.btn_img_down, "method 'shareClick'");
    btnImgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding is already marked as released.
    this.target = null;

    // After this, ShareActivity code sees null views; showShareCard guards against that.
    target.mTab = null;
    target.shareView = null;

    // Detaching listeners stops retained views from calling back into a destroyed activity.
    tvViewMoreView.setOnClickListener(null);
    tvViewMoreView = null;
    shareWechatWView.setOnClickListener(null);
    shareWechatWView = null;
    btnSmsView.setOnClickListener(null);
    btnSmsView = null;
    shareFriendsWView.setOnClickListener(null);
    shareFriendsWView = null;
    shareQqWView.setOnClickListener(null);
    shareQqWView = null;
    shareSinaWView.setOnClickListener(null);
    shareSinaWView = null;
    shareExitView.setOnClickListener(null);
    shareExitView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareFriendsView.setOnClickListener(null);
    shareFriendsView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    btnImgDownView.setOnClickListener(null);
    btnImgDownView = null;
  }
}
