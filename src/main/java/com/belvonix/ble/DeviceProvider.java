package com.belvonix.ble;

import com.belvonix.bean.NoLoDevice;

/**
 * Gives the connected device, or null.
 */
public interface DeviceProvider {
    NoLoDevice getConnectedDevice();
}
