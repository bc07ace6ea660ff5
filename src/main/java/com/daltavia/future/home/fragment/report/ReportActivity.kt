/*
 * Hosts the report screen. start() puts the id into the intent, and createFosNavModule copies it
 * into a bundle and opens the nav graph at futureReportFragment inside fragment_container, where
 * FutureReportFragmentArgs reads it back under the same "id" key. Network handling is set up in
 * onDelegate, and losing the connection calls futureService.intentNetworkError. Back presses close
 * the activity.
 */
package com.daltavia.future.home.fragment.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltavia.future.home.R
import com.daltavia.future.home.databinding.FosFutureReportActivityBinding
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.service.FosServiceFactory

class ReportActivity : FosDelegateActivity<FosFutureReportActivityBinding>(),
    IDelegateNetworkListener, IDelegateNetwork by DelegateNetworkImpl() {

    override fun createFosNavModule(): IFosNavModule {
        // Throws if the activity was started without an "id" extra. start() always sets one.
        val id = intent.getStringExtra("id")!!
        val bundle = Bundle()
        bundle.putString("id", id)

        return FosCustomTargetWithBundleNavModule(
            R.id.fragment_container,
            R.navigation.fos_future_nav_video,
            bundle,
            R.id.futureReportFragment
        )
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
    }

    override fun onObserver() {
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        // Starts the delegated network handling with this activity, whose onNetworkChange receives
        // the state changes.
        delegateInitNetwork(this, this, this)
    }

    /**
     * Returning true marks the back press as handled once the activity has finished.
     */
    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // A regained connection triggers nothing. Only the loss of the network is acted on.
        if (networkType.hasNetwork()){

        } else {
            FosServiceFactory.instance.futureService.intentNetworkError(this)
        }
    }

    companion object {
        fun start(context: Context, id :String) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
