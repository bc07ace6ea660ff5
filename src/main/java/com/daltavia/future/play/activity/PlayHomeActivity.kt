/*
 * Hosts the home screen's navigation graph in one content container and passes an optional
 * starting tab from the launch extras to the shared view model. It also watches connectivity while
 * the screen is active: the listener is added in onUiReady and removed in onUiPause, so network
 * changes are handled only between those two callbacks.
 */
package com.daltavia.future.play.activity

import androidx.navigation.NavController
import com.daltavia.future.play.R
import com.daltavia.future.play.databinding.FosFuturePlayActivityPlayHomeBinding
import com.daltavia.kit.component.base.bind.FosBindActivity
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosNavModule
import com.daltavia.kit.component.receiver.network.OnNetworkListener
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页
 */
class PlayHomeActivity : FosBindActivity<FosFuturePlayActivityPlayHomeBinding>(), OnNetworkListener {

	val vm: PlayHomeViewModel by viewModel()

	companion object {
		private const val TAG = "PlayHomeActivity"
	}

	override fun getNavigation(): NavController {
		return navController
	}

	override val navigationModule: FosNavModule get() {
		return FosNavModule(
			R.id.fos_metaverse_play_home_content,
			R.navigation.fos_future_play_nav_home
		)
	}

	override fun hasNavigation(): Boolean {
		return true
	}

	override fun handleBackPressed() {
		finish()
	}

	override fun onUiCreate() {
		intent?.extras?.let {
			// A missing "tab" key falls back to 0, but with no extras at all startTab is never
			// set.
			vm.startTab.value = it.getInt("tab", 0)
		}
	}

	override fun onUiReady() {
		FosServiceFactory.instance.receiver.addNetworkListener(this)
	}

	override fun onUiPause() {
		FosServiceFactory.instance.receiver.removeNetworkListener(this)
	}

	override fun onUiDestroy() {
	}

	override fun onNetworkChange(networkType: NetworkState) {
		// Only a lost connection reaches intentNetworkError, which receives this activity;
		// regaining the network returns here and does nothing.
		if (networkType.hasNetwork()) {
			return
		}

		FosServiceFactory.instance.futureService.intentNetworkError(this)
	}

}
