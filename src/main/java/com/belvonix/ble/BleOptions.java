package com.belvonix.ble;

/**
 * A request that can be handed its handler through the options API.
 */
public abstract class BleOptions extends BleRequest {
    public BleOptions(int type) {
        super(type);
    }

    public BleOptions assignHandler(BleHandler handler) {
        setHandler(handler);
        return this;
    }
}
