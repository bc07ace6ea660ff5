/*
 * Hosts the home screen: four bottom tabs (future zone, local video, messages, user) and an upload
 * button that drive one navigation graph. Network, comment sheet, bottom navigation, strict mode,
 * notification, Firebase and presentation behaviour are mixed in through Kotlin interface
 * delegation and set up in onDelegate. Tab clicks and switch requests arriving through
 * futureService.switchHomePage all go through pageClick, which checks the network and login state,
 * navigates, and dispatches SwitchPage to the view model. The destination listener then marks the
 * selected tab and writes vm.page. Logged-out actions start LoginLauncher with a request code, and
 * a successful login replays the original button click.
 */
package com.daltavia.metaverse.overseas.home

import android.Manifest
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.daltavia.component.PermissionComponent
import com.daltavia.component.constants.FosPageFuture
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavigation
import com.daltavia.component.delegate.comment_sheet.IDelegateCommentSheet
import com.daltavia.component.delegate.notification.DelegateNotificationAction
import com.daltavia.component.delegate.notification.IDelegateNotificationAction
import com.daltavia.component.delegate.strict_mode.DelegateStrictMode
import com.daltavia.component.delegate.strict_mode.IDelegateStrictMode
import com.daltavia.component.launcher.LoginLauncher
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
import com.daltavia.kit.component.delegate.presentation.DelegatePresentationImpl
import com.daltavia.kit.component.delegate.presentation.IDelegatePresentation
import com.daltavia.kit.component.module.presentation.FosGlassAction
import com.daltavia.kit.component.module.presentation.OnFosUsbListener
import com.daltavia.kit.component.navigation.FosNavHostFragment
import com.daltavia.kit.component.navigation.module.FosNavDestModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.sheet.FosSheetBehavior
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.kit.helper.common.LocationNetLiveData
import com.daltavia.kit.helper.io.FosFileHelper
import com.daltavia.metaverse.overseas.R
import com.daltavia.metaverse.overseas.databinding.FosFutrueActivityHomeBinding
import com.daltavia.service.FosServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Each by clause delegates an interface to an instance created with this activity; the delegates
 * receive the activity through their delegateInit calls in onDelegate.
 */
class HomeActivity : FosDelegateFlowActivity<FosFutrueActivityHomeBinding, HomeUiState, HomeViewModel>(),
    IDelegateNetworkListener,
    IDelegateCommentSheet<FosFutrueActivityHomeBinding> by DelegateCommentSheet(),
    IDelegateStrictMode by DelegateStrictMode(),
    IDelegateNotificationAction by DelegateNotificationAction(),
    IDelegateBottomNavigation<FosFutrueActivityHomeBinding> by DelegateBottomNavigation(),
    IDelegateNetwork by DelegateNetworkImpl(),
    IDelegateFirebase by DelegateFirebase(),
    IDelegatePresentation by DelegatePresentationImpl() {

    /**
     * The view model is obtained through Koin and holds the page and backTime values that
     * pageClick and exitApp read across calls.
     */
    override val vm: HomeViewModel by viewModel()


    /**
     * Resolved lazily from Koin on first access; isLogin() on it decides whether the upload,
     * message and user actions run or start a login.
     */
    internal val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    /**
     * Created with the activity, but it is initialised and given its listener only in onUiCreate.
     */
    internal val loginLauncher = LoginLauncher()



    /**
     * Maps a successful login back to the button that asked for it and calls performClick, so the
     * original click handler runs again now that isLogin() is true. For example, tapping Messages
     * while logged out launches with 9999; after login, fosMessage is clicked, and
     * pageClick(MESSAGE) navigates to nav_message. runCatching keeps an exception from the
     * replayed click inside this callback.
     */
    private val loginLauncherListener = object : LoginLauncher.OnLoginResultListener {
        override fun onLoginResult(isLogin: Boolean, requestCode: Int) {
            if (!isLogin) return
            when (requestCode) {
                REQUEST_CODE_UPLOAD_FILE -> {
                    runCatching {
                        bind.fosUpload.performClick()
                    }
                }

                REQUEST_CODE_USER -> {
                    runCatching {
                        bind.fosUser.performClick()
                    }
                }

                REQUEST_CODE_MESSAGE -> {
                    runCatching {
                        bind.fosMessage.performClick()
                    }
                }

                else -> {
                    // Any request code without a branch is only logged.
                    Log.e(TAG, "onLoginResult: 尚未配置 login launcher request code : $requestCode")
                }
            }
        }
    }


    /**
     * Pairs the host fragment id with the home graph; the lambda runs on every destination change.
     * At most one tab is selected, and none is selected on other destinations such as fos_not_net.
     * Writing vm.page here keeps pageClick's same-page check in line with the real destination
     * even after back navigation.
     */
    override fun createFosNavModule(): IFosNavModule {
        return FosNavDestModule(
            R.id.fos_metaverse_nav_home_fragment,
            R.navigation.fos_metaverse_nav_home
        ) { nav, destination, bundle ->
            val id = destination.id
            bind.fosFutureZone.isSelected = id == com.daltavia.future.home.R.id.futureZoneFragment
            bind.fosMessage.isSelected = id == com.daltavia.future.message.R.id.FutureMessageFragment
            bind.fosLocal.isSelected = id == R.id.futureLocalVideo
            bind.fosUser.isSelected = id == com.daltavia.future.me.R.id.FutureMeFragment

            when (id) {
                com.daltavia.future.me.R.id.FutureMeFragment -> {
                    vm.page.value = FosPageFuture.USER
                }

                com.daltavia.future.message.R.id.FutureMessageFragment -> {
                    vm.page.value = FosPageFuture.MESSAGE
                }

                R.id.futureLocalVideo -> {
                    vm.page.value = FosPageFuture.LOCALVIDEO
                }

                com.daltavia.future.home.R.id.futureZoneFragment -> {
                    vm.page.value = FosPageFuture.FUTURE_ZONE
                }
            }
        }
    }



    /**
     * Built on first access from RECORD_AUDIO plus the base class's storage permissions.
     */
    private val PERMISSIONS_VOICE: Array<out String> by lazy {
        ArrayList<String>().apply {
            add(Manifest.permission.RECORD_AUDIO)
            addAll(permission.storagePermissions)
        }.toTypedArray()
    }


    /**
     * Passing this as the listener to delegateInitNetwork is what routes network changes to
     * onNetworkChange.
     */
    override fun onDelegate(savedInstanceState: Bundle?) {
        delegateInitNetwork(this, this, this)
        delegateInitCommentSheet(this, this)
        delegateInitBottomNavigation(this, this)
        delegateInitStrictMode(false)
        delegateInitPresentation(this, this)
        delegateFirebaseToken(this)


    }



    /**
     * switchHomePage is a shared LiveData, so each request is consumed and then reset to null; the
     * null check skips that reset value, and LiveData would otherwise redeliver the last request
     * to a new observer. Values outside 0 to 3 are ignored but still reset.
     */
    override fun onObserver() {
        FosServiceFactory.instance.futureService.switchHomePage.observe(this) {
            if (it == null) return@observe

            when (it) {
                0 -> {//未来区
                    pageClick(FosPageFuture.FUTURE_ZONE)
                }

                1 -> {//本地视频
                    pageClick(FosPageFuture.LOCALVIDEO)
                }

                2 -> {//个人消息
                    pageClick(FosPageFuture.MESSAGE)
                }

                3 -> {//个人中心
                    pageClick(FosPageFuture.USER)
                }
            }
            FosServiceFactory.instance.futureService.switchHomePage.value = null
        }
    }

    /**
     * Only GlassUpgrade is handled; it shows the OTA dialog with the reported glass version and
     * download URL.
     */
    override fun onUiState(state: HomeUiState) {
        if (state is HomeUiState.GlassUpgrade) {
            FosServiceFactory.instance.u3dService.showOtaDialog(
                supportFragmentManager, getString(com.daltavia.future.resource.R.string.fos_res_home_ota_update),
                state.glassVersion, state.downloadUrl
            )
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {

        FosServiceFactory.instance.u3dXRService.onCreate(this)
        this.loginLauncher.init(this, this)
        this.loginLauncher.setListener(this.loginLauncherListener)

        // Fall back to the mcc resource when no area code is known yet.
        val areaName = FosServiceFactory.instance.eventService.currentAreaCode.value
        if (areaName.isNullOrEmpty()) {
            FosServiceFactory.instance.eventService.currentAreaCode.message(getString(com.daltavia.future.resource.R.string.mcc))
        }


        // Location updates start on the IO dispatcher, and failures are logged instead of
        // propagating. When the helper reports NEED_PERMISSION, its needed permissions are
        // requested with code 1234, which has no branch in onFosPermissionSuccess.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                FosServiceFactory.instance.locationNetLiveData.startLocationUpdates(this@HomeActivity) {
                    if (it == LocationNetLiveData.State.NEED_PERMISSION) {
                        FosServiceFactory.instance.locationNetLiveData.needPermission.toTypedArray()
                            .apply {
                                delegateRequestPermission(this, 1234)
                            }
                    }
                }
            }.onFailure {
                Log.e(TAG, "onUiCreate: startLocationUpdates ", it)
            }
        }


        // Registered here and removed in onUiDestroy; the two calls must stay paired so the
        // receiver does not keep this activity's listener.
        FosServiceFactory.instance.receiver.addUsbListener(usbAttachedListener)

        bind.fosFutureZone.setOnClickListener {
            pageClick(FosPageFuture.FUTURE_ZONE)
        }

        bind.fosMessage.setOnClickListener {
            pageClick(FosPageFuture.MESSAGE)
        }

        bind.fosLocal.setOnClickListener {
            pageClick(FosPageFuture.LOCALVIDEO)
        }

        bind.fosUser.setOnClickListener {
            pageClick(FosPageFuture.USER)
        }

        // Upload needs both network and login. Offline, it shows the network-status toast. When
        // logged out, it launches login with 8888, and the login listener then clicks upload
        // again.
        bind.fosUpload.setOnClickListener {
            checkNetwork({
                if (fosUserRepository.isLogin()) {
                    FosServiceFactory.instance.videoService.intentMediaActivity(this@HomeActivity)
                } else {
                    loginLauncher.launcher(REQUEST_CODE_UPLOAD_FILE)
                }
            }, {
                this@HomeActivity.getString(com.daltavia.future.resource.R.string.fos_res_home_net_status).apply {
                    FosToast.showBlue(this)
                }
            })
        }

        // Hides the soft keyboard whenever the comment sheet is dismissed.
        bind.commentSheet.setDismissListener(object : FosSheetBehavior.OnBehaviorDismiss {
            override fun onBehaviorDismiss() {
                KeyboardHelper.hideKeyboard(this@HomeActivity)
            }
        })

        // All four tabs get the same setGoneTitle(false) call.
        bind.fosFutureZone.setGoneTitle(false)
        bind.fosLocal.setGoneTitle(false)
        bind.fosMessage.setGoneTitle(false)
        bind.fosUser.setGoneTitle(false)

        // Requests the start-up and storage permissions with code 1024; afterPermission is set
        // only if all of them are granted.
        verifyStoragePermissions()
    }





    /**
     * Media refresh runs on the IO dispatcher. The push intent is parsed and then cleared, so a
     * later onUiReady does not handle the same push twice; onNewIntent stores a fresh intent for
     * the next pass.
     */
    override fun onUiReady() {
        lifecycleScope.launch(Dispatchers.IO) {
            FosFileHelper.refreshAllMedia(this@HomeActivity)
        }
        FosServiceFactory.instance.u3dXRService.onResume()

        parsePushIntent(this, intent)
        intent = null

    }


    override fun onUiPause() {
        FosServiceFactory.instance.u3dXRService.onPause()
    }

    override fun onUiDestroy() {
        FosServiceFactory.instance.u3dXRService.onDestroy()
        FosServiceFactory.instance.receiver.removeUsbListener(usbAttachedListener)

    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the activity intent lets onUiReady parse this intent instead of the launch
        // one.
        this.intent = intent
    }

    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlue(effect.getString())
    }

    // Back returns to the future zone, or asks for a second press there to exit.
    override fun handleBackPressed(): Boolean {
        // Always returns true, so the default back handling never runs. The label is compared
        // without regard to case. Without network, every back press goes straight to the
        // double-press exit check.
        checkNetwork({
            val label = navController.currentDestination?.label?.toString()

            if (label == null) {
                navController.navigate(com.daltavia.future.home.R.id.futureZoneFragment)
            } else if ("FutureZoneFragment".equals(label, true)) {
                exitApp()
            } else {
                navController.popBackStack()
            }
        }, {
            exitApp()
        })
        return true
    }


    /**
     * Ignores partial grants. Only code 1024 is acted on: it sets afterPermission once every
     * requested permission is granted.
     */
    override fun onFosPermissionSuccess(requestCode: Int,isAllGrant: Boolean, permissions: Map<String, Boolean>) {
        if (!isAllGrant) return

        when (requestCode) {
            REQUEST_PERMISSION_CODE -> {
                //所有权限都已经获取到
                FosServiceFactory.instance.store.app.afterPermission = true
            }
        }
    }

    override fun onFosPermissionShouldRequest(requestCode: Int,permissions: List<String>) {
        val list = ArrayList<String>()

        permissions.forEach {
            if (PERMISSIONS_VOICE.contains(it)) {
                list.add(it)
            }
        }

    }


    /**
     * Finishes only on a second press within 1000 ms. If the first press is at 5000, it stores
     * 5000 and shows a toast; a press at 5600 gives 600, which is under 1000, so the activity
     * finishes. A press at 6200 instead gives 1200, so it stores 6200 and shows the toast again. A
     * null backTime counts as 0, so the first press always shows the toast.
     */
    private fun exitApp() {
        val lastTime = vm.backTime.value ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime < 1_000L) {
            this.finish()
        } else {
            vm.backTime.value = currentTime
            FosToast.showBlue(
                getString(com.daltavia.future.resource.R.string.fos_res_home8),
                Gravity.CENTER
            )
        }
    }

    /**
     * Returns early if the page is already current. Local video is navigated to before the network
     * check, so it opens offline too, but offline no SwitchPage is dispatched. Message and user
     * return without dispatching while logged out, because the replayed click after login repeats
     * this call.
     */
    private fun pageClick(page: FosPageFuture) {
        if (page == vm.page.value) return

        if (page == FosPageFuture.LOCALVIDEO)
            navController.navigate(R.id.futureLocalVideo)

        checkNetwork({
            val hasLogin = fosUserRepository.isLogin()

            when (page) {
                FosPageFuture.FUTURE_ZONE -> navController.navigate(com.daltavia.future.home.R.id.nav_future)

                FosPageFuture.LOCALVIDEO -> {}

                FosPageFuture.MESSAGE -> {
                    if (hasLogin) {
                        navController.navigate(com.daltavia.future.message.R.id.nav_message)
                    } else {
                        loginLauncher.launcher(REQUEST_CODE_MESSAGE)
                        return@checkNetwork
                    }
                }

                FosPageFuture.USER -> {
                    if (hasLogin) {
                        navController.navigate(com.daltavia.future.me.R.id.nav_me)
                    } else {
                        loginLauncher.launcher(REQUEST_CODE_USER)
                        return@checkNetwork
                    }

                }

                else -> {}
            }
            vm.dispatchEvent(HomeEvent.SwitchPage(page))
        }, {
            FosToast.showBlue(getString(com.daltavia.future.resource.R.string.fos_res_home_net_status))
        })
    }


    /**
     * Combines the app-start permission list with the storage permissions into one request.
     */
    private fun verifyStoragePermissions() {
        val appStartPermission = ArrayList<String>().apply {
            addAll(PermissionComponent.appStartPermission)
            addAll(permission.storagePermissions)
        }

        // Request the start-up and storage permissions
        delegateRequestPermission(appStartPermission.toTypedArray(), REQUEST_PERMISSION_CODE)
    }


    /**
     * Nothing happens while the local video page is shown. Losing the network pushes fos_not_net
     * unless it is already shown, so repeated loss events do not stack it. When the network
     * returns while fos_not_net is on top, popping it restores the previous page. For example, on
     * messages, a drop pushes fos_not_net and a reconnect pops back to messages.
     */
    override fun onNetworkChange(networkType: NetworkState) {

        Log.i(TAG, "onNetworkChange: networkType = $networkType has network = ${networkType.hasNetwork()}")
        val currentId =
            navController.currentDestination?.id

        if (currentId != null &&
            currentId == R.id.futureLocalVideo
        ) {
            //停留在本地视频页不处理
            return;
        }

        if (!networkType.hasNetwork() &&
            (currentId == null ||
                    currentId != R.id.fos_not_net)
        ) {

            navController.navigate(R.id.fos_not_net)
        } else if (networkType.hasNetwork() &&
            currentId != null && currentId == R.id.fos_not_net
        ) {
            navController.popBackStack()

            runCatching {
                val homeHost = supportFragmentManager.fragments[0]
                if (homeHost is FosNavHostFragment) {
                    val fragment = homeHost.childFragmentManager.fragments[0]
                }

            }
        }

    }

    fun aa() {}

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showToast(effect: ToastEffect) {
    }

    /**
     * A detach is forwarded to u3dService. An attach with permission returns early when a glass
     * action is present and otherwise only logs.
     */
    private val usbAttachedListener = object : OnFosUsbListener {
        override fun onUsbAttached(devices: UsbDevice) {

        }

        override fun onUsbDetached() {
            FosServiceFactory.instance.u3dService.onUsbDetached()
        }

        override fun onUsbAttachedWithPermission(
            devices: UsbDevice?,
            hasPermission: Boolean,
            action: FosGlassAction?
        ) {
            if (action != null) {
                return
            }

            Log.i(TAG, "onUsbAttachedWithPermission: ")


        }
    }

    /**
     * The request codes tell the login listener which button to replay; 1024 identifies the
     * start-up permission request.
     */
    companion object {
        private const val REQUEST_CODE_MESSAGE = 9999
        private const val REQUEST_CODE_UPLOAD_FILE = 8888
        private const val REQUEST_CODE_USER = 9527

        private const val REQUEST_PERMISSION_CODE = 1024
        private const val TAG = "HomeActivity"
    }
}
