/*
 * Connects ShareImgActivity to its layout under a root view, by default the window's decor view.
 * It assigns five view fields, the QR image, background, foreground image, card container and name
 * text, each checked for type. It also attaches debouncing click listeners to twelve button ids,
 * each forwarding to onClick. References to the clicked views are kept so unbind can detach every
 * listener and null every field. unbind works once; after that the cleared target makes it throw.
 */
package com.fenbelor.painting.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class ShareImgActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ShareImgActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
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
  public ShareImgActivity_ViewBinding(ShareImgActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareImgActivity_ViewBinding(final ShareImgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. onContentReady relies
    // on these fields being set.
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", AppCompatImageView.class);
    target.imgBgIv = Utils.findRequiredViewAsType(source, R.id.imgBgIv, "field 'imgBgIv'", AppCompatImageView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", AppCompatImageView.class);
    // imgRelate is the container that onClick later draws into the shared bitmap.
    target.imgRelate = Utils.findRequiredViewAsType(source, R.id.imgRelate, "field 'imgRelate'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    // Click targets are found untyped, since only a listener is attached to them.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'onClick'");
    tvViewMoreView = view;
    // The debouncing listener drops a click arriving before the previous one's handling is
    // re-enabled on the main thread, so a rapid double tap produces one snapshot and one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_w, "method 'onClick'");
    shareWechatWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms, "method 'onClick'");
    btnSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends_w, "method 'onClick'");
    shareFriendsWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_w, "method 'onClick'");
    shareQqWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina_w, "method 'onClick'");
    shareSinaWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_exit, "method 'onClick'");
    shareExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'onClick'");
    shareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'onClick'");
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same forwarding as the other ids; onClick separates them by view id alone.
    view = Utils.findRequiredView(source, R.id.btn_img_down, "method 'onClick'");
    btnImgDownView = view;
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
    ShareImgActivity target = this.target;
    // Reached on a second unbind, which throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the clearing steps, so the binding counts as unbound even if one of them
    // fails.
    this.target = null;

    // After this, ShareImgActivity code touching these fields sees null.
    target.iv_qr_code = null;
    target.imgBgIv = null;
    target.imgIv = null;
    target.imgRelate = null;
    target.nameTv = null;

    // Removing listeners stops the views from calling onClick on an activity that no longer holds
    // its views.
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
