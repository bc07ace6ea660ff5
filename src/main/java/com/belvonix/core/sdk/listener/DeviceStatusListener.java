package com.belvonix.core.sdk.listener;

import com.belvonix.bean.NoLoDevice;

/**
 * Device status reported by the device (0x8E packets).
 */
public interface DeviceStatusListener {
    void onStatusChanged(NoLoDevice device, int status);
}
