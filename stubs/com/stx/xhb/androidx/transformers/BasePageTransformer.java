package com.stx.xhb.androidx.transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the XBanner library's page transformers (not served). Default is the plain slide:
 * it clears any transform left on the page.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    public static BasePageTransformer getPageTransformer(Transformer transformer) {
        return new BasePageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
                page.setRotationY(0f);
            }
        };
    }
}
