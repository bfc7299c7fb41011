/*
 * Binds the address list screen's views to an AddressFragment2 and releases them again. The
 * constructor looks up the recycler view, the status frame layout and the add button in the given
 * root view, then routes add-button clicks to the fragment's onClick(). unbind() must be called
 * once after the view is gone.
 */
package com.user.view.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.support.view.status.AtFrameLayout;
import com.nuosheng.express.R;

public class AddressFragment2_ViewBinding implements Unbinder {
  private AddressFragment2 target;

  /**
   * Keeps the add button so unbind() can remove its click listener.
   */
  private View viewFabAdd;

  public AddressFragment2_ViewBinding(final AddressFragment2 target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.atFrameLayout = Utils.findRequiredViewAsType(source, R.id.at_frame_layout, "field 'atFrameLayout'", AtFrameLayout.class);
    // Butterknife's required lookup throws when the id is missing, and the error message names the
    // field and method given here.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onClick'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    viewFabAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The fragment's handler takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment2 target = this.target;
    // A second unbind() call fails fast here, because the target reference was already cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.atFrameLayout = null;
    target.fabAdd = null;

    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
  }
}
