/*
 * Immutable record of one video: title, path, duration and optional thumbnail.
 */
package com.daltavia.kit.helper.data

data class VideoData(
    val title: String,
    val path: String,
    val duration: Long,
    val thumbnail: String?,
)
