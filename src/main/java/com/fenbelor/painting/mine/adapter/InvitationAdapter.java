/*
 * Shows a list of PupilListBean.DataBean entries as rows, each with an avatar, a nickname, a time
 * and a coin amount. setData installs the list and redraws every row. onCreateViewHolder inflates
 * a row layout, and the holder's constructor binds its views through ButterKnife. onBindViewHolder
 * then fills those views from the entry at that position and alternates two background shades. The
 * count stays zero until setData supplies a non-empty list, so no bind reads from a null list.
 */
package com.fenbelor.painting.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.fenbelor.painting.R;
import com.fenbelor.painting.mine.bean.PupilListBean;

import java.util.List;

//邀请
public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.DetailedViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list, held as given rather than copied. It stays null until setData is called.
     */
    private List<PupilListBean.DataBean> mList;

    public InvitationAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is stored without a copy, so later edits the caller makes to it appear on screen
     * only after another notify call.
     */
    public void setData(List<PupilListBean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public DetailedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.adapter_inviation, viewGroup, false);
        return new DetailedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailedViewHolder holder, int position) {
        // Even positions take one shade and odd positions take the other, so rows 0 and 2 match
        // and row 1 differs. The color is set on every bind because holders are reused for other
        // positions.
        if (position % 2 == 0)
            holder.realte.setBackgroundColor(Color.parseColor("#1c1f28"));
        else
            holder.realte.setBackgroundColor(Color.parseColor("#191c22"));


        PupilListBean.DataBean listBean = mList.get(position);


        // Prepending "" turns each value into a String. A null avatar, nickname or time therefore
        // becomes the text "null".
        Glide.with(context).load("" + listBean.getAvatar()).into(holder.headIv);
        holder.nameTv.setText("" + listBean.getNickname());
        holder.timeTv.setText("" + listBean.getCreated_at());
        // The coin amount is shown after a plus sign and a space, so a coin of 5 displays as "+
        // 5".
        holder.coinTv.setText("+ " + listBean.getCoin());

    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0 rows.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    /**
     * Row holder. ButterKnife.bind in the constructor fills the annotated fields from the inflated
     * row view.
     */
    protected class DetailedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.realte)
        LinearLayout realte;
        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.timeTv)
        AppCompatTextView timeTv;
        @BindView(R.id.coinTv)
        AppCompatTextView coinTv;


        public DetailedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
