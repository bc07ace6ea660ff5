package com.belvonix.ble;

/**
 * A request that carries a callback of type T for the caller.
 */
public abstract class BaseBuilder<T> extends BleOptions {
    public T callback;

    public BaseBuilder() {
        super(0);
    }

    public abstract BleRequest setBleManager(BleHandler bleManager);

    public abstract BleOptions setBleManagerCompat(BleHandler bleManager);
}
