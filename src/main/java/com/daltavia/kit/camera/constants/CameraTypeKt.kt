/*
 * Maps every CameraType to a localized display name from string resources; Java callers reach it
 * through CameraTypeKt.
 */
@file:JvmName("CameraTypeKt")

package com.daltavia.kit.camera.constants

import android.content.Context

import com.daltavia.kit.camera.R

/**
 * The when is exhaustive, so a new CameraType will not compile until it is mapped.
 */
fun CameraType.getDisplayName(context: Context) = when (this) {
    CameraType.BACK -> context.getString(R.string.fos_res_sdk_camera_1)
    CameraType.FRONT -> context.getString(R.string.fos_res_sdk_camera_2)
    CameraType.USB -> context.getString(R.string.fos_res_sdk_camera_3)
}
