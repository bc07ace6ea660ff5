/*
 * Keeps one download task per URL in a concurrent map held by a single shared instance, and routes
 * start, pause and stop requests to those tasks. Both add and download reuse the task already
 * registered for a URL or create one from the download data, and attach an optional progress
 * listener. add then starts DownloadTaskService, while download starts the task directly. remove
 * also deletes the URL's row from the download database, while finish and pause(String) only drop
 * the map entry.
 */
package com.daltavia.kit.network2

import android.content.Context
import android.content.Intent
import android.util.Log
import com.daltavia.kit.network2.data.FosDownloadData
import com.daltavia.kit.network2.database.download.FosDownLoadDatabaseManager
import com.daltavia.kit.network2.listener.FosDownloadProgressListener
import com.daltavia.kit.network2.service.DownloadTaskService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * des:下载任务管理
 */
class FosDownloadTaskManager private constructor() {
    private object Holder {
        val INSTANCE: FosDownloadTaskManager = FosDownloadTaskManager()
    }

    /**
     * Keyed by download URL. ConcurrentHashMap lets callers on different threads add and remove
     * tasks, and the bulk loops below iterate it weakly consistently, so an entry added during a
     * loop may be skipped.
     */
    private val taskMap: ConcurrentMap<String, FosDownloadTask> = ConcurrentHashMap()

    fun getDownloadTask(url: String): FosDownloadTask? {
        return taskMap[url]
    }


    operator fun get(url: String): FosDownloadTask? {
        return taskMap[url]
    }

    fun remove(task: FosDownloadTask) {
        taskMap.remove(task.downloadData.url)
        // The map entry goes first, then the persisted record for the same URL, so the task is
        // gone from both memory and storage.
        FosDownLoadDatabaseManager.instance.getDownLoadDao().deleteByUrl(task.downloadData.url)
    }

    fun contain(url: String): Boolean {
        return taskMap[url] != null
    }


    /**
     * 停止当前下载任务
     *
     * @param packageName
     */
    fun stop(packageName: String) {
        // The given string is used directly as the map key, so a task is found only if the string
        // equals its URL; a miss does nothing.
        val downloadTask = taskMap[packageName]
        downloadTask?.stop()
    }

    /**
     * 取消下载任务
     */
    fun stop(task: FosDownloadTask) {
        task.stop()
    }


    /**
     * 下载任务结束，从缓存池从删除
     *
     * @param task
     */
    fun finish(task: FosDownloadTask) {
        taskMap.remove(task.uri)
    }

    /**
     * 暂停当前下载任务，并从缓存池中移除
     *
     * @param packageName
     */
    fun pause(packageName: String) {
        val downloadTask = taskMap[packageName]
        // The task is paused before its entry is removed, so a later add or download with the same
        // key creates a fresh task instead of reusing this one.
        downloadTask?.pause()
        taskMap.remove(packageName)
    }

    /**
     * 暂停下载任务
     */
    fun pause(task: FosDownloadTask) {
        task.pause()
    }


    fun getDownloadMap(): MutableMap<String, FosDownloadTask> {
        // Returns the live concurrent map rather than a copy, so writes through it change the
        // manager's registry.
        return taskMap
    }

    fun cancel() {}


    suspend fun stopAll() {
        for ((_, value) in taskMap) {
            value.stop()
        }
    }

    fun pauseAll() {
        for ((_, value) in taskMap) {
            value.pause()
        }
    }

    fun starAll() {
        for ((_, value) in taskMap) {
            value.start()
        }
    }


    companion object {
        private const val TAG = "[Fos]DownloadTaskManager"

        /**
         * The holder object is loaded on first access, so only one manager is ever built.
         */
        val instance: FosDownloadTaskManager by lazy {
            Holder.INSTANCE
        }
    }

    /**
     * 添加下载任务并启动下载服务
     */
    fun add(context: Context, task: FosDownloadTask, listener: FosDownloadProgressListener?) {
        var registeredTask = taskMap[task.downloadData.url]

        if (registeredTask == null) {
            // The new task is built from the passed task's data, and the passed object itself is
            // never stored.
            registeredTask = FosDownloadTask(task.downloadData)
            taskMap[registeredTask.downloadData.url] = registeredTask

        }
        listener?.let {
            registeredTask.addListener(listener)

        }
        // Starting a service can throw, for example when the app may not start one from the
        // background; the error is only logged, and the task stays registered.
        try {
            val intent = Intent(context, DownloadTaskService::class.java)
            context.startService(intent)

        } catch (e: Exception) {
            Log.e(TAG, "Exception----------" + e.message)
        }

    }

    fun download(data: FosDownloadData, listener: FosDownloadProgressListener?) {
        var task = taskMap[data.url]
        if (task == null) {
            task = FosDownloadTask(data)
            taskMap[data.url] = task
        }
        listener?.let { task.addListener(it) }
        // Unlike add, this starts the task itself and never starts the service.
        task.start()

    }


}
