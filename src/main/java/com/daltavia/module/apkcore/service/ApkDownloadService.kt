/*
 * Runs APK downloads from a foreground service with a progress notification, and checks an
 * installed app against a given version. Callers use download in the companion, which stores their
 * listener in downloadListenerMap under the package name and starts the service with a DOWNLOAD
 * intent. onStartCommand reads the DownloadData back. The private download then takes the listener
 * out of the map and passes the data to DownloadRepository, both with that listener and with one
 * that drives the notification. A CHECK_SELF_VERSION intent instead shows a new-version notice
 * when the check reports an update.
 */
package com.daltavia.module.apkcore.service

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.constants.AppState
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.module.apkcore.download.DownloadRepository
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import com.daltavia.module.notification.base.AbstractNotificationService
import com.daltavia.module.notification.base.INotificationGroup
import com.daltavia.module.notification.group.ApkGroup
import com.daltavia.service.FosServiceFactory

/**
 * Downloads APKs in the foreground with a progress notification (the APK counterpart of
 * VideoDownloadService), and checks whether an installed app is older than the server's version.
 */
class ApkDownloadService : AbstractNotificationService() {
    companion object {
        private const val TAG = "ApkDownloadService"

        /**
         * This map carries the listener from the static download call to the service instance,
         * since the listener is not put in the intent. An entry lives from the request until the
         * service takes it out.
         */
        val downloadListenerMap: MutableMap<String, DownloadProgressListener> = HashMap() // packageName : listener

        /**
         * The packageName of the DownloadData is the key for both the duplicate check and the
         * later hand-off.
         */
        fun download(context: Context, downloadData: DownloadData, listener: DownloadProgressListener) {
            // A second request for a package already being handed over is dropped.
            if (downloadListenerMap[downloadData.packageName] != null) {
                return
            }
            downloadListenerMap[downloadData.packageName] = listener
            val intent = Intent(context, ApkDownloadService::class.java)
            intent.action = ApkServiceAction.DOWNLOAD.value
            intent.putExtra("downloadData", downloadData)
            context.startForegroundService(intent)
        }
    }

    override val notificationGroup: List<INotificationGroup>
        get() = mutableListOf(ApkGroup())

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one with no action, does nothing; START_NOT_STICKY means the system
        // does not restart the service with a null intent after killing it.
        val action = intent?.action ?: return START_NOT_STICKY
        when (ApkServiceAction.find(action)) {
            ApkServiceAction.DOWNLOAD -> download(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("downloadData", DownloadData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<DownloadData>("downloadData")
                }
            )
            ApkServiceAction.ACTION_CHECK_SELF_VERSION -> {
                val packageName = intent.getStringExtra("packageName") ?: return START_NOT_STICKY
                // A missing version is read as 0.
                val version = intent.getIntExtra("version", 0)
                // The notice is shown only when checkAppExit returns UPDATE.
                if (FosApkManager.instance.checkAppExit(this, packageName, version) == AppState.UPDATE) {
                    FosServiceFactory.instance.notificationService.showMetaverseNewVersion(packageName)
                }
            }
            else -> {}
        }
        return START_NOT_STICKY
    }

    private fun download(downloadData: DownloadData?) {
        downloadData ?: return
        // Null data or no stored listener ends without downloading. Removing the entry lets a
        // later request for the same package register again.
        val listener = downloadListenerMap.remove(downloadData.packageName) ?: return
        // savePath is not parcelled, so it is set here.
        downloadData.savePath = FosApkManager.instance.getDownloadFile(this, downloadData.fileName).absolutePath
        DownloadRepository.instance.download(downloadData, listener)
        DownloadRepository.instance.download(downloadData, object : DownloadProgressListener() {
            // Last shown percentage; the notification is refreshed only when it changes
            var progressValue = 0

            override fun onStart(count: Long) {
                FosServiceFactory.instance.notificationService.showDownloadForeground(this@ApkDownloadService, downloadData.packageName, downloadData.appName, 0)
            }

            override fun update(read: Long, count: Long) {
                // Math.ceil rounds up, so 1 byte of 1000 already shows 1 % (0.1 becomes 1), and
                // 100 % is reached only when read equals count.
                val value = Math.ceil(read.toDouble() / count * 100).toInt()
                // The notification is posted only when the percentage changes, so there is at most
                // one update per percent step.
                if (progressValue != value) {
                    progressValue = value
                    FosServiceFactory.instance.notificationService.showDownloadForeground(this@ApkDownloadService, downloadData.packageName, downloadData.appName, value)
                }
            }

            override fun onComplete() {
                FosServiceFactory.instance.notificationService.showCanInstall(downloadData.appName, downloadData.packageName)
            }

            // Here a failure is only logged; this listener does not change the notification.
            override fun onThrow(throwable: Throwable) {
                Log.e(TAG, "onThrow: ", throwable)
            }
        })
    }

    /**
     * onBind returns null, so the service cannot be bound and is used only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
