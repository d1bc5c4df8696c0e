/*
 * Connects the five views of one invitation row to the fields of an
 * InvitationAdapter.DetailedViewHolder, and later disconnects them. The constructor finds each
 * view by id inside the row view and stores it in the holder. unbind sets those fields back to
 * null, and it can succeed only once per binding object.
 */
package com.fenbelor.painting.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.fenbelor.painting.R;

public class InvitationAdapter$DetailedViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this object fills. It is kept so that unbind can clear the same
     * holder, and it becomes null once unbind has run.
     */
    private InvitationAdapter.DetailedViewHolder target;

    public InvitationAdapter$DetailedViewHolder_ViewBinding(InvitationAdapter.DetailedViewHolder target,
                                                            View source) {
        this.target = target;

        // Each lookup searches the row view passed in for the given id and casts the result to the
        // given class. The quoted text names the field in ButterKnife's error message if the
        // lookup fails.
        target.realte = Utils.findRequiredViewAsType(source, R.id.realte, "field 'realte'", LinearLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
        target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        InvitationAdapter.DetailedViewHolder target = this.target;
        // A second call to unbind finds target already null and throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.realte = null;
        target.headIv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.coinTv = null;
    }
}
