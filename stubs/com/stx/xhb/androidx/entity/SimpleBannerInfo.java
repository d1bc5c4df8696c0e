package com.stx.xhb.androidx.entity;

/**
 * Stand-in for the XBanner library's banner model base (not served): a model exposing its image.
 */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
