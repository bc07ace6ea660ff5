/*
 * Downloads one package's file with a ranged HTTP request, resuming from a byte offset kept in a
 * database row, and writes the body into the save path while reporting progress to registered
 * listeners. start() seeds or restores the offset, then collects the request flow on an IO scope,
 * and each emitted body goes through writeCaches, which streams it to disk and advances
 * downloadLength. Every state change passes through sendListenerEvent, which runs on the main
 * dispatcher, stores the state, persists it for pause, stop, finish and error, and notifies
 * listeners. The isException flag, shared by the flow and writeCaches, keeps onCompletion from
 * reporting FINISH after a failure or interruption.
 */
package com.daltavia.module.apkcore.download

import android.util.Log
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.apk.schema.SkyBoxDownloadSchema
import com.daltavia.kit.helper.io.IOHelper
import com.daltavia.kit.network.data.DownloadState
import com.daltavia.module.apkcore.data.SkyBoxDownloadData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import okhttp3.ResponseBody
import okhttp3.internal.http2.StreamResetException

class SkyBoxDownloadTask(
    private val apiService: SkyBoxDownloadServiceApi,
    internal val downloadData: SkyBoxDownloadData
) {
    companion object {
        private const val TAG = "DownloadTask"
        /**
         * Size in bytes of the buffer writeCaches reads into on each pass, so at most one
         * DOWNLOADING event is sent per 4096 bytes received.
         */
        private const val DOWNLOAD_SIZE = 4096
    }

    /**
     * Listener events are launched in this scope and switched to Main, while downloadScope runs
     * the download flow itself.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.IO)
    private val downloadJob = Job()
    private val downloadScope = CoroutineScope(downloadJob + Dispatchers.IO)
    /**
     * Set by the flow's catch or by writeCaches, read in onCompletion, and reset on each start.
     */
    private var isException = false

    private val listenerList = mutableListOf<DownloadProgressListener>()

    /**
     * Blocks a second start while a download flow is running; onCompletion clears it so start can
     * be called again.
     */
    private val isStarting = AtomicBoolean()


    fun start() {
        if (isStarting.get()) {
            return
        }
        isStarting.set(true)
        val dao = FosDatabaseService.instance.skyBoxDownLoad.skyBoxDownDao
        // A zero offset may mean a fresh task or one whose progress is only in the database. With
        // no row, a row with zero sizes is inserted; otherwise the stored sizes are restored, e.g.
        // a stored downloadSize of 1024 makes the request below ask for "bytes=1024-".
        if (downloadData.downloadLength == 0L) {
            // 任务没开始
            val downloadTask = dao.checkDownloadTask(downloadData.packageName)
            if (downloadTask == null) {
                dao.insert(
                    SkyBoxDownloadSchema(
                        false,
                        downloadData.url,
                        downloadData.packageName,
                        downloadData.savePath,
                        downloadData.icon,
                        downloadData.recommend,
                        downloadData.appName,
                        0L,
                        0L
                    )
                )
            } else {
                // 任务之前开始过，数据重新赋值
                downloadData.downloadLength = downloadTask.downloadSize
                downloadData.totalLength = downloadTask.totalSize
            }
        }
        isException = false
        // The Range value "bytes=N-" asks the server for everything from byte N to the end; N = 0
        // requests the whole file.
        apiService.start("bytes=${downloadData.downloadLength}-", downloadData.url)
            .flowOn(Dispatchers.IO)
            .catch {
                isException = true
                downloadData.exception = it
                sendListenerEvent(DownloadState.ERROR)
            }
            .map {
                writeCaches(it)
                downloadData
            }
            .onCompletion {
                if (!isException) {
                    sendListenerEvent(DownloadState.FINISH)
                }
                isStarting.set(false)
            }
            .launchIn(downloadScope)
    }

    /**
     * The PAUSE event writes the current offset and total to the database, so a later start
     * resumes from there.
     */
    fun pause() {
        apiService.stop()
        sendListenerEvent(DownloadState.PAUSE)
    }

    fun stop() {
        apiService.stop()
        sendListenerEvent(DownloadState.STOP)
    }


    /**
     * Events are launched asynchronously, so downloadData is read when the coroutine runs, which
     * can be later than the call. After any state other than START or DOWNLOADING the listener
     * list is cleared, so callers must add listeners again before the next start.
     */
    private fun sendListenerEvent(state: DownloadState) =
        scope.launch(Dispatchers.Main) {
            val dao = FosDatabaseService.instance.skyBoxDownLoad.skyBoxDownDao
            downloadData.state = state
            when (state) {
                DownloadState.START -> {
                    listenerList.forEach {
                        it.onStart(downloadData.totalLength)
                    }
                }

                DownloadState.DOWNLOADING -> {
                    listenerList.forEach {
                        it.update(downloadData.downloadLength, downloadData.totalLength)
                    }
                }

                DownloadState.PAUSE -> {
                    dao.updateDownloadTask(
                        downloadData.packageName,
                        downloadData.totalLength,
                        downloadData.downloadLength
                    )
                    listenerList.forEach {
                        it.onPause(downloadData.downloadLength)
                    }
                }

                DownloadState.STOP -> {
                    dao.updateDownloadTask(
                        downloadData.packageName,
                        downloadData.totalLength,
                        downloadData.downloadLength
                    )
                    listenerList.forEach {
                        it.onStop()
                    }
                }

                DownloadState.FINISH -> {
                    dao.finishDownloadTask(downloadData.packageName)
                    // Marks the row finished and removes this task from the repository.
                    SkyBoxDownloadRepository.instance.finish(this@SkyBoxDownloadTask)
                    listenerList.forEach {
                        it.onComplete()
                    }
                }

                DownloadState.ERROR -> {
                    // An error discards the row and the partial file and resets the offset, so the
                    // next start downloads from byte 0.
                    dao.deleteByPackageName(downloadData.packageName)
                    File(downloadData.savePath).deleteRecursively()
                    downloadData.downloadLength = 0L
                    listenerList.forEach {
                        it.onThrow(downloadData.exception ?: Exception("unknown error."))
                    }
                }

                else -> {}
            }
            if (state != DownloadState.DOWNLOADING && state != DownloadState.START) {
                listenerList.clear()
            }
        }

    fun getPackageName() = downloadData.packageName

    fun addListener(listener: DownloadProgressListener) {
        listenerList.add(listener)
    }

    fun removeListener(listener: DownloadProgressListener) {
        listenerList.remove(listener)
    }


    private fun writeCaches(responseBody: ResponseBody) {
        Log.i(TAG, "writeCaches: ${Thread.currentThread().name}")
        var inputStream: InputStream? = null
        var randomAccessFile: RandomAccessFile? = null
        try {
            val saveFile = File(downloadData.savePath)
            saveFile.let {
                // 保证当前文件夹存在，不存在则新建
                if (it.parentFile != null && it.parentFile?.exists() == false) {
                    it.parentFile?.mkdirs()
                }
            }
            inputStream = responseBody.byteStream()
            // Mode "rwd" writes file content through to storage on every write.
            randomAccessFile = RandomAccessFile(saveFile, "rwd")
            if (downloadData.totalLength == 0L) {
                // Taken from the response only when no total is known yet; contentLength() is -1
                // when the server gives no length, and then the file is not pre-sized.
                downloadData.totalLength = responseBody.contentLength()
            }
            // When the total is known, sizes the file to it up front so the seek below can land
            // past the current end.
            if (downloadData.totalLength > 0L)
                randomAccessFile.setLength(downloadData.totalLength)
            sendListenerEvent(DownloadState.START)
            if (downloadData.downloadLength != 0L)
                // Positions the write at the resume offset, e.g. with 1024 bytes already saved the
                // next byte lands at index 1024.
                randomAccessFile.seek(downloadData.downloadLength)
            val buffer = ByteArray(DOWNLOAD_SIZE)
            var length = 0
            while (inputStream.read(buffer).also { length = it } != -1) {
                randomAccessFile.write(buffer, 0, length)
                downloadData.downloadLength += length
                sendListenerEvent(DownloadState.DOWNLOADING)
            }
        } catch (e: OutOfMemoryError) {
            isException = true
            downloadData.exception = e
            sendListenerEvent(DownloadState.ERROR)
        } catch (e: Exception) {
            isException = true
            // Cancellation, a stream reset or a closed socket is treated as an interruption: STOP
            // keeps the file and saves the offset for resuming, while setting isException still
            // stops FINISH being sent.
            if (e is CancellationException || e is StreamResetException || e.message?.contains("connection abort") == true || e.message?.contains(
                    "Socket is closed"
                ) == true
            ) {
                sendListenerEvent(DownloadState.STOP)
            } else {
                downloadData.exception = e
                sendListenerEvent(DownloadState.ERROR)
            }
        } finally {
            // Closes both streams whether the copy succeeded, failed or was interrupted.
            IOHelper.close(inputStream, randomAccessFile)
        }
    }


}
