/*
 * Uploads queued local video rows to Alibaba Cloud VOD one at a time as a WorkManager job. doWork
 * calls checkVodUpload. If an upload was started or is running, it suspends on a mutex created
 * locked, and only checkUnlock releases it once checkVodUpload finds nothing left to do, so the
 * work stays alive across the queue. An upload runs createUploaderAuth, then uploadVod, then the
 * SDK callbacks, then postUploadRecordToServer, with refreshAuth on token expiry; the success,
 * failure and auth-error paths clear state and call checkUnlock to move to the next row.
 * uploadClient and targetUploadFile are the shared state: a non-null client means an upload is in
 * flight, and the target is the database row that progress and failure writes go to.
 */
package com.daltavia.module.alioss.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.network.ApiEmptyResponse
import com.daltavia.kit.network.ApiErrorResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.module.alioss.OssRepository
import com.daltavia.module.alioss.R
import com.daltavia.service.FosServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import org.koin.java.KoinJavaComponent
import java.util.Locale
import kotlin.random.Random

/**
 * Its fields carry upload state between the SDK callbacks and the coroutines launched on
 * MainScope, so they outlive any single call.
 */
class VodUploadWorker(
    context: Context,
    workParameters: WorkerParameters
) : CoroutineWorker(context, workParameters) {

    companion object {
        private const val TAG = "VodUploadWorker"
    }

    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    internal val ossRepository: OssRepository by KoinJavaComponent.inject(OssRepository::class.java)

    /**
     * Created already locked, so the first lock() in doWork suspends until unlock() releases it;
     * this is what keeps doWork from returning while an upload runs.
     */
    private val mutex = Mutex(true)
    private suspend fun lock() {
        // runCatching absorbs any exception from lock, cancellation included, so doWork still goes
        // on to return Result.success().
        runCatching { mutex.lock() }
    }
    private fun unlock() {
        mutex.unlock()
    }

    private var uploadClient: VODUploadClientImpl? = null

    internal var targetUploadFile: UploadFileSchema? = null

    /**
     * Called at the end of an upload attempt. Re-running checkVodUpload either starts the next
     * waiting row and returns true, so the lock stays held, or finds nothing to do, which releases
     * doWork. Example: a file fails with two more waiting, so the next one starts and doWork keeps
     * waiting; after the last one finishes, unlock runs.
     */
    internal fun checkUnlock() {
        if (!checkVodUpload()) {
            unlock()
        }
    }

    /**
     * Removes the files queued in the SDK client and drops the reference; a null uploadClient is
     * what tells checkVodUpload that no upload is in flight.
     */
    internal fun clearTask() {
        uploadClient?.listFiles()?.let {
            for (index in it.indices) uploadClient?.deleteFile(index)
        }
        uploadClient = null
    }

    internal suspend fun showToast(message: String?) {
        // Null or empty text shows nothing; the toast is shown on the main dispatcher and any
        // error from it is absorbed.
        if (message.isNullOrEmpty()) return
        withContext(Dispatchers.Main) {
            runCatching {
                FosToast.showBlack(applicationContext, message)
            }
        }
    }

    /**
     * Marks targetUploadFile, not a passed row, as failed, so callers holding another row assign
     * it to targetUploadFile first. Clearing isStartUploader keeps the row out of the started-row
     * cleanup in checkVodUpload. Does nothing when there is no target.
     */
    internal fun saveFailureData(message: String?) {
        targetUploadFile ?: return
        targetUploadFile?.fail_reason = message
        targetUploadFile?.isUploadFailure = true
        targetUploadFile?.isStartUploader = false
        val uploadFileDao = FosDatabaseService.getInstance().uploadFile.uploadFileDao
        uploadFileDao.update(targetUploadFile!!)
        FosServiceFactory.getInstance().aliOssService2.getUploadListener()?.onUploadFailure(targetUploadFile!!)
    }

    /**
     * When checkVodUpload returns false there is nothing to upload and the work ends at once; when
     * it returns true, doWork waits on the lock until checkUnlock releases it.
     */
    override suspend fun doWork(): Result {
        if (checkVodUpload()) {
            lock()
        }
        // 这里表明这个任务做完就销毁了，在检测完数据后需要主动去唤醒它完成后续操作
        return Result.success()
    }

    /**
     * Returns true when an upload is running or one was just started, and false when the user is
     * logged out or no row is waiting.
     */
    private fun checkVodUpload(): Boolean {
        // A logged-out user gets no uploads, and the upload notifications are cleared.
        if (!fosUserRepository.isLogin) {
            FosServiceFactory.getInstance().notificationService.clearAllNotification()
            return false
        }
        val customId = fosUserRepository.customId
        val uploadFileDao = FosDatabaseService.getInstance().uploadFile.uploadFileDao
        // 查找正在处理中的数据
        val startUploadList = uploadFileDao.queryUploadByStart(customId, true)
        // 目前正在上传中/防止中间被保存了， 先将数据补齐处理
        if (startUploadList.isNotEmpty()) {
            // Rows still marked as started are left over from earlier attempts. deleteUploadData
            // re-queues those without a videoId and removes the rest, skipping the row currently
            // being uploaded.
            startUploadList.forEach {
                deleteUploadData(it)
            }
        }
        // 如果已经创建上传客户端了说说明正在上传
        if (uploadClient != null) return true
        // 没有上传客户端([uploadClient])的情况就查询 本地上传（排队的）数据库
        val waitUploadList = uploadFileDao.queryUploadByStart(customId, false)
        // 没有要上传的数据
        if (waitUploadList.isEmpty()) return false
        // 挑选第一条数据进行开始上传
        createUploaderAuth(waitUploadList[0])
        // True here only means createUploaderAuth was started; its result arrives later on an IO
        // coroutine.
        return true
    }

    // 创建视频授权上传
    private fun createUploaderAuth(uploadData: UploadFileSchema) {
        val uploadFileDao = FosDatabaseService.getInstance().uploadFile.uploadFileDao
        // Marked as started before the request, so the row leaves the waiting list that
        // checkVodUpload picks from.
        uploadData.isStartUploader = true
        uploadFileDao.update(uploadData)
        MainScope().launch(Dispatchers.IO) {
            val injectFosUserRepository = KoinJavaComponent.inject<FosUserRepository>(FosUserRepository::class.java)
            // The extension is the text after the last dot, lowercased: "/sdcard/clip.MP4" gives
            // "mp4". With no dot, lastIndexOf returns -1, so the whole path is used.
            val fileEnd = uploadData.localPath.substring(uploadData.localPath.lastIndexOf(".") + 1)
                .lowercase(Locale.getDefault())
            // 判断用户是否为VIP,增加文件名前缀
            val vodFileName =
                if (injectFosUserRepository.value.isVip())
                    "FOS_VOD_VIP_${Random(1000).nextInt()}_${System.currentTimeMillis()}"
                else
                    "FOS_VOD_${Random(1000).nextInt()}_${System.currentTimeMillis()}"

            Log.i(TAG, "createUploaderAuth: file name = $vodFileName file end = $fileEnd")
            // Requests an upload address, auth and videoId for the generated name; each emission
            // of the flow is handled below.
            ossRepository.createUploadAuth("$vodFileName.$fileEnd", uploadData.title)
                .collect {
                    if (it is ApiEmptyResponse) {
                        // saveFailureData works on targetUploadFile, so the row is set as target
                        // just for that call and cleared afterwards, leaving no target for later
                        // callbacks.
                        targetUploadFile = uploadData
                        saveFailureData("createUploaderAuth empty error")
                        targetUploadFile = null
                        clearTask()
                        checkUnlock()
                    } else if (it is ApiErrorResponse) {
                        clearTask()
                        targetUploadFile = uploadData
                        saveFailureData(it.throwable.message)
                        targetUploadFile = null
                        checkUnlock()
                    } else if (it is ApiSuccessResponse) {
                        val data = it.body.data
                        Log.i(TAG, "createUploaderAuth: auth = ${data?.uploadAddress},address = ${data?.uploadAddress} vod id ${data?.videoId}")
                        // These values are read back from the database in onUploadStarted, which
                        // is why the row is saved before uploadVod runs.
                        uploadData.uploadAddress = data?.uploadAddress
                        uploadData.uploadAuth = data?.uploadAuth
                        uploadData.videoId = data?.videoId
                        // 更新上传数据
                        val uploadFileDao = FosDatabaseService.getInstance().uploadFile.uploadFileDao
                        uploadFileDao.update(uploadData)
                        // 开始上传
                        uploadVod(uploadData)
                    }
                }
        }
    }

    // 开始创建上传客户端，开始上传文件
    internal fun uploadVod(data: UploadFileSchema) {

        // A new client is made for each file. It is stored in uploadClient only after start(), and
        // checkVodUpload reads that field as an upload in progress.
        val vodUploadClient = VODUploadClientImpl(applicationContext)

        val callback = object : VODUploadCallback() {
            override fun onUploadSucceed(info: UploadFileInfo?, result: VodUploadResult?) {
                super.onUploadSucceed(info, result)
                // The SDK's videoid is only logged; postUploadRecordToServer sends the videoId
                // stored on targetUploadFile by createUploaderAuth.
                val videoId = result?.videoid
                Log.i(TAG, "onUploadSucceed: 上传成功 获取返回 vod id $videoId,${targetUploadFile?.videoId}")
                postUploadRecordToServer()
            }

            override fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {
                super.onUploadFailed(info, code, message)
                Log.e(TAG, "onUploadFailed: 上传失败 code = $code message = $message")
                saveFailureData(message)
                // 注意清理 targetUploadFile
                targetUploadFile = null
                // 注意清理 uploadClient
                uploadClient = null
                // Both fields are cleared before this, so checkVodUpload sees no client and can
                // start the next waiting row.
                checkUnlock()
            }

            override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
                super.onUploadProgress(info, uploadedSize, totalSize)
                // There is no target until onUploadStarted has loaded the row, so progress
                // reported before that is dropped.
                val uploadFile = targetUploadFile ?: return

                // A whole percent by integer division: 2,500,000 of 10,000,000 bytes gives 25.
                // totalSize must be non-zero here.
                val numberProgress = uploadedSize * 100 / totalSize.toLong()
                // Only a higher percentage passes, so the notification, the database and the
                // listener are updated at most once per percent point, about 100 times per file.
                if (numberProgress > uploadFile.progress) {
                    // showDownloadProgress returns the notification id kept on the row, so later
                    // calls update the same notification.
                    uploadFile.notificationId = FosServiceFactory.getInstance().notificationService.showDownloadProgress(uploadFile.notificationId, uploadFile.title, numberProgress.toInt())
                    // 注意更新进度
                    uploadFile.progress = numberProgress.toInt()
                    uploadFile.isStartUploader = true
                    val title = info?.vodInfo?.title
                    Log.i(TAG, "onUploadProgress: 上传进度 $numberProgress%-- 标题--${title}")
                    val uploadFileDao = FosDatabaseService.getInstance().uploadFile.uploadFileDao
                    uploadFileDao.update(uploadFile)
                    FosServiceFactory.getInstance().aliOssService2.getUploadListener()?.onUploadDataChange(uploadFile)
                    // 注意更新上传文件临时变量
                    targetUploadFile = uploadFile
                }
            }

            override fun onUploadTokenExpired() {
                super.onUploadTokenExpired()
                Log.w(TAG, "onUploadTokenExpired: token 失效重新获取 token")
                // Without a target the callback does nothing.
                refreshAuth(targetUploadFile ?: return)
            }

            override fun onUploadRetry(code: String?, message: String?) {
                super.onUploadRetry(code, message)
                Log.e(TAG, "onUploadRetry: 上传失败 retry code = $code message = $message")
            }

            override fun onUploadRetryResume() {
                super.onUploadRetryResume()
                Log.i(TAG, "onUploadRetryResume: 恢复上传")
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
                super.onUploadStarted(uploadFileInfo)
                // Needs a file path and the userData set in uploadVod to find the row.
                uploadFileInfo ?: return
                if (uploadFileInfo.filePath.isNullOrEmpty()) return
                Log.i(TAG, "onUploadStarted: ben 開始上傳 path = ${uploadFileInfo.filePath}")

                // userData holds the row key (localPath, which getById looks up) set in uploadVod.
                val vodUploadData = uploadFileInfo.vodInfo?.userData ?: return
                val uploadFileDao = FosDatabaseService.getInstance().uploadFile.uploadFileDao
                val dbUploadData = uploadFileDao.getById(vodUploadData) ?: return
                // 上传前【重新】注意查找数据库对应的【上传数据】
                targetUploadFile = dbUploadData
                // The auth and address saved by createUploaderAuth or refreshAuth are handed to
                // the SDK for this file.
                vodUploadClient.setUploadAuthAndAddress(
                    uploadFileInfo,
                    dbUploadData.uploadAuth,
                    dbUploadData.uploadAddress
                )
            }
        }

        // The callback is registered before the file is added and the upload started.
        vodUploadClient.init(callback)

        val vodInfo = VodInfo()
        // The SDK file name is a fixed .mp4 name with the current millis, separate from the name
        // sent to createUploadAuth.
        vodInfo.fileName = "Fos_VOD_${System.currentTimeMillis()}.mp4"
        vodInfo.title = data.title
        vodInfo.coverUrl = data.coverUrl
        vodInfo.desc = data.desc
        vodInfo.cateId = data.type
        // 上传后的反馈参数透传
        vodInfo.userData = data.localPath

        vodUploadClient.addFile(data.localPath, vodInfo)
        vodUploadClient.start()

        uploadClient = vodUploadClient

    }

    // 删除上传数据
    private fun deleteUploadData(data: UploadFileSchema) {

        // Handles a row left marked as started. Without a videoId no remote video was created, so
        // the row is only put back in the waiting list.
        val uploadFileDao = FosDatabaseService.getInstance().uploadFile.uploadFileDao

        if (data.videoId.isNullOrEmpty()) {
            data.isStartUploader = false
            uploadFileDao.update(data)
            return
        }

        val videoId = data.videoId!!

        // With no current upload the row is deleted at once; with one, a row whose videoId matches
        // the current target is left alone.
        if (targetUploadFile == null) {
            uploadFileDao.delete(data)
        } else {
            if (videoId == targetUploadFile?.videoId) return
        }

        // The remote video is deleted on an IO coroutine whose result is only logged; the local
        // row is deleted without waiting for it.
        MainScope().launch(Dispatchers.IO) {
            ossRepository.deleteVodVideo(videoId).collect {
                Log.i(TAG, "deleteUploadData: $it")
            }
        }

        uploadFileDao.delete(data)

    }

    /**
     * Registers the uploaded video with the server and ends the attempt.
     */
    private fun postUploadRecordToServer() {

        Log.i(TAG, "postUploadRecordToServer: 上传完成后呼叫 api 更新数据")

        val uploadData = targetUploadFile
        // No target means onUploadStarted never found the row, so the attempt ends without a
        // server call.
        if (uploadData == null) {
            clearTask()
            checkUnlock()
            return
        }

        MainScope().launch(Dispatchers.IO) {
            // Sends the row's fields; a null video_url, coverUrl or videoId is sent as an empty
            // string.
            ossRepository.getCreateUserVideo(
                uploadData.collection_id, uploadData.type!!, uploadData.title,
                uploadData.video_url ?: "", uploadData.is_public, uploadData.coverUrl ?: "",
                uploadData.videoId ?: ""
            ).collect {
                if (it is ApiEmptyResponse) {
                    saveFailureData("postUploadRecordToServer empty error")
                } else if (it is ApiErrorResponse) {
                    saveFailureData(it.throwable.message)
                } else if (it is ApiSuccessResponse) {
                    try {
                        // Only code 200 counts as success: the row is deleted, so neither started
                        // nor waiting queries return it, and the listener gets the server id, or
                        // "" when it is absent. Any other code is saved as the failure and shown.
                        if (it.body.code == 200) {
                            FosDatabaseService.getInstance().uploadFile.uploadFileDao.delete(uploadData)
                            FosServiceFactory.getInstance().aliOssService2.getUploadListener()?.onUploadFinish(
                                uploadData,
                                it.body.data?.id ?: ""
                            )
                            showToast(applicationContext.getString(R.string.fos_oss_upload_successful))
                        } else {
                            saveFailureData(it.body.message)
                            showToast(it.body.message)
                        }
                    } catch (e: Exception) {
                        // An exception thrown while handling the success response is stored as the
                        // failure reason.
                        saveFailureData(e.message)
                    }
                }
            }
            // Runs after the flow completes, so saveFailureData above still saw the target.
            // Clearing both fields lets checkUnlock start the next row or release doWork.
            uploadClient = null
            targetUploadFile = null
            checkUnlock()
        }
    }


    // 刷新授权
    private fun refreshAuth(data: UploadFileSchema) {
        // Token expiry with no client: the failure is saved on targetUploadFile and the queue
        // moves on.
        val client = uploadClient ?: run {
            Log.e(TAG, "refreshAuth: 重新授权异常")
            saveFailureData("refreshAuth unknown error")
            checkUnlock()
            return
        }
        // A refresh needs the videoId from createUploaderAuth; without it nothing is done.
        val videoId = data.videoId ?: return
        MainScope().launch(Dispatchers.IO) {
            ossRepository.refreshUploadAuth(videoId).collect {
                if (it is ApiEmptyResponse) {
                    saveFailureData("refreshAuth empty error")
                    clearTask()
                    checkUnlock()
                } else if (it is ApiErrorResponse) {
                    clearTask()
                    saveFailureData(it.throwable.message)
                    checkUnlock()
                } else if (it is ApiSuccessResponse) {
                    // A success with no data is handled like an empty response.
                    val responseData = it.body.data ?: run {
                        clearTask()
                        saveFailureData("refreshAuth empty error")
                        checkUnlock()
                        return@collect
                    }
                    // An empty new address keeps the stored one, while the auth is always
                    // replaced. The row is saved so a later onUploadStarted reads the new values.
                    if (responseData.uploadAddress.isNotEmpty()) data.uploadAddress = responseData.uploadAddress
                    data.uploadAuth = responseData.uploadAuth
                    // 更新上传文件数据
                    val uploadFileDao = FosDatabaseService.getInstance().uploadFile.uploadFileDao
                    uploadFileDao.update(data)
                    // 注意更新上传文件临时变量
                    targetUploadFile = data
                    // 刷新授权上传
                    client.resumeWithAuth(responseData.uploadAuth)
                }
            }
        }
    }

}
