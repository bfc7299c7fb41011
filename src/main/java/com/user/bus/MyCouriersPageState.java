/*
 * Event object carrying a page state number and whether the list must reload; both values can be
 * changed after construction.
 */
package com.user.bus;

/**
 * 首页 tab 切换事件，携带选择的页面状态
 */
public class MyCouriersPageState {
    /**
     * Page state number; its meanings are not defined in this class.
     */
    private int pageState;

    /**
     * 是否需要重新加载列表
     */
    private boolean isMustInit;

    public MyCouriersPageState(int pageState, boolean isMustInit) {
        this.pageState = pageState;
        this.isMustInit = isMustInit;
    }

    public int getPageState() {
        return pageState;
    }

    public boolean isMustInit() {
        return isMustInit;
    }

    public void setMustInit(boolean mustInit) {
        isMustInit = mustInit;
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
    }
}
