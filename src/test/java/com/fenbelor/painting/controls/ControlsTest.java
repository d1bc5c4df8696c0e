/*
 * Builds the app's custom views directly on a Robolectric activity and checks what they show or
 * report. The checks cover the banner indicator's dot drawables, which share buttons are visible
 * and reach the click listener, which letter the index bar reports as a touch moves and ends, and
 * that the position dialog runs its callback and closes. Listener output goes into one list,
 * heard, so a test asserts a whole sequence at once. Each dot's state is read back from the
 * resource id its drawable was created from.
 */
package com.fenbelor.painting.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenbelor.painting.R;
import com.fenbelor.painting.main.utils.country.MyIndexView;
import com.fenbelor.painting.mine.dialog.NotPositionDialog;
import com.fenbelor.painting.mine.view.ShareView;
import com.vellatro.xqnft.invitation.ui.view.BannerIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J16: the app's own controls, as a screen would use them. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    private Activity activity;
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private BannerIndicator indicator() {
        // The indicator takes its dot drawables from these two attributes. Without them it uses
        // its own defaults, as the end of bannerIndicatorCountsAndSelects shows.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.indicatorNormal, "@drawable/check_false")
                .addAttribute(R.attr.indicatorSelected, "@drawable/check_true").build();
        return new BannerIndicator(activity, attrs);
    }

    /** The drawable resource each dot shows: 'o' normal, '*' selected, '?' other. */
    private static String dots(BannerIndicator b, int normal, int selected) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < b.getChildCount(); i++) {
            // Robolectric's shadow drawable remembers which resource id created it, which is how
            // each dot's state is read.
            int res = shadowOf(((ImageView) b.getChildAt(i)).getDrawable()).getCreatedFromResId();
            s.append(res == normal ? 'o' : res == selected ? '*' : '?');
        }
        return s.toString();
    }

    private ShareView shareView(AttributeSet attrs) {
        ShareView v = new ShareView(activity, attrs);
        // Records the resource entry name of the clicked view's id, so assertions compare names
        // such as share_wechat rather than raw ints.
        v.setOnShareClickListener(view -> heard.add(activity.getResources().getResourceEntryName(view.getId())));
        return v;
    }

    private MyIndexView indexView() {
        MyIndexView v = new MyIndexView(activity);
        v.setLetters("ABCDEFGHIJ".toCharArray());
        // The 100px height split over ten letters gives 10px bands: y 25 falls in band 2, letter
        // C, and y 55 in band 5, letter F.
        v.layout(0, 0, 20, 100);  // ten bands of 10px
        // The letter is followed by + while the finger is down and - once it is released.
        v.setOnTouchLetterChangeListenner((touching, letter) -> heard.add(letter + (touching ? "+" : "-")));
        return v;
    }

    private static void touch(View v, int action, float y) {
        // x is fixed at 5, inside the 20px width, so only y decides the band.
        MotionEvent e = MotionEvent.obtain(0, 0, action, 5, y, 0);
        v.dispatchTouchEvent(e);
        // Returns the obtained event to the platform's pool once it has been dispatched.
        e.recycle();
    }

    @Test
    public void controlsAnswerTheUser() {
        BannerIndicator banner = indicator();
        banner.setIndicatorCount(4, 4);
        // Four dots with index 2 selected should leave only the third dot in the selected
        // drawable.
        banner.select(2);
        assertEquals("oo*o", dots(banner, R.drawable.check_false, R.drawable.check_true));

        ShareView share = shareView(null);
        share.findViewById(R.id.share_wechat).performClick();
        share.findViewById(R.id.share_exit).performClick();
        MyIndexView index = indexView();
        touch(index, MotionEvent.ACTION_DOWN, 25);
        touch(index, MotionEvent.ACTION_UP, 25);
        // The touch at y 25 lands in band 2, so C is heard with + on down and - on up.
        assertEquals(List.of("share_wechat", "share_exit", "C+", "C-"), heard);

        NotPositionDialog dialog = new NotPositionDialog(activity);
        boolean[] called = new boolean[1];
        dialog.setOnClick(() -> called[0] = true);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));  // past any earlier tap's fast-click window
        dialog.findViewById(R.id.fastTv).performClick();
        assertTrue(called[0]);
        // Tapping fastTv both runs the callback and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerIndicatorCountsAndSelects() {
        BannerIndicator b = indicator();
        // A count of zero adds no dots at all.
        b.setIndicatorCount(0, 4);
        assertEquals(0, b.getChildCount());
        b.setIndicatorCount(3, 4);
        // Setting a new count selects the first dot.
        assertEquals("*oo", dots(b, R.drawable.check_false, R.drawable.check_true));
        b.select(1);
        b.select(3);   // out of range: ignored
        // A negative index is ignored too, so position 1 stays selected.
        b.select(-1);
        assertEquals("o*o", dots(b, R.drawable.check_false, R.drawable.check_true));
        assertEquals(1, b.currentSelectedPosition());
        // without the attributes the default dots are used
        BannerIndicator plain = new BannerIndicator(activity);
        plain.setIndicatorCount(2, 4);
        assertEquals("*o", dots(plain, R.drawable.shape_share_hot_banner_indicator_normal,
                R.drawable.shape_share_hot_banner_indicator_selected));
    }

    @Test
    public void shareViewAttributesShowAndHideButtons() {
        int[] ids = {R.id.share_friends, R.id.share_friends_w, R.id.btn_img_down, R.id.tv_view_more, R.id.share_qq,
                R.id.share_qq_w, R.id.share_sina, R.id.share_sina_w, R.id.btn_sms, R.id.share_wechat, R.id.share_wechat_w};
        int[] attrs = {R.attr.showFriends, R.attr.showFriendsW, R.attr.showImgDown, R.attr.showMore,
                R.attr.showQq, R.attr.showQqW, R.attr.showSina, R.attr.showSinaW, R.attr.showSms,
                R.attr.showWechat, R.attr.showWechatW};
        // The visibility each button has when no attribute overrides it, in the same order as ids
        // and attrs.
        boolean[] defaults = {true, false, true, false, true, false, true, false, true, true, false};
        // The pass with flip -1 adds no override and checks the defaults. Each later pass sets
        // exactly one attribute to the opposite of its default.
        for (int flip = -1; flip < ids.length; flip++) {
            org.robolectric.android.AttributeSetBuilder b = Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.shareHint, "扫码加入");
            if (flip >= 0) b.addAttribute(attrs[flip], String.valueOf(!defaults[flip]));
            ShareView v = shareView(b.build());
            for (int i = 0; i < ids.length; i++) {
                // XOR flips the expected visibility only for the button whose attribute was
                // overridden on this pass.
                boolean shown = defaults[i] ^ (i == flip);
                assertEquals("flip " + flip + " view " + i, shown, v.findViewById(ids[i]).getVisibility() == View.VISIBLE);
            }
            // The shareHint attribute text must reach share_hint on every pass, whatever else was
            // overridden.
            assertEquals("扫码加入", ((android.widget.TextView) v.findViewById(R.id.share_hint)).getText().toString());
        }
        // every button but the hint reaches the listener
        heard.clear();
        ShareView v = shareView(null);
        for (int id : ids) v.findViewById(id).performClick();
        v.findViewById(R.id.share_hint).performClick();
        // Eleven clicks are heard for the eleven buttons, hidden ones included, and none for the
        // hint.
        assertEquals(ids.length, heard.size());
        // an app that is not installed: its "_w" button shows and the normal one stops taking taps
        v.setVisibile("QQ");
        assertTrue(v.findViewById(R.id.share_qq_w).getVisibility() == View.VISIBLE);
        assertFalse(v.findViewById(R.id.share_qq).isClickable());
    }

    @Test
    public void indexViewReportsBandChangesAndClampsOnRelease() {
        MyIndexView v = indexView();
        touch(v, MotionEvent.ACTION_DOWN, 25);
        touch(v, MotionEvent.ACTION_MOVE, 28);   // same band: nothing
        touch(v, MotionEvent.ACTION_MOVE, 55);
        touch(v, MotionEvent.ACTION_MOVE, 250);  // below the bar while moving: ignored
        touch(v, MotionEvent.ACTION_UP, 250);    // released below: last letter
        touch(v, MotionEvent.ACTION_DOWN, 5);
        touch(v, MotionEvent.ACTION_UP, -20);    // released above: first letter
        // Only band changes and releases are heard. The touch goes to C at 25 and F at 55, a
        // release below clamps to J, then A at 5, and a release above clamps to A.
        assertEquals(List.of("C+", "F+", "J-", "A+", "A-"), heard);
    }
}
