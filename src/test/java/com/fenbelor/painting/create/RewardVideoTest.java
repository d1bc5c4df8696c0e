/*
 * Covers the reward-video path opened from the insufficient-points dialog. outOfPoints brings a
 * user down to 5 points and tries a drawing, so that dialog appears. Watching a video then adds 10
 * points, both on screen and on the server. A user who has already had five ad rewards that day is
 * refused by the app before any ad loads.
 */
package com.fenbelor.painting.create;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbelor.painting.R;
import com.fenbelor.painting.home.activity.CreateImgActivity;
import com.fenbelor.painting.mine.dialog.GetDialog;
import com.fenbelor.painting.mine.dialog.InsufficientPointsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J8: a reward video from InsufficientPointsDialog earns points. */
public class RewardVideoTest extends CreateFlowBase {

    private CreateImgActivity outOfPoints(String uid) throws Exception {
        spendTo(uid, 5);
        CreateImgActivity a = Robolectric.buildActivity(CreateImgActivity.class, new Intent()).setup().get();
        await(() -> "5".equals(text(a, R.id.topNumberTv)));
        ((EditText) a.findViewById(R.id.editTv)).setText("海边的灯塔");
        // A 10-point drawing with only 5 points makes the screen open InsufficientPointsDialog.
        tap(a.findViewById(R.id.startLinear));
        return a;
    }

    @Test
    public void watchAVideoForPoints() throws Exception {
        String uid = logIn("13800000002");
        CreateImgActivity a = outOfPoints(uid);
        tap(awaitDialog(InsufficientPointsDialog.class).findViewById(R.id.buttonLinear));
        GetDialog got = awaitDialog(GetDialog.class);
        assertEquals("+10", ((TextView) got.findViewById(R.id.coinTv)).getText().toString());
        // The reward takes the balance from 5 to 15.
        await(() -> "15".equals(text(a, R.id.topNumberTv)));
        assertEquals(15, server.coinOf(uid));
    }

    @Test
    public void dailyVideoLimit() throws Exception {
        String uid = logIn("13800000004");
        // Five ad rewards granted directly on the server use up the day's allowance.
        for (int i = 0; i < 5; i++) post("user/addCoinByAd", uid);
        CreateImgActivity a = outOfPoints(uid);
        tap(awaitDialog(InsufficientPointsDialog.class).findViewById(R.id.buttonLinear));
        // refused on the spot by the app, before any ad loads
        assertEquals("今日观看次数已经到达上限", ShadowToast.getTextOfLatestToast());
        // No points were added, so the balance is still the 5 left by outOfPoints.
        assertEquals(5, server.coinOf(uid));
    }
}
