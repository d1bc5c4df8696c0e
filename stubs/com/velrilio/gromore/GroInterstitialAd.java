// Stand-in for the velrilio SDK's custom interstitial adapter base (not served by any registry): the contract GroInteractionAd and GroInterstitialFullAd fill in.
package com.velrilio.gromore;

import android.app.Activity;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.ADStrategy;

public abstract class GroInterstitialAd {

    public GroInterstitialAd() {
    }

    public abstract void loadAd(Activity activity, String adnUnitId, String userId, ADStrategy adStrategy);

    public abstract void showAd(Activity activity, ADStrategy adStrategy);

    public abstract boolean isReady(ADStrategy adStrategy);

    public abstract void destroy();

    /** Events an adapter reports back to the SDK, each with the strategy it ran under. */
    public interface AdListener {

        void onInterstitialAdPreLoadSuccess(ADStrategy adStrategy);

        void adapterDidLoadBiddingPriceSuccess(ADStrategy adStrategy, int price);

        void onInterstitialAdLoadSuccess(ADStrategy adStrategy);

        void onInterstitialAdStartPlaying(ADStrategy adStrategy);

        void onInterstitialAdClick(ADStrategy adStrategy);

        void onInterstitialAdClose(ADStrategy adStrategy);

        void onInterstitialAdPlayEnd(ADStrategy adStrategy);

        void onInterstitialAdFailToLoad(WMAdapterError error, ADStrategy adStrategy);

        void onInterstitialAdFailToPlaying(WMAdapterError error, ADStrategy adStrategy);
    }
}
