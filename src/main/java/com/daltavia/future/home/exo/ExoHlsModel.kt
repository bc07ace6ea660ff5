/*
 * Plays HLS streams through an HlsMediaSource factory that reads over HTTP, with redirects between
 * http and https allowed. When a SimpleCache is given, reads go through it. The factory is kept
 * for createMediaSource, and createLoadControl returns null, so the player keeps its default load
 * control.
 */
package com.daltavia.future.home.exo

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource

/**
 * Hls m3u8播放
 */
@UnstableApi
class ExoHlsModel : AbstractExoModel() {

    /**
     * Null until createMediaSourceFactory runs.
     */
    private var mediaSourceFactory: HlsMediaSource.Factory? = null

    /**
     * 制造 媒体加载器的工厂 用于视频播放内存的缓存策略
     */
    override fun createMediaSourceFactory(cache: SimpleCache?): MediaSource.Factory {
        val dataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        //如果缓存不为空
        return (cache?.let {
            // With a cache, segments are read through CacheDataSource with HTTP as upstream.
            // Without one, they go straight to HTTP.
            HlsMediaSource.Factory(
                CacheDataSource.Factory()
                    .setCache(it)
                    .setUpstreamDataSourceFactory(dataSourceFactory)
            ).setAllowChunklessPreparation(false)
        } ?: HlsMediaSource.Factory(
            dataSourceFactory
        ).setAllowChunklessPreparation(false)).also { mediaSourceFactory = it }
    }

    override fun createLoadControl(): LoadControl? {
        return null
    }

    /*
    *常见的Mime类型有application/x-mpegURL、vnd.apple.mpegURL和vnd.apple.mpegurl。
    * */
    override fun createMediaSource(url: String): MediaSource {
        // Without a stored factory, the fallback uses plain HTTP with no cache or redirect
        // setting. Chunkless preparation set to true here changes the stored factory, and the MIME
        // type is forced to HLS whatever the URL looks like.
        return (mediaSourceFactory ?: HlsMediaSource.Factory(DefaultHttpDataSource.Factory()))
            .setAllowChunklessPreparation(true).createMediaSource(
                MediaItem.Builder()
                    .setUri(url)
                    .setMimeType("application/x-mpegURL")
                    .build()
            )
    }
}
