/*
 * Holds the home screen's state. Page switches arrive as HomeEvent values through onHandleEvent
 * and are pushed into the page flow. getGlassOTA asks the server for a glass software version, and
 * when u3dService's check says an upgrade is due, it dispatches a GlassUpgrade state with the
 * remote version and its download URL.
 */
package com.daltavia.metaverse.overseas.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltavia.component.FosViewModel
import com.daltavia.component.constants.FosPageFuture
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.body.glass.GetOTAVersionBody
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.glass_ota.FosGlassVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class HomeViewModel : FosViewModel<HomeEvent, HomeUiState>() {

    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * Resolved from Koin on first use, not when the view model is constructed.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    /**
     * Starts on FUTURE_ZONE; as a StateFlow it replays the latest page to new collectors and drops
     * an emit equal to the current value.
     */
    val page: MutableStateFlow<FosPageFuture> = MutableStateFlow(FosPageFuture.FUTURE_ZONE)
    val backTime = MutableLiveData<Long>()

    override suspend fun onHandleEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.SwitchPage -> checkPage(event)
        }
    }

    private suspend fun checkPage(event: HomeEvent.SwitchPage) {
        page.emit(event.page)
    }

    /**
     * 获取眼镜升级
     */
    fun getGlassOTA(body: GetOTAVersionBody): Job {
        // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled with the
        // view model; the returned Job lets a caller cancel or await it.
        return viewModelScope.launch(Dispatchers.IO) {
            apiService.glassApi.checkOtaVersion(body).callApi {
                if (!it.body.isSuccess) {
                    return@callApi
                }

                val localVersion = FosGlassVersion(
                    body.modelName,
                    body.bootVersion,
                    body.softwareVersion
                )
                // Model and boot versions are copied from the request, so only the software
                // version differs from localVersion.
                val remoteVersion = FosGlassVersion(
                    body.modelName,
                    body.bootVersion,
                    it.body.data?.softwareVersion ?: ""
                )
                it.body.data ?: return@callApi
                if (
                    FosServiceFactory.instance.u3dService.checkVersionForUpgrade(
                        localVersion,
                        remoteVersion
                    )
                ) {
                    dispatchState(HomeUiState.GlassUpgrade(remoteVersion, it.body.data!!.downloadUrl))
                }

            }
        }
    }


}
