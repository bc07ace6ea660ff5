/*
 * Runs a background job that loads every stored upload task for the current user's customId and
 * hands the whole list to the shared OSS service to start. Callers queue work through enqueueWork,
 * which uses a fixed job id. An empty query result ends the job without touching the upload
 * service.
 */
package com.daltavia.module.alioss.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.database.FosDatabaseService
import com.daltavia.service.FosServiceFactory

import org.koin.java.KoinJavaComponent

@Deprecated("使用 UploadVodService")
class InitIntentService : JobIntentService() {

    companion object {
        private const val JOB_ID = 1000
        private const val TAG = "InitIntentService"
        /**
         * Resolved lazily from Koin on first access, so Koin must be started before any work runs;
         * the companion holds one instance for all jobs.
         */
        private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, InitIntentService::class.java, JOB_ID, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val taskList = FosDatabaseService.instance.uploadFile.uploadFileDao.geUploadFileAll(fosUserRepository.customId)
        if (taskList.isEmpty()) {
            //数据库没有!直接结束
            return
        }
        FosServiceFactory.instance.aliOssService.startTastList(this, taskList.toMutableList())
    }

}
