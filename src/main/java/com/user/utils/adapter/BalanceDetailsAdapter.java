/*
 * RecyclerView adapter over a caller-supplied list of balance records. Each row shows a title, a
 * time formatted as yyyy-MM-dd HH:mm:ss, and a signed, colored amount whose sign depends on the
 * record type. appendRecords grows the same list in place and notifies only the inserted range.
 */
package com.user.utils.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.utils.AtDate;
import com.nuosheng.express.R;
import com.user.model.network.BalanceDetailedData;
import com.user.utils.tools.MoneyFormatter;

import java.util.List;

/**
 * Description: 账户余额明细
 */

public class BalanceDetailsAdapter extends RecyclerView.Adapter<BalanceDetailsAdapter.ViewHolder> {
    private Context context;
    private List<BalanceDetailedData.YueListBean> records;

    public BalanceDetailsAdapter(Context context, List<BalanceDetailedData.YueListBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_balance, parent, false);
        return new ViewHolder(view);
    }

    public List<BalanceDetailedData.YueListBean> getRecords() {
        return records;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BalanceDetailedData.YueListBean bean = records.get(position);
        holder.content.setText(bean.getTitle());
        // Long.valueOf converts the record's time for AtDate.getMillisTime; a value it cannot
        // parse throws while the row is being bound.
        holder.time.setText(AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", Long.valueOf(bean.getTime())));
        String money;
        money = String.valueOf(MoneyFormatter.getInstance().format(bean.getMoney()));
        // Type 0 means spending, shown with a minus and the balance_spending color; any other type
        // gets a plus and the accent color. If the formatter gives 12.50, type 0 shows -12.50.
        // Both branches set the color, so a recycled row never keeps the previous record's color.
        if (0 == bean.getType()) {
            holder.money.setTextColor(ContextCompat.getColor(context, R.color.balance_spending));
            money = "-" + money;
        } else {
            holder.money.setTextColor(ContextCompat.getColor(context, R.color.accent));
            money = "+" + money;
        }
        holder.money.setText(money);
    }

    /**
     * lastPosition should be the old list size, and records.size() here is the number appended
     * because the parameter shadows the field: 20 old records plus 10 new means inserted positions
     * 20 to 29.
     */
    public void appendRecords(List<BalanceDetailedData.YueListBean> records, int lastPosition) {
        this.records.addAll(records);
        notifyItemRangeInserted(lastPosition, records.size());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.money)
        TextView money;

        @BindView(com.base.support.R.id.time)
        TextView time;

        @BindView(R.id.content)
        TextView content;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
