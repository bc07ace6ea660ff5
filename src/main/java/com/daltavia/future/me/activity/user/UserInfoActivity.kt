/*
 * Shows the user-info screen on the me navigation graph, with FutureMeFragment given as the target
 * destination. Both the back icon and the system back finish the activity outright, so no nav back
 * stack is popped here. As an OnNetworkListener, it calls the future service's intentNetworkError
 * whenever a change reports no network.
 */
package com.daltavia.future.me.activity.user

import android.content.Context
import android.os.Bundle

import com.daltavia.future.me.R
import com.daltavia.future.me.databinding.FosFutureUserActivityBinding
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.receiver.network.OnNetworkListener
import com.daltavia.service.FosServiceFactory

class UserInfoActivity : FosDelegateActivity<FosFutureUserActivityBinding>(),
    OnNetworkListener {

    override fun createFosNavModule(): IFosNavModule {
        return FosCustomTargetNavModule(R.id.nav_home_fragment,
            R.navigation.fos_future_nav_me, R.id.FutureMeFragment)
    }

    override fun onDelegate(saveInstance: Bundle?) {

    }

    override fun onObserver() {

    }

    override fun onUiCreate(saveInstance: Bundle?) {
        bind.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun handleBackPressed(): Boolean {
        // This differs from the settings screen, which pops destinations first; returning true
        // marks the press as handled.
        finish()
        return true
    }

    override fun onUiReady() {

    }


    override fun onUiPause() {

    }

    override fun onNetworkChange(networkType: NetworkState) {
        // A restored connection is ignored; only loss of network reaches intentNetworkError.
        if (networkType.hasNetwork()) {
            return
        }
        FosServiceFactory.getInstance().getFutureService().intentNetworkError(this)
    }

    override fun onUiDestroy() {

    }

    companion object {
        private const val TAG = "UserInfoActivity"
    }
}
