/*
 * Checks InvitationActivity against the test backend. The header shows the invited-friend count
 * and the reward, and the list shows friends newest first. The invite button opens ShareActivity.
 * The second test registers extra friends through the server's SMS and login endpoints with the
 * user's invite code, then scrolls the page to the bottom to fetch the second page of friends.
 */
package com.fenbelor.painting.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.mine.activity.InvitationActivity;
import com.fenbelor.painting.mine.activity.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J11: InvitationActivity against the backend stand-in. */
public class InvitationTest extends BackendTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int position) {
        // Robolectric gives the list no real size, so it is measured at 720 px wide with an
        // unspecified height and then laid out. This binds every row, so
        // findViewHolderForAdapterPosition returns a holder for any position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void invitationsShowCountsAndFriendsAndInviteOpensShare() throws Exception {
        logIn("13800000001");
        InvitationActivity a = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Counts are read from the window's decor view because they sit outside the list.
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.m1CountTv));
        assertEquals("100", text(a.getWindow().getDecorView(), R.id.m1RewardTv));
        assertEquals("墨客", text(row(rv, 0), R.id.nameTv)); // newest first
        assertEquals("云朵", text(row(rv, 1), R.id.nameTv));
        assertEquals("+ 50", text(row(rv, 1), R.id.coinTv));
        click(a, R.id.buttonIv);
        // The click starts ShareActivity directly, so the next started Intent can be read without
        // waiting.
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reachingTheBottomAppendsTheNextPage() throws Exception {
        String uid = logIn("13800000001");
        String code = post("pupil/index", uid).getJSONObject("data").getString("invite_code");
        // i runs from 10 to 18, giving numbers 13900000010 to 13900000018. With the 2 friends the
        // user already has, that makes 11.
        for (int i = 10; i < 19; i++) { // 9 more friends: 11 in all, pages of 10
            String phone = "139000000" + i;
            // An SMS request comes first so the server has a code to hand to the login call.
            post("sms/index", null, "phone", phone, "country_code", "86");
            post("user/login", null, "phone", phone, "country_code", "86", "code", server.lastSmsCode(phone), "invite_code", code);
        }
        InvitationActivity a = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("11", text(a.getWindow().getDecorView(), R.id.m1CountTv));
        NestedScrollView sv = a.findViewById(R.id.scrollView);
        // The child's height minus the viewport's height is the largest scroll offset. Scrolling
        // there counts as reaching the bottom.
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight());
        await(() -> rv.getAdapter().getItemCount() == 11); // page 2 appended to page 1
        // The number registered last, ending in 18, heads page 1, and the oldest friend is the
        // single row on page 2.
        assertEquals("用户0018", text(row(rv, 0), R.id.nameTv));
        assertEquals("云朵", text(row(rv, 10), R.id.nameTv));
    }
}
