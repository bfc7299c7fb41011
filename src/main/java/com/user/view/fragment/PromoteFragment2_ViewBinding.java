/*
 * Looks up PromoteFragment2's two required views in the inflated layout and stores them in its
 * fields, then sets them back to null on unbind. findRequiredViewAsType fails when a view with
 * that id is missing or has the wrong type.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.support.view.status.AtRelativeLayout;
import com.nuosheng.express.R;

public class PromoteFragment2_ViewBinding implements Unbinder {
  private PromoteFragment2 target;

  public PromoteFragment2_ViewBinding(PromoteFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.atRelativeLayout = Utils.findRequiredViewAsType(source, R.id.at_relative_layout, "field 'atRelativeLayout'", AtRelativeLayout.class);
  }

  @Override
  public void unbind() {
    PromoteFragment2 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.atRelativeLayout = null;
  }
}
