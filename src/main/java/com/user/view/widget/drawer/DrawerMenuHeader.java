/*
 * Drawer menu header item holding an avatar image string, a name and a phone number as mutable
 * fields set in the constructor.
 */
package com.user.view.widget.drawer;

/**
 * **********************************************************************
 * 菜单头部：头像、昵称、手机号
 * ************************************************************************
 */
public class DrawerMenuHeader extends DrawerMenu {
    private String image;
    private String name;
    /**
     * All three values are stored exactly as the caller passes them, null included; nothing here
     * formats the phone number.
     */
    private String phone;

    public DrawerMenuHeader(String image, String name, String phone) {
        this.image = image;
        this.name = name;
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
