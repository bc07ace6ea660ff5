/*
 * Declares an XR service: onCreate takes a context, followed by resume, pause and destroy hooks,
 * registration of nullable IFosXRApi listeners, entry with optional FutureSendUnityData, and a
 * readiness check.
 */
package com.daltavia.service.services_impl

import android.content.Context
import com.daltavia.ar.client.IFosXRApi
import com.daltavia.service.data.future.FutureSendUnityData

interface IU3dXRService {

    fun onCreate(context: Context)

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun addListener(listener: IFosXRApi.OnFosXRApiListener?)

    fun removeListener(listener: IFosXRApi.OnFosXRApiListener?)

    fun enterFosXR(data: FutureSendUnityData?)

    /**
     * 是否已经就绪？
     */
    fun isFosXRReady(): Boolean
}
