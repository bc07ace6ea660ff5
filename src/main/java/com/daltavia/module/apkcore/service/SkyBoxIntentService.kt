/*
 * Runs SkyBox package downloads as queued background work under one fixed job id. enqueueWork
 * keeps the listener as the latest one and also maps it by the package name in the "downloadData"
 * extra. onHandleWork reads that extra back and falls back to the latest listener for unmapped
 * packages. download builds the save path from the file name plus the URL's extension, hands the
 * data and mapped listener to the repository, drops the map entry, then calls the repository again
 * with a local listener that tracks progress and logs errors.
 */
package com.daltavia.module.apkcore.service

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import androidx.core.app.JobIntentService
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.data.SkyBoxDownloadData
import com.daltavia.module.apkcore.download.SkyBoxDownloadRepository
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener

class SkyBoxIntentService : JobIntentService() {

    companion object {
        private val TAG = "SkyBoxIntentService"

        /**
         * Shared by all queued work and overwritten on each enqueue; onHandleWork uses it only as
         * a fallback.
         */
        private var downloadProgressListener: DownloadProgressListener? = null

        /**
         * Shared between callers and the worker thread; a second enqueue for the same package
         * replaces the earlier listener before it is consumed.
         */
        val downloadListenerMap: MutableMap<String, DownloadProgressListener> =
            HashMap() // downloadData.packageName : DownloadProgressListener
        /**
         * Every request uses this single id, so all work is queued to the same job.
         */
        private const val JOB_ID = 2000

        fun enqueueWork(
            context: Context,
            intent: Intent,
            listener: DownloadProgressListener,
        ) {
            // The listener is also registered by package name, so earlier queued work keeps
            // its own listener.
            downloadProgressListener = listener
            intent.getParcelableExtra<SkyBoxDownloadData>("downloadData")?.let {
                downloadListenerMap.put(it.packageName, listener)
            }
            JobIntentService.enqueueWork(context, SkyBoxIntentService::class.java, JOB_ID, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        Log.e("SkyBoxIntentService", "onHandleWork--------")
        // Read under the same key that enqueueWork looks up.
        val downloadData = intent.getParcelableExtra<Parcelable>("downloadData") as SkyBoxDownloadData
        downloadData?.let {
            Log.e("SkyBoxIntentService", "onHandleWork--downloadData----$it--")
            // Falls back to the last listener only when none is registered for the package;
            // the map is keyed by package name.
            if (!downloadListenerMap.containsKey(it.packageName)) {
                downloadProgressListener?.let { l -> downloadListenerMap.put(it.packageName, l) }
            }
            download(it)
        }
    }

    private fun download(downloadData: SkyBoxDownloadData?){
        Log.e("SkyBoxIntentService", "download-----${downloadData}---")
        if (downloadData == null) {
            return
        }
        // With no mapped listener (none registered and no fallback set), nothing is downloaded.
        val downloadProgressListener = downloadListenerMap.get(downloadData.packageName)
        if (downloadProgressListener == null) {
            return
        }
        // Takes the text after the last dot of the URL's last path segment, query removed,
        // e.g. ".../app.apk" gives ".apk"; with no dot there the suffix is empty.
        val lastSegment = downloadData.url.substringBefore("?").substringBefore("#").substringAfterLast("/")
        val suffix: String = if (lastSegment.contains(".")) "." + lastSegment.substringAfterLast(".") else ""
        // For fileName "game" and a URL ending "app.apk?v=2", the file requested is "game.apk".
        val savePath = FosApkManager.instance.getSkyBoxDownloadFile(downloadData.fileName + suffix)
            .path
        downloadData.savePath = savePath
        Log.e("SkyBoxIntentService", "savePath---${downloadData.savePath}")

        SkyBoxDownloadRepository.instance.download(downloadData, downloadProgressListener)
        // Removing the entry lets a later enqueue for the same package register a fresh listener.
        SkyBoxIntentService.downloadListenerMap.remove(downloadData.packageName)
        SkyBoxDownloadRepository.instance.download(
            downloadData,
            object : DownloadProgressListener() {
                var progressValue = 0
                override fun update(read: Long, count: Long) {
                    // Percent rounded up: read 512 of count 1024 gives 50, read 1 of 3 gives 34.
                    val value = Math.ceil(read.toDouble() / count * 100).toInt()
                    if (progressValue != value) {
                        progressValue = value
                    }
                }

                override fun onThrow(e: Throwable) {
                    Log.e("SkyBoxIntentService", "onThrow: ", e)
                }

                override fun onComplete() {
                }
            }
        )
    }
}
