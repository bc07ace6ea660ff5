/*
 * Delivers a device's incoming bytes to one registered ConnectCallback, wrapped in a BleValue. The
 * call is posted to the handler of the manager, which must be a BleManagerHandler for the cast to
 * succeed. clearCallback stops further deliveries.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

public class ValueChangedDispatcher {
    public ConnectCallback valueCallback;
    public BleHandler manager;


    public void clearCallback() {
        valueCallback = null;
    }

    public void dispatchValueChanged(final BluetoothDevice device, final byte[] value) {
        // The field is read once, so a clearCallback between the null check and the post cannot
        // null the callback the posted task uses.
        final ConnectCallback callback = valueCallback;
        if (callback == null)
            return;
        final BleValue bleValue = new BleValue(value);
        ((BleManagerHandler) manager).handler.post(() -> {
            // An exception from the callback is logged here and does not propagate into the
            // handler's looper.
            try {
                callback.onDeviceConnected(device, bleValue);
            } catch (Throwable e) {
                Log.e("ValueChangedCallback", "Exception in Value callback", e);
            }
        });
    }

    public ValueChangedDispatcher(BleHandler manager) {
        this.manager = manager;
    }

}
