/*
 * Drives a firmware update for the glasses. It reacts to the version the glasses report: it either
 * asks the view model for a newer version or picks a stored download from the database. It then
 * downloads the file to a local path, resuming from the saved byte offset, and hands it to
 * u3dService for flashing while showing progress. Flashing happens in two steps: startFlash first
 * calls upgrade() and stores the path, and the flash only begins when onUpgradeModeReady sets
 * isReady2Flash and calls startFlash again. Each path ends in a dialog whose OK button clears the
 * OTA data and restarts the app.
 */
package com.daltavia.module.arlauncher.fragment

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.daltavia.component.FosFragment
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.io.IOHelper
import com.daltavia.kit.network.data.DownloadState
import com.daltavia.module.api.body.glass.GetOTAVersionBody
import com.daltavia.module.arlauncher.R
import com.daltavia.module.arlauncher.U3dService
import com.daltavia.module.arlauncher.activity.OtaActivity
import com.daltavia.module.arlauncher.database.U3dDatabaseManager
import com.daltavia.module.arlauncher.database.schema.GlassOtaSchema
import com.daltavia.module.arlauncher.databinding.FosOtaFragmentMainBinding
import com.daltavia.module.arlauncher.download.OtaDownloadService
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.GlassDevice
import com.daltavia.service.data.glass_ota.FosGlassVersion
import com.daltavia.service.data.glass_ota.GlassError
import com.daltavia.service.data.glass_ota.GlassVersion
import com.daltavia.service.listener.OnFosFlashListener
import com.daltavia.service.listener.OnFosXRListener
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.ResponseBody
import okhttp3.internal.http2.StreamResetException
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * 固件更新
 */
class OtaFragment : FosFragment<FosOtaFragmentMainBinding, OtaState, OtaViewModel>() {

    companion object {

        private const val TAG = "OtaFragment"

        /**
         * Buffer size for each read in writeCaches, so a read returns at most 4096 bytes. Every
         * chunk written also causes a database update and a progress event.
         */
        private const val DOWNLOAD_SIZE = 4096
    }

    override val vm: OtaViewModel by viewModel()

    /**
     * Non-null while a dialog is showing. showDialog ignores further calls until the OK button
     * sets it back to null, so only one message is shown at a time.
     */
    var messageDialog: IDialog? = null

    private val u3dService: U3dService by KoinJavaComponent.inject(U3dService::class.java)

    /**
     * Holds the service created by the latest download call.
     */
    var downloadService: OtaDownloadService? = null

    /**
     * Set by the flow's catch, by onCompletion when it has a cause, and by writeCaches on any
     * failure. The FINISH event reads it to choose between the error dialog and flashing.
     */
    val hasDownloadException = AtomicBoolean(false)

    /**
     * Set to true only when a network version request is issued, after which fetchNewVersion
     * returns early.
     */
    private var isFetchVersion = AtomicBoolean(false)

    /**
     * 眼镜固件信息
     */
    private var version: GlassVersion? = null

    /**
     * 眼镜进入升级模式之后的标记位
     */
    private var isReady2Flash = false

    /**
     * Last path passed to startFlash. onUpgradeModeReady uses it to start flashing once the
     * glasses report that upgrade mode is ready.
     */
    private var updateFlashPath: String? = null

    /**
     * Registered in onUiCreate and removed in onDestroyView.
     */
    private val xrListener = object : OnFosXRListener {

        override fun onGlassDeviceChange(device: GlassDevice) {

        }

        // The flag must be set before calling startFlash, so that call takes the flashing branch
        // instead of calling upgrade() again.
        override fun onUpgradeModeReady() {
            FosLog.e(TAG, "可以烧录", "烧录路径 ${updateFlashPath}")
            isReady2Flash = true
            if (!updateFlashPath.isNullOrEmpty()) {
                startFlash(updateFlashPath!!)
            }
        }

        // Stores the reported version, then either requests one over the network or compares it
        // with the stored downloads in checkVersion.
        override fun onXRVersion(version: GlassVersion) {
            FosLog.d(TAG, "获得版本号", version)
            this@OtaFragment.version = version
            if (version == null) {
                fetchNewVersion()
            } else {
                checkVersion()
            }
        }

        override fun onXRMode(mode: Int) {

        }
    }

    private val flashListener = object : OnFosFlashListener {

        // Posts to the main thread because the UI is touched here. The bar's max is replaced only
        // when the reported total differs from it.
        override fun onUpdateProgress(current: Int, total: Int) {
            lifecycleScope.launch(Dispatchers.Main) {
                if (bind.fosOtaFragmentProgress.max != total) {
                    bind.fosOtaFragmentProgress.max = total
                }
                bind.fosOtaFragmentProgress.progress = current
            }
        }

        // The dialog's OK button clears the OTA data and restarts the app.
        override fun onUpdateSuccess() {
            FosLog.e("删除所有数据")
            val msg = getString(R.string.fos_future_res_ota_5)
            showDialog(msg)
        }

        // Clears OtaActivity.isStartFlash so the flash is no longer marked as running.
        override fun onUpdateFailed(state: GlassError) {
            showDialog(state.message)
            OtaActivity.isStartFlash = false
        }
    }

    /**
     * Only the first call that finds a network sends the request; the flag stops repeats. Without
     * a network it only shows a toast and leaves the flag unset, so a later call can try again.
     */
    private fun fetchNewVersion() {
        FosLog.i("无版本号强至升级", "是否已经执行版本下载 : ${isFetchVersion}")
        if (isFetchVersion.get()) {
            return
        }
        //有网络时获取眼镜固件版本
        u3dService.checkNetwork(hasNetworkCall = {
            isFetchVersion.set(true)
            val body = GetOTAVersionBody("ar049", "V2.0.0.0", "v1.0.0.0")
            vm.getGlassOTA(body)
        }, noNetworkCall = {
            FosLog.i("无网路不进行眼镜版本判断")
            val str = getString(com.daltavia.future.resource.R.string.fos_res_home_net_status)
            FosToast.showBlue(str)
        })
    }

    /**
     * Paired with the removals in onDestroyView.
     */
    override fun onUiCreate() {
        FosServiceFactory.instance.u3dService.addFosXRListener(xrListener)
        FosServiceFactory.instance.u3dService.addFosFlashListener(flashListener)
    }

    /**
     * A version that has already arrived through xrListener skips the network request.
     */
    override fun onUiReady() {
        if (version == null) {
            fetchNewVersion()
        }
    }

    /**
     * Records the path and resets the title and progress in both branches. If the glasses are not
     * in upgrade mode yet, it only calls upgrade(), and onUpgradeModeReady later calls this again
     * with the stored path. Exceptions are logged and not rethrown.
     */
    internal fun startFlash(path: String) {
        FosLog.e(TAG, "下载完成开始升级 ready = $isReady2Flash", path)
        try {
            updateFlashPath = path
            bind.fosOtaFragmentTvTitle.text = getString(R.string.fos_future_res_ota_1)
            bind.fosOtaFragmentProgress.progress = 0
            if (isReady2Flash) {
                OtaActivity.isStartFlash = true
                FosServiceFactory.instance.u3dService.startFlash(path)
            } else {
                val upgrade = FosServiceFactory.instance.u3dService.upgrade()
                FosLog.i(TAG, "execute update = $upgrade")
            }
        } catch (e: Exception) {
            FosLog.e(TAG, e)
        }
    }

    /**
     * Any version that is not a FosGlassVersion closes the activity. If no stored download matches
     * the model and boot version, the method shows a dialog and stops.
     */
    private fun checkVersion() {
        FosLog.e(TAG, version)
        if (version !is FosGlassVersion) {
            requireActivity().finish()
            return
        }
        val service = FosServiceFactory.instance.u3dService
        val dao = U3dDatabaseManager.instance.otaDao
        val glassVersion = version as FosGlassVersion
        val schemas = dao.queryDownloadVersion(glassVersion.modelName, glassVersion.bootVersion)
        if (schemas.isEmpty()) {
            val msg = getString(R.string.fos_future_res_ota_3)
            showDialog(msg)
            return
        }
        var downloadSchema: GlassOtaSchema? = null
        // The first row is always taken. A later row replaces the current choice only when
        // checkVersionForUpgrade(chosen, candidate) returns true. For rows A, B, C: A is chosen, B
        // replaces it if check(A, B) holds, and C is then compared with whichever row is held.
        for (schema in schemas) {
            if (downloadSchema != null) {
                //对比版本，只保留可升级的版本
                val chosenVersion = FosGlassVersion(downloadSchema.modelName, downloadSchema.bootVersion, downloadSchema.softVersion)
                val schemaVersion = FosGlassVersion(schema.modelName, schema.bootVersion, schema.softVersion)
                if (!service.checkVersionForUpgrade(chosenVersion, schemaVersion)) {
                    continue
                }
            }
            downloadSchema = schema
        }
        // Cannot be null here, because the list is not empty and the first pass of the loop always
        // assigns a row.
        val model: GlassOtaSchema = downloadSchema!!
        // A file counts as complete only when its total size is known and fully written. For
        // example, 5000/5000 flashes directly, while 0/0 or 3000/5000 goes to download.
        if (model.totalSize != 0L && model.totalSize == model.downloadSize) {
            FosLog.d(TAG, "版本以下载直接烧录")
            startFlash(model.downloadLocalPath)
        } else {
            download(model)
        }
    }

    /**
     * Sets the static OtaDownloadService.data before creating the service. The saved downloadSize
     * is passed as the start offset so the download can resume.
     */
    private fun download(schema: GlassOtaSchema) = lifecycleScope.launch(Dispatchers.IO) {
        FosLog.d(TAG, schema)
        withContext(Dispatchers.Main) {
            bind.fosOtaFragmentTvTitle.text = getString(R.string.fos_future_res_ota_6)
        }
        OtaDownloadService.data = schema
        val service = OtaDownloadService()
        downloadService = service
        service.start(schema.downloadSize.toInt(), schema.downloadUrl)
            .flowOn(Dispatchers.IO)
            .catch {
                hasDownloadException.set(true)
                sendDownloadEvent(DownloadState.ERROR, schema)
            }
            .map {
                writeCaches(schema, it)
                schema
            }
            .onStart {
                sendDownloadEvent(DownloadState.START, schema)
            }
            .onCompletion { cause ->
                if (cause != null) {
                    hasDownloadException.set(true)
                }
                sendDownloadEvent(DownloadState.FINISH, schema)
            }
            .launchIn(this)
    }

    override fun onObserverData() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    /**
     * Only GlassUpgrade is handled. The save path is built from model, boot version and version
     * joined by underscores.
     */
    override fun onUiState(state: OtaState) {
        if (state is OtaState.GlassUpgrade) {
            FosLog.i(TAG, state)
            val service = FosServiceFactory.instance.u3dService
            val glassVersion = state.glassVersion
            val savePath = service.getSavePath(
                requireActivity(),
                "${glassVersion.modelName}_${glassVersion.bootVersion}_${glassVersion.version}"
            )
            val dao = U3dDatabaseManager.instance.otaDao
            val list = dao.queryAll()
            // The first stored row is reused. When its URL differs from the new one, its sizes are
            // reset so the new file is not resumed at the old offset. For example, a row with URL
            // X and 3000 bytes downloaded, given URL Y, starts again from 0.
            val schema = if (list.isNotEmpty()) {
                list[0].also {
                    if (it.downloadUrl != state.downloadUrl) {
                        it.downloadSize = 0L
                        it.totalSize = 0L
                    }
                }
            } else {
                GlassOtaSchema(
                    null, "AR049", "V2.0.0.0", "V1.0.0.0", state.downloadUrl, savePath,
                    System.currentTimeMillis(), 0L, 0L
                )
            }
            schema.downloadUrl = state.downloadUrl
            schema.downloadLocalPath = savePath
            // The row is re-read by URL after inserting, and the first match is downloaded; if no
            // row matches, the failure dialog is shown.
            dao.insert(schema)
            val schemas = dao.queryDownloadVersion(state.downloadUrl)
            if (schemas.isNotEmpty()) {
                download(schemas[0])
            } else {
                val msg = getString(R.string.fos_future_res_ota_2)
                showDialog(msg)
            }
        }
    }

    /**
     * Removes the listeners so callbacks stop once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FosServiceFactory.instance.u3dService.removeFosXRListener(xrListener)
        FosServiceFactory.instance.u3dService.removeFosFlashListener(flashListener)
    }

    /**
     * 弹出提示框，确认后清除固件数据并重启
     */
    internal fun showDialog(msg: String) = lifecycleScope.launch(Dispatchers.Main) {
        // Returns early while a dialog is already showing.
        if (messageDialog != null) {
            return@launch
        }
        // The dialog is not cancelable, so only OK dismisses it. OK resets the flags, clears the
        // OTA data and restarts.
        messageDialog = FosDialog.Builder(requireActivity() as AppCompatActivity)
            .setCancelable(false)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok, object : IDialog.OnClickListener {
                override fun onClick(dialog: IDialog) {
                    messageDialog = null
                    FosLog.i(TAG)
                    OtaActivity.isStartFlash = false
                    FosServiceFactory.instance.u3dService.clearOtaData(requireContext())
                    restartApp()
                }
            })
            .show()
    }

    /**
     * 重启 当前 app
     */
    internal fun restartApp() {
        FosLog.i(TAG, "restartApp")
        // Without a launch intent the activity just finishes.
        val restartIntent = requireActivity().packageManager.getLaunchIntentForPackage(
            requireActivity().packageName
        )
        if (restartIntent == null) {
            requireActivity().finish()
            return
        }
        // CLEAR_TASK together with NEW_TASK starts the launcher activity in a fresh task.
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val am = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(requireActivity().packageName)
        startActivity(restartIntent)
        requireActivity().finish()
        // Runs after the restart intent is started and the activity is finished.
        checkRecentTask(requireActivity().application)
    }

    /**
     * Logs the running tasks, then kills every process in the running list other than its own. Its
     * own process is killed last.
     */
    private fun checkRecentTask(application: Application) {
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val task = am.getRunningTasks(Int.MAX_VALUE)
        FosLog.d(TAG, "task = $task")
        //结束其他进程，最后结束自身
        val runningAppProcesses = am.runningAppProcesses
        for (processInfo in runningAppProcesses) {
            if (processInfo.pid != Process.myPid()) {
                Process.killProcess(processInfo.pid)
            }
            FosLog.d(TAG, processInfo)
        }
        Process.killProcess(Process.myPid())
    }

    /**
     * 把内容写入缓存
     */
    internal fun writeCaches(schema: GlassOtaSchema, responseBody: ResponseBody) {
        FosLog.i(TAG, Thread.currentThread().name, schema)
        var inputStream: InputStream? = null
        var accessFile: RandomAccessFile? = null
        try {
            // Creates missing parent directories before opening the file.
            val file = File(schema.downloadLocalPath)
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdirs()
            }
            inputStream = responseBody.byteStream()
            // Mode "rwd" writes file content to storage on every write.
            accessFile = RandomAccessFile(file, "rwd")
            // An unknown total is taken from the response. If the length is still unknown (not
            // positive), the file is not pre-sized.
            if (schema.totalSize == 0L) {
                schema.totalSize = responseBody.contentLength()
            }
            if (schema.totalSize > 0L) {
                accessFile.setLength(schema.totalSize)
            }
            // Writing resumes at the saved offset. For example, with downloadSize 8192 the next
            // bytes land at position 8192, matching the offset passed to the service.
            if (schema.downloadSize != 0L) {
                accessFile.seek(schema.downloadSize)
            }
            val bytes = ByteArray(DOWNLOAD_SIZE)
            var len: Int
            // After each chunk the row is saved with the new size, so an interrupted download can
            // resume from that point.
            while (inputStream.read(bytes).also { len = it } != -1) {
                accessFile.write(bytes, 0, len)
                schema.downloadSize += len.toLong()
                U3dDatabaseManager.instance.otaDao.update(schema)
                sendDownloadEvent(DownloadState.DOWNLOADING, schema)
            }
        } catch (e: Exception) {
            FosLog.e(TAG, e)
            hasDownloadException.set(true)
            when {
                e is CancellationException || e is StreamResetException -> {
                    sendDownloadEvent(DownloadState.STOP, schema)
                }

                e.message?.contains("connection abort") == true -> {
                    sendDownloadEvent(DownloadState.STOP, schema)
                }

                e.message?.contains("Socket is closed") == true -> {
                    sendDownloadEvent(DownloadState.STOP, schema)
                }

                else -> {
                    sendDownloadEvent(DownloadState.ERROR, schema)
                }
            }
        } catch (e: OutOfMemoryError) {
            FosLog.e(TAG, e)
            hasDownloadException.set(true)
            sendDownloadEvent(DownloadState.ERROR, schema)
        } finally {
            IOHelper.close(inputStream, accessFile)
        }
    }

    /**
     * Runs on the main thread. Any Throwable raised while updating the UI is swallowed.
     */
    internal fun sendDownloadEvent(state: DownloadState, caches: GlassOtaSchema) = lifecycleScope.launch(Dispatchers.Main) {
        try {
            when (state) {
                DownloadState.START -> {
                    bind.fosOtaFragmentTvTitle.text = "正在下载中 ..."
                }

                DownloadState.DOWNLOADING -> {
                    // The progress bar works in ints, so the long sizes are converted with toInt.
                    if (bind.fosOtaFragmentProgress.max != caches.totalSize.toInt()) {
                        bind.fosOtaFragmentProgress.max = caches.totalSize.toInt()
                    }
                    bind.fosOtaFragmentProgress.progress = caches.downloadSize.toInt()
                }

                DownloadState.PAUSE, DownloadState.STOP -> {

                }

                // The exception flag decides between the failure dialog and flashing the
                // downloaded file.
                DownloadState.FINISH -> {
                    if (hasDownloadException.get()) {
                        val msg = getString(R.string.fos_future_res_ota_4)
                        showDialog(msg)
                    } else {
                        //下载后烧录
                        FosLog.d(TAG, "下载完毕开始烧录")
                        startFlash(caches.downloadLocalPath)
                    }
                }

                DownloadState.ERROR -> {
                    val msg = getString(R.string.fos_future_res_ota_4)
                    showDialog(msg)
                }
            }
        } catch (throwable: Throwable) {

        }
    }
}
