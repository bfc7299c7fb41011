/*
 * Click listener built for each list item; it keeps the adapter and data bean so that a click
 * reports both, together with the clicked view.
 */
package com.user.view.fragment;

import android.view.View;

import com.user.model.network.PromoteListModel;

final class PromoteItemClickListener implements View.OnClickListener {
    private final PromoteFragment2.PromoteListAdapter adapter;
    /**
     * Fixed when the listener is created, so a row that shows a different bean needs a new
     * listener.
     */
    private final PromoteListModel.DatasBean bean;

    private PromoteItemClickListener(PromoteFragment2.PromoteListAdapter adapter,
        PromoteListModel.DatasBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(PromoteFragment2.PromoteListAdapter adapter,
        PromoteListModel.DatasBean bean) {
        return new PromoteItemClickListener(adapter, bean);
    }

    @Override
    public void onClick(View view) {
        // Delegates to the static handleItemClick of PromoteFragment2.PromoteListAdapter, passing
        // the adapter in explicitly.
        PromoteFragment2.PromoteListAdapter.handleItemClick(this.adapter, this.bean, view);
    }
}
