package com.fenbelor.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.main.SplashActivity;
import com.fenbelor.painting.main.ui.activity.LoginSplashActivity;
import com.fenbelor.painting.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: App from the manifest, then the launcher SplashActivity. */
public class AppStartTest extends BackendTest {

    private Intent startAndAgree() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> splash.getSupportFragmentManager().findFragmentByTag("UserProtocolDialog") != null);
        Dialog protocol = ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("UserProtocolDialog")).getDialog();
        assertNotNull(protocol);
        assertTrue(protocol.isShowing());
        System.out.println("Screen: SplashActivity with the user-protocol dialog");
        protocol.findViewById(R.id.agreeBtn).performClick();
        Intent next = awaitStarted(splash);
        System.out.println("Screen: " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void notLoggedInEndsOnLoginSplash() {
        assertEquals(LoginSplashActivity.class.getName(), startAndAgree().getComponent().getClassName());
    }

    @Test
    public void loggedInEndsOnMain() {
        SPUtils.getInstance().put("isloign", true);
        assertEquals(MainActivity.class.getName(), startAndAgree().getComponent().getClassName());
    }
}
