/*
 * Builds three equal-width text tabs in code and remembers one highlighted position in selected.
 * Clicks go through the listener set in addTab: home and mine call selectTab and then the
 * listener, while the create tab only reports its position. initView can run again at any time; it
 * recreates the views and replays the stored selection, because the new TextViews start in the
 * normal colour.
 */
package com.fenbelor.painting.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab bar of the main screen, built in code. Tab positions: 0 = home, 1 = mine,
 * 2 = create (shown in the middle; it opens a screen, so it never becomes the selected tab).
 */
public class MainBottomBar extends LinearLayout {

    public static final int TAB_HOME = 0;
    public static final int TAB_MINE = 1;
    public static final int TAB_CREATE = 2;

    private static final int COLOR_SELECTED = Color.parseColor("#FFE033");
    private static final int COLOR_NORMAL = Color.parseColor("#8A8FA8");

    /**
     * Indexed by tab constant, not by view order: the create tab sits in the middle of the bar but
     * at index 2.
     */
    private final TextView[] tabs = new TextView[3];
    /**
     * -1 means nothing has been selected yet, so initView leaves every tab in the normal colour.
     */
    private int selected = -1;
    private OnTabSelectedListener listener;

    public MainBottomBar(Context context) {
        this(context, null);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initView();
    }

    /** (Re)builds the three tabs, keeping the current selection. */
    public void initView() {
        removeAllViews();
        tabs[TAB_HOME] = addTab("首页", TAB_HOME);
        tabs[TAB_CREATE] = addTab("创作", TAB_CREATE);
        tabs[TAB_MINE] = addTab("我的", TAB_MINE);

        GradientDrawable pill = new GradientDrawable();
        pill.setColor(COLOR_SELECTED);
        pill.setCornerRadius(dp(18));
        TextView create = tabs[TAB_CREATE];
        create.setBackground(pill);
        create.setTextColor(Color.parseColor("#1D2231"));
        create.setTypeface(Typeface.DEFAULT_BOLD);
        // The cast holds because addTab attached each tab with LinearLayout params. The 36dp
        // height replaces WRAP_CONTENT, and the side margins narrow the pill inside its weighted
        // slot.
        LayoutParams lp = (LayoutParams) create.getLayoutParams();
        lp.height = dp(36);
        lp.setMargins(dp(16), 0, dp(16), 0);
        create.setLayoutParams(lp);

        if (selected >= 0) {
            selectTab(selected);
        }
    }

    private TextView addTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTextColor(COLOR_NORMAL);
        tab.setPadding(0, dp(10), 0, dp(10));
        tab.setOnClickListener(v -> {
            if (position != TAB_CREATE) {
                selectTab(position);
            }
            if (listener != null) {
                listener.onTabSelected(position);
            }
        });
        // Zero width with weight 1 splits the bar's width equally among the three tabs.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return tab;
    }

    /** Highlights the tab at {@code position} (0 = home, 1 = mine). */
    public void selectTab(int position) {
        selected = position;
        for (int i = 0; i < tabs.length; i++) {
            // Skips the create tab so its pill colours are not overwritten.
            if (i == TAB_CREATE || tabs[i] == null) {
                continue;
            }
            // Any position other than 0 or 1, such as -1 or 2, leaves both tabs unhighlighted but
            // is still stored in selected.
            boolean on = i == position;
            tabs[i].setSelected(on);
            tabs[i].setTextColor(on ? COLOR_SELECTED : COLOR_NORMAL);
            tabs[i].setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 18dp at density 2.75 gives 49.5 + 0.5 = 50.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
