/*
 * Runs a background job that drives an AliOSSUploadOperator through two queued actions. Action 0
 * re-checks the upload queue, and action 1 starts authorisation for one UploadFileSchema passed as
 * a Parcelable extra. Callers use the companion helpers, which build the Intent. onHandleWork
 * reads the action, creates the operator the first time it is needed in a service instance, then
 * dispatches.
 */
package com.daltavia.module.alioss.service

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.JobIntentService

import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.module.alioss.AliOSSUploadOperator

@Deprecated("AsyncTask is deprecated")
class UploadVodService : JobIntentService() {

    companion object {
        private const val JOB_ID = 1000
        private const val TAG = "InitIntentService ben"

        /**
         * 检查任务队列 用于初始化操作任务时使用
         * */
        fun checkUploader(context: Context) {
            enqueueWork(context, UploadVodService::class.java, JOB_ID, Intent(context, UploadVodService::class.java).apply {
                putExtra("action", 0)
            })
        }

        /**
         * 上传阿里Vod 视频
         * */
        fun uploadVodFile(context: Context, data: UploadFileSchema) {
            enqueueWork(context, UploadVodService::class.java, JOB_ID, Intent(context, UploadVodService::class.java).apply {
                putExtra("action", 1)
                putExtra("data", data)
            })
        }


    }

    /**
     * Null until the first handled work, then reused by later work in the same service instance.
     */
    private var operator: AliOSSUploadOperator? = null

    override fun onHandleWork(intent: Intent) {
        val action = intent.getIntExtra("action", -1)
        // -1 is the default when no action extra was put, so such intents do nothing and create no
        // operator.
        if (action == -1) return
        if (operator == null) {
            initOperator()
        }
        when (action) {
            0 -> {
                checkUploader()
            }

            1 -> {
                uploaderFile(intent)
            }
        }
    }

    private fun getUploader(): AliOSSUploadOperator {
        if (operator == null) {
            initOperator()
        }
        return operator!!
    }

    private fun initOperator() {
        operator = AliOSSUploadOperator().apply {
            init(this@UploadVodService)
        }
    }

    private fun checkUploader() {
        getUploader().checkUploader()
    }

    private fun uploaderFile(intent: Intent) {
        // API 33 added the typed getParcelableExtra overload, and older versions use the untyped
        // one; a missing extra returns before any auth is created.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data", UploadFileSchema::class.java) ?: return
        } else {
            intent.getParcelableExtra<UploadFileSchema>("data") ?: return
        }
        getUploader().createUploaderAuth(data)
    }
}
