/*
 * Stand-in for usb-serial-for-android (com.github.mik3y:usb-serial-for-android, served only by
 * JitPack, not by Maven Central).
 * Maps USB vendor/product ids to the driver class that serves them.
 */
package com.hoho.android.usbserial.driver;

import java.util.HashMap;
import java.util.Map;

public class ProbeTable {
    private final Map<Long, Class<? extends UsbSerialDriver>> products = new HashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        products.put(key(vendorId, productId), driverClass);
        return this;
    }

    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return products.get(key(vendorId, productId));
    }

    private static long key(int vendorId, int productId) {
        return ((long) vendorId << 32) | (productId & 0xffffffffL);
    }
}
