/*
 * Glide's app-wide configuration, found through the @GlideModule annotation. applyOptions runs
 * before Glide is built. It sizes the memory cache and bitmap pool in screens' worth of pixels,
 * puts a 100 MiB disk cache in a "fos_image" folder under the app's internal cache, and sets the
 * default request options. registerComponents then routes GlideUrl loads through an OkHttp client
 * with 15-second connect and read timeouts. Manifest parsing is off, so Glide does not look for
 * modules declared in the manifest.
 */
package com.daltavia.component.glide

import android.content.Context
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * Function: 全局Glide配置
 */
@GlideModule
class MetaverseGlideApp : AppGlideModule() {

    override fun applyOptions(
        context: Context,
        builder: GlideBuilder
    ) = with(builder) {
        //设置图片加载日志等级
        setLogLevel(Log.ERROR)

        //设置内存缓存
        val memoryCalculator = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(2f)
            .build()
        // The memory cache holds about two screens of pixels. The bitmap pool below uses a
        // separate calculator set to four screens, so the two sizes are computed independently.
        setMemoryCache(LruResourceCache(memoryCalculator.memoryCacheSize.toLong()))

        //设置bitmap缓存池
        val calculator = MemorySizeCalculator.Builder(context)
            .setBitmapPoolScreens(4f)
            .build()
        val defaultBitmapPoolSize = calculator.bitmapPoolSize.toLong()
        setBitmapPool(LruBitmapPool(defaultBitmapPoolSize))

        // 设置磁盘缓存大小和路径
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "fos_image", 100 * 1024 * 1024L))

        //设置全局默认配置
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .dontAnimate()
        // AUTOMATIC lets Glide pick a caching strategy per source. dontAnimate makes decoders
        // return static resources, so animated images show a single frame by default.
        setDefaultRequestOptions(requestOptions)
        // with returns its last expression, so this explicit Unit makes applyOptions return Unit,
        // as the override requires.
        Unit
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        //替换网络访问获取数据流为okhttp3
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
        // replace, unlike append, makes the OkHttp loader the handler for GlideUrl to InputStream
        // in place of Glide's default network loader.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }

    override fun isManifestParsingEnabled(): Boolean = false

    companion object {
        private const val TAG = "GlideApp"
    }
}
