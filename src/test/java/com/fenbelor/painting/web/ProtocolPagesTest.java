/*
 * Opens the user protocol and privacy policy pages from the login screen and from settings. For
 * each link, the test clicks it and confirms that a WebActivity intent was started. It then builds
 * that activity from the intent and checks its title and the URL its WebView loaded. Finally it
 * fetches that URL over HTTP and confirms that the page's title tag matches.
 */
package com.fenbelor.painting.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ui.activity.WebActivity;
import com.fenbelor.painting.main.ui.activity.LoginPhoneActivity;
import com.fenbelor.painting.mine.activity.SetUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J14: the user protocol and privacy policy pages, from the login screen and from settings. */
public class ProtocolPagesTest extends BackendTest {

    /**
     * The link must start WebActivity, and the page must answer 200 with a title tag equal to the
     * screen title.
     */
    private void assertPage(Activity from, int link, String title, String page) throws Exception {
        from.findViewById(link).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // A new activity is built from the captured intent, because Robolectric records started
        // activities without launching them.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.webTitle)).getText().toString());
        // The shadow WebView records the URL passed to it without loading it, so the page is
        // fetched separately below.
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "page/" + page + ".html", url);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        String html = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<title>" + title + "</title>"));
    }

    @Test
    public void protocolPagesFromLoginAndSettings() throws Exception {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        assertPage(login, R.id.xieyiIv, "用户协议", "user_protocol");
        assertPage(login, R.id.privacyIv, "隐私政策", "privacy_policy");
        // Settings is opened only after logging in; the login screen's links are checked before
        // that.
        logIn("13800000001");
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertPage(settings, R.id.relateXy, "用户协议", "user_protocol");
        assertPage(settings, R.id.relateYs, "隐私政策", "privacy_policy");
    }
}
