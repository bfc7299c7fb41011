/*
 * Binds WithDrawDetailsFragment2's recycler view and status layout from the inflated layout, and
 * throws if either id is missing or has the wrong type. unbind nulls both fields and throws
 * IllegalStateException if called a second time.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.support.view.status.AtRelativeLayout;
import com.nuosheng.express.R;

public class WithDrawDetailsFragment2_ViewBinding implements Unbinder {
  private WithDrawDetailsFragment2 target;

  public WithDrawDetailsFragment2_ViewBinding(WithDrawDetailsFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.atRelativeLayout = Utils.findRequiredViewAsType(source, R.id.at_relative_layout, "field 'atRelativeLayout'", AtRelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawDetailsFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check.
    this.target = null;

    target.recyclerView = null;
    target.atRelativeLayout = null;
  }
}
