/*
 * Shows installed apps in a list. onUiReady asks the view model for non-system apps, and
 * onObserverData passes each map it emits to the adapter while the view is at least STARTED. A
 * package install and removal listener is registered in onUiCreate and removed in onUiDestroy. It
 * forwards each callback to the adapter's own listeners.
 */
package com.daltavia.future.play.fragment.userapp

import androidx.lifecycle.Lifecycle
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.daltavia.component.FosFragment
import com.daltavia.future.play.databinding.FosFuturePlayFragmentUserAppBinding
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.extend.scopeRepeatCollect
import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.service.FosServiceFactory

class UserAppFragment :
    FosFragment<FosFuturePlayFragmentUserAppBinding, UserAppUiState, UserAppViewModel>() {
    companion object {
        private const val TAG = "UserAppFragment"
    }

    override val vm: UserAppViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<UserAppViewModel>()
    }

    private val userAppAdapter = UserAppAdapter()

    override fun onObserverData() {
        scopeRepeatCollect(
            Lifecycle.State.STARTED,
            vm.installApp,
        ) { data ->
            userAppAdapter.refresh(data)
        }
    }

    override fun onUiCreate() {
        // Paired with the removal in onUiDestroy, so the receiver stops calling into this fragment
        // once it is destroyed.
        FosServiceFactory.getInstance().receiver.addPackageListener(packageListener)
        bind.fosRvApp.adapter = userAppAdapter
    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onUiState(state: UserAppUiState) {

    }

    override fun onUiReady() {
        // false leaves out system apps; the view model also leaves out this app's own package.
        vm.dispatchEvent(UserAppEvent.GetInstallAPP(false))
    }

    override fun onUiPause() {

    }


    override fun onUiDestroy() {
        FosServiceFactory.getInstance().receiver.removePackageListener(packageListener)
    }

    /**
     * app安装卸载监听
     */
    private val packageListener = object : OnPackageReceiverListener {
        override fun onInstall(packageName: String?) {
            // Relays the package name, which may be null, to every listener the adapter holds, in
            // list order.
            for (listener in userAppAdapter.packageReceiverList) {
                listener.onInstall(packageName)
            }
        }

        override fun onDeleteApp(packageName: String?) {
            for (l in userAppAdapter.packageReceiverList) {
                l.onDeleteApp(packageName)
            }
        }
    }


}
