/*
 * Internal class with no members, visible only inside this module.
 */
package com.daltavia.kit.camera2.internal

internal class UsbCamera {
}
