/*
 * Maps a fixed set of media kinds to their standard MIME strings, exposed through mimeValue.
 */
package com.daltavia.kit.component.provider

enum class ProviderMime(val mimeValue: String){
    MP4("video/mp4"),
    MPEG("video/mpeg"),
    MP3("audio/mp3"),
    JPEG("image/jpeg"),
    TEXT("text/plain"),
    HTML("text/html"),
    GIF("image/gif"),
    PNG("image/png")
}
