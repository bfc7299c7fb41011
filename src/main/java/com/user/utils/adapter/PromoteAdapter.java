/*
 * Shows promotion entries in a RecyclerView, each row inflated from item_promote with an image
 * loaded from the entry's own URL and its description as the title. Binding, appendPromotions and
 * the ViewHolder all share the promotions list, and taps on the image report the entry and its
 * position to PromoteClickListener. There is no removal or long-click handling.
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
import com.user.model.network.PromotionActivityListData;
import com.user.utils.listener.PromoteClickListener;

import java.util.List;

public class PromoteAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<PromotionActivityListData.AcListBean> promotions;

    private PromoteClickListener clickListener;

    public PromoteAdapter(Context context, List<PromotionActivityListData.AcListBean> promotions, PromoteClickListener clickListener) {
        this.context = context;
        // The list is kept by reference, so appendPromotions and getPromotions work on the
        // caller's list itself.
        this.promotions = promotions;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPromotion((ViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since the count is read straight from it.
        return promotions.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((ViewHolder) holder);
    }

    /**
     * 创建 RecyclerView 的 ViewHolder
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_promote, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * 获取所有推广活动
     *
     * @return 推广活动集
     */
    public List<PromotionActivityListData.AcListBean> getPromotions() {
        return promotions;
    }

    /**
     * 回收某项 ViewHolder
     */
    public void recycleHolder(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 数据绑定入口
     *
     * @param holder holder
     */
    public void bindPromotion(ViewHolder holder, int position) {
        final PromotionActivityListData.AcListBean promote = promotions.get(position);
        // The image URL comes directly from the entry, and ic_promote_empty is passed along as the
        // empty-image resource.
        AtImageLoader.flyTo(promote.getImg(), holder.image, R.mipmap.ic_promote_empty);
        // The title is set only for a non-empty description. Otherwise the TextView is cleared.
        if (!AtCheckNull.strIsNull(promote.getDes()))
            holder.title.setText(promote.getDes());
        else
            holder.title.setText("");
    }

    /**
     * 批量添加与加载推广活动至RecyclerView
     *
     * @param newPromotions 添加的新数据
     * @param startIndex    添加开始位置
     */
    public void appendPromotions(List<PromotionActivityListData.AcListBean> newPromotions, int startIndex) {
        // New entries are appended at the end, so startIndex should be the count before the call:
        // 6 entries plus 4 gives startIndex 6 and positions 6 to 9.
        promotions.addAll(newPromotions);
        notifyItemRangeInserted(startIndex, newPromotions.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View rootView;
        /**
         * item holds the entry from the most recent tap on this holder and is overwritten on each
         * click.
         */
        PromotionActivityListData.AcListBean item;

        @BindView(com.base.support.R.id.image)
        ImageView image;

        @BindView(com.base.support.R.id.title)
        TextView title;


        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            // Only the image reacts to taps; the rest of the row, including the title, has no
            // click listener.
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition picks the entry as laid out on screen, and the same position is
            // reported to the listener.
            item = promotions.get(getLayoutPosition());
            clickListener.onItemClick(v, item, getLayoutPosition());
        }
    }

}
