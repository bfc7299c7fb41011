/*
 * Shows courier companies with a checkbox each and keeps a multi-selection in selectedCouriers,
 * matching companies by corId rather than object identity. Checking or unchecking a row updates
 * that list from the ViewHolder's change listener, and bindCourier restores each checkbox from the
 * list so selections survive view recycling. Callers read the result through getSelectedCouriers,
 * which returns the live list.
 */
package com.user.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.imageloader.AtImageLoader;
import com.nuosheng.express.R;
import com.user.model.network.SendCourierComData;
import com.user.network.config.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public class SendCourierComAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<SendCourierComData.DataBean.CorListBean> couriers;

    private List<SendCourierComData.DataBean.CorListBean> selectedCouriers;

    public SendCourierComAdapter(Context context, List<SendCourierComData.DataBean.CorListBean> couriers) {
        this.context = context;
        this.couriers = couriers;
        // The selection starts empty and grows and shrinks through the checkbox listener.
        selectedCouriers = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourier((ViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return couriers.size();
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
                                      .inflate(R.layout.item_send_courier_com, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * 获取选中快递公司集合
     *
     * @return 选中的快递公司
     */
    public List<SendCourierComData.DataBean.CorListBean> getSelectedCouriers() {
        // The live list is returned, so changes made by the caller also change what bindCourier
        // shows as checked.
        return selectedCouriers;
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
    public void bindCourier(ViewHolder holder, int position) {
        final SendCourierComData.DataBean.CorListBean courier = couriers.get(position);
        // The logo URL follows the base URL + /res/images/ + corId + .png scheme, e.g. corId 5
        // gives the base URL followed by /res/images/5.png.
        AtImageLoader.flyTo(ServerConfig.getInstance().getBaseUrl() + "/res/images/" + courier.getCorId() + ".png", holder.image,
                R.mipmap.ic_image_empty);
        holder.name.setText(courier.getName());
        boolean isSelect = false;
        // A row counts as selected when any selected entry has an equal corId, so a fresh bean for
        // the same company still shows checked.
        for (SendCourierComData.DataBean.CorListBean bean : selectedCouriers) {
            if (courier.getCorId().equals(bean.getCorId()))
                isSelect = true;
        }
        // Both branches set the state explicitly because a recycled holder keeps the previous
        // row's check; setChecked also fires onCheckedChanged when the state flips.
        if (!isSelect)
            holder.check.setChecked(false);
        else
            holder.check.setChecked(true);

    }

    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        View rootView;
        SendCourierComData.DataBean.CorListBean item;

        @BindView(com.base.support.R.id.image)
        ImageView image;

        @BindView(R.id.check)
        CheckBox check;

        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            check.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // getLayoutPosition picks the company for this holder as currently laid out.
            item = couriers.get(getLayoutPosition());
            if (isChecked) {
                // A company is added only when no entry with its corId is present, keeping at most
                // one entry per corId.
                boolean isAdd = false;
                for (SendCourierComData.DataBean.CorListBean bean : selectedCouriers) {
                    if (item.getCorId().equals(bean.getCorId()))
                        isAdd = true;
                }
                if (!isAdd)
                    selectedCouriers.add(item);
            } else {
                // Unchecking drops the entry whose corId matches; other companies stay selected.
                for (int i = 0; i < selectedCouriers.size(); i++) {
                    if (item.getCorId().equals(selectedCouriers.get(i).getCorId()))
                        selectedCouriers.remove(i);
                }
            }
        }
    }

}
