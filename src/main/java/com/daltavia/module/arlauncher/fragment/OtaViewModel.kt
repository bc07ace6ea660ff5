/*
 * Asks the server whether the glasses need a firmware update and publishes an upgrade state when
 * they do. getGlassOTA runs the version request on the IO dispatcher. It builds the current
 * version from the request body and the offered version from the reply. It then lets the
 * u3dService compare the two. Events reach onHandleEvent, which does nothing with them.
 */
package com.daltavia.module.arlauncher.fragment

import androidx.lifecycle.viewModelScope
import com.daltavia.component.FosViewModel
import com.daltavia.kit.crash2.FosLog
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.body.glass.GetOTAVersionBody
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.glass_ota.FosGlassVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OtaViewModel(private val apiService: ApiService): FosViewModel<OtaEvent, OtaState>() {

    companion object {
        private const val TAG = "OtaViewModel"
    }

    override suspend fun onHandleEvent(event: OtaEvent) {

    }

    fun getGlassOTA(body: GetOTAVersionBody): Job = viewModelScope.launch(Dispatchers.IO) {
        callApi(apiService.glassApi.checkOtaVersion(body), {
            // An unsuccessful reply is logged and ends the call without dispatching any state.
            if (!it.body.isSuccess) {
                FosLog.e(
                    TAG,
                    "ota 版本请求异常", it
                )
                return@callApi
            }
            val glassVersion = FosGlassVersion(
                body.modelName,
                body.bootVersion,
                body.softwareVersion
            )

            // Offered version: the request's model and boot version with the reply's software
            // version, or empty if data is null, a case returned on below.
            val glassOtaSchema = FosGlassVersion(
                body.modelName,
                body.bootVersion,
                it.body.data?.softwareVersion ?: ""
            )

            if (it.body.data == null) {
                FosLog.e(
                    TAG,
                    "ota 版本请求回传异常", it
                )
                return@callApi
            }


            val upgrade = FosServiceFactory.instance.u3dService.checkVersionForUpgrade(
                glassVersion, glassOtaSchema
            )

            // GlassUpgrade is dispatched only when the comparison returns true; otherwise only a
            // debug line is logged.
            if(upgrade) {
                dispatchState(OtaState.GlassUpgrade(
                    glassOtaSchema,
                    it.body.data!!.downloadUrl
                ))
            } else {
                FosLog.d(TAG, "OTA 无须更新版本")
            }
        })
    }
}
