/*
 * Settings screen that shows the stored phone, nickname, contact and avatar. From it the user can
 * change the avatar and nickname, open the user protocol or privacy policy, sign out, or go back.
 * Changes go through MineViewModel after a progress dialog is shown, and the matching observer
 * closes the dialog and reports the code and message from the JSON reply. The nickname flow shares
 * state: the dialog callback stores the new name in nickname, and the observer shows it only on
 * success. mineViewModel is assigned in observeViewModels, which must therefore run before any
 * click handler uses it.
 */
package com.fenbelor.painting.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.activity.WebActivity;
import com.fenbelor.painting.home.dialog.SetNameDialog;
import com.fenbelor.painting.main.ui.activity.LoginPhoneActivity;
import com.fenbelor.painting.mine.dialog.PictureSelectorDialog;
import com.fenbelor.painting.mine.dialog.SignOutDialog;
import com.fenbelor.painting.mine.model.MineViewModel;

import dagger.hilt.android.AndroidEntryPoint;

/*@description:设置*/
@AndroidEntryPoint
public class SetUpActivity extends Hilt_SetUpActivity {

    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.qqTv)
    AppCompatTextView qqTv;

    /**
     * Holds the last name entered in the dialog, even before the server accepts it.
     */
    private String nickname;
    private MineViewModel mineViewModel;


    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Falls back to the given default when no phone has been stored.
        String mobile = SPUtils.getInstance().getString("phone", "12300000000");
        nickname = SPUtils.getInstance().getString("nickname");
        String contact = SPUtils.getInstance().getString("contact");
        String avatar = SPUtils.getInstance().getString("avatar");
        // At least 7 characters are required so all four masked positions exist; e.g. abcdefghijk
        // is shown as abc****hijk.
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
            // 隐藏手机号第4到7位
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            phoneTv.setText(sb.toString());
        }
        nameTv.setText("" + nickname);
        qqTv.setText("" + contact);
        Glide.with(this).load(avatar).into(headIv);
    }

    @OnClick({R.id.relate1, R.id.headRelate, R.id.relateXy, R.id.relateYs, R.id.signOutTv, R.id.blackIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headRelate:
                // Opens the picture picker; its upload callback receives the image url and a uri
                // string.
                PictureSelectorDialog
                        .Companion
                        .show(getSupportFragmentManager())
                        .doOnUploadSucceed((url, uri) -> {
                            // An empty uri skips everything; otherwise the uri goes to the server
                            // and the url is shown at once, before the server replies.
                            if (!TextUtils.isEmpty(uri)) {
                                showProgressDialog();
                                mineViewModel.SetAvatar(uri);
                                Glide.with(SetUpActivity.this).load(url).into(headIv);
                            }
                            // The callback's interface returns a value, so the lambda ends with
                            // null.
                            return null;
                        });
                break;
            case R.id.relate1:
                SetNameDialog dialog = new SetNameDialog(this);
                dialog.setOnClick(new SetNameDialog.DialogOnClick() {
                    @Override
                    public void dialogClick(String name) {
                        // Stored before the request so the nickname observer can show it on
                        // success.
                        nickname = name;
                        showProgressDialog();
                        mineViewModel.SetNickname(name);
                    }
                });
                dialog.show();
                break;
            case R.id.relateXy:
                WebActivity.Companion.openUserProtocol(this);
                break;
            case R.id.relateYs:
                WebActivity.Companion.openPrivacyPolicy(this);
                break;
            case R.id.signOutTv:
                SignOutDialog signOutDialog = new SignOutDialog(this);
                signOutDialog.setOnClick(new SignOutDialog.DialogOnClick() {
                    @Override
                    public void dialogClick() {
                        // Opens the login screen, and finishAffinity closes this activity and
                        // those below it in the same task.
                        Toast.makeText(SetUpActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SetUpActivity.this, LoginPhoneActivity.class));
                        finishAffinity();
                    }
                });
                signOutDialog.show();
                break;
            case R.id.blackIv:
                finish();
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        mineViewModel.getAvatarDataSource().observe(this, response -> {
            // Dismissed before parsing, so the dialog closes even for empty or malformed replies.
            dismissProgressDialog();
            if (!TextUtils.isEmpty(response)) {
                try {
                    org.json.JSONObject json = new org.json.JSONObject(response);
                    // optString turns a numeric code into text, so both 200 and "200" count as
                    // success.
                    if (json.optString("code").equals("200")) {
                        toast("更新成功", Toast.LENGTH_SHORT);
                    }else{
                        toast(json.optString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mineViewModel.getNicknameDataSource().observe(this, response -> {
            dismissProgressDialog();
            if (!TextUtils.isEmpty(response)) {
                try {
                    org.json.JSONObject json = new org.json.JSONObject(response);
                    if (json.optString("code").equals("200")) {
                        toast("更新成功", Toast.LENGTH_SHORT);
                        // Only a successful reply updates the label.
                        nameTv.setText("" + nickname);
                    } else {
                        toast(json.optString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_set_up;
    }
}
