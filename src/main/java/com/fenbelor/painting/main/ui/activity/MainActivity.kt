/*
 * Hosts the app's main screen: a two-page pager with a home fragment and a mine fragment, switched
 * by a custom bottom bar, plus a permission request and a press-back-twice exit. The pager is
 * built only inside the PermissionX callback, so the fragments appear once the user answers the
 * request, whatever the answer. Bottom bar taps move the pager, except the create tab, which opens
 * CreateImgActivity. Page changes are mirrored back into the bar. An EventBus subscription,
 * registered on content ready and released in onDestroy, lets other code move the pager by posting
 * a string. The result of a lazily created MainViewModel is observed to confirm a nickname change.
 */
package com.fenbelor.painting.main.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SPUtils
import com.common.core.basic.view.activity.BasicActivity
import com.common.core.utils.channel.ChanelUtil
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.fenbelor.painting.R
import com.fenbelor.painting.common.ui.view.MainBottomBar
import com.fenbelor.painting.home.activity.CreateImgActivity
import com.fenbelor.painting.home.fragment.HomeFragment
import com.fenbelor.painting.main.model.MainViewModel
import com.fenbelor.painting.main.ui.view.MyPagerAdapter
import com.fenbelor.painting.main.utils.EventBusUtils
import com.fenbelor.painting.mine.fragment.MineFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun getMLayoutRes(): Int {
        return R.layout.activity_main
    }

    override fun onContentReady(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // Paired with the unregister in onDestroy, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBusUtils.register(this)

        // initFragments runs whether or not every permission is granted; a denial only adds a
        // warning toast, and the pager stays empty until the user answers.
        PermissionX.init(this)
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->

                if (!allGranted) {
                    toast("拒绝可能会导致部分功能无法正常工作")
                }
                initFragments()
            }

        if (!TextUtils.isEmpty(ChanelUtil.getChanel())) {
            Log.e("渠道号", "" + ChanelUtil.getChanel())
        }
    }


    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    } else
        listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )


    var everydayFragment: HomeFragment? = null
    var mineFragment: MineFragment? = null

    private fun initFragments() {
        everydayFragment = HomeFragment()
        mineFragment = MineFragment()
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(everydayFragment!!)
        fragmentList.add(mineFragment!!)
        val adapter = MyPagerAdapter(supportFragmentManager, fragmentList)
        view_pager.adapter = adapter
        // A limit equal to the page count (2 here) keeps both fragments alive, so switching tabs
        // doesn't rebuild their views.
        view_pager.offscreenPageLimit = fragmentList.size
        view_pager.currentItem = 0
        view_pager.setCanSwipe(false)
        // Keeps the bar in step with the pager for every page change, including ones made from
        // code by the tab listener or the EventBus handler.
        view_pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (bottomNavigationBar != null) {
                    bottomNavigationBar.selectTab(position)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        bottomNavigationBar.initView()
        if (bottomNavigationBar != null) {
            bottomNavigationBar.selectTab(MainBottomBar.TAB_HOME)
        }
        bottomNavigationBar.setTabSelectedListener(object : MainBottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // The create tab opens a separate screen and leaves the current page unchanged.
                // Any other tab position is used directly as a page index, so tab positions and
                // fragment order must match.
                if (position == MainBottomBar.TAB_CREATE) {
                    startActivity(Intent(this@MainActivity, CreateImgActivity::class.java))
                } else
                    view_pager.currentItem = position
            }
        })
    }


    override fun onRestart() {
        super.onRestart()
        // Asks again only when the user comes back to this screen from elsewhere: the system's
        // permission dialog and the first start (already asking in onContentReady) don't restart
        // the activity.
        PermissionX.init(this)
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->

                if (!allGranted) {
                    toast("拒绝可能会导致部分功能无法正常工作")
                }
            }
    }


    /**
     * Runs on the main thread so it can touch the pager. Every String posted on the bus arrives
     * here, but only the exact value "nextMineEdit" has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nextMineEdit(str: String) {
        if (str == "nextMineEdit") {
            view_pager.currentItem = 3
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    // 两秒内按下返回键两次退出app
    var first: Long = 0
    /**
     * Worked example: a press at 10000 ms shows the toast and stores 10000. A second press at
     * 11500 ms (1500 < 2000) exits through super. A second press at 12500 ms instead counts as a
     * new first press. Because first starts at 0, the first press always shows the toast.
     */
    override fun onBackPressed() {
        val second = System.currentTimeMillis()
        if (second - first >= 2000) {
            first = second
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Created on first access, which in this class is observeViewModels. observeRequestState
     * receives the new ViewModel only once, at creation.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java).apply {
            observeRequestState(this)
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Each emission closes the progress dialog, shows a success toast and stores false under
        // the "is_new" preference key.
        mainViewModel.nicknameDataSource.observe(this, Observer { data ->
            dismissProgressDialog()
            toast("设置成功")
            SPUtils.getInstance().put("is_new", false)
        })
    }

}
