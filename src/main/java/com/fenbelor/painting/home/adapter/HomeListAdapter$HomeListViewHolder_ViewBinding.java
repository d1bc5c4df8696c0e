/*
 * Binds the banner image and the two text views of a home-list row into a HomeListViewHolder, and
 * unbind() clears them again. Every ID is required, so a layout without one of them fails at
 * binding time.
 */
package com.fenbelor.painting.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.fenbelor.painting.R;

public class HomeListAdapter$HomeListViewHolder_ViewBinding implements Unbinder {

    private HomeListAdapter.HomeListViewHolder target;

    /**
     * Each lookup throws when its ID is missing or the view has a different type, and the error
     * names the field.
     */
    public HomeListAdapter$HomeListViewHolder_ViewBinding(HomeListAdapter.HomeListViewHolder target,
                                                          View source) {
        this.target = target;
        target.bannerIv = Utils.findRequiredViewAsType(source, R.id.bannerIv, "field 'bannerIv'",
                YLCircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'",
                AppCompatTextView.class);
        target.promptTv = Utils.findRequiredViewAsType(source, R.id.promptTv, "field 'promptTv'",
                AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HomeListAdapter.HomeListViewHolder target = this.target;
        // Clearing target first makes a repeated unbind() throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bannerIv = null;
        target.nameTv = null;
        target.promptTv = null;
    }
}
