/*
 * RecyclerView adapter over the list passed in, kept by reference rather than copied, whose rows
 * can use different layouts. getItemViewType asks the carrier manager for the type of the item at
 * a position, onCreateViewHolder inflates that type's layout, and onBindViewHolder lets the
 * claiming carrier fill the holder before attaching click handlers. The add, remove and change
 * methods edit the shared list in place and send the matching RecyclerView notifications; direct
 * edits to the list need a notify call by hand.
 */
package com.base.support.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AtMultiItemTypeAdapter<T> extends RecyclerView.Adapter<AtViewHolder> {
    private Context context;
    /**
     * The same object getDataList returns, so the caller and the adapter see each other's edits.
     */
    private List<T> dataList;
    private AtItemViewCarrierManager<T> atItemViewCarrierManager;
    private AtOnItemViewClickListener<T> atOnItemViewClickListener;

    public AtMultiItemTypeAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.atItemViewCarrierManager = new AtItemViewCarrierManager<>();
    }

    @Override
    public AtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no carriers registered, getItemViewType returns the default type 0 and this lookup
        // throws, so a carrier must be added before a non-empty list is shown.
        int layoutId = atItemViewCarrierManager.getAtItemViewCarrier(viewType).getItemViewLayout();
        return AtViewHolder.initViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(AtViewHolder holder, int position) {
        T t = dataList.get(position);
        // The carrier gets the position argument, and the click data is the item bound there.
        atItemViewCarrierManager.bindViewHolder(holder, t, position);
        // Handlers are set on every bind, so a recycled holder's old handlers are replaced by ones
        // carrying the newly bound item.
        setClickListener(t, holder);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (atItemViewCarrierManager.getItemViewCarrierCount() > 0) {
            return atItemViewCarrierManager.getItemViewType(dataList.get(position), position);
        } else {
            return super.getItemViewType(position);
        }
    }

    private void setClickListener(final T data, final AtViewHolder atViewHolder) {
        atViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (atOnItemViewClickListener != null) {
                    // The position is read at click time, so it reflects moves since binding and
                    // may be RecyclerView.NO_POSITION when the holder has no current position.
                    atOnItemViewClickListener.onItemClick(v, data, atViewHolder, atViewHolder.getAdapterPosition());
                }
            }
        });

        atViewHolder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener a long click is not consumed.
                return atOnItemViewClickListener != null && atOnItemViewClickListener.onItemLongClick(v, data, atViewHolder, atViewHolder.getAdapterPosition());
            }
        });
    }

    //添加Item--添加到最后一个
    public void addItem(T item) {
        int length = dataList.size();
        dataList.add(item);
        // The old size is the index of the new last row.
        notifyItemInserted(length);
    }

    //添加Item--添加到指定向量
    public void addItem(T item, int position) {
        // Only positions below the current size are accepted; with size 3, position 3 is ignored
        // and addItem(item) is the way to append.
        if (position + 1 <= dataList.size()) {
            dataList.add(position, item);
            notifyItemInserted(position);
        }
    }

    //添加多个Item--添加到最后几个
    public void addItemList(List<T> itemList) {
        int length = dataList.size();
        dataList.addAll(itemList);
        notifyItemRangeInserted(length, itemList.size());
    }

    //添加多个Item--添加到指定向量
    public void addItemList(List<T> itemList, int start) {
        if (start + 1 <= dataList.size()) {
            dataList.addAll(start, itemList);
            notifyItemRangeInserted(start, itemList.size());
        }
    }


    //移除Item
    public void removeItem(int position) {
        if (position + 1 <= dataList.size()) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    //移除多个Item
    public void removeItemList(int start, int length) {
        if (start + length <= dataList.size()) {
            for (int i = start; i < start + length; i++) {
                // 后面的元素会前移，所以每次都移除start处的元素
                dataList.remove(start);
            }
            notifyItemRangeRemoved(start, length);
        }
    }

    //修改Item
    public void changeItem(T item, int position) {
        if (position + 1 <= dataList.size()) {
            dataList.set(position, item);
            notifyItemChanged(position);
        }
    }

    //修改多个Item
    public void changeItemList(List<T> itemList, int start) {
        // With size 5, start 3 and 4 new items, indices 3 and 4 are overwritten, two items are
        // appended (size 7), 3..4 are notified as changed and 5..6 as inserted.
        if (itemList.size() + start > dataList.size()) {
            int oldSize = dataList.size();
            for (int i = 0; i < dataList.size() - start; i++) {
                dataList.set(start + i, itemList.get(i));
            }
            // 超出原列表长度的部分追加到末尾
            for (int i = dataList.size() - start; i >= 0 && i < itemList.size(); i++) {
                dataList.add(itemList.get(i));
            }
            notifyItemRangeChanged(start, oldSize - start);
            notifyItemRangeInserted(oldSize, dataList.size() - oldSize);
        } else {
            for (int i = 0; i < itemList.size(); i++) {
                dataList.set(start + i, itemList.get(i));
            }
            notifyItemRangeChanged(start, itemList.size());
        }
    }

    /**
     * An item that no registered carrier claims makes type lookup and binding throw.
     */
    public AtMultiItemTypeAdapter<T> addItemViewCarrier(AtItemViewCarrier<T> atItemViewCarrier) {
        atItemViewCarrierManager.addItemViewCarrier(atItemViewCarrier);
        return this;
    }

    public AtMultiItemTypeAdapter<T> addItemViewCarrier(int viewTpye, AtItemViewCarrier<T> atItemViewCarrier) {
        atItemViewCarrierManager.addItemViewCarrier(viewTpye, atItemViewCarrier);
        return this;
    }


    //清空所有Item
    public void clearItemList() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setOnItemViewClickListener(AtOnItemViewClickListener<T> atOnItemViewClickListener) {
        // May be set or cleared at any time; the click handlers read this field when clicked, not
        // when bound.
        this.atOnItemViewClickListener = atOnItemViewClickListener;
    }
}
