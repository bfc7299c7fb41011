/*
 * Lists the tracking steps of a shipment, one item_logistics_details row per procList entry, in
 * list order. bindHolder writes each step's text and its formatted time, and marks only position 0
 * with a running pulse indicator. The list is kept by reference, and getItemCount reads its
 * current size.
 */
package com.user.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.utils.AtDate;
import com.nuosheng.express.R;
import com.user.model.network.LogisticsInfoData;

import java.util.List;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class CourierDetailsLogisticsAdapter extends RecyclerView.Adapter<CourierDetailsLogisticsAdapter.ViewHolder> {
    private Context context;
    private List<LogisticsInfoData.ProcListBean> procList;

    public CourierDetailsLogisticsAdapter(Context context, List<LogisticsInfoData.ProcListBean> procList) {
        this.context = context;
        this.procList = procList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        View view = inflate.inflate(R.layout.item_logistics_details, parent, false);
        return new ViewHolder(view);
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
        final LogisticsInfoData.ProcListBean listBean = procList.get(position);

        holder.connect.setText(listBean.getContent());
        // getTime must be a decimal millisecond string; it is shown from year down to second.
        holder.time.setText(AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", Long.valueOf(listBean.getTime())));

        // Only the first entry gets the started pulse; visibility is set in both branches because
        // a holder that showed row 0 can be reused lower down.
        if (position == 0) {
            holder.typeNew.setVisibility(View.VISIBLE);
            holder.typeNew.start();
        } else {
            // INVISIBLE hides the indicator but keeps its space in the row, unlike GONE.
            holder.typeNew.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return procList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.type_new)
        PulsatorLayout typeNew;
        @BindView(R.id.connect)
        TextView connect;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
