/*
 * Downloads one URL into a file with a ranged HTTP request, resuming from a saved byte offset and
 * reporting progress to listeners. start() loads or creates the database record for the URL, then
 * collects DownloadServiceApi's flow of response bodies, passing each through writeCaches.
 * writeCaches copies the body in 8 KB chunks into the file at the resume offset and advances
 * downloadLength. sendListenerEvent runs on the main dispatcher: it updates the database, notifies
 * listeners, and afterwards clears them. The fields isException and isStarting, plus the lengths
 * in downloadData, carry state from writeCaches back to start's completion handler.
 */
package com.daltavia.kit.network2

import android.util.Log

import com.daltavia.kit.network.data.DownloadState
import com.daltavia.kit.network2.data.FosDownloadData
import com.daltavia.kit.network2.database.download.FosDownLoadDatabaseManager
import com.daltavia.kit.network2.database.download.schema.DownloadUrlSchema
import com.daltavia.kit.network2.listener.FosDownloadProgressListener

import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

import okhttp3.ResponseBody
import okhttp3.internal.http2.StreamResetException

class FosDownloadTask constructor(val downloadData: FosDownloadData) {

    companion object {
        private const val TAG = "FosDownloadTask"
        /**
         * Chunk size in bytes for each read from the response stream (8192).
         */
        private const val DOWNLOAD_SIZE:Int =8 * 1024
    }

    val uri:String
        get() = downloadData.url

    private val job = Job()
    /**
     * Scope used only by sendListenerEvent; each event becomes its own coroutine.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO)

    private val downloadJob = Job()
    /**
     * Separate scope that the download flow is launched in.
     */
    private val downloadScope = CoroutineScope(downloadJob + Dispatchers.IO)

    /**
     * Listeners are called on the main dispatcher and removed after any event other than START or
     * DOWNLOADING, so they must be added again before the next start.
     */
    internal val listenerList = ArrayList<FosDownloadProgressListener>()
    //标记任务状态
    private var isException = false // 是否遭遇异常
    /**
     * Guards start() against running twice at once; cleared when the flow completes.
     */
    private var isStarting = AtomicBoolean(false) // 是否正在下载中

    private var apiService =  DownloadServiceApi(downloadData)


    /**
     * //更新缓存
     * @param state DownloadState
     */
    private fun sendListenerEvent(state: DownloadState):Job{
        // Events are queued on Main, so downloadData is read when the coroutine runs, not when the
        // event is sent; a DOWNLOADING event may report bytes written after it was posted.
        return scope.launch(Dispatchers.Main) {
            val downloadDao =
                FosDownLoadDatabaseManager.instance
                    .getDownLoadDao()
            when (state) {
                DownloadState.START -> {
                    Log.e(TAG, "START-----------")
                    for (listener in listenerList) {
                        listener.onStart(downloadData.totalLength)
                    }
                }
                DownloadState.DOWNLOADING -> {
                    for (listener in listenerList) {
                        // The record is written once per listener for each chunk; with no
                        // listeners, DOWNLOADING persists nothing.
                        downloadDao.updateDownloadTask(
                            downloadData.url,
                            downloadData.totalLength,
                            downloadData.downloadLength
                        )
                        listener.update(downloadData.downloadLength, downloadData.totalLength)
                    }
                }
                DownloadState.PAUSE -> {
                    Log.e(TAG, "PAUSE---------" + downloadData.totalLength + "-下载长度--" + downloadData.downloadLength + "-")
                    downloadDao.updateDownloadTask(
                            downloadData.url,
                            downloadData.totalLength,
                        downloadData.downloadLength
                    )
                    for (listener in listenerList) {
                        listener.onPause(downloadData.downloadLength)
                    }
                }
                DownloadState.STOP -> {
                    Log.e(TAG, "STOP---------" + downloadData.totalLength + "-下载长度--" + downloadData.downloadLength + "-")
                    downloadDao.updateDownloadTask(
                        downloadData.url,
                        downloadData.totalLength,
                        downloadData.downloadLength
                    )
                    for (listener in listenerList) {
                        listener.onStop()
                    }
                }
                DownloadState.FINISH -> {
                    downloadDao.finishDownloadTask(downloadData.url)
                    Log.e(TAG, "FINISH---------------")
                    for (listener in listenerList) {
                        listener.onComplete()
                    }
                }
                // ERROR discards everything: the manager's map entry, the database record, and the
                // partial file. The lengths go back to zero, so the next start begins from byte 0.
                DownloadState.ERROR -> {
                    FosDownloadTaskManager.instance.getDownloadMap().remove(downloadData.url)
                    downloadDao.deleteByUrl(downloadData.url)
                    // Same path that writeCaches writes to: root folder plus "/" plus saveSubPath.
                    val filePath=downloadData.downloadFolder.rootFile?.absolutePath!! + "/" + downloadData.saveSubPath
                    val file=File(filePath)
                    file.deleteRecursively()
                    downloadData.downloadLength = 0L
                    downloadData.totalLength = 0L
                    for (listener in listenerList) {
                        listener.onThrow(downloadData.exception?:Exception("unknown error."))
                    }
                }
                else ->{
                }
            }
            // Terminal events detach all listeners once they have been notified.
            if (state != DownloadState.DOWNLOADING && state != DownloadState.START) {
                listenerList.clear()
            }
        }
    }

    fun start(){
        if (isStarting.get()) {
            return
        }
        isStarting.set(true)
        Log.e(TAG, "start----------------download")
        val  downloadDao =FosDownLoadDatabaseManager.instance.getDownLoadDao()
        Log.e(TAG, "downloadLenth---" + downloadData.downloadLength)
        // The database is consulted only when nothing has been downloaded in memory; a non-zero
        // downloadLength is used as is.
        if (downloadData.downloadLength == 0L) {
            val downloadSchema = downloadDao.checkDownloadTask(downloadData.url)
            Log.e(
                TAG,
                "start----------------downloadSchema-$downloadSchema-------------"
            )
            // First download of this URL: record it with zero downloaded and total sizes.
            if (downloadSchema == null) {
                //表中没有任务
                val insertDownload = DownloadUrlSchema(
                        false,
                        downloadData.url,
                        downloadData.saveName,
                        downloadData.saveSubPath,
                        downloadData.downloadFolder.rootFile?.absolutePath!!,
                        0L,
                        0L
                )
                Log.e(
                    TAG,
                    "start----------------insert--------downloadData" + downloadDao
                        .toString() + "------"
                )
                downloadDao.insert(insertDownload)
            } else {
                //表中有任务
                downloadData.downloadLength= downloadSchema.downloadSize
                downloadData.totalLength = downloadSchema.totalSize
            }
        }

        isException = false

        // The Range header asks for everything from the current offset; for example, a
        // downloadLength of 5000 sends "bytes=5000-".
        apiService.start("bytes=" + downloadData.downloadLength + "-",downloadData.url)
            .flowOn(Dispatchers.IO)
            .catch { e ->
                Log.e(TAG, "exception-11111---$e")
                // Errors raised by the request flow itself are reported as ERROR, which deletes
                // the partial file.
                sendListenerEvent(DownloadState.ERROR)
            }
            .map{
                    responseBody ->
                writeCaches(responseBody)
            }.onCompletion {
                // isStarting is cleared after every completion, so start() can run again.
                if (!isException) {//如果没有异常 就存储
                    sendListenerEvent(DownloadState.FINISH)
                }
                isStarting.set(false)
            }
            .launchIn(scope = downloadScope)
    }

    fun pause() {
        // Stopping the service ends the transfer; PAUSE then saves the current lengths so the
        // download can resume later.
        apiService.stop()
        sendListenerEvent(DownloadState.PAUSE)
    }

    fun stop() {
        // Like pause, but listeners receive onStop instead of onPause.
        apiService.stop()
        sendListenerEvent(DownloadState.STOP)
    }

    public fun addListener(listener: FosDownloadProgressListener) {
        listenerList.add(listener)
    }

    public fun removeListener(listener: FosDownloadProgressListener) {
        listenerList.remove(listener)
    }



    //写入
    /**
     * 开始写缓存，并实时同步当前下载进度
     * 这里使用断点续传的方式实现下载
     * @param responseBody ResponseBody
     */
    internal fun writeCaches(responseBody: ResponseBody) {
        Log.i(TAG, "writeCaches: " + Thread.currentThread().name)
        var inputStream: InputStream? = null
        var accessfile: RandomAccessFile? = null

        try {
            val completePath = "${downloadData.downloadFolder.rootFile?.absolutePath!!}/${downloadData.saveSubPath}"
            Log.e(TAG, "completePath--$completePath")
            Log.e(TAG, "completePath--${downloadData.totalLength == downloadData.downloadLength}")
            val file = File(completePath)
            // A file that exists and has every expected byte counts as finished, so nothing is
            // written.
            if (file.exists() && downloadData.totalLength == downloadData.downloadLength) {//存在同名文件且文件完整
                //直接返回
                Log.e(TAG, "文件已经下载")
                return
            }
            if (file.parentFile?.exists() == false) {//创建文件夹
                file.parentFile?.mkdirs()
            }
            inputStream = responseBody.byteStream()
            // "rwd" mode writes file content to storage synchronously on every write.
            accessfile = RandomAccessFile(file, "rwd")
            //设置分配长度
            if (downloadData.totalLength == 0L) {
                // Filled only when the total is unknown; on resume the response covers just the
                // remaining range (10000 total, resuming at 4000, gives a content length of 6000).
                downloadData.totalLength = responseBody.contentLength()
            }
            // Preallocating the full size lets seek jump to the resume offset even inside an empty
            // file.
            accessfile.setLength(downloadData.totalLength)
            sendListenerEvent(DownloadState.START)
            //跳过已下载的字节
            if (downloadData.downloadLength != 0L) {
                // Positions the write at the first byte not yet received, matching the Range
                // start.
                accessfile.seek(downloadData.downloadLength)
            }
            val buffer = ByteArray(DOWNLOAD_SIZE)
            var len: Int
            while (((inputStream.read(buffer).also { len = it }) != -1)) {
                accessfile.write(buffer, 0, len)
                // downloadLength counts bytes actually written, so a later Range request starts
                // exactly after them.
                downloadData.downloadLength += len
                //更新缓存
                sendListenerEvent(DownloadState.DOWNLOADING)
            }
        } catch (e: OutOfMemoryError) {
            // Out-of-memory is reported as ERROR, which removes the file and the record.
            isException = true
            downloadData.exception = e
            sendListenerEvent(DownloadState.ERROR)
        } catch (e: Exception) {
            isException = true
            // A stream reset, or a message about an aborted or closed socket or a cancellation, is
            // treated as STOP, which keeps the file and the saved offset. Any other exception is
            // stored and reported as ERROR.
            if (e is StreamResetException) {//流关闭
                sendListenerEvent(DownloadState.STOP)
            } else if(e.message!=null && e.message!!.contains("connection abort")){
                sendListenerEvent(DownloadState.STOP)
            }
            else if(e.message!=null && (e.message!!.contains("Socket is closed") || e.message!!.contains("Socket closed") || e.message!!.contains("Canceled"))){
                sendListenerEvent(DownloadState.STOP)
            }else {
                downloadData.exception = e
                sendListenerEvent(DownloadState.ERROR)
            }
        } finally {
            // Both streams are closed whether the copy finished, returned early, or failed.
            close(inputStream, accessfile)
        }
    }


    /**
     * 关闭可关闭对象
     * @param closeable Array<out Closeable?>
     */
    fun close(vararg closeable: Closeable?) {
        for (item in closeable) {
            // Failures while closing are swallowed so that the remaining items still get closed;
            // null items are skipped.
            runCatching {
                item?.close()
            }
        }
    }




}
