/*
 * Hosts the video home screen, where a bottom navigation bar switches between a space fragment and
 * a user fragment, or opens a media screen once storage permission is granted. The upload and mine
 * tabs first check login through the user repository. When the user is logged out, a message
 * effect is dispatched through the view model, and showMessage renders message effects as a
 * dialog. Losing the network sends the user to a no-network page. The storage permission request
 * and both permission callbacks share request code 9528, which ties checkStorePermission to their
 * handling.
 */
package com.daltavia.metaverse.video.activity.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.repository.future.user.FosUserRepository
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
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.activity.media.MediaActivity
import com.daltavia.metaverse.video.constants.VideoPage
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityHomeVideoBinding
import com.daltavia.metaverse.video.view.BottomNavigationBar
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Network monitoring comes from DelegateNetworkImpl by interface delegation, and the activity
 * itself implements the listener that receives its changes.
 */
class HomeVideoActivity : FosDelegateFlowActivity<FosMetaverseVideoActivityHomeVideoBinding, HomeVideoState, HomeVideoViewModel>(), IDelegateNetwork by DelegateNetworkImpl(),
    IDelegateNetworkListener {
    companion object {
        private const val TAG = "HomeVideoActivity"
    }

    override val vm: HomeVideoViewModel by viewModel()
    /**
     * Resolved lazily from Koin and read only by isLogin to gate the upload and mine tabs.
     */
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    override fun onObserver() {

    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        // Starts the delegated network monitoring, passing this activity, which is also the
        // listener whose onNetworkChange reacts below.
        delegateInitNetwork(this, this, this)
    }

    /**
     * Only a loss of network triggers anything; when a network is present the method returns
     * without action.
     */
    override fun onNetworkChange(networkType: NetworkState) {
        if (networkType.hasNetwork()) {
            return
        }
        //没网络啦，跳转无网络页面
        FosServiceFactory.getInstance().futureService.intentNetworkError(this)
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // SPACE navigates without a check, UPLOAD and MINE run only for logged-in users, and every
        // other page is ignored.
        bind.btBar.listenet = object : BottomNavigationBar.OnItemPositionListener {
            override fun onItemPosition(page: VideoPage) {
                when (page) {
                    VideoPage.SPACE -> navController.navigate(R.id.fos_metaverse_videoSpacefragment)
                    VideoPage.UPLOAD -> isLogin {
                        checkStorePermission()
                    }

                    VideoPage.MINE -> isLogin {
                        navController.navigate(R.id.fos_metaverse_videoUserfragment)
                    }

                    else -> {

                    }
                }
            }
        }
    }
    /**
     * For guests the block never runs; instead a message effect with the login prompt text is
     * dispatched, which leads to the dialog built in showMessage.
     */
    private fun isLogin(block:()->Unit){
        if (!fosUserRepository.isLogin()){
            vm.dispatchEffect(MessageEffect(getString(com.daltavia.future.resource.R.string.fos_res_home12)))
        }else{
            block.invoke()
        }
    }
    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun onUiState(state: HomeVideoState) {

    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun showToast(effect: ToastEffect) {

    }

    override fun showLoading(effect: LoadingEffect) {

    }

    /**
     * Navigation uses the nav_video_fragment container with the video home navigation graph.
     */
    override fun createFosNavModule(): IFosNavModule = FosNavModule(R.id.nav_video_fragment, R.navigation.fos_metaverse_video_nav_home)
    override fun onFosPermissionSuccess(requestCode: Int, isAllGrant: Boolean, permissions: Map<String, Boolean>) {
        super.onFosPermissionSuccess(requestCode, isAllGrant, permissions)
        // A partial grant does nothing; MediaActivity opens only when every permission for request
        // 9528 was granted.
        if (!isAllGrant) return
        if (requestCode == 9528) {
            startActivity(Intent(this, MediaActivity::class.java))
        }
    }

    override fun onFosPermissionShouldRequest(requestCode: Int, permissions: List<String>) {
        super.onFosPermissionShouldRequest(requestCode, permissions)
        permissions.forEach {
            Log.e(TAG, "onFosPermissionShouldRequest: ${it}")
        }
        // For the storage request, a dialog that cannot be cancelled is shown; its confirm button
        // opens the app's permission settings page, and its cancel button has no handler here.
        if (requestCode == 9528) {

            FosDialog.Builder(this@HomeVideoActivity).setMessage(com.daltavia.future.resource.R.string.fos_future_res_video_1)
                .setCancelable(false)
                .setNegativeButton(com.daltavia.future.resource.R.string.fos_res_cancel)
                .setPositiveButton(com.daltavia.future.resource.R.string.fos_res_sure, object : IDialog.OnClickListener {
                    override fun onClick(dialog: IDialog) {
                        getPermission().intentAppPermissionPage(this@HomeVideoActivity)
                    }
                }).show()
        }
    }

    internal fun checkStorePermission() {
        // Storage permissions are requested only when checkAllFilePermission returns true;
        // otherwise the upload tap ends here.
        if (!getPermission().checkAllFilePermission(this@HomeVideoActivity)) return
        delegateRequestPermission(
            permissions = getPermission().storagePermissions.toTypedArray(),
            requestCode = 9528
        )
    }

    /**
     * Back always closes the activity, and returning true reports the press as handled.
     */
    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }
    /**
     * Both buttons reselect the SPACE tab, so the bar does not stay on a tab that was refused for
     * lack of login.
     */
    override fun showMessage(effect: MessageEffect) {
        FosDialog.Builder(this)
            .setBackGroudColor(FosDialog.Color.BLACK)
            .setMessage(effect.getString())
            .setGravity(Gravity.CENTER)
            .setNegativeButton(getString(com.daltavia.future.resource.R.string.fos_res_cancel), object : IDialog.OnClickListener {
                override fun onClick(dialog: IDialog) {
                    bind.btBar.select(VideoPage.SPACE)
                }
            })
            .setPositiveButton(getString(com.daltavia.future.resource.R.string.fos_res_home_sure), object : IDialog.OnClickListener {
                override fun onClick(dialog: IDialog) {
                    // Login is started by an implicit action string, and the tab is then reset to
                    // SPACE as in the cancel path.
                    startActivity(Intent("com.daltavia.metaverse.ACTION_LOGIN"))
                    bind.btBar.select(VideoPage.SPACE)
                }
            })
            .show()
    }
}
