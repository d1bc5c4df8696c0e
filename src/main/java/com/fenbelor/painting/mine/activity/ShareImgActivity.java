/*
 * Builds a share card from the image URL in the "imgUrl" extra. The card shows that image blurred
 * as a background and sharp in front, the stored nickname, and a QR code of the stored copy_url
 * with an icon in it. Every listed button first snapshots the imgRelate card into a bitmap. The
 * button's id then decides whether the snapshot is shared through the system sheet, saved to the
 * gallery or discarded as the screen closes.
 */
package com.fenbelor.painting.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.media.UMImage;
import com.fenbelor.painting.R;
import com.fenbelor.painting.common.CommonKt;
import com.fenbelor.painting.common.ui.activity.BaseAcitivity;
import com.fenbelor.painting.home.activity.SavePictureActivity;
import com.fenbelor.painting.main.utils.ZxingUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ShareImgActivity extends BaseAcitivity {

    @BindView(R.id.iv_qr_code)
    AppCompatImageView iv_qr_code;
    @BindView(R.id.imgBgIv)
    AppCompatImageView imgBgIv;
    @BindView(R.id.imgIv)
    AppCompatImageView imgIv;
    @BindView(R.id.imgRelate)
    RelativeLayout imgRelate;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    private UMImage umimage;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        String url = getIntent().getStringExtra("imgUrl");

        // Keeps the current background drawable as a placeholder while loading, then applies a
        // blur of radius 100.
        Glide.with(this).load(url).placeholder(imgBgIv.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBgIv);

        Glide.with(this).load(url).into(imgIv);
        // A missing nickname preference shows as the text "null", because of the "" concatenation.
        nameTv.setText("" + SPUtils.getInstance().getString("nickname"));
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_iv);
        // The decoded icon is handed to ZxingUtils together with the link text, which becomes
        // "null" when unset.
        Bitmap qrBitmap = ZxingUtils.createQRImage(this, "" + SPUtils.getInstance().getString("copy_url"), bitmap);
        iv_qr_code.setImageBitmap(qrBitmap);
    }

    public Bitmap convertViewToBitmap(View view) {
        // Needs a laid-out view; zero width or height makes createBitmap throw. At 4 bytes per
        // pixel, a 1080 by 1920 view takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Renders the view's own drawing into the bitmap rather than capturing the screen.
        view.draw(canvas);
        return bitmap;
    }


    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_share;
    }

    @OnClick({
            R.id.tv_view_more,
            R.id.share_wechat_w,
            R.id.btn_sms,
            R.id.share_friends_w,
            R.id.share_qq_w,
            R.id.share_sina_w,
            R.id.share_exit,
            R.id.share_wechat,
            R.id.share_friends,
            R.id.share_qq,
            R.id.share_sina,
            R.id.btn_img_down
    })
    public void onClick(View v) {
        // Taken on every click, including exit and close buttons.
        Bitmap imgRelateBitmap = convertViewToBitmap(imgRelate);
        if (imgRelateBitmap != null) {
            umimage = new UMImage(this, imgRelateBitmap);
            umimage.setThumb(umimage);
        }

        // Same routing as in ShareActivity. Only these three ids share; btn_img_down saves the
        // card to the gallery; share_exit finishes without animation; everything else closes with
        // the slide animation.
        switch (v.getId()) {
            case R.id.share_friends:
            case R.id.share_wechat:
            case R.id.share_qq:
                CommonKt.shareBySystem(getApplicationContext(), umimage);
                break;
            case R.id.btn_img_down:
                // Saves the snapshot just taken, so it reflects the card as currently drawn.
                SavePictureActivity.saveImageToGallery(this, imgRelateBitmap);
                break;
            case R.id.share_exit:
                finish();
                break;
            default:
                back();
        }
    }

    private void back() {
        finish();
        overridePendingTransition(R.anim.activity_trans_downtoup_show, R.anim.activity_trans_uptodown_hide);
    }
}
