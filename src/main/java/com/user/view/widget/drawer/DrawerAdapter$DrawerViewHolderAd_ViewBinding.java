/*
 * Connects the drawer ad row holder to its layout: the constructor finds the required image_ad
 * view in source and stores it on the holder, and unbind later clears that field again.
 */
package com.user.view.widget.drawer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class DrawerAdapter$DrawerViewHolderAd_ViewBinding implements Unbinder {
  private DrawerAdapter.DrawerViewHolderAd target;

  public DrawerAdapter$DrawerViewHolderAd_ViewBinding(DrawerAdapter.DrawerViewHolderAd target, View source) {
    this.target = target;

    target.imageAd = Utils.findRequiredViewAsType(source, R.id.image_ad, "field 'imageAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrawerAdapter.DrawerViewHolderAd target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAd = null;
  }
}
