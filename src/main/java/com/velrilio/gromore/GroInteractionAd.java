/*
 * Wraps an interstitial ad from the GroMore mediation SDK (GMInterstitialAd) behind the
 * GroInterstitialAd adapter contract. The public loadAd reads size and mute options from the
 * strategy, builds a slot, and starts the private loadAd right away or once the SDK config is
 * ready. SDK load and show callbacks are turned into calls on the shared AdListener, each tagged
 * with the current mADStrategy. showAd attaches the event listener just before showing, and
 * destroy releases the SDK ad so isReady turns false.
 */
package com.velrilio.gromore;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.ADStrategy;

import java.util.Map;

public class GroInteractionAd extends GroInterstitialAd {

    /**
     * Replaced on every private loadAd and cleared by destroy; null means there is nothing to
     * show, which both isReady and showAd check.
     */
    private GMInterstitialAd mInterstitialAd;
    private GroInterstitialAd.AdListener mInterstitialAdListener;
    /**
     * Set by the constructor and overwritten by each public loadAd; SDK callbacks read it when
     * they fire, so they report whichever strategy is current at that moment.
     */
    private ADStrategy mADStrategy;

    public GroInteractionAd(ADStrategy adStrategy, GroInterstitialAd.AdListener listener) {
        this.mADStrategy = adStrategy;
        this.mInterstitialAdListener = listener;
    }

    @Override
    public void loadAd(final Activity activity, final String adn_unit_id, String user_id, final ADStrategy adStrategy) {
        try {
            mADStrategy = adStrategy;

            // Defaults used when options are absent or fail to parse: muted, with a 300x300 image
            // size.
            boolean isMuted = true;
            int width = 300;
            int height = 300;
            try {
                Map<String, Object> extraParams = adStrategy.getOptions();
                if (extraParams != null) {
                    Object autoPlayMuted = extraParams.get("autoPlayMuted");
                    // Only the exact String "0" turns sound on; a missing key, any other value, or
                    // a non-String such as Integer 0 leaves the ad muted.
                    isMuted = !(autoPlayMuted != null && autoPlayMuted.equals("0"));
                    String ratio = (String) extraParams.get("ratio");
                    // Example "3:4": r1=3 <= r2=4, so height = (300/3)*4 = 400 and width stays
                    // 300; integer division truncates, so "16:9" gives width = (300/9)*16 = 33*16
                    // = 528.
                    if (!TextUtils.isEmpty(ratio)) {
                        // scale one side of the 300 base size by the "w:h" ratio
                        String[] wh = ratio.split(":");
                        int r1 = Integer.parseInt(wh[0]);
                        int r2 = Integer.parseInt(wh[1]);
                        if (r1 <= r2) {
                            height = (300 / Integer.parseInt(wh[0])) * Integer.parseInt(wh[1]);
                        } else {
                            width = (300 / Integer.parseInt(wh[1])) * Integer.parseInt(wh[0]);
                        }
                    }
                }
            } catch (Exception e) {
                // Every size assignment comes after both parses, so a non-numeric part, a missing
                // ":", or a zero side (division by zero) lands here and leaves the defaults
                // untouched.
                e.printStackTrace();
            }

            final GMAdSlotInterstitial adSlotInterstitial = new GMAdSlotInterstitial.Builder().setMuted(isMuted)
                    .setImageAdSize(width, height)
                    .setDownloadType(0)
                    .setBidNotify(true)
                    .build();

            // If the SDK config is not loaded yet, the request waits in a config callback; the
            // slot and arguments are final so the callback can capture them.
            if(GMMediationAdSdk.configLoadSuccess()) {
                loadAd(activity, adn_unit_id, adSlotInterstitial);
            }else {
                GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                    @Override
                    public void configLoad() {
                        loadAd(activity, adn_unit_id, adSlotInterstitial);
                    }
                });
            }
        } catch (Throwable e) {
            // Any throwable raised while preparing the request becomes a request error on the
            // strategy passed in, not on the field.
            failToOutWhenLoad(new WMAdapterError(WindMillError.ERROR_AD_REQUEST.getErrorCode(), "gromore catch error load " + e.getMessage()), adStrategy);
        }
    }


    /**
     * Makes a fresh SDK ad object on each call, so an earlier instance still held in the field is
     * dropped without destroy being called.
     */
    private void loadAd(Activity activity, String adn_unit_id, GMAdSlotInterstitial adSlotInterstitial) {
        mInterstitialAd = new GMInterstitialAd(activity, adn_unit_id);
        mInterstitialAd.loadAd(adSlotInterstitial, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                failToOutWhenLoad(new WMAdapterError(adError.code, adError.message), mADStrategy);
            }

            @Override
            public void onInterstitialLoad() {
                // Pre-load success is always sent first, before either the bidding price or the
                // plain load success.
                if (mInterstitialAdListener != null) {
                    mInterstitialAdListener.onInterstitialAdPreLoadSuccess(mADStrategy);
                }
                // Only when both hb and bid_type equal 1 does the load report a price instead of
                // plain load success.
                if (mADStrategy.getHb() == 1 && mADStrategy.getBid_type() == 1) {
                    float price = 0;
                    GMAdEcpmInfo bestEcpm = mInterstitialAd.getBestEcpm();
                    if (bestEcpm != null) {
                        String bidToken = bestEcpm.getRequestId();
                        if (!TextUtils.isEmpty(bidToken)) {
                            // The SDK request id is stored on the strategy as the bid token; the
                            // other HBResponse fields stay empty.
                            mADStrategy.setHbResponse(new ADStrategy.HBResponse("", "", bidToken, ""));
                        }
                        String ecpm = bestEcpm.getPreEcpm();
                        if (!TextUtils.isEmpty(ecpm)) {
                            try {
                                price = Float.parseFloat(ecpm);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (mInterstitialAdListener != null) {
                        // The cast truncates toward zero, e.g. a pre-eCPM of "12.75" is reported
                        // as 12; a missing or unparseable value is reported as 0.
                        mInterstitialAdListener.adapterDidLoadBiddingPriceSuccess(mADStrategy, (int) price);
                    }
                } else {
                    if (mInterstitialAdListener != null) {
                        mInterstitialAdListener.onInterstitialAdLoadSuccess(mADStrategy);
                    }
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity, ADStrategy adStrategy) {
        try {
            // The event listener is attached right before showing and only to a ready ad, so show
            // events are never routed for an ad that failed this check.
            if (mInterstitialAd != null && mInterstitialAd.isReady()) {
                mInterstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
                    @Override
                    public void onInterstitialShow() {
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onInterstitialAdStartPlaying(mADStrategy);
                        }
                    }

                    @Override
                    public void onInterstitialAdClick() {
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onInterstitialAdClick(mADStrategy);
                        }
                    }

                    // Leaving the app and opening are ignored; nothing is forwarded for them.
                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onInterstitialAdClose(mADStrategy);
                        }
                    }

                    @Override
                    public void onInterstitialShowFail(AdError adError) {
                        failToOutWhenShow(new WMAdapterError(adError.code, adError.message), mADStrategy);
                    }
                });
                mInterstitialAd.showAd(activity);
            } else {
                // Also reached after destroy or before any load finishes, because the field is
                // null then.
                failToOutWhenShow(new WMAdapterError(WindMillError.ERROR_AD_PLAY.getErrorCode(), "mInterstitialAd is null when show"), adStrategy);
            }
        } catch (Throwable e) {
            failToOutWhenShow(new WMAdapterError(WindMillError.ERROR_AD_PLAY.getErrorCode(), "gromore catch error when show " + e.getMessage()), adStrategy);
        }
    }

    @Override
    public boolean isReady(ADStrategy adStrategy) {
        return mInterstitialAd != null && mInterstitialAd.isReady();
    }


    /**
     * Both failure helpers do nothing when no listener was given.
     */
    private void failToOutWhenLoad(WMAdapterError error, ADStrategy adStrategy) {
        if (mInterstitialAdListener != null) {
            mInterstitialAdListener.onInterstitialAdFailToLoad(error, adStrategy);
        }
    }

    private void failToOutWhenShow(WMAdapterError error, ADStrategy adStrategy) {
        if (mInterstitialAdListener != null) {
            mInterstitialAdListener.onInterstitialAdFailToPlaying(error, adStrategy);
        }
    }

    @Override
    public void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            // Nulling the field makes isReady return false and makes a later showAd report a play
            // error.
            mInterstitialAd = null;
        }
    }
}
