/*
 * Downloads one package file over HTTP into the file at savePath, resuming from a byte offset kept
 * in memory or in the download database, and reports progress to registered listeners. start()
 * restores or inserts the database row and requests the range from the current offset. The flow's
 * map step streams the body to disk through writeCaches, which posts START and then one
 * DOWNLOADING event per buffer. Every state change goes through sendListenerEvent, which records
 * the state, updates the database and notifies listeners. After any state other than START or
 * DOWNLOADING the listener list is emptied, so listeners must be added again before the next
 * start.
 */
package com.daltavia.module.apkcore.download

import android.util.Log
import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.database.apk.schema.DownloadSchema
import com.daltavia.kit.helper.io.IOHelper
import com.daltavia.kit.network.data.DownloadState
import com.daltavia.module.apkcore.data.DownloadData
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

class DownloadTask(private val apiService: DownloadServiceApi, internal val downloadData: DownloadData) {

    /**
     * scope runs listener events, while downloadScope below runs the request flow.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.IO)

    private val downloadJob=Job()
    private val downloadScope= CoroutineScope(downloadJob+Dispatchers.IO)

    fun getPackageName()=downloadData.packageName

    /**
     * Each call launches its own coroutine on the main dispatcher, so the event is handled after
     * the caller has moved on; the callers here do not wait on the returned Job.
     */
    private fun sendListenerEvent(state: DownloadState): Job {
        return scope.launch(Dispatchers.Main){
            val downDao = DownLoadDatabaseManager.getInstance().downDao

            downloadData.state = state
            when (state) {
                DownloadState.START -> {
                    listenerList.forEach { it.onStart(downloadData.totalLength) }
                }
                DownloadState.DOWNLOADING -> {
                    listenerList.forEach { it.update(downloadData.downloadLength, downloadData.totalLength) }
                }
                DownloadState.PAUSE -> {
                    downDao.updateDownloadTask(downloadData.packageName, downloadData.totalLength, downloadData.downloadLength)
                    listenerList.forEach { it.onPause(downloadData.downloadLength) }
                }
                DownloadState.STOP -> {
                    downDao.updateDownloadTask(downloadData.packageName, downloadData.totalLength, downloadData.downloadLength)
                    listenerList.forEach { it.onStop() }
                }
                DownloadState.FINISH -> {
                    downDao.finishDownloadTask(downloadData.packageName)
                    // FINISH also hands this task to DownloadRepository.finish after marking the
                    // database row finished.
                    DownloadRepository.instance.finish(this@DownloadTask)
                    listenerList.forEach { it.onComplete() }
                }
                DownloadState.ERROR -> {
                    // ERROR deletes the row and the partial file and resets the offset, so the
                    // next start() inserts a fresh row and requests from byte 0.
                    downDao.deleteByPackageName(downloadData.packageName)

                    File(downloadData.savePath).deleteRecursively()
                    downloadData.downloadLength = 0L

                    listenerList.forEach { it.onThrow(downloadData.exception ?: Exception("unknown error.")) }
                }
                else -> {}
            }

            // Listeners are only kept while the download is still running
            if (state != DownloadState.DOWNLOADING && state != DownloadState.START) {
                listenerList.clear()
            }
        }
    }

    private val listenerList = mutableListOf<DownloadProgressListener>()


    /**
     * Set by the flow's catch block and by writeCaches, including the cases reported as STOP, and
     * read in onCompletion so that only a clean run reports FINISH.
     */
    private var isException = false

    private val isStarting = AtomicBoolean(false)

    fun start() {
        // isStarting stays true until the flow completes, so a second call while a download is
        // running returns immediately.
        if (isStarting.get()) return
        isStarting.set(true)
        val downDao = DownLoadDatabaseManager.getInstance().downDao

        // The database is read only when nothing is counted in memory: an existing row restores
        // both sizes, and otherwise a new row starts at sizes 0 and 0.
        if (downloadData.downloadLength == 0L) {
            downDao.checkDownloadTask(downloadData.packageName)?.let {
                downloadData.downloadLength = it.downloadSize
                downloadData.totalLength = it.totalSize
            } ?: downDao.insert(DownloadSchema(
                false,
                downloadData.url,
                downloadData.packageName,
                downloadData.savePath,
                downloadData.icon,
                downloadData.recommend,
                downloadData.appName,
                0,
                0))


        }


        isException = false
        // Resume from the already downloaded byte offset
        apiService.start("bytes=${downloadData.downloadLength}-",downloadData.url)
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
                if (!isException)
                    sendListenerEvent(DownloadState.FINISH)
                isStarting.set(false)
            }
            .launchIn(downloadScope)
    }

    fun pause() {
        apiService.stop()
        sendListenerEvent(DownloadState.PAUSE)
    }

    fun stop() {
        apiService.stop()
        sendListenerEvent(DownloadState.STOP)
    }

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
            val file = File(downloadData.savePath)

            if (file.parentFile != null && !file.parentFile!!.exists()) {
                file.parentFile!!.mkdirs()
            }

            inputStream = responseBody.byteStream()

            // Mode "rwd" writes file content synchronously to storage.
            randomAccessFile = RandomAccessFile(file, "rwd")
            // The Content-Length value is used only when no total was restored; contentLength()
            // returns -1 when the length is unknown, and then the file is not pre-sized.
            if (downloadData.totalLength == 0L) {
                downloadData.totalLength = responseBody.contentLength()
            }
            if (downloadData.totalLength > 0L) {
                randomAccessFile.setLength(downloadData.totalLength)
            }

            sendListenerEvent(DownloadState.START)

            // The file is pre-sized, so writes must begin at the saved offset; with an offset of
            // 5000, the first buffer lands at byte 5000.
            if (downloadData.downloadLength != 0L) {
                randomAccessFile.seek(downloadData.downloadLength)
            }

            val buffer = ByteArray(DOWNLOAD_SIZE)
            var len: Int
            // Each read returns up to 8192 bytes and adds that count to the offset before the
            // progress event is posted.
            while (inputStream.read(buffer).also { len = it } != -1) {
                randomAccessFile.write(buffer, 0, len)
                downloadData.downloadLength += len
                sendListenerEvent(DownloadState.DOWNLOADING)
            }
        } catch (e: OutOfMemoryError) {
            isException = true
            downloadData.exception = e
            sendListenerEvent(DownloadState.ERROR)
        } catch (e: Exception) {
            isException = true
            val errMsg=e.message
            // Cancelled or aborted connections count as a stop, not as an error
            when {
                e is CancellationException || e is StreamResetException -> sendListenerEvent(DownloadState.STOP)
                errMsg?.contains("connection abort")==true -> sendListenerEvent(DownloadState.STOP)
                errMsg?.contains("Socket is closed")==true -> sendListenerEvent(DownloadState.STOP)
                else -> {
                    downloadData.exception = e
                    sendListenerEvent(DownloadState.ERROR)
                }
            }
        } finally {
            // Both streams are closed whatever the outcome, including when either one is still
            // null because opening failed.
            IOHelper.close(inputStream, randomAccessFile)
        }
    }

    companion object {
        /**
         * Read buffer size, 8192 bytes.
         */
        private const val DOWNLOAD_SIZE = 8 * 1024
        private const val TAG = "DownloadTask"
    }

}
