/*
 * Events handled by UserAppViewModel: scanning installed packages, asking the server for edition
 * data on them, and replacing the app map outright.
 */
package com.daltavia.future.play.fragment.userapp

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.body.play.GetEditionBody
import com.daltavia.module.apkcore.data.FosApkData

sealed interface UserAppEvent : UiEvent {
    data class GetInstallAPP(val isSystem: Boolean) : UserAppEvent

    data class CallGetEdition(val list: MutableList<GetEditionBody>) : UserAppEvent

    data class RefreshAppData(val data: MutableMap<String, FosApkData>) : UserAppEvent
}
