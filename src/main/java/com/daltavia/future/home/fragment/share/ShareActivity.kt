/*
 * Hosts a navigation graph in a fragment container, starting at the share fragment with the "id"
 * extra passed on as a bundle argument. start() puts the id into the intent and createFosNavModule
 * reads it back, so the activity must be launched with that extra. onDelegate hands the activity
 * to the delegated network helper, and a lost connection opens the error page. Back press simply
 * finishes the activity.
 */
package com.daltavia.future.home.fragment.share

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.daltavia.future.home.R
import com.daltavia.future.home.databinding.FosFutureShareActivityBinding
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.service.FosServiceFactory

class ShareActivity : FosDelegateActivity<FosFutureShareActivityBinding>(), IDelegateNetworkListener,
    IDelegateNetwork by DelegateNetworkImpl() {
    companion object {
        fun start(context: Context, id: String) {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun createFosNavModule(): IFosNavModule = FosCustomTargetWithBundleNavModule(
        R.id.fragment_container,
        R.navigation.fos_future_nav_video,
        Bundle().apply {
            // Throws if the activity was launched without the "id" extra; start() always supplies
            // it.
            putString("id", intent.getStringExtra("id")!!)
        },
        R.id.futureShareFragment
    )

    override fun onObserver() {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
    }

    override fun onUiDestroy() {
    }

    override fun onUiPause() {
    }

    override fun onUiReady() {
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        // The activity fills all three arguments and implements the listener interface that
        // receives onNetworkChange below.
        delegateInitNetwork(this, this, this)
    }

    override fun handleBackPressed(): Boolean {
        finish()
        // Returning true marks the back press as handled after finishing.
        return true
    }

    // Opens the network error page once the connection is lost.
    override fun onNetworkChange(networkType: NetworkState) {
        if (networkType.hasNetwork()) {
            return
        }
        FosServiceFactory.instance.futureService.intentNetworkError(this)
    }

}
