/*
 * Connects the seven views of one list item to the fields of a
 * MineListAdapter.CreateListViewHolder, and later disconnects them. The constructor finds each
 * view by id in the item view. This includes the three RelativeLayout sections that the adapter
 * shows or hides according to the item's type. unbind sets every field back to null, and it can
 * succeed only once per binding object.
 */
package com.fenbelor.painting.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.fenbelor.painting.R;

public class MineListAdapter$CreateListViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is held so that unbind can clear it, and it becomes null after
     * unbind.
     */
    private MineListAdapter.CreateListViewHolder target;

    public MineListAdapter$CreateListViewHolder_ViewBinding(MineListAdapter.CreateListViewHolder target,
                                                            View source) {
        this.target = target;

        // Each view is looked up under its id and cast to the stated class. The quoted label names
        // the field in ButterKnife's failure message.
        target.bannerIv = Utils.findRequiredViewAsType(source, R.id.bannerIv, "field 'bannerIv'", YLCircleImageView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
        target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
        // relate, relatUnlock and relateAdd are the three alternative sections. onBindViewHolder
        // makes at most one of them visible.
        target.relatUnlock = Utils.findRequiredViewAsType(source, R.id.relatUnlock, "field 'relatUnlock'", RelativeLayout.class);
        target.relateAdd = Utils.findRequiredViewAsType(source, R.id.relateAdd, "field 'relateAdd'", RelativeLayout.class);
        target.unlockTv = Utils.findRequiredViewAsType(source, R.id.unlockTv, "field 'unlockTv'", AppCompatTextView.class);
        target.addCoin = Utils.findRequiredViewAsType(source, R.id.addCoin, "field 'addCoin'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MineListAdapter.CreateListViewHolder target = this.target;
        // A repeated unbind throws here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerIv = null;
        target.contentTv = null;
        target.relate = null;
        target.relatUnlock = null;
        target.relateAdd = null;
        target.unlockTv = null;
        target.addCoin = null;
    }
}
