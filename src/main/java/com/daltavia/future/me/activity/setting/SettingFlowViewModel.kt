/*
 * Settings view model whose onHandleEvent ignores every SettingEvent, so no event changes the
 * settings UI state.
 */
package com.daltavia.future.me.activity.setting

import com.daltavia.component.FosViewModel

class SettingFlowViewModel : FosViewModel<SettingEvent, SettingUiState>() {

    override suspend fun onHandleEvent(event: SettingEvent) {

    }

    companion object {
        private const val TAG = "SettingFlowViewModel"
    }
}
