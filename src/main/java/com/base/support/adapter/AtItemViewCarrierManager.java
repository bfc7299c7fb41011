/*
 * Keeps a registry of item carriers keyed by integer view type and dispatches to them. Types are
 * either given explicitly or picked automatically. Lookups by item ask each carrier in ascending
 * key order and take the first that claims the item, so getItemViewType and bindViewHolder agree
 * as long as carriers answer consistently. Lookups by type throw when nothing is registered under
 * it.
 */
package com.base.support.adapter;

import android.support.v4.util.SparseArrayCompat;

public class AtItemViewCarrierManager<T>{
    /**
     * SparseArrayCompat keeps keys sorted, and that order decides which carrier is asked first.
     */
    private SparseArrayCompat<AtItemViewCarrier<T>> viewCarrierSparseArrayCompat;

    public AtItemViewCarrierManager() {

        viewCarrierSparseArrayCompat = new SparseArrayCompat<>();
    }

    public AtItemViewCarrierManager<T> addItemViewCarrier(AtItemViewCarrier<T> atItemViewCarrier) {
        // The key is the first unused key at or above the current carrier count. It throws once
        // that key reaches Integer.MAX_VALUE - 1.
        int viewTpye = getItemViewCarrierCount();
        // With keys 0 and 2 registered, the count is 2; 2 is taken, so the new carrier gets 3.
        while (viewCarrierSparseArrayCompat.get(viewTpye) != null) {
            viewTpye++;
        }
        if(viewTpye==Integer.MAX_VALUE-1){
            throw new IllegalArgumentException("The number has exceeded the maximum range:" + viewTpye);
        }
        addItemViewCarrier(viewTpye, atItemViewCarrier);
        return this;
    }

    public AtItemViewCarrierManager<T> addItemViewCarrier(int viewTpye, AtItemViewCarrier<T> atItemViewCarrier) {
        // Duplicate types are rejected rather than replaced.
        if (viewCarrierSparseArrayCompat.get(viewTpye) != null) {
            throw new IllegalArgumentException("This AtItemViewCarrier already exists:" + viewCarrierSparseArrayCompat.get(viewTpye));
        }
        viewCarrierSparseArrayCompat.put(viewTpye, atItemViewCarrier);
        return this;
    }

    public AtItemViewCarrierManager<T> removeItemViewCarrier(AtItemViewCarrier<T> atItemViewCarrier) {
        // indexOfValue compares by identity, not equals; if one instance sits under several types,
        // only one entry is removed.
        int index = viewCarrierSparseArrayCompat.indexOfValue(atItemViewCarrier);
        if (index >= 0) {
            viewCarrierSparseArrayCompat.removeAt(index);
        }
        return this;
    }

    public AtItemViewCarrierManager<T> removeItemViewCarrier(int viewTpye) {
        int index = viewCarrierSparseArrayCompat.indexOfKey(viewTpye);
        if (index >= 0) {
            viewCarrierSparseArrayCompat.removeAt(index);
        }
        return this;
    }

    public int getItemViewCarrierCount() {
        return viewCarrierSparseArrayCompat.size();
    }

    public int getItemViewType(T t, int position) {
        int viewCarrierCount = viewCarrierSparseArrayCompat.size();
        // When several carriers claim an item, the lowest type wins; a catch-all carrier at type 0
        // hides every carrier after it.
        for (int i = 0; i < viewCarrierCount; i++) {
            //通过下标获取ViewCarrier
            AtItemViewCarrier<T> viewCarrier = viewCarrierSparseArrayCompat.valueAt(i);
            if (viewCarrier.isSelectedViewCarrier(t, position)) {
                return viewCarrierSparseArrayCompat.keyAt(i);
            }
        }
        // Reached when no carrier claims the item, including when none are registered.
        throw new IllegalArgumentException("This AtItemViewCarrier null:" + position);
    }

    public int getItemViewType(AtItemViewCarrier<T> atItemViewCarrier) {
        int index = viewCarrierSparseArrayCompat.indexOfValue(atItemViewCarrier);
        // An unregistered carrier yields the negative index itself, so callers test for a result
        // below zero.
        return index >= 0 ? viewCarrierSparseArrayCompat.keyAt(index) : index;
    }

    public void bindViewHolder(AtViewHolder atViewHolder, T t, int position) {
        int viewCarrierCount = viewCarrierSparseArrayCompat.size();
        for (int i = 0; i < viewCarrierCount; i++) {
            //通过下标获取ViewCarrier
            AtItemViewCarrier<T> viewCarrier = viewCarrierSparseArrayCompat.valueAt(i);
            if (viewCarrier.isSelectedViewCarrier(t, position)) {
                viewCarrier.bindViewHolder(atViewHolder, t, position);
                return;
            }
        }
        throw new IllegalArgumentException("This AtItemViewCarrier null:" + position);
    }


    public int getItemViewLayout(int viewType) {
        return getAtItemViewCarrier(viewType).getItemViewLayout();
    }

    public AtItemViewCarrier getAtItemViewCarrier(int viewType) {
        AtItemViewCarrier<T> atItemViewCarrier = viewCarrierSparseArrayCompat.get(viewType);
        if (atItemViewCarrier == null) {
            throw new IllegalArgumentException("This AtItemViewCarrier null:" + viewType);
        }
        return atItemViewCarrier;
    }
}
