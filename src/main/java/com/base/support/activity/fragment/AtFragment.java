package com.base.support.activity.fragment;

import android.content.Context;

import com.base.support.activity.AtActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base fragment: the fragment twin of AtActivity, holding its context while attached; the loading
 * dialog is its host AtActivity's.
 */
public class AtFragment extends RxFragment {
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    /**
     * 子类初始化视图
     */
    protected void initView() {
    }

    // A reply that arrives after the fragment has left its host has no dialog to close.
    public void dismissLoading() {
        if (context != null) {
            ((AtActivity) context).dismissLoading();
        }
    }

    protected void showLoading(String msg) {
        ((AtActivity) context).showLoading(msg);
    }
}
