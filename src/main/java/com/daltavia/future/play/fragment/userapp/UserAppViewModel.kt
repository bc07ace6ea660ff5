/*
 * Loads the installed packages into installApp, then asks the server which of them can upgrade and
 * merges the answers into that map. GetInstallAPP scans on the IO dispatcher, emits the map, and
 * only then dispatches CallGetEdition with one body per package. RefreshAppData replaces the whole
 * map.
 */
package com.daltavia.future.play.fragment.userapp

import android.util.Log
import com.daltavia.component.FosViewModel
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.body.play.GetEditionBody
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.data.FosApkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class UserAppViewModel : FosViewModel<UserAppEvent, UserAppUiState>() {


    companion object {
        private const val TAG = "UserAppViewModel"
    }

    internal val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    /**
     * Keyed by package name; the fragment collects it, and callGetEdition looks entries up by
     * appPackage.
     */
    val installApp = MutableStateFlow<MutableMap<String, FosApkData>>(hashMapOf())


    override suspend fun onHandleEvent(event: UserAppEvent) {
        when (event) {
            is UserAppEvent.GetInstallAPP -> searchLocationApp(event)
            is UserAppEvent.CallGetEdition -> callGetEdition(event)
            is UserAppEvent.RefreshAppData -> installApp.emit(event.data)
        }
    }


    /**
     * 获取本机安装的程序包
     */
    private suspend fun searchLocationApp(event: UserAppEvent.GetInstallAPP) {
        // A linked map keeps the iteration order of getApkList's result.
        val data = linkedMapOf<String, FosApkData>()

        val list = arrayListOf<GetEditionBody>()
        withContext(Dispatchers.IO) {
            val apks = FosApkManager.instance.getApkList(
                componentService,
                event.isSystem,
                mutableListOf(componentService.getPackageName())
            ).toMap()
            data.putAll(apks)
            // One GetEditionBody per package, carrying its name and version for the server
            // request.
            for ((k, v) in data) {
                list.add(GetEditionBody(v.packageName, v.version))
            }
        }
        installApp.emit(data)
        // Dispatched after the emit, so the local list can be shown before the network call
        // answers.
        dispatchEvent(UserAppEvent.CallGetEdition(list))
    }


    private suspend fun callGetEdition(event: UserAppEvent.CallGetEdition) {
        apiService.playApi.getEdition(event.list).callApi {
            if (it.body.isSuccess) {
                // Edits copies of the FosApkData objects in a new map: the flow compares maps by
                // their entries, so edits made in place to the map it holds would never be emitted.
                val data = installApp.value.mapValuesTo(linkedMapOf<String, FosApkData>()) { it.value.copy() }
                it.body.data?.let { list ->
                    for (item in list) {
                        Log.i(
                            TAG,
                            "callGetEdition: ${item.upgrade}   ${item.goodsName} ${item.appPackage}"
                        )
                        // The safe calls skip any package the server returns that is not in the
                        // map.
                        data[item.appPackage]?.isUpdateAble = item.upgrade
                        data[item.appPackage]?.icon = item.ico
                        data[item.appPackage]?.recommend = item.recommend
                        data[item.appPackage]?.url = item.appUrl
                    }
                }
                // The expected value is read within this same call, so this replaces the map
                // unless another thread changes the flow in between.
                installApp.compareAndSet(installApp.value, data)
            } else if (it.body.code == 202) {
                Log.i(TAG, "callGetEdition: 应用无须升级")
            } else {
                // Any other failure code passes the server's message to the UI as an effect.
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }

}
