/*
 * Wraps FosXRApi for a caller-supplied Context and passes its device callbacks on to registered
 * listeners. onCreate stores the context weakly and creates the API, and onResume and onPause
 * attach and detach a private xrListener, so listeners are fed only between those two calls.
 * xrListener forwards device changes to every entry in listeners and turns failure reasons into
 * toasts through the stored context. enterFosXR starts XR, with the unity data serialized to JSON
 * when it is given.
 */
package com.daltavia.module.arlauncher

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.daltavia.ar.client.FosXRApi
import com.daltavia.ar.client.IFosXRApi
import com.daltavia.ar.data.FosXRDevice
import com.daltavia.ar.data.FosXRReason
import com.daltavia.kit.component.IFosModuleService
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.data.future.FutureSendUnityData
import com.daltavia.service.services_impl.IU3dXRService
import com.google.gson.Gson

import org.koin.core.module.Module

import java.lang.ref.WeakReference

internal class U3dXRService : IFosModuleService, IU3dXRService {

    companion object {
        private const val TAG = "U3dXRService"
    }

    // Activity or Application
    private var contextRef: WeakReference<Context>? = null

    // fos xr api
    private var xrApi = FosXRApi()

    /**
     * Keeps caller listeners in insertion order. Duplicates are allowed, and each copy is called
     * once per device change.
     */
    private val listeners: MutableList<IFosXRApi.OnFosXRApiListener> = mutableListOf()

    override fun init(application: Application) {
    }

    override fun onCreate(context: Context) {
        contextRef = WeakReference(context)

        xrApi.onCreate(context)
    }

    override fun onResume() {
        // Registering before calling onResume lets any callback raised during resume reach
        // xrListener; onPause detaches it before pausing for the same reason.
        xrApi.addListener(xrListener)

        xrApi.onResume()
    }

    override fun onPause() {
        xrApi.removeListener(xrListener)

        xrApi.onPause()
    }

    override fun onDestroy() {
        xrApi.onDestroy()

        contextRef?.clear()
        contextRef = null
    }

    override fun isFosXRReady(): Boolean {
        return xrApi.isFosXRDeviceReady() == FosXRReason.READY
    }

    override fun enterFosXR(data: FutureSendUnityData?) {
        // When data is null, let yields null, the ?.apply is skipped and startXR receives null.
        // Otherwise startXR gets a Bundle whose "json" key holds the Gson text.
        data?.let {
            Bundle()
        }?.apply {
            putString("json", Gson().toJson(data))
        }.also {
            xrApi.startXR(it)
        }
    }

    override fun addListener(listener: IFosXRApi.OnFosXRApiListener?) {
        // A null listener returns early and is neither added nor removed; removal drops only the
        // first matching entry.
        listeners.add(listener ?: return)
    }

    override fun removeListener(listener: IFosXRApi.OnFosXRApiListener?) {
        listeners.remove(listener ?: return)
    }

    override fun getKoinModule(): Module? {
        return null
    }

    override fun isMultiProcess(): Boolean {
        return false
    }

    // ************ FosXR Listener ************ //
    private val xrListener = object : IFosXRApi.OnFosXRApiListener {
        // Device changes are only forwarded to listeners and produce no toast.
        override fun onFosXRDeviceChanged(device: FosXRDevice?) {
            listeners.forEach {
                it.onFosXRDeviceChanged(device)
            }
        }

        // Reasons are shown as toasts here but are not forwarded to listeners. Nothing is shown
        // once the context has been collected or onDestroy has cleared it.
        override fun onFosXRDeviceReason(reason: FosXRReason) {
            Log.i(TAG, "onFosXRDeviceReason: reason = $reason")

            contextRef?.get()?.let {
                when (reason) {
                    FosXRReason.CONTEXT_RELEASE -> {
                        FosToast.showBlue(
                            it,
                            "Service is not ready!"
                        )
                    }
                    FosXRReason.XR_SERVICE_RELEASE -> {
                        FosToast.showBlue(
                            it,
                            "Service is not ready!"
                        )
                    }
                    FosXRReason.XR_SERVICE_NOT_READY -> {
                        FosToast.showBlue(
                            it,
                            "Service is not ready!"
                        )
                    }
                    FosXRReason.DISPLAY_IS_NULL -> {
                        FosToast.showBlue(R.string.fos_future_res_u3d_1)
                    }
                    FosXRReason.WAIT_FOR_DEVICE_VERSION_CHECK -> {
                        FosToast.showBlue(R.string.fos_future_res_u3d_2)
                    }
                    FosXRReason.ENTER_XR_NULL -> {
                        FosToast.showBlack(it, R.string.fos_future_res_u3d_3)
                    }
                    else -> {

                    }
                }
            }
        }

    }
}
