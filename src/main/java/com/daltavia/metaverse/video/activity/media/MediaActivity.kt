/*
 * Runs the media capture screen: a navigation host swaps among the permission, camera, USB camera,
 * live setting and preview pages, while this activity owns the shared controls around them. Clicks
 * write to the view model's LiveData (cameraFeature, cameraType, cameraRatio, mediaPage), and the
 * observers registered in onObserver turn those values into button visibility and navigation. The
 * shown camera page is reached only through the public cameraProxyFragment and musicListener
 * fields, which are cleared on pause. Permissions are requested on every start, and a full grant
 * moves off the permission page. A delayed Handler message shows a landscape hint and then
 * dismisses it.
 */
package com.daltavia.metaverse.video.activity.media

import album.FosMedia
import album.MediaData
import android.Manifest
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.extends_.setAnimationClickListener
import com.daltavia.component.glide.loadWithError
import com.daltavia.kit.camera.FosCameraManager
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.kit.camera.constants.getDisplayName
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.gl.base.FosEffect
import com.daltavia.kit.camera.gl.effect.NoneEffect
import com.daltavia.kit.camera.gl.effect.beauty.SmoothBeauty
import com.daltavia.kit.camera.gl.effect.beauty.WhiteBeauty
import com.daltavia.kit.camera.utils.MediaTimer
import com.daltavia.kit.camera2.view.TipView
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.glide.FosImg
import com.daltavia.kit.component.navigation.module.FosNavDestModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.sheet.ActionSheet
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.extends_.dp
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.constants.CameraFeature
import com.daltavia.metaverse.video.constants.MediaPage
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityMediaBinding
import com.daltavia.metaverse.video.dialog.beauty.BeautyDialog
import com.daltavia.metaverse.video.dialog.music.MusicAdapter
import com.daltavia.metaverse.video.dialog.music.MusicDialog
import com.daltavia.metaverse.video.fragment.media.permission.CameraPermissionFragmentDirections
import com.daltavia.metaverse.video.helper.MediaHelper
import com.daltavia.metaverse.video.pop.CameraTypePopWindow
import com.daltavia.metaverse.video.pop.ShowLandSpacePop
import com.daltavia.module.api.data.video.MusicData
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.data.SkyBoxDownloadData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.store.CameraStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * [FosDelegateFlowActivity]
 * [IFosNavModule] 页面导航
 */
class MediaActivity : FosDelegateFlowActivity<FosMetaverseVideoActivityMediaBinding,
        MediaState, MediaViewModel>(), IDelegateNetworkListener, IDelegateNetwork by DelegateNetworkImpl() {

    companion object {

        private const val TAG = "MediaActivity"

        /**
         * These request codes split the two permission flows in the callbacks below: ALL leaves
         * the permission page, and STORAGE either opens the album or offers the app settings page.
         */
        const val REQUEST_CODE_PERMISSION_STORAGE = 9000
        const val REQUEST_CODE_PERMISSION_ALL = 9528

    }

    /**
     * This array is built once per activity instance: camera, then audio, then whatever storage
     * permissions getPermission() lists. onStart requests them together under
     * REQUEST_CODE_PERMISSION_ALL.
     */
    private val MEDIA_PERMISSION = mutableListOf(
        Manifest.permission.CAMERA,
    ).apply {
        add(Manifest.permission.RECORD_AUDIO)
        addAll(getPermission().storagePermissions)
    }.toTypedArray()

    override val vm: MediaViewModel by inject()

    /**
     * The store is read lazily, only when beautyEffect is first built, to seed the white and
     * smooth levels.
     */
    private val config: CameraStore by lazy {
        FosServiceFactory.instance.store.camera
    }

    // 相机切换弹窗
    private val cameraTypePop = CameraTypePopWindow()

    // 当前加载的相机视图 fragment
    var cameraProxyFragment: ICameraProxy? = null

    // The camera type the camera page shows: the default back camera until the user switches
    private var shownCameraType: CameraType? = CameraType.BACK

    // 横屏提示延迟时间
    private val delayDismiss = 1500L

    // 横屏提示弹窗
    private var showLandSpacePop: ShowLandSpacePop? = null

    // 音乐列表监听
    var musicListener: OnMusicListener? = null

    /**
     * 提示横屏弹窗, 每次进入时显示
     */
    @Suppress("DEPRECATION")
    private val handler = object : Handler(Looper.getMainLooper()) {

        // Message 0 shows the hint centred on the decor view and queues message 1 after
        // delayDismiss. Any other what dismisses it. onUiCreate sends 0 after 1500 ms, so the hint
        // appears 1.5 s after creation and stays about 1.5 s. runCatching swallows failures such
        // as a window that cannot host the pop.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> runCatching {
                    val showConfig = FosPopWindow.ShowConfig(
                        window.decorView,
                        Point(),
                        Gravity.CENTER
                    )
                    showLandSpacePop = ShowLandSpacePop()
                    showLandSpacePop?.show(this@MediaActivity, showConfig)
                    sendEmptyMessageDelayed(1, delayDismiss)
                }
                else -> {
                    runCatching {
                        showLandSpacePop?.dismiss()
                    }
                    // Clearing the field means the next message 0 builds a fresh pop instead of
                    // reusing a dismissed one.
                    showLandSpacePop = null
                }
            }
        }

    }

    /**
     * 美颜效果
     */
    val beautyEffect by lazy {
        // The list order is fixed: none, white, then smooth. Levels are read from the store only
        // on first access, and the same list instance is handed to BeautyDialog each time.
        mutableListOf<FosEffect>(
            NoneEffect(this),
            WhiteBeauty(this).apply {
                level = config.getWhiteValue()
            },
            SmoothBeauty(this).apply {
                level = config.getSmoothValue()
            }
        )
    }
    /**
     * 切换 live/photo/record 内容
     */
    override fun createFosNavModule(): IFosNavModule {
        // The destination listener maps the three page destinations to a MediaPage. Any other
        // destination, such as the permission or preview page, leaves mediaPage alone. It writes
        // only when the value differs, so arriving at a page already recorded posts no extra Event
        // for the mediaPage observer to act on. For example, an action to the live setting page
        // sets LIVE_SETTING, which handleBackPressed later pops.
        return FosNavDestModule(
            R.id.fos_metaverse_nav_home_fragment,
            R.navigation.fos_metaverse_video_nav_media
        ) { controller, destination, arguments ->
            val mediaPage = when (destination.id) {
                R.id.fos_metaverse_video_media_camera_fragment -> MediaPage.CAMERA
                R.id.fos_metaverse_video_media_camera_usb_fragment -> MediaPage.CAMERA_USB
                R.id.fos_metaverse_video_media_live_setting_fragment -> MediaPage.LIVE_SETTING
                else -> return@FosNavDestModule
            }
            if (vm.mediaPage.value?.getData() != mediaPage) {
                vm.mediaPage.value = Event(mediaPage)
            }
        }
    }

    /**
     * Delegate Activity
     */
    override fun onDelegate(savedInstanceState: Bundle?) {
        // This activity, which implements IDelegateNetworkListener, is passed for every argument,
        // so network changes come back to onNetworkChange.
        delegateInitNetwork(this, this, this)
    }

    /**
     * 监听页面状态
     */
    override fun onObserver() {
        // 相机模式切换
        vm.cameraFeature.observe(this) {
            // Exactly one tab is selected for PHOTO, VIDEO or LIVE_SETTING. Any other feature
            // value leaves all three unselected.
            bind.tvMediaCamera.isSelected = it == CameraFeature.PHOTO
            bind.tvMediaVideo.isSelected = it == CameraFeature.VIDEO
            bind.tvMediaLive.isSelected = it == CameraFeature.LIVE_SETTING
        }
        // 拍摄时隐藏切换模式按钮
        vm.isRecording.observe(this) {
            bind.tvMediaCamera.isVisible = !it
            bind.tvMediaVideo.isVisible = !it
            bind.tvMediaLive.isVisible = !it

            // The camera type is read at the moment recording changes. A later type change does
            // not re-run this block.
            val cameraType = vm.cameraType.value?.getData()
            bind.ivCameraAlbum.isVisible = !it
            bind.tvCameraAlbum.isVisible = !it
            // The switch button hides only when recording with a USB camera, which is the same
            // condition its click setup in initClick reports.
            bind.ivCameraSwitch.isVisible = !(it && cameraType == CameraType.USB)
            bind.ivCameraFlash.isVisible = !it
            bind.recStateIv.isVisible = it
            bind.tvCameraTime.isVisible = it
        }
        // USB 相机旋转控制
        vm.cameraRatio.observe(this) {
            // A null ratio is ignored. Otherwise it goes to the current camera page, if one is
            // set.
            it ?: return@observe
            cameraProxyFragment?.onCameraRatio(it)
        }
        // 通过对不同相机的切换执行不同的逻辑
        // 控制相机旋转按钮的显示及隐藏
        // 目前前后摄像头无法旋转
        vm.cameraType.observe(this) { cameraTypeEvent ->
            val cameraType = cameraTypeEvent?.getData()
            // Rotation is offered only for USB, and the aspect button only for non-USB types,
            // including null.
            bind.ivCameraUsbRota.isVisible = cameraType == CameraType.USB
            bind.ivCameraAspect.isVisible = cameraType != CameraType.USB
            // Only a switch changes the page: the first page is the permission page's choice, and
            // the camera page re-posts the type it shows whenever it resumes.
            if (shownCameraType == cameraType)
                return@observe
            shownCameraType = cameraType

            // Reached only on a real change. For example, choosing USB from BACK posts CAMERA_USB,
            // and choosing FRONT afterwards posts CAMERA.
            Log.i(TAG, "onObserver: cameraType 切换画面 type = $cameraType")
            when (cameraType) {
                CameraType.USB -> vm.mediaPage.value = Event(MediaPage.CAMERA_USB)  // USB 相机
                CameraType.BACK, CameraType.FRONT -> vm.mediaPage.value = Event(MediaPage.CAMERA)  //  前后置相机
                else -> {}
            }
        }
        // observerEvent hands each Event's data once. CAMERA and CAMERA_USB show the capture
        // controls and navigate unless already there. PREVIEW hides them and always navigates with
        // the page's bundle. Other pages only update visibility and return before navigating.
        vm.mediaPage.observerEvent(this) {
            val isCamera = it === MediaPage.CAMERA || it === MediaPage.CAMERA_USB
            bind.ivCameraAlbum.isVisible = isCamera
            bind.tvCameraAlbum.isVisible = isCamera
            bind.ivCameraStart.isVisible = isCamera
            bind.groupMediaFeature?.isVisible = isCamera
            bind.clCameraFeature.isVisible = isCamera
            bind.ivBack?.isVisible = isCamera

            // The music selector is tied to the preview page alone, independent of the capture
            // controls above.
            bind.clSelectMusic.isVisible = it == MediaPage.PREVIEW
            Log.i(TAG, "onObserver: mediaPage = $it")

            val fragmentId = when (it) {
                MediaPage.CAMERA -> R.id.fos_metaverse_video_media_camera_fragment
                MediaPage.CAMERA_USB -> R.id.fos_metaverse_video_media_camera_usb_fragment
                MediaPage.PREVIEW -> R.id.fos_metaverse_videoPreviewfragment
                else -> return@observerEvent
            }
            // 预览时不显示相机界面
            if (fragmentId == R.id.fos_metaverse_videoPreviewfragment) {
                navController.navigate(
                    fragmentId,
                    it.bundle
                )
                return@observerEvent
            } else {
                // 防止多次切换到同一画面
                if (navController.currentDestination?.id == fragmentId) {
                    Log.i(TAG, "onObserver: 同一画面不进行切换")
                } else {
                    navController.navigate(fragmentId)
                }
            }
        }
    }


    override fun onUiCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "onUiCreate: ")
        // Lets the activity turn the screen on when it is shown.
        setTurnScreenOn(true)
        initClick()

        // 默认后置相机
        vm.mediaPage.value = null
        vm.cameraType.value = Event(CameraType.BACK)
        // This queues the landscape hint; onUiPause removes it if the screen pauses first.
        handler.sendEmptyMessageDelayed(0, 1500)
    }

    override fun onStart() {
        super.onStart()
        // The orientation listener is enabled here and disabled in onStop, so it runs only while
        // the activity is started.
        FosCameraManager.getInstance().enableOrientationEventListener(this)
        // 默认涉及媒体权限申请
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                delegateRequestPermission(
                    MEDIA_PERMISSION,
                    REQUEST_CODE_PERMISSION_ALL
                )
            }
        }
        // 加载音乐列表
        vm.dispatchEvent(MediaEvent.CallMusicList(1, 100))
    }

    /**
     * 无相机权限时显示权限申请界面
     */
    override fun onUiReady() {
        // The listener is attached here and detached in onUiPause, so timer ticks touch the views
        // only between those two calls.
        vm.mediaTimer.setListener(mediaTimerListener)
        // 根据权限控制相机界面
        if (!hasCameraPermission()) {
            // Only camera and audio decide this. Storage permission does not keep the user on the
            // permission page.
            val isNotCurrentPage = navController.currentDestination?.id != R.id.fos_metaverse_videoCamerapermissionfragment
            // 当前页面不是权限申请页面 才进行切换
            if (isNotCurrentPage)
                navController.navigate(R.id.fos_metaverse_videoCamerapermissionfragment)
            return
        }
        // The album thumbnail is loaded only once camera and audio are granted.
        showRecentMedia()
    }

    override fun onStop() {
        super.onStop()
        FosCameraManager.getInstance().disableOrientationListener()
    }

    override fun onUiPause() {
        // This drops any pending hint message, whether the show or the dismiss.
        handler.removeCallbacksAndMessages(null)
        vm.mediaTimer.setListener(null)
        handler.removeCallbacksAndMessages(null)

        // Until these are set again, every shutter, beauty, rotation and music callback does
        // nothing, because each use goes through a safe call.
        musicListener = null
        cameraProxyFragment = null
    }

    override fun onUiDestroy() {
        cameraTypePop.release()
    }

    /**
     * 返回事件, 屏蔽主返回
     */
    override fun handleBackPressed(): Boolean {
        // While recording, back is consumed with no action. The method always reports the event as
        // handled.
        if (vm.isRecording.value == true)
            return true

        // Preview and live setting pop back to the page below. Camera pages, the permission page
        // or no page at all close the activity.
        when (vm.mediaPage.value?.getData()) {
            MediaPage.PREVIEW
            , MediaPage.LIVE_SETTING -> navController.popBackStack()
            MediaPage.LIVE -> TODO()
            MediaPage.CAMERA
            , MediaPage.CAMERA_USB
            , MediaPage.PERMISSION
            , null -> finish()
        }
        return true
    }

    /**
     * 检查相机权限 and 录音权限
     */
    private fun hasCameraPermission(): Boolean {
        // Logs both results so a denied audio grant can be told apart from a denied camera grant.
        val cameraGranted = hasPermission(android.Manifest.permission.CAMERA)
        val audioGranted = hasPermission(android.Manifest.permission.RECORD_AUDIO)
        Log.i(TAG, "hasCameraPermission: camera $cameraGranted audio = $audioGranted")
        return cameraGranted && audioGranted
    }


    override fun showLoading(effect: LoadingEffect) {
        // The overlay reacts only to the loading effect whose text equals the video compound
        // string. It shows while loading and hides when loading ends. Every other loading effect
        // hides it.
        bind.viewLoading?.isVisible = effect.getString() == getString(com.daltavia.future.resource.R.string.fos_res_video_compound) && effect.isLoading
    }

    override fun showMessage(effect: MessageEffect) {
        // The dialog cannot be cancelled, so the user must tap OK, which only closes it.
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(effect.getString())
            .setPositiveButton(android.R.string.ok) { _, _ ->
            }.show()
    }

    override fun showToast(effect: ToastEffect) {
        Toast.makeText(this, effect.getString(), Toast.LENGTH_SHORT).show()
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiState(state: MediaState) {
    }

    override fun onFosPermissionSuccess(
        requestCode: Int,
        isAllGrant: Boolean,
        permissions: Map<String, Boolean>
    ) {
        super.onFosPermissionSuccess(requestCode, isAllGrant, permissions)
        Log.i(TAG, "onFosPermissionSuccess: isAllGrant = $isAllGrant")
        // A partial grant does nothing here; onUiReady keeps showing the permission page next
        // time.
        if (!isAllGrant)
            return
        when (requestCode) {
            // The move happens only when the permission page is showing. The target comes from
            // mediaPage; a null page or any page outside the three listed keeps the user on the
            // permission page.
            REQUEST_CODE_PERMISSION_ALL -> {
                // 权限申请成功 当前为权限页面时才进行切换
                if (navController.currentDestination?.id != R.id.fos_metaverse_videoCamerapermissionfragment)
                    return
                val navDirections = when (vm.mediaPage.value?.getData()) {
                    MediaPage.CAMERA -> CameraPermissionFragmentDirections.fosMetaverseVideoActionFosMetaverseVideocamerapermissionfragmentToFosMetaverseVideoMediaCameraFragment()
                    MediaPage.CAMERA_USB -> CameraPermissionFragmentDirections.fosMetaverseVideoActionFosMetaverseVideocamerapermissionfragmentToFosMetaverseVideoMediaCameraUsbFragment()
                    MediaPage.LIVE_SETTING -> CameraPermissionFragmentDirections.fosMetaverseVideoActionFosMetaverseVideocamerapermissionfragmentToFosMetaverseVideoMediaLiveSettingFragment()
                    else -> return
                }
                navController.navigate(navDirections)
            }
            REQUEST_CODE_PERMISSION_STORAGE -> {
                // 打开相册
                openAlbum()
            }
            else -> return

        }
    }

    override fun onFosPermissionShouldRequest(
        requestCode: Int,
        permissions: List<String>
    ) {
        super.onFosPermissionShouldRequest(requestCode, permissions)
        when (requestCode) {
            // No prompt is shown for the combined request; the permission page remains.
            REQUEST_CODE_PERMISSION_ALL -> {
            }
            REQUEST_CODE_PERMISSION_STORAGE -> {
                // 提示跳转应用权限设置页面
                FosDialog.Builder(this)
                    .setMessage(getString(com.daltavia.future.resource.R.string.fos_future_res_video_2))
                    .setCancelable(false)
                    .setNegativeButton(getString(com.daltavia.future.resource.R.string.fos_res_cancel))
                    .setPositiveButton(
                        getString(com.daltavia.future.resource.R.string.fos_res_sure),
                        object : IDialog.OnClickListener {
                            override fun onClick(dialog: IDialog) {
                                getPermission().intentAppPermissionPage(this@MediaActivity)
                            }
                        }
                    )
                    .show()
            }
            else -> return
        }
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only a lost connection acts: it opens the network error page. Regaining a connection
        // does nothing.
        if (networkType.hasNetwork())
            return
        FosServiceFactory.getInstance().getFutureService().intentNetworkError(this)
    }

    /**
     * 拍照提示视图
     */
    fun takePictureTopView(): TipView? {
        // A view stub inflates only once, so a later call, or a view that is not a TipView, fails
        // inside runCatching and yields null.
        return kotlin.runCatching {
            bind.takePictureTipViewStub.inflate() as TipView
        }.getOrNull()
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        // Album results arrive on the callback, and each selection is forwarded to selectAlbum on
        // an IO coroutine tied to this activity's lifecycle.
        FosMedia.oPenAlbumOnly(
            this,
            FosMedia.Option.ALL,
            object : FosMedia.Result {
                override fun selectAlbum(data: List<MediaData>) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        this@MediaActivity.selectAlbum(data)
                    }
                }
            }
        )
    }

    /**
     * 点击事件
     */
    private fun initClick() {
        // 直播
        bind.tvMediaLive.setAnimationClickListener {
            // Each tab only asks the view model to switch. The cameraFeature observer then moves
            // the selection highlight.
            vm.switchCameraFeature(CameraFeature.LIVE_SETTING)
        }
        // 拍照
        bind.tvMediaCamera.setAnimationClickListener {
            vm.switchCameraFeature(CameraFeature.PHOTO)
        }
        bind.tvMediaVideo.setAnimationClickListener {
            // 视频录制画面
            vm.switchCameraFeature(CameraFeature.VIDEO)
        }
        // 退出键
        bind.ivBack?.setOnClickListener {
            handleBackPressed()
        }
        bind.ivCameraAlbum.setOnClickListener {
            // 打开相册
            openAlbum()
        }
        // 拍摄
        bind.ivCameraStart.setAnimationClickListener {
            // The shutter acts only in PHOTO and VIDEO mode; live setting or any other value is
            // just logged.
            when (vm.cameraFeature.value) {
                CameraFeature.PHOTO -> cameraProxyFragment?.onTakePictureClick()
                CameraFeature.VIDEO -> cameraProxyFragment?.onVideoClick()
                else -> FosLog.i(TAG, vm.cameraFeature.value)
            }
        }
        // 相机切换
        bind.ivCameraSwitch.setAnimationClickListener(
            {
                // This lambda returns true exactly when recording with a USB camera, the case in
                // which the button is also hidden.
                val recording = vm.isRecording.value ?: false // 视频录制
                val cameraType = vm.cameraType.value?.getData()
                recording && cameraType == CameraType.USB
            }) {
            // 弹窗切换
            showSwitchCameraTypeWindow()
        }
        // 切换角度
        bind.ivCameraUsbRota.setOnClickListener {
            // Each tap rotates a quarter turn: null becomes 0, then 90, 180, 270 and back to 0. A
            // flip value stays as it is. The cameraRatio observer forwards the new value to the
            // camera page.
            vm.cameraRatio.value = when (vm.cameraRatio.value) {
                null -> FosCameraRotate.RATIO_0
                FosCameraRotate.RATIO_0 -> FosCameraRotate.RATIO_90
                FosCameraRotate.RATIO_90 -> FosCameraRotate.RATIO_180
                FosCameraRotate.RATIO_180 -> FosCameraRotate.RATIO_270
                FosCameraRotate.RATIO_270 -> FosCameraRotate.RATIO_0
                FosCameraRotate.FLIP_UP_DOWN -> FosCameraRotate.FLIP_UP_DOWN
                FosCameraRotate.FLIP_LEFT_RIGHT -> FosCameraRotate.FLIP_LEFT_RIGHT
            }
        }
        // 显示 美颜
        bind.ivCameraBeauty.setOnClickListener {
            showBeautyDialog()
        }
        // 滤镜
        bind.ivCameraFilter.setOnClickListener {

        }
        // 选择音乐
        bind.clSelectMusic.setOnClickListener {
            showMusic()
        }
        // 宽高比切换
        bind.ivCameraAspect.setOnClickListener {
            showAspectDialog()
        }
    }
    /**
     *   录制计时监听
     */
    private val mediaTimerListener = object : MediaTimer.OnMediaTimerListener {

        override fun onStartTimer(second: Int, minute: Int) {
            runCatching {
                // The dot blinks with the clock, visible on odd seconds and hidden on even ones.
                // For example, second 3 shows it and second 4 hides it.
                bind.recStateIv.isVisible = (second % 2) != 0
                bind.tvCameraTime.text = calculateTime(second, minute)
            }
        }

        override fun onStopTimer() {
            runCatching {
                bind.recStateIv.isGone = true
                // Stopping resets the label to 00:00 through calculateTime.
                bind.tvCameraTime.text = calculateTime(0, 0)
            }
        }
    }

    /**
     * 计算时间
     */
    private fun calculateTime(second: Int, minute: Int, hour: Int? = null): String {
        // Each part is padded to at least two digits, and the hour appears only when passed. For
        // example, (5, 12) gives 12:05, and with hour 1 it gives 01:12:05. A value of 100 or more
        // prints all its digits.
        val time = StringBuilder()
        if (hour != null) {
            if (hour >= 10) {
                time.append(hour)
            } else {
                time.append("0")
                time.append(hour)
            }
            time.append(":")
        }

        if (minute >= 10) {
            time.append(minute)
        } else {
            time.append("0")
            time.append(minute)
        }

        time.append(":")

        if (second >= 10) {
            time.append(second.toString())
        } else {
            time.append("0")
            time.append(second.toString())
        }

        return time.toString()
    }

    /**
     * 获取最新获取到的相册媒体
     */
    @Deprecated("使用 showRecentMedia")
    private fun getFirstVideo() {
        // The query covers external video, sorted by DATE_ADDED with the newest first.
        val videoUri =
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI // 设置要查询的媒体类型为视频
        val projection = arrayOf( // 要获取的视频属性
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA, // 视频文件的绝对路径
            MediaStore.Video.Media.DURATION // 视频的时长
        )
        val path = contentResolver.query(
            videoUri,
            projection,
            null,
            null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        ).use {
            if (it != null && it.moveToFirst()) {
                // Rows are walked newest first. The first DATA path whose display name ends in
                // jpg, png or jpeg is returned; continue jumps to the moveToNext check.
                do {
                    val id =
                        it.getInt(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val name =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    val path =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    val duration =
                        it.getInt(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    if (name.endsWith("jpg") || name.endsWith("png") || name.endsWith("jpeg")
                    ) {
                        FosLog.i(
                            "FosCameraViewExtends",
                            "id = $id",
                            "name = $name",
                            "path = $path",
                            "duration = $duration ms"
                        )
                        return@use path
                    } else {
                        continue
                    }
                } while (it.moveToNext())
            } else FosLog.i("FosCameraViewExtends", "album first is null.")
            // With no cursor, no rows or no matching name, the block yields null, and the elvis
            // return leaves the thumbnail untouched.
            return@use null
        } ?: return

        bind.ivCameraAlbum.loadWithError(
            path,
            R.drawable.fos_metaverse_video_btn_album_white,
            8
        )
    }

    /**
     * 显示最近的媒体
     */
    fun showRecentMedia(isShowImage: Boolean? = null): Job = lifecycleScope.launch(Dispatchers.IO) {
        // The work runs on IO, and a destroyed activity skips it. A null isShowImage uses the
        // helper's one-argument overload, and any exception is logged, never rethrown. The
        // returned Job lets callers wait for or cancel the lookup.
        if (isDestroyed)
            return@launch
        try {
            val url = if (isShowImage != null)
                MediaHelper.findRecentMedia(this@MediaActivity, isShowImage)
            else
                MediaHelper.findRecentMedia(this@MediaActivity)
            if (url != null) {
                // A found media item is decoded as a 38 dp square bitmap and handed to
                // RecentMediaLoadListener. With no result nothing is loaded, and the current
                // thumbnail stays.
                FosImg.of(this@MediaActivity)
                    .loadAsBitmap(
                        url,
                        38f.dp,
                        38f.dp,
                        RecentMediaLoadListener(this@MediaActivity)
                    )
            }
        } catch (e: Exception) {
            Log.e(TAG, "showRecentMedia: ", e)
        }
    }

    /**
     * 相机类型切换弹窗
     */
    private fun showSwitchCameraTypeWindow() {
        ActionSheet.Builder(this)
            .setCancel(getString(com.daltavia.future.resource.R.string.fos_res_cancel))
            .setTitle(getString(com.daltavia.future.resource.R.string.fos_future_res_video_7))
            .apply {
                // One sheet is added per CameraType value. Picking the current type is ignored;
                // any other pick posts an Event, which the cameraType observer turns into a page
                // change.
                CameraType.values().forEach { cameraType ->
                    addSheet(cameraType.getDisplayName(this@MediaActivity)) {
                        // 选择当前的相机类型时不处理
                        if (vm.cameraType.value?.getData() == cameraType)
                            return@addSheet
                        vm.cameraType.value = Event(cameraType)
                    }
                }
            }
            .create()
    }

    /**
     * 显示美颜弹窗
     */
    private fun showBeautyDialog() {
        // The dialog edits the same effect instances held in beautyEffect, and each callback is
        // passed to the current camera page if one is set.
        BeautyDialog.show(
            supportFragmentManager,
            beautyEffect,
            object : BeautyDialog.OnBeautyDialogListener {

                override fun onBeautyNone() {
                    cameraProxyFragment?.onBeautyNone()
                }

                override fun onBeautyOn() {
                    cameraProxyFragment?.onBeautyOn()
                }

                override fun onBeautyValueChange(effect: FosEffect) {
                    cameraProxyFragment?.onBeautyValueChange(effect)
                }
            })
    }

    /**
     * 显示音乐
     */
    private fun showMusic() {
        // A missing or empty list means the dialog never opens. The dialog starts from the
        // remembered position and shares the view model's player.
        val musicList = vm.musicList.value ?: return
        if (musicList.isNullOrEmpty())
            return
        MusicDialog.show(
            supportFragmentManager,
            musicList,
            vm.selectMusicPosition,
            vm.fosPlayer,
            object : MusicAdapter.OnMusicItemListener {

                override fun onMusicClick(position: Int) {
                    // A tap updates the label and remembered position and notifies the listener.
                    // It then runs downloadMusic, which calls onMusicPlay again if the file is
                    // cached or after a download completes. Finally it closes the dialog.
                    bind.tvMusic.text = musicList[position].name
                    vm.selectMusicPosition = position
                    musicListener?.onMusicPlay(musicList[position])
                    // 本地已缓存使用回调播放
                    downloadMusic(musicList[position])
                    MusicDialog.dismiss()
                }
            }
        )
    }

    /**
     * 显示相机宽高比
     */
    private fun showAspectDialog() {
        // The options come from the camera manager's target resolutions. With none there is no
        // sheet; each entry applies its size straight to the camera manager.
        val sizeList = FosCameraManager.getInstance().getTargetResolution()
        if (sizeList.isNullOrEmpty())
            return
        ActionSheet.Builder(this)
            .setTitle(getString(com.daltavia.future.resource.R.string.fos_future_res_video_8))
            .apply {
                sizeList.forEach { size ->
                    addSheet(size.displayName) {
                        FosCameraManager.getInstance().updateResolution(size)
                    }
                }
            }
            .create()
    }

    /**
     * 下载音乐
     */
    private fun downloadMusic(data: MusicData) {
        // The music name fills every text field of the download descriptor. Only the url and cover
        // differ.
        val music = SkyBoxDownloadData(
            data.url,
            data.name,
            data.name,
            data.cover,
            data.name,
            data.name
        )
        val parentPath = FosServiceFactory.getInstance().getFileService().getMusicFolder()
        // The suffix is everything after the url's last dot. For example, a url ending in song.mp3
        // with name Rain gives the local file Rain.mp3.
        val suffix = ".${data.url.substringAfterLast(".")}"
        // Without the music folder, nothing plays and nothing downloads.
        if (!parentPath.exists())
            return
        if (File(parentPath, data.name + suffix).exists()) {
            musicListener?.onMusicPlay(data)
        } else {
            FosApkManager.instance.downloadSkyBox(
                this,
                music,
                object : DownloadProgressListener() {

                    var time = 0L

                    override fun update(read: Long, count: Long) {
                        val now = System.currentTimeMillis()
                        if ((now - time) > 1000L) {
                            time = now
                        }
                    }

                    // A finished download plays the track through the current listener, if any.
                    override fun onComplete() {
                        // 下载完成后自动播放音乐
                        musicListener?.onMusicPlay(data)
                    }

                    // Any download failure only shows a toast; the label and remembered position
                    // keep the new choice.
                    override fun onThrow(e: Throwable) {
                        FosToast.showBlack(
                            this@MediaActivity,
                            getString(com.daltavia.future.resource.R.string.fos_future_parsing_failed)
                        )
                    }
                }
            )
        }

    }

}
