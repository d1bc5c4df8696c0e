/*
 * Binds the single text view of a prompt-title row into a CreateTitleViewHolder, and unbind()
 * clears it once.
 */
package com.fenbelor.painting.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbelor.painting.R;

public class CreateTitleAdapter$CreateTitleViewHolder_ViewBinding implements Unbinder {

    private CreateTitleAdapter.CreateTitleViewHolder target;

    /**
     * Throws if the row has no contentTv or that view is not an AppCompatTextView.
     */
    public CreateTitleAdapter$CreateTitleViewHolder_ViewBinding(
            CreateTitleAdapter.CreateTitleViewHolder target, View source) {
        this.target = target;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'",
                AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CreateTitleAdapter.CreateTitleViewHolder target = this.target;
        // A second unbind() throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.contentTv = null;
    }
}
