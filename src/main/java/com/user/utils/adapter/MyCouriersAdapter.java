/*
 * Lists the user's express orders in a RecyclerView, binding each order to item_my_courier with a
 * company logo, destination, company and tracking number, latest tracking text and a coloured
 * status label. Binding, appending, removal and the ViewHolder's click handlers share the couriers
 * list, so positions reported to CourierClickListener index that same list. Removal plays a
 * particle explosion over the given row view before the RecyclerView is notified.
 */
package com.user.utils.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.user.model.network.MyCouriersData;
import com.user.network.config.ServerConfig;
import com.user.utils.listener.CourierClickListener;

import java.util.ArrayList;
import java.util.List;

import tyrantgit.explosionfield.ExplosionField;

public class MyCouriersAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<MyCouriersData.OrdersBean> couriers;

    private ExplosionField explosionField;//粒子爆炸效果

    private CourierClickListener clickListener;

    public MyCouriersAdapter(Context context, List<MyCouriersData.OrdersBean> couriers, CourierClickListener clickListener) {
        this.context = context;
        this.couriers = couriers;
        this.clickListener = clickListener;
        // ExplosionField attaches to an activity window, so the context must be an Activity or
        // this cast throws ClassCastException.
        explosionField = ExplosionField.attach2Window((Activity) this.context);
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
        // A null list becomes an empty adapter-owned list, giving a count of 0 and a list that
        // appendCouriers can add to.
        if (couriers == null)
            couriers = new ArrayList<>();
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
                                      .inflate(R.layout.item_my_courier, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * 获取所有快递订单
     *
     * @return 快递订单集
     */
    public List<MyCouriersData.OrdersBean> getCouriers() {
        return couriers;
    }

    /**
     * 移除Position的条目
     */
    public void removeWithExplosion(final int removePosition, View rootView) {
        // The list changes before notifyItemRemoved so the count agrees with the data during the
        // animation; an out-of-range index makes List.remove throw.
        if (couriers != null)
            couriers.remove(removePosition);
        explosionField.explode(rootView);
        notifyItemRemoved(removePosition);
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
        final MyCouriersData.OrdersBean courier = couriers.get(position);
        // The logo URL is built from the server base URL and the company id, e.g. id 3 gives the
        // base URL followed by /res/images/3.png; ic_image_empty is passed along as the
        // empty-image resource.
        AtImageLoader.flyTo(ServerConfig.getInstance().getBaseUrl() + "/res/images/" + courier.getCompanyId() + ".png", holder.image,
                R.mipmap.ic_image_empty);
        String title = "发往 " + courier.getExpressTo();
        holder.title.setText(title);
        String numCom = "";
        // When AtCheckNull.strIsNull flags the tracking number, it is written back to the order as
        // an empty string, changing the shared data; the row then shows the company name followed
        // by 等待录入订单 instead of the number.
        if (AtCheckNull.strIsNull(courier.getExpressId()))
            courier.setExpressId("");
        if (!AtCheckNull.strIsNull(courier.getExpressId()))
            numCom = courier.getCompanyName() + " " + courier.getExpressId();
        else
            numCom = courier.getCompanyName() + " 等待录入订单";
        holder.numCom.setText(numCom);
        // Rows without tracking text show a fixed placeholder, which also overwrites text left by
        // a recycled holder.
        if (AtCheckNull.strIsNull(courier.getLastInfo()))
            holder.content.setText("暂无物流信息哦");
        else
            holder.content.setText(courier.getLastInfo());
        // The status is turned into an int for both switches; if it is a string that is not a
        // number, Integer.valueOf throws NumberFormatException.
        int status = Integer.valueOf(courier.getStatus());
        // Statuses 1 and 2 use the accent colour, 6 and 7 the problem colour, and 3, 4, 5, 8, 9
        // and 10 secondary text; any other value leaves whatever colour the recycled view already
        // had.
        switch (status) {
            case 1:
            case 2:
                holder.type.setTextColor(ContextCompat.getColor(context, R.color.accent));
                break;
            case 3:
            case 4:
            case 5:
            case 8:
            case 9:
            case 10:
                holder.type.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
                break;
            case 6:
            case 7:
                holder.type.setTextColor(ContextCompat.getColor(context, R.color.my_courier_problem_state));
                break;
        }
        String status_String = "";
        // Each status from 1 to 10 maps to its own label; any other value leaves the label empty,
        // e.g. status 11 shows no text.
        switch (status) {
            case 1:
                status_String = "待取件";
                break;
            case 2:
                status_String = "待付款";
                break;
            case 3:
                status_String = "运输中";
                break;
            case 4:
                status_String = "派件中";
                break;
            case 5:
                status_String = "已签收";
                break;
            case 6:
                status_String = "疑难件";
                break;
            case 7:
                status_String = "已退回";
                break;
            case 8:
                status_String = "已付款";
                break;
            case 9:
                status_String = "已取消";
                break;
            case 10:
                status_String = "已关闭";
                break;
        }
        holder.type.setText(status_String);
    }

    /**
     * 批量添加与加载快递订单至RecyclerView
     *
     * @param newCouriers 添加的新数据
     * @param startIndex  添加开始位置
     */
    public void appendCouriers(List<MyCouriersData.OrdersBean> newCouriers, int startIndex) {
        // addAll always appends, so startIndex should be the size before the call: 20 orders plus
        // 10 new ones means startIndex 20 and positions 20 to 29.
        couriers.addAll(newCouriers);
        notifyItemRangeInserted(startIndex, newCouriers.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        View rootView;
        MyCouriersData.OrdersBean item;

        @BindView(com.base.support.R.id.image)
        ImageView image;

        @BindView(com.base.support.R.id.title)
        TextView title;

        @BindView(R.id.num_com)
        TextView numCom;

        @BindView(R.id.type)
        TextView type;

        @BindView(R.id.content)
        TextView content;


        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            item = couriers.get(position);
            clickListener.onItemClick(v, item, position, false);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // Consuming the long press even when the position is gone stops an ordinary click from
            // following it.
            if (position == RecyclerView.NO_POSITION)
                return true;
            item = couriers.get(position);
            clickListener.onItemClick(v, item, position, true);
            return true;
        }
    }

}
