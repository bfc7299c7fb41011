/*
 * Wraps one boolean, set by the constructor and changeable later, so a single object carries
 * whether isFrontService holds.
 */
package com.user.bus;

/**
 * activity生命周期
 */
public class ActivityLifecycleBus {

    private boolean isFrontService;

    public ActivityLifecycleBus(boolean isFrontService) {
        this.isFrontService = isFrontService;
    }

    public boolean isFrontService() {
        return isFrontService;
    }

    public void setFrontService(boolean frontService) {
        isFrontService = frontService;
    }
}
