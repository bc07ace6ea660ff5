/*
 * Hosts the VIP center screen: it picks where the VIP navigation graph starts from the stored
 * profile's grade, listens for network changes through the delegated network implementation, and
 * shows a centered VIP dialog when the UI is created. Navigation is set up in createFosNavModule,
 * which calls getUserInfo to read the profile from FosUserRepository and turn its grade into a
 * fragment id. onDelegate registers the network delegate, so onNetworkChange can open the
 * network-error screen when connectivity is lost. Message effects appear as black toasts, and
 * pressing back closes the activity.
 */
package com.daltavia.future.me.activity.vip

import android.os.Bundle
import android.view.Gravity
import com.daltavia.component.dialog.FutureVipDialog
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.R
import com.daltavia.future.me.databinding.FosFutureActivityVipBinding
import com.daltavia.future.me.fragment.vip.VipFlowViewModel
import com.daltavia.future.me.fragment.vip.VipUiState
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory
import com.welvonia.fosmetaverse.camerakit.FosScanManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class VipCenterActivity : FosDelegateFlowActivity<FosFutureActivityVipBinding, VipUiState, VipFlowViewModel>(),
    IDelegateNetwork by DelegateNetworkImpl(),
    IDelegateNetworkListener {

    companion object {
        private const val TAG = "VipCenterActivity"
    }

    /**
     * Koin's viewModel delegate supplies the view model lazily, scoped to this activity.
     */
    override val vm: VipFlowViewModel by viewModel()

    /**
     * Resolved lazily from Koin on first access, which happens in getUserInfo while the navigation
     * module is built.
     */
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    override fun createFosNavModule(): IFosNavModule? {
        val userInfo: Int = getUserInfo()
        // The bundle stays empty and is handed to the navigation module unchanged.
        val bundle = Bundle()
        // Grade 1 maps to noSuperVipFragment and grade 2 to superVipFragment; a missing profile
        // (0) or an unknown grade such as 5 falls back to vipScanFragment.
        val fragmentId: Int = when (userInfo) {
            0 -> {
                R.id.vipScanFragment
            }
            1 -> {
                R.id.noSuperVipFragment
            }
            2 -> {
                R.id.superVipFragment
            }
            else -> {
                R.id.vipScanFragment
            }
        }
        // Combines the host fragment id, the VIP graph, the bundle and the chosen start
        // destination.
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_home_fragment,
            R.navigation.fos_future_nav_vip,
            bundle,
            fragmentId
        )
    }

    override fun onObserver() {

    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        // The activity fills all three arguments; it implements IDelegateNetworkListener, and its
        // onNetworkChange below handles the change callbacks.
        delegateInitNetwork(this, this, this)
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // Scanner setup runs before the dialog is built.
        FosScanManager.initScanOnCreate(this)
        // Built and shown on every onUiCreate, so a recreated activity shows it again.
        FutureVipDialog.Builder(this)
            .setGravity(Gravity.CENTER)
            .setMessage(getString(com.daltavia.component.R.string.fos_component_dialog_vip))
            .setDeleteIcon { dialog ->
            }
            .setPositiveButton(getString(com.daltavia.future.resource.R.string.fos_res_home_sure2)) { dialog ->
            }
            .show()
    }

    override fun onUiReady() {}

    override fun onUiPause() {}

    override fun onUiDestroy() {}

    override fun handleBackPressed(): Boolean {
        // Returning true marks the back press as handled after the activity finishes.
        finish()
        return true
    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun showLoading(effect: LoadingEffect) {

    }

    override fun showToast(effect: ToastEffect) {

    }

    override fun showMessage(effect: MessageEffect) {
        // The effect's resolved text is shown with FosToast's black style.
        FosToast.showBlack(this, effect.getString())
    }

    override fun onUiState(state: VipUiState) {

    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only losing the network leads to an action here.
        if (networkType.hasNetwork()) {

        } else {
            // Opens the network-error screen through the service factory's future service.
            FosServiceFactory.getInstance().futureService.intentNetworkError(this)
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(): Int {
        // A null profile counts as grade 0, which routes to the scan fragment.
        val profile = fosUserRepository.getProfile()
        return if (profile != null) {
            profile.grade
        } else {
            0
        }
    }
}
