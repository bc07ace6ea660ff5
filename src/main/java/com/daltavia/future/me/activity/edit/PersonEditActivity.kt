/*
 * Hosts the person-edit navigation graph in an activity that shares SettingFlowViewModel with its
 * fragments and watches connectivity. The network delegate is set up in onDelegate. From then on,
 * onNetworkChange receives updates and opens the network-error screen when the connection drops.
 * The back press closes the activity only from the edit fragment and steps back through the graph
 * from any other destination. When the UI is destroyed, the photo and address selection events are
 * reset. The state, effect and lifecycle hooks are left empty here.
 */
package com.daltavia.future.me.activity.edit

import android.os.Bundle
import com.daltavia.future.me.R
import com.daltavia.future.me.activity.setting.SettingFlowViewModel
import com.daltavia.future.me.activity.setting.SettingUiState
import com.daltavia.future.me.databinding.FosFutureActivityPersonEditBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 *
 * function:person edit activity
 *
 */
class PersonEditActivity :
    FosDelegateFlowActivity<FosFutureActivityPersonEditBinding, SettingUiState, SettingFlowViewModel>(),
    IDelegateNetwork by DelegateNetworkImpl(),
    IDelegateNetworkListener {
    
    // injection view model,get vm instance
    private val vmDelegate: SettingFlowViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Koin resolves the view model only on the first read of vm. The synchronized lazy makes
        // concurrent first reads share one instance.
        getViewModel<SettingFlowViewModel>()
    }
    
    override val vm: SettingFlowViewModel
        get() = vmDelegate
    
    /**
     * create navigation
     */
    override fun createFosNavModule(): IFosNavModule {
        // The graph opens at R.id.nav_home_fragment inside fos_future_nav_person_edit.
        return FosNavModule(
            R.id.nav_home_fragment, R.navigation.fos_future_nav_person_edit
        )
    }
    
    override fun onDelegate(savedInstanceState: Bundle?) {
        // Passes this activity in every role of the network delegate, so this class's
        // onNetworkChange receives the connectivity callbacks.
        delegateInitNetwork(this, this, this)
    }
    
    override fun onUiCreate(savedInstanceState: Bundle?) {}
    
    override fun onObserver() {}
    
    override fun onUiReady() {}
    
    override fun onUiDestroy() {
        // Posts false to both selection events on teardown, so neither keeps the last value sent
        // while this screen was open.
        FosServiceFactory.instance.eventService.selectPhotoEvent.message(false)
        FosServiceFactory.instance.eventService.selectAddressEvent.message(false)
    }
    
    override fun onUiPause() {}
    
    override fun onUiState(state: SettingUiState) {}
    
    override fun onHandleEffect(effect: UiEffect) {}
    
    override fun showLoading(effect: LoadingEffect) {}
    
    override fun showToast(effect: ToastEffect) {}
    
    override fun showMessage(effect: MessageEffect) {}
    
    override fun handleBackPressed(): Boolean {
        // On the edit fragment, back ends the whole activity. From any other destination it pops
        // one level of the graph instead. Returning true marks the press as handled either way.
        if (navController.currentDestination?.id == R.id.futureMeEditFragment) {
            finish()
        } else {
            navController.popBackStack()
        }
        return true
    }
    
    override fun onNetworkChange(networkType: NetworkState) {
        // Only losing the network triggers an action, which is launching the error screen.
        // Regaining it does nothing here.
        if (networkType.hasNetwork()) {} else {
            FosServiceFactory.instance.futureService.intentNetworkError(this)
        }
    }
    
    companion object {
        private const val TAG = "PersonEditActivity"
    }
}
