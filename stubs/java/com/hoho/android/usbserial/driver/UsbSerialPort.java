/*
 * Stand-in for usb-serial-for-android (com.github.mik3y:usb-serial-for-android, served only by
 * JitPack, not by Maven Central).
 * One serial port of a USB device.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {
    int DATABITS_8 = 8;
    int STOPBITS_1 = 1;
    int STOPBITS_1_5 = 3;
    int STOPBITS_2 = 2;
    int PARITY_NONE = 0;

    void open(UsbDeviceConnection connection) throws IOException;

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    void write(byte[] src, int timeoutMillis) throws IOException;

    /** Reads into dest; returns the byte count, 0 when nothing came within the timeout. */
    int read(byte[] dest, int timeoutMillis) throws IOException;

    void close() throws IOException;
}
