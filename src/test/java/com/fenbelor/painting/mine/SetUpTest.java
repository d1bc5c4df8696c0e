/*
 * Drives the settings screen end to end under Robolectric. It copies the user-info reply into
 * shared preferences, then checks the masked phone and the name, renames the user through a
 * dialog, uploads a generated JPEG as the new avatar, opens the two web pages and signs out. After
 * each step it checks both the screen and a fresh user-info reply, so each change is confirmed on
 * the server as well. To learn which URL the avatar view shows, it reads the Glide request stored
 * in the view's tag.
 */
package com.fenbelor.painting.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.activity.WebActivity;
import com.fenbelor.painting.main.ui.activity.LoginPhoneActivity;
import com.fenbelor.painting.mine.activity.SetUpActivity;
import com.fenbelor.painting.mine.dialog.PictureSelectorDialog;

import com.bumptech.glide.request.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** J10: SetUpActivity against the backend stand-in. */
public class SetUpTest extends BackendTest {

    /**
     * Unwraps the nested data.data object of the user-info reply. It is called again after each
     * change to read the stored values back.
     */
    private JSONObject userInfo(String uid) throws Exception {
        return post("user/getUserInfo", uid).getJSONObject("data").getJSONObject("data");
    }

    /** The Glide request that fills the image view (Glide keeps it in the view's tag). */
    private static Request shownRequest(ImageView v) {
        // Glide view targets keep their current Request under this tag id. The result is null
        // until a load into the view has started, and a later load replaces it.
        return (Request) v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    }

    /** The picture the image view shows: the model of its completed Glide request. */
    private static Object shownModel(ImageView v) throws Exception {
        // Waits for completion first, because a new load swaps the tagged request and an
        // unfinished one may not yet match what is drawn.
        await(() -> shownRequest(v) != null && shownRequest(v).isComplete());
        // The model is read by reflection from the request class's declared field named model. If
        // that class has no such field, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field model = shownRequest(v).getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(shownRequest(v));
    }

    private static void tap(android.view.View v) {
        // Advancing the main looper 600 ms before the click lets delayed posted work run first.
        // The idle after the click runs what the click posted, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsShowUserChangeNameAndAvatarOpenPagesAndSignOut() throws Exception {
        String uid = logIn("13800000001");
        JSONObject info = userInfo(uid); // what MineFragment stores from user/getUserInfo
        SPUtils.getInstance().put("nickname", info.getString("nickname"));
        SPUtils.getInstance().put("avatar", info.getString("avatar"));
        SPUtils.getInstance().put("contact", info.getString("contact"));
        SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // The phone is shown with its middle four digits masked: 13800000001 becomes 138****0001.
        assertEquals("138****0001", ((TextView) a.findViewById(R.id.phoneTv)).getText().toString());
        TextView name = a.findViewById(R.id.nameTv);
        assertEquals("画师小林", name.getText().toString());
        ImageView head = a.findViewById(R.id.headIv);
        await(() -> head.getDrawable() != null);
        // The shown model equals the stored avatar string, so the screen loads the preference
        // value unchanged.
        assertEquals(info.getString("avatar"), shownModel(head));

        // nickname
        tap(a.findViewById(R.id.relate1));
        // getLatestDialog returns the dialog shown most recently, which here is the one the name
        // row opened.
        Dialog setName = ShadowDialog.getLatestDialog();
        ((EditText) setName.findViewById(R.id.editTv)).setText("新名字");
        tap(setName.findViewById(R.id.fastTv));
        awaitToast("更新成功");
        assertEquals("新名字", name.getText().toString());
        assertEquals("新名字", userInfo(uid).getString("nickname"));

        // avatar: pick a JPEG from the gallery, upload it, then user/avatar
        File jpeg = File.createTempFile("avatar", ".jpg");
        // A blank 48 by 32 RGB image written as JPEG gives the picker a real file to decode and
        // upload.
        ImageIO.write(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        tap(a.findViewById(R.id.headRelate));
        PictureSelectorDialog picker = (PictureSelectorDialog) a.getSupportFragmentManager().findFragmentByTag("PictureSelectorDialog");
        assertNotNull(picker);
        picker.requireView().findViewById(R.id.pickBtn).performClick();
        // The pick button starts an activity for result, and the result is later fed back through
        // receiveResult with the same intent.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Clearing toasts here stops the earlier rename success toast from satisfying the next
        // awaitToast.
        ShadowToast.reset();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        awaitToast("更新成功");
        String avatar = userInfo(uid).getString("avatar");
        // The stored avatar must end in /upload/u<uid>_<digits>.jpg. For uid 5, a value ending in
        // /upload/u5_123.jpg matches.
        assertTrue(avatar, avatar.matches(".*/upload/u" + uid + "_\\d+\\.jpg"));
        // Once the upload succeeds, the picker dialog is dismissed or on its way out.
        assertTrue(picker.isRemoving() || !picker.isAdded());
        // Waits for the new request to finish, because shownRequest now returns the load started
        // for the new avatar.
        await(() -> shownRequest(head).isComplete() && head.getDrawable() != null);
        assertEquals(avatar, shownModel(head)); // the new picture shows

        // protocol and privacy
        tap(a.findViewById(R.id.relateXy));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web pages are built from the server base URL plus a page path, passed in the
        // EXTRA_URL extra.
        assertEquals(server.baseUrl() + "page/user_protocol.html", web.getStringExtra(WebActivity.EXTRA_URL));
        tap(a.findViewById(R.id.relateYs));
        assertEquals(server.baseUrl() + "page/privacy_policy.html", shadowOf(a).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));

        // sign out
        tap(a.findViewById(R.id.signOutTv));
        Dialog signOut = ShadowDialog.getLatestDialog();
        // Tapping the dialog's button row confirms sign-out.
        tap(signOut.findViewById(R.id.buttonLinear));
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Sign-out opens the phone login screen and finishes settings.
        assertTrue(a.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }
}
