/*
 * UI states of the OTA view model; GlassUpgrade carries the offered glass version and its download
 * URL.
 */
package com.daltavia.module.arlauncher.fragment

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.service.data.glass_ota.FosGlassVersion

sealed interface OtaState : UiState {

    /**
     * 升级
     */
    data class GlassUpgrade(
        val glassVersion: FosGlassVersion,
        val downloadUrl: String
    ) : OtaState
}
