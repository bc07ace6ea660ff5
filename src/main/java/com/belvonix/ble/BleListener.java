/*
 * Declares BleListener as an interface with no methods, so any class can implement it.
 */
package com.belvonix.ble;

public interface BleListener {
}
