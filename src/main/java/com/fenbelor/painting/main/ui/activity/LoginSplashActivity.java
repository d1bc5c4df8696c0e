/*
 * Login start screen: its login button opens LoginPhoneActivity and finishes this screen, but only
 * when ClickUtil.isFastClick returns true. It is a plain BaseAcitivity rather than a Hilt entry
 * point, and onContentReady only delegates to the base class.
 */
package com.fenbelor.painting.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.activity.BaseAcitivity;
import com.fenbelor.painting.main.utils.ClickUtil;

/**
 * 登录启动页
 */
public class LoginSplashActivity extends BaseAcitivity {


    @Override
    public void onContentReady(final Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
    }


    @OnClick({R.id.loginTv})
    public void onClick(View v) {
        // A call that ClickUtil.isFastClick rejects returns here, before any navigation.
        if (!ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.loginTv:
                startActivity(new Intent(this, LoginPhoneActivity.class));
                finish();
                break;
        }
    }


    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_login_splash;
    }
}
