/*
 * Contract for a screen that receives STATE updates and one-off UiEffect events through two
 * separate callbacks.
 */
package com.daltavia.kit.component.base.delegate

import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.base.flow.UiState

interface IDelegateFlow<STATE : UiState> {
    /**
     * 监听更新的UI状态
     */
    fun onUiState(state: STATE)

    /**
     * 监听一次性事件
     */
    fun onHandleEffect(effect: UiEffect)
}
