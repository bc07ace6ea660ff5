/*
 * Uploads local video files to Alibaba Cloud VOD and keeps the matching UploadFileSchema database
 * rows in step. createUploaderAuth asks the server for an upload auth and address and saves them
 * on the row. useUpload then queues the file on a client that is built on first use. The client's
 * callbacks find the row again through the row id held in userData, and they record progress,
 * failures and token refreshes there. A success posts the record to the server through
 * ossRepository. The shared field targetUploadFile holds the row now uploading, and init must run
 * before any method that builds the client.
 */
package com.daltavia.module.alioss

import android.content.Context
import android.util.Log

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
import com.daltavia.module.api.ApiService
import com.daltavia.service.FosServiceFactory

import java.lang.ref.WeakReference
import java.util.Locale

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent.inject

/**
 * Each instance owns at most one VOD client and tracks one current upload at a time through
 * targetUploadFile.
 */
class AliOSSUploadOperator {

    companion object {
        private const val TAG = "AliOSSUploadOperator"
    }

    /**
     * Held weakly so the operator does not keep the given context alive; once it is cleared,
     * initUploader cannot build a client and the toasts are skipped.
     */
    private var contextRef: WeakReference<Context>? = null
    private val api: ApiService by inject(ApiService::class.java)
    /**
     * Stays null until getUploader first builds it, and stays null if no context was available
     * then.
     */
    private var uploader: VODUploadClientImpl? = null
    /**
     * Row of the file the client is uploading now. onUploadStarted and refreshAuth set it, and
     * onUploadFailed and postUploadRecordToServer clear it. The callbacks read this field rather
     * than matching their UploadFileInfo argument.
     */
    private var targetUploadFile: UploadFileSchema? = null
    private val ossRepository: OssRepository by inject(OssRepository::class.java)

    /**
     * Only stores the context; the client is built later, on the first getUploader call.
     */
    fun init(service: Context) {
        Log.i(TAG, "init: ================================")
        contextRef = WeakReference(service)
    }

    /**
     * Needs init to have run with a live context: if initUploader cannot build the client,
     * uploader stays null and the !! throws.
     */
    private fun getUploader(): VODUploadClientImpl {
        if (uploader == null) {
            initUploader()
        }
        return uploader!!
    }

    /**
     * Wraps the application context rather than the given one, registers the callbacks, turns on
     * progress recording, and only then starts the client.
     */
    private fun initUploader() {
        val context = contextRef?.get()
        if (context == null) {
            Log.e(TAG, "initUploader: context is null. --------------------------")
            return
        }
        uploader = VODUploadClientImpl(context.applicationContext)
        uploader?.init(object : VODUploadCallback() {
            override fun onUploadSucceed(info: UploadFileInfo?, result: VodUploadResult?) {
                super.onUploadSucceed(info, result)
                // The video id from the result is only logged; the record posted next uses the
                // videoId saved on the row by createUploaderAuth.
                val vodId = result?.videoid
                Log.i(
                    TAG,
                    "onUploadSucceed: 上传成功 获取返回 vod id $vodId," + "${targetUploadFile?.videoId}"
                )
                // 上传信息保存服务器
                postUploadRecordToServer()
            }

            override fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {
                super.onUploadFailed(info, code, message)
                Log.e(TAG, "onUploadFailed: 上传失败 code = $code message = $message")
                // Saves the SDK message as fail_reason and clears the target, so later callbacks
                // for this file do nothing until another upload starts.
                val uploadSchema = targetUploadFile ?: return
                uploadSchema.fail_reason = message
                val uploadFile = FosDatabaseService.getInstance().uploadFile
                uploadFile.uploadFileDao.update(uploadSchema)
                targetUploadFile = null
            }

            override fun onUploadProgress(
                info: UploadFileInfo?,
                uploadedSize: Long,
                totalSize: Long
            ) {
                super.onUploadProgress(info, uploadedSize, totalSize)
                val uploadSchema = targetUploadFile ?: return
                // Whole percent by integer division; for example, 512 of 2048 bytes gives 25.
                val progress = (uploadedSize * 100 / totalSize)
                // 保存进度
                if (progress > uploadSchema.progress) {
                    uploadSchema.progress = progress.toInt()
                    val uploadFile = FosDatabaseService.getInstance().uploadFile
                    uploadFile.uploadFileDao.update(uploadSchema)
                    Log.i(
                        TAG, "onUploadProgress: 上传进度 " +
                                "$progress%"
                    )
                    targetUploadFile = uploadSchema
                    // Passes the updated row to the upload listener held by aliOssService2.
                    FosServiceFactory.getInstance().aliOssService2
                        .getUploadListener()?.onUploadDataChange(
                        uploadSchema
                    )
                    contextRef?.get() ?: return
                }
            }

            override fun onUploadTokenExpired() {
                super.onUploadTokenExpired()
                Log.w(TAG, "onUploadTokenExpired: token 失效重新获取 token")
                val uploadSchema = targetUploadFile ?: return
                // refreshAuth needs the row's videoId and resumes the paused upload with the new
                // auth.
                refreshAuth(uploadSchema)
            }

            override fun onUploadRetry(code: String?, message: String?) {
                super.onUploadRetry(code, message)
                Log.e(TAG, "onUploadRetry: 上传失败 retry code = $code message = $message")
            }

            override fun onUploadRetryResume() {
                super.onUploadRetryResume()
                Log.i(TAG, "onUploadRetryResume: 恢复上传")
            }

            // Links the SDK's file back to its row through userData, which useUpload sets to the
            // row id. It makes that row the target and gives the client the row's stored auth and
            // address. If any lookup fails, it returns without supplying them.
            override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
                super.onUploadStarted(uploadFileInfo)
                if (uploader == null) {
                    return
                }
                if (uploadFileInfo == null) {
                    return
                }
                if (uploadFileInfo.filePath.isNullOrEmpty()) {
                    return
                }
                Log.i(TAG, "onUploadStarted: ben 開始上傳 path = ${uploadFileInfo.filePath}")
                val uri = uploadFileInfo.vodInfo?.userData ?: return
                val database = FosDatabaseService.getInstance()
                val uploadFile = database.uploadFile
                val uploadSchema = uploadFile.uploadFileDao.getById(uri) ?: return
                targetUploadFile = uploadSchema
                uploader?.setUploadAuthAndAddress(
                    uploadFileInfo,
                    uploadSchema.uploadAuth,
                    uploadSchema.uploadAddress
                )
            }
        })
        uploader?.let {
            // Asks the SDK to record upload progress.
            it.setRecordUploadProgressEnabled(true)
        }
        uploader?.start()
    }

    /**
     * Only logs the client's queue from an IO coroutine; it also builds the client if it does not
     * exist yet.
     */
    fun checkUploader() {
        MainScope().launch(Dispatchers.IO) {
            val files = getUploader().listFiles()
            Log.i(TAG, "checkUploader: size = ${files.size}")
            for (upLoaderFile in files) {
                val state = upLoaderFile.status
                val path = upLoaderFile.filePath
                val title = upLoaderFile.vodInfo?.title
                val result = upLoaderFile.result
                Log.i(
                    TAG, "checkUploader: state = $state file page = $path " +
                            "" + " title = $title result = $result"
                )
            }
        }
    }

    /**
     * Does nothing until a client has been built, and the same holds for pause.
     */
    fun resume() {
        uploader?.resume()
    }

    fun pause() {
        uploader?.pause()
    }

    /**
     * Removes the first queued entry whose path matches, using its index in listFiles order; if
     * nothing matches, nothing changes.
     */
    fun delete(filePath: String) {
        if (uploader == null) {
            return
        }
        val localFiles = uploader?.listFiles() ?: return
        for ((index, file) in localFiles.withIndex()) {
            if (file.filePath == filePath) {
                uploader?.deleteFile(index)
                break
            }
        }
    }

    /**
     * Picks an extension and a VIP or regular name prefix, requests an upload auth for that name,
     * and on success stores it and queues the file. Empty and error responses are only logged and
     * leave the row unchanged.
     */
    fun createUploaderAuth(uploadFileSchema: UploadFileSchema) {
        MainScope().launch(Dispatchers.IO) {
            val userRepository: FosUserRepository by inject(FosUserRepository::class.java)
            // Takes the text after the last dot, so "/sdcard/Clip.MP4" gives "MP4", which is
            // lowercased to "mp4"; with no dot, lastIndexOf gives -1 and the whole path is taken.
            val fileEndLast = uploadFileSchema.localPath.substring(
                uploadFileSchema.localPath.lastIndexOf(".") + 1
            )
            val fileEnd = fileEndLast.lowercase(Locale.getDefault())
            val fileName = if (userRepository.isVip()) {
                "FOS_VOD_VIP_${Random(1000).nextInt()}_${System.currentTimeMillis()}"
            } else {
                "FOS_VOD_${Random(1000).nextInt()}_${System.currentTimeMillis()}"
            }
            Log.i(
                TAG, "createUploaderAuth: file name = $fileName " +
                        "file end = $fileEnd"
            )
            api.vod.createUploadAuth("$fileName.$fileEnd", uploadFileSchema.title)
                .collect { response ->
                    if (response is ApiEmptyResponse) {
                        Log.e(TAG, "uploadVideo: ")
                    } else if (response is ApiErrorResponse) {
                        Log.e(
                            TAG,
                            "uploadVideo: ",
                            response.throwable
                        )
                    } else if (response is ApiSuccessResponse) {
                        val auth = response.body.data?.uploadAddress
                        val address = response.body.data?.uploadAddress
                        Log.i(
                            TAG,
                            "createUploaderAuth: auth = $auth,address = " +
                                    "$address vod id ${response.body.data?.videoId}"
                        )
                        // The row is saved before useUpload, so that onUploadStarted, which
                        // reloads the row by id, finds this auth and address.
                        uploadFileSchema.uploadAddress = response.body.data?.uploadAddress
                        uploadFileSchema.uploadAuth = response.body.data?.uploadAuth
                        uploadFileSchema.videoId = response.body.data?.videoId
                        val uploadFile = FosDatabaseService.getInstance().uploadFile
                        uploadFile.uploadFileDao.update(uploadFileSchema)
                        useUpload(uploadFileSchema)
                    }
                }
        }
    }

    private fun useUpload(uploadFileSchema: UploadFileSchema) {
        val client = getUploader()
        val info = VodInfo()
        // The VOD file name always ends in .mp4, whatever extension createUploaderAuth sent to the
        // server.
        info.fileName = "Fos_VOD_${Random(1000).nextInt()}_${System.currentTimeMillis()}.mp4"
        info.title = uploadFileSchema.title
        info.coverUrl = uploadFileSchema.coverUrl
        info.desc = uploadFileSchema.desc
        info.cateId = uploadFileSchema.type
        // onUploadStarted passes this string to getById to find the row again.
        info.userData = uploadFileSchema.id.toString()
        // Queues the file on the client, which initUploader has already started.
        client.addFile(uploadFileSchema.localPath, info)
        checkUploader()
    }

    /**
     * Returns quietly when there is no client or the row has no videoId, so the upload stays
     * paused.
     */
    private fun refreshAuth(uploadFileSchema: UploadFileSchema) {
        val client = uploader ?: return
        val videoId = uploadFileSchema.videoId ?: return
        MainScope().launch(Dispatchers.IO) {
            api.vod.refreshUploadAuth(videoId).collect { response ->
                if (response is ApiEmptyResponse) {
                    Log.e(TAG, "uploadVideo: ")
                } else if (response is ApiErrorResponse) {
                    Log.e(
                        TAG,
                        "uploadVideo: ",
                        response.throwable
                    )
                } else if (response is ApiSuccessResponse) {
                    val body = response.body.data ?: return@collect
                    // Keeps the stored address when the response carries an empty one, while the
                    // auth is always replaced.
                    if (body.uploadAddress.isNotEmpty()) {
                        uploadFileSchema.uploadAddress = body.uploadAddress
                    }
                    uploadFileSchema.uploadAuth = body.uploadAuth
                    val database = FosDatabaseService.getInstance().uploadFile
                    database.uploadFileDao.update(uploadFileSchema)
                    // The target is set again before resumeWithAuth, so the progress and success
                    // callbacks that follow find this row.
                    targetUploadFile = uploadFileSchema
                    client.resumeWithAuth(body.uploadAuth)
                }
            }
        }
    }

    /**
     * Snapshots the target and sends its record to the server with null fields sent as "". An
     * empty response is only logged. An error response stores a fixed fail_reason. Code 200
     * deletes the row, then on the main thread notifies the listener with the server id, or "" if
     * there is none, and shows a toast. Any other code stores the server message, reports the
     * failure and shows that message. An exception inside the success branch stores its message
     * instead.
     */
    private fun postUploadRecordToServer() {
        val uploadData = targetUploadFile ?: return
        MainScope().launch(Dispatchers.IO) {
            ossRepository.getCreateUserVideo(
                uploadData.collection_id,
                uploadData.type!!,
                uploadData.title,
                uploadData.video_url ?: "",
                uploadData.is_public,
                uploadData.coverUrl ?: "",
                uploadData.videoId ?: ""
            ).collect { response ->
                if (response is ApiEmptyResponse) {
                    Log.e(
                        TAG,
                        "callApi: response is null call path ${response.url}"
                    )
                } else if (response is ApiErrorResponse) {
                    uploadData.fail_reason = "不明错误"
                    val uploadFile = FosDatabaseService.getInstance().uploadFile
                    uploadFile.uploadFileDao.update(uploadData)
                } else if (response is ApiSuccessResponse) {
                    try {
                        if (response.body.code == 200) {
                            val uploadFile = FosDatabaseService.getInstance().uploadFile
                            uploadFile.uploadFileDao.delete(uploadData)
                            // Listener calls and toasts run on the main dispatcher, and the toast
                            // is skipped once the context has been collected.
                            withContext(Dispatchers.Main) {
                                val listener = FosServiceFactory.getInstance().aliOssService2
                                    .getUploadListener()
                                val id = response.body.data?.id ?: ""
                                listener?.onUploadFinish(uploadData, id)
                                val ctx = contextRef?.get() ?: return@withContext
                                FosToast.showBlack(
                                    ctx,
                                    ctx.getString(R.string.fos_oss_upload_successful)
                                )
                            }
                        } else {
                            uploadData.fail_reason = response.body.message
                            val uploadFile = FosDatabaseService.getInstance().uploadFile
                            uploadFile.uploadFileDao.update(uploadData)
                            withContext(Dispatchers.Main) {
                                FosServiceFactory.getInstance().aliOssService2.getUploadListener()
                                    ?.onUploadFailure(uploadData)
                                val ctx = contextRef?.get()
                                ctx?.run {
                                    FosToast.showBlack(
                                        this,
                                        response.body.message
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        uploadData.fail_reason = e.message
                        val uploadFile = FosDatabaseService.getInstance().uploadFile
                        uploadFile.uploadFileDao.update(uploadData)
                    }
                }
            }
            // Compares by identity, so a newer upload that onUploadStarted set in the meantime
            // keeps its target.
            if (targetUploadFile === uploadData) {
                targetUploadFile = null
            }
        }
    }
}
