/*
 * Declares the connect, write, disconnect and bind operations for a single device connection. It
 * keeps the open GATT handle and the discovered profile. Subclasses report incoming data to the
 * owner.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.belvonix.bean.NoLoDevice;

/**
 * A connection to one ring/controller: connect, write commands, disconnect.
 */
public abstract class BleConnection {
    public final Context context;
    public final ConnectionHost owner;
    /**
     * Volatile, because GATT callbacks on binder threads and callers on other threads read and
     * write these fields.
     */
    public volatile BluetoothGatt currentGatt;
    public volatile GattProfile profile;

    protected BleConnection(Context context, ConnectionHost owner) {
        this.context = context;
        this.owner = owner;
    }

    public abstract boolean isAvailable();

    public abstract int connect(NoLoDevice device);

    public abstract void disconnect(NoLoDevice device);

    public abstract void disconnect(BluetoothGatt gatt);

    public abstract boolean write(byte[] data);

    public abstract void bindDevice(NoLoDevice device);

    /** True when no connection is open or pending. */
    public boolean isReleasable() {
        return currentGatt == null;
    }
}
