/*
 * Fills the drawer header holder's avatar, name and phone fields from the inflated header layout.
 * On unbind it drops its own reference to the holder and those three fields, so the holder no
 * longer points at the views.
 */
package com.user.view.widget.drawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrawerAdapter$DrawerViewHolderHeader_ViewBinding implements Unbinder {
  private DrawerAdapter.DrawerViewHolderHeader target;

  public DrawerAdapter$DrawerViewHolderHeader_ViewBinding(DrawerAdapter.DrawerViewHolderHeader target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class; for
    // example, header_image must be a CircleImageView.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerAdapter.DrawerViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the reference is nulled before the fields are cleared, any later unbind fails at the
    // check above.
    this.target = null;

    target.headerImage = null;
    target.name = null;
    target.phone = null;
  }
}
