/*
 * Defines the home screen's UI states; GlassUpgrade pairs a FosGlassVersion with a download URL
 * string.
 */
package com.daltavia.metaverse.overseas.home

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.service.data.glass_ota.FosGlassVersion

sealed interface HomeUiState : UiState {
    data class GlassUpgrade(val glassVersion: FosGlassVersion, val downloadUrl: String) :
        HomeUiState
}
