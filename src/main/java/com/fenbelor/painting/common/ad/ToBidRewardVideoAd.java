/*
 * Loads and plays a rewarded video ad on one activity and forwards the outcome to a
 * caller-supplied callback. The caller sets a ToBidVideoCallback, then calls laodAdWithCallback,
 * which shows a non-cancelable loading dialog and starts the request with this object as listener.
 * On a successful load the dialog closes and the ad is shown at once if it is ready. Load errors,
 * play errors, play end and close are each relayed to the callback.
 */
package com.fenbelor.painting.common.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.kwad.sdk.utils.ba;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.reward.WMRewardAdListener;
import com.velrilio.sdk.reward.WMRewardAdRequest;
import com.velrilio.sdk.reward.WMRewardInfo;
import com.fenbelor.painting.R;
import com.fenbelor.painting.common.utils.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

//平台方激励视频
public class ToBidRewardVideoAd implements WMRewardAdListener {
    //平台方广告ID：激励视频
    private String placementId = "YOUR_PLACEMENT_ID";
    /**
     * Replaced on every load and read again in onVideoAdLoadSuccess to check readiness and call
     * show.
     */
    private WMRewardAd windRewardedVideoAd;
    /**
     * Activity from the most recent load, used to build the ad, to show it and to anchor the error
     * toast.
     */
    private Activity activity;

    public interface ToBidVideoCallback {
        void onAdClose();
        void onAdPlayEnd();
        void onAdPlayFailed();
    }

    public void setCallback(ToBidVideoCallback callback) {
        this.callback = callback;
    }

    /**
     * Read when each ad event arrives, so it may be set at any time before those events; while it
     * is null, events are dropped without notice.
     */
    private ToBidVideoCallback callback;

    public void laodAdWithCallback(Activity activity){
        this.activity = activity;
        // A new dialog is built on each call, and because it is not cancelable only a load success
        // or load error closes it.
        progressDialog = new LoadingDialog(activity, R.style.LoadingDialog);
        progressDialog.setCancelable(false);
        showProgressDialog();
        this.loadAd();
    }

    private void loadAd() {
        Map<String, Object> options = new HashMap<>();
        options.put("user_id",  "");
        WMRewardAdRequest wmAdRequest = new WMRewardAdRequest(placementId, "", options);
        windRewardedVideoAd = new WMRewardAd(activity, wmAdRequest);
        // The listener is registered before loadAd so that no load result can arrive without a
        // handler.
        windRewardedVideoAd.setRewardedAdListener(this);
        windRewardedVideoAd.loadAd();
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        dismissProgressDialog();
        // When the ad is not ready, only a log line is written; the dialog is already closed and
        // no callback fires.
        if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
            windRewardedVideoAd.show(activity, null);
        } else {
            Log.d("adlog", "------Ad is not Ready------");
        }
    }

    @Override
    public void onVideoAdLoadError(WindMillError windMillError, String placementId) {
        dismissProgressDialog();
        // The toast uses the activity from the last load, and onAdPlayFailed then lets the caller
        // carry on.
        Toast.makeText(activity, "暂无视频，请稍后重试", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onAdPlayFailed();
        }
        Log.d("adlog", "------onVideoAdLoadError------              \n" + windMillError.toString() + "\n" + placementId);
    }

    @Override
    public void onVideoAdPlayStart(AdInfo adInfo) {
        
    }

    @Override
    public void onVideoAdPlayError(WindMillError windMillError, String placementId) {
        // No dialog handling is needed here, because the dialog was already dismissed when loading
        // succeeded.
        if (callback != null) {
            callback.onAdPlayFailed();
        }
    }

    @Override
    public void onVideoAdPlayEnd(AdInfo adInfo) {
        // Play end and close are separate events, so a caller can get onAdPlayEnd and later
        // onAdClose for the same ad.
        if (callback != null) {
            callback.onAdPlayEnd();
        }
    }

    @Override
    public void onVideoAdClosed(AdInfo adInfo) {
        if (callback != null) {
            callback.onAdClose();
        }
    }

    @Override
    public void onVideoAdClicked(AdInfo adInfo) {
        
    }

    @Override
    public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
        
    }

    private LoadingDialog progressDialog;

    public void showProgressDialog() {
        // The isShowing check prevents a second show, and the show is posted through
        // ba.runOnUiThread, whereas dismissProgressDialog runs on the caller's thread.
        if (progressDialog != null && !progressDialog.isShowing()) {
            ba.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
        }
    }

    /**
     * 关闭加载进度框
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
