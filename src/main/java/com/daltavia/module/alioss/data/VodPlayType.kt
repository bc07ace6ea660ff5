/*
 * Lists media formats, each carrying its lowercase extension string.
 */
package com.daltavia.module.alioss.data

enum class VodPlayType(val type: String) {
    MP4("mp4"), MP3("mp3"), M3U8("m3u8"), FLV("flv"), MPD("mpd"),
}
