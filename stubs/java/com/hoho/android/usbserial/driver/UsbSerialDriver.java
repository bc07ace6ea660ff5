/*
 * Stand-in for usb-serial-for-android (com.github.mik3y:usb-serial-for-android, served only by
 * JitPack, not by Maven Central).
 * A driver for one USB device and its serial ports.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
