/*
 * Implements IAliOssService with every method body empty. No upload task starts, and no file is
 * saved, updated, cancelled, published or deleted. None of the UploadFileSchema, Service or list
 * arguments are read or changed.
 */
package com.daltavia.service.service_empty

import android.app.Service
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.service.data.OnChangeOssLisener
import com.daltavia.service.services_impl.IAliOssService

class EmptyAliOssService : IAliOssService {

    /**
     * The listener passed in is never called, so code waiting for an OSS change callback receives
     * none.
     */
    override fun getALiOSSManager(onChangeOssLisener: OnChangeOssLisener) {

    }

    override fun startTastList(service: Service, list: MutableList<UploadFileSchema>) {
    }

    override fun saveAndUploadFile(up: UploadFileSchema) {
    }

    override fun updataAndUploadFile(up: UploadFileSchema) {
    }

    override fun cancelUploadFile(up: UploadFileSchema) {

    }

    override fun draftToPublishVideo(up: UploadFileSchema) {

    }

    override fun deleteDraft(up: UploadFileSchema) {

    }

    override fun publishVideoToDraft(up: UploadFileSchema) {

    }

    override fun cancelTask() {

    }
}
