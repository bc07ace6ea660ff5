/*
 * Downloads one video into a file and can resume it later. start() either restores the saved
 * progress from a database row or inserts a new row. It then asks apiService for the bytes from
 * the saved offset onward and writes each response body into the file at that offset. Each state
 * change goes through sendListenerEvent, which runs on the main thread, updates the row and
 * notifies the registered listeners. isStarting stops a second start() while a flow is active.
 * isException decides whether completing the flow counts as FINISH.
 */
package com.daltavia.module.apkcore.download

import android.util.Log

import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.database.apk.DownLoadVideoDatabaseManager
import com.daltavia.database.apk.dao.DownloadDao
import com.daltavia.database.apk.dao.DownloadVideoDao
import com.daltavia.database.apk.schema.DownloadVideoSchema
import com.daltavia.kit.helper.io.IOHelper
import com.daltavia.kit.network.data.DownloadState
import com.daltavia.module.apkcore.data.DownloadVideoData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener

import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.io.deleteRecursively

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

class DownloadVideoTask(
    private val apiService: DownloadVideoServiceApi,
    val downloadData: DownloadVideoData
) {
    companion object {
        private const val TAG = "DownloadVideoTask"
        /**
         * Each read takes at most 4096 bytes, and each chunk read sends one progress event.
         */
        private const val DOWNLOAD_SIZE = 1024 * 4
    }

    val id get() = downloadData.id

    private val job = Job()
    /**
     * Used only to post listener events. Each event is launched with Dispatchers.Main, which
     * overrides the IO dispatcher given here.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO) //主线程监听

    private val downloadJob = Job()
    /**
     * Runs the request flow and the blocking file writes, kept separate from the scope used for
     * listener events.
     */
    private val downloadScope = CoroutineScope(downloadJob + Dispatchers.IO)

    private val listenerList = mutableListOf<DownloadProgressListener>()

    private var isStarting = AtomicBoolean(false)

    /**
     * Set by the flow's catch or by writeCaches and read in onCompletion, so a run that failed or
     * stopped does not also report FINISH.
     */
    private var isException = false

    /**
     * The state is stored on downloadData before the listeners run, so they see the same state
     * that triggered the event.
     */
    private fun sendListenerEvent(state: DownloadState) = scope.launch(Dispatchers.Main) {
        val downDao: DownloadVideoDao = DownLoadVideoDatabaseManager.getInstance().downDao
        downloadData.state = state
        when (state) {
            DownloadState.START -> {
                listenerList.forEach { it.onStart(downloadData.downloadLength) }
            }

            DownloadState.DOWNLOADING -> listenerList.forEach {
                it.update(
                    downloadData.downloadLength, downloadData.totalLength
                )
            }

            DownloadState.PAUSE -> {
                //暂停的时候更新数据库
                downDao.updateDownloadTask(
                    downloadData.url, downloadData.totalLength, downloadData.downloadLength
                )
                listenerList.forEach { it.onPause(downloadData.downloadLength) }
            }

            DownloadState.STOP -> {
                //停止的时候更新数据库
                downDao.updateDownloadTask(
                    downloadData.url, downloadData.totalLength, downloadData.downloadLength
                )
                listenerList.forEach { it.onStop() }
            }

            DownloadState.FINISH -> {
                //完成的时候更新数据库
                downDao.finishDownloadTask(downloadData.url)
                DownloadVideoRepository.instance.finish(this@DownloadVideoTask)
                listenerList.forEach { it.onComplete() }
            }

            // ERROR deletes both the row and the partial file, then sets downloadLength to 0. The
            // next start() therefore finds no row, inserts a new one and requests "bytes=0-".
            DownloadState.ERROR -> {
                //删除数据库重新下载
                downDao.deleteByPackageName(downloadData.url)
                File(downloadData.savePath).deleteRecursively()
                downloadData.downloadLength = 0L
                listenerList.forEach { it.onThrow(downloadData.exception ?: Exception("unknown error.")) }
            }

            else -> {}
        }
        // Only START and DOWNLOADING keep the listeners. After PAUSE, STOP, FINISH or ERROR,
        // callers must add their listeners again before restarting.
        if (state != DownloadState.DOWNLOADING && state != DownloadState.START) {
            //暂停，停止，完成，错误的时候移除监听器，其他状态保持监听
            listenerList.clear()
        }
    }

    /**
     * 开始下载
     */
    fun start() {
        // Returns while a run is active. onCompletion resets the flag whether the run succeeded or
        // not.
        if (isStarting.get()) return
        isStarting.set(true)
        val downDao: DownloadVideoDao = DownLoadVideoDatabaseManager.getInstance().downDao
        // The database is only checked when nothing is held in memory. For example, a new task
        // whose row has downloadSize 5000 resumes with "bytes=5000-".
        if (downloadData.downloadLength == 0L) {
            //没有下载过，检查数据库
            val downloadSchema = downDao.checkDownloadTask(downloadData.url)
            if (downloadSchema == null) { //没有下载记录, 插入新的下载记录
                // A new row starts with zero downloaded and total sizes. STOP and PAUSE overwrite
                // them later.
                downDao.insert(
                    DownloadVideoSchema(
                        false,
                        downloadData.url,
                        downloadData.url,
                        downloadData.savePath,
                        downloadData.icon,
                        downloadData.recommend,
                        downloadData.id,
                        0L,
                        0L
                    )
                )
            } else {
                //有下载记录, 恢复已下载的进度
                downloadData.downloadLength = downloadSchema.downloadSize
                downloadData.totalLength = downloadSchema.totalSize
            }
        }

        isException = false

        // This is an HTTP Range header. A downloadLength of 0 gives "bytes=0-", which asks for the
        // whole file.
        apiService.start(
            start = "bytes=${downloadData.downloadLength}-", url = downloadData.url
        )
            .flowOn(Dispatchers.IO) //请求在Dispatchers.IO协程上执行
            .catch { //例如网络无法联接等异常，可以捕获处理
                // Catches failures from the request flow, such as no connection. It reports ERROR
                // and flags the run so onCompletion skips FINISH.
                isException = true
                downloadData.exception = it
                sendListenerEvent(DownloadState.ERROR)
            }.map {
                // Each emitted body is written completely before map returns.
                writeCaches(it)
                return@map downloadData
            }.onCompletion { //流结束时回调
                // FINISH is sent only when neither catch nor writeCaches flagged an error or a
                // stop.
                if (!isException) sendListenerEvent(DownloadState.FINISH) //运行结束
                isStarting.set(false)
            }.launchIn(downloadScope)
        //不调用launchIn就不会触发调用start请求
    }

    /**
     * 暂停下载
     */
    fun pause() {
        // The PAUSE event stores the current downloadLength in the row, so a later start() can
        // resume from that point.
        apiService.stop()
        sendListenerEvent(DownloadState.PAUSE)
    }

    /**
     * 停止下载
     */
    fun stop() {
        apiService.stop()
        sendListenerEvent(DownloadState.STOP)
    }

    /**
     * 添加监听器
     */
    fun addListener(listener: DownloadProgressListener) {
        listenerList.add(listener)
    }

    /**
     * 去除监听器
     */
    fun removeListener(listener: DownloadProgressListener) {
        listenerList.remove(listener)
    }

    //流写入缓存文件
    internal fun writeCaches(responseBody: ResponseBody) {
        Log.i(TAG, "writeCaches: ${Thread.currentThread().name}")
        var `is`: InputStream? = null
        var accessFile: RandomAccessFile? = null
        try {
            val file = File(downloadData.savePath)
            val parentFile = file.parentFile
            if (parentFile != null && !parentFile.exists()) {
                file.parentFile?.mkdirs()
            }
            `is` = responseBody.byteStream()
            // In "rwd" mode, file content is written to storage on each write.
            accessFile = RandomAccessFile(file, "rwd")
            // A totalLength of 0 means unknown, so it is taken from the response. OkHttp returns
            // -1 when the length is not known.
            if (downloadData.totalLength == 0L) {
                //初始化长度
                downloadData.totalLength = responseBody.contentLength()
            }
            // When the total length is known, the file is sized to it up front. With -1 the file
            // is not presized.
            if (downloadData.totalLength > 0L) {
                accessFile.setLength(downloadData.totalLength)
            }
            sendListenerEvent(DownloadState.START)

            //跳过已下载的字节
            if (downloadData.downloadLength != 0L) {
                // Writing resumes at the byte offset already saved, matching the Range start that
                // was requested.
                accessFile.seek(downloadData.downloadLength)
            }

            val bytes = ByteArray(DOWNLOAD_SIZE)
            var readLen: Int
            // read returns -1 at the end of the stream, and readLen holds the size of each chunk.
            while ((`is`.read(bytes)).also { readLen = it } != -1) {
                accessFile.write(bytes, 0, readLen)
                downloadData.downloadLength += readLen

                // An event is sent for every chunk. A 4 MB file produces about 1024 progress
                // events on the main thread.
                sendListenerEvent(DownloadState.DOWNLOADING) //更新进度
            }
        } catch (e: Exception) {
            isException = true

            // These cases are reported as STOP, which keeps the partial file and saves the
            // progress, so the download can resume.
            if (e is CancellationException || e is StreamResetException) {
                //手动执行job.cancel取消时会抛出这个异常
                sendListenerEvent(DownloadState.STOP)
            } else {
                // The error is classified by matching text in the exception message.
                if (e.message?.contains("connection abort") == true) {
                    sendListenerEvent(DownloadState.STOP)
                } else if (e.message?.contains("Socket is closed") == true) {
                    //执行停止，段网的时候可能会抛这个
                    sendListenerEvent(DownloadState.STOP)
                } else {
                    // Any other exception becomes ERROR, which deletes the partial file and the
                    // database row.
                    downloadData.exception = e
                    sendListenerEvent(DownloadState.ERROR)
                }
            }
        } catch (e: OutOfMemoryError) {
            isException = true

            downloadData.exception = e
            sendListenerEvent(DownloadState.ERROR)
        } finally {
            // Closes the stream and the file on every path, including when either was never
            // opened.
            IOHelper.close(`is`, accessFile)
        }
    }
}
