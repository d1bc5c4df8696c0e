/*
 * Opens the result screen the way the create flow would, after storing the user's info in SPUtils
 * and starting a drawing on the backend test server. The tests then keep, redraw, download, share
 * and save the work. The display toggle's state is read from the drawable behind rightIv,
 * downloads are counted as files in the gallery folder, and a save is confirmed by finding its
 * image URL as a thumb in user/arts. Server balances confirm each charge: 10 per redraw, 5 per HD
 * download, 20 per slot unlock.
 */
package com.fenbelor.painting.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.activity.SavePictureActivity;
import com.fenbelor.painting.home.dialog.DownloadDialog;
import com.fenbelor.painting.mine.activity.ShareImgActivity;
import com.fenbelor.painting.mine.dialog.InsufficientPointsDialog;
import com.fenbelor.painting.mine.dialog.UnlockDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

/** J7: the result screen (SavePictureActivity). */
public class SavePictureTest extends CreateFlowBase {
    /**
     * The toggle's two images; toggle() returns one of these ids.
     */
    private static final int ON = R.mipmap.profile_entrance_button_bg_disturb_on;
    private static final int OFF = R.mipmap.profile_entrance_button_bg_disturb_off;
    /**
     * The folder downloads are written to; galleryCount is read before and after each download.
     */
    private static final File GALLERY = new File(Environment.getExternalStorageDirectory(), "DCIM/DjgxPic");

    private String imgUrl;

    /** Opens the screen as CreateImgActivity does after art/begin, with what its user-info reply stored. */
    private SavePictureActivity open(String uid) throws Exception {
        // The user object sits nested under data.data in the reply.
        JSONObject info = post("user/getUserInfo", uid).getJSONObject("data").getJSONObject("data");
        SPUtils.getInstance().put("nickname", info.getString("nickname"));
        SPUtils.getInstance().put("copy_url", info.getString("copy_url"));
        // The drawing is started on the server directly, so the screen gets only the resulting
        // image URL, as it would after art/begin.
        imgUrl = post("art/begin", uid, "style_id", "2", "prompt", "海边的灯塔").getJSONObject("data").getString("src");
        return Robolectric.buildActivity(SavePictureActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SavePictureActivity.class).putExtra("style_id", "2").putExtra("imgUrl", imgUrl).putExtra("content", "海边的灯塔"))
                .setup().get();
    }

    private static int toggle(SavePictureActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.rightIv)).getDrawable()).getCreatedFromResId();
    }

    private static int galleryCount() {
        String[] files = GALLERY.list();
        // A missing folder lists as null and counts as zero files.
        return files == null ? 0 : files.length;
    }

    private boolean saved(String uid, String thumb) throws Exception {
        JSONArray lists = post("user/arts", uid, "page", "1").getJSONObject("data").getJSONArray("lists");
        // Only the first page of works is searched.
        for (int i = 0; i < lists.length(); i++) if (thumb.equals(lists.getJSONObject(i).optString("thumb"))) return true;
        return false;
    }

    @Test
    public void keepRedoDownloadShare() throws Exception {
        String uid = logIn("13800000002");
        SavePictureActivity a = open(uid);   // 90 points, 2 free display slots
        // The toggle turns on once the screen learns the user still has free display slots.
        await(() -> toggle(a) == ON);
        assertEquals("云朵", text(a, R.id.nameTv));
        assertEquals("海边的灯塔", text(a, R.id.contentTv));
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Decoding the QR image must give back the copy_url stored in open.
        assertEquals(SPUtils.getInstance().getString("copy_url"), new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

        click(a, R.id.rightIv);
        assertEquals(OFF, toggle(a));
        click(a, R.id.rightIv);
        assertEquals(ON, toggle(a));

        tap(a.findViewById(R.id.againIv));
        // A redraw costs 10 points, taking 90 to 80.
        await(() -> server.coinOf(uid) == 80);
        tap(a.findViewById(R.id.shareLinear));
        Intent share = awaitStarted(a);
        assertEquals(ShareImgActivity.class.getName(), share.getComponent().getClassName());
        String redone = share.getStringExtra("imgUrl");
        // Sharing passes the redrawn image, not the first one.
        assertNotEquals(imgUrl, redone);
        assertTrue(redone.startsWith(server.baseUrl() + "img/"));

        int files = galleryCount();
        tap(a.findViewById(R.id.downloadLinear));
        DownloadDialog download = awaitDialog(DownloadDialog.class);
        assertEquals("5积分", ((TextView) download.findViewById(R.id.coinTv)).getText().toString());
        // The preview download adds a file without waiting and costs nothing. The HD one below is
        // awaited and takes 5 points, from 80 to 75.
        tap(download.findViewById(R.id.previewTv));
        assertEquals(files + 1, galleryCount());
        tap(a.findViewById(R.id.downloadLinear));
        tap(awaitDialog(DownloadDialog.class).findViewById(R.id.hdTv));
        await(() -> galleryCount() == files + 2);
        assertEquals(75, server.coinOf(uid));
        for (File f : GALLERY.listFiles()) {
            try (InputStream in = new FileInputStream(f)) {
                // Every saved file must be a .jpg that starts with the JPEG marker bytes 0xFF
                // 0xD8.
                assertTrue(f.getName().endsWith(".jpg") && in.read() == 0xFF && in.read() == 0xD8);
            }
        }

        tap(a.findViewById(R.id.preservationIv));
        // Keeping the work closes the screen, and the redrawn image is the one saved.
        await(a::isFinishing);
        assertTrue(saved(uid, redone));
    }

    @Test
    public void backSavesOnlyWithTheToggleOn() throws Exception {
        String uid = logIn("13800000002");   // 2 free display slots
        SavePictureActivity a = open(uid);
        await(() -> toggle(a) == ON);
        // The save starts on Dispatchers.Main.immediate: a reply that beats Retrofit's suspension is
        // delivered inside onKeyDown. Hold the stand-in (its handlers lock its store) so none can yet.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(server)) {
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse("closes only once the save is answered", a.isFinishing());
        }
        // Once the lock is released the save is answered and the screen closes with the work
        // saved.
        await(a::isFinishing);
        assertTrue(saved(uid, imgUrl));

        SavePictureActivity b = open(uid);
        await(() -> toggle(b) == ON);
        // With the toggle turned off, back closes the screen at once and saves nothing.
        click(b, R.id.rightIv);
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(b.isFinishing());
        assertFalse(saved(uid, imgUrl));
    }

    @Test
    public void fullSlotsAndInsufficientPoints() throws Exception {
        String uid = logIn("13800000003");   // 4 works in 4 slots
        SavePictureActivity a = open(uid);
        spendTo(uid, 0);
        // Waiting for this user's name ensures the user info has loaded. The toggle is off because
        // every slot is taken.
        await(() -> text(a, R.id.nameTv).equals("墨客"));
        assertEquals(OFF, toggle(a));

        // Keeping with no free slot is refused with a toast, and the screen stays open.
        tap(a.findViewById(R.id.preservationIv));
        awaitToast("展示位已满，请先解锁展示位");
        assertFalse(a.isFinishing());

        // 2002 from art/unlockPosition, art/down and art/begin
        tap(a.findViewById(R.id.rightIv));
        tap(awaitDialog(UnlockDialog.class).findViewById(R.id.fastTv));
        awaitDialog(InsufficientPointsDialog.class).dismiss();
        tap(a.findViewById(R.id.downloadLinear));
        tap(awaitDialog(DownloadDialog.class).findViewById(R.id.hdTv));
        awaitDialog(InsufficientPointsDialog.class).dismiss();
        tap(a.findViewById(R.id.againIv));
        awaitDialog(InsufficientPointsDialog.class).dismiss();
        // None of the three refusals charged anything.
        assertEquals(0, server.coinOf(uid));

        // with 20 points the slot unlock goes through and the toggle turns on
        post("user/addCoinByAd", uid);
        post("user/addCoinByAd", uid);
        tap(a.findViewById(R.id.rightIv));
        UnlockDialog unlock = awaitDialog(UnlockDialog.class);
        assertEquals("20积分", ((TextView) unlock.findViewById(R.id.coinTv)).getText().toString());
        tap(unlock.findViewById(R.id.fastTv));
        await(() -> toggle(a) == ON);
        // The unlock took all 20 points.
        assertEquals(0, server.coinOf(uid));
    }
}
