/*
 * Looks up the fifteen views of the message screen by id and assigns them to the fragment's
 * fields. That covers icon, title, time and text for each of the three categories, plus the
 * clickable row containers. findRequiredViewAsType fails if an id is missing from the layout or
 * the view has another class. unbind sets every field back to null and can be called only once.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.nuosheng.express.R;

public class MessageFragment2_ViewBinding implements Unbinder {
  private MessageFragment2 target;

  /**
   * The source view must contain all fifteen ids. The three title views must be BGABadgeTextView,
   * because the fragment calls their badge methods.
   */
  public MessageFragment2_ViewBinding(MessageFragment2 target, View source) {
    this.target = target;

    target.iconLogistics = Utils.findRequiredViewAsType(source, R.id.icon_logistics, "field 'iconLogistics'", ImageView.class);
    target.titleLogistics = Utils.findRequiredViewAsType(source, R.id.title_logistics, "field 'titleLogistics'", BGABadgeTextView.class);
    target.timeLogistics = Utils.findRequiredViewAsType(source, R.id.time_logistics, "field 'timeLogistics'", TextView.class);
    target.messageLogistics = Utils.findRequiredViewAsType(source, R.id.message_logistics, "field 'messageLogistics'", TextView.class);
    target.iconActivities = Utils.findRequiredViewAsType(source, R.id.icon_activities, "field 'iconActivities'", ImageView.class);
    target.titleActivities = Utils.findRequiredViewAsType(source, R.id.title_activities, "field 'titleActivities'", BGABadgeTextView.class);
    target.timeActivities = Utils.findRequiredViewAsType(source, R.id.time_activities, "field 'timeActivities'", TextView.class);
    target.messageActivities = Utils.findRequiredViewAsType(source, R.id.message_activities, "field 'messageActivities'", TextView.class);
    target.iconSystems = Utils.findRequiredViewAsType(source, R.id.icon_systems, "field 'iconSystems'", ImageView.class);
    target.titleSystems = Utils.findRequiredViewAsType(source, R.id.title_systems, "field 'titleSystems'", BGABadgeTextView.class);
    target.timeSystems = Utils.findRequiredViewAsType(source, R.id.time_systems, "field 'timeSystems'", TextView.class);
    target.messageSystems = Utils.findRequiredViewAsType(source, R.id.message_systems, "field 'messageSystems'", TextView.class);
    target.viewLogistics = Utils.findRequiredViewAsType(source, R.id.view_logistics, "field 'viewLogistics'", RelativeLayout.class);
    target.viewActivities = Utils.findRequiredViewAsType(source, R.id.view_activities, "field 'viewActivities'", RelativeLayout.class);
    target.viewSystems = Utils.findRequiredViewAsType(source, R.id.view_systems, "field 'viewSystems'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment2 target = this.target;
    // A second call finds target already null and throws, which guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconLogistics = null;
    target.titleLogistics = null;
    target.timeLogistics = null;
    target.messageLogistics = null;
    target.iconActivities = null;
    target.titleActivities = null;
    target.timeActivities = null;
    target.messageActivities = null;
    target.iconSystems = null;
    target.titleSystems = null;
    target.timeSystems = null;
    target.messageSystems = null;
    target.viewLogistics = null;
    target.viewActivities = null;
    // All fifteen fields are now null, so any later access from the fragment, such as a row click
    // handler, would need a fresh bind first.
    target.viewSystems = null;
  }
}
