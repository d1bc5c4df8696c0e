/*
 * Runs the app's launch sequence. Once the user agrees to the protocol dialog, it requests
 * permissions and then, whatever the answer, starts the version check, analytics setup and
 * splash-ad preload. The version result, observed through the view model, either opens an update
 * dialog or starts a three-second delay. After that delay a preloaded ad is shown in a full-window
 * overlay, or the app moves straight on. Both the ad-close callback and the no-ad path end in
 * startToNext, which picks the login or main screen from a stored flag and finishes this activity.
 */
package com.fenbelor.painting.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.common.core.basic.view.activity.BasicActivity
import com.common.core.module.model.BasicViewModel
import com.common.core.utils.channel.ChanelUtil
import com.common.updateapp.AppUpdater
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.splash.IWMSplashEyeAd
import com.velrilio.sdk.splash.WMSplashAd
import com.velrilio.sdk.splash.WMSplashAdListener
import com.velrilio.sdk.splash.WMSplashAdRequest
import com.fenbelor.painting.R
import com.fenbelor.painting.common.utils.UserProtocolDialog
import com.fenbelor.painting.main.bean.UpdateBean
import com.fenbelor.painting.main.model.MainViewModel
import com.fenbelor.painting.main.ui.activity.LoginSplashActivity
import com.fenbelor.painting.main.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Set from the server's force field before the update dialog opens. It starts false, so a
     * force value other than "1" or "2" leaves the dialog optional.
     */
    var isforce = false

    override fun getMLayoutRes(): Int = R.layout.activity_splash

    override fun onContentReady(savedInstanceState: Bundle?) {
        // Both branches currently build the same five permissions.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            listOf(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Nothing after this runs until the protocol is accepted, so analytics setup, the version
        // check and the ad load all wait for agreement.
        UserProtocolDialog.show(supportFragmentManager).onAgreeProtocol {
            PermissionX.init(this)
                .permissions(permissions)
                .request { allGranted, _, _ ->
                    if (!allGranted) {
                        toast("拒绝可能会导致部分功能无法正常工作")
                    }
                    mViewModel.doCheckVersion()
                    setupUmeng()
                    loadSplashAd()
                }
        }
    }

    /**
     * The first access builds the view model and attaches the base class's request-state observer
     * once. Later accesses reuse that instance.
     */
    private val mViewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java).also {
            observeRequestState(it)
        }
    }

    /**
     * 开屏广告位ID
     */
    private val placementId = "YOUR_SPLASH_PLACEMENT_ID"

    /**
     * Returns 1, 0 or -1 by comparing dot-separated numeric parts from left to right. Example:
     * "1.10" vs "1.9" differs at index 1 (10-9=1), so it returns 1. Identical strings return 0
     * before any parsing, but any non-numeric part throws NumberFormatException from toInt.
     */
    fun compareVersion(version1:String, version2:String):Int {
        if (version1 == version2) {
            return 0
        }

        val version1Array: Array<String> = version1.split("\\.".toRegex()).toTypedArray()
        val version2Array: Array<String> = version2.split("\\.".toRegex()).toTypedArray()
        val minLenth = min(version1Array.size, version2Array.size)
        var diff = 0
        var i = 0
        // 循环判断每位的大小
        while (i < minLenth) {
            val v1 = version1Array[i].toInt()
            val v2 = version2Array[i].toInt()
            diff = v1 - v2
            if (diff != 0) {
                break
            }
            i++
        }
        if (diff != 0) {
            return if (diff > 0) 1 else -1
        }
        // 共同部分相同时，较长版本剩余位中有大于0的即为较大
        for (j in i until version1Array.size) {
            if (version1Array[j].toInt() > 0) {
                return 1
            }
        }
        for (j in i until version2Array.size) {
            if (version2Array[j].toInt() > 0) {
                return -1
            }
        }
        return 0
    }

    private fun setupUmeng() {
        UMConfigure.setLogEnabled(false)
        // Passes the channel from ChanelUtil so analytics are grouped by distribution channel.
        UMConfigure.init(
            this,
            "YOUR_UMENG_APPKEY",
            ChanelUtil.getChanel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.fenbelor.painting.fileprovider")
    }

    override fun observeViewModels() {
        mViewModel.updateAppDataSource.observe(this, {
            // Gson returns null for null or empty JSON, which is handled below as "no update".
            val checkUpgradeBean = Gson().fromJson(it, UpdateBean::class.java)
            if (checkUpgradeBean == null) {
                //无更新
                startTimeoutMonitor()
                return@observe
            }
            // An update is offered only when the update field parses to 2 and the server version
            // is newer than the hard-coded "1.0.1". Any other response falls through to the normal
            // startup delay.
            if (2 == checkUpgradeBean.data.update.toInt() && compareVersion(checkUpgradeBean.data.version, "1.0.1") == 1) {
                if (checkUpgradeBean.data.force.equals("1")) {
                    //可选
                    isforce = false
                } else if (checkUpgradeBean.data.force.equals("2")) {
                    //强制
                    isforce = true
                }
                //更新
                var title = "${checkUpgradeBean.data.version}版本更新"
                var url = checkUpgradeBean.data.url
                // Content containing "<br>" is parsed as legacy HTML into styled text; other
                // content is passed through unchanged.
                var updateContent = if (checkUpgradeBean.data.content.contains("<br>")) {
                    HtmlCompat.fromHtml(checkUpgradeBean.data.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    checkUpgradeBean.data.content
                }

                // Cancelling resumes normal startup through the delay. If the update goes ahead,
                // this observer never calls startTimeoutMonitor.
                AppUpdater.show(
                    supportFragmentManager,
                    url,
                    title,
                    updateContent,
                    isForce = isforce,
                    isAllowCancel = false
                ).onCancelUpdate ({
                    //取消更新放行
                    startTimeoutMonitor()
                })
                return@observe
            } else {
                //无更新
                startTimeoutMonitor()
            }
        })
    }

    private var splashAd: WMSplashAd? = null
    private var splashAdRequest: WMSplashAdRequest? = null
    private var splashLY: ViewGroup? = null

    /**
     * Adds a new full-screen layout directly to the window's decor view, so the ad covers the
     * whole window rather than sitting inside the activity layout.
     */
    private fun initViewGroup() {
        splashLY = RelativeLayout(this)
        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        (window.decorView as ViewGroup).addView(splashLY, lp)
    }
    fun loadSplashAd() {
        // Auto-hide is turned off below, so the fail and close callbacks clear and hide the
        // overlay themselves.
        splashAdRequest = WMSplashAdRequest(placementId, "0", null)
        splashAdRequest?.setDisableAutoHideAd(true)
        splashAd = WMSplashAd(this, splashAdRequest, object : WMSplashAdListener {
            override fun onSplashAdSuccessPresent(adInfo: AdInfo?) {
                if (adInfo != null) {
                    Log.d("splash", "------onSplashAdSuccessPresent------" + adInfo.placementId)
                }
            }

            override fun onSplashAdSuccessLoad(placementId: String?) {
                Log.d("splash", "------onSplashAdSuccessLoad------" + splashAd!!.isReady() + ":" + placementId)
            }

            // Only hides the overlay and does not navigate. Navigation still happens because
            // showSplashAd finds the ad not ready and calls startToNext.
            override fun onSplashAdFailToLoad(error: WindMillError?, placementId: String?) {
                Log.d("splash", "------onSplashAdFailToLoad------" + error.toString() + ":" + placementId)
                if (splashLY != null) {
                    splashLY!!.removeAllViews()
                    splashLY!!.visibility = View.GONE
                }
            }

            override fun onSplashAdClicked(adInfo: AdInfo?) {
                if (adInfo != null) {
                    Log.d("splash", "------onSplashAdClicked------" + adInfo.placementId)
                }
            }

            // Closing the ad is the only ad event that moves on to the next screen.
            override fun onSplashClosed(adInfo: AdInfo?, iWMSplashEyeAd: IWMSplashEyeAd?) {
                if (adInfo != null) {
                    Log.d("splash", "------onSplashClosed------" + adInfo.placementId)
                }
                if (splashLY != null) {
                    splashLY!!.removeAllViews()
                    splashLY!!.visibility = View.GONE
                }
                startToNext()
            }
        })
        // Only preloads the ad. Showing it waits for showSplashAd after the startup delay.
        splashAd?.loadAdOnly()
    }

    private fun showSplashAd() {
        splashAd?.apply {
            // The overlay is created only when an ad is ready to show. Otherwise the app goes
            // straight on, so startup never waits on a failed or slow ad.
            if (isReady) {
                initViewGroup()
                showAd(splashLY)
                return
            }
        }
        startToNext()
    }

    // The splash stays up for three seconds before the ad or the next screen, without blocking
    // the main thread.
    fun startTimeoutMonitor() {
        window.decorView.postDelayed({ showSplashAd() }, 3000L)
    }

    fun startToNext() {
        // The stored "isloign" flag defaults to false, so the login screen is chosen when the flag
        // is missing. Each branch calls finish(), so pressing back does not return to the splash.
        if (!SPUtils.getInstance().getBoolean("isloign", false)) {
            startActivity(Intent(this@SplashActivity, LoginSplashActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }
}
