package com.base.support.socket;

import java.util.EventListener;

/**
 * This interface is  subscribe delegate setting.
 */
public interface AtSocketListener extends EventListener {

    /**
     * when we observer some data or route, the callback onReceive will be called.
     *
     * @param data the events bring with data
     */
    void onReceive(String data);

}
