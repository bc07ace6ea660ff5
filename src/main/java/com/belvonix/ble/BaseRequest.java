package com.belvonix.ble;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Passes the request type and optional status characteristic straight to BleRequest.
 */
public class BaseRequest extends BleRequest{
    /**
     * @param type 该Request类型
     */
    public BaseRequest(int type) {
        super(type);
    }

    /**
     * @param type    该Request类型
     * @param characteristic 关联的特征
     */
    public BaseRequest(int type, BluetoothGattCharacteristic characteristic) {
        super(type, characteristic);
    }
}
