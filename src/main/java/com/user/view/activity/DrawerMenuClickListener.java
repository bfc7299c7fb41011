/*
 * Adapts the drawer menu's touch callback to MainActivity. It holds one activity and forwards
 * every touch, with its view, menu, position and checked flag, to the static handler.
 */
package com.user.view.activity;

import android.view.View;

import com.user.view.widget.drawer.DrawerMenu;
import com.user.view.widget.drawer.DrawerMenuViewClick;

final /* synthetic */ class DrawerMenuClickListener implements DrawerMenuViewClick {

    private final MainActivity mainActivity;


    private DrawerMenuClickListener(MainActivity main) {
        this.mainActivity = main;
    }

    /**
     * Each call builds a new listener bound to the given activity.
     */
    public static DrawerMenuViewClick create(MainActivity activity) {
        return new DrawerMenuClickListener(activity);
    }

    @Override
    public void onTouch(View view, DrawerMenu drawerMenu, int position, boolean isChecked) {
        MainActivity.onDrawerMenuClick(this.mainActivity, view, drawerMenu, position, isChecked);
    }

}
