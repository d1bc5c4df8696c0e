/*
 * Shows the latest artworks, each as a banner image and a nickname, and reports the ID of a tapped
 * item to a HomeListtOnClick listener. setData replaces the list, and addData appends pages to it;
 * both trigger a full rebind. Position 0 gets its own view type, yet every row is inflated from
 * the same layout and bound the same way.
 */
package com.fenbelor.painting.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.bean.ArtIndexBean;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeListViewHolder> {

    private Context context;
    private List<ArtIndexBean.DataBean.LatestBean> mList;
    private HomeListtOnClick homeListtOnClick;
    /**
     * The view type returned for position 0 only; every other position uses the default type 0.
     */
    private final int TEXT_TYPE = 1;

    public HomeListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ArtIndexBean.DataBean.LatestBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Does nothing until setData has supplied a list. Later pages are appended in place to the
     * list object that was passed to setData, so the caller's list grows as well.
     */
    public void addData(List<ArtIndexBean.DataBean.LatestBean> list) {
        if (mList == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setHomeListtOnClick(HomeListtOnClick homeListtOnClick) {
        this.homeListtOnClick = homeListtOnClick;
    }

    /**
     * Because onCreateViewHolder ignores viewType, the only effect is that row 0 is recycled in a
     * separate pool from the other rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TEXT_TYPE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public HomeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homelist_item, parent, false);
        return new HomeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeListViewHolder holder, final int position) {
        holder.nameTv.setText(mList.get(position).getNickname() + "");
        // Appending "" means a null thumb is passed to Glide as the string "null" rather than as
        // null.
        Glide.with(context).load(mList.get(position).getThumb() + "").into(holder.bannerIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeListtOnClick != null) {
                    // Reads the item at the position captured when the row was bound; the full
                    // rebind after each setData or addData keeps that position current.
                    homeListtOnClick.onClick(mList.get(position).getId() + "");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so nothing is bound before the first setData.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public class HomeListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerIv)
        YLCircleImageView bannerIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.promptTv)
        AppCompatTextView promptTv;

        public HomeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface HomeListtOnClick {
        void onClick(String id);
    }
}
