/*
 * Implements IU3dXRService with bodies that do nothing: lifecycle calls, XR entry requests and
 * listener registration are all ignored, and the readiness check reports false.
 */
package com.daltavia.service.service_empty

import android.content.Context

import com.daltavia.ar.client.IFosXRApi
import com.daltavia.service.data.future.FutureSendUnityData
import com.daltavia.service.services_impl.IU3dXRService

class EmptyU3dXRService : IU3dXRService {

    override fun onCreate(context: Context) {

    }

    override fun onDestroy() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun isFosXRReady(): Boolean {
        // Because this is always false, callers that check readiness first never reach enterFosXR.
        return false
    }

    override fun enterFosXR(data: FutureSendUnityData?) {

    }

    override fun addListener(listener: IFosXRApi.OnFosXRApiListener?) {

    }

    override fun removeListener(listener: IFosXRApi.OnFosXRApiListener?) {

    }
}
