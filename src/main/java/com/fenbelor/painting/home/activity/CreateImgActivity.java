/*
 * Lets the user write or pick a prompt, choose a drawing style and request an AI image, then hands
 * the result to SavePictureActivity. onContentReady sends the user-info and draw-data requests.
 * The observers registered in observeViewModels apply each reply to the views and to the shared
 * fields styleId, selectedStyle, left_times and upper. Prompt and style taps arrive through the
 * two adapter callbacks, and a locked style goes through an unlock request whose success reloads
 * the draw data. When a reply reports too few points, a rewarded video can be offered; closing it
 * sends a coin request whose reply refreshes the balance.
 */
package com.fenbelor.painting.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.fenbelor.painting.R;
import com.fenbelor.painting.common.ad.ToBidRewardVideoAd;
import com.fenbelor.painting.home.adapter.CreateListAdapter;
import com.fenbelor.painting.home.adapter.CreateTitleAdapter;
import com.fenbelor.painting.home.bean.ArtBeginBean;
import com.fenbelor.painting.home.bean.ArtDrawBean;
import com.fenbelor.painting.home.bean.UserInfoBean;
import com.fenbelor.painting.home.model.HomeViewModel;
import com.fenbelor.painting.mine.bean.AddCoinByAdBean;
import com.fenbelor.painting.mine.dialog.GetDialog;
import com.fenbelor.painting.mine.dialog.InsufficientPointsDialog;
import com.fenbelor.painting.mine.dialog.UnlockDialog;
import com.fenbelor.painting.mine.model.MineViewModel;

import org.json.JSONObject;

/**
 * The activity is its own listener for the prompt row, the style grid and the reward-video ad, so
 * every callback below reads and writes this activity's fields.
 */
public class CreateImgActivity extends Hilt_CreateImgActivity implements CreateTitleAdapter.CreateTitleOnClick, CreateListAdapter.CreateListOnClick, ToBidRewardVideoAd.ToBidVideoCallback {

    /**
     * Assigned only in observeViewModels, and onContentReady already calls through it, so that
     * hook must run before onContentReady or the first request throws NullPointerException.
     */
    private HomeViewModel homeViewModel;
    /**
     * Used only for the coin-by-ad request and its reply.
     */
    private MineViewModel mineViewModel;
    @BindView(R.id.editTv)
    AppCompatEditText editTv;
    @BindView(R.id.numberTv)
    AppCompatTextView numberTv;
    @BindView(R.id.titleRcy)
    RecyclerView titleRcy;
    private CreateTitleAdapter createTitleAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CreateListAdapter createListAdapter;
    @BindView(R.id.topNumberTv)
    AppCompatTextView topNumberTv;
    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;
    /**
     * Style id sent with the draw, unlock and begin requests. It starts from the launching intent
     * (empty when absent). The draw reply replaces it with the first listed style only when the
     * server marks none as selected, and tapping an unlocked style also replaces it.
     */
    private String styleId;
    /**
     * left_times is first set from the video block's has value and later overwritten by the coin
     * reply. While no video block has arrived, left_times and upper stay 0, and 0 >= 0 makes
     * showInsufficientPoints refuse the ad. selectedStyle is the numeric style id handed to the
     * grid for highlighting.
     */
    private int left_times, upper, selectedStyle;// has已领总次数，upper有效总次数(上限)
    /**
     * Created in onContentReady with this activity as callback; its close event drives the reward
     * request in onAdClose.
     */
    private ToBidRewardVideoAd toBidRewardVideoAd;
    /**
     * Video quota block from the latest user-info reply; only its has and upper values are read.
     */
    private UserInfoBean.DataBeanX.DataBean.VideoBean video;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_img;
    }

    /**
     * Shows one progress dialog for two requests, and whichever of the user-info and draw replies
     * arrives first closes it, since both observers dismiss it.
     */
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        showProgressDialog();
        toBidRewardVideoAd = new ToBidRewardVideoAd();
        toBidRewardVideoAd.setCallback(this);

        homeViewModel.GetUserInfo();
        // A missing extra becomes an empty id, so the draw request never receives null, and the
        // reply can then choose the first style.
        styleId = getIntent().getStringExtra("style_id");
        if (styleId == null) {
            styleId = "";
        }
        homeViewModel.GetArt_Draw(styleId);

        initRecycler();
        initEdit();
    }

    /**
     * Keeps the description to at most 200 characters and mirrors its length in numberTv, e.g. 57
     * characters show 57/200.
     */
    private void initEdit() {
        editTv.addTextChangedListener(new TextWatcher() {
            //记录输入的字符
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cursor positions are read before any trimming, so the over-limit branch knows
                // where the user was typing.
                editStart = editTv.getSelectionStart();
                editEnd = editTv.getSelectionEnd();
                // The untrimmed length is shown first, e.g. 201/200. The setText below re-enters
                // this method, which writes the trimmed count, and at 200 it leaves the text
                // alone, so the re-entry ends after one pass.
                numberTv.setText(s.length() + "/200");
                // Over the limit, the character before the cursor is removed. Example: a 201st
                // character typed at the end gives start = end = 201, so delete(200, 201) leaves
                // 200. A text set from code (a tapped prompt) leaves the cursor at the start; then
                // everything past 200 is cut.
                if (s.length() > 200) {
                    Toast.makeText(CreateImgActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT)
                            .show();
                    if (editStart > 0) {
                        s.delete(editStart - 1, editEnd);
                    } else {
                        s.delete(200, s.length());
                    }
                    // setText replaces the content and its selection, so the cursor position is
                    // saved here and put back afterwards.
                    int tempSelection = editStart;
                    editTv.setText(s);
                    editTv.setSelection(tempSelection);
                }
            }
        });

    }


    /**
     * Prompts scroll in one horizontal row and styles fill a four-column grid; both adapters get
     * their data only from the draw reply.
     */
    private void initRecycler() {
        createTitleAdapter = new CreateTitleAdapter(this);
        createTitleAdapter.setCreateTitleOnClick(this);
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        titleRcy.setNestedScrollingEnabled(false);
        titleRcy.setLayoutManager(titleLayoutManager);
        titleRcy.setAdapter(createTitleAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        createListAdapter = new CreateListAdapter(this);
        createListAdapter.setCreateListOnClick(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(createListAdapter);
    }

    @OnClick({R.id.startLinear, R.id.blackIv, R.id.bottomRelate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startLinear:
                // Whitespace-only input counts as empty. The trimmed text is what gets sent, and
                // the begin reply re-reads the box for the content extra.
                if (TextUtils.isEmpty(editTv.getText().toString().trim())) {
                    Toast.makeText(this, "请输入描述后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This AI dialog is closed by the begin reply on every branch that reaches it,
                // including a reply that fails to parse.
                showProgressDialogAI();
                // Uses the current styleId, which is still the intent value or empty if the draw
                // reply has not arrived yet.
                homeViewModel.GetArt_Begin(styleId,
                        editTv.getText().toString().trim());
                break;
            case R.id.blackIv:
                finish();
                break;
            case R.id.bottomRelate:
                break;
        }
    }

    @Override
    public void titleClick(String text) {
        editTv.setText("");
        editTv.setText("" + text);
    }

    @Override
    public void onClick(String style_id, int lock) {
        // A tap on an unlocked style selects it. Lock 1 asks the user to unlock it first,
        // and stays unselected, as the list shows it.
        if (lock == 1) {
            UnlockDialog dialog = new UnlockDialog(this);
            // Only confirming the dialog shows progress and sends the unlock request; the unlock
            // observer handles the outcome.
            dialog.setOnClick(new UnlockDialog.DialogOnClick() {
                @Override
                public void dialogClick() {
                    showProgressDialog();
                    homeViewModel.GetArt_UnlockStyle(style_id);
                }
            });
            dialog.show();
        } else {
            // Only styleId changes here; selectedStyle keeps the value the last draw reply set.
            styleId = style_id;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        // ViewModelProvider returns the same activity-scoped instance for a repeated call, and
        // these guards also keep an existing reference.
        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        homeViewModel.getArtDrawDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // An empty reply is ignored, leaving the lists and price label as they were.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optString yields an empty string for a missing code, so such a reply
                        // falls to the message toast instead of throwing.
                        if (jsonObject.optString("code").equals("200")) {
                            ArtDrawBean drawBean = new Gson().fromJson(s, ArtDrawBean.class);
                            if (drawBean != null && drawBean.getData() != null) {
                                if (drawBean.getData().getPrompts() != null && drawBean.getData().getPrompts().size() > 0) {
                                    createTitleAdapter.setData(drawBean.getData().getPrompts());
                                }
                                if (drawBean.getData().getStyles() != null && drawBean.getData().getStyles().size() > 0) {
                                    // With no server selection, the first style is both sent and
                                    // highlighted: a first id of 12 sets styleId to "12" and
                                    // selectedStyle to 12. A non-numeric id throws
                                    // NumberFormatException, which is caught below, so the grid
                                    // and price label stay unfilled.
                                    if (TextUtils.isEmpty(drawBean.getData().getStyle_select())) {
                                        styleId = drawBean.getData().getStyles().get(0).getStyle_id();
                                        selectedStyle = Integer.parseInt(drawBean.getData().getStyles().get(0).getStyle_id());
                                    } else {
                                        // When the server names a selection, only the highlight
                                        // follows it, and styleId keeps the intent or tapped
                                        // value.
                                        selectedStyle = Integer.parseInt(drawBean.getData().getStyle_select());
                                    }
                                    createListAdapter.setData(drawBean.getData().getStyles(), selectedStyle);
                                }
                                // Price label is the reply's coin value followed by a per-use
                                // suffix.
                                coinTv.setText(drawBean.getData().getCoin() + "积分/次");
                            }
                        } else {
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        homeViewModel.getArtUnlockStyleDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();

                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        // Code 2002 opens the insufficient-points dialog here and in the begin
                        // reply.
                        if (code.equals("2002")) {
                            showInsufficientPoints();
                        } else if (code.equals("200")) {
                            toast("已解锁", Toast.LENGTH_SHORT);
                            // Reloads with the current styleId, not the unlocked one, so the grid
                            // and balance show what the server now reports after the unlock.
                            homeViewModel.GetArt_Draw(styleId);
                            homeViewModel.GetUserInfo();
                        } else {
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        homeViewModel.getUserInfoDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();

                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optString("code").equals("200")) {
                            UserInfoBean infoBean = new Gson().fromJson(s, UserInfoBean.class);
                            if (infoBean != null && infoBean.getData() != null && infoBean.getData().getData() != null) {
                                // The balance goes to the top label, and the profile fields are
                                // cached in SPUtils.
                                topNumberTv.setText(infoBean.getData().getData().getCoin() + "");
                                SPUtils.getInstance().put("nickname", infoBean.getData().getData().getNickname());
                                SPUtils.getInstance().put("phone", infoBean.getData().getData().getPhone());
                                SPUtils.getInstance().put("copy_url", infoBean.getData().getData().getCopy_url());
                                SPUtils.getInstance().put("coin", infoBean.getData().getData().getCoin());
                                SPUtils.getInstance().put("contact", infoBean.getData().getData().getContact());
                                SPUtils.getInstance().put("avatar", infoBean.getData().getData().getAvatar());
                                if (infoBean.getData().getData().getPosition() != null) {
                                    // Stored under the key upper in preferences, which is separate
                                    // from the upper field set from the video block below.
                                    SPUtils.getInstance().put("upper", infoBean.getData().getData().getPosition().getCoin());
                                }
                                // Without a video block, both counters keep their last values, 0
                                // on a first load.
                                if (infoBean.getData().getData().getVideo() != null) {
                                    video = infoBean.getData().getData().getVideo();
                                    left_times = video.getHas();
                                    upper = video.getUpper();
                                }
                            }

                        } else {
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        homeViewModel.getArtBeginDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This reply never closes the plain progress dialog. Each code branch, and a
                // malformed reply, closes the AI one instead.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        if (code.equals("2002")) {
                            dismissProgressDialogAI();
                            showInsufficientPoints();
                        } else if (code.equals("2003") || code.equals("2004")) {
                            dismissProgressDialogAI();
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        } else if (code.equals("200")) {
                            ArtBeginBean beginBean = new Gson().fromJson(s, ArtBeginBean.class);
                            if (beginBean != null && beginBean.getData() != null) {

                                // Content is read from the box at reply time, and "" + turns a
                                // null styleId or src into the text "null".
                                startActivity(new Intent(CreateImgActivity.this, SavePictureActivity.class)
                                        .putExtra("style_id", "" + styleId)
                                        .putExtra("imgUrl", "" + beginBean.getData().getSrc())
                                        .putExtra("content", editTv.getText().toString().trim()));
                                dismissProgressDialogAI();
                                // Finishing removes the editor, so going back from the result
                                // screen skips it.
                                finish();
                            } else {
                                dismissProgressDialogAI();
                            }
                        } else {
                            dismissProgressDialogAI();
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialogAI();
                    }
                }
            }
        });

        mineViewModel.getAddCoinByAdDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Gson yields null for a null or empty reply, so in that case only the dialog is
                // closed.
                dismissProgressDialog();

                AddCoinByAdBean bean = new Gson().fromJson(s, AddCoinByAdBean.class);
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        // Balance and quota are reloaded from the server, and left_times is also
                        // set straight from this reply so the next ad check can use it before the
                        // user-info reply returns.
                        homeViewModel.GetUserInfo();
                        if (bean.getData() != null) {
                            AddCoinByAdBean.DataBean dataBean = bean.getData();
                            left_times = dataBean.getLeft_times();
                            // Shows the number of coins just earned from the ad.
                            GetDialog dialog = new GetDialog(CreateImgActivity.this);
                            dialog.setCoin("" + dataBean.getCoin());
                            dialog.show();
                        }
                    } else {
                        Toast.makeText(CreateImgActivity.this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Offers a rewarded video for points. With has 5 and upper 5, the tap only shows the
     * daily-limit toast. With has 2 and upper 5, it loads the ad, and closing the ad leads to
     * onAdClose.
     */
    private void showInsufficientPoints() {
        InsufficientPointsDialog dialog = new InsufficientPointsDialog(CreateImgActivity.this);
        dialog.setOnClick(new InsufficientPointsDialog.DialogOnClick() {
            @Override
            public void dialogClick() {
                if (left_times >= upper) {
                    Toast.makeText(CreateImgActivity.this, "今日观看次数已经到达上限", Toast.LENGTH_SHORT).show();
                    return;
                }
                toBidRewardVideoAd.laodAdWithCallback(CreateImgActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * The reward is requested when the ad closes, not when playback ends; the coin reply closes
     * the progress dialog shown here.
     */
    @Override
    public void onAdClose() {
        showProgressDialog();
        mineViewModel.GetAddCoinByAd();
    }

    @Override
    public void onAdPlayFailed() {

    }

    @Override
    public void onAdPlayEnd() {

    }
}
