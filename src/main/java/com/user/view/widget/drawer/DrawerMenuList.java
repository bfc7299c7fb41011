/*
 * Holds the data of one drawer menu row: icon and title strings, an unread count, and optional
 * extra content. The adapter shows that content as text, or loads it as an image when isImage is
 * set. Entries are built once and then edited in place through the setters before the adapter
 * rebinds them.
 */
package com.user.view.widget.drawer;

/**
 * **********************************************************************
 * 菜单(分列表 头部 底部广告位)
 * ************************************************************************
 */
public class DrawerMenuList extends DrawerMenu {
    //  图标
    private String icon;
    //  文字
    private String text;
    //  消息数量，订单、推荐有礼、钱包等等=0，消息中心=实际消息数
    private long messageNum;
    //  订单、推荐有礼、钱包=推荐文字，消息中心=最新消息
    //  content=链接
    private String content;
    //  content是否是imageUrl
    private boolean isImage;

    /**
     * messageNum arrives as an int and is widened to the long field; setMessageNum takes a long
     * directly.
     */
    public DrawerMenuList(String icon, String text, int messageNum, String content, boolean isImage) {
        this.icon = icon;
        this.text = text;
        this.messageNum = messageNum;
        this.content = content;
        this.isImage = isImage;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public long getMessageNum() {
        return messageNum;
    }

    public String getText() {
        return text;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Sets only the isImage flag; the image URL itself goes in content.
     */
    public void setImage(boolean image) {
        isImage = image;
    }

    public void setMessageNum(long messageNum) {
        this.messageNum = messageNum;
    }

    public void setText(String text) {
        this.text = text;
    }
}
