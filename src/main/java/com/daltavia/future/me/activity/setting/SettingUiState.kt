/*
 * Sealed root type for settings UI states, with no members of its own.
 */
package com.daltavia.future.me.activity.setting

import com.daltavia.kit.component.base.flow.UiState

sealed class SettingUiState : UiState
