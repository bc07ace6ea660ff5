/*
 * Carries the resolved AR launch intent, or null when no AR package could be launched.
 */
package com.daltavia.future.me.activity.arzone

import android.content.Intent
import com.daltavia.kit.component.base.flow.UiState

sealed interface ARState : UiState {
    data class LauncherApp(val intent: Intent?) : ARState
}
