/*
 * Wraps a code and detail in a BaseError and passes it to the OTA manager's error callback.
 */
package com.belvonix.ble;

import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.model.base.BaseError;

public final class OtaErrorReporter {
    public static void reportError(int code, String detail, BluetoothOTAManager otaManager) {
        otaManager.callbackError(new BaseError(code, detail));
    }
}
