package com.belvonix.ble;

/**
 * Type-0 request. The first handler set stays as defaultHandler, and later ones replace only
 * mHandler.
 */
public final class DefaultRequest extends  BaseRequest{

    @Override
    public BleRequest setHandler(BleHandler bleHandler) {
        mHandler = bleHandler;
        if (defaultHandler == null) defaultHandler = bleHandler;
        return this;
    }

    protected DefaultRequest() {
        super(0);
    }

}
