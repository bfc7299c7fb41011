/*
 * A LinearLayout that inserts a loading view or an empty view, both inflated from library layouts,
 * at the front of its children. Each status view is inflated on its first request, inserted at
 * index 0 and kept in a field for reuse. showView makes the one matching the requested status
 * VISIBLE and the other GONE. When XML inflation finishes, the loading view is shown, so callers
 * move on with showContent once data is ready or with a showEmpty variant when there is none. The
 * XML children stay visible throughout; only the status views are toggled.
 */
package com.base.support.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.support.R;

public class AtLinearLayout extends LinearLayout {

    private static final int STATUS_LOADING = 0;

    private static final int STATUS_EMPTY = 1;

    private static final int STATUS_CONTENT = 2;

    private LayoutInflater layoutInflater;
    private View loadingView;
    private View emptyView;
    /**
     * Both status views use these. They are put before the XML children in the linear order, so a
     * visible status view takes the layout's space ahead of the content.
     */
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    private int statusType;

    public AtLinearLayout(Context context) {
        this(context, null);
    }

    public AtLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Skips status views not yet inflated; STATUS_CONTENT matches neither check, so every inflated
     * status view becomes GONE and only the XML children take part in layout.
     */
    private void showView(int status) {
        if (loadingView != null) {
            loadingView.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(status == STATUS_EMPTY ? VISIBLE : GONE);
        }
    }

    /**
     * Runs after the XML children are added, so the loading view inserted by showLoading still
     * goes ahead of them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 初始化状态
        showLoading();
    }

    // 正常页面
    public void showContent() {
        statusType = STATUS_CONTENT;
        showView(STATUS_CONTENT);
    }

    // 空页面-显示默认的页面
    public void showEmpty() {
        statusType = STATUS_EMPTY;
        if (emptyView == null) {
            // inflate with a non-null root attaches the layout to the new FrameLayout and returns
            // that FrameLayout, so emptyView is this wrapper.
            View view = layoutInflater.inflate(R.layout.status_empty, new FrameLayout(getContext()));
            emptyView = view;
            // Index 0 puts the view first; if the loading view is already there, the empty view
            // goes in front of it. This is harmless because showView keeps one of the two GONE.
            addView(view, 0, layoutParams);
        }
        showView(STATUS_EMPTY);
    }

    // 空页面-显示自定的页面
    public void showEmpty(int imgId, String msg) {
        statusType = STATUS_EMPTY;
        if (emptyView == null) {
            View view = layoutInflater.inflate(R.layout.status_empty, new FrameLayout(getContext()));
            emptyView = view;
            addView(view, 0, layoutParams);
        }

        // 替换
        ImageView imgv = emptyView.findViewById(R.id.empty);
        TextView tv_msg = emptyView.findViewById(R.id.message);
        imgv.setImageResource(imgId);
        // The custom image and message stay on the reused view, so a later plain showEmpty still
        // shows them.
        tv_msg.setText(msg);
        showView(STATUS_EMPTY);
    }

    // 加载中页面-显示默认的页面
    public void showLoading() {
        statusType = STATUS_LOADING;
        if (loadingView == null) {
            View view = layoutInflater.inflate(R.layout.status_loading, new FrameLayout(getContext()));
            loadingView = view;
            addView(view, 0, layoutParams);
        }
        showView(STATUS_LOADING);
    }

    // 加载中页面-显示自定的页面
    public void showLoading(String msg) {
        statusType = STATUS_LOADING;
        if (loadingView == null) {
            View view = layoutInflater.inflate(R.layout.status_loading, new FrameLayout(getContext()));
            loadingView = view;
            addView(view, 0, layoutParams);
        }
        //替换
        TextView tv_msg = loadingView.findViewById(R.id.message);
        // The message stays on the reused view for later plain showLoading calls.
        tv_msg.setText(msg);
        showView(STATUS_LOADING);
    }
}
