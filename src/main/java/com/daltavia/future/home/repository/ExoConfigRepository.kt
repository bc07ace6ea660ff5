/*
 * Owns one disk-backed Media3 cache and builds player models that share it, choosing the HLS or
 * plain HTTP model on each call. initCache must run first, because both createPlayer overloads
 * read the lateinit cache and would throw otherwise.
 */
package com.daltavia.future.home.repository

import android.content.Context

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

import com.daltavia.future.home.exo.AbstractExoModel
import com.daltavia.future.home.exo.ExoHlsModel
import com.daltavia.future.home.exo.ExoHttpModel

import java.io.File

class ExoConfigRepository{

    lateinit var cache: SimpleCache

    fun initCache(context: Context){
       val cacheEvictor =  LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
        // Media3 allows only one SimpleCache instance per folder, so a second initCache in the
        // same process without releasing the first makes this constructor throw.
        cache = SimpleCache(
            File(context.cacheDir,"fos_media_cache"),
            cacheEvictor,
            StandaloneDatabaseProvider(context)
        )
    }

    /**
     * 地址包含 .m3u8 时使用 HLS 模型，否则使用 HTTP 模型
     */
    fun createPlayer(context:Context,url:String) : AbstractExoModel{
       // Plain case-sensitive substring test: "a/b.m3u8?t=1" picks HLS, while ".M3U8" falls
       // through to HTTP.
       return if(url.contains(".m3u8") ){
            ExoHlsModel().apply {
                createPlayer(context,cache)
            }
        }else{
            ExoHttpModel().apply {
                createPlayer(context,cache)
            }
        }
    }

    /**
     * 手动传入是否为h264编码的视频
     */
    fun createPlayer(context:Context,isH264:Boolean): AbstractExoModel{
        return if (isH264){
            ExoHlsModel().apply {
                createPlayer(context,cache)
            }
        }else{
            ExoHttpModel().apply {
                createPlayer(context,cache)
            }
        }
    }

    companion object {

        private const val TAG = "ExoCacheRepository"

        /**
         * 100M
         */
        private const val CACHE_SIZE : Long = 100 *1024 *1024
    }
}
