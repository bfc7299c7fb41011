/*
 * Adapter variant in which every row uses one layout. The constructor registers one carrier that
 * claims every item and forwards binding to the subclass's bindViewHolder, so subclasses only
 * implement binding.
 */
package com.base.support.adapter;

import android.content.Context;

import java.util.List;

public abstract class AtSingleItemTypeAdapter<T> extends AtMultiItemTypeAdapter<T> {
    private Context context;
    private List<T> dataList;
    private int layoutId;


    public AtSingleItemTypeAdapter(Context context, List<T> dataList, int layoutId) {
        super(context, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
        // Added while the registry is empty, so it gets type 0 and owns all rows; carriers added
        // later with higher types are never selected.
        initItemViewCarrier();
    }

    /**
     * 初始化单布局ItemViewCarrier
     */
    private void initItemViewCarrier() {
        addItemViewCarrier(new AtItemViewCarrier<T>() {
            @Override
            public int getItemViewLayout() {
                return layoutId;
            }

            @Override
            public boolean isSelectedViewCarrier(T t, int position) {
                return true;
            }

            @Override
            public void bindViewHolder(AtViewHolder atViewHolder, T t, int position) {
                AtSingleItemTypeAdapter.this.bindViewHolder(atViewHolder, t, position);
            }
        });
    }

    protected abstract void bindViewHolder(AtViewHolder atViewHolder, T t, int position);
}
