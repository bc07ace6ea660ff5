/*
 * On each start command, this starts every queued download held by the task manager. For each
 * download, it wraps any listener the caller registered in downloadListenerMap under that URL. The
 * wrapper forwards events to that listener. On each change of whole percent, it also posts a
 * progress notification through the base class. It writes the returned id back into the download
 * data, so later steps update the same notification. The single DownLoadGroup returned here is
 * what the base class turns into notification channels in onCreate.
 */
package com.daltavia.kit.network2.service

import android.content.Intent
import android.os.IBinder
import android.util.Log

import com.daltavia.kit.network2.FosDownloadTaskManager
import com.daltavia.kit.network2.data.DownloadFolder
import com.daltavia.kit.network2.data.FosDownloadData
import com.daltavia.kit.network2.group.DownLoadGroup
import com.daltavia.kit.network2.listener.FosDownloadProgressListener
import com.daltavia.kit.network2.type.IDownloadGroup

import kotlin.math.ceil

class DownloadTaskService : FosDownloadService() {

    /**
     * Holds exactly one DownLoadGroup; the download getter reads index 0 and casts it.
     */
    private val notificationGroup: List<IDownloadGroup> = mutableListOf(DownLoadGroup())

    private val download: IDownloadGroup
        get() = notificationGroup[0] as DownLoadGroup

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        executeTask()
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // queued work resumes only on a new start command.
        return START_NOT_STICKY
    }

    /**
     * Called by the base class during onCreate, after this class's fields are initialised, to
     * build the notification channels.
     */
    override fun getDownloadGroup(): List<IDownloadGroup> {
        return mutableListOf(download)
    }

    private fun executeTask() {
        val downloadMap = FosDownloadTaskManager.instance.getDownloadMap()
        // A null map starts nothing. Entries whose downloadData is null are skipped inside
        // download.
        downloadMap?.forEach { (_, fosDownloadData) ->
            val downloadData = fosDownloadData.downloadData
            download(downloadData)
        }

    }

    private fun download(downloadData: FosDownloadData?) {
        if (downloadData == null) {
            return
        }
        // The listener is captured and then removed from the shared map, so it is notified once
        // per download through this reference. Later lookups of the map inside the callbacks only
        // find a listener registered again for the same URL after this point.
        val listener = downloadListenerMap[downloadData.url]
        downloadListenerMap.remove(downloadData.url)
        Log.e(TAG, "开始下载--------${downloadData.url}------")
        FosDownloadTaskManager.instance.download(
            downloadData,
            object : FosDownloadProgressListener() {
                var progressValue = 0
                override fun onStart(count: Long) {
                    // Both listeners receive 0 as the total, not the count passed in.
                    downloadListenerMap[downloadData.url]?.onStart(0)
                    listener?.onStart(0)
                }

                override fun update(read: Long, count: Long) {
                    //获取百分比
                    val progress: Int = ceil(read.toDouble() / count * 100).toInt()
                    // Listeners and notifications are updated only when the whole percent changes,
                    // which limits the work to at most one update per percent.
                    if (progressValue != progress) {
                        progressValue = progress
                        downloadListenerMap[downloadData.url]?.update(read, count)
                        listener?.update(read, count)
                        // PICTURE, MUSIC and MOVIE go to the media channel and DOWNLOAD goes to
                        // the APK channel. Any other folder gets listener updates but no
                        // notification.
                        when (downloadData.downloadFolder) {
                            //多媒体
                            DownloadFolder.PICTURE, DownloadFolder.MUSIC, DownloadFolder.MOVIE -> {
                                // Storing the returned id means the next step passes a non-null
                                // id, so the same notification is replaced instead of a new one
                                // being posted.
                                downloadData.notificationId = showMediaProgress(
                                    downloadData.notificationId,
                                    downloadData.saveName,
                                    progress
                                )
                            }
                            //app下载
                            DownloadFolder.DOWNLOAD -> {
                                downloadData.notificationId = showDownloadApkProgress(
                                    downloadData.notificationId,
                                    downloadData.saveName,
                                    progress
                                )
                            }
                            else -> {

                            }
                        }
                    }
                }

                // Only the captured listener hears onStop. onPause keeps the base no-op, so a
                // pause reaches neither listener.
                override fun onStop() {
                    super.onStop()
                    listener?.onStop()
                }

                override fun onComplete() {
                    listener?.onComplete()
                }

                override fun onThrow(e: Throwable) {
                    Log.e(TAG, "onThrow: ", e)
                    listener?.onThrow(e)
                }
            },
        )
    }

    companion object {
        private const val TAG = "DownloadService"
        /**
         * Shared by all instances and keyed by URL; a listener must be put here before the service
         * starts the download, or it receives no events.
         */
        val downloadListenerMap: MutableMap<String, FosDownloadProgressListener> = HashMap()
    }
}
