/*
 * Shows a no-connection screen with no navigation graph. It listens to the network delegate and
 * closes itself once connectivity returns. A back press broadcasts a go-home intent instead of
 * finishing, so leaving this screen depends on the network coming back or on whatever handles that
 * broadcast.
 */
package com.daltavia.future.me.activity.network

import android.content.Intent
import android.os.Bundle
import com.daltavia.future.me.databinding.FosFutureActivityNotNetErrorBinding
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.IFosNavModule

class NetworkErrorActivity :
    FosDelegateActivity<FosFutureActivityNotNetErrorBinding>(),
    IDelegateNetwork by DelegateNetworkImpl(),
    IDelegateNetworkListener {
    
    /**
     * create navigation
     */
    override fun createFosNavModule(): IFosNavModule? {
        // Returning null means this activity hosts no navigation graph.
        return null
    }
    
    override fun onDelegate(savedInstanceState: Bundle?) {
        delegateInitNetwork(this, this, this)
    }
    
    override fun onUiCreate(savedInstanceState: Bundle?) {}
    
    override fun onObserver() {}
    
    override fun onUiReady() {}
    
    override fun onUiDestroy() {}
    
    override fun onUiPause() {}
    
    override fun handleBackPressed(): Boolean {
        // goto future home
        sendBroadcast(Intent("com.daltavia.go.home"))
        // Returning true consumes the press without calling finish, so the activity stays open.
        return true
    }
    
    override fun onNetworkChange(networkType: NetworkState) {
        if (networkType.hasNetwork()) {
            // Only a network-available state closes the screen. Further loss events are ignored.
            finish()
        }
    }
    
}
