/*
 * Describes one row kind: its layout, which items it claims, and binding.
 */
package com.base.support.adapter;

public interface AtItemViewCarrier<T> {
    int getItemViewLayout();
    boolean isSelectedViewCarrier(T t,int position);
    void bindViewHolder(AtViewHolder atViewHolder, T t, int position);
}
