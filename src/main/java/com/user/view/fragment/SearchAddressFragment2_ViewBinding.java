/*
 * Assigns the fragment's recycler view field from the given root view by id when constructed, and
 * nulls that field and its own target on unbind, so a second unbind throws IllegalStateException.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class SearchAddressFragment2_ViewBinding implements Unbinder {
  private SearchAddressFragment2 target;

  public SearchAddressFragment2_ViewBinding(SearchAddressFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAddressFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
