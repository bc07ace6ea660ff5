package com.belvonix.ble;

/**
 * Type-0 request. The first handler set stays as fallbackHandler, and later ones replace only
 * handler.
 */
public final class FallbackRequest extends  BaseRequest{

    @Override
    public BleRequest setHandler(BleHandler bleHandler) {
        handler = bleHandler;
        if (fallbackHandler == null) fallbackHandler = bleHandler;
        return this;
    }

    protected FallbackRequest() {
        super(0);
    }

}
