/*
 * Checks the two share screens under Robolectric: the poster banner and the single-picture card.
 * Both tests log user 1 in first and read the QR code drawn on the screen, which must hold the
 * user's copy_url. Each test then shares through a chooser and checks that the shared image is a
 * render of the visible card. Finally it checks that the download button saves one new file to the
 * gallery and leaves the screen open. The FileProvider static cache is cleared before each test,
 * so content URIs resolve against the current test's directories.
 */
package com.fenbelor.painting.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.mine.activity.ShareActivity;
import com.fenbelor.painting.mine.activity.ShareImgActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelvodex.market.welfare.fragment.HotShareFragment;
import com.stx.xhb.androidx.XBanner;
import com.vellatro.xqnft.invitation.ui.view.BannerIndicator;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** J12 (ShareActivity / HotShareFragment) and J13 (ShareImgActivity) against the backend stand-in. */
public class ShareTest extends BackendTest {

    /**
     * Filled by logInUser1. Its copy_url is compared with the decoded QR text.
     */
    private JSONObject userInfo;

    /** Logs user 1 in and stores what MineFragment stores from user/getUserInfo. */
    private void logInUser1() throws Exception {
        String uid = logIn("13800000001");
        userInfo = post("user/getUserInfo", uid).getJSONObject("data").getJSONObject("data");
        SPUtils.getInstance().put("nickname", userInfo.getString("nickname"));
        SPUtils.getInstance().put("copy_url", userInfo.getString("copy_url"));
    }

    /** FileProvider caches its roots (with the first test's data dir) in a static across tests. */
    @org.junit.Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static map on FileProvider. Clearing it makes the next lookup
        // rebuild its roots for this test.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private static String qr(ImageView view) throws Exception {
        // The view must hold a BitmapDrawable, or the cast throws ClassCastException.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels row by row with stride equal to the width. QRCodeReader.decode
        // throws NotFoundException if no code is found.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** The chooser the app started with the application context: ACTION_SEND of a readable image. */
    private static Bitmap sharedImage() throws Exception {
        // The app starts the chooser from the application context, so it is read from the
        // application's shadow and not the activity's.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no share sheet; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent is wrapped inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fenbelor.painting.fileprovider", stream.getAuthority());
        // The provider path is mapped back to the cache dir by stripping its leading /cache/. For
        // example, /cache/share/a.jpg maps to cacheDir/share/a.jpg.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), stream.getPath().replaceFirst("^/cache/", ""));
        try (InputStream in = new java.io.FileInputStream(file)) {
            Bitmap img = BitmapFactory.decodeStream(in);
            assertNotNull(img);
            return img;
        }
    }

    @Test
    public void posterShareFillsBannerAndSharesCurrentPoster() throws Exception {
        logInUser1();
        Activity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        androidx.fragment.app.FragmentManager fm = ((ShareActivity) a).getSupportFragmentManager();
        // The fragment is attached and inflated after setup, so the test waits for its view to
        // exist.
        await(() -> !fm.getFragments().isEmpty() && fm.getFragments().get(0).getView() != null);
        Fragment f = fm.getFragments().get(0);
        assertTrue(f instanceof HotShareFragment);
        assertTrue(f.isVisible());
        TabLayout tabs = a.findViewById(R.id.tl_type);
        assertEquals(1, tabs.getTabCount());
        assertEquals("热门分享", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());

        XBanner banner = f.requireView().findViewById(R.id.xb_poster);
        ViewPager pager = banner.getViewPager();
        // The banner adapter and the indicator both hold three posters, and the indicator starts
        // on the first.
        assertEquals(3, pager.getAdapter().getCount());
        BannerIndicator dots = f.requireView().findViewById(R.id.ll_poster_indicator);
        assertEquals(3, dots.getChildCount());
        assertEquals(0, dots.currentSelectedPosition());
        // The QR code on page 0 encodes the user's copy_url.
        assertEquals(userInfo.getString("copy_url"), qr(pager.getChildAt(0).findViewById(R.id.iv_qr_code)));
        await(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.iv_poster)).getDrawable() != null);

        pager.setCurrentItem(2, false); // page 0 leaves the pager: its children are no longer in page order
        assertEquals(2, dots.currentSelectedPosition());
        click(a, R.id.share_wechat);
        Bitmap shared = sharedImage();
        android.view.View current = null;
        // After the jump, the current page is the child whose left edge equals the pager's scroll
        // position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) current = pager.getChildAt(i);
        }
        android.view.View poster = current.findViewById(R.id.cl_content);
        // The shared bitmap has the poster content view's size, so the share renders that view.
        assertEquals(poster.getWidth(), shared.getWidth());
        assertEquals(poster.getHeight(), shared.getHeight());
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("每日分享", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertSavedToGallery(a, R.id.btn_img_down);

        // The exit button finishes the activity.
        click(a, R.id.share_exit);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pictureCardShowsPictureNameAndQrAndSharesTheCard() throws Exception {
        logInUser1();
        // The thumb URL of art 1 is passed to the card screen as its imgUrl extra.
        String imgUrl = post("art/detail", null, "art_id", "1").getJSONObject("data").getString("thumb");
        ShareImgActivity a = Robolectric.buildActivity(ShareImgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareImgActivity.class).putExtra("imgUrl", imgUrl)).setup().get();
        assertEquals("画师小林", ((TextView) a.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(userInfo.getString("copy_url"), qr(a.findViewById(R.id.iv_qr_code)));
        ImageView img = a.findViewById(R.id.imgIv);
        // Waits for the picture to load before sharing, so the rendered card includes it.
        await(() -> img.getDrawable() != null);
        click(a, R.id.share_qq);
        Bitmap shared = sharedImage();
        android.view.View card = a.findViewById(R.id.imgRelate);
        // The shared image matches the card layout's size.
        assertEquals(card.getWidth(), shared.getWidth());
        assertEquals(card.getHeight(), shared.getHeight());
        assertSavedToGallery(a, R.id.btn_img_down);
    }

    /** The download button saves a JPEG to DCIM/DjgxPic and the screen stays. */
    private static void assertSavedToGallery(Activity a, int button) {
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/DjgxPic");
        // The folder may not exist before the first save, so zero is counted then.
        int before = dir.exists() ? dir.list().length : 0;
        click(a, button);
        assertEquals("图片保存成功 ", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Exactly one file is added per save.
        assertEquals(before + 1, dir.list().length);
        assertTrue(!a.isFinishing());
    }
}
