/*
 * Connects an app's activity lifecycle to an ARClient (AR service and glass display) and an
 * XRFlash client (glass firmware flashing), and passes their callbacks on to registered
 * OnFosXRListener and OnFosFlashListener lists. init sets up the network delegate, then either
 * opens the OTA database in the main process or, in the process named "fos.unity.activity", runs a
 * startup driven by broadcasts and activity-lifecycle callbacks. onCreate creates serviceApi, so
 * the other AR calls do nothing until it has run. onResume or onStart resumes that client and,
 * when isEnableOTA is set, creates the flash client; onDestroy tears both down. The latest glass
 * version, mode, device and upgrade state are cached so that listeners added later get them
 * replayed, and the OTA helpers manage download records and compare firmware versions.
 */
package com.daltavia.module.arlauncher

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Process
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.daltavia.ar.client.ARClient
import com.daltavia.kit.component.IFosModuleService
import com.daltavia.kit.component.delegate.network.DelegateNetworkModuleImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.IDelegateNetworkModule
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.extend.isMainProcess
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.receiver.FosBroadcastReceiver
import com.daltavia.module.arlauncher.data.FosLauncherType
import com.daltavia.module.arlauncher.database.U3dDatabaseManager
import com.daltavia.module.arlauncher.delegate.DelegateStartUpImpl
import com.daltavia.module.arlauncher.delegate.IDelegateStartUpUnity
import com.daltavia.module.arlauncher.dialog.OtaUpdateDialog
import com.daltavia.module.arlauncher.fragment.OtaViewModel
import com.daltavia.service.data.GlassDevice
import com.daltavia.service.data.future.FutureSendUnityData
import com.daltavia.service.data.glass_ota.FosGlassVersion
import com.daltavia.service.data.glass_ota.GlassError
import com.daltavia.service.data.glass_ota.GlassVersion
import com.daltavia.service.data.glass_ota.UNKNOWVersion
import com.daltavia.service.listener.OnFosFlashListener
import com.daltavia.service.listener.OnFosXRListener
import com.daltavia.service.services_impl.IU3dService
import com.daltavia.ym.sdk.OnXRFlashListener
import com.daltavia.ym.sdk.XRFlash
import com.google.gson.Gson

import java.io.File

import org.koin.core.module.Module
import org.koin.dsl.module

@Deprecated("使用 U3dXRService 替代")
class U3dService :
    IFosModuleService,
    IU3dService,
    IDelegateNetworkModule by DelegateNetworkModuleImpl(),
    IDelegateNetworkListener,
    IDelegateStartUpUnity by DelegateStartUpImpl() {
    companion object {
        private const val TAG = "U3dService"

        /**
         * ACTION_INIT_U3D is sent once, when the "fos.unity.activity" process initializes;
         * ACTION_START_U3D is sent each time ARUnityPlayerActivity is created in that process.
         */
        const val ACTION_INIT_U3D = "com.daltavia.u3d.ar.init"
        const val ACTION_START_U3D = "com.daltavia.u3d.ar.enter"

        const val REQUEST_AR_RESULT_CODE: Int = 3100
        const val REQUEST_PERMISSION_CODE: Int = 3000
        const val REQUEST_SETTING_WRITE_CODE: Int = 3002

        /**
         * Subfolder of the app cache directory that getSavePath builds download paths under.
         */
        private const val SAVE_FOLDER = "FosOtaDownload"
    }

    /**
     * Null before onCreate and again after onDestroy; hasGlass and isProcessExit decide from this
     * null check alone.
     */
    private var serviceApi: ARClient? = null

    /**
     * Created only by initFlash and cleared by releaseFlash; while it is null, getVersion, upgrade
     * and getGlassMode return false and startFlash does nothing for an existing file.
     */
    private var flashServiceApi: XRFlash? = null

    /**
     * Both lists reject duplicates in their add methods, so each listener is notified at most once
     * per event.
     */
    private val xrListener = arrayListOf<OnFosXRListener>()
    private val flashListener = arrayListOf<OnFosFlashListener>()

    /**
     * Kept so that addFosXRListener can replay the last known value to a listener added after the
     * event fired.
     */
    override var glassVersion: GlassVersion? = null

    override var isUpgradeMode: Boolean = false

    /**
     * Set only when upgrade() returns true; the next onUsbDetached clears it instead of dropping
     * the cached version and flash client, so that one detach is tolerated.
     */
    override var isCallUpgrade: Boolean = false

    /**
     * -1 means unknown; OnXRServiceConnected publishes no device while it stays -1.
     */
    override var glassState: Int = -1

    override var glassDevice: GlassDevice? = null

    /**
     * Set by keyReceiver when the system closes dialogs with reason "recentapps", and checked when
     * an activity is about to be destroyed.
     */
    private var isRecentPop: Boolean = false

    /**
     * When true, the AR client is resumed and paused in onStart and onStop; when false, it is
     * resumed in onResume and never paused by this class.
     */
    private var enableResizableWindow: Boolean = false

    /**
     * Registered as a factory, so each injection builds a new OtaViewModel whose constructor
     * argument is resolved from the Koin graph.
     */
    override fun getKoinModule(): Module {
        return module {
            factory { OtaViewModel(get()) }
        }
    }

    override fun init(application: Application) {
        // Runs before the process check, so every process registers this object as its network
        // listener.
        delegateInitNetworkModule(application, this)
        if (application.isMainProcess())
            mainProcessCreate(application)
        else
            multiProcessCreate(application)
    }

    /**
     * delegateInitStartup runs on every call, but the early return keeps an existing ARClient, so
     * repeated onCreate calls do not reconnect; isSuccess only affects the log output.
     */
    override fun onCreate(activity: AppCompatActivity, isForceFlash: Boolean, isEnableOTA: Boolean) {
        delegateInitStartup(isForceFlash, isEnableOTA)

        if (serviceApi != null) return
        serviceApi = ARClient()
        val isSuccess = serviceApi!!.InitServiceApi(activity, xrServiceCallback)
        if (isSuccess) Log.i(TAG, "onCreate: glass state = ${serviceApi?.GetXRGlassState()}")
        serviceApi?.GetConnectedInfo()?.let {
            for (i in it.indices) {
                Log.i(TAG, "onCreate: GetConnectedInfo = ${it[i]}")
            }
        }
        Log.e(TAG, "onCreate: init xr service result = $isSuccess isForceFlash = $isForceFlash isEnableOTA = $isEnableOTA")
    }

    override fun onPause() {}

    override fun onStart() {
        if (enableResizableWindow) resumeService()
    }

    override fun onStop() {
        if (enableResizableWindow) pauseService()
    }

    override fun onResume(activity: AppCompatActivity) {
        Log.i(TAG, "onResume: enableResizableWindow = $enableResizableWindow ${serviceApi?.isARReady()}")
        if (!enableResizableWindow) resumeService()
        // With isForceFlash set, initFlash discards and recreates the flash client on every
        // resume; otherwise an existing client is reused.
        if (isEnableOTA) initFlash(activity, isForceFlash)
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy: ")
        // Sent while serviceApi still exists, since the client is destroyed and cleared right
        // after.
        serviceApi?.BroadcastMessage(1001, 0)
        // destroy XMRServiceApi
        serviceApi?.DestroyServiceApi()
        serviceApi = null

        // destroy XRFlash
        releaseFlash()
        flashServiceApi = null
    }

    override fun hasGlass(): Boolean {
        // The glass counts as present only when the AR client exists and reports a display id
        // greater than zero.
        return serviceApi != null && serviceApi!!.getGlassDisplayId() > 0
    }

    override fun isGlassReady(activity: AppCompatActivity): Boolean {
        return delegateARGlassReady(activity, serviceApi)
    }

    private fun isProcessExit(): Boolean {
        return serviceApi == null
    }

    override fun enterAR(activity: AppCompatActivity) {
        delegateStartup(activity, FosLauncherType.AR_LAUNCHER, serviceApi) {}
    }

    /**
     * The JSON form of data is stored under "json" in a new Bundle on the shared FUTURE_VIDEO type
     * object before startup, so the launch reads the data from the most recent call.
     */
    override fun enterFutureVideo(activity: AppCompatActivity, data: FutureSendUnityData, beforeIntent: () -> Unit) {
        FosLauncherType.FUTURE_VIDEO.let {
            it.bundle = null
            it.bundle = Bundle().apply {
                val json = Gson().toJson(data)
                putString("json", json)
            }
        }
        delegateStartup(activity, FosLauncherType.FUTURE_VIDEO, serviceApi, beforeIntent)
    }

    override fun enterFutureVideoChoiceType(activity: AppCompatActivity, data: FutureSendUnityData, beforeIntent: () -> Unit) {
        FosLauncherType.FUTURE_VIDEO_CHOICE_TYPE.let {
            it.bundle = null
            it.bundle = Bundle().apply {
                val json = Gson().toJson(data)
                putString("json", json)
            }
        }
        delegateStartup(activity, FosLauncherType.FUTURE_VIDEO_CHOICE_TYPE, serviceApi, beforeIntent)
    }

    override fun exitAR() {
        Log.i(TAG, "exitAR: ")
        serviceApi?.ExitAR()
    }

    override fun addFosFlashListener(listener: OnFosFlashListener) {
        if (flashListener.contains(listener)) return
        flashListener.add(listener)
    }

    override fun removeFosFlashListener(listener: OnFosFlashListener) {
        flashListener.remove(listener)
    }

    /**
     * Replay order for a new listener is upgrade-ready (only if in upgrade mode), version (if
     * known), mode (always, even -1), then device (if known).
     */
    override fun addFosXRListener(listener: OnFosXRListener) {
        if (xrListener.contains(listener)) return
        xrListener.add(listener)
        if (isUpgradeMode) listener.onUpgradeModeReady()
        glassVersion?.let { listener.onXRVersion(it) }
        listener.onXRMode(glassState)
        glassDevice?.let { listener.onGlassDeviceChange(it) }
    }

    override fun removeFosXRListener(listener: OnFosXRListener) {
        xrListener.remove(listener)
    }

    private val xrServiceCallback = object : ARClient.OnXRServiceCallback {
        override fun OnXRServiceConnected() {
            // Nothing is published unless the AR client reports ready and returns a known state;
            // the device gets id 0 and an empty name because only the state is available here.
            if (serviceApi?.isARReady() != true) return
            glassState = serviceApi?.GetXRGlassState() ?: -1
            if (glassState == -1) return
            val device = GlassDevice(0, "", glassState)
            glassDevice = device
            xrListener.forEach {
                it.onGlassDeviceChange(device)
            }
        }

        override fun OnXRServiceDisconnected() {
            FosLog.d(TAG, "中断 AR 服务")
        }
    }

    private fun resumeService() {
        Log.i(TAG, "resumeService: ----------------- api = $serviceApi")
        serviceApi?.Resume()
        // The glass state listener is attached only while resumed; pauseService detaches it, so
        // state changes that happen while paused are not delivered.
        serviceApi?.SetXRGlassStateListener(xrGlassStateListener)
    }

    private fun pauseService() {
        serviceApi?.Pause()
        serviceApi?.SetXRGlassStateListener(null)
    }

    private val xrGlassStateListener = object : ARClient.OnXRGlassStateListener {
        override fun OnXRGlassStateChanged(id: Int, displayName: String?, state: Int) {
            // A null display name becomes "" so that GlassDevice always gets a string; a connect
            // state also starts the delegate's ready startup.
            val device = GlassDevice(id, displayName ?: "", state)
            glassDevice = device
            xrListener.forEach {
                it.onGlassDeviceChange(device)
            }
            Log.i(TAG, "glass state change = $state: $displayName")
            if (state == GlassDevice.STATE_CONNECT) onDelegateReadyStart()
        }

        override fun OnXRGlassMode(mode: Int) {
            Log.d(TAG, "OnXRGlassMode: mode = $mode")
        }
    }

    private val xrFlashListener = object : OnXRFlashListener {
        override fun onFlashReady() {
            // Stays true until an onUsbDetached that was not preceded by a successful upgrade()
            // call.
            isUpgradeMode = true
            xrListener.forEach {
                it.onUpgradeModeReady()
            }
        }

        override fun onFlashProgress(progress: Int, total: Int) {
            flashListener.forEach {
                it.onUpdateProgress(progress, total)
            }
        }

        override fun onFlashSuccess() {
            // The flash client is released before listeners are told, so flashServiceApi is
            // already null inside their onUpdateSuccess.
            releaseFlash()
            flashListener.forEach {
                it.onUpdateSuccess()
            }
        }

        override fun onFlashFailed() {
            flashListener.forEach {
                it.onUpdateFailed(GlassError.UPGRADE_FAILURE)
            }
        }

        // Example: "G1_R:v1.2.3_b:B01" splits into three parts on ":", giving model "G1", version
        // "v1.2.3" and third field "B01"; a part that does not split into exactly two on "_" is
        // used whole, and any count other than three yields UNKNOWVersion holding the raw string.
        override fun onXRGlassVersion(mVersion: String?) {
            if (mVersion.isNullOrEmpty()) return
            val versionList = mVersion.split(":")
            val version = if (versionList.size == 3) {
                val modelDisplayList = versionList[0].split("_")
                val deviceModelName = if (modelDisplayList.size == 2) modelDisplayList[0] else versionList[0]
                val version = versionList[1].split("_")
                val versionName = if (version.size == 2) version[0] else versionList[1]
                FosGlassVersion(deviceModelName, versionName, versionList[2])
            } else {
                UNKNOWVersion(mVersion)
            }
            glassVersion = version
            xrListener.forEach {
                it.onXRVersion(version)
            }
            // Without force flash, the flash client is kept only long enough to read the version.
            if (!isForceFlash) {
                releaseFlash()
            }
        }

        override fun onXRGlassModel(mode: String?) {
            Log.i(TAG, "onXRGlassModel: mode = $mode")
        }

        override fun onXRGlassConnected() {
            FosLog.d(TAG, "获取眼镜版本号 flash = $flashServiceApi")
            // The result comes back through onXRGlassVersion.
            flashServiceApi?.getXRGlassVersion()
        }

        override fun onXRGlassDisconnected() {
            FosLog.e(TAG, "flash service disconnect.")
            releaseFlash()
        }
    }

    /**
     * When no upgrade was requested, a detach clears the cached version and upgrade mode and
     * releases the flash client, so the next attach starts fresh.
     */
    override fun onUsbDetached() {
        if (isCallUpgrade) {
            isCallUpgrade = false
        } else {
            glassVersion = null
            isUpgradeMode = false
            releaseFlash()
        }
    }

    override fun releaseFlash() {
        flashServiceApi?.release()
        flashServiceApi = null
        // Resetting requestFlash here keeps it false whenever no flash client is held.
        requestFlash = false
    }

    override fun showOtaDialog(fragmentManager: FragmentManager, message: String, version: FosGlassVersion, url: String) {
        OtaUpdateDialog.show(fragmentManager, message, version, url)
    }

    /**
     * Each record's local path is deleted recursively (a file or a folder) before all the records
     * are removed in one delete call.
     */
    override fun clearOtaData(context: Context) {
        val list = U3dDatabaseManager.getInstance().otaDao.queryAll()
        list.forEach {
            File(it.downloadLocalPath).deleteRecursively()
        }
        U3dDatabaseManager.getInstance().otaDao.delete(*list.toTypedArray())
    }

    /**
     * A return of true means the URL should be downloaded: no record gives true; exactly one
     * record gives false and leaves it in place; two or more are treated as stale, so their files
     * and records are deleted and true is returned.
     */
    override fun checkDownloadFile(downloadUrl: String): Boolean {
        val records = U3dDatabaseManager.getInstance().otaDao.queryDownloadVersion(downloadUrl)
        if (records.isEmpty()) return true
        if (records.size == 1) return false
        records.forEach {
            File(it.downloadLocalPath).deleteRecursively()
        }
        U3dDatabaseManager.getInstance().otaDao.delete(*records.toTypedArray())
        return true
    }

    /**
     * Example: fileName "a.bin" gives "<cacheDir>/FosOtaDownload/a.bin"; the folder is created on
     * first use.
     */
    override fun getSavePath(context: Context, fileName: String): String {
        val file = File(context.cacheDir, SAVE_FOLDER)
        if (!file.exists()) file.mkdirs()
        return File(file, fileName).absolutePath
    }

    /**
     * Example: "v1.2.10" against server "V1.2.9" drops the "v" in either case and compares 10 with
     * 9 as numbers, so false; segment lists of different lengths return true whichever side is
     * newer, and non-numeric segments compare as strings, so "1a" against "1b" gives true.
     */
    @Synchronized
    override fun checkVersionForUpgrade(glassVersion: FosGlassVersion, serverVersion: FosGlassVersion): Boolean {
        if (glassVersion.modelName != serverVersion.modelName) return false
        if (glassVersion.bootVersion != serverVersion.bootVersion) return false
        if (glassVersion.version == serverVersion.version) return false
        // Strings that differ only in the "v" prefix, such as "v1.2" and "1.2", pass the equality
        // check above but have equal segments, so they end at false.
        val currentVersion = glassVersion.version.replace("v", "", true).split(".")
        val updateVersion = serverVersion.version.replace("v", "", true).split(".")
        if (currentVersion.size != updateVersion.size) return true
        (currentVersion.indices).forEach { index ->
            val current = currentVersion[index].toIntOrNull()
            val update = updateVersion[index].toIntOrNull()
            if (current != null && update != null) {
                if (current != update) return current < update
            } else if (currentVersion[index] != updateVersion[index]) {
                return currentVersion[index] < updateVersion[index]
            }
        }
        return false
    }

    override fun intentOtaUpgrade(context: Context) {
        // An implicit intent with this action and no extras; the resolving activity is outside
        // this class.
        context.startActivity(Intent("com.daltavia.metaverse.GLASS_OTA_GRADE"))
    }

    override fun getVersion(): Boolean {
        // Returns whether the request was accepted; the version itself arrives later through
        // onXRGlassVersion.
        return flashServiceApi?.let {
            it.getXRGlassVersion()
            // 获取版本的结果会通过版本回调传递给 client
        } ?: false
    }

    override fun upgrade(): Boolean {
        // isCallUpgrade is set only when the flash client accepts the upgrade.
        return flashServiceApi?.upgrade()?.also { result ->
            if (result) isCallUpgrade = true
        } ?: false
    }

    override fun getGlassMode(): Boolean {
        return flashServiceApi?.let {
            return it.getXRGlassModel()
        } ?: false
    }

    override fun startFlash(path: String) {
        // A missing file is reported to flash listeners as FILE_NOT_FOUND; an existing file with
        // no flash client produces no callback.
        val file = File(path)
        if (!file.exists()) {
            flashListener.forEach {
                it.onUpdateFailed(GlassError.FILE_NOT_FOUND)
            }
            return
        }
        flashServiceApi?.startFlash(file.absolutePath, file.name)
    }

    /**
     * The listener is set before init and enter, so callbacks fired during those calls are not
     * lost; requestFlash becomes true only once a client was obtained.
     */
    private fun initFlash(context: Context, isForceFlash: Boolean) {
        if (isForceFlash) {
            flashServiceApi?.release()
            flashServiceApi = null
        }
        if (flashServiceApi != null) return
        flashServiceApi = XRFlash.getInstance(context)
        flashServiceApi?.let {
            it.setOnXRFlashListener(xrFlashListener)
            it.init()
            it.enter()

            requestFlash = true
        }
    }

    private fun mainProcessCreate(application: Application) {
        // 1. 初始化数据库
        U3dDatabaseManager.init(application)
    }

    private fun multiProcessCreate(application: Application) {
        Log.i(TAG, "multiProcessCreate: 多进程初始化 ${getProcessName()}")
        // Every secondary process other than "fos.unity.activity" skips the startup below.
        if (getProcessName() != "fos.unity.activity") return
        // 2. 广播方式向 u3d 进程发出初始化请求
        keyReceiver.register(application, true)
        application.sendBroadcast(Intent(ACTION_INIT_U3D))
        // 3. 监听 u3dActivity lifecycle 实现自定义多进程 startup
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // The recent-task check runs before any activity in this process is destroyed.
            override fun onActivityPreDestroyed(activity: Activity) {
                super.onActivityPreDestroyed(activity)
                checkRecentTask(application)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                FosLog.d(TAG, activity.javaClass.name, activity)
                // Only ARUnityPlayerActivity triggers the start broadcast; every other activity is
                // only logged.
                if (activity.javaClass.name != "com.daltavia.ar.client.ARUnityPlayerActivity") return
                activity.sendBroadcast(Intent(ACTION_START_U3D))
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun checkRecentTask(application: Application) {
        // Acts only after a recent-apps press; it then kills, on a background thread, every listed
        // app process other than its own, and finally its own process.
        if (!isRecentPop) return
        Thread {
            val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val tasks = am.getRunningTasks(Int.MAX_VALUE)
            FosLog.d(TAG, "task = $tasks")
            val appProcesses = am.runningAppProcesses
            for (runningAppProcess in appProcesses) {
                if (runningAppProcess.pid != Process.myPid()) Process.killProcess(runningAppProcess.pid)
            }
            Process.killProcess(Process.myPid())
        }.start()
    }

    override fun isMultiProcess(): Boolean {
        // Always false, whichever process is running.
        return false
    }

    private val keyReceiver = object : FosBroadcastReceiver() {
        override fun getIntentFilter(): IntentFilter {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            return intentFilter
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            val reason = intent?.getStringExtra("reason")
            FosLog.d(TAG, "action = ${intent?.action}", "reason =$reason")
            // Only the "recentapps" reason sets the flag; other reasons, or a missing extra, leave
            // it as it is.
            if (reason != "recentapps") return
            isRecentPop = true
        }
    }

    /**
     * Network changes are ignored by this service.
     */
    override fun onNetworkChange(networkType: NetworkState) {}
}
