/*
 * Hosts a screen that shows either an OtaFragment or a network-error fragment in one container,
 * switching between them as connectivity reported by the shared receiver changes. Each activity
 * lifecycle step is forwarded to the u3d service. Whichever screen was last requested also sets
 * canBack, which decides whether the back key closes the activity.
 */
package com.daltavia.module.arlauncher.activity

import android.util.Log
import androidx.fragment.app.Fragment
import com.daltavia.kit.component.base.bind.FosBindActivity
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.receiver.network.OnNetworkListener
import com.daltavia.kit.crash2.FosLog
import com.daltavia.module.arlauncher.databinding.FosOtaActivityHomeBinding
import com.daltavia.module.arlauncher.fragment.OtaFragment
import com.daltavia.service.FosServiceFactory
import java.util.concurrent.atomic.AtomicBoolean

class OtaActivity : FosBindActivity<FosOtaActivityHomeBinding>(), OnNetworkListener {

    /**
     * Only showNetworkError sets this to true and only showOTAFragment sets it to false, so back
     * closes the activity only when the error screen was the last one requested.
     */
    private val canBack: AtomicBoolean = AtomicBoolean(false)

    override fun onUiCreate() {
        // Flash is released before the u3d service is created here, and again after it is
        // destroyed in onUiDestroy.
        FosServiceFactory.instance.u3dService.releaseFlash()
        FosServiceFactory.instance.u3dService.onCreate(this, true, true)
    }

    override fun onStart() {
        super.onStart()
        FosServiceFactory.instance.u3dService.onStart()
    }

    override fun onUiReady() {
        FosServiceFactory.instance.u3dService.onResume(this)
        // This listener is removed in onUiDestroy. The first screen is picked from the current
        // connectivity, and later switches come from onNetworkChange.
        FosServiceFactory.instance.receiver.addNetworkListener(this)
        if (!FosServiceFactory.instance.receiver.hasNetwork()) {
            showNetworkError()
        } else {
            showOTAFragment()
        }
    }

    override fun onUiPause() {}
    override fun onStop() {
        super.onStop()
        FosServiceFactory.instance.u3dService.onStop()
    }

    override fun onUiDestroy() {
        FosServiceFactory.instance.receiver.removeNetworkListener(this)
        FosServiceFactory.instance.u3dService.onDestroy()
        FosServiceFactory.instance.u3dService.releaseFlash()
    }

    override fun handleBackPressed() {
        FosLog.i("OtaActivity", "can back = $canBack")

        /**
         * 简单设置默认不支持, false不给返回，true允许返回
         */
        if (!canBack.get()) {
            return
        }
        finish()
    }

    override fun onNetworkChange(networkType: NetworkState) {
        if (networkType.hasNetwork()) {
            showOTAFragment()
        } else {
            // A lost connection leaves the current screen in place while the companion flag
            // isStartFlash is true.
            if (!isStartFlash) {
                showNetworkError()
            }
        }
    }

    private fun showOTAFragment() {
        Log.i("OtaActivity", "showOTAFragment: ")
        canBack.set(false)

        val to = OtaFragment()
        var from: Fragment? = null
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Fragments are tagged with their class name, so an existing instance is found and reused,
        // and the freshly built one is used only when no fragment has that tag.
        val toFragment = manager.findFragmentByTag(to.javaClass.name)
        // The top fragment is looked up whenever one is attached. If it is already an
        // OtaFragment, nothing changes, so repeated network callbacks don't stack copies.
        if (manager.fragments.size > 0) {
            from = manager.fragments[manager.fragments.size - 1]
            if (from.javaClass.name == to.javaClass.name) {
                return
            }
        }

        // The previous top fragment is hidden, not removed, so both stay attached and switching
        // back only shows the tagged one again.
        if (toFragment == null) transaction.add(bind.fosOtaGlassContent.id, to, to.javaClass.name)
        if (from != null) transaction.hide(from)
        (toFragment ?: to).let { transaction.show(it).commitNowAllowingStateLoss() }
    }

    private fun showNetworkError() {
        // This is set before the duplicate check, so back stays enabled even when the error
        // fragment is already on top.
        canBack.set(true)
        // The tag comes from the class the resource service returns, so repeated calls find the
        // same instance as long as that class does not change.
        val to = FosServiceFactory.instance.resourceService.createBlackNetworkFragment()
        var from: Fragment? = null
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val toFragment = manager.findFragmentByTag(to.javaClass.name)
        if (manager.fragments.size > 0) {
            from = manager.fragments[manager.fragments.size - 1]
            if (from.javaClass.name == to.javaClass.name) {
                return
            }
        }

        val nToFragment = toFragment ?: to
        if (toFragment == null) transaction.add(
            bind.fosOtaGlassContent.id,
            to,
            to.javaClass.name
        )
        if (from != null) transaction.hide(from)
        // commitNowAllowingStateLoss applies the change at once and does not throw if the activity
        // state has already been saved.
        transaction.show(nToFragment).commitNowAllowingStateLoss()
    }

    companion object {
        private const val TAG = "OtaActivity"
        /**
         * This class never writes this flag; only onNetworkChange reads it.
         */
        var isStartFlash: Boolean = false
    }
}
