/*
 * Covers the update dialog that the splash screen opens after the protocol dialog is agreed to.
 * The server is set to offer a version, with a flag marking the update as forced or optional. The
 * tests check the dialog's title, its text and its buttons. A forced update has no cancel button;
 * tapping update opens the APK URL while the dialog stays up and nothing else starts. An optional
 * update can be cancelled, after which the splash moves on to the login splash. compareVersion is
 * also tested directly on an activity that was only built.
 */
package com.fenbelor.painting.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.main.SplashActivity;
import com.fenbelor.painting.main.ui.activity.LoginSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1: the update dialog the version check opens, and compareVersion's rules. */
public class UpdateDialogTest extends BackendTest {

    private static Dialog dialog(SplashActivity a, String tag) {
        // Returns null while no fragment has this tag. getDialog is also null before the fragment
        // has created its dialog.
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getDialog();
    }

    /** Starts the splash, agrees to the protocol and waits for the update dialog. */
    private Dialog splashToUpdateDialog(SplashActivity splash, String version) {
        // The protocol dialog comes first, and the version check's dialog is awaited only after
        // agreeing.
        await(() -> dialog(splash, "UserProtocolDialog") != null);
        dialog(splash, "UserProtocolDialog").findViewById(R.id.agreeBtn).performClick();
        await(() -> dialog(splash, "AppUpdater") != null && dialog(splash, "AppUpdater").isShowing());
        Dialog d = dialog(splash, "AppUpdater");
        // Both the title and the content text include the offered version.
        assertEquals(version + "版本更新", ((TextView) d.findViewById(R.id.updateTitle)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.updateContent)).getText().toString().contains("发现新版本 " + version));
        return d;
    }

    @Test
    public void forcedUpdateHasNoCancelAndStays() {
        // The true flag marks the offered version as forced.
        server.setOfferedVersion("1.1.0", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d = splashToUpdateDialog(splash, "1.1.0");
        assertEquals(View.GONE, d.findViewById(R.id.cancelBtn).getVisibility());
        d.findViewById(R.id.updateBtn).performClick();
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is the server base URL plus download/painting-<version>.apk.
        assertEquals(server.baseUrl() + "download/painting-1.1.0.apk", download.getDataString());
        // Idling lets any posted dismiss or navigation run before the test checks that neither
        // happened.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("a forced update stays on screen", d.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateCancelGoesOn() {
        // 1.0.10 counts as newer only because parts are compared as numbers, so this also tests
        // compareVersion.
        server.setOfferedVersion("1.0.10", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d = splashToUpdateDialog(splash, "1.0.10");
        View cancel = d.findViewById(R.id.cancelBtn);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertEquals(LoginSplashActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void compareVersionRules() {
        // Without setup, the activity is built but its lifecycle does not run. No dialog appears,
        // and compareVersion is called directly.
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).get();
        assertEquals(0, s.compareVersion("1.0.1", "1.0.1"));
        assertEquals(1, s.compareVersion("1.0.10", "1.0.9"));   // parts compare as numbers
        // The second parts compare as 2 against 10, so 1.2 is older.
        assertEquals(-1, s.compareVersion("1.2", "1.10"));
        assertEquals(1, s.compareVersion("2.0", "1.9.9"));
        assertEquals(0, s.compareVersion("1.0", "1.0.0"));      // trailing zeros ignored
        assertEquals(1, s.compareVersion("1.0.1", "1.0"));
        // The extra part 1 beyond 1.0.0 makes the right side newer.
        assertEquals(-1, s.compareVersion("1.0", "1.0.0.1"));
        // A non-numeric part is parsed as a number and fails with NumberFormatException.
        assertThrows(NumberFormatException.class, () -> s.compareVersion("1.0.a", "1.0.1"));
    }
}
