/*
 * Runs a one-at-a-time upload queue of video files kept as UploadFileSchema rows. Each file goes
 * to Alibaba Cloud OSS as a resumable upload, is then registered on the backend through
 * OssRepository, and its row is deleted when the backend accepts it. startTastList picks the first
 * pending row and startTask hands it to ossUpload, whose progress callback writes progress and
 * video_url back to the row, refreshes a foreground notification and informs onChangeOssLisener.
 * Failures are recorded in the row's fail_reason, and many outcomes end in startNextTask, which
 * re-reads the user's rows and, once storage permissions are granted, enqueues InitIntentService.
 * The fields uploadFileSchema, service, oss and task describe the single upload in flight and are
 * shared by these callbacks.
 */
package com.daltavia.module.alioss

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import androidx.core.app.ActivityCompat
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.daltavia.component.FosModuleService
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.component.delegate.permission.DelegatePermissionModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.network.ApiEmptyResponse
import com.daltavia.kit.network.ApiErrorResponse
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.module.alioss.service.InitIntentService
import com.daltavia.module.api.result.video.CreateUserVideoResult
import com.daltavia.security.FosSecurity
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.OnChangeOssLisener
import com.daltavia.service.services_impl.IAliOssService
import java.io.File
import java.util.ArrayList
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.inject

/**
 * State lives in instance fields, except lastUrlPath in the companion, which every instance
 * shares.
 */
@Deprecated("使用 AliOssService2")
class AliOssService(private val application: Application) : FosModuleService, IAliOssService {

    /**
     * Receives each queue event: progress, error, finish, publish and draft moves. Every call on
     * it is null-safe, so the queue also runs without a listener.
     */
    var onChangeOssLisener: OnChangeOssLisener? = null
    /**
     * Handle of the resumable upload that ossUpload started last; cancelTask cancels through it.
     */
    var task: OSSAsyncTask<ResumableUploadResult>? = null
    /**
     * Rebuilt on each ossUpload call. onSuccess dereferences it, which works because it is
     * assigned before the upload that fires the callback is started.
     */
    private var oss: OSS? = null
    /**
     * Row currently being uploaded. startTask sets it before calling ossUpload, and both ossUpload
     * and onprogress read it, so it must point at the file in flight.
     */
    private var uploadFileSchema: UploadFileSchema? = null
    /**
     * Set by startTastList and startTask; onprogress needs it to be non-null to show the
     * foreground notification.
     */
    private var service: Service? = null
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val fosUserRepository by inject<FosUserRepository>(FosUserRepository::class.java)
    /**
     * Resolved lazily. The OssRepository binding comes from getKoinModule, which must be loaded
     * into Koin before creatVideo first uses this field.
     */
    private val ossRepository by inject<OssRepository>(OssRepository::class.java)


    /**
     * Prefix from FosSecurity.getOssPath, refreshed by each objectKey call.
     */
    private var beforePath = ""

    /**
     * Public URL prefix; a row's video_url is domainName followed by its objectKey.
     */
    var domainName = ""

    /**
     * Progress hook for the resumable upload. Each report switches to Main and acts only when the
     * percentage rises, so repeated or lower values skip the database write, the listener and the
     * notification.
     */
    private val onprogress = OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
        scope.launch(Dispatchers.Main) {
            // Integer percentage: for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
            val progress = ((currentSize * 100) / totalSize).toInt()
            if (progress > uploadFileSchema!!.progress) {
                uploadFileSchema?.progress = progress
                uploadFileSchema?.let {
                    FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(it)
                }
                // A row without an id cannot be looked up, so nothing further happens for it.
                val id = uploadFileSchema!!.id ?: return@launch
                // Re-reading the row detects that it was deleted in the meantime, for example by
                // deleteDraft; in that case neither the listener nor the notification is updated.
                val query = FosDatabaseService.getInstance().getUploadFile().uploadFileDao.query(id)
                if (query == null) {
                    return@launch
                }
                if (onChangeOssLisener != null) {
                    onChangeOssLisener?.onChangedOss(uploadFileSchema!!)
                }
                // The service!! dereference relies on startTastList or startTask having stored the
                // service first.
                FosServiceFactory.getInstance().getNotificationService().showOssForeground(service!!, uploadFileSchema!!, progress)
                // After logout, all notifications are cancelled right after the progress
                // notification is shown. A failed lookup or cast is only logged.
                val login = fosUserRepository.isLogin()
                if (!login) {
                    try {
                        var notificationManager = service?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancelAll()
                    } catch (ee: Exception) {
                        FosLog.d("AliOssService", "清空所有通知栏eeee----" + ee.message)
                    }
                }

                // video_url is rebuilt and saved on each rising step, so the row already holds its
                // final URL before the upload ends.
                domainName = FosSecurity.getInstance().getDomainName(FosServiceFactory.getInstance().getStore().isOverseasApp())
                val url = domainName + uploadFileSchema?.objectKey
                uploadFileSchema?.video_url = url
                uploadFileSchema?.let {
                    FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(it)
                }
            }
        }
    }

    @Deprecated("使用 IDelegateNetwork")
    override fun checkNetwork(functionTrue: () -> Unit, functionFalse: (() -> Unit)?) {
        super.checkNetwork(functionTrue, functionFalse)
    }

    override fun isMultiProcess(): Boolean {
        return false
    }

    override fun getProcessName(): String {
        return super.getProcessName()
    }

    override fun init(application: Application) {
    }

    /**
     * Registers OssRepository as a Koin singleton built from an injected dependency; the
     * ossRepository field resolves it lazily.
     */
    override fun getKoinModule(): Module {
        return module {
            single { OssRepository(get()) }
        }
    }


    override fun getALiOSSManager(onChangeOssLisener: OnChangeOssLisener) {
        this.onChangeOssLisener = onChangeOssLisener
    }

    /**
     * Splits the rows it is given. Unfinished rows without a fail_reason form the pending queue,
     * and rows at 100 percent are candidates for backend registration. Only the first pending row
     * is started; the rest wait for startNextTask. Example: rows with progress 40, 100 (video_url
     * set) and 0 (with a fail_reason) give one creatVideo call and a start of the 40 row.
     */
    override fun startTastList(service: Service, list: MutableList<UploadFileSchema>) {
        this.service = service
        val newList = mutableListOf<UploadFileSchema>()
        val progress100List = mutableListOf<UploadFileSchema>()
        list.forEach {
            if (it.progress != 100) {
                // A pending item with a recorded fail_reason is not started again, so the queue
                // moves past it.
                if (it.fail_reason.isNullOrEmpty()) newList.add(it)
            } else {
                progress100List.add(it)
            }
        }

        FosLog.eTag(TAG, "newList--- list size " + newList.size)
        // A finished row is registered only when it has a non-empty video_url and no fail_reason;
        // creatVideo's lastUrlPath check stops the same URL from being sent twice in a row.
        for (up in progress100List) {
            if (up.progress == 100) {
                val videoUrl = up.video_url ?: continue
                if (videoUrl.isEmpty()) {
                    continue
                }
                if (up.fail_reason.isNullOrEmpty()) {
                    creatVideo(up)
                }
            }
        }

        if (newList.size > 0) {
            try {
                // Exceptions thrown by startTask are caught and logged, so one bad row does not
                // break the caller.
                startTask(service, newList[0])
            } catch (s: Exception) {
                FosLog.eTag(TAG, "--startTask--Exception--" + s.message)
            }
        }
    }

    /**
     * 覆盖修改已经添加的任务
     */
    override fun updataAndUploadFile(up: UploadFileSchema) {
        //1.更新到本地库
        FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(up)
        //2.开始下一个任务
        startNextTask()
    }

    /**
     * 取消上传记录
     */
    override fun cancelUploadFile(up: UploadFileSchema) {
        //1.通知取消上传
        onChangeOssLisener?.onCancelVideo(up)
        //2.中断上传文件
        cancelTask()
        //3.开始下一个任务
        startNextTask()
    }

    /**
     * 保存到本地数据库 并且 开始上传
     */
    override fun saveAndUploadFile(up: UploadFileSchema) {

        //1.保存到本地库
        up.objectKey = objectKey(up.localPath)
        // objectKey is assigned just above and before the insert, so the stored row already
        // carries the key that ossUpload will read.
        FosDatabaseService.getInstance().getUploadFile().uploadFileDao.insert(up)
        onChangeOssLisener?.onPublishVideo(up)
        //2.开始下一个任务
        startNextTask()
    }

    /**
     * After cancellation, the upload's onFailure sees a cancelled exception and returns without
     * marking the row failed.
     */
    override fun cancelTask() {
        task?.cancel()//中断上传文件
    }

    /**
     * 删除草稿
     * @param up
     */
    override fun deleteDraft(up: UploadFileSchema) {
        // The listener is told before the row is deleted. An upload still running for this row
        // stops reaching the listener and the notification once onprogress no longer finds the
        // row.
        onChangeOssLisener?.deleteDraft(up)
        FosDatabaseService.getInstance().getUploadFile().uploadFileDao.delete(up)
        Log.e(TAG, "删除----------------" + up)
    }

    /**
     * 草稿箱转发布
     * @param up
     */
    override fun draftToPublishVideo(up: UploadFileSchema) {
        // Same steps as saveAndUploadFile: a fresh object key, an insert and a restart of the
        // queue, but with a different listener event.
        up.objectKey = objectKey(up.localPath)
        FosDatabaseService.getInstance().getUploadFile().uploadFileDao.insert(up)
        onChangeOssLisener?.draftToPublishVideo(up)
        //2.开始下一个任务
        startNextTask()

    }

    /**
     * 发布中转草稿箱
     * @param up
     */
    override fun publishVideoToDraft(up: UploadFileSchema) {
        // Only updates the row and notifies the listener; unlike the other moves, this one does
        // not restart the queue.
        FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(up)
        onChangeOssLisener?.publishVideoToDraft(up)
    }

    /**
     * Starts one row. Missing OSS data returns without touching the row. A missing local file
     * marks the row failed and reports it without moving on. A row already at 100 percent skips
     * the upload and goes straight to creatVideo.
     */
    private fun startTask(
        service: Service,
        uploadFileSchema: UploadFileSchema
    ) {
        Log.i(TAG, "startTask: $uploadFileSchema")
        val ossData = FosSecurity.getInstance().getOSSData(FosServiceFactory.getInstance().getStore().isOverseasApp())
        if (ossData == null) {
            Log.e(TAG, "startTask: ossData is null.")
            return
        }
        // Must be set before ossUpload runs, because ossUpload reads the object key from this
        // field.
        this.uploadFileSchema = uploadFileSchema
        val localPath = uploadFileSchema.localPath
        val file = File(localPath)
        this.service = service

        if (!file.exists()) {
            Log.i(TAG, "startTask: 挡案不存在")
            // Recorded as failed and reported instead of being started.
            uploadFileSchema.fail_reason = "file not found"
            FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(uploadFileSchema)
            scope.launch(Dispatchers.Main) {
                onChangeOssLisener?.onErrorOss(uploadFileSchema)
            }
            return
        }

        var progress = uploadFileSchema.progress

        if (progress == 100) {
            creatVideo(uploadFileSchema)
            return
        }
        // ossUpload takes a list; here it holds the single local path.
        val arrayList = arrayListOf<String>()
        arrayList.add(localPath)

        Log.i(TAG, "startTask: 开始上传")
        ossUpload(
            arrayList,
            service,
            onprogress,
            object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                // fullUrl and objectUrl are only logged. The stored video_url is built from
                // domainName and the row's objectKey and saved before creatVideo registers the
                // video.
                override fun onSuccess(
                    putObjectRequest: ResumableUploadRequest,
                    putObjectResult: ResumableUploadResult?
                ) {
                    Log.d(TAG, "ossUpload success")
                    // objectKey 是 OSS 中存储对象的键
                    val objectKey = putObjectRequest.objectKey
                    // 构建完整的 URL
                    val fullUrl = "https://${ossData.bucket}.${ossData.endPoint}/${objectKey}"

                    val objectUrl = oss!!.presignPublicObjectURL(ossData.bucket, ossData.keyId)
                    Log.d(TAG, "OSS Object URL: $objectUrl")
                    Log.d(TAG, "fullUrl: $fullUrl")
                    domainName = FosSecurity.getInstance().getDomainName(FosServiceFactory.getInstance().getStore().isOverseasApp())
                    Log.e(TAG, " url  " + domainName + uploadFileSchema?.objectKey)
                    val url = domainName + uploadFileSchema?.objectKey
                    uploadFileSchema.video_url = url
                    FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(uploadFileSchema)
                    //调一下接口
                    creatVideo(uploadFileSchema)

                }

                // A real failure stores the client message as fail_reason, or the service message
                // when the client message is null. The row is then saved, reported, and the queue
                // moves on from Main.
                override fun onFailure(
                    request: ResumableUploadRequest,
                    clientException: ClientException,
                    serviceException: ServiceException
                ) {
                    Log.e(TAG, " ossUpload onFailure  " + clientException.message)
                    // A cancelled upload is handled by cancelUploadFile.
                    if (clientException.isCanceledException() == true) return
                    uploadFileSchema.fail_reason = clientException.message ?: serviceException.message
                    FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(uploadFileSchema)
                    scope.launch(Dispatchers.Main) {
                        onChangeOssLisener?.onErrorOss(uploadFileSchema)
                        startNextTask()
                    }
                }

            }
        )

    }

    /**
     * Builds a fresh OSS client and starts one resumable upload per path. Upload records go to
     * Documents/FosMetaverse/ALiOSS in external storage, so an interrupted upload can continue
     * from its record. If OSS data is missing or the directory is not writable, nothing is started
     * and neither callback fires.
     */
    private fun ossUpload(
        androidFiles: ArrayList<String>,
        mActivity: Context,
        progressCallback: OSSProgressCallback<ResumableUploadRequest>,
        callback: OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>
    ) {
        val ossData = FosSecurity.getInstance().getOSSData(FosServiceFactory.getInstance().getStore().isOverseasApp())
        if (ossData == null) {
            Log.e(TAG, "ossUpload: ossData is null.")
            return
        }
        val recordDirectory = getRootPath() + CACHE_FOLDER_NAME
        FosLog.e(TAG, "recordDirectory---" + recordDirectory)

        val recordDir = File(recordDirectory)

        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }

        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒。
        conf.socketTimeout = 15 * 1000 // Socket超时，15秒。
        conf.maxConcurrentRequest = 5 // 最大并发请求数，5个。
        conf.maxErrorRetry = 3 // 失败后最大重试次数，3次。

        OSSLog.enableLog()

        scope.launch(Dispatchers.IO) {
            // Runs on IO; the object key is read from uploadFileSchema when this coroutine runs,
            // not when ossUpload was called.
            val credentialProvider: OSSCredentialProvider = OSSPlainTextAKSKCredentialProvider(ossData.keyId, ossData.keySecret)
            oss = OSSClient(mActivity, ossData.webPoint, credentialProvider, conf)

            androidFiles.forEach {

                val metadata = ObjectMetadata()
                // Sets the uploaded object's ACL to public-read.
                metadata.setHeader("x-oss-object-acl", "public-read")
                val key = uploadFileSchema?.objectKey
                FosLog.e(TAG, "recordDir.canWrite()--" + recordDir.canWrite())

                if (recordDir.canWrite()) {
                    val resumableUploadRequest = ResumableUploadRequest(ossData.bucket, key, it, metadata, recordDirectory)
                    resumableUploadRequest.progressCallback = progressCallback
                    // task keeps the request started last, for cancelTask.
                    task = oss!!.asyncResumableUpload(resumableUploadRequest, callback)
                }
            }
        }

    }

    /**
     * Collects every storage permission from DelegatePermissionModule that is not granted. If any
     * is missing, a toast is shown and the queue stops there; otherwise InitIntentService is
     * enqueued with an empty Intent to carry the work on. Exceptions are only printed.
     */
    private fun verifyStoragePermissions() {
        try {
            val module = DelegatePermissionModule()
            module.storagePermissions

            val permissionList = mutableListOf<String>()
            for (permissi in module.storagePermissions) {

                val permission = ActivityCompat.checkSelfPermission(application, permissi)

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissi)
                }
            }
            if (permissionList.isNotEmpty()) {
                FosToast.showBlack(application, "请在应用管理中打开“读写”访问权限！")
            } else {
                InitIntentService.enqueueWork(application, Intent())
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Restarts the queue from the database, not from memory. For a logged-out user, notifications
     * are cleared and nothing starts. An empty result from getDraftFileAll for the current
     * customId ends the queue; otherwise the permission check decides whether InitIntentService is
     * enqueued. Any throwable is logged.
     */
    internal fun startNextTask() = scope.launch(Dispatchers.IO) {
        try {
            var isLogin = fosUserRepository.isLogin()
            if (!isLogin) {
                FosServiceFactory.getInstance().getNotificationService().clearAllNotification()
                return@launch
            }
            //开始上传
            FosDatabaseService.getInstance().getUploadFile().uploadFileDao.getDraftFileAll(fosUserRepository.getCustomId(), false)
                .also { uploadFiles ->
                    if (uploadFiles.isEmpty()) {
                        FosLog.eTag(TAG, "upload null.")
                        return@launch
                    }
                    verifyStoragePermissions()
                }
        } catch (e: Throwable) {
            Log.e(TAG, "startNextTask: ", e)
        }
    }

    /**
     * Public Documents directory plus FosMetaverse, ending in a separator so that
     * CACHE_FOLDER_NAME can be appended.
     */
    private fun getRootPath(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath + File.separator + "FosMetaverse" + File.separator
    }

    /**
     * Builds the OSS key. The suffix is the lowercased text after the last dot; a path without a
     * dot gives lastIndexOf -1, so the whole path becomes the suffix. Only the part from the built
     * string's last slash is kept. For clip.MP4 and a non-VIP user the key becomes beforePath +
     * /Fos_VIDEO_<millis>_<n>.mp4.
     */
    private fun objectKey(fileToUploadPath: String): String {
        val suffix = fileToUploadPath.substring(fileToUploadPath.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
        val isVip = fosUserRepository.isVip()

        beforePath = FosSecurity.getInstance().getOssPath(isVip, FosServiceFactory.getInstance().getStore().isOverseasApp())
        val dateTime = DateTime().toString("yyyyMMDD_HH_mm_ss") + "CommonFile/" + createFileName(isVip) + suffix
        return beforePath + dateTime.substring(dateTime.lastIndexOf("/"))
    }

    /**
     * 创建文件名
     */
    private fun createFileName(isVip: Boolean): String {
        // Ends with a dot so objectKey can append the suffix; VIP users get an extra VIP_ segment.
        return "Fos_VIDEO_" + (if (isVip) "VIP_" else "") + System.currentTimeMillis() + "_" + Random(1000).nextInt() + "."
    }

    /**
     *  创建Video
     */
    internal fun creatVideo(up: UploadFileSchema) = scope.launch(Dispatchers.IO) {
        // lastUrlPath is shared through the companion. It makes a second call with the same
        // video_url return at once, and since it is set before the request, this holds whatever
        // the request's outcome.
        if (lastUrlPath == up.video_url) return@launch
        // Existence is checked for up; if it is gone, move on to the next task.
        val uploadFile = up.id?.let {
            FosDatabaseService.getInstance().getUploadFile().uploadFileDao.query(it)
        }
        // If the row is gone from the database, for example deleted as a draft, it is skipped and
        // the queue continues.
        if (uploadFile == null) {
            startNextTask()
            return@launch
        }
        lastUrlPath = up.video_url
        val coverUrl = up.coverUrl
        // Without a cover URL no request is made, and the queue is not advanced here.
        if (coverUrl != null) {
            //发起请求
            val apiResponse = ossRepository.getCreateUserVideo(up.collection_id, up.type!!, up.title, up.video_url!!, up.is_public, coverUrl, "")
            apiResponse.flowOn(Dispatchers.IO).collect { response: ApiResponse<CreateUserVideoResult> ->
                when (response) {
                    is ApiEmptyResponse -> {
                        // An empty response is only logged; the row is neither marked failed nor
                        // removed.
                        Log.e(TAG, "callApi: response is null call path " + response.url)
                    }
                    is ApiErrorResponse -> {
                        // An error response stores a fixed fail_reason, so startTastList will
                        // neither restart nor re-register this row; no next task is started.
                        up.fail_reason = "不明错误"
                        FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(up)
                    }
                    is ApiSuccessResponse -> {
                        try {

                            // Code 200 deletes the row. Then, on Main, the listener gets
                            // onFinishOss and, if an id came back, onSuccessData; a success toast
                            // is shown and the queue moves on.
                            if (response.body.code == 200) {
                                FosDatabaseService.getInstance().getUploadFile().uploadFileDao.delete(up)
                                scope.launch(Dispatchers.Main) {
                                    onChangeOssLisener?.onFinishOss(up)
                                    //创建视频成功
                                    val webId = response.body.data?.id
                                    if (webId != null) {
                                        onChangeOssLisener?.onSuccessData(webId, up)
                                    }
                                    FosToast.showBlack(application, application.getString(R.string.fos_oss_upload_successful))
                                    startNextTask()
                                }

                            } else {
                                // Any other code keeps the row with the backend message as
                                // fail_reason, reports it, shows the message and moves on.
                                up.fail_reason = response.body.message
                                FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(up)
                                scope.launch(Dispatchers.Main) {
                                    onChangeOssLisener?.onErrorOss(up)
                                    FosToast.showBlack(application, response.body.message)
                                    startNextTask()
                                }
                            }
                        } catch (e: Exception) {
                            // An exception while handling the response marks the row failed
                            // without starting the next task.
                            up.fail_reason = e.message
                            FosDatabaseService.getInstance().getUploadFile().uploadFileDao.update(up)
                        }

                    }
                }
            }
        }
    }


    companion object {
        private const val TAG: String = "AliOssService"
        /**
         * Subfolder of getRootPath that holds resumable upload records.
         */
        private const val CACHE_FOLDER_NAME: String = "ALiOSS"
        /**
         * URL of the last video handed to creatVideo, shared by every instance.
         */
        var lastUrlPath: String? = ""
    }
}
