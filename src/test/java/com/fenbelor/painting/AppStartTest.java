/*
 * Runs app startup under Robolectric. It builds the launcher activity, waits for the protocol
 * dialog and taps agree. It then steps the main looper in 100 ms clock slices until an activity
 * start is recorded. Each step is also timed on the real clock, so a main-thread stall fails the
 * test. The two tests check where startup lands with and without the stored login flag.
 */
package com.fenbelor.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.main.SplashActivity;
import com.fenbelor.painting.main.ui.activity.LoginSplashActivity;
import com.fenbelor.painting.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as Android does: App from the manifest, then the launcher SplashActivity. */
public class AppStartTest extends BackendTest {

    private Intent startAndAgree() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // setup() drives the activity through create, start, resume and visible, so the dialog can
        // be shown.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The fragment may appear only after queued work runs, so await keeps idling the looper
        // until the lookup succeeds.
        await(() -> splash.getSupportFragmentManager().findFragmentByTag("UserProtocolDialog") != null);
        Dialog protocol = ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("UserProtocolDialog")).getDialog();
        assertNotNull(protocol);
        assertTrue(protocol.isShowing());
        System.out.println("Screen: SplashActivity with the user-protocol dialog");
        protocol.findViewById(R.id.agreeBtn).performClick();
        // The splash waits three seconds of the clock before the next screen, without stalling the
        // main thread: no step of its looper takes that long.
        Intent next;
        // Fifteen real seconds bound the loop. Each pass advances the clock 100 ms, so a
        // three-second wait needs about 30 passes.
        long end = System.currentTimeMillis() + 15000;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            long step = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Any single idle step that takes over two seconds of real time means something
            // blocked the main thread.
            assertTrue("main thread blocked", System.nanoTime() - step < 2_000_000_000L);
            // The short real sleep gives background threads time to finish before the next step.
            Thread.sleep(20);
        }
        System.out.println("Screen: " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void notLoggedInEndsOnLoginSplash() throws Exception {
        assertEquals(LoginSplashActivity.class.getName(), startAndAgree().getComponent().getClassName());
    }

    @Test
    public void loggedInEndsOnMain() throws Exception {
        // Stored values are cleared before each test, so only this test starts with the flag set.
        SPUtils.getInstance().put("isloign", true);
        assertEquals(MainActivity.class.getName(), startAndAgree().getComponent().getClassName());
    }
}
