/*
 * Keeps download tasks keyed by their data id in an insertion-ordered map and runs them through
 * one shared instance. download builds a task with its own DownloadVideoServiceApi only when the
 * id is absent, so repeat calls reuse that task, and the bulk methods act on whatever the map
 * still holds. pause(id) and finish drop an entry, but stop(id) keeps it.
 */
package com.daltavia.module.apkcore.download

import com.daltavia.module.apkcore.data.DownloadVideoData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener

class DownloadVideoRepository {

    // 添加到下载序列中的栈中
    private val downloadTasks = LinkedHashMap<String, DownloadVideoTask>()


    fun download(data: DownloadVideoData, listener: DownloadProgressListener) {
        var downloadTask = downloadTasks[data.id]
        if (downloadTask == null) {
            val service = DownloadVideoServiceApi(data)

            downloadTask = DownloadVideoTask(service, data)

            downloadTasks[data.id] = downloadTask
        }
        // 添加监听
        downloadTask.addListener(listener)
        // On a reused task this adds one more listener and calls start again.
        downloadTask.start()
    }

    // 停止任务
    fun stop(id: String) {
        downloadTasks[id]?.stop()
    }

    fun stop(task: DownloadVideoTask) {
        task.stop()
    }

    fun finish(task: DownloadVideoTask) {
        downloadTasks.remove(task.id)
    }

    // 暂停任务，从下载序列中移除
    fun pause(id: String) {
        downloadTasks[id]?.pause()
        // After this removal, a later download for this id builds a new task and a new service.
        downloadTasks.remove(id)
    }

    fun pause(task: DownloadVideoTask) {
        task.pause()
    }

    fun getDownloadTask(id: String): DownloadVideoTask? {
        return downloadTasks[id]
    }

    suspend fun stopAll() {
        for (entry in downloadTasks.entries) {
            entry.value.stop()
        }
    }

    fun pauseAll() {
        for (entry in downloadTasks.entries) {
            entry.value.pause()
        }
    }

    /*开始所有任务*/
    fun starAll() {
        for (entry in downloadTasks.entries) {
            entry.value.start()
        }
    }

    fun getDownloadMap(): Map<String, DownloadVideoTask> {
        return downloadTasks
    }


    object Holder {
        val INSTANCE = DownloadVideoRepository()
    }

    companion object {
        private const val TAG = "DownloadVideoRepository"

        val instance: DownloadVideoRepository by lazy { Holder.INSTANCE }

    }
}
