/*
 * Base activity on FosFlowActivity that receives network events only while in the foreground. It
 * registers itself with the service factory's receiver in onResume and unregisters in onPause, so
 * callbacks stop whenever it is paused.
 */
package com.daltavia.component

import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.flow.FosFlowActivity
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.component.receiver.network.OnNetworkListener
import com.daltavia.service.FosServiceFactory

@Deprecated("使用 DelegateActivity")
abstract class FosActivity<
        BIND : ViewBinding,
        STATE : UiState,
        VM : FosViewModel<*, STATE>
        > : FosFlowActivity<BIND, STATE, VM>(),
    OnNetworkListener {

    override fun onResume() {
        super.onResume()
        FosServiceFactory.instance.receiver.addNetworkListener(this)
    }

    override fun onPause() {
        super.onPause()
        FosServiceFactory.instance.receiver.removeNetworkListener(this)
    }

}
