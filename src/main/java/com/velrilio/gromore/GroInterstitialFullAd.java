/*
 * Wraps a full-screen interstitial from the GroMore mediation SDK (GMInterstitialFullAd) behind
 * the GroInterstitialAd adapter contract. The public loadAd reads orientation, mute and size
 * options from the strategy, builds a slot, and starts the private loadAd either right away or
 * once the SDK config has loaded. Load results arrive in two stages: the load callback sends
 * pre-load success and, when bidding, a price, while the cached callback sends load success.
 * showAd attaches the playback listener just before showing and maps video errors to play
 * failures. destroy releases the SDK ad.
 */
package com.velrilio.gromore;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.ADStrategy;

import java.util.Map;

public class GroInterstitialFullAd extends GroInterstitialAd {

    /**
     * Replaced by every private loadAd and set to null by destroy; isReady and showAd both treat
     * null as not ready.
     */
    private GMInterstitialFullAd mGMInterstitialFullAd;
    private GroInterstitialAd.AdListener mInterstitialAdListener;
    /**
     * Each public loadAd overwrites it, and callbacks read it when they fire rather than when they
     * are registered.
     */
    private ADStrategy mADStrategy;


    public GroInterstitialFullAd(ADStrategy adStrategy, GroInterstitialAd.AdListener listener) {
        this.mADStrategy = adStrategy;
        this.mInterstitialAdListener = listener;
    }


    @Override
    public void loadAd(final Activity activity, final String adn_unit_id, String user_id, final ADStrategy adStrategy) {
        try {
            mADStrategy = adStrategy;
            boolean isMuted = true;
            // The orientation value is passed to the SDK builder unchanged; it stays 1 unless the
            // options say otherwise.
            int orientation = 1;
            int width = 300;
            int height = 300;
            try {
                Map<String, Object> extraParams = adStrategy.getOptions();
                if (extraParams != null) {
                    Object playDirection = extraParams.get("playDirection");
                    if (playDirection != null) {
                        // Only the String "1" selects 2; any other present value, including
                        // Integer 1, resets to 1, and a missing key keeps the default.
                        if (playDirection.equals("1")) {
                            orientation = 2;
                        } else {
                            orientation = 1;
                        }
                    }
                    Object autoPlayMuted = extraParams.get("autoPlayMuted");
                    // Sound is on only when autoPlayMuted is exactly the String "0"; anything else
                    // keeps the ad muted.
                    isMuted = !(autoPlayMuted != null && autoPlayMuted.equals("0"));
                    String ratio = (String) extraParams.get("ratio");
                    // The smaller ratio term divides the 300 base: "1:2" gives height = (300/1)*2
                    // = 600 with width 300, and "4:3" gives width = (300/3)*4 = 400 with height
                    // 300.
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
                // The parses run before any assignment, so a bad or zero ratio term, a missing
                // separator, or a non-String ratio value (ClassCastException) leaves width and
                // height at 300, although orientation and mute may already have been set.
                e.printStackTrace();
            }

            final GMAdSlotInterstitialFull adSlotInterstitialFull = new GMAdSlotInterstitialFull.Builder().setMuted(isMuted)
                    .setImageAdSize(width, height)
                    .setUserID(user_id) //用户id
                    .setDownloadType(0)
                    .setOrientation(orientation)
                    .setBidNotify(true)//开启bidding返回通知
                    .build();

            // When the config is not ready, the load is deferred to a config callback, so each
            // such call registers one callback.
            if(GMMediationAdSdk.configLoadSuccess()) {
                loadAd(activity, adn_unit_id, adSlotInterstitialFull);
            }else {
                GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                    @Override
                    public void configLoad() {
                        loadAd(activity, adn_unit_id, adSlotInterstitialFull);
                    }
                });
            }
        } catch (Throwable e) {
            // Any throwable raised during option handling or slot building is reported as a
            // request failure against the strategy argument.
            failToOutWhenLoad(new WMAdapterError(WindMillError.ERROR_AD_REQUEST.getErrorCode(), "gromore catch error load " + e.getMessage()), adStrategy);
        }
    }


    /**
     * A new SDK ad object is created on each call; the old one, if any, is simply replaced without
     * destroy being called.
     */
    private void loadAd(Activity activity, String adn_unit_id, GMAdSlotInterstitialFull adSlotInterstitialFull) {

        mGMInterstitialFullAd = new GMInterstitialFullAd(activity, adn_unit_id);
        mGMInterstitialFullAd.loadAd(adSlotInterstitialFull, new GMInterstitialFullAdLoadCallback() {

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                failToOutWhenLoad(new WMAdapterError(adError.code, adError.message), mADStrategy);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                if (mInterstitialAdListener != null) {
                    // Sent before any bidding work, so the listener always hears of pre-load
                    // success first.
                    mInterstitialAdListener.onInterstitialAdPreLoadSuccess(mADStrategy);
                }
                // With no else branch, plain load success never comes from here; it comes only
                // from onInterstitialFullCached, in both the bidding and the non-bidding case.
                if (mADStrategy.getHb() == 1 && mADStrategy.getBid_type() == 1) {
                    float price = 0;
                    GMAdEcpmInfo bestEcpm = mGMInterstitialFullAd.getBestEcpm();
                    if (bestEcpm != null) {
                        String bidToken = bestEcpm.getRequestId();
                        if (!TextUtils.isEmpty(bidToken)) {
                            // The request id becomes the bid token on the strategy, and only when
                            // it is non-empty.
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
                        // A price such as "8.9" is truncated to 8; a null eCPM info, an empty
                        // string or an unparseable value all yield 0.
                        mInterstitialAdListener.adapterDidLoadBiddingPriceSuccess(mADStrategy, (int) price);
                    }
                }
            }

            @Override
            public void onInterstitialFullCached() {
                if (mInterstitialAdListener != null) {
                    mInterstitialAdListener.onInterstitialAdLoadSuccess(mADStrategy);
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity, ADStrategy adStrategy) {
        try {

            // The listener is set only on an ad that passed the readiness check, right before
            // showAd, so callbacks always bind to the current instance.
            if (mGMInterstitialFullAd != null && mGMInterstitialFullAd.isReady()) {
                mGMInterstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    @Override
                    public void onInterstitialFullShow() {
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onInterstitialAdStartPlaying(mADStrategy);
                        }
                    }

                    @Override
                    public void onInterstitialFullShowFail(AdError adError) {
                        failToOutWhenShow(new WMAdapterError(adError.code, adError.message), mADStrategy);
                    }

                    @Override
                    public void onInterstitialFullClick() {
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onInterstitialAdClick(mADStrategy);
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onInterstitialFullClosed() {
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onInterstitialAdClose(mADStrategy);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion of the video is the only source of play-end events.
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onInterstitialAdPlayEnd(mADStrategy);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoError() {
                        // A video error is reported as a play failure with a fixed message,
                        // because this callback carries no SDK error.
                        failToOutWhenShow(new WMAdapterError(WindMillError.ERROR_AD_PLAY.getErrorCode(), "mGMInterstitialFullAd is onVideoError when show"), mADStrategy);
                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {

                    }
                });
                mGMInterstitialFullAd.showAd(activity);
            } else {
                // Reached when nothing was loaded, when loading has not finished, or after destroy
                // has cleared the field.
                failToOutWhenShow(new WMAdapterError(WindMillError.ERROR_AD_PLAY.getErrorCode(), "mGMInterstitialFullAd is null when show"), adStrategy);
            }
        } catch (Throwable e) {
            failToOutWhenShow(new WMAdapterError(WindMillError.ERROR_AD_PLAY.getErrorCode(), "gromore catch error when show " + e.getMessage()), adStrategy);
        }
    }

    @Override
    public boolean isReady(ADStrategy adStrategy) {
        return mGMInterstitialFullAd != null && mGMInterstitialFullAd.isReady();
    }


    /**
     * The two failure helpers are no-ops without a listener; load failures go to FailToLoad and
     * show failures to FailToPlaying.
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
        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd.destroy();
            // Clearing the field after destroy makes isReady false and makes showAd fail rather
            // than touch a released ad.
            mGMInterstitialFullAd = null;
        }
    }
}
