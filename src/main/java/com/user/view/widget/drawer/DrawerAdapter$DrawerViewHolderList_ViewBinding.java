/*
 * Wires the menu row holder to the five views of a list row: the icon and title, the badge image
 * used for the unread dot, and the text and image slots for extra content. The constructor runs
 * once for each inflated row, and unbind reverses it field by field.
 */
package com.user.view.widget.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.joanzapata.iconify.widget.IconTextView;

import com.nuosheng.express.R;

public class DrawerAdapter$DrawerViewHolderList_ViewBinding implements Unbinder {
  private DrawerAdapter.DrawerViewHolderList target;

  public DrawerAdapter$DrawerViewHolderList_ViewBinding(DrawerAdapter.DrawerViewHolderList target, View source) {
    this.target = target;

    // All five ids must exist in drawer_menu_list with matching view types, or binding throws.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", IconTextView.class);
    // icon_message must be a BGABadgeImageView, because the adapter calls badge methods on this
    // field.
    target.iconMessage = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.icon_message, "field 'iconMessage'", BGABadgeImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", IconTextView.class);
    target.recommendText = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.recommend_text, "field 'recommendText'", TextView.class);
    target.recommendImage = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.recommend_image, "field 'recommendImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrawerAdapter.DrawerViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a repeated unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.icon = null;
    target.iconMessage = null;
    target.text = null;
    target.recommendText = null;
    target.recommendImage = null;
  }
}
