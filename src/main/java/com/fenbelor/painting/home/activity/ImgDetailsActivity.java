/*
 * Shows one artwork's details: the image (blurred in three places, plain in two), its prompt and
 * author name, and a delete button shown only to the owner. onContentReady requests user info and
 * the artwork. The detail observer fills the views and stores imgUrl, style_id and art_id, which
 * the click handler later uses to share, delete or draw again in the same style. Deleting asks for
 * confirmation, and a success reply closes the screen.
 */
package com.fenbelor.painting.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.bean.DetailBean;
import com.fenbelor.painting.home.bean.UserInfoBean;
import com.fenbelor.painting.home.model.HomeViewModel;
import com.fenbelor.painting.mine.activity.ShareImgActivity;
import com.fenbelor.painting.mine.dialog.DeleteDialog;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

public class ImgDetailsActivity extends Hilt_ImgDetailsActivity {

    /**
     * Assigned in observeViewModels, which must already have run when onContentReady sends its two
     * requests.
     */
    private HomeViewModel homeViewModel;
    @BindView(R.id.imgBg)
    AppCompatImageView imgBg;
    @BindView(R.id.hdIv)
    YLCircleImageView hdIv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.imageOne)
    YLCircleImageView imageOne;
    @BindView(R.id.nameTv_preview)
    AppCompatTextView nameTv_preview;
    @BindView(R.id.deleteIv)
    AppCompatImageView deleteIv;
    @BindView(R.id.imgBgIv_preview)
    AppCompatImageView imgBgIv_preview;
    @BindView(R.id.imgIv_preview)
    AppCompatImageView imgIv_preview;
    /**
     * Filled only by the detail reply; until it arrives they are null, and the share, redraw and
     * delete actions pass that null on.
     */
    private String imgUrl, style_id, art_id;


    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_img_details;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The art_id extra goes to the detail request as it is, including when it is null.
        String id = getIntent().getStringExtra("art_id");
        // One progress dialog covers two requests, and whichever reply arrives first closes it.
        showProgressDialog();
        homeViewModel.GetUserInfo();
        homeViewModel.GetArt_Detail(id);
    }

    @OnClick({R.id.blackIv, R.id.buttonLinear, R.id.deleteIv, R.id.shareLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.buttonLinear:
                // Opens the creator preset to this artwork's style and closes the details. "" +
                // turns a null style_id into the text "null", which the creator's null check does
                // not replace with an empty id.
                startActivity(new Intent(ImgDetailsActivity.this, CreateImgActivity.class)
                        .putExtra("style_id", "" + style_id));
                finish();
                break;
            case R.id.deleteIv:
                // Only confirming the dialog shows progress and sends the delete for the stored
                // art_id; the delete observer handles the outcome.
                DeleteDialog deleteDialog = new DeleteDialog(this);
                deleteDialog.setOnClick(new DeleteDialog.DialogOnClick() {
                    @Override
                    public void dialogClick() {
                        showProgressDialog();
                        homeViewModel.GetArt_delete(art_id);
                    }
                });
                deleteDialog.show();
                break;
            case R.id.shareLinear:
                // Shares the thumbnail URL from the detail reply, which is null if the tap comes
                // before that reply.
                startActivity(new Intent(ImgDetailsActivity.this, ShareImgActivity.class)
                        .putExtra("imgUrl", imgUrl));
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }

        // The reply is parsed straight into DetailBean with no separate JSON check. A non-200 code
        // toasts the message, and a 200 code without data changes nothing.
        homeViewModel.getArtDetailDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();

                if (!TextUtils.isEmpty(s)) {
                    DetailBean detailBean = new Gson().fromJson(s, DetailBean.class);
                    if (detailBean != null) {
                        if (detailBean.getCode() == 200) {
                            if (detailBean.getData() != null) {
                                DetailBean.DataBean bean = detailBean.getData();
                                imgUrl = bean.getThumb();
                                style_id = bean.getStyle_id();
                                art_id = bean.getArt_id();
                                // The delete icon shows only when the artwork's uid equals the uid
                                // stored in SPUtils; otherwise it is removed from the layout.
                                if (bean.getUid().equals(SPUtils.getInstance().getString("uid"))) {
                                    deleteIv.setVisibility(View.VISIBLE);
                                } else {
                                    deleteIv.setVisibility(View.GONE);
                                }
                                // Three views load the image with a heavy blur (radius 100) and
                                // keep their current drawable as placeholder, so the previous
                                // picture stays until loading ends. imgIv_preview and hdIv below
                                // load the same URL without blur.
                                Glide.with(ImgDetailsActivity.this).load(imgUrl).placeholder(imgBg.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBg);
                                Glide.with(ImgDetailsActivity.this).load(imgUrl).placeholder(imageOne.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imageOne);
                                Glide.with(ImgDetailsActivity.this).load(imgUrl).placeholder(imgBgIv_preview.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBgIv_preview);
                                Glide.with(ImgDetailsActivity.this).load(imgUrl).into(imgIv_preview);
                                Glide.with(ImgDetailsActivity.this).load(imgUrl).into(hdIv);
                                // "" + shows the text "null" when the prompt or nickname is
                                // missing.
                                contentTv.setText("" + detailBean.getData().getPrompt());
                                nameTv_preview.setText("" + detailBean.getData().getNickname());
                                nameTv.setText("" + detailBean.getData().getNickname());
                            }
                        } else {
                            Toast.makeText(ImgDetailsActivity.this, "" + detailBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // Only caches profile fields in SPUtils; unlike the creator screen, it updates no view and
        // stores neither upper nor the video quota.
        homeViewModel.getUserInfoDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();

                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optString("code").equals("200")) {
                            UserInfoBean infoBean = new Gson().fromJson(s, UserInfoBean.class);
                            if (infoBean != null && infoBean.getData() != null && infoBean.getData().getData() != null) {
                                SPUtils.getInstance().put("nickname", infoBean.getData().getData().getNickname());
                                SPUtils.getInstance().put("phone", infoBean.getData().getData().getPhone());
                                SPUtils.getInstance().put("copy_url", infoBean.getData().getData().getCopy_url());
                                SPUtils.getInstance().put("contact", infoBean.getData().getData().getContact());
                                SPUtils.getInstance().put("avatar", infoBean.getData().getData().getAvatar());
                                SPUtils.getInstance().put("coin", infoBean.getData().getData().getCoin());


                            }

                        } else {
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        homeViewModel.getArtdeleteDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The progress dialog from the delete confirmation closes first. Success then
                // toasts and finishes the screen, while any other code toasts the server message
                // and leaves the screen open.
                dismissProgressDialog();

                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optString("code").equals("200")) {
                            toast("删除成功", Toast.LENGTH_SHORT);
                            finish();
                        } else {
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
