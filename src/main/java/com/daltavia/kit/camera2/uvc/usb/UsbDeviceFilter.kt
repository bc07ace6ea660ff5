/*
 * Reads the device-filter xml by walking every parser event, so each usb-device element is picked
 * up at any depth. Each one becomes a UsbDeviceFilter, in document order.
 */
package com.daltavia.kit.camera2.uvc.usb

import android.content.Context
import androidx.annotation.XmlRes
import org.xmlpull.v1.XmlPullParser

/**
 * One `<usb-device>` entry of a device-filter xml; attributes left out are -1.
 */
data class UsbDeviceFilter(
    val vendorId: Int,
    val productId: Int,
    val deviceClass: Int,
    val deviceSubclass: Int
) {
    companion object {
        fun getDeviceFilters(context: Context, @XmlRes xmlRes: Int): List<UsbDeviceFilter> {
            val filters = mutableListOf<UsbDeviceFilter>()
            context.resources.getXml(xmlRes).use { parser ->
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG && parser.name == "usb-device") {
                        fun attr(name: String): Int =
                            parser.getAttributeValue(null, name)?.let { Integer.decode(it) } ?: -1
                        filters.add(UsbDeviceFilter(attr("vendor-id"), attr("product-id"), attr("class"), attr("subclass")))
                    }
                    event = parser.next()
                }
            }
            return filters
        }
    }
}
