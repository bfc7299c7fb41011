/*
 * Fills the recycler, status layout and refresh layout fields of MyCouriersReceiveFragment from
 * its inflated view and clears them on unbind. The fragment binds in onCreateView and unbinds in
 * onDestroyView, so the fields hold views only between those calls.
 */
package com.user.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.base.support.view.status.AtRelativeLayout;
import com.nuosheng.express.R;

public class MyCouriersReceiveFragment_ViewBinding implements Unbinder {
  private MyCouriersReceiveFragment target;

  @UiThread
  public MyCouriersReceiveFragment_ViewBinding(MyCouriersReceiveFragment target, View source) {
    this.target = target;

    // A lookup fails if the id is missing from the layout or the view is not of the given type.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.atRelativeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.at_relative_layout, "field 'atRelativeLayout'", AtRelativeLayout.class);
    target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouriersReceiveFragment target = this.target;
    // Unbinding twice throws IllegalStateException, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.atRelativeLayout = null;
    target.swipeRefreshLayout = null;
  }
}
