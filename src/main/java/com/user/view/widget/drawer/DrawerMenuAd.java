/*
 * Drawer menu item for an ad, holding a title, an image string and a target url as mutable fields
 * set in the constructor.
 */
package com.user.view.widget.drawer;

/**
 * **********************************************************************
 * 菜单底部广告位：标题、图片、点击链接
 * ************************************************************************
 */
public class DrawerMenuAd extends DrawerMenu {
    private String title;
    private String image;
    /**
     * All three values are stored exactly as the caller passes them; nothing here checks for null
     * or loads the image.
     */
    private String url;

    public DrawerMenuAd(String title, String image, String url) {
        this.title = title;
        this.image = image;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
