/*
 * A share panel that inflates its layout into itself, shows or hides each share target from XML
 * attributes, and forwards every tap to one listener. The constructors that take attributes look
 * up the child views, apply their visibility and bind all twelve clickable views to one shared
 * handler. setVisibile can later show the not-installed variant for a named target. The listener
 * field is read only at click time, so it can be set any time after construction.
 */
package com.fenbelor.painting.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbelor.painting.R;

public class ShareView extends LinearLayout {

    /**
     * Null until setOnShareClickListener is called; while it is null, taps on the panel are
     * ignored.
     */
    private OnShareClickListener onShareClickListener;

    /**
     * Each _w view is the not-installed variant of the matching target. Every view here except
     * share_hint gets the shared click handler.
     */
    private TextView share_hint, share_more, share_sms, share_wechat, share_wechat_w, share_friends,
            share_friends_w, share_qq, share_qq_w, btn_img_down, share_sina, share_sina_w, share_exit;

    /**
     * Does not call init, so no layout is inflated and the view fields stay null.
     */
    public ShareView(Context context) {
        super(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.shareview, this);

        LinearLayout tip_share = view.findViewById(R.id.relative_tips);
        share_hint = view.findViewById(R.id.share_hint);
        share_more = view.findViewById(R.id.tv_view_more);
        share_sms = view.findViewById(R.id.btn_sms);
        share_wechat = view.findViewById(R.id.share_wechat);
        share_wechat_w = view.findViewById(R.id.share_wechat_w);
        share_friends = view.findViewById(R.id.share_friends);
        share_friends_w = view.findViewById(R.id.share_friends_w);
        share_qq = view.findViewById(R.id.share_qq);
        share_qq_w = view.findViewById(R.id.share_qq_w);
        btn_img_down = view.findViewById(R.id.btn_img_down);
        share_sina = view.findViewById(R.id.share_sina);
        share_sina_w = view.findViewById(R.id.share_sina_w);
        share_exit = view.findViewById(R.id.share_exit);

        // Without attrs, the hint text and visibilities keep the layout's values.
        if (attrs != null) {
            // Reads the ShareView styleable with no default style attribute and no default style
            // resource.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShareView, 0, 0);
            try {
                // Each absent attribute takes the default given in its call. The main targets and
                // image download default to visible, while the more link and every not-installed
                // variant default to GONE. For example, omitting showQqW gives false, so
                // share_qq_w is hidden.
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showMore, false), share_more);// 查看更多
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showSms, true), share_sms);// 短信分享
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showWechat, true), share_wechat);// 微信好友
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showWechatW, false), share_wechat_w);// 微信好友（未安装)
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showFriends, true), share_friends);// 微信朋友圈
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showFriendsW, false), share_friends_w);// 微信朋友圈（未安装)

                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showQq, true), share_qq);// qq空间好友
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showQqW, false), share_qq_w);// qq空间好友（未安装)
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showImgDown, true), btn_img_down);// 下载图片
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showSina, true), share_sina);// 新浪微博
                setVisibileView(typedArray.getBoolean(R.styleable.ShareView_showSinaW, false), share_sina_w);// 新浪微博(未安装)
                // A missing or empty shareHint falls back to the built-in default hint text.
                if (!TextUtils.isEmpty(typedArray.getString(R.styleable.ShareView_shareHint))) {
                    share_hint.setText("" + typedArray.getString(R.styleable.ShareView_shareHint));
                } else {
                    share_hint.setText("此二维码已包含“邀请下级”等功能");
                }

            } catch (Exception e) {
                // A failure while applying attributes is only printed. The remaining attributes
                // are skipped, but click binding below still runs.
                e.printStackTrace();
            } finally {
                // Recycled in finally so the TypedArray is returned even when reading fails.
                typedArray.recycle();
            }
        }
        // Binding runs whether or not attrs were present, so hidden views keep their handler and
        // work if they are later made visible.
        bindClick(share_more);
        bindClick(share_sms);
        bindClick(share_wechat);
        bindClick(share_wechat_w);
        bindClick(share_friends);
        bindClick(share_friends_w);
        bindClick(share_qq);
        bindClick(share_qq_w);
        bindClick(btn_img_down);
        bindClick(share_sina);
        bindClick(share_sina_w);
        bindClick(share_exit);
    }

    /**
     * 设置未安装的view
     *
     * @param message "QQ"、"微信"、"朋友圈" 或 "微博"
     */
    public void setVisibile(String message) {
        // Marks a target as not installed by showing its _w view and making the main view
        // unclickable, so the main view's bound handler stops firing. The main view itself stays
        // visible. Unmatched strings are ignored, and a null message throws NullPointerException
        // from the string switch.
        switch (message) {
            case "微信":
                share_wechat_w.setVisibility(VISIBLE);
                share_wechat.setClickable(false);
                break;
            case "朋友圈":
                share_friends_w.setVisibility(VISIBLE);
                share_friends.setClickable(false);
                break;
            case "QQ":
                share_qq_w.setVisibility(VISIBLE);
                share_qq.setClickable(false);
                break;
            case "微博":
                share_sina_w.setVisibility(VISIBLE);
                share_sina.setClickable(false);
                break;
        }
    }

    /**
     * Maps the flag to VISIBLE or GONE, so a hidden view takes no layout space.
     */
    private void setVisibileView(boolean state, View view) {
        if (state) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * Every bound view shares this forwarding logic, and the listener tells targets apart by the
     * view passed in.
     */
    private void bindClick(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    if (onShareClickListener != null) {
                        onShareClickListener.shareClick(view);
                    }
                }
            }
        });
    }

    /**
     * Receives the tapped child view, not the ShareView itself.
     */
    public interface OnShareClickListener {
        void shareClick(View view);
    }
}
