/*
 * Keeps one app-wide watch on displays and USB. register stores the application, hooks a display
 * listener on the main thread and a non-exported receiver for attach, detach and the module's own
 * permission action; unregister undoes both. An attached device is passed to the USB listeners,
 * and then permission is checked or requested, with the answer coming either at once or through
 * the permission broadcast. Display add and remove also resend the list of available presentation
 * displays. Listeners are kept without duplicates, and each dispatch runs over a copy so a
 * listener can add or remove itself while being called.
 */
package com.daltavia.kit.component.module.presentation

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import androidx.core.content.ContextCompat

/**
 * Watches the glasses for the whole app: their presentation displays (valid HDR displays) and
 * their USB connection, and tells the registered listeners.
 */
class FosPresentationModule {

    /**
     * Non-null only between register and unregister, so it also serves as the registered flag.
     */
    private var application: Application? = null
    private val presentationListeners = mutableListOf<OnFosPresentationListener>()
    private val usbListeners = mutableListOf<OnFosUsbListener>()

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
            presentationListeners.toList().forEach { it.onDisplayAdd(displayId) }
            checkPresentation()
        }

        override fun onDisplayRemoved(displayId: Int) {
            presentationListeners.toList().forEach { it.onDisplayRemove(displayId) }
            checkPresentation()
        }

        override fun onDisplayChanged(displayId: Int) {
            presentationListeners.toList().forEach { it.onDisplayChange(displayId) }
        }
    }

    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Read before the action is known; detach ignores it, and the permission branch
            // forwards it as it is, possibly null.
            val device = intent.usbDevice()
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    device ?: return
                    usbListeners.toList().forEach { it.onUsbAttached(device) }
                    requestPermission(context, device)
                }
                UsbManager.ACTION_USB_DEVICE_DETACHED -> usbListeners.toList().forEach { it.onUsbDetached() }
                // This branch condition is computed, not constant: the package-based action string
                // is compared with intent.action.
                permissionAction(context) -> {
                    val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                    // A null action marks the result of this module's own request.
                    usbListeners.toList().forEach { it.onUsbAttachedWithPermission(device, granted, null) }
                }
            }
        }
    }

    /**
     * The presentation displays of the glasses connected now.
     */
    val availablePresentation: List<Display>
        get() {
            // Before register there is no application, so the list is empty.
            val displayManager = application?.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
                ?: return emptyList()
            return displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
                .filter { it.isValid && it.isHdr && it.hdrCapabilities != null }
        }

    fun register(application: Application) {
        // A second register is ignored, so the listener and receiver are not added twice.
        if (this.application != null) return
        this.application = application
        (application.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)
            ?.registerDisplayListener(displayListener, Handler(Looper.getMainLooper()))
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(permissionAction(application))
        }
        ContextCompat.registerReceiver(application, usbReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregister() {
        val application = application ?: return
        (application.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)
            ?.unregisterDisplayListener(displayListener)
        // unregisterReceiver throws when the receiver is not registered; runCatching swallows
        // that.
        runCatching { application.unregisterReceiver(usbReceiver) }
        this.application = null
    }

    fun addPresentationListener(listener: OnFosPresentationListener) {
        if (!presentationListeners.contains(listener)) presentationListeners.add(listener)
    }

    fun removePresentation(listener: OnFosPresentationListener) {
        presentationListeners.remove(listener)
    }

    fun addUsbListener(listener: OnFosUsbListener) {
        if (!usbListeners.contains(listener)) usbListeners.add(listener)
    }

    fun removeUsbListener(listener: OnFosUsbListener) {
        usbListeners.remove(listener)
    }

    /**
     * Tells every presentation listener which displays are available now.
     */
    fun checkPresentation() {
        val displays = availablePresentation.toMutableList()
        // Every listener gets the same mutable list instance.
        presentationListeners.toList().forEach { it.onDisplayStatus(displays) }
    }

    private fun requestPermission(context: Context, device: UsbDevice) {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as? UsbManager ?: return
        // When permission is already held, listeners hear granted=true at once and no broadcast
        // follows.
        if (usbManager.hasPermission(device)) {
            usbListeners.toList().forEach { it.onUsbAttachedWithPermission(device, true, null) }
            return
        }
        // The package a.b gives the action a.b.USB_PERMISSION; setPackage keeps the broadcast
        // inside this app.
        val intent = Intent(permissionAction(context)).setPackage(context.packageName)
        // Mutable so the system can add the device and granted extras to the broadcast it sends
        // back; request code 0 is used for every request.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        usbManager.requestPermission(device, pendingIntent)
    }

    private fun permissionAction(context: Context) = "${context.packageName}.USB_PERMISSION"

    @Suppress("DEPRECATION")
    private fun Intent.usbDevice(): UsbDevice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(UsbManager.EXTRA_DEVICE, UsbDevice::class.java)
    } else {
        getParcelableExtra(UsbManager.EXTRA_DEVICE)
    }
}
