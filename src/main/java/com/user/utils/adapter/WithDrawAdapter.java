/*
 * Lists withdrawal records in a RecyclerView: each row, inflated from item_withdraw_details, shows
 * the bank and last four card characters, the time, a coloured status label, the reason for failed
 * withdrawals, and the amount with a minus sign. Rows have no click handling; binding reads the
 * records list and appendRecords extends it.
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
import com.user.model.network.WithDrawDetailedData;
import com.user.utils.format.MoneyFormatter;

import java.util.List;

public class WithDrawAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<WithDrawDetailedData.GetListBean> records;

    public WithDrawAdapter(Context context, List<WithDrawDetailedData.GetListBean> records) {
        this.context = context;
        // The list is kept by reference, so appended records also land in the caller's list.
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecord((ViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return records.size();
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
                                      .inflate(R.layout.item_withdraw_details, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * 获取所有提现记录
     *
     * @return 提现记录集
     */
    public List<WithDrawDetailedData.GetListBean> getRecords() {
        return records;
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
    public void bindRecord(ViewHolder holder, int position) {
        final WithDrawDetailedData.GetListBean record = records.get(position);
        String bankNum = record.getCardNum();
        // Keeps the last four characters of the card number, e.g. bank BankA with card
        // 1111222233334444 shows BankA(4444); a card number shorter than four characters makes
        // substring throw.
        bankNum = record.getBankName() + "(" + record.getCardNum().substring(bankNum.length() - 4, bankNum.length()) + ")";
        holder.bankNum.setText(bankNum);
        // The time field is parsed with Long.valueOf and formatted to the minute by
        // AtDate.getMillisTime; a non-numeric value throws NumberFormatException.
        holder.time.setText(AtDate.getMillisTime("yyyy-MM-dd HH:mm", Long.valueOf(record.getTime())));
        // Statuses 1 and 2 use primary text and hide the error line with GONE, while 3 uses the
        // spending colour and shows the reason; any other status leaves the label, colour and
        // error line as the recycled view had them.
        switch (record.getStatus()) {
            case 1:
                holder.type.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
                holder.type.setText("处理中");
                holder.error.setVisibility(View.GONE);
                break;
            case 2:
                holder.type.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
                holder.type.setText("提现成功");
                holder.error.setVisibility(View.GONE);
                break;
            case 3:
                holder.type.setTextColor(ContextCompat.getColor(context, R.color.balance_spending));
                holder.type.setText("提现失败");
                holder.error.setVisibility(View.VISIBLE);
                holder.error.setText(record.getReason());
                break;
        }
        // The formatted amount is prefixed with a minus sign on every row.
        String money = "-" + MoneyFormatter.getInstance().format(record.getMoney());
        holder.money.setText(money);
    }

    /**
     * 批量添加与加载提现记录至RecyclerView
     *
     * @param newRecords 添加的新数据
     * @param startIndex 添加开始位置
     */
    public void appendRecords(List<WithDrawDetailedData.GetListBean> newRecords, int startIndex) {
        // addAll appends to the end, so startIndex should be the size before the call: 15 records
        // plus 5 gives startIndex 15 and positions 15 to 19.
        records.addAll(newRecords);
        notifyItemRangeInserted(startIndex, newRecords.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        @BindView(R.id.bank_num)
        TextView bankNum;

        @BindView(com.base.support.R.id.time)
        TextView time;

        @BindView(R.id.type)
        TextView type;

        @BindView(R.id.error)
        TextView error;

        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // ButterKnife fills the five annotated views from the inflated row; no click listeners
            // are attached.
            ButterKnife.bind(this, rootView);
        }
    }

}
