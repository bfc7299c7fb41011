/*
 * Lists a user's shipments, one item_query_courier row each. A row holds a carrier logo loaded
 * from the server, the carrier name with the tracking number, the latest log text and a status
 * label. Row clicks look up the entry at the clicked position and pass it, with that position, to
 * the ImageLoader listener. addItems appends pages and notifies the new range, and getItems
 * returns the held list itself.
 */
package com.user.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.nuosheng.express.R;
import com.user.model.network.LogisticsListData;
import com.user.network.config.ServerConfig;
import com.user.utils.listener.ImageLoader;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {
    private Context context;
    private List<LogisticsListData.ExpListBean> expList;
    private ImageLoader listener;

    public LogisticsAdapter(Context context, List<LogisticsListData.ExpListBean> expList, ImageLoader listener) {
        this.context = context;
        this.expList = expList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        View view = inflate.inflate(R.layout.item_query_courier, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the live list rather than a copy, so edits through it change what the adapter shows.
     */
    public List<LogisticsListData.ExpListBean> getItems() {
        return expList;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        recycleViewHolder(holder);
    }

    public void recycleViewHolder(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        final LogisticsListData.ExpListBean listBean = expList.get(position);
        // The logo path joins the server base URL, "/res/images/", the carrier id and ".png"; for
        // example, carrier id 12 gives the base URL followed by /res/images/12.png. ic_image_empty
        // is passed as the fallback image.
        AtImageLoader.flyTo(ServerConfig.getInstance().getBaseUrl() + "/res/images/" + listBean.getCorId() + ".png", holder.image, R.mipmap.ic_image_empty);
        holder.title.setText(listBean.getCorName() + " " + listBean.getExpNum());
        // The latest log text is set when it is non-empty; otherwise the text is cleared.
        if (!AtCheckNull.strIsNull(listBean.getLaLog())) holder.content.setText(listBean.getLaLog());
        else holder.content.setText("");
        // Status 1, 2 and 3 map to collected, shipped and signed for; any other status leaves the
        // label empty, which also clears text left on a reused holder.
        String type = "";
        switch (listBean.getStatus()) {
            case 1: {
                type = "已揽收";
                break;
            }
            case 2: {
                type = "已发货";
                break;
            }
            case 3: {
                type = "已签收";
                break;
            }
        }
        holder.type.setText(type);
    }

    /**
     * The count is taken before appending. start must equal the row count before this call: 20
     * rows plus 10 new ones gives positions 20 to 29.
     */
    public void addItems(List<LogisticsListData.ExpListBean> expList, int start) {
        int count = expList.size();
        this.expList.addAll(expList);
        notifyItemRangeInserted(start, count);
    }

    @Override
    public int getItemCount() {
        return expList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        LogisticsListData.ExpListBean item;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.type)
        TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The entry is read at click time by layout position and kept in item before the
            // listener is called; listener must be set or the click throws.
            item = expList.get(getLayoutPosition());
            listener.onItemClick(v, item, getLayoutPosition());
        }
    }
}
