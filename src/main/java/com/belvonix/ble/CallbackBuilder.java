package com.belvonix.ble;

public final class CallbackBuilder extends BaseBuilder<ConnectCallback> {
    public boolean pending;


    /**
     * The first manager set also becomes the fallback; later calls replace only handler.
     */
    @Override
    public BleRequest setBleManager(final BleHandler bleManager) {
        this.handler = bleManager;
        if (fallbackHandler == null) {
            fallbackHandler = bleManager;
        }
        return this;
    }


    /**
     * Same fallback rule as setBleManager.
     */
    @Override
    public BleOptions setBleManagerCompat(final BleHandler bleManager) {
        this.handler = bleManager;
        if (fallbackHandler == null) {
            fallbackHandler = bleManager;
        }
        return this;
    }

}
