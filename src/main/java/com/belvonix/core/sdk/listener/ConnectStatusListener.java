package com.belvonix.core.sdk.listener;

import com.belvonix.bean.NoLoDevice;

/**
 * Connection state of the ring/controller.
 */
public interface ConnectStatusListener {
    /**
     * @param status 0 connecting, 1 connected, 2 disconnected, 3 connect timeout
     */
    void onConnectStatusChanged(NoLoDevice device, int status);
}
