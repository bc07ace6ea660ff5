/*
 * Declares video navigation: video home, media screen, release screen with an UploadFileSchema,
 * and a screen for a file path opened through a caller-registered ActivityResultLauncher, so the
 * caller receives the result.
 */
package com.daltavia.service.services_impl

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.daltavia.database.oss.schema.UploadFileSchema

/**
 * 视频类中的service
 */
interface IVideoService {

    fun intentVideoHome(context: Context)

    fun intentMediaActivity(context: Context)

    fun intentActivityResultContracts(context: Context, path: String, register: ActivityResultLauncher<Intent>)

    fun intentReleasectivity(context: Context, data: UploadFileSchema)
}
