/*
 * Checks the Mine tab inside MainActivity against the test backend. openMine starts the activity,
 * taps the mine tab and stores the controller, activity and fragment in fields. The text, list and
 * item helpers read from that fragment, so every test calls openMine first. The tests cover the
 * header figures and the works list, where the works are followed by free create slots and one
 * unlock item. They also cover the daily sign-in reward, unlocking slots with points or hitting
 * the insufficient-points dialog, and paging of works. Load-more is called directly on the refresh
 * layout's listener.
 */
package com.fenbelor.painting.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.activity.CreateImgActivity;
import com.fenbelor.painting.home.activity.ImgDetailsActivity;
import com.fenbelor.painting.main.ui.activity.MainActivity;
import com.fenbelor.painting.mine.activity.InvitationActivity;
import com.fenbelor.painting.mine.activity.SetUpActivity;
import com.fenbelor.painting.mine.adapter.MineListAdapter;
import com.fenbelor.painting.mine.dialog.GetDialog;
import com.fenbelor.painting.mine.dialog.InsufficientPointsDialog;
import com.fenbelor.painting.mine.dialog.UnlockDialog;
import com.fenbelor.painting.mine.fragment.MineFragment;
import com.fenbelor.painting.mine.model.MineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.backend.BackendServer;

/** J9: the Mine page (MineFragment in MainActivity) against the backend stand-in. */
public class MineTest extends BackendTest {

    /**
     * Kept so a test can move the same activity through pause and resume after openMine.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity main;

    private MineFragment mine;

    /** Starts MainActivity, taps the "mine" tab and waits until user/getUserInfo filled the name. */
    protected View openMine(String name) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        await(() -> main.getMineFragment() != null);
        ViewGroup bar = main.findViewById(R.id.bottomNavigationBar);
        // Child 2 is the mine tab. Children 0 and 1 are home and create.
        bar.getChildAt(2).performClick(); // home, create, mine
        mine = main.getMineFragment();
        // The name is set only after user/getUserInfo replies, so matching it means the page has
        // loaded its user.
        await(() -> mine.getView() != null && name.equals(text(R.id.nameTv)));
        return mine.requireView();
    }

    protected String text(int id) {
        return ((TextView) mine.requireView().findViewById(id)).getText().toString();
    }

    /** Taps a view after the double-tap guard (ClickUtil, 500 ms) has passed. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The extra idle after the click runs any work the click posted, such as showing a dialog.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the refresh layout does once the user pulled up at the bottom: calls the page's load-more listener. */
    protected static void loadMore(SmartRefreshLayout refresh) throws Exception {
        // Reads SmartRefreshLayout's private mLoadMoreListener and calls it directly. This skips
        // the pull gesture and the layout's own refresh states. It depends on the library keeping
        // that field name.
        java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the page for two seconds, until its first user-info/arts loads have all been answered. */
    protected static void awaitFirstLoads() {
        // Measured on the wall clock, not looper time, so replies from the backend have real time
        // to arrive.
        long settled = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > settled);
    }

    protected RecyclerView list() {
        return mine.requireView().findViewById(R.id.recyclerView);
    }

    protected View item(int position) {
        RecyclerView rv = list();
        // Same measuring as for a list with no real size: 720 px wide with an unspecified height,
        // so every position has a bound holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, h);
        return h.itemView;
    }

    @Test
    public void minePageShowsUserAndWorksAndOpensWhatItShows() throws Exception {
        String uid = logIn("13800000001");
        View page = openMine("画师小林");
        assertEquals("ID：100001", text(R.id.idTv));
        assertEquals(String.valueOf(server.coinOf(uid)), text(R.id.integralTv));
        assertEquals("+5积分", text(R.id.signTv));
        assertEquals("+10积分", text(R.id.videoTv));
        assertEquals("+50积分", text(R.id.invitationTv));
        assertEquals("10积分", text(R.id.addCoinTv));
        // The counter means 3 works out of 4 display slots.
        await(() -> "（3/4）".equals(text(R.id.numberTv)));
        // 3 works, 1 free slot (create), 1 unlock-slot item
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.relateNodata).getVisibility());

        tap(item(0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ImgDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("art_id")); // newest first
        tap(item(3));
        assertEquals(CreateImgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("20 分", ((TextView) item(4).findViewById(R.id.unlockTv)).getText().toString());
        tap(item(4));
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        assertEquals("是否增加展示位", ((TextView) unlock.findViewById(R.id.titleTv)).getText().toString());
        unlock.dismiss();

        tap(page.findViewById(R.id.settingIv));
        assertEquals(SetUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(page.findViewById(R.id.invitationRelate));
        assertEquals(InvitationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInAddsTheRewardOnceADay() throws Exception {
        String uid = logIn("13800000001");
        View page = openMine("画师小林");
        int before = server.coinOf(uid);
        java.lang.reflect.Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        // Holding the backend store's monitor keeps the real sign-in reply back. Meanwhile an
        // empty value is pushed into the view model's LiveData on the main thread, so the
        // empty-reply path runs first and the real reply still arrives afterwards.
        synchronized (store.get(server)) { // the stand-in's reply waits: an empty one comes first
            tap(page.findViewById(R.id.signRelate));
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            new ViewModelProvider(mine).get(MineViewModel.class).getIndexDataSource().setValue("");
            assertFalse("an empty reply closes the progress dialog", progress.isShowing());
        }
        await(() -> ShadowDialog.getLatestDialog() instanceof GetDialog);
        Dialog got = ShadowDialog.getLatestDialog();
        assertEquals("+5", ((TextView) got.findViewById(R.id.coinTv)).getText().toString());
        // The server adds exactly the +5 that the header advertised for signing in.
        assertEquals(before + 5, server.coinOf(uid));
        await(() -> "已签到".equals(text(R.id.signTv)) && String.valueOf(before + 5).equals(text(R.id.integralTv)));
        got.dismiss();
        // A second sign-in the same day shows a toast and leaves the coins unchanged.
        tap(page.findViewById(R.id.signRelate)); // refused on the page
        awaitToast("今日已签到");
        assertEquals(before + 5, server.coinOf(uid));
    }

    @Test
    public void slotUnlockSpendsPointsOrOffersVideoOn2002() throws Exception {
        // This user starts with 100 points. One unlock costs 20, leaving 80 and raising the slots
        // from 4 to 5.
        String uid = logIn("13800000004"); // 100 points
        View page = openMine("阿星");
        tap(page.findViewById(R.id.addIndex));
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof UnlockDialog);
        assertEquals("20积分", ((TextView) unlock.findViewById(R.id.coinTv)).getText().toString());
        tap(unlock.findViewById(R.id.fastTv));
        awaitToast("解锁成功");
        assertEquals(80, server.coinOf(uid));
        await(() -> "（3/5）".equals(text(R.id.numberTv)) && "80".equals(text(R.id.integralTv)));

        // Four more unlocks are made straight on the server: 4 × 20 spends the remaining 80, and
        // the page is not told about them.
        for (int i = 0; i < 4; i++) post("art/unlockPosition", uid); // spends the rest: 0 points
        assertEquals(0, server.coinOf(uid));
        tap(page.findViewById(R.id.addIndex));
        // With 0 points the confirm click opens InsufficientPointsDialog, and nothing is charged.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.fastTv));
        await(() -> ShadowDialog.getLatestDialog() instanceof InsufficientPointsDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, server.coinOf(uid));
    }

    @Test
    public void worksPageOnLoadMoreAndNewUserSeesCreate() throws Exception {
        String uid = logIn("13800000001");
        // 4 + 6 = 10 slots, giving 3 works + 7 free slots + 1 unlock item = 11 items. Page 1 holds
        // 10 items, so the unlock item arrives with page 2.
        for (int i = 0; i < 6; i++) post("art/unlockPosition", uid); // 10 slots: 3 works + 7 free + unlock = 11 items
        View page = openMine("画师小林");
        await(() -> "（3/10）".equals(text(R.id.numberTv)) && list().getAdapter().getItemCount() == 10);
        // Lets the first page's replies finish before load-more, so a late page-1 reply cannot
        // overwrite page 2.
        awaitFirstLoads();
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        loadMore(refresh);
        await(() -> list().getAdapter().getItemCount() >= 11);
        assertEquals(11, list().getAdapter().getItemCount());
        // Position 10 shows the unlock part of the row layout, and position 0 shows a work.
        assertEquals(View.VISIBLE, item(10).findViewById(R.id.relatUnlock).getVisibility());
        assertEquals(View.VISIBLE, item(0).findViewById(R.id.relate).getVisibility());
        loadMore(refresh); // page 3 is empty: the list stays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(11, list().getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.relateNodata).getVisibility());
        // shown again (home tab, then mine), the list starts again from page 1
        ViewGroup bar = main.findViewById(R.id.bottomNavigationBar);
        // Leaving the tab and coming back resets paging, so only page 1's 10 items show.
        bar.getChildAt(0).performClick();
        bar.getChildAt(2).performClick();
        await(() -> list().getAdapter().getItemCount() == 10);
        // so does the reload after a slot is unlocked with page 2 shown: 11 slots, 12 items
        loadMore(refresh);
        await(() -> list().getAdapter().getItemCount() == 11);
        tap(page.findViewById(R.id.addIndex));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.fastTv));
        awaitToast("解锁成功");
        // After the unlock there are 11 slots: 3 + 8 + 1 = 12 items. The reload starts again from
        // page 1, showing 10.
        await(() -> "（3/11）".equals(text(R.id.numberTv)) && list().getAdapter().getItemCount() == 10);
        MineListAdapter adapter = (MineListAdapter) list().getAdapter();
        adapter.setData(adapter.getmList()); // the list it holds, given again, keeps its items
        assertEquals(10, adapter.getItemCount());

        // Logging in as another number and calling openMine again replaces the stored controller,
        // activity and fragment.
        logIn("13800000099"); // a new user has no works
        page = openMine("用户0099");
        View noData = page.findViewById(R.id.relateNodata);
        await(() -> noData.getVisibility() == View.VISIBLE);
        // A user with no works gets an empty list and the no-data view, even though they have free
        // slots.
        assertEquals(0, list().getAdapter().getItemCount());
        awaitFirstLoads();
        loadMore(page.findViewById(R.id.refreshLayout)); // pulls an empty page 2
        tap(noData);
        assertEquals(CreateImgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        String uid99 = server.uidOf("13800000099"); // creates and keeps a picture, then comes back
        // art/begin returns the picture's src, and art/save keeps it under that thumb.
        post("art/save", uid99, "thumb", post("art/begin", uid99, "prompt", "海边的灯塔").getJSONObject("data").getString("src"));
        // Resuming reloads the page: 1 work + 3 free slots + 1 unlock item = 5 items.
        controller.pause().resume();
        await(() -> noData.getVisibility() == View.GONE && list().getAdapter().getItemCount() == 5);
    }
}
