/*
 * Keeps one download task per package name in a process-wide singleton registry. download creates
 * the task and its client on the first request. Entries leave the map only through finish or
 * pause(packageName).
 */
package com.daltavia.module.apkcore.download

import com.daltavia.module.apkcore.data.SkyBoxDownloadData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener

class SkyBoxDownloadRepository {
    /**
     * Holds the live tasks, keyed by package name.
     */
    private val downloadTasks: MutableMap<String, SkyBoxDownloadTask> = mutableMapOf()
    fun download(data: SkyBoxDownloadData, listener: DownloadProgressListener) {
        var downloadTask = downloadTasks[data.packageName]
        // Only the first call's data builds the client and task; later calls for the same package
        // reuse that task and ignore the new data apart from the added listener.
        if (downloadTask == null) {
            val client = SkyBoxDownloadServiceApi(data)
            downloadTask = SkyBoxDownloadTask(client, data)
            downloadTasks[data.packageName] = downloadTask
        }
        downloadTask.addListener(listener)
        downloadTask.start()
    }

    fun stop(packageName: String) {
        // The task stays registered after stopping; only finish or pause(packageName) removes it.
        downloadTasks[packageName]?.stop()
    }

    fun stop(task: SkyBoxDownloadTask) {
        task.stop()
    }

    fun finish(task: SkyBoxDownloadTask) {
        downloadTasks.remove(task.getPackageName())
    }

    fun pause(packageName: String) {
        // Removing the entry after pausing means the next download call for this package builds a
        // fresh task and client.
        downloadTasks[packageName]?.pause()
        downloadTasks.remove(packageName)
    }

    fun pause(task: SkyBoxDownloadTask) {
        task.pause()
    }

    fun getDownloadTask(packageName: String): SkyBoxDownloadTask? {
        return downloadTasks[packageName]
    }

    suspend fun stopAll() {
        downloadTasks.forEach {
            it.value.stop()
        }
    }

    fun pauseAll() {
        downloadTasks.forEach {
            it.value.pause()
        }
    }

    fun starAll() {
        downloadTasks.forEach {
            it.value.start()
        }
    }

    /**
     * Returns the backing map itself, so changes made through it change the registry.
     */
    fun getDownloadMap() = downloadTasks

    companion object {
        private const val TAG = "SkyBoxDownloadRepositor"
        val instance: SkyBoxDownloadRepository by lazy {
            Holder.INSTANCE
        }
    }

    object Holder {
        val INSTANCE = SkyBoxDownloadRepository()
    }
}
