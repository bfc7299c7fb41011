/*
 * Fills the five view fields of DebuggingFragment from its layout and nulls them on unbind, with
 * no listeners bound, since the fragment attaches its own in bindListeners. A missing id or a
 * wrong view type makes a lookup fail, and a second unbind throws IllegalStateException.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;

public class DebuggingFragment_ViewBinding implements Unbinder {
  private DebuggingFragment target;

  public DebuggingFragment_ViewBinding(DebuggingFragment target, View source) {
    this.target = target;

    target.mapTypeMore = Utils.findRequiredViewAsType(source, R.id.map_type_more, "field 'mapTypeMore'", IconTextView.class);
    target.mapOffline = Utils.findRequiredViewAsType(source, R.id.map_offline, "field 'mapOffline'", RelativeLayout.class);
    target.mapOfflineAdd = Utils.findRequiredViewAsType(source, R.id.map_offline_add, "field 'mapOfflineAdd'", IconTextView.class);
    target.mapOfflineProgress = Utils.findRequiredViewAsType(source, R.id.map_offline_progress, "field 'mapOfflineProgress'", ProgressBar.class);
    target.mapOfflineText = Utils.findRequiredViewAsType(source, R.id.map_offline_text, "field 'mapOfflineText'", TextView.class);
  }

  @Override
  public void unbind() {
    DebuggingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated call is stopped by the guard.
    this.target = null;

    // Only the fields are nulled; listeners the fragment set on these views stay attached.
    target.mapTypeMore = null;
    target.mapOffline = null;
    target.mapOfflineAdd = null;
    target.mapOfflineProgress = null;
    target.mapOfflineText = null;
  }
}
