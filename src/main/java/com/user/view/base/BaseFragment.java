/*
 * Base for fragments. It adds a shared pull-to-refresh style and a toolbar shadow helper, and its
 * lifecycle overrides only forward to the superclass.
 */
package com.user.view.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.base.support.activity.fragment.AtFragment;
import com.base.support.utils.AtScreen;
import com.nuosheng.express.R;

public abstract class BaseFragment extends AtFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 统一下拉刷新控件样式
     */
    protected SwipeRefreshLayout styleRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // Applies default size and the accent color, then returns the same instance so it can be
        // styled inline where it is assigned.
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setColorSchemeResources(R.color.accent);
        return swipeRefreshLayout;
    }

    /**
     * 初始化toolbar阴影
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    protected void initToolbarElevation() {
        // Precondition: the fragment must be attached to an AppCompatActivity, because the cast
        // fails for other hosts. Without a support action bar nothing changes.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (null != actionBar) {
            actionBar.setElevation(AtScreen.dp2px(4.0f));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
