/*
 * Shows the home screen: a banner of featured artworks over a blurred copy of the selected banner
 * image, and a two-column grid of latest artworks loaded page by page. onContentReady either
 * fetches page 1 at once or, when the stored is_new flag is true, first asks for a nickname and
 * fetches only after that call succeeds. observeViewModels creates both view models, which
 * onContentReady's requests depend on, and observes their JSON results. Banner taps and grid item
 * taps both open ImgDetailsActivity with an art_id extra.
 */
package com.fenbelor.painting.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.activity.ImgDetailsActivity;
import com.fenbelor.painting.home.adapter.HomeListAdapter;
import com.fenbelor.painting.home.bean.ArtIndexBean;
import com.fenbelor.painting.home.dialog.SetNameDialog;
import com.fenbelor.painting.home.model.HomeViewModel;
import com.fenbelor.painting.home.view.XBanner;
import com.fenbelor.painting.mine.model.MineViewModel;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

public class HomeFragment extends Hilt_HomeFragment implements HomeListAdapter.HomeListtOnClick {

    @BindView(R.id.xbander)
    XBanner xbander;

    @BindView(R.id.image)
    AppCompatImageView image;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * 数据实体，显示页面信息
     */
    List<ArtIndexBean.DataBean.QualityBean> quality;

    private HomeListAdapter homeListAdapter;      //列表数据显示
    private HomeViewModel homeViewModel;          //首页接口
    private MineViewModel mineViewModel;          //我的接口

    private boolean is_new;                       //是否是第一次进入app
    private boolean isLoadMore = true;
    private boolean isVisibleToUser;              //页面是否对用户可见
    /**
     * Page number sent to GetArt_Index as text; reset to 1 on refresh, incremented on load-more,
     * and compared with 1 in the observer to choose between replacing and appending grid items.
     */
    private int page = 1;

    /**
     * 用户体验：页面控件加载完成
     *
     * @param savedInstanceState
     */
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The progress dialog is dismissed only when one of the observers in observeViewModels
        // receives a result.
        showProgressDialog();

        //是否是第一次进入app
        is_new = SPUtils.getInstance().getBoolean("is_new", false);
        // is_new reads as false when the key is unset, so only a stored true shows the nickname
        // dialog before any fetch.
        if (!is_new) {
            initNet();
        } else {
            SetNameDialog setNameDialog = new SetNameDialog(getContext());
            setNameDialog.setOnClick(new SetNameDialog.DialogOnClick() {
                @Override
                public void dialogClick(String nickname) {
                    showProgressDialog();
                    // The result arrives in the nickname observer, which on code 200 requests page
                    // 1 and stores is_new as false.
                    mineViewModel.SetNickname(nickname);
                }
            });
            setNameDialog.show();
        }

        initBanner();
        initRecyclerView();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the observer treats the response as page 1 and
                // replaces the grid with setData.
                page = 1;
                homeViewModel.GetArt_Index(page + "");
            }
        });

        // Footer styled with the screen's colours and shown while load-more runs.
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setAccentColor(Color.parseColor("#64678c"));
        classicsFooter.setPrimaryColor(Color.parseColor("#1d2231"));
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request: from page 1 a load-more asks for page 2 and its
                // items are appended. page is not decremented when the response fails or is empty.
                page++;
                homeViewModel.GetArt_Index(page + "");
            }
        });
    }

    /**
     * 网络获取数据
     */
    private void initNet() {
        homeViewModel.GetArt_Index(page + "");
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Two columns, with vertical scrolling turned off in the layout manager so the
        // RecyclerView itself never scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {

            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);

        homeListAdapter = new HomeListAdapter(getContext());
        recyclerView.setAdapter(homeListAdapter);
        // Grid item taps come back to this fragment's onClick(String).
        homeListAdapter.setHomeListtOnClick(this);
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        xbander.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reloads the blurred background for the newly selected banner page; 100 is the
                // radius passed to BlurTransformation.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // position is assumed to be a valid index into quality. The current background drawable
                        // stays as placeholder so the image does not go blank while the blur
                        // loads.
                        if (quality != null && quality.size() > 0) {
                            Glide.with(getContext()).load(quality.get(position).getThumb() + "").placeholder(image.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(image);
                        }
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /* 设置轮播点击事件 */
        xbander.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (quality != null && quality.size() > 0) {
                    // Items whose id is the text "null" are skipped, so no detail screen opens for
                    // them.
                    if (!quality.get(position).getId().equals("null")) {
                        startActivity(new Intent(getContext(), ImgDetailsActivity.class).putExtra("art_id", quality.get(position).getId() + ""));
                    }
                }
            }
        });
    }

    /**
     * 与ViewModel交互，刷新数据
     */
    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created only when null, so repeated calls reuse the same instances;
        // ViewModelProvider(this) scopes both to this fragment.
        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        //每日推荐
        homeViewModel.getArtIndexDataSource().observe(this, json -> {
            // Refresh and load-more indicators close on each emission, including empty and failed
            // responses.
            dismissProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // An empty response changes nothing beyond closing the indicators.
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code "200" is parsed into ArtIndexBean; any other code shows the
                    // server's message as a toast.
                    if (jsonObject.optString("code").equals("200")) {
                        ArtIndexBean artIndexBean = new Gson().fromJson(json, ArtIndexBean.class);
                        if (artIndexBean != null && artIndexBean.getData() != null) {
                            isLoadMore = true;
                            ArtIndexBean.DataBean dataBean = artIndexBean.getData();
                            // quality is replaced only by a non-empty list, so a response without
                            // featured items keeps the current banner; any successful page,
                            // load-more included, that has them resets the banner.
                            if (dataBean.getQuality() != null && dataBean.getQuality().size() > 0) {
                                quality = dataBean.getQuality();

                                // The background starts on item 0's blurred thumbnail;
                                // onPageSelected switches it as pages change.
                                Glide.with(getContext()).load(quality.get(0).getThumb() + "").placeholder(image.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(image);

                                /* 填充数据更新轮播 */
                                xbander.setData(R.layout.banner_item, quality, null);
                                // loadBanner reads the quality field when each page binds, so it
                                // uses whichever list is stored at that moment.
                                xbander.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        // Concatenating with an empty string turns a null
                                        // thumbnail into the text "null" instead of throwing.
                                        String thumbUrl = quality.get(position).getThumb() + "";
                                        YLCircleImageView bannerIv = view.findViewById(R.id.bannerIv);
                                        AppCompatTextView nicknameTv = view.findViewById(R.id.nicknameTv);
                                        AppCompatTextView promptTv = view.findViewById(R.id.promptTv);

                                        nicknameTv.setText(quality.get(position).getNickname() + "");
                                        promptTv.setText(quality.get(position).getPrompt() + "");

                                        Glide.with(getContext()).load(thumbUrl).into(bannerIv);
                                    }
                                });
                            }

                            if (dataBean.getLatest() != null && dataBean.getLatest().size() > 0) {
                                // Page 1 replaces the grid and later pages append; after two
                                // load-mores page is 3 and that response joins the existing items.
                                // An empty latest list leaves the grid untouched.
                                if (page > 1) {
                                    homeListAdapter.addData(dataBean.getLatest());
                                } else {
                                    homeListAdapter.setData(dataBean.getLatest());
                                }
                            }
                        }
                    } else {
                        toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // JSON or Gson failures are only printed; the indicators and progress dialog
                    // were already closed above.
                    e.printStackTrace();
                }
            }
        });

        //设置昵称
        mineViewModel.getNicknameDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                dismissProgressDialog();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // On success page 1 is fetched now and is_new is stored as false, so later
                        // launches go straight to the fetch.
                        if (jsonObject.optString("code").equals("200")) {
                            toast("设置成功", Toast.LENGTH_SHORT);
                            initNet();
                            SPUtils.getInstance().put("is_new", false);
                        } else {
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载fragment_everyday页面布局
     *
     * @return
     */
    @Override
    protected int getMLayoutRes() {
        // Layout inflated for this fragment.
        return R.layout.fragment_everyday;
    }

    /**
     * RecyclerView条目被点击
     *
     * @param artId
     */
    @Override
    public void onClick(String artId) {
        // Concatenating turns a null id into the text "null" before it is passed as art_id.
        startActivity(new Intent(getContext(), ImgDetailsActivity.class).putExtra("art_id", artId + ""));
    }
}
