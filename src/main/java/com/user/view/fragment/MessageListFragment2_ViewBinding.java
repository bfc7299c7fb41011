/*
 * Links MessageListFragment2's recyclerView and atRelativeLayout fields to views in the inflated
 * layout; ButterKnife.bind creates this object and returns it as the fragment's Unbinder.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.support.view.status.AtRelativeLayout;
import com.nuosheng.express.R;

public class MessageListFragment2_ViewBinding implements Unbinder {
  private MessageListFragment2 target;

  public MessageListFragment2_ViewBinding(MessageListFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.atRelativeLayout = Utils.findRequiredViewAsType(source, R.id.at_relative_layout, "field 'atRelativeLayout'", AtRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageListFragment2 target = this.target;
    // Unbind works only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.atRelativeLayout = null;
  }
}
