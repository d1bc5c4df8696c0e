/*
 * Shows a list of drawing styles, each with a thumbnail and a name, and highlights the style whose
 * ID equals selectedStyleId. setData supplies the list and the initial selection, and
 * setSelectedStyleId changes the selection; both rebind every row. A row with a non-zero lock
 * value is never highlighted and shows its coin cost instead. A tap on an item with lock 0 moves
 * the highlight to it, and every tap, locked or not, is also reported to the registered
 * CreateListOnClick.
 */
package com.fenbelor.painting.home.adapter;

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
import com.fenbelor.painting.home.bean.ArtDrawBean;

import java.util.List;

public class CreateListAdapter extends RecyclerView.Adapter<CreateListAdapter.CreateListViewHolder> {
    private Context context;
    private List<ArtDrawBean.DataBean.StylesBean> mList;
    private String style_select;
    private LayoutInflater inflater;
    /**
     * Compared with each row's style_id after parsing it as an int; it starts at 0 until setData
     * or setSelectedStyleId sets it.
     */
    private int selectedStyleId;
    private CreateListOnClick createListOnClick;

    public CreateListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCreateListOnClick(CreateListOnClick createListOnClick) {
        this.createListOnClick = createListOnClick;
    }

    /**
     * Calls notifyDataSetChanged so every row rebinds, which moves the check_true background off
     * the old item and onto the new one.
     */
    public void setSelectedStyleId(int styleId) {
        this.selectedStyleId = styleId;
        notifyDataSetChanged();
    }

    public void setData(List<ArtDrawBean.DataBean.StylesBean> list, int style_id) {
        mList = list;
        selectedStyleId = style_id;
        notifyDataSetChanged();
    }

    @Override
    public CreateListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.createlist_item, parent, false);
        return new CreateListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreateListViewHolder holder, final int position) {
        // Assumes setData has been called, since getItemCount returns 0 while mList is null.
        ArtDrawBean.DataBean.StylesBean bean = mList.get(position);
        Glide.with(context).load(mList.get(position).getThumb()).into(holder.headIv);
        holder.nameTv.setText(mList.get(position).getName() + "");
        if (bean.getLock() == 0) {
            holder.lockRelate.setVisibility(View.GONE);
            // Integer.parseInt throws NumberFormatException if a style_id is not a decimal
            // integer. Example: after setData(list, 3), an item with style_id "3" and lock 0 gets
            // check_true, while an item with style_id "3" and lock 1 gets check_false and its coin
            // value in lockTv, such as "50分".
            if (selectedStyleId == Integer.parseInt(mList.get(position).getStyle_id())) {
                holder.relate.setBackgroundResource(R.drawable.check_true);
            } else {
                holder.relate.setBackgroundResource(R.drawable.check_false);
            }
        } else {
            holder.relate.setBackgroundResource(R.drawable.check_false);
            holder.lockRelate.setVisibility(View.VISIBLE);
            holder.lockTv.setText(bean.getCoin() + "分");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the callback runs, so the listener already sees
                // the new highlight; locked items keep the old selection but are still reported
                // together with their lock value.
                if (bean.getLock() == 0) {
                    setSelectedStyleId(Integer.parseInt(bean.getStyle_id()));
                }
                if (createListOnClick != null) {
                    createListOnClick.onClick(mList.get(position).getStyle_id() + "", mList.get(position).getLock());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Treats a null list and an empty list alike and returns 0 for both.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public class CreateListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relate)
        RelativeLayout relate;
        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.lockTv)
        AppCompatTextView lockTv;
        @BindView(R.id.lockRelate)
        RelativeLayout lockRelate;

        public CreateListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CreateListOnClick {
        void onClick(String style_id, int lock);
    }
}
