/*
 * Shows a generated painting with the user's nickname and a QR code for a shared link, and lets
 * the user save, regenerate, share or download it and toggle whether it takes a display position.
 * Each action starts a request on HomeViewModel or MineViewModel. The matching observer registered
 * in observeViewModels parses the JSON reply, hides the progress dialog and updates the screen.
 * The fields left_position, isCheck, down_coin, left_times, videoUpper and upper are filled by
 * those observers and read by the click handlers and dialogs. When a reply reports insufficient
 * points, a dialog offers a reward video ad, and closing the ad requests coins and then refreshes
 * the user info and position state.
 */
package com.fenbelor.painting.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.fenbelor.painting.common.ad.ToBidRewardVideoAd;
import com.fenbelor.painting.home.bean.ArtBeginBean;
import com.fenbelor.painting.home.bean.ArtDrawBean;
import com.fenbelor.painting.home.bean.UserInfoBean;
import com.fenbelor.painting.home.dialog.DownloadDialog;
import com.fenbelor.painting.home.model.HomeViewModel;
import com.fenbelor.painting.main.utils.ZxingUtils;
import com.fenbelor.painting.mine.activity.ShareImgActivity;
import com.fenbelor.painting.mine.bean.AddCoinByAdBean;
import com.fenbelor.painting.mine.dialog.GetDialog;
import com.fenbelor.painting.mine.dialog.InsufficientPointsDialog;
import com.fenbelor.painting.mine.dialog.UnlockDialog;
import com.fenbelor.painting.mine.model.MineViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * Receives the reward-ad callbacks itself; only onAdClose acts, while the play-end and play-failed
 * callbacks are empty.
 */
public class SavePictureActivity extends Hilt_SavePictureActivity implements ToBidRewardVideoAd.ToBidVideoCallback {

    private static final String TAG = "SavePictureActivity";

    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.hdIv)
    YLCircleImageView hdIv;
    @BindView(R.id.imageOne)
    YLCircleImageView imageOne;
    @BindView(R.id.imgBgIv)
    AppCompatImageView imgBgIv;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.iv_qr_code)
    AppCompatImageView iv_qr_code;
    @BindView(R.id.nameTv_preview)
    AppCompatTextView nameTv_preview;
    @BindView(R.id.imgBgIv_preview)
    AppCompatImageView imgBgIv_preview;
    @BindView(R.id.imgIv_preview)
    AppCompatImageView imgIv_preview;
    @BindView(R.id.imgRelate_preview)
    RelativeLayout imgRelate_preview;
    @BindView(R.id.hdIv_Two)
    YLCircleImageView hdIv_Two;
    @BindView(R.id.rightIv)
    AppCompatImageView rightIv;

    //  Toggle position switch status and display
    private boolean isCheck = false;
    /**
     * style_id, imgUrl and content come from the intent extras; imgUrl is replaced when a
     * regeneration succeeds, so later save, share and download use the new picture.
     */
    private String style_id;
    private String imgUrl;
    private String content;
    private String nickname;
    private String copy_url;
    //  Current display position
    private String left_position;
    //  High definition image price
    private String down_coin;

    private HomeViewModel homeViewModel;
    private MineViewModel mineViewModel;

    /**
     * Reads the painting from the intent, and the nickname, link and unlock cost from SPUtils,
     * then fires the user-info and position requests whose replies arrive in the observers. It
     * uses homeViewModel without creating it, so observeViewModels must already have run.
     */
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        style_id = getIntent().getStringExtra("style_id");
        imgUrl = getIntent().getStringExtra("imgUrl");
        content = getIntent().getStringExtra("content");
        nickname = SPUtils.getInstance().getString("nickname");
        copy_url = SPUtils.getInstance().getString("copy_url");
        upper = SPUtils.getInstance().getString("upper");

        // The ad object is created here so that the insufficient-points dialog can always start an
        // ad that reports back to this activity.
        toBidRewardVideoAd = new ToBidRewardVideoAd();
        toBidRewardVideoAd.setCallback(this);

        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_iv);
        // The QR image encodes copy_url with the app icon as its logo.
        iv_qr_code.setImageBitmap(ZxingUtils.createQRImage(this, copy_url + "", logoBitmap));

        //  Get the number of times the user has seen the advertisement
        homeViewModel.GetUserInfo();

        nameTv.setText(nickname + "");
        nameTv_preview.setText(nickname + "");
        initData(imgUrl, content);

        //  Get current display position
        homeViewModel.GetArt_Draw(style_id);
    }

    /**
     * Loads the same image into six views: the three background views get a blur of radius 100,
     * and the other three get the sharp image. Each blurred load uses the view's current drawable
     * as its placeholder, so on a regeneration the old picture stays visible until the new one
     * arrives.
     */
    private void initData(String img, String content) {
        Glide.with(this).load(img).placeholder(imageOne.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imageOne);
        Glide.with(this).load(img).placeholder(imgBgIv_preview.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBgIv_preview);
        Glide.with(this).load(img).placeholder(imgBgIv.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBgIv);
        Glide.with(this).load(img).into(imgIv_preview);
        Glide.with(this).load(img).into(hdIv);
        Glide.with(this).load(img).into(hdIv_Two);
        contentTv.setText(content + "");
    }

    /**
     * Save pictures to gallery
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // Save to / DjgxPic in DCIM directory
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "DjgxPic");
        // If the folder cannot be created, the FileOutputStream below throws
        // FileNotFoundException, which takes the failure path with a toast.
        if (!appDir.exists()) {
            Log.e(TAG, "去创建文件夹");
            appDir.mkdirs();
        }
        // The name is djgx_ plus the current time in milliseconds, for example djgx_1234.jpg, so
        // saves made in different milliseconds do not overwrite each other.
        String fileName = "djgx_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // The stream is closed on the error paths too.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            Log.e(TAG, "开始保存图片");
            // Quality 100 is the highest JPEG setting, and the bitmap is written at its full pixel
            // size.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //通知系统相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "图片保存成功 ", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "保存图片失败:" + e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "保存图片失败:" + e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Convert any view into a picture
     */
    public Bitmap convertViewToBitmap(View view) {
        // The bitmap takes the view's laid-out size, so the view must already be measured; a width
        // or height of 0 makes createBitmap throw IllegalArgumentException. Drawing onto the
        // canvas captures what the view and its children currently show.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.shareLinear, R.id.preservationIv, R.id.downloadLinear, R.id.blackIv, R.id.againIv, R.id.rightIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shareLinear:
                startActivity(new Intent(this, ShareImgActivity.class).putExtra("imgUrl", imgUrl));
                break;
            // The save observer finishes the screen only when the reply code is 200.
            case R.id.preservationIv:
                showProgressDialog();
                homeViewModel.GetArt_Save(imgUrl, content, style_id);
                break;
            case R.id.downloadLinear:
                //  Download pictures
                DownloadDialog downloadDialog = new DownloadDialog(this);
                // down_coin stays null until the position reply has arrived.
                downloadDialog.setCoin(down_coin);
                downloadDialog.setOnClick(new DownloadDialog.DialogOnClick() {
                    // The preview path captures imgRelate_preview locally and saves it without any
                    // request. The HD path saves only after GetArt_Down succeeds.
                    @Override
                    public void dialogClickPreview() {
                        //  Preview image
                        saveImageToGallery(SavePictureActivity.this, convertViewToBitmap(imgRelate_preview));
                    }

                    @Override
                    public void dialogClickHd() {
                        //  HD picture
                        showProgressDialog();
                        homeViewModel.GetArt_Down();
                    }
                });
                downloadDialog.show();
                break;
            case R.id.blackIv:
                // With the toggle on, the screen closes only from the save observer on code 200;
                // with it off, the screen closes without saving.
                if (isCheck) {
                    showProgressDialog();
                    homeViewModel.GetArt_Save(imgUrl, content, style_id);
                } else {
                    finish();
                }
                break;
            // Regeneration uses the AI progress dialog, which only the begin observer dismisses.
            case R.id.againIv:
                showProgressDialogAI();
                homeViewModel.GetArt_Begin(style_id, content);
                break;
            case R.id.rightIv:
                // A missing or literal "null" count is treated as zero. For example, "0" opens the
                // unlock dialog, while "2" flips isCheck and its icon.
                if (left_position == null || left_position.equals("null")) {
                    left_position = "0";
                }
                if (Integer.parseInt(left_position) > 0) {
                    if (isCheck) {
                        isCheck = false;
                        rightIv.setImageResource(R.mipmap.profile_entrance_button_bg_disturb_off);
                    } else {
                        isCheck = true;
                        rightIv.setImageResource(R.mipmap.profile_entrance_button_bg_disturb_on);
                    }
                } else {
                    // upper is the unlock coin cost: the cached SPUtils value at first, then the
                    // user-info reply's value once that arrives.
                    UnlockDialog unlockDialog = new UnlockDialog(this);
                    unlockDialog.setTitle("是否增加展示位");
                    unlockDialog.setText("点击立即增加展示位");
                    unlockDialog.setVisblinear(upper);
                    unlockDialog.setOnClick(new UnlockDialog.DialogOnClick() {
                        @Override
                        public void dialogClick() {
                            showProgressDialog();
                            // On success the unlock observer re-requests the position state, which
                            // then sets the toggle.
                            mineViewModel.GetArt_UnlockPosition();
                        }
                    });
                    unlockDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only ACTION_DOWN of the back key is handled here; every other key goes straight to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like blackIv. With the toggle on, the event is consumed so the screen
        // stays until the save returns code 200; otherwise it goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isCheck) {
                showProgressDialog();
                homeViewModel.GetArt_Save(imgUrl, content, style_id);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Creates each view model once and registers one observer per request type. Each observer
     * ignores an empty reply and reads the code field from the JSON before deserialising the body
     * with Gson.
     */
    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        homeViewModel.getArtBeginDataSource().observe(this, result -> {
            // Codes 2003 and 2004, like any other non-200 code, only toast the server message. On
            // 200 the new src becomes imgUrl and is reloaded into all six image views.
            if (TextUtils.isEmpty(result)) return;
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.optString("code");
                if (code.equals("2002")) {
                    dismissProgressDialogAI();
                    //  Insufficient points
                    showInsufficientPoints();
                } else if (code.equals("2003") || code.equals("2004")) {
                    dismissProgressDialogAI();
                    toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                } else if (!code.equals("200")) {
                    dismissProgressDialogAI();
                    toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                } else {
                    ArtBeginBean responseData = new Gson().fromJson(result, ArtBeginBean.class);
                    if (null != responseData && null != responseData.getData()) {
                        dismissProgressDialogAI();
                        imgUrl = responseData.getData().getSrc() + "";
                        initData(responseData.getData().getSrc() + "", content);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        homeViewModel.getArtSaveDataSource().observe(this, result -> {
            // Dismissing first closes the dialog even when the reply is empty. Only code 200
            // closes the screen, which is what the back and blackIv paths wait for.
            dismissProgressDialog();
            if (TextUtils.isEmpty(result)) return;
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.optString("code").equals("200")) {
                    toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                    return;
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //  Get current display position
        homeViewModel.getArtDrawDataSource().observe(this, result -> {
            dismissProgressDialog();
            if (TextUtils.isEmpty(result)) return;
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.optString("code").equals("200")) {
                    toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                    return;
                }
                //  Deserialization
                ArtDrawBean responseData = new Gson().fromJson(result, ArtDrawBean.class);
                if (null != responseData && null != responseData.getData()) {
                    ArtDrawBean.DataBean dataBean = responseData.getData();
                    //  Number of display bits
                    left_position = dataBean.getLeft_position();
                    //  High definition image price
                    down_coin = dataBean.getDown_coin();
                    // A positive count switches the toggle on automatically, so the screen saves
                    // on leaving unless the user turns it off. A non-numeric count makes parseInt
                    // throw, which is caught below and leaves the toggle as it was.
                    if (left_position == null || left_position.equals("null")) {
                        left_position = "0";
                    }
                    if (Integer.parseInt(left_position) > 0) {
                        isCheck = true;
                        rightIv.setImageResource(R.mipmap.profile_entrance_button_bg_disturb_on);
                    } else {
                        isCheck = false;
                        rightIv.setImageResource(R.mipmap.profile_entrance_button_bg_disturb_off);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //  Unlock position
        mineViewModel.getArtUnlockPositionDataSource().observe(this, result -> {
            dismissProgressDialog();
            if (TextUtils.isEmpty(result)) return;
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.optString("code");
                // 2002 opens the ad offer. Success toasts and reloads the position state rather
                // than setting isCheck here.
                if (code.equals("2002")) {
                    //  Insufficient points
                    showInsufficientPoints();
                    return;
                } else if (!code.equals("200")) {
                    toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                    return;
                }
                //成功
                Toast.makeText(this, "解锁成功", Toast.LENGTH_SHORT).show();
                //   Current display position
                homeViewModel.GetArt_Draw(style_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //  Download high definition pictures
        homeViewModel.getArtDownDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                dismissProgressDialog();
                if (TextUtils.isEmpty(result)) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    // The HD image is saved only after code 200. The saved bitmap is a capture of
                    // hdIv_Two as drawn on screen, at that view's size rather than the source
                    // image's size.
                    if (code.equals("2002")) {
                        //  Insufficient points
                        showInsufficientPoints();
                        return;
                    } else if (!code.equals("200")) {
                        toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        return;
                    }
                    //   保存高清图片到相册
                    saveImageToGallery(SavePictureActivity.this, convertViewToBitmap(hdIv_Two));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //  User information
        homeViewModel.getUserInfoDataSource().observe(this, result -> {
            dismissProgressDialog();
            if (TextUtils.isEmpty(result)) return;
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.optString("code").equals("200")) {
                    toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                    return;
                }
                UserInfoBean responseData = new Gson().fromJson(result, UserInfoBean.class);
                // Each nesting level is checked, so a reply without video or position data keeps
                // the earlier left_times, videoUpper or upper.
                if (responseData != null && responseData.getData() != null && responseData.getData().getData() != null) {
                    if (responseData.getData().getData().getVideo() != null) {
                        //  Number of people who have seen it
                        left_times = responseData.getData().getData().getVideo().getHas();
                        //  Daily ceiling, number of times people can see it
                        videoUpper = responseData.getData().getData().getVideo().getUpper();
                    }
                    if (responseData.getData().getData().getPosition() != null) {
                        //  Coins required to unlock the position
                        upper = responseData.getData().getData().getPosition().getCoin();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //  Coins rewarded for watching an ad
        mineViewModel.getAddCoinByAdDataSource().observe(this, result -> {
            dismissProgressDialog();
            // Gson returns null for an empty reply, which ends here. This observer reads the code
            // as a number rather than through JSONObject.
            AddCoinByAdBean responseData = new Gson().fromJson(result, AddCoinByAdBean.class);
            if (responseData == null) {
                return;
            }
            if (responseData.getCode() != 200) {
                Toast.makeText(this, responseData.getMessage() + "", Toast.LENGTH_SHORT).show();

            } else {
                //  User information
                homeViewModel.GetUserInfo();
                //  Refresh the display position status
                homeViewModel.GetArt_Draw(style_id);

                if (responseData.getData() == null) {
                    return;
                }
                AddCoinByAdBean.DataBean data = responseData.getData();
                //管理看广告次数
                left_times = data.getLeft_times();

                    GetDialog dialog = new GetDialog(SavePictureActivity.this);
                    dialog.setCoin(data.getCoin() + "");
                    dialog.show();

            }

        });
    }

    /**
     * Both counters start at 0, so before the user-info reply arrives the check 0 >= 0 holds and
     * the ad offer shows only the daily-limit toast.
     */
    private int left_times;
    private int videoUpper;

    /**
     * Insufficient points
     */
    private void showInsufficientPoints() {
        InsufficientPointsDialog insufficientPointsDialog = new InsufficientPointsDialog(SavePictureActivity.this);
        insufficientPointsDialog.setOnClick(new InsufficientPointsDialog.DialogOnClick() {
            @Override
            public void dialogClick() {
                //  Determine whether the number of times people have watched has reached the ceiling today
                if (left_times >= videoUpper) {
                    Toast.makeText(SavePictureActivity.this, "今日观看次数已经到达上限", Toast.LENGTH_SHORT).show();
                } else {
                    //  Watch a reward video ad
                    toBidRewardVideoAd.laodAdWithCallback(SavePictureActivity.this);
                }
            }
        });
        insufficientPointsDialog.show();
    }

    /**
     * Set from SPUtils in onContentReady and replaced by the user-info reply.
     */
    private String upper;
    private ToBidRewardVideoAd toBidRewardVideoAd;

    /**
     * Watch ad close
     */
    @Override
    public void onAdClose() {
        // This is the only ad callback that acts. The coin reply then refreshes user info and
        // position state, and shows the reward dialog.
        showProgressDialog();
        mineViewModel.GetAddCoinByAd();
    }

    @Override
    public void onAdPlayEnd() {

    }

    @Override
    public void onAdPlayFailed() {

    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_save_picture;
    }
}
