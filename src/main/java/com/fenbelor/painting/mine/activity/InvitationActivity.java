/*
 * Shows two invitation totals and a paged list of pupils below them. onContentReady shows a
 * progress dialog and requests the totals. Their observer fills the two text views and then asks
 * for the current page of the list, and the list observer appends those rows and hands them to the
 * adapter. Reaching the bottom of the outer NestedScrollView advances page and requests the next
 * one. mineViewModel is assigned in observeViewModels, so that method has to run before
 * onContentReady.
 */
package com.fenbelor.painting.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenbelor.painting.R;
import com.fenbelor.painting.mine.adapter.InvitationAdapter;
import com.fenbelor.painting.mine.bean.PupilListBean;
import com.fenbelor.painting.mine.bean.PupilindexBean;
import com.fenbelor.painting.mine.model.MineViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

/*@description:邀请好友*/
@AndroidEntryPoint
public class InvitationActivity extends Hilt_InvitationActivity {

    @BindView(R.id.recyclerView)
    RecyclerView friendRecyclerView;
    @BindView(R.id.m1CountTv)
    AppCompatTextView m1CountTv;
    @BindView(R.id.m1RewardTv)
    AppCompatTextView m1RewardTv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private MineViewModel mineViewModel;
    private InvitationAdapter adapter;
    /**
     * 1-based page number, sent as a string; it only ever grows.
     */
    private int page = 1;
    /**
     * Rows gathered across all loaded pages; the adapter is handed this same list.
     */
    private final List<PupilListBean.DataBean> rows = new ArrayList<>();

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        showProgressDialog();
        mineViewModel.GetPupilindex();
        // Vertical scrolling is turned off on the list so the enclosing NestedScrollView does it,
        // which lets the scroll listener below detect the end.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        friendRecyclerView.setLayoutManager(manager);
        adapter = new InvitationAdapter(this);
        friendRecyclerView.setAdapter(adapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 3000 − 1800 = 1200. page advances on each such hit, whether or not the
                // previous page had rows.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    page++;
                    mineViewModel.GetPupilList("" + page);
                }
            }
        });
    }


    /**
     * Back finishes the screen; the button opens ShareActivity.
     */
    @OnClick({R.id.blackIv, R.id.buttonIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.buttonIv:
                startActivity(new Intent(this, ShareActivity.class));
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        mineViewModel.getPupilindexDataSource().observe(this, response -> {
            // Dismissed before parsing, so the dialog closes even when the response holds no data.
            dismissProgressDialog();
            PupilindexBean bean = new Gson().fromJson(response, PupilindexBean.class);
            if (bean != null && bean.getData() != null) {
                m1CountTv.setText("" + bean.getData().getM1Count());
                m1RewardTv.setText("" + bean.getData().getM1Reward());
            }
            // The first list request waits for this response, so the totals load before the rows.
            mineViewModel.GetPupilList("" + page);
        });

        mineViewModel.getPupilListDataSource().observe(this, response -> {
            PupilListBean bean = new Gson().fromJson(response, PupilListBean.class);
            if (bean != null && bean.getData() != null) {
                // An empty page leaves rows and the adapter as they are.
                if (bean.getData().size() > 0) {
                    // Later pages append to the rows shown; page 1 starts them anew.
                    if (page == 1) rows.clear();
                    rows.addAll(bean.getData());
                    adapter.setData(rows);
                }
            }
        });
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_invitationimg;
    }
}
