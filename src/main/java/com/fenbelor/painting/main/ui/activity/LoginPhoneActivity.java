/*
 * First login step: collects a phone number and, once it has at least 11 characters and the
 * agreement box is ticked, opens LoginCodeActivity with the number as the "phone" extra and
 * finishes. A text watcher switches the field between 14sp normal text when empty and 20sp bold
 * text otherwise. The xieyiIv and privacyIv views open the user protocol and privacy policy pages
 * through WebActivity. The view model is fetched in observeViewModels but never called in this
 * class.
 */
package com.fenbelor.painting.main.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.activity.WebActivity;
import com.fenbelor.painting.main.model.MainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LoginPhoneActivity extends Hilt_LoginPhoneActivity {
    @BindView(R.id.phoneEt)
    AppCompatEditText phoneEt;
    @BindView(R.id.checkIv)
    AppCompatImageView checkIv;
    /**
     * Login is allowed only while this is false; toggleAgreement flips it.
     */
    public boolean agreementUnchecked = true;
    private MainViewModel mainViewModel;


    @Override
    public void onContentReady(final Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        phoneEt.addTextChangedListener(new TextWatcher() {
            boolean hint;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows its hint, so the hint gets the smaller normal style and
                // typed digits the larger bold one.
                if (s.length() == 0) {
                    hint = true;
                    phoneEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    phoneEt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    hint = false;
                    phoneEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    phoneEt.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        showoffline();
    }

    /**
     * 让输入框获取焦点，并将窗口的软键盘设为始终显示
     */
    public static void showSoftInputFromWindow(android.app.Activity activity, EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick({R.id.loginTv,R.id.linear, R.id.xieyiIv, R.id.privacyIv, R.id.checkIv})
    public void onClick(View v) {
        // There is no ClickUtil check here, so only ButterKnife's debouncing listener limits
        // repeated taps.
        switch (v.getId()) {
            case R.id.checkIv:
                toggleAgreement();
                break;
            case R.id.loginTv:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    Toast.makeText(LoginPhoneActivity.this, "手机号不能为空，请输入手机号后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only length is checked: 11 or more characters pass, so "1380000" is rejected
                // while any longer entry goes through.
                if (phoneEt.getText().toString().length() < 11) {
                    Toast.makeText(LoginPhoneActivity.this, "手机号格式有误，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks run in order empty, length, agreement; the first failure toasts and
                // returns, so an empty number with the box unticked reports only the empty number.
                if (agreementUnchecked) {
                    Toast.makeText(LoginPhoneActivity.this, "请勾选同意后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // finish closes this screen, so it is not left underneath the code screen.
                startActivity(new Intent(this, LoginCodeActivity.class).putExtra("phone", "" + phoneEt.getText().toString()));
                finish();
                break;
            case R.id.xieyiIv:
                WebActivity.Companion.openUserProtocol(this);
                break;
            case R.id.privacyIv:
                WebActivity.Companion.openPrivacyPolicy(this);
                break;
        }
    }

    private void showoffline() {

    }

    /**
     * Keeps the icon in step with agreementUnchecked: right01 when true, right00 when false.
     */
    private void toggleAgreement() {
        // Starting from true, the first tap sets false and shows right00, which enables login.
        if (agreementUnchecked == false) {
            agreementUnchecked = true;
            checkIv.setImageResource(R.mipmap.login_icon_right01);
        } else {
            agreementUnchecked = false;
            checkIv.setImageResource(R.mipmap.login_icon_right00);
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through LoginPhoneActivity_ViewBinding
        // after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Fetched lazily; ViewModelProvider returns the same instance for this activity on later
        // calls.
        if (mainViewModel == null) {
            mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        }

    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_login_phone;
    }
}
