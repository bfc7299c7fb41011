/*
 * Receives drawer row clicks: the view, its DrawerMenu entry and position, and a flag that
 * DrawerAdapter always passes as false.
 */
package com.user.view.widget.drawer;

import android.view.View;

public interface DrawerMenuViewClick {
    void onTouch(View view, DrawerMenu drawerMenu, int position, boolean isChecked);
}
