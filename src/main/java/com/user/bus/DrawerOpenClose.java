/*
 * Event holding one open flag, fixed at construction.
 */
package com.user.bus;

/**
 * 打开或关闭侧滑菜单
 */
public class DrawerOpenClose {
    private boolean open;

    public DrawerOpenClose(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
