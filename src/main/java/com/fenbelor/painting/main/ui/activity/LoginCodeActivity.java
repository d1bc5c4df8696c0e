/*
 * Second login step: reads the phone number from the intent, requests an SMS code at once and
 * starts a 60-second resend countdown, then logs in either when the code view reports a complete
 * code or when the login button is tapped. The login result arrives as a JSON string through the
 * view model's LiveData; a "200" code stores uid, new-user flag, phone and logged-in flag in
 * SPUtils and opens MainActivity, otherwise the server message is toasted. onContentReady relies
 * on mainViewModel already being set, which only observeViewModels does in this class.
 */
package com.fenbelor.painting.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.fenbelor.painting.R;
import com.fenbelor.painting.main.bean.LoginBean;
import com.fenbelor.painting.main.model.MainViewModel;
import com.fenbelor.painting.main.ui.view.VerificationCodeView;
import com.fenbelor.painting.main.utils.ClickUtil;

import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LoginCodeActivity extends Hilt_LoginCodeActivity {


    @BindView(R.id.codeView)
    VerificationCodeView codeView;
    private String code,phone;
    @BindView(R.id.sendCode)
    AppCompatTextView sendCode;
    /**
     * Message id for countdown ticks; onDestroy removes pending ones by this id so no tick updates
     * the view after destruction.
     */
    private final int WHAT_SMS = 1907;
    /**
     * Seconds left; the handler decrements before displaying, so the first tick shows 59, and
     * resets this to 60 when it reaches zero.
     */
    int num = 60;
    private MainViewModel mainViewModel;


    @Override
    public void onContentReady(final Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // With no extra, phone is null and the "" + phone concatenations below send the
        // four-character string "null".
        phone = getIntent().getStringExtra("phone");
        mainViewModel.sendCode("" + phone);
        // Starts the countdown together with the code request made just above.
        handler.sendEmptyMessage(WHAT_SMS);
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                code = content;
            }

            @Override
            public void onComplete(View view, String content) {
                // Completion submits straight away, without the empty and length checks the login
                // button performs.
                code = content;
                showProgressDialog();
                mainViewModel.doLogin("" + phone, code);
            }

        });
        // Keeps the soft keyboard shown whenever this window has focus, so the code can be typed
        // without tapping first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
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

    @OnClick({R.id.loginTv, R.id.sendCode})
    public void onClick(View v) {
        // Continues only when ClickUtil.isFastClick returns true; both buttons share this check on
        // top of ButterKnife's debouncing.
        if (!ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.loginTv:
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(LoginCodeActivity.this, "请输入验证码后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A partial code, for example 3 digits when CODE_LENGTH is larger, is rejected
                // here before any request is sent.
                if (code.length() < VerificationCodeView.CODE_LENGTH) {
                    Toast.makeText(LoginCodeActivity.this, "请输入完整验证码后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog();
                mainViewModel.doLogin("" + phone, code);
                break;
            case R.id.sendCode:
                // The first tick disables the button, so it cannot resend again until the
                // countdown reaches zero.
                handler.sendEmptyMessage(WHAT_SMS);
                mainViewModel.sendCode("" + phone);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(WHAT_SMS);
        super.onDestroy();
    }

    // 倒计时：每秒刷新一次发送按钮的文字，结束后恢复为可点击
    Handler handler = new Handler() {
        // Each tick disables the button, decrements num and shows the remaining seconds, then
        // posts itself again one second later until num reaches zero.
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_SMS) {
                sendCode.setClickable(false);
                sendCode.setTextColor(Color.parseColor("#FFE033"));
                num--;
                // Pads single digits: num 5 shows "05秒"; at 0 the "00秒" text is replaced
                // immediately below by the resend label.
                if (num < 10) {
                    sendCode.setText("0" + num + "秒");
                } else {

                    sendCode.setText(num + "秒");
                }
                if (num <= 0) {
                    sendCode.setClickable(true);
                    sendCode.setText("重新发送");
                    num = 60;
                    sendCode.setTextColor(Color.parseColor("#FFE033"));
                } else {
                    // Rescheduling only while num is positive is what stops the countdown;
                    // removing this line would leave the label frozen after one tick.
                    this.sendEmptyMessageDelayed(WHAT_SMS, 1000);
                }
            }
        }

        ;
    };

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Fetched lazily because onContentReady needs it; ViewModelProvider returns the same
        // instance for this activity on later calls.
        if (mainViewModel == null) {
            mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        }
        mainViewModel.getLoginDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The dialog is dismissed for every result, including an empty string, which
                // otherwise does nothing.
                dismissProgressDialog();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optString yields "" for a missing field, so a response without "code"
                        // goes to the else branch and toasts its message, or an empty toast if
                        // that is missing too.
                        if (jsonObject.optString("code").equals("200")) {
                            LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                            // A "200" response with no data object leaves the user on this screen
                            // with no message.
                            if (loginBean != null&&loginBean.getData()!=null){
                                SPUtils.getInstance().put("uid", "" + loginBean.getData().getUid());
                                // Only is_new equal to 1 counts as a new user; any other value
                                // stores false.
                                if (loginBean.getData().getIs_new()==1){
                                    SPUtils.getInstance().put("is_new", true);
                                }else {
                                    SPUtils.getInstance().put("is_new", false);
                                }
                                SPUtils.getInstance().put("phone", "" + phone);
                                SPUtils.getInstance().put("isloign", true);
                                toast("登录成功", Toast.LENGTH_SHORT);
                                startActivity(new Intent(LoginCodeActivity.this, MainActivity.class));
                                // Finishing removes the code screen so it is not left underneath
                                // MainActivity.
                                finish();
                            }
                        }else {
                            toast(jsonObject.optString("message"),Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a Gson mapping failure is only printed; the user sees
                        // no message.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_login_code;
    }
}
