/*
 * Binds the five views of one style-list row into a CreateListViewHolder and clears them again.
 * The constructor fills the holder's fields from the item view, and unbind() nulls them; a second
 * unbind() throws.
 */
package com.fenbelor.painting.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.fenbelor.painting.R;

public class CreateListAdapter$CreateListViewHolder_ViewBinding implements Unbinder {

    private CreateListAdapter.CreateListViewHolder target;

    /**
     * Every lookup is required: if the row layout lacks any of the five IDs, or one has an
     * unexpected view class, this constructor throws and the holder is never created.
     */
    public CreateListAdapter$CreateListViewHolder_ViewBinding(CreateListAdapter.CreateListViewHolder target, View source) {
        this.target = target;
        target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'",
                RelativeLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'",
                YLCircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'",
                AppCompatTextView.class);
        target.lockTv = Utils.findRequiredViewAsType(source, R.id.lockTv, "field 'lockTv'",
                AppCompatTextView.class);
        target.lockRelate = Utils.findRequiredViewAsType(source, R.id.lockRelate, "field 'lockRelate'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CreateListAdapter.CreateListViewHolder target = this.target;
        // Clearing this.target before the fields are nulled means a repeated call fails fast
        // instead of touching a holder that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.relate = null;
        target.headIv = null;
        target.nameTv = null;
        target.lockTv = null;
        target.lockRelate = null;
    }
}
