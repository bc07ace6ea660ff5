/*
 * Success state holding the set-password response, which makes the activity finish.
 */
package com.daltavia.future.pointsmall.activity.paypws

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosStringResult

sealed class PayPwsUiState : UiState {

    data class SetPayPwdApiState(val data: FosStringResult) : PayPwsUiState()
}
