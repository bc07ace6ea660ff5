/*
 * Plays progressive files such as MP4 over HTTP, with redirects between protocols allowed and an
 * optional SimpleCache in the read path. It keeps the factory it builds for createMediaSource.
 * Unlike the HLS model, it replaces the default buffering with a small, time-driven load control.
 */
package com.daltavia.future.home.exo

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator

/**
 * Http mp4播放
 */
@UnstableApi
class ExoHttpModel : AbstractExoModel() {

    /**
     * Set by createMediaSourceFactory, and replaced each time createPlayer calls it.
     */
    private var mediaSourceFactory: MediaSource.Factory? = null

    override fun createMediaSourceFactory(cache: SimpleCache?): MediaSource.Factory {
        val dataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        // With a cache, data is read through CacheDataSource backed by HTTP; otherwise it goes
        // directly over HTTP.
        return (cache?.let {
            ProgressiveMediaSource.Factory(
                CacheDataSource.Factory()
                    .setCache(it)
                    .setUpstreamDataSourceFactory(dataSourceFactory)
            )
        } ?: ProgressiveMediaSource.Factory(dataSourceFactory)).also { mediaSourceFactory = it }
    }

    override fun createLoadControl(): LoadControl {
        // The allocator hands out 6 × 1024 × 1024 = 6,291,456-byte blocks and trims on reset.
        // Buffering keeps between 2000 and 5000 ms, and playback starts after 1500 ms are
        // buffered, or 2000 ms after a rebuffer. Time targets win over the byte target.
        return DefaultLoadControl.Builder()
            .setAllocator(
                DefaultAllocator(
                    true, 6 * 1024 * 1024
                )
            ).setBufferDurationsMs(2000, 5000, 1500, 2000)
            .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES).setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }


    override fun createMediaSource(url: String): MediaSource {
        // Before createPlayer has run, a factory without a cache is built and stored here.
        return (mediaSourceFactory ?: createMediaSourceFactory(null))
            .createMediaSource(MediaItem.fromUri(url))
    }


}
