/*
 * Declares MallEvent, the sealed UiEvent type that MallViewModel handles.
 */
package com.daltavia.future.mall.activity

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface MallEvent : UiEvent {

}
