/*
 * Lists the states the VIP view model can emit: a bind-device result and two payment results, each
 * wrapping its own API response type.
 */
package com.daltavia.future.me.fragment.vip

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.result.recharge.PayResult
import com.daltavia.module.api.result.vip.VipResult

abstract class VipUiState : UiState {
  data class GetBindDeviceApiState(val data: VipResult) : VipUiState()
  data class WXPayTimeApiState(val data: PayResult) : VipUiState()
  data class AliPayTimeApiState(val data: FosStringResult) : VipUiState()
}
