/*
 * Downloads video files from a service that shows download progress in a foreground notification.
 * The companion download call registers one listener per video id, ignoring any id that already
 * has one. It then starts the service with the DOWNLOAD action and the data under "downloadVideo".
 * onStartCommand resolves the action and reads that extra in the form the running SDK supports.
 * download picks up the registered listener, saves to the file name plus ".mp4", passes both to
 * the repository and removes the map entry. It then calls the repository again with a listener
 * that updates the notification and refreshes media when done.
 */
package com.daltavia.module.apkcore.service

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.data.DownloadVideoData
import com.daltavia.module.apkcore.download.DownloadVideoRepository
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import com.daltavia.module.notification.base.AbstractNotificationService
import com.daltavia.module.notification.base.INotificationGroup
import com.daltavia.module.notification.group.ApkGroup
import com.daltavia.service.FosServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class VideoDownloadService : AbstractNotificationService() {
    companion object {
        private val TAG = "VideoDownloadService"

        private const val DOWNLOAD_SERVICE_ID = 1254

        /**
         * An entry exists from the companion call until download hands it to the repository;
         * repeated requests for that id are ignored during that time.
         */
        val downloadListenerMap: MutableMap<String, DownloadProgressListener> =
            HashMap() // downloadData.id : DownloadProgressListener

        fun download(
            context: Context,
            downloadData: DownloadVideoData,
            listener: DownloadProgressListener
        ) {
            if (downloadListenerMap[downloadData.id] != null) {
                return
            }
            downloadListenerMap.put(downloadData.id, listener)
            val intent = Intent(context, VideoDownloadService::class.java)
            intent.action = ApkServiceAction.DOWNLOAD.value
            intent.putExtra("downloadVideo", downloadData)
            // Android expects a service started this way to enter the foreground shortly after
            // starting.
            context.startForegroundService(intent)
        }
    }
    private val job = Job()
    private val scope = CoroutineScope(this.job + Dispatchers.IO)
    override val notificationGroup: List<INotificationGroup>
        get() = mutableListOf(ApkGroup())

    private fun getApkGroup(): ApkGroup {
        // notificationGroup builds a new list each read whose first entry is always an
        // ApkGroup, so this cast holds.
        return notificationGroup[0] as ApkGroup
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not recreate the service on its own
     * after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            return START_NOT_STICKY
        }
        val action = intent.action ?: return START_NOT_STICKY
        // Unknown action strings are ignored, and so is any action other than DOWNLOAD.
        val apkServiceAction = ApkServiceAction.find(action) ?: return START_NOT_STICKY
        when (apkServiceAction) {
            ApkServiceAction.DOWNLOAD -> {
                download(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "downloadVideo",
                            DownloadVideoData::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<DownloadVideoData>("downloadVideo")
                    }
                )
            }
            else -> {}
        }
        return START_NOT_STICKY
    }

    private fun download(downloadData: DownloadVideoData?) {
        if (downloadData == null) {
            return
        }
        // The request is dropped when no listener is mapped, for example when an earlier start for
        // the same id already consumed the entry.
        val downloadProgressListener = downloadListenerMap[downloadData.id] ?: return
        // For fileName "clip" the file is "clip.mp4", whatever the URL's extension.
        val savePath = FosApkManager.instance.getVideoDownloadFile(downloadData.fileName + ".mp4")
            .absolutePath
        downloadData.savePath = savePath
        DownloadVideoRepository.instance.download(downloadData, downloadProgressListener)
        downloadListenerMap.remove(downloadData.id)
        DownloadVideoRepository.instance.download(
            downloadData, object : DownloadProgressListener() {
                // Last shown percentage; the notification is refreshed only when it changes
                var progressValue = 0
                override fun onStart(count: Long) {
                    // Shows the notification at 0% titled with appName; later updates use fileName
                    // as the title.
                    FosServiceFactory.instance.notificationService.showDownloadForeground(
                        this@VideoDownloadService,
                        downloadData.id,
                        downloadData.appName,
                        0
                    )
                }

                override fun update(read: Long, count: Long) {
                    // Percent rounded up: read 300 of count 1000 gives 30, and read 1 of 1000
                    // gives 1, so any progress shows at least 1%.
                    val value = Math.ceil(read.toDouble() / count * 100).toInt()
                    if (progressValue != value) {
                        progressValue = value
                        FosServiceFactory.instance.notificationService.showDownloadForeground(
                            this@VideoDownloadService,
                            downloadData.id,
                            downloadData.fileName,
                            progressValue
                        )
                    }
                }

                override fun onStop() {
                    super.onStop()
                }

                override fun onComplete() {
                    // Asks the file service to refresh all media once the download completes.
                    FosServiceFactory.instance.fileService.refreshAllMedia()
                }

                override fun onThrow(e: Throwable) {
                    Log.e("VideoDownloadService", "onThrow: ", e)
                }
            }
        )
    }


    /**
     * The service is started only, so binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
