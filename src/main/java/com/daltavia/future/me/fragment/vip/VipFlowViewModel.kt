/*
 * Turns each VipEvent into one VipFlowRepository request and routes the response. A body reporting
 * success is wrapped in the matching VipUiState and dispatched as state; otherwise its message is
 * sent as a MessageEffect. The three checks are separate if statements, but each event is one
 * concrete subtype, so exactly one branch runs. payType starts as WX_PAY and is neither read nor
 * changed by the code here.
 */
package com.daltavia.future.me.fragment.vip

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.future.me.repository.VipFlowRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.result.recharge.PayResult
import com.daltavia.module.api.result.vip.VipResult
import com.daltavia.pay.data.PayType
import org.koin.java.KoinJavaComponent

class VipFlowViewModel : FosViewModel<VipEvent, VipUiState>() {
    companion object {
        private const val TAG = "VipFlowViewModel"
    }

    /**
     * Resolved lazily through Koin's global container, so the repository is first looked up when
     * an event arrives.
     */
    private val vip: VipFlowRepository by KoinJavaComponent.inject(VipFlowRepository::class.java)
    val payType = MutableLiveData(PayType.WX_PAY)
    override suspend fun onHandleEvent(event: VipEvent) {
        if (event is VipEvent.CallBindDevice) {
            // The callApi block receives the response; the body's isSuccess flag decides between a
            // state update and a message effect.
            vip.bindDevice(event.deviceno).callApi {
                if (it.body.isSuccess) {
                    dispatchState(VipUiState.GetBindDeviceApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }

        }
        if (event is VipEvent.CallWXPayTime) {
            vip.paytimebankApiState(event.momey).callApi {
                if (it.body.isSuccess) {
                    dispatchState(VipUiState.WXPayTimeApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }
        if (event is VipEvent.CallAliPayTime) {
            vip.alitimepayApiState(event.momey).callApi {
                if (it.body.isSuccess) {
                    dispatchState(VipUiState.AliPayTimeApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }
    }


}
