/*
 * Finds the coupons list, the status layout and the overdue-check text view in an inflated layout,
 * stores them in the fragment's fields, and sends clicks on that text view to the fragment's
 * checkOverdue method. The clickable view is also kept in this object so that unbind can later
 * remove its listener. unbind may run only once: it clears the stored target before nulling the
 * fragment's fields, so a second call fails with an exception.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.support.view.status.AtRelativeLayout;
import com.nuosheng.express.R;

public class CouponsFragment2_ViewBinding implements Unbinder {
  private CouponsFragment2 target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's own field has been set
   * to null.
   */
  private View checkOverdueView;

  public CouponsFragment2_ViewBinding(final CouponsFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.atRelativeLayout = Utils.findRequiredViewAsType(source, R.id.at_relative_layout, "field 'atRelativeLayout'", AtRelativeLayout.class);
    // Looked up once as a plain View because the same view serves both as a field and as a click
    // source; the cast to TextView follows.
    View view = Utils.findRequiredView(source, R.id.check_overdue, "field 'checkOverdue' and method 'checkOverdue'");
    target.checkOverdue = Utils.castView(view, R.id.check_overdue, "field 'checkOverdue'", TextView.class);
    checkOverdueView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so
    // checkOverdue runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkOverdue();
      }
    });
  }

  @Override
  public void unbind() {
    CouponsFragment2 target = this.target;
    // The target is cleared before the fields, so any later unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.atRelativeLayout = null;
    target.checkOverdue = null;

    checkOverdueView.setOnClickListener(null);
    checkOverdueView = null;
  }
}
