/*
 * Stand-in for JieLi's Bluetooth OTA upgrade callback (vendor AAR, not served by Maven Central).
 */
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {
    void onStartOTA();

    void onNeedReconnect(String address);

    void onProgress(int type, float progress);

    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
