/*
 * Connects BalanceDetailsFragment2's list and status layout fields to the views found under the
 * given root, and clears them again in unbind.
 */
package com.user.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.support.view.status.AtRelativeLayout;
import com.nuosheng.express.R;

public class BalanceDetailsFragment2_ViewBinding implements Unbinder {
    private BalanceDetailsFragment2 target;

    @UiThread
    public BalanceDetailsFragment2_ViewBinding(BalanceDetailsFragment2 target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type. The quoted text names the field in any
        // error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.atRelativeLayout = Utils.findRequiredViewAsType(source, R.id.at_relative_layout, "field 'atRelativeLayout'", AtRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceDetailsFragment2 target = this.target;
        // A second unbind throws; target is nulled first so later calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.atRelativeLayout = null;
    }
}
