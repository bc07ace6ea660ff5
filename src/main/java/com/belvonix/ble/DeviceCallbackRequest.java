/*
 * Carries a device-found listener as its value and posts each discovered device to it on the main
 * handler of the first handler it was given; the MTU passed in is clamped once, at construction.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

public final class DeviceCallbackRequest extends ValueRequest<DeviceFoundListener> {
    public final int mtu;

    public DeviceCallbackRequest(int type,int _mtu) {
        super(type);
        // Clamped to 23..517, so 10 becomes 23 and 600 becomes 517.
        if(_mtu < 23)
            _mtu = 23;
        if(_mtu > 517)
            _mtu = 517;
        mtu = _mtu;
    }

    @Override
    public BleRequest setHandler(BleHandler bleHandler) {
        handler = bleHandler;
        if (fallbackHandler == null) fallbackHandler = bleHandler;
        return this;
    }

    public void notifyDevice(BluetoothDevice ble,int rssi) {
        // Uses fallbackHandler, so delivery stays on the first handler even after handler is
        // replaced.
        BleHandler handler = fallbackHandler;
        Runnable runnable = () -> {
            // The listener is read when the task runs, so a value set after posting is still used,
            // and a null value skips the call.
            DeviceFoundListener listener = value;
            if(listener != null) {
                try {
                    listener.onDeviceFound(ble,rssi);
                } catch (Throwable t) {
                    Log.e("Request", "Exception in Value callback", t);
                }
            }
        };
        ((BleManagerHandler) handler).mainHandler.post(runnable);
    }
}
