/*
 * Request of type 1 that holds other requests in a LinkedList deque; setHandler keeps the first
 * handler as fallback, as the base does.
 */
package com.belvonix.ble;

import java.util.Deque;
import java.util.LinkedList;

public class BleRequestQueue extends BleRequest {
    public final Deque<BleRequest> pendingRequests = new LinkedList<>();

    public BleRequestQueue() {
        super(1);
    }

    @Override
    public BleRequest setHandler(BleHandler handler) {
        this.handler = handler;
        if (fallbackHandler == null)
            fallbackHandler = handler;

        return this;
    }
}
