/*
 * A BaseRequest carrying one public value of type T, such as the listener DeviceCallbackRequest
 * calls.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class ValueRequest<T> extends BaseRequest {
    public T value;

    public ValueRequest(int type) {
        super(type);
    }

    public ValueRequest(int type, BluetoothGattCharacteristic characteristic) {
        super(type, characteristic);
    }
}
