/*
 * Wraps an ARClient so a host can drive the XR glass through onCreate, onResume, onPause and
 * onDestroy, then ask to enter XR with startXR. onCreate builds the client with a service
 * callback, and onResume attaches a glass-state listener that onPause removes. Both callbacks
 * rebuild fosXRDevice and push it to every registered listener. startXR checks readiness, stores
 * the bundle and asks the client to enter AR. When the glass reports CONNECT, the held context and
 * stored bundle go to the subclass's onStartXRView, and failures reach listeners as FosXRReason
 * values.
 */
package com.daltavia.ar.client

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.util.Log
import com.daltavia.ar.data.FosXRDevice
import com.daltavia.ar.data.FosXRGlassState
import com.daltavia.ar.data.FosXRReason
import java.lang.ref.WeakReference

abstract class IFosXRApi {

    companion object {
        private const val TAG = "[FosXR]IFosXRApi"
    }

    protected var client: ARClient? = null

    private var contextRef: WeakReference<Context>? = null
    /**
     * Written only when startXR passes its readiness check, so a failed call keeps the previous
     * bundle.
     */
    private var startXrBundle: Bundle? = null

    private val listeners = ArrayList<OnFosXRApiListener>()

    /**
     * Rebuilt by both the connect callback and the glass-state listener; callers can read it but
     * not set it.
     */
    var fosXRDevice: FosXRDevice? = null
        private set

    private val xrServiceCallback = object : ARClient.OnXRServiceCallback {
        override fun OnXRServiceConnected() {
            val client = client
            if (client != null && client.isARReady()) {
                runCatching {
                    // A missing client yields 0, which is DISCONNECT. An out-of-range code such as
                    // 5 throws on the ordinal lookup, runCatching turns that into null, and no
                    // device is stored or announced.
                    val state = this@IFosXRApi.client?.GetXRGlassState() ?: 0
                    FosXRGlassState.values()[state]
                }.getOrNull()?.also { glassState ->
                    val targetDevice = FosXRDevice(id = 0, name = "FosXRGlass", state = glassState)
                    fosXRDevice = targetDevice
                    listeners.forEach { it.onFosXRDeviceChanged(targetDevice) }
                }
            }
        }

        override fun OnXRServiceDisconnected() {
            Log.e(TAG, "FosXR is Disconnected.")
        }
    }

    private val xrGlassStateListener = object : ARClient.OnXRGlassStateListener {
        override fun OnXRGlassStateChanged(id: Int, displayName: String?, state: Int) {
            // Unlike the ordinal lookup above, find maps unknown codes to DISCONNECT, so this path
            // always produces a device.
            val glassState = FosXRGlassState.find(state)
            val device = FosXRDevice(id = id, name =  displayName?:"", state = glassState)
            fosXRDevice = device
            listeners.forEach { listener ->
                listener.onFosXRDeviceChanged(device)
            }
            Log.i(TAG, "glass state change = $state: $displayName")
            when(glassState){
                FosXRGlassState.CONNECT->{
                    val context = contextRef?.get()
                    if (context != null) {
                        // Reached on every CONNECT report, whether or not startXR succeeded; with
                        // no stored bundle, an empty one is passed.
                        onStartXRView(context, startXrBundle ?: Bundle())
                    } else {
                        listeners.forEach { it.onFosXRDeviceReason(FosXRReason.ENTER_XR_NULL)}
                    }
                }
                else -> {}
            }
        }

        override fun OnXRGlassMode(mode: Int) {
            Log.d(TAG, "OnXRGlassMode: mode = $mode")
        }
    }

    fun requestContext(): Context? = contextRef?.get()

    fun onCreate(context: Context){
        // Tears down any earlier client and context first, so calling onCreate twice leaves only
        // the new client.
        onDestroy()
        contextRef = WeakReference(context)
        client = ARClient().also { client ->
            val initResult = client.InitServiceApi(context, xrServiceCallback)
            Log.i(client.TAG, "onCreate: FosXR Init Result = $initResult")
        }
    }

    fun onResume() {
        // Glass-state changes are only delivered between onResume and the matching onPause.
        client?.Resume()
        client?.SetXRGlassStateListener(xrGlassStateListener)
    }

    fun onPause() {
        client?.Pause()
        client?.SetXRGlassStateListener(null)
    }

    fun onDestroy(){
        client?.BroadcastMessage(1001, 0)
        client?.DestroyServiceApi()
        client = null
        contextRef?.clear()
        contextRef = null
    }

    fun addListener(listener: OnFosXRApiListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnFosXRApiListener) {
        listeners.remove(listener)
    }

    /**
     * Checks run in order and return the first failure: client, service readiness, context, then
     * displays.
     */
    fun isFosXRDeviceReady(): FosXRReason {
        val client = client
        if (client == null) {
            return FosXRReason.XR_SERVICE_RELEASE
        }
        if (!client.isARReady()) {
            return FosXRReason.XR_SERVICE_NOT_READY
        }
        val context = contextRef?.get()
        if (context == null) {
            return FosXRReason.CONTEXT_RELEASE
        }
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The first presentation display that is valid, HDR and has HDR capabilities returns
        // READY; an empty or null list falls through to DISPLAY_IS_NULL.
        displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
            ?.toMutableList()?.forEach { display ->
                if (display.isValid && display.isHdr && display.hdrCapabilities != null) {
                    return FosXRReason.READY
                }
            }
        return FosXRReason.DISPLAY_IS_NULL
    }

    fun exitAR() {
        client?.ExitAR()
    }

    fun startXR(bundle: Bundle?) {
        val reason = isFosXRDeviceReady()
        // On failure, listeners get the reason and EnterAR is never called.
        if (reason != FosXRReason.READY) {
            listeners.forEach { it.onFosXRDeviceReason(reason) }
            return
        }else{
            startXrBundle = bundle
        }
        client?.EnterAR()
    }

    /**
     * Implemented by subclasses and called from the glass listener with the held context and the
     * stored or empty bundle.
     */
    abstract fun onStartXRView(context: Context, bundle: Bundle)

    interface OnFosXRApiListener {
        fun onFosXRDeviceChanged(device: FosXRDevice?)
        fun onFosXRDeviceReason(reason: FosXRReason)
    }

}
