/*
 * Implements IAliOssService2 without doing any upload work. getUploadListener returns an anonymous
 * OnVodUploadListener whose eight callbacks are empty. The add and remove methods keep no
 * registry, so an added listener is never notified. addUploadVod and saveDraft ignore the
 * UploadFileSchema they receive.
 */
package com.daltavia.service.service_empty

import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.service.listener.OnVodUploadListener
import com.daltavia.service.services_impl.IAliOssService2

class EmptyAliOssService2 : IAliOssService2 {

    override fun getUploadListener(): OnVodUploadListener {
        // A new object is built on each call, so two calls return distinct listener instances.
        return object : OnVodUploadListener {
            override fun onUploadDataChange(data: UploadFileSchema) {
            }

            override fun onUploadFinish(data: UploadFileSchema, videoId: String) {
            }

            override fun onCancelVideo(data: UploadFileSchema) {
            }

            override fun onPublishVideo(data: UploadFileSchema) {
            }

            override fun onUploadFailure(data: UploadFileSchema) {
            }

            override fun draftToPublishVideo(data: UploadFileSchema) {
            }

            override fun publishVideoToDraft(data: UploadFileSchema) {
            }

            override fun deleteDraft(data: UploadFileSchema) {
            }
        }
    }

    /**
     * Nothing is stored, so removeUploadListener has nothing to remove, and the order of add and
     * remove calls has no effect.
     */
    override fun addUploadListener(listener: OnVodUploadListener) {
    }

    override fun removeUploadListener(listener: OnVodUploadListener) {
    }

    override fun addUploadVod(uploadData: UploadFileSchema) {
    }

    override fun saveDraft(uploadData: UploadFileSchema) {
    }


}
