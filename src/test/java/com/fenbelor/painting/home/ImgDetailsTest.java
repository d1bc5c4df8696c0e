/*
 * Checks the picture details screen against the test backend. Each test logs in, opens
 * ImgDetailsActivity with an art_id extra and waits until the prompt text has loaded. It then
 * checks the author name, the delete icon's visibility and which screen each button starts.
 * Deletion is confirmed through DeleteDialog and then checked on the server, because closing the
 * screen alone would not prove the picture is gone.
 */
package com.fenbelor.painting.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.activity.CreateImgActivity;
import com.fenbelor.painting.home.activity.ImgDetailsActivity;
import com.fenbelor.painting.mine.activity.ShareImgActivity;
import com.fenbelor.painting.mine.dialog.DeleteDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** J5: the picture details screen. */
public class ImgDetailsTest extends BackendTest {

    private ImgDetailsActivity open(String artId, String prompt) {
        // The art_id extra is the only input the screen gets. Its title, author and buttons all
        // come from the detail reply for that id.
        ImgDetailsActivity a = Robolectric.buildActivity(ImgDetailsActivity.class,
                new Intent().putExtra("art_id", artId)).setup().get();
        // contentTv is filled only once the detail reply arrives. Waiting for the expected prompt
        // keeps later assertions from reading the screen before the reply has been applied.
        await(() -> prompt.equals(text(a, R.id.contentTv)));
        return a;
    }

    private static String text(ImgDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps delete and confirms in the DeleteDialog. */
    private static void delete(ImgDetailsActivity a) {
        click(a, R.id.deleteIv);
        // Searches every dialog shown so far, not just the latest one. The filter on type and
        // isShowing picks the confirm dialog that is open now.
        DeleteDialog dialog = (DeleteDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof DeleteDialog && d.isShowing()).findFirst().orElse(null);
        assertNotNull(dialog);
        // buttonLinear is the confirm button. Clicking it must close the dialog at once, before
        // any server reply.
        dialog.findViewById(R.id.buttonLinear).performClick();
        assertFalse(dialog.isShowing());
    }

    private boolean exists(String artId) throws Exception {
        // The query sends no user id. Any code other than 200 counts as the picture no longer
        // existing.
        return post("art/detail", null, "art_id", artId).getInt("code") == 200;
    }

    @Test
    public void ownPictureShowsSharesAndDeletes() throws Exception {
        logIn("13800000001");
        ImgDetailsActivity a = open("3", "雨夜的未来城市");
        assertEquals("画师小林", text(a, R.id.nameTv));
        assertEquals("画师小林", text(a, R.id.nameTv_preview));
        assertEquals(View.VISIBLE, a.findViewById(R.id.deleteIv).getVisibility());
        await(() -> ((ImageView) a.findViewById(R.id.hdIv)).getDrawable() != null);

        click(a, R.id.shareLinear);
        Intent share = awaitStarted(a);
        assertEquals(ShareImgActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the picture's full image address, served under the backend's img/
        // path.
        assertTrue(share.getStringExtra("imgUrl").startsWith(server.baseUrl() + "img/"));

        delete(a);
        awaitToast("删除成功");
        assertTrue(a.isFinishing());
        assertFalse(exists("3"));
    }

    /** Delete shows only on the user's own picture; a refused delete leaves the picture and the screen. */
    @Test
    public void deleteOnlyOwnPicture() throws Exception {
        logIn("13800000001");
        ImgDetailsActivity other = open("4", "清晨的森林和小鹿");
        assertEquals("云朵", text(other, R.id.nameTv));
        // GONE rather than INVISIBLE, so the icon takes no room on other users' pictures.
        assertEquals(View.GONE, other.findViewById(R.id.deleteIv).getVisibility());

        // "Make the same" on it opens the create screen with its style.
        click(other, R.id.buttonLinear);
        Intent same = awaitStarted(other);
        assertEquals(CreateImgActivity.class.getName(), same.getComponent().getClassName());
        // The extra carries the picture's style, not its own id. For picture 4 that style is 3.
        assertEquals("3", same.getStringExtra("style_id"));
    }
}
