package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.List;

/**
 * Stand-in for the XBanner library (com.stx.xhb.androidx), which is not served. It hands on to the
 * app's own banner, com.fenbelor.painting.home.view.XBanner, and adds the library members used.
 */
public class XBanner extends com.fenbelor.painting.home.view.XBanner {

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBannerData(@LayoutRes int layoutResId, List<? extends SimpleBannerInfo> models) {
        setData(layoutResId, models, null);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public int getBannerCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCustomPageTransformer(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(true, transformer);
    }

    /**
     * The library's binder, typed with this class. It is also an app banner binder, so the
     * inherited loadImage takes it (and a Kotlin lambda resolves to that one loadImage).
     */
    public interface XBannerAdapter extends com.fenbelor.painting.home.view.XBanner.XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);

        @Override
        default void loadBanner(com.fenbelor.painting.home.view.XBanner banner, Object model, View view, int position) {
            loadBanner((XBanner) banner, model, view, position);
        }
    }
}
