/*
 * Shows the user's profile page: profile data, point rewards, and a paged two-column grid of the
 * user's arts. Actions call MineViewModel request methods, and the LiveData observers registered
 * in observeViewModels update the views and the shared fields left_times, videoUpper, signedToday,
 * positionUpper and page. Each successful user-info reply restarts the arts list at page 1. A
 * successful check-in, ad reward or slot unlock reloads user info, so these actions end in a full
 * refresh. The rewarded-video flow is gated by left_times against videoUpper, and the ad's close
 * callback asks the server to credit the reward.
 */
package com.fenbelor.painting.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ad.ToBidRewardVideoAd;
import com.fenbelor.painting.home.activity.CreateImgActivity;
import com.fenbelor.painting.home.activity.ImgDetailsActivity;
import com.fenbelor.painting.home.bean.UserInfoBean;
import com.fenbelor.painting.main.utils.ClickUtil;
import com.fenbelor.painting.mine.activity.InvitationActivity;
import com.fenbelor.painting.mine.activity.SetUpActivity;
import com.fenbelor.painting.mine.adapter.MineListAdapter;
import com.fenbelor.painting.mine.bean.AddCoinByAdBean;
import com.fenbelor.painting.mine.bean.ArtsBean;
import com.fenbelor.painting.mine.bean.SignBean;
import com.fenbelor.painting.mine.dialog.GetDialog;
import com.fenbelor.painting.mine.dialog.InsufficientPointsDialog;
import com.fenbelor.painting.mine.dialog.UnlockDialog;
import com.fenbelor.painting.mine.dialog.VideoDialog;
import com.fenbelor.painting.mine.model.MineViewModel;

import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MineFragment extends Hilt_MineFragment implements ToBidRewardVideoAd.ToBidVideoCallback, MineListAdapter.MineListtOnClick {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.idTv)
    AppCompatTextView idTv;
    @BindView(R.id.integralTv)
    AppCompatTextView integralTv;
    @BindView(R.id.signTv)
    AppCompatTextView signTv;
    @BindView(R.id.invitationTv)
    AppCompatTextView invitationTv;
    @BindView(R.id.videoTv)
    AppCompatTextView videoTv;
    @BindView(R.id.numberTv)
    AppCompatTextView numberTv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.relateNodata)
    RelativeLayout noDataRelate;
    @BindView(R.id.addCoinTv)
    AppCompatTextView addCoinTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Reward-video loader; onContentReady registers this fragment as its callback, so onAdClose
     * drives the reward request.
     */
    ToBidRewardVideoAd toBidRewardVideoAd;
    /**
     * Compared with videoUpper to block further reward videos. It is set from the user-info "has" value
     * and from the server's left_times after each ad reward.
     */
    int left_times;
    /**
     * Created lazily in observeViewModels and scoped to this fragment; initNet and every request
     * call dereference it, so observeViewModels must have run first.
     */
    private MineViewModel mineViewModel;
    private MineListAdapter mineListAdapter;
    private boolean isVisibleToUser;
    /**
     * Copied from the user-info signed flag; 1 blocks the check-in button, and any other value
     * lets it send a check-in request.
     */
    private int signedToday;
    /**
     * Null until a user-info reply with a position arrives; the addIndex dialog reads its coin
     * cost only once it is set.
     */
    private UserInfoBean.DataBeanX.DataBean.PositionBean positionBean;
    private UserInfoBean.DataBeanX.DataBean.DrawBean drawBean;
    /**
     * Daily video cap from user info. Before any user info arrives, both it and left_times are 0,
     * so 0 >= 0 refuses the video.
     */
    int videoUpper;
    /**
     * Kept as text because it is only shown in numberTv as "(count/positionUpper)".
     */
    private String positionUpper;
    private boolean isLoadMore = true;
    /**
     * One-based arts page; load-more raises it, a failed page lowers it, and each successful
     * user-info reply resets it to 1.
     */
    private int page = 1;

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Paging starts over whenever the content view is set up again.
        page = 1;
        // Requests user info; its reply in turn loads arts page 1.
        initNet();
        toBidRewardVideoAd = new ToBidRewardVideoAd();
        toBidRewardVideoAd.setCallback(this);
        initRecyclerView();
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setAccentColor(Color.parseColor("#64678c"));
        classicsFooter.setPrimaryColor(Color.parseColor("#1d2231"));
        refreshLayout.setRefreshFooter(classicsFooter);
        // Load-more asks for the next page. The arts observer then ends the footer's loading state
        // with finishLoadMore and appends the page, or steps page back on a failed reply.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mineViewModel.GetArts(page + "");
            }
        });

    }

    private void initRecyclerView() {
        mineListAdapter = new MineListAdapter(getContext());
        mineListAdapter.setMineListtOnClick(this);
        // Two columns. canScrollVertically returns false, so the grid itself never scrolls
        // vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mineListAdapter);
    }

    @OnClick({R.id.settingIv, R.id.invitationRelate, R.id.videoRelate, R.id.signRelate, R.id.addIndex, R.id.relateNodata})
    public void onClick(View view) {
        // Clicks for which ClickUtil.isFastClick() returns false are dropped before any branch
        // runs.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.settingIv:
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;
            case R.id.invitationRelate:
                startActivity(new Intent(getContext(), InvitationActivity.class));
                break;
            case R.id.addIndex:
                UnlockDialog dialog = new UnlockDialog(getContext());
                dialog.setTitle("是否增加展示位");
                dialog.setText("点击立即增加展示位");
                // Before user info with a position has loaded, the dialog is not given a coin
                // cost.
                if (positionBean != null) {
                    dialog.setVisblinear(positionBean.getCoin());
                }
                dialog.setOnClick(new UnlockDialog.DialogOnClick() {
                    @Override
                    public void dialogClick() {
                        // The unlock reply arrives in the getArtUnlockPositionDataSource observer,
                        // which dismisses this progress dialog.
                        showProgressDialog();
                        mineViewModel.GetArt_UnlockPosition();
                    }
                });
                dialog.show();
                break;
            case R.id.videoRelate:
                // Uses the limits from the last user-info or ad-reward response. For example, has
                // = 3 and videoUpper = 3 refuses the video.
                if (left_times >= videoUpper) {
                    Toast.makeText(getContext(), "今日观看次数已经到达上限", Toast.LENGTH_SHORT).show();
                    return;
                }
                VideoDialog videoDialog = new VideoDialog(getContext());
                videoDialog.setOnClick(new VideoDialog.DialogOnClick() {
                    @Override
                    public void dialogClick() {
                        // The ad result comes back through the ToBidVideoCallback methods, and
                        // only onAdClose acts on it.
                        toBidRewardVideoAd.laodAdWithCallback(getActivity());
                    }
                });

                videoDialog.show();
                break;
            case R.id.signRelate:

                if (signedToday == 1) {
                    Toast.makeText(getContext(), "今日已签到", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The check-in reply arrives in the getIndexDataSource observer.
                showProgressDialog();
                mineViewModel.GetIndex();

                break;
            case R.id.relateNodata:
                startActivity(new Intent(getContext(), CreateImgActivity.class));
                break;
        }
    }

    @Override
    public void onAdPlayFailed() {

    }

    @Override
    public void onAdPlayEnd() {

    }

    @Override
    public void onAdClose() {
        // Asks the server to credit the video reward. The getAddCoinByAdDataSource observer then
        // shows the coin dialog and reloads user info.
        showProgressDialog();
        mineViewModel.GetAddCoinByAd();
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Guarded so repeated calls reuse one ViewModel; ViewModelProvider(this) scopes it to this
        // fragment, so it survives configuration changes.
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        // The fragment is the lifecycle owner, so each observer gets updates only while the
        // fragment is at least started.
        mineViewModel.getUserInfoDataSource().observe(this, info -> {
            dismissProgressDialog();
            // An empty reply only closes the progress dialog.
            if (TextUtils.isEmpty(info)) {
                return;
            }
            try {
                JSONObject object = new JSONObject(info);
                // The code is checked twice: first as a string on the raw JSON, then as an int on
                // the Gson bean. Any code other than "200", including a missing one, returns here
                // before Gson parsing.
                if (!object.optString("code").equals("200")) {
                    toast(object.optString("message"), Toast.LENGTH_SHORT);
                    return;
                }
                UserInfoBean userInfoBean = new Gson().fromJson(info, UserInfoBean.class);
                if (userInfoBean != null) {
                    if (userInfoBean.getCode() != 200) {
                        Toast.makeText(getContext(), "" + userInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (userInfoBean.getData() != null) {
                        if (userInfoBean.getData().getData() != null) {
                            UserInfoBean.DataBeanX.DataBean dataBean = userInfoBean.getData().getData();
                            nameTv.setText("" + dataBean.getNickname());
                            // Using the current drawable as the placeholder keeps the old avatar
                            // on screen until the new one loads.
                            Glide.with(getContext()).load("" + dataBean.getAvatar()).placeholder(headIv.getDrawable()).into(headIv);
                            idTv.setText("ID：" + dataBean.getShow_id());
                            integralTv.setText(dataBean.getCoin() + "");
                            //分享得积分数量
                            invitationTv.setText("+" + dataBean.getInvite_coin() + "积分");
                            //展示位
                            if (dataBean.getPosition() != null) {
                                positionBean = dataBean.getPosition();
                                positionUpper = positionBean.getUpper();
                                // The shown count restarts at 0 here and is replaced by the real
                                // count when an arts reply has items.
                                numberTv.setText("（0/" + positionUpper + "）");
                            }
                            //抽积分
                            if (dataBean.getDraw() != null) {
                                drawBean = dataBean.getDraw();
                                addCoinTv.setText(drawBean.getCoin() + "积分");
                            }
                            //签到积分
                            if (dataBean.getSigned() != null) {
                                UserInfoBean.DataBeanX.DataBean.SignedBean signedBean = dataBean.getSigned();
                                signedToday = signedBean.getSigned();
                                // Only 0 shows the reward amount; any other value shows the signed
                                // label.
                                if (signedToday == 0) {
                                    signTv.setText("+" + signedBean.getCoin() + "积分");
                                } else {
                                    signTv.setText("已签到");
                                }
                            }
                            //获取视频奖励
                            if (dataBean.getVideo() != null) {
                                UserInfoBean.DataBeanX.DataBean.VideoBean videoBean = dataBean.getVideo();
                                videoUpper = videoBean.getUpper();
                                left_times = videoBean.getHas();
                                videoTv.setText("+" + videoBean.getCoin() + "积分");
                            }
                            //保存用户信息
                            SPUtils.getInstance().put("nickname", userInfoBean.getData().getData().getNickname());
                            SPUtils.getInstance().put("phone", userInfoBean.getData().getData().getPhone());
                            SPUtils.getInstance().put("copy_url", userInfoBean.getData().getData().getCopy_url());
                            SPUtils.getInstance().put("coin", userInfoBean.getData().getData().getCoin());
                            SPUtils.getInstance().put("contact", userInfoBean.getData().getData().getContact());
                            SPUtils.getInstance().put("avatar", userInfoBean.getData().getData().getAvatar());
                        }
                    }
                }

                // Every successful user-info load chains an arts request, even when data is
                // absent. It starts again from page 1, which replaces the list.
                page = 1;
                mineViewModel.GetArts(page + "");

            } catch (Exception e) {
                // A JSON or Gson parse failure is only logged; the views keep their old values and
                // no arts request is sent.
                e.printStackTrace();
            }
        });
        mineViewModel.getArtsDataSource().observe(this, arts -> {//arts详情
            dismissProgressDialog();
            // The footer's loading state ends on every reply, failed ones included.
            refreshLayout.finishLoadMore();
            // Gson returns null for a null or empty reply, and then nothing more is done.
            ArtsBean artsBean = new Gson().fromJson(arts, ArtsBean.class);
            if (artsBean != null) {
                if (artsBean.getCode() != 200) {
                    // A failed load-more page is asked for again by the next load-more.
                    if (page > 1) page--;
                    Toast.makeText(getContext(), "" + artsBean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (artsBean.getData().getLists() != null && artsBean.getData().getLists().size() > 0) {

                    noDataRelate.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // For example, count 3 with positionUpper "5" shows （3/5）.
                    numberTv.setText("（" + artsBean.getData().getCount() + "/" + positionUpper + "）");

                    // Pages after the first are appended, and page 1 replaces the list.
                    if (page > 1) {
                        mineListAdapter.addData(artsBean.getData().getLists());
                    } else {
                        mineListAdapter.setData(artsBean.getData().getLists());
                    }

                } else {
                    if (artsBean.getData().getLists() == null || artsBean.getData().getLists().size() == 0) {
                        // An empty later page keeps the list if items are already shown. For
                        // example, an empty page 3 after 20 items leaves those 20 visible, and
                        // page stays 3.
                        if (mineListAdapter != null && mineListAdapter.getmList() != null && mineListAdapter.getmList().size() > 0) {
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    // With nothing to show, the no-data view appears; clicking it opens
                    // CreateImgActivity.
                    noDataRelate.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        mineViewModel.getAddCoinByAdDataSource().observe(this, info -> {
            dismissProgressDialog();
            AddCoinByAdBean addCoinByAdBean = new Gson().fromJson(info, AddCoinByAdBean.class);
            if (addCoinByAdBean != null) {
                if (addCoinByAdBean.getCode() != 200) {
                    Toast.makeText(getContext(), "" + addCoinByAdBean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                //获取个人信息
                mineViewModel.GetUserInfo();
                if (addCoinByAdBean.getData() != null) {
                    AddCoinByAdBean.DataBean dataBean = addCoinByAdBean.getData();
                    // Taken from the reward reply at once, so a video check made before user info
                    // returns already uses it.
                    left_times = dataBean.getLeft_times();
                    GetDialog getDialog = new GetDialog(getActivity());
                    getDialog.setCoin(dataBean.getCoin() + "");
                    getDialog.show();
                }
            }
        });
        mineViewModel.getIndexDataSource().observe(this, info -> {
            SignBean signBean = new Gson().fromJson(info, SignBean.class);
            if (signBean != null) {
                if (signBean.getCode() != 200) {
                    // The progress dialog is dismissed on both paths; on success, user info is
                    // reloaded so signedToday becomes 1.
                    dismissProgressDialog();
                    Toast.makeText(getContext(), "" + signBean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                dismissProgressDialog();
                //获取个人信息
                mineViewModel.GetUserInfo();
                if (signBean.getData() != null) {
                    SignBean.DataBean dataBean = signBean.getData();
                    GetDialog getDialog = new GetDialog(getActivity());
                    getDialog.setCoin(dataBean.getReward() + "");
                    getDialog.show();
                }
            } else {
                // An empty reply parses to null; the progress dialog still closes.
                dismissProgressDialog();
            }
        });
        //解锁展示位，积分不足时提示看视频
        mineViewModel.getArtUnlockPositionDataSource().observe(this, info -> {
            dismissProgressDialog();
            if (TextUtils.isEmpty(info)) {
                return;
            }
            try {
                JSONObject object = new JSONObject(info);
                String message = object.optString("message");
                String code = object.optString("code");

                // This code opens InsufficientPointsDialog instead of a toast. Its button starts a
                // reward video under the same left_times and videoUpper check as videoRelate.
                if (code.equals("2002")) {
                    InsufficientPointsDialog insufficientPointsDialog = new InsufficientPointsDialog(getContext());
                    insufficientPointsDialog.setOnClick(new InsufficientPointsDialog.DialogOnClick() {
                        @Override
                        public void dialogClick() {
                            if (left_times >= videoUpper) {
                                Toast.makeText(getContext(), "今日观看次数已经到达上限", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            toBidRewardVideoAd.laodAdWithCallback(getActivity());
                        }
                    });

                    insufficientPointsDialog.show();
                    return;
                }
                if (!code.equals("200")) {
                    toast(message, Toast.LENGTH_SHORT);
                    return;
                }
                Toast.makeText(getContext(), "解锁成功", Toast.LENGTH_SHORT).show();
                // Reloading user info also reloads arts page 1, so the slot count and the list
                // refresh.
                initNet();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Reloads when the fragment becomes visible. The null check skips calls made before
        // observeViewModels has created the ViewModel.
        if (isVisibleToUser) {
            if (mineViewModel != null) {
                initNet();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mineViewModel != null) {
            // Shown arts are cleared and page is reset before the reload; the user-info reply
            // resets page to 1 again and refills the list from page 1.
            if (mineListAdapter != null && mineListAdapter.getmList() != null && mineListAdapter.getmList().size() > 0) {
                mineListAdapter.getmList().clear();
                mineListAdapter.notifyDataSetChanged();
                page = 1;
            }
            initNet();
        }
    }

    private void initNet() {
        mineViewModel.GetUserInfo();

    }

    /**
     * type "0" opens an art, "1" opens creation, and "2" offers a slot unlock. Any other
     * value is ignored.
     */
    @Override
    public void onClick(String id, String type) {
        switch (type) {
            case "0":
                startActivity(new Intent(getContext(), ImgDetailsActivity.class).putExtra("art_id", id + ""));
                break;
            case "1":
                startActivity(new Intent(getContext(), CreateImgActivity.class).putExtra("style_id", ""));
                break;
            case "2":
                UnlockDialog dialog = new UnlockDialog(getContext());
                dialog.setTitle("是否增加展示位");
                dialog.setText("点击立即增加展示位");
                dialog.setOnClick(new UnlockDialog.DialogOnClick() {
                    @Override
                    public void dialogClick() {
                        showProgressDialog();
                        mineViewModel.GetArt_UnlockPosition();
                    }
                });
                dialog.show();
                break;
        }
    }
}
