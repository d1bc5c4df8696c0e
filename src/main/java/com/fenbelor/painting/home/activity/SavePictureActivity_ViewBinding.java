/*
 * Binds the save-picture activity's views and click handlers, then releases them again. The
 * constructor looks up each view by ID under a root view, writes it into the activity's fields,
 * and gives six clickable views a listener that forwards every click to the activity's single
 * onClick(View). unbind() undoes this exactly once: it nulls the activity's fields, detaches the
 * listeners and drops the held views. The activity must have its content views in place before
 * binding, because any required ID that is missing makes the constructor throw.
 */
package com.fenbelor.painting.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.fenbelor.painting.R;

/**
 * Holds the bound activity and the clickable views so unbind() can clear both; a null target marks
 * an instance that has already been unbound.
 */
public class SavePictureActivity_ViewBinding implements Unbinder {

    private SavePictureActivity target;

    /**
     * These views are kept only so unbind() can remove their listeners, because each listener
     * captures the activity.
     */
    private View rightIvView;
    private View shareLinearView;
    private View downloadLinearView;
    private View blackIvView;
    private View againIvView;
    private View preservationIvView;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the whole activity
     * layout; that layout must already be inflated.
     */
    public SavePictureActivity_ViewBinding(SavePictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SavePictureActivity_ViewBinding(final SavePictureActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call throws if the ID is absent from the view tree or the
        // view has a different class, and the quoted description is used in that error message.
        target.imageOne = Utils.findRequiredViewAsType(source, R.id.imageOne, "field 'imageOne'",
                YLCircleImageView.class);
        target.imgBgIv_preview = Utils.findRequiredViewAsType(source, R.id.imgBgIv_preview, "field 'imgBgIv_preview'",
                AppCompatImageView.class);
        target.hdIv = Utils.findRequiredViewAsType(source, R.id.hdIv, "field 'hdIv'", YLCircleImageView.class);
        target.hdIv_Two = Utils.findRequiredViewAsType(source, R.id.hdIv_Two, "field 'hdIv_Two'",
                YLCircleImageView.class);
        target.imgBgIv = Utils.findRequiredViewAsType(source, R.id.imgBgIv, "field 'imgBgIv'",
                AppCompatImageView.class);
        target.imgIv_preview = Utils.findRequiredViewAsType(source, R.id.imgIv_preview, "field 'imgIv_preview'",
                AppCompatImageView.class);
        target.nameTv_preview = Utils.findRequiredViewAsType(source, R.id.nameTv_preview, "field 'nameTv_preview'",
                AppCompatTextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'",
                AppCompatTextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'",
                AppCompatTextView.class);
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'",
                AppCompatImageView.class);
        target.imgRelate_preview = Utils.findRequiredViewAsType(source, R.id.imgRelate_preview, "field 'imgRelate_preview'",
                RelativeLayout.class);
        // rightIv is both a field and a click source, so it is looked up once, cast for the field
        // and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onClick'");
        target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", AppCompatImageView.class);
        rightIvView = view;
        // The debouncing listener from ButterKnife ignores further clicks until the current one
        // has been dispatched, so quick double taps reach target.onClick only once.
        rightIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining five views have no field on the activity and are bound only to route
        // clicks to the same onClick(View), which has to tell them apart by view ID.
        shareLinearView = Utils.findRequiredView(source, R.id.shareLinear, "method 'onClick'");
        shareLinearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        downloadLinearView = Utils.findRequiredView(source, R.id.downloadLinear, "method 'onClick'");
        downloadLinearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        blackIvView = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
        blackIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        againIvView = Utils.findRequiredView(source, R.id.againIv, "method 'onClick'");
        againIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        preservationIvView = Utils.findRequiredView(source, R.id.preservationIv, "method 'onClick'");
        preservationIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SavePictureActivity target = this.target;
        // A second call to unbind() fails here, because the target reference is cleared on the
        // very next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageOne = null;
        target.imgBgIv_preview = null;
        target.hdIv = null;
        target.hdIv_Two = null;
        target.imgBgIv = null;
        target.imgIv_preview = null;
        target.nameTv_preview = null;
        target.nameTv = null;
        target.contentTv = null;
        target.iv_qr_code = null;
        target.imgRelate_preview = null;
        target.rightIv = null;
        // Removing each listener breaks the reference from the view to the activity that the
        // anonymous listener holds.
        rightIvView.setOnClickListener(null);
        rightIvView = null;
        shareLinearView.setOnClickListener(null);
        shareLinearView = null;
        downloadLinearView.setOnClickListener(null);
        downloadLinearView = null;
        blackIvView.setOnClickListener(null);
        blackIvView = null;
        againIvView.setOnClickListener(null);
        againIvView = null;
        preservationIvView.setOnClickListener(null);
        preservationIvView = null;
    }
}
