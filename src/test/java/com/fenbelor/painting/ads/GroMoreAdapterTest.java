/*
 * Exercises the two interstitial adapter kinds by loading, checking readiness, showing and
 * destroying them in the order the ad SDK would. Each adapter is built from an ADStrategy and a
 * listener. The mediation SDK's static switches (config loaded, click on show, fail next load,
 * preset eCPM, last slot) steer what each load and show does. Every listener callback is recorded
 * as a short string, with the strategy it carried kept in a parallel list, so a test compares a
 * whole event sequence at once. setUp marks the config as loaded, and tearDown resets the switches
 * the tests change, because those switches are static and would otherwise carry into the next
 * test.
 */
package com.fenbelor.painting.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.velrilio.gromore.GroInteractionAd;
import com.velrilio.gromore.GroInterstitialAd;
import com.velrilio.gromore.GroInterstitialFullAd;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.ADStrategy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/** J15: the GroMore interstitial adapters, driven as the ad SDK drives them, against the GroMore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroMoreAdapterTest {

    /**
     * Both constructors share one (ADStrategy, AdListener) shape, so tests can loop over the two
     * kinds. slot() also compares against INTERACTION by reference to choose which last slot to
     * read.
     */
    private static final BiFunction<ADStrategy, GroInterstitialAd.AdListener, GroInterstitialAd> INTERACTION = GroInteractionAd::new;
    private static final BiFunction<ADStrategy, GroInterstitialAd.AdListener, GroInterstitialAd> FULL = GroInterstitialFullAd::new;

    private Activity activity;
    /** What the SDK's listener heard, in order; each entry also checked to carry the strategy of the latest load. */
    private final List<String> events = new ArrayList<>();
    /**
     * Parallel to events: index i holds the strategy passed with event i, which loadShowDestroy
     * checks against the strategy it loaded with.
     */
    private final List<ADStrategy> strategies = new ArrayList<>();

    @Before
    public void setUp() {
        // Resetting first clears config state left by an earlier test. The config is then marked
        // loaded, so loads proceed at once unless a test resets it again.
        GMMediationAdSdk.reset();
        GMMediationAdSdk.setConfigLoaded();
        // With this set, showing an ad also reports a click, which is why every expected sequence
        // has click between start and close.
        GMInterstitialAd.clickOnShow = GMInterstitialFullAd.clickOnShow = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Drains whatever the activity setup queued on the main looper before a test starts.
        idle();
    }

    @After
    public void tearDown() {
        GMMediationAdSdk.reset();
        GMInterstitialAd.clickOnShow = GMInterstitialFullAd.clickOnShow = false;
        GMInterstitialAd.failNextLoad = GMInterstitialFullAd.failNextLoad = false;
        // Restores the default eCPM string. In the bidding test, "12.8" is reported as price 12,
        // so the fraction is dropped.
        GMInterstitialAd.preEcpm = GMInterstitialFullAd.preEcpm = "12.8";
    }

    private static void idle() {
        // Listener callbacks arrive through the main looper, so running it to idle delivers them
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GroInterstitialAd adapter(BiFunction<ADStrategy, GroInterstitialAd.AdListener, GroInterstitialAd> kind) {
        // The constructor gets a throwaway ADStrategy, while each call passes its own. The
        // assertSame check in loadShowDestroy requires every callback to carry the per-call one.
        return kind.apply(new ADStrategy(), new GroInterstitialAd.AdListener() {
            private void on(String e, ADStrategy s) { events.add(e); strategies.add(s); }
            public void onInterstitialAdPreLoadSuccess(ADStrategy s) { on("preload", s); }
            public void adapterDidLoadBiddingPriceSuccess(ADStrategy s, int price) { on("price " + price, s); }
            public void onInterstitialAdLoadSuccess(ADStrategy s) { on("load", s); }
            public void onInterstitialAdStartPlaying(ADStrategy s) { on("start", s); }
            public void onInterstitialAdClick(ADStrategy s) { on("click", s); }
            public void onInterstitialAdClose(ADStrategy s) { on("close", s); }
            public void onInterstitialAdPlayEnd(ADStrategy s) { on("end", s); }
            // Load failures record both the code and the message, so the test can check both. Play
            // failures record only the code.
            public void onInterstitialAdFailToLoad(WMAdapterError e, ADStrategy s) { on("loadFail " + e.getErrorCode() + " " + e.getMessage(), s); }
            public void onInterstitialAdFailToPlaying(WMAdapterError e, ADStrategy s) { on("playFail " + e.getErrorCode(), s); }
        });
    }

    /** The SDK's part: load, check ready, show, destroy; returns what the listener heard. */
    private List<String> loadShowDestroy(GroInterstitialAd ad, ADStrategy strategy) {
        // The two lists are fields shared by every call in a test, so they are cleared for each
        // run.
        events.clear();
        strategies.clear();
        ad.loadAd(activity, "unit-1", "user-1", strategy);
        idle();
        // After GMMediationAdSdk.reset the config is not loaded, so the adapter must hold the
        // load. Nothing is heard and the ad is not ready until setConfigLoaded lets the waiting
        // load run on the next idle.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            assertEquals("no load before the GroMore config arrives", List.of(), events);
            assertFalse(ad.isReady(strategy));
            GMMediationAdSdk.setConfigLoaded();
            idle();
        }
        assertTrue(ad.isReady(strategy));
        ad.showAd(activity, strategy);
        idle();
        // After destroy, the same strategy must no longer report ready.
        ad.destroy();
        assertFalse(ad.isReady(strategy));
        for (ADStrategy s : strategies) assertSame(strategy, s);
        // Returns a copy, so the next call's clear does not empty a result already handed back.
        return new ArrayList<>(events);
    }

    @Test
    public void sdkLoadsShowsAndDestroysBothAdapters() {
        // The interaction adapter has no play-end event; the full adapter reports end just before
        // close.
        List<String> interaction = List.of("preload", "load", "start", "click", "close");
        List<String> full = List.of("preload", "load", "start", "click", "end", "close");
        assertEquals(interaction, loadShowDestroy(adapter(INTERACTION), new ADStrategy()));
        assertEquals(full, loadShowDestroy(adapter(FULL), new ADStrategy()));
        // the GroMore config arrives only later, through registerConfigCallback
        GMMediationAdSdk.reset();
        assertEquals(interaction, loadShowDestroy(adapter(INTERACTION), new ADStrategy()));
        GMMediationAdSdk.reset();
        assertEquals(full, loadShowDestroy(adapter(FULL), new ADStrategy()));
    }

    @Test
    public void biddingPriceComesFromBestEcpmOnlyWhenHbAndBidTypeAreOne() {
        // The two numbers after the options map are the hb flag and the bid type. Both at 1 turns
        // bidding on.
        ADStrategy bid = new ADStrategy(null, 1, 1);
        // the interaction ad reports the price in place of load success; the full ad still reports load when cached
        assertEquals(List.of("preload", "price 12", "start", "click", "close"), loadShowDestroy(adapter(INTERACTION), bid));
        // A bidding load also fills the strategy's hb response with a non-empty token.
        assertFalse(bid.getHbResponse().getToken().isEmpty());
        // With the preset eCPM of 12.8 both kinds report price 12. Only the full kind also reports
        // load.
        assertEquals(Arrays.asList("preload", "price 12", "load", "start", "click", "end", "close"),
                loadShowDestroy(adapter(FULL), new ADStrategy(null, 1, 1)));
        // an unparsable price gives 0
        GMInterstitialAd.preEcpm = "n/a";
        // Index 1 is the event right after preload, which is where the price or load appears.
        assertEquals("price 0", loadShowDestroy(adapter(INTERACTION), new ADStrategy(null, 1, 1)).get(1));
        // hb alone or bid_type alone is no bidding
        assertEquals("load", loadShowDestroy(adapter(INTERACTION), new ADStrategy(null, 1, 0)).get(1));
        assertEquals("load", loadShowDestroy(adapter(FULL), new ADStrategy(null, 0, 1)).get(1));
    }

    @Test
    public void loadAndShowFailuresReachTheListenerAsWMAdapterError() {
        // The same failure script runs for each adapter kind, with a fresh adapter and strategy
        // each time.
        for (BiFunction<ADStrategy, GroInterstitialAd.AdListener, GroInterstitialAd> kind : List.of(INTERACTION, FULL)) {
            events.clear();
            GroInterstitialAd ad = adapter(kind);
            ADStrategy strategy = new ADStrategy();
            ad.showAd(activity, strategy);                      // never loaded
            // Set on both classes because the loop covers both kinds. Only the next load fails:
            // the reload below reports preload and load.
            GMInterstitialAd.failNextLoad = GMInterstitialFullAd.failNextLoad = true;
            ad.loadAd(activity, "unit-1", "user-1", strategy);  // no fill
            idle();
            // A failed load leaves the adapter not ready for that strategy.
            assertFalse(ad.isReady(strategy));
            ad.showAd(activity, strategy);                      // failed load
            ad.loadAd(activity, "unit-1", "user-1", strategy);
            idle();
            // Destroying after a successful load makes the following show fail like an unloaded
            // one.
            ad.destroy();
            ad.showAd(activity, strategy);                      // destroyed
            idle();
            // Expected order: show before any load, the failed load with code 40001, show after
            // the failure, the successful reload, then show after destroy. Every refused show
            // gives the same code, 600200.
            assertEquals(List.of("playFail 600200", "loadFail 40001 no ad fill", "playFail 600200",
                    "preload", "load", "playFail 600200"), events);
        }
    }

    private static Map<String, Object> options(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Expects an even number of arguments, alternating key and value, with each key cast to
        // String.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Loads with these options and returns {width, height, muted 0/1, orientation (full only)}. */
    private List<Integer> slot(BiFunction<ADStrategy, GroInterstitialAd.AdListener, GroInterstitialAd> kind, Object... kv) {
        // Bidding is off (0, 0), so only slot setup matters. The user id user-7 lets the full
        // branch check that it reaches the slot.
        adapter(kind).loadAd(activity, "unit-1", "user-7", new ADStrategy(options(kv), 0, 0));
        idle();
        if (kind == INTERACTION) {
            assertNotNull(GMInterstitialAd.lastSlot);
            return List.of(GMInterstitialAd.lastSlot.getWidth(), GMInterstitialAd.lastSlot.getHeight(),
                    GMInterstitialAd.lastSlot.isMuted() ? 1 : 0);
        }
        // Only the full slot's user id is checked; the interaction branch returns without one.
        assertEquals("user-7", GMInterstitialFullAd.lastSlot.getUserID());
        return List.of(GMInterstitialFullAd.lastSlot.getWidth(), GMInterstitialFullAd.lastSlot.getHeight(),
                GMInterstitialFullAd.lastSlot.isMuted() ? 1 : 0, GMInterstitialFullAd.lastSlot.getOrientation());
    }

    @Test
    public void optionsSizeAndSetUpTheSlotAsTheCodeComputes() {
        for (BiFunction<ADStrategy, GroInterstitialAd.AdListener, GroInterstitialAd> kind : List.of(INTERACTION, FULL)) {
            // ratio scales one side of 300, dividing in integers first: 16:9 -> (300/9)*16 = 528
            assertEquals(List.of(528, 300), slot(kind, "ratio", "16:9").subList(0, 2));
            // The portrait ratio scales the height the same way: 300/9 = 33 in integers, then
            // 33*16 = 528.
            assertEquals(List.of(300, 528), slot(kind, "ratio", "9:16").subList(0, 2));
            // 1:2 gives (300/1)*2 = 600 for the height, with the width left at 300.
            assertEquals(List.of(300, 600), slot(kind, "ratio", "1:2").subList(0, 2));
            // a bad ratio leaves 300x300 and keeps what was read before it
            assertEquals(0, (int) slot(kind, "ratio", "wide", "autoPlayMuted", "0").get(2));
            // A zero in the ratio also falls back to 300x300.
            assertEquals(List.of(300, 300), slot(kind, "ratio", "4:0").subList(0, 2));
            // only the String "0" unmutes
            assertEquals(1, (int) slot(kind).get(2));
            assertEquals(1, (int) slot(kind, "autoPlayMuted", 0).get(2));
        }
        // playDirection as the String "1" gives orientation 2, while the Integer 1 and no option
        // both give orientation 1.
        assertEquals(2, (int) slot(FULL, "playDirection", "1").get(3));
        assertEquals(1, (int) slot(FULL, "playDirection", 1).get(3));
        assertEquals(1, (int) slot(FULL).get(3));
    }
}
