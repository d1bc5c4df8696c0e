package com.fenbelor.painting.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.activity.ImgDetailsActivity;
import com.fenbelor.painting.home.dialog.SetNameDialog;
import com.fenbelor.painting.main.ui.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** J4: the home feed in MainActivity's pager. */
public class HomeFeedTest extends BackendTest {

    private MainActivity main;

    private View home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getEverydayFragment() != null && main.getEverydayFragment().getView() != null);
        return main.getEverydayFragment().getView();
    }

    private static RecyclerView list(View home) {
        return home.findViewById(R.id.recyclerView);
    }

    private static int count(View home) {
        RecyclerView.Adapter<?> a = list(home).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** Waits until the refresh header and footer are back at rest, as a user would before pulling again. */
    private static void idle(SmartRefreshLayout refresh) {
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Waits for the reply (the fragment then finishes the refresh / load-more) and for the layout to rest. */
    private static void settle(SmartRefreshLayout refresh, RefreshState finished) {
        await(() -> refresh.getState() == finished);
        idle(refresh);
    }

    /** Taps the list item at the position and returns the art_id the details screen is opened with. */
    private String tapItem(View home, int position) {
        RecyclerView rv = list(home);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = awaitStarted(main);
        assertEquals(ImgDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("art_id");
    }

    @Test
    public void firstLaunchNamesThenListsAndOpensDetails() throws Exception {
        String uid = logIn("13900000001");
        SPUtils.getInstance().put("is_new", true);
        View home = home();
        await(() -> ShadowDialog.getLatestDialog() instanceof SetNameDialog);
        SetNameDialog dialog = (SetNameDialog) ShadowDialog.getLatestDialog();
        long settled = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals("nothing loads before a name is set", 0, count(home));

        ((TextView) dialog.findViewById(R.id.editTv)).setText(" 小画家 ");
        dialog.findViewById(R.id.fastTv).performClick();
        awaitToast("设置成功");
        await(() -> count(home) == 10);
        assertFalse(dialog.isShowing());
        assertFalse(SPUtils.getInstance().getBoolean("is_new", true));
        assertEquals("小画家", post("user/getUserInfo", uid).getJSONObject("data").getJSONObject("data").getString("nickname"));

        // Banner: the quality pictures, newest first (seed arts 6, 4, 3, 1), over the blurred background.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.xbander)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        assertEquals("墨客", ((TextView) page.findViewById(R.id.nicknameTv)).getText().toString());
        assertEquals("山水之间的一叶扁舟", ((TextView) page.findViewById(R.id.promptTv)).getText().toString());
        await(() -> ((ImageView) home.findViewById(R.id.image)).getDrawable() != null);

        page.performClick();
        Intent banner = awaitStarted(main);
        assertEquals(ImgDetailsActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("6", banner.getStringExtra("art_id"));
        assertEquals("12", tapItem(home, 0));
    }

    /** Refresh reloads page 1 in place of the list; load-more appends the next page; an empty page changes nothing. */
    @Test
    public void refreshReplacesAndLoadMoreAppends() throws Exception {
        logIn("13800000001");
        View home = home();
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        await(() -> count(home) == 10);

        assertTrue(refresh.autoLoadMore());
        await(() -> count(home) == 12);
        assertEquals("2", tapItem(home, 10));
        assertEquals("1", tapItem(home, 11));
        assertEquals("page 2 leaves the banner", 4, ((ViewPager) ((ViewGroup) home.findViewById(R.id.xbander)).getChildAt(0)).getAdapter().getCount());

        idle(refresh);
        assertTrue(refresh.autoLoadMore()); // page 3 is empty
        settle(refresh, RefreshState.LoadFinish);
        assertEquals(12, count(home));

        // The newest picture goes away on the server; a refresh shows page 1 afresh, not appended.
        assertEquals(200, post("art/delete", server.uidOf("13800000004"), "art_id", "12").getInt("code"));
        idle(refresh);
        assertTrue(refresh.autoRefresh());
        settle(refresh, RefreshState.RefreshFinish);
        assertEquals(10, count(home));
        assertEquals("11", tapItem(home, 0));
        assertTrue(refresh.autoLoadMore()); // paging starts over at page 2: one picture left there
        await(() -> count(home) == 11);
        assertEquals("1", tapItem(home, 10));
    }
}
