/*
 * Looks up the required MapView with id map in the source view, stores it in the target activity's
 * map field, and clears that field again on unbind.
 */
package com.user.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.nuosheng.express.R;

public class AtSomeActivity_ViewBinding implements Unbinder {
  private AtSomeActivity target;

  public AtSomeActivity_ViewBinding(AtSomeActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or the view is not a MapView. The
    // message names the field 'map'.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  public void unbind() {
    AtSomeActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws. Unbind must run exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
  }
}
