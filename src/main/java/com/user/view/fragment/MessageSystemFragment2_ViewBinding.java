/*
 * Fills MessageSystemFragment2's title, time and content fields from the inflated layout when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class MessageSystemFragment2_ViewBinding implements Unbinder {
  private MessageSystemFragment2 target;

  public MessageSystemFragment2_ViewBinding(MessageSystemFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSystemFragment2 target = this.target;
    // Unbind works only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.content = null;
  }
}
