/*
 * Queues video uploads from stored records and fans upload events out to any number of registered
 * listeners. Callers add records through addUploadVod or saveDraft, which insert them through the
 * upload file DAO before notifying listeners. addUploadVod also checks login and storage
 * permissions, then enqueues the upload worker. The private uploadListener, returned by
 * getUploadListener, is the single dispatcher: it forwards each event to every listener in
 * uploadListenerList in registration order. The draft events also update, insert or delete the
 * database row, and the worker is enqueued once at init as well.
 */
package com.daltavia.module.alioss

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.daltavia.component.FosModuleService
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.component.delegate.permission.DelegatePermissionModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.alioss.work.VodUploadWorker
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.listener.OnVodUploadListener
import com.daltavia.service.services_impl.IAliOssService2
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * 支持多个上传监听器的服务
 */
class AliOssService2(private val application: Application) :
    FosModuleService, IAliOssService2 {

    companion object {
        private const val TAG = "AliOssService2"
    }

    /**
     * Injected lazily through Koin, so it is resolved on first use in addUploadVod.
     */
    private val fosUserRepository by KoinJavaComponent.inject<FosUserRepository>(FosUserRepository::class.java)

    /**
     * Registered listeners; addUploadListener keeps duplicates out, so each listener receives an
     * event once.
     */
    private val uploadListenerList = mutableListOf<OnVodUploadListener>()

    private val uploadListener = object : OnVodUploadListener {
        override fun onUploadFinish(data: UploadFileSchema, videoId: String) {
            for (uploadListener in uploadListenerList) {
                uploadListener.onUploadFinish(data, videoId)
            }
        }

        override fun onUploadFailure(data: UploadFileSchema) {
            for (uploadListener in uploadListenerList) {
                uploadListener.onUploadFailure(data)
            }
        }

        override fun onUploadDataChange(data: UploadFileSchema) {
            for (uploadListener in uploadListenerList) {
                uploadListener.onUploadDataChange(data)
            }
        }

        /**
         * 转为草稿
         */
        override fun publishVideoToDraft(data: UploadFileSchema) {
            // The changed record is persisted before listeners are notified, so they can read the
            // stored state.
            FosDatabaseService.instance.uploadFile.uploadFileDao.update(data)
            for (uploadListener in uploadListenerList) {
                uploadListener.publishVideoToDraft(data)
            }
        }

        /**
         * 从草稿转为发布
         */
        override fun draftToPublishVideo(data: UploadFileSchema) {
            // Inserting replaces the id with the one the DAO returns, and then the upload worker
            // is enqueued again.
            data.id = FosDatabaseService.instance.uploadFile.uploadFileDao.insert(data)

            startWork()
            for (uploadListener in uploadListenerList) {
                uploadListener.draftToPublishVideo(data)
            }
        }

        /**
         * 删除草稿
         */
        override fun deleteDraft(data: UploadFileSchema) {
            // Listeners are told before the row is deleted, so during their callbacks the record
            // still exists in the database.
            for (uploadListener in uploadListenerList) {
                uploadListener.deleteDraft(data)
            }
            FosDatabaseService.instance.uploadFile.uploadFileDao.delete(data)
        }

        /**
         * 发布视频
         */
        override fun onPublishVideo(data: UploadFileSchema) {
            for (uploadListener in uploadListenerList) {
                uploadListener.onPublishVideo(data)
            }
        }

        /**
         * 取消正在上传的视频
         */
        override fun onCancelVideo(data: UploadFileSchema) {
            for (uploadListener in uploadListenerList) {
                uploadListener.onCancelVideo(data)
            }
        }
    }

    /**
     * Registers one shared OssRepository, built with the ApiService that Koin resolves through
     * get().
     */
    override fun getKoinModule(): Module = module {
            single {
                OssRepository(get())
            }
        }

    override fun isMultiProcess(): Boolean = false

    /**
     * Enqueues the upload worker as soon as the module initializes, without waiting for a new
     * upload.
     */
    override fun init(application: Application) {
        startWork()
    }

    /**
     * 添加上传视频任务
     */
    override fun addUploadVod(uploadData: UploadFileSchema) {
        // A logged-out user gets no insert and no worker; only the notifications are cleared.
        if (!fosUserRepository.isLogin()) {
            // 如果用户退出登录了，清除所有通知
            FosServiceFactory.instance.notificationService.clearAllNotification()
            return
        }

        // The insert happens before the permission check, so a record is stored even when the
        // method returns early there; the DAO's id is used only if the record has none yet.
        val id = FosDatabaseService.instance.uploadFile.uploadFileDao.insert(uploadData)
        if (uploadData.id == null) {
            uploadData.id = id
        }

        // 检查写入应用完全访问权限
        if (!verifyStoragePermissions()) {
            return
        }

        // Listeners hear onPublishVideo only after the record has an id and the permissions are
        // granted.
        uploadListener.onPublishVideo(uploadData)

        startWork()
    }

    /**
     * 保存上传草稿
     */
    override fun saveDraft(uploadData: UploadFileSchema) {
        // Unlike addUploadVod, the DAO's id always overwrites the record's, and no worker is
        // enqueued.
        val id = FosDatabaseService.instance.uploadFile.uploadFileDao.insert(uploadData)
        uploadData.id = id

        uploadListener.onPublishVideo(uploadData)
    }

    /**
     * 添加上传监听
     */
    override fun addUploadListener(listener: OnVodUploadListener) {
        // contains relies on the listener's equals, so a listener equal to one already registered
        // is ignored.
        if (!uploadListenerList.contains(listener)) {
            uploadListenerList.add(listener)
        }
    }

    /**
     * 删除上传监听
     */
    override fun removeUploadListener(listener: OnVodUploadListener) {
        uploadListenerList.remove(listener)
    }

    /**
     * 获得上传监听
     */
    override fun getUploadListener(): OnVodUploadListener {
        return uploadListener
    }

    /**
     * 启动任务
     */
    private fun startWork() {
        // Unique work named "vodUploader" with REPLACE cancels any pending or running request of
        // that name and enqueues a fresh one, so repeated calls leave at most one upload worker.
        WorkManager.getInstance(application).enqueueUniqueWork(
            "vodUploader",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<VodUploadWorker>()
                .setInputData(
                    workDataOf(
                        Pair("12312", "12312")
                    )
                )
                .build()
        )
    }

    /**
     * 检查写入应用完全访问权限
     */
    private fun verifyStoragePermissions(): Boolean {
        // Stays false when an exception is thrown, so a failed check counts as not granted.
        var granted = false
        try {
            val listPermission = mutableListOf<String>()
            val delegatePermissionModule = DelegatePermissionModule()
            delegatePermissionModule.storagePermissions
            val storagePermissions = delegatePermissionModule.storagePermissions
            for (storagePermission in storagePermissions) {
                val permission =
                    ActivityCompat.checkSelfPermission(application, storagePermission)
                if (permission != PackageManager.PERMISSION_GRANTED) listPermission.add(
                    storagePermission
                )
            }
            // One denied permission is enough: the user is shown a toast and the check returns
            // false.
            if (listPermission.size > 0) {
                FosToast.showBlack(
                    application,
                    "请在应用管理中打开“读写”访问权限！"
                )
                granted = false
            } else {
                granted = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return granted
    }

}
