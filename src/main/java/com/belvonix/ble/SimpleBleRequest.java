/*
 * Request whose setHandler, withHandler and assignHandler all set handler and keep the first one
 * as fallbackHandler; they differ only in return type.
 */
package com.belvonix.ble;

public class SimpleBleRequest extends BleOptions {

    public SimpleBleRequest(int type) {
        super(type);
    }

    @Override
    public BleRequest setHandler(BleHandler handler) {
        this.handler = handler;
        if (fallbackHandler == null)
            fallbackHandler = handler;
        return this;
    }

    /**
     * Returns SimpleBleRequest so calls can be chained without a cast.
     */
    public SimpleBleRequest withHandler(BleHandler handler) {
        this.handler = handler;
        if (fallbackHandler == null)
            fallbackHandler = handler;
        return this;
    }

    @Override
    public BleOptions assignHandler(BleHandler handler) {
        this.handler = handler;
        if (fallbackHandler == null)
            fallbackHandler = handler;
        return this;
    }
}
