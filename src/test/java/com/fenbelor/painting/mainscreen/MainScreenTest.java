/*
 * Checks MainActivity's bottom bar and two-page pager, its create tab, its double-back exit and
 * when it asks again for denied permissions. The bar has three tabs but the pager has only two
 * pages: home is page 0 and mine is page 1. The create tab starts CreateImgActivity instead of
 * turning a page. The permission test shows that a plain pause and resume does not ask again, but
 * a full stop and restart does.
 */
package com.fenbelor.painting.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.activity.CreateImgActivity;
import com.fenbelor.painting.home.fragment.HomeFragment;
import com.fenbelor.painting.main.ui.activity.MainActivity;
import com.fenbelor.painting.main.ui.view.NoScrollViewPager;
import com.fenbelor.painting.mine.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


/** J3: the main screen's bottom bar, pager, create tab and double-back exit. */
public class MainScreenTest extends BackendTest {

    @Test
    public void bottomBarPagerCreateAndBack() throws Exception {
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoScrollViewPager pager = main.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        ViewGroup bar = main.findViewById(R.id.bottomNavigationBar);
        // Bar children are home, create and mine, in that order. Mine is bar child 2 but pager
        // item 1.
        TextView home = (TextView) bar.getChildAt(0), create = (TextView) bar.getChildAt(1), mine = (TextView) bar.getChildAt(2);
        assertEquals("我的", mine.getText().toString());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.isSelected());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));

        mine.performClick();
        // Idling runs the page switch and fragment attach that the click posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment));
        assertTrue(mine.isSelected() && !home.isSelected());
        long t = SystemClock.uptimeMillis(); // a swipe does nothing
        // A plain touch-down returns false, which shows the pager takes no touch input. Only the
        // bar can change its page.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 300, 0)));
        home.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());

        create.performClick();
        assertEquals(CreateImgActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        // Opening the create screen leaves the pager on the page it was showing.
        assertEquals(0, pager.getCurrentItem());

        // The first back press only shows the exit hint and keeps the activity open. The second
        // press, straight after, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void deniedPermissionsAreAskedAgainOnlyWhenTheUserComesBack() throws Exception {
        logIn("13800000001");
        // Denying READ_PHONE_STATE makes MainActivity request it during setup.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // Answers every requested permission with PERMISSION_DENIED, in an array matching the
        // request's length.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("拒绝可能会导致部分功能无法正常工作", ShadowToast.getTextOfLatestToast());
        NoScrollViewPager pager = main.findViewById(R.id.view_pager);
        // A denial still leaves both pager pages set up.
        assertEquals(2, pager.getAdapter().getCount());

        // A pause and resume alone must not ask again. The last request is still the same object.
        controller.pause().resume(); // the system's dialog closing
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(asked, shadowOf(main).getLastRequestedPermission());

        // A full stop and restart, as when the user returns from another app, makes a new request.
        controller.pause().stop().restart().start().resume(); // back from another app
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
    }
}
