/*
 * Assigns the fragment's all-check box and recycler view fields from the given root view by id
 * when constructed. Unbind nulls both fields and its own target. Because the first unbind clears
 * the target, any later call throws IllegalStateException.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class SendCourierComFragment2_ViewBinding implements Unbinder {
  private SendCourierComFragment2 target;

  public SendCourierComFragment2_ViewBinding(SendCourierComFragment2 target, View source) {
    this.target = target;

    target.allCheck = Utils.findRequiredViewAsType(source, R.id.all_check, "field 'allCheck'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendCourierComFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCheck = null;
    target.recyclerView = null;
  }
}
