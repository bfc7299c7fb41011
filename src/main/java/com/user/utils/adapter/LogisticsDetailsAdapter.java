/*
 * Lists tracking steps, one item_logistics_details row per procList entry. bindHolder writes the
 * step text and its time string exactly as given, with no date formatting. It shows a started
 * pulse indicator on position 0 only. The list is kept by reference, and getItemCount reads its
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

import com.nuosheng.express.R;
import com.user.model.network.LogisticsInfoData;

import java.util.List;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class LogisticsDetailsAdapter extends RecyclerView.Adapter<LogisticsDetailsAdapter.ViewHolder> {
    private Context context;
    private List<LogisticsInfoData.ProcListBean> procList;

    public LogisticsDetailsAdapter(Context context, List<LogisticsInfoData.ProcListBean> procList) {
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
        // The time is shown as the raw string; unlike CourierDetailsLogisticsAdapter, it is not
        // parsed as milliseconds, so any text format works.
        holder.time.setText(listBean.getTime());

        // Visibility is reset in both branches because holders are reused; other rows use
        // INVISIBLE, which keeps the indicator's space in the layout.
        if (position == 0) {
            holder.typeNew.setVisibility(View.VISIBLE);
            holder.typeNew.start();
        } else {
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
