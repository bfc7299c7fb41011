/*
 * Receives row clicks with the bound item; the long-click return value says whether the event was
 * consumed.
 */
package com.base.support.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface AtOnItemViewClickListener<T> {
    void onItemClick(View view, T data, RecyclerView.ViewHolder holder, int position);
    boolean onItemLongClick(View view,T data, RecyclerView.ViewHolder holder, int position);
}
