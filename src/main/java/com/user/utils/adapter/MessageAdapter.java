/*
 * Feeds message notifications into a RecyclerView: onCreateViewHolder and onBindViewHolder hand
 * off to createHolder and bindMessage, which inflate item_message and fill the title, time, system
 * marker and content. Binding, appendMessages, removeWithExplosion and the ViewHolder's handlers
 * all share the messages list, so every reported position indexes that list. Taps and long presses
 * reach MessageActionListener with the item, its position and a long-press flag.
 */
package com.user.utils.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.nuosheng.express.R;
import com.user.model.network.MessageNotifyListData;
import com.user.utils.listener.MessageActionListener;

import java.util.ArrayList;
import java.util.List;

import tyrantgit.explosionfield.ExplosionField;

public class MessageAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<MessageNotifyListData.MsgListBean> messages;

    private ExplosionField explosionField;//粒子爆炸效果

    private MessageActionListener clickListener;

    public MessageAdapter(Context context, List<MessageNotifyListData.MsgListBean> messages, MessageActionListener clickListener) {
        this.context = context;
        this.messages = messages;
        this.clickListener = clickListener;
        // ExplosionField attaches to an activity window, so the context must be an Activity; any
        // other Context type makes this cast throw ClassCastException.
        explosionField = ExplosionField.attach2Window((Activity) this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage((ViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        // A null list is replaced by an empty adapter-owned one, so the count is 0 and later
        // bindMessage or appendMessages calls work on this list.
        if (messages == null)
            messages = new ArrayList<>();
        return messages.size();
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
                                      .inflate(R.layout.item_message, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * 获取所有 Message 消息集
     *
     * @return Message
     */
    public List<MessageNotifyListData.MsgListBean> getMessages() {
        return messages;
    }

    /**
     * 移除Position的条目
     */
    public void removeWithExplosion(final int removePosition, View rootView) {
        // The item leaves the list before notifyItemRemoved so the RecyclerView's count matches
        // the data when it animates; an index outside 0..size-1 makes List.remove throw.
        if (messages != null)
            messages.remove(removePosition);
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
    public void bindMessage(ViewHolder holder, int position) {
        MessageNotifyListData.MsgListBean msg = messages.get(position);
        holder.title.setText(msg.getTitle());
        // The date field is parsed with Long.valueOf before formatting, so a non-numeric value
        // throws NumberFormatException.
        holder.time.setText(AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", Long.valueOf(msg.getDate())));
        String content = "";
        // Type 2 shows the system marker; every other type hides it with INVISIBLE, which keeps
        // its space in the row.
        if (msg.getType() == 2)
            holder.system.setVisibility(View.VISIBLE);
        else
            holder.system.setVisibility(View.INVISIBLE);

        // Type 1 with an empty message but an express number shows e.g. 快递单号:123; otherwise a
        // non-empty message is shown, and the empty default clears text left by a recycled holder.
        if (msg.getType() == 1 && AtCheckNull.strIsNull(msg.getMessage()) && !AtCheckNull.strIsNull(msg.getExpNum()))
            content = "快递单号:" + msg.getExpNum();
        else if (!AtCheckNull.strIsNull(msg.getMessage()))
            content = msg.getMessage();
        holder.content.setText(content);
    }

    /**
     * 批量添加与加载Message至RecyclerView
     *
     * @param newMessages 添加的新数据
     * @param startIndex  添加开始位置
     */
    public void appendMessages(List<MessageNotifyListData.MsgListBean> newMessages, int startIndex) {
        // New items always go to the end, so startIndex should equal the size before the call:
        // with 10 items and 5 new ones, pass 10 to notify positions 10 to 14.
        messages.addAll(newMessages);
        notifyItemRangeInserted(startIndex, newMessages.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        View rootView;
        MessageNotifyListData.MsgListBean item;

        @BindView(com.base.support.R.id.title)
        TextView title;

        @BindView(R.id.system)
        TextView system;

        @BindView(com.base.support.R.id.time)
        TextView time;

        @BindView(R.id.content)
        TextView content;


        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            // The whole row handles both click and long click; the final listener argument tells
            // them apart.
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's index in the current data. It is used both to
            // pick the message and as the reported position.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            item = messages.get(position);
            clickListener.onItemClick(v, item, position, false);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // Returning true even without a position consumes the long press, so no ordinary click
            // follows it.
            if (position == RecyclerView.NO_POSITION)
                return true;
            item = messages.get(position);
            clickListener.onItemClick(v, item, position, true);
            return true;
        }
    }

}
