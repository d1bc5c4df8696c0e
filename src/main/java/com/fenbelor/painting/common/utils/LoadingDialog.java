/*
 * Builds its view tree in code, with no layout file. A FrameLayout with a rounded background holds
 * a centred indeterminate ProgressBar, and the content is given that box's fixed size.
 */
package com.fenbelor.painting.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Small modal spinner shown while a request runs: a ProgressBar on a dark rounded square.
 * Callers pass R.style.LoadingDialog as the theme.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are rounded to whole pixels; at density 3 the box is 288 px and the spinner 144
        // px.
        int box = (int) (96 * density + 0.5f);
        int spinner = (int) (48 * density + 0.5f);

        FrameLayout root = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC333333);
        background.setCornerRadius(12 * density);
        root.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new FrameLayout.LayoutParams(spinner, spinner, Gravity.CENTER));

        setContentView(root, new ViewGroup.LayoutParams(box, box));
        // Only outside touches are blocked here; cancelable is left at the Dialog default.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Clearing the window background leaves only the rounded box visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
