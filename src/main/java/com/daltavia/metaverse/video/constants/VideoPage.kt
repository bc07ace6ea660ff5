/*
 * Enumerates the three video pages: space, upload and mine.
 */
package com.daltavia.metaverse.video.constants

enum class VideoPage {
    SPACE,
    UPLOAD,
    MINE
}
