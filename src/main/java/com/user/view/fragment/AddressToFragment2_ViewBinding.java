/*
 * Connects AddressToFragment2's view fields to views found under the given root, and routes fab
 * clicks to the fragment's onClick. unbind reverses this once.
 */
package com.user.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.support.view.status.AtFrameLayout;
import com.nuosheng.express.R;

public class AddressToFragment2_ViewBinding implements Unbinder {
    private AddressToFragment2 target;

    private View fabView;

    @UiThread
    public AddressToFragment2_ViewBinding(final AddressToFragment2 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.atFrameLayout = Utils.findRequiredViewAsType(source, R.id.at_frame_layout, "field 'atFrameLayout'", AtFrameLayout.class);
        View view;
        // The fab is looked up once, stored in the fragment field, and kept in fabView so unbind
        // can remove its listener after the fragment's field is cleared.
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onClick'");
        target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
        fabView = view;
        // Butter Knife's debouncing listener ignores clicks that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressToFragment2 target = this.target;
        // A second unbind throws; target is nulled first so later calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.atFrameLayout = null;
        target.fabAdd = null;

        fabView.setOnClickListener(null);
        fabView = null;
    }
}
