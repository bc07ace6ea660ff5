package com.belvonix.core.sdk.listener;

import com.belvonix.bean.NDeviceInfoData;

/**
 * Hardware and software version parsed from the device.
 */
public interface DeviceVersionListener {
    void onDeviceVersion(NDeviceInfoData deviceInfo);
}
