/*
 * Builds a share panel: binding views, asking the view model for share data, adding a single tab
 * and registering itself as the share card's click listener. The view model's share data arrives
 * as JSON. When it holds at least one image, the thumbnail URLs go into one fragment, and a
 * fragment proxy then shows that fragment in the container. Tab changes show and hide fragments by
 * position through that proxy. A share button click takes the current poster bitmap and text from
 * the selected fragment, then routes by id to the system share sheet, a gallery save or closing.
 * onContentReady relies on observeViewModels having already assigned mineViewModel.
 */
package com.fenbelor.painting.mine.activity;

import static com.fenbelor.painting.common.CommonKt.copyText2Clipboard;
import static com.fenbelor.painting.common.CommonKt.shareBySystem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.common.core.basic.view.fragment.HasFragmentControllerProxy;
import com.common.core.ktx.CommonKt;
import com.common.core.utils.Toast1;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelvodex.market.welfare.fragment.HotShareFragment;
import com.pelvodex.market.welfare.fragment.PosterFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.activity.SavePictureActivity;
import com.fenbelor.painting.mine.bean.ShareImgBean;
import com.fenbelor.painting.mine.model.MineViewModel;
import com.fenbelor.painting.mine.view.ShareView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as ShareView's click listener once showShareCard registers it, and as the target of the
 * button bindings.
 */
public class ShareActivity extends Hilt_ShareActivity implements ShareView.OnShareClickListener {

    /**
     * Filled by ButterKnife.bind in onContentReady. It is null before that and again after unbind.
     */
    @BindView(R.id.shareView)
    ShareView shareView;
    @BindView(R.id.tl_type)
    TabLayout mTab;

    String id = "";
    String sms = "";
    /**
     * Intent extra that picks the initial fragment. A missing extra counts as
     * NORMAL_TAB_HOT_SHARE.
     */
    public static final String TAG_NORMAL_TAB = "normalTab";
    public static final int NORMAL_TAB_HOT_SHARE = 0;
    public static final int NORMAL_TAB_DAY_MOMENTS = 1;
    private MineViewModel mineViewModel;
    /**
     * Stays null until share data with at least one image arrives. The tab listener and shareClick
     * both check for null before using it.
     */
    private HasFragmentControllerProxy mFragmentProxy;
    private Unbinder mUnBinder;
    /**
     * Holds the last poster image across clicks. A later click that yields no bitmap reuses it,
     * and it is null if no poster bitmap was ever produced.
     */
    private UMImage umimage;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        // Must run before configTabLayout and showShareCard, because both use the bound mTab and
        // shareView.
        mUnBinder = ButterKnife.bind(this);
        // Starts the request. Its result reaches configFragments through the observer registered
        // in observeViewModels.
        mineViewModel.GetShare();

        configTabLayout();
        showShareCard();
    }

    private void configTabLayout() {
        TabLayout.Tab hotShareTab = mTab.newTab();
        hotShareTab.setText("热门分享");
        mTab.addTab(hotShareTab);

        // Selects the tab explicitly only when the intent asks for the hot-share tab or gives no
        // extra.
        if(isHotShareNormalTab()) hotShareTab.select();

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position doubles as the fragment index in the proxy. Selections made before
                // any fragments exist are ignored.
                if (mFragmentProxy != null) mFragmentProxy.showOf(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (mFragmentProxy != null) mFragmentProxy.hideOf(tab.getPosition(), true);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // noop
            }
        });
    }

    private boolean isHotShareNormalTab() {
        // Example: with no extra the value is 0, so this returns true; an extra of 1 returns
        // false.
        int normalTab = getIntent().getIntExtra(TAG_NORMAL_TAB, NORMAL_TAB_HOT_SHARE);
        return normalTab == NORMAL_TAB_HOT_SHARE;
    }

    @Override
    protected void observeViewModels() {
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        mineViewModel.getShareDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Gson returns null for a null or empty string, and the check below covers that.
                // Malformed JSON throws from here and is not caught.
                ShareImgBean bean = new Gson().fromJson(s, ShareImgBean.class);
                if (bean != null) {
                    // With no images, no fragments are built and mFragmentProxy stays null, so
                    // share clicks do nothing.
                    if (bean.getData() != null && bean.getData().getImgs() != null && bean.getData().getImgs().size() > 0) {
                        configFragments(bean);
                    }
                }
            }
        });
    }

    private void configFragments(ShareImgBean bean) {
        ArrayList<String> imageList = new ArrayList<>();
        // Keeps the thumb of each image, in the server's order.
        for (int i = 0; i < bean.getData().getImgs().size(); i++) {
            imageList.add(bean.getData().getImgs().get(i).getThumb());
        }
        List<Fragment> fragments = new ArrayList<>();
        // Concatenating with "" turns a missing copy_url preference into the text "null".
        fragments.add(HotShareFragment.Companion.create(imageList, "" + SPUtils.getInstance().getString("copy_url"), "每日分享"));

        // Each emission with images builds a new proxy, replacing the previous one.
        mFragmentProxy = new HasFragmentControllerProxy(fragments, getSupportFragmentManager(), R.id.fl_fragment_container);
        // Shows index 0 by default, or 1 when the intent asks for the other tab.
        mFragmentProxy.showOf(isHotShareNormalTab() ? NORMAL_TAB_HOT_SHARE : NORMAL_TAB_DAY_MOMENTS);

        // On tall screens, center the fragment container vertically
        View svRoot = findViewById(R.id.sv_share_container);
        // Posting defers the check until after layout; before layout, getHeight returns 0 and the
        // test would always fail.
        if (svRoot != null) svRoot.post(() -> {
            // 500 dp is converted to pixels before comparing, so the threshold scales with screen
            // density.
            if (svRoot.getHeight() > CommonKt.getDp(500)) {
                View fragmentContainer = findViewById(R.id.fl_fragment_container);
                if (fragmentContainer != null) {
                    // Requires the container's parent to be a FrameLayout; otherwise the cast
                    // throws.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragmentContainer.getLayoutParams();
                    if (layoutParams != null) layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    fragmentContainer.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void showShareCard() {
        if (shareView != null) shareView.setOnShareClickListener(this);
    }

    private void back() {
        finish();
        // Must follow finish so the closing transition applies to this exit.
        overridePendingTransition(R.anim.activity_trans_downtoup_show, R.anim.activity_trans_uptodown_hide);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick({
            R.id.tv_view_more,
            R.id.share_wechat_w,
            R.id.btn_sms,
            R.id.share_friends_w,
            R.id.share_qq_w,
            R.id.share_sina_w,
            R.id.share_exit,
            R.id.share_wechat,
            R.id.share_friends,
            R.id.share_qq,
            R.id.share_sina,
            R.id.btn_img_down
    })
    @Override
    public void shareClick(View v) {
        // Until fragments exist, every button, including exit, does nothing.
        if (mFragmentProxy == null) return;
        Fragment fragment = mFragmentProxy.getFragmentByIndex(mTab.getSelectedTabPosition());
        if (fragment instanceof PosterFragment) {
            PosterFragment posterFragment = (PosterFragment) fragment;

            Bitmap bitmap = posterFragment.provideCurrentPosterImage();
            if (bitmap != null) {
                umimage = new UMImage(this, bitmap);
                umimage.setThumb(umimage);
                // Copies the poster text on every button press that yields a bitmap, before
                // routing by id.
                copyText2Clipboard(posterFragment.providePosterText().toString(), false);
            }
        }

        // Only these three ids open the system share sheet, and btn_img_down saves the poster to
        // the gallery. share_exit finishes without the slide animation. All other buttons,
        // including the "_w" variants and SMS, just close with the animation.
        switch (v.getId()) {
            case R.id.share_friends:
            case R.id.share_wechat:
            case R.id.share_qq:
                // umimage may come from an earlier click, or be null if no poster bitmap was ever
                // produced.
                shareBySystem(getApplicationContext(), umimage);
                break;
            case R.id.btn_img_down:
                if (umimage != null) SavePictureActivity.saveImageToGallery(this, umimage.asBitmap());
                break;
            case R.id.share_exit:
                finish();
                break;
            default:
                back();
        }

    }

    /**
     * Closes the panel when a share ends, fails or is cancelled. A failure first shows the error
     * message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            back();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast1.show(t.getMessage());
            back();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            back();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so it can complete share flows that return through an
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // mUnBinder is null if onContentReady never ran.
        if (null != mUnBinder) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_share_panel2;
    }
}
