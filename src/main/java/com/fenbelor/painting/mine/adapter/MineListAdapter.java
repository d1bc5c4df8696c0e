/*
 * Shows a list of ArtsBean.DataBean.ListsBean entries. Each row takes one of three forms, chosen
 * by the entry's type string. Each tap is reported to a MineListtOnClick listener with the entry's
 * id and type. setData installs the backing list, addData appends to that same list, and getmList
 * hands it out. All three work on one shared list object. addData has no effect until setData has
 * installed a non-null list.
 */
package com.fenbelor.painting.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.fenbelor.painting.R;
import com.fenbelor.painting.mine.bean.ArtsBean;

import java.util.List;

public class MineListAdapter extends RecyclerView.Adapter<MineListAdapter.CreateListViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ArtsBean.DataBean.ListsBean> mList;
    private MineListtOnClick mineListtOnClick;

    public MineListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Appends only when a backing list exists. Before setData, mList is null and the call returns
     * at once. A null or empty argument also changes nothing. Because the entries go into the list
     * object that was passed to setData, the caller's own list grows as well.
     */
    public void addData(List<ArtsBean.DataBean.ListsBean> list) {
        if (mList == null)
            return;
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * The given list becomes the backing list as is, and the whole list is redrawn. The old list
     * is emptied unless it is the one given.
     */
    public void setData(List<ArtsBean.DataBean.ListsBean> list) {
        // Any code still holding the old list, for example one obtained from getmList, sees it
        // emptied by this clear.
        if (mList != null && mList != list)
            mList.clear();
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Edits made through it reach the screen only after
     * a notify call.
     */
    public List<ArtsBean.DataBean.ListsBean> getmList() {
        return mList;
    }

    public void setMineListtOnClick(MineListtOnClick mineListtOnClick) {
        this.mineListtOnClick = mineListtOnClick;
    }

    @Override
    public CreateListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.minelist_item, viewGroup, false);
        return new CreateListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CreateListViewHolder holder, final int position) {
        final ArtsBean.DataBean.ListsBean dataBean = mList.get(position);

        // The type selects the row form. "0" shows the artwork with its prompt, "1" shows the add
        // section with a coin amount, and "2" shows the unlock section with a coin amount. Any
        // other value matches no case, so the recycled holder keeps whatever visibilities it last
        // had.
        switch (dataBean.getType()) {


            case "0":
                holder.relate.setVisibility(View.VISIBLE);
                holder.relatUnlock.setVisibility(View.GONE);
                holder.relateAdd.setVisibility(View.GONE);


                // The thumbnail and prompt are filled only in the "0" form. The other forms leave
                // these views hidden inside relate.
                Glide.with(context).load(dataBean.getThumb()).into(holder.bannerIv);
                holder.contentTv.setText("" + dataBean.getPrompt());

                break;
            case "1":
                holder.relate.setVisibility(View.GONE);
                holder.relatUnlock.setVisibility(View.GONE);
                holder.relateAdd.setVisibility(View.VISIBLE);

                // Appends the suffix shown to the amount, so a value of 10 displays as "10 分".
                holder.addCoin.setText(dataBean.getCoid()+" 分");


                break;

            case "2":

                holder.relate.setVisibility(View.GONE);
                holder.relatUnlock.setVisibility(View.VISIBLE);
                holder.relateAdd.setVisibility(View.GONE);

                holder.unlockTv.setText(dataBean.getCoid()+" 分");

                break;
        }

        // A new listener is set on every bind because the holder's itemView is reused. It captures
        // this bind's position and dataBean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mineListtOnClick != null)
                    mineListtOnClick.onClick(mList.get(position).getId() + "", dataBean.getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0 rows.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public class CreateListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerIv)
        YLCircleImageView bannerIv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.relate)
        RelativeLayout relate;
        @BindView(R.id.relatUnlock)
        RelativeLayout relatUnlock;
        @BindView(R.id.relateAdd)
        RelativeLayout relateAdd;
        @BindView(R.id.unlockTv)
        AppCompatTextView unlockTv;
        @BindView(R.id.addCoin)
        AppCompatTextView addCoin;


        public CreateListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for row taps. It receives the entry id as text and the raw type string.
     */
    public interface MineListtOnClick {
        void onClick(String id, String type);
    }
}
