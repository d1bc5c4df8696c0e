/*
 * Lists prompt titles as tags and passes the full message of the tapped prompt to a
 * CreateTitleOnClick listener. setData replaces the list and rebinds every row, and each row shows
 * its title with a "# " prefix.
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

import com.fenbelor.painting.R;
import com.fenbelor.painting.home.bean.ArtDrawBean;

import java.util.List;

public class CreateTitleAdapter extends RecyclerView.Adapter<CreateTitleAdapter.CreateTitleViewHolder> {

    /**
     * Stored by the constructor but not read here; the rows are inflated with their parent's
     * context instead.
     */
    private Context context;
    private List<ArtDrawBean.DataBean.PromptsBean> mList;
    private CreateTitleOnClick createTitleOnClick;

    public void setData(List<ArtDrawBean.DataBean.PromptsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setCreateTitleOnClick(CreateTitleOnClick createTitleOnClick) {
        this.createTitleOnClick = createTitleOnClick;
    }

    public CreateTitleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CreateTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_item, parent, false);
        return new CreateTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreateTitleViewHolder holder, final int position) {
        // For example, a prompt titled "Cat" is shown as "# Cat"; a null title is shown as "#
        // null" because of the string concatenation.
        holder.contentTv.setText("# " + mList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (createTitleOnClick != null) {
                    // Concatenating with "" turns a null message into the string "null" rather
                    // than passing null to the listener.
                    createTitleOnClick.titleClick(mList.get(position).getMessage() + "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a non-empty list.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public class CreateTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;

        public CreateTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CreateTitleOnClick {
        void titleClick(String message);
    }
}
