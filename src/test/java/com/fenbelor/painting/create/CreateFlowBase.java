package com.fenbelor.painting.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbelor.painting.BackendTest;


import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Helpers for the create / result / reward-video tests. */
abstract class CreateFlowBase extends BackendTest {

    /** Taps a view once the app's 500 ms double-tap guard (ClickUtil) has passed, as a user would. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the newest dialog is a showing one of the given type. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T awaitDialog(Class<T> type) {
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static View item(RecyclerView rv, int position) {
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Spends the user's points at the stand-in down to {@code left} (drawings of 10, downloads of 5). */
    protected void spendTo(String uid, int left) throws Exception {
        while (server.coinOf(uid) - 10 >= left) post("art/begin", uid, "style_id", "1", "prompt", "spend");
        while (server.coinOf(uid) - 5 >= left) post("art/down", uid);
        assertEquals(left, server.coinOf(uid));
    }
}
