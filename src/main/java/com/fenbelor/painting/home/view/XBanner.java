package com.fenbelor.painting.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Home banner: a ViewPager with one page per model, each inflated from the given layout and bound
 * through an {@link XBannerAdapter}. Taps on a page go to the {@link OnItemClickListener}.
 * No looping and no auto-play: page positions are the model indexes.
 */
public class XBanner extends FrameLayout {

    protected final ViewPager mViewPager;
    protected List<?> mModels = Collections.emptyList();
    protected List<View> mPages = Collections.emptyList();
    protected XBannerAdapter mAdapter;
    protected OnItemClickListener mOnItemClickListener;
    protected ViewPager.OnPageChangeListener mOnPageChangeListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pages: one page inflated from {@code layoutResId} per model. {@code tips} (page
     * titles) are not shown.
     */
    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips) {
        mModels = models == null ? Collections.emptyList() : new ArrayList<>(models);
        List<View> pages = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mModels.size(); i++) {
            final int position = i;
            View page = inflater.inflate(layoutResId, mViewPager, false);
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, mModels.get(position), v, position);
                }
            });
            pages.add(page);
        }
        mPages = pages;
        mViewPager.setAdapter(new PageAdapter(pages));
        bindPages();
    }

    /** Sets the binder and binds every current page with it. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        bindPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = listener;
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    protected void bindPages() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mPages.size(); i++) {
            mAdapter.loadBanner(this, mModels.get(i), mPages.get(i), i);
        }
    }

    protected static class PageAdapter extends PagerAdapter {
        private final List<View> pages;

        PageAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
