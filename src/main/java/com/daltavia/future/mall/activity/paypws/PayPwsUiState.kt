/*
 * One state: the result of a successful set-password call, which makes the activity finish.
 */
package com.daltavia.future.mall.activity.paypws

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosStringResult

sealed class PayPwsUiState : UiState {
    data class SetPayPwdApiState(val data: FosStringResult) : PayPwsUiState()
}
