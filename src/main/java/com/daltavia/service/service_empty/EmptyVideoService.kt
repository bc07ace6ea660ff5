/*
 * Satisfies IVideoService with methods that have empty bodies: no activity is started, the given
 * data is not read, and the launcher is never used, so callers get no navigation and no result.
 */
package com.daltavia.service.service_empty

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.service.services_impl.IVideoService

/**
 * 关于视频的服务空实现
 */
class EmptyVideoService : IVideoService {
    override fun intentMediaActivity(context: Context) {

    }

    override fun intentVideoHome(context: Context) {

    }

    override fun intentReleasectivity(context: Context, data: UploadFileSchema) {

    }

    override fun intentActivityResultContracts(
        context: Context,
        path: String,
        register: ActivityResultLauncher<Intent>
    ) {

    }
}
