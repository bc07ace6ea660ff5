/*
 * Polls for firmware version information: while a device is connected and the version info is
 * missing or either version is not positive, it writes {-10, -10} and schedules a new check 300 ms
 * later on bleHandler.
 */
package com.belvonix.ble;

import com.belvonix.bean.NoLoDevice;

public class VersionCheckRunnable implements Runnable {
    public final BleImpl bleImpl;

    public VersionCheckRunnable(BleImpl bleImpl) {
        this.bleImpl = bleImpl;
    }

    @Override
    public void run() {
        NoLoDevice device;
        device = bleImpl.getConnectedDevice();
        // Polling stops once the device disconnects or both versions are positive.
        if (device != null && (bleImpl.getVersionInfo() == null || bleImpl.getVersionInfo().getLeftControllerNoloSoftwareVersion() <= 0 || bleImpl.getVersionInfo().getLeftControllerNoloHardwareVersion() <= 0)) {
            bleImpl.connectHelper.write(new byte[]{-10, -10});
            bleImpl.bleHandler.postDelayed(new VersionCheckRunnable(bleImpl), 300L);
        }
    }
}
