/*
 * Sealed marker for UI events of the OTA view model; it declares no event cases.
 */
package com.daltavia.module.arlauncher.fragment

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface OtaEvent : UiEvent {


}
