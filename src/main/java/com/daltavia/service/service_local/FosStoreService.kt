/*
 * Provides the app's local stores and its build type. init reads the "app_type" manifest meta-data
 * into appType, which isChainApp and isOverseasApp then compare against, so init must run before
 * either check. getKoinModule registers a factory for each of the five stores, all built from the
 * base class's mmkv() and gson(). The properties near the end look each store up in the global
 * Koin container every time they are read.
 */
package com.daltavia.service.service_local

import android.app.Application
import com.daltavia.kit.component.store.AbstractFosStoreService
import com.daltavia.kit.helper.custom.FosHelper
import com.daltavia.service.BuildConfig
import com.daltavia.service.data.FosAppType
import com.daltavia.service.store.AppConfigStore
import com.daltavia.service.store.CameraStore
import com.daltavia.service.store.MallStore
import com.daltavia.service.store.NotificationStore
import com.daltavia.service.store.PointMallStore
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

class FosStoreService : AbstractFosStoreService() {
    companion object {

        const val logFolder = "FosMetaverse"// 日志按文件夹分类
        val isLogCrash = true//是否将崩溃日志记录到log文件

        val isLogApi = false //展示接口Api日志
        val isLogPointApi = false //展示算力接口Api日志
        val isLogUploadApi = false //展示图片上传日志
        val isLogSignProvider = false //展示获取签名日志

        val useVoiceService: Boolean? = BuildConfig.useVoice //是否使用语音服务

        var appid: String = ""
        var language: String = ""
    }

    override fun getStoreId(): String {
        return "CrosserCR"
    }

    /**
     * Set only in init, so reading it (or calling isChainApp/isOverseasApp) before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appType: FosAppType

    override fun init(application: Application) {
        super.init(application)
        // Runs after super.init, so the base class finishes its own setup before the app type is
        // resolved from the meta-data.
        appType = FosAppType.find(FosHelper.getMetaData(application, "app_type"))
    }

    /**
     * Each entry is a factory, so every resolution builds a new store instance rather than sharing
     * one.
     */
    override fun getKoinModule(): Module = module {
        factory { AppConfigStore(mmkv = mmkv(), gson = gson()) } bind AppConfigStore::class
        factory { MallStore(mmkv = mmkv(), gson = gson()) } bind MallStore::class
        factory { PointMallStore(mmkv = mmkv(), gson = gson()) } bind PointMallStore::class
        factory { NotificationStore(mmkv = mmkv(), gson = gson()) } bind NotificationStore::class
        factory { CameraStore(mmkv = mmkv(), gson = gson()) } bind CameraStore::class
    }

    fun isChainApp(): Boolean{
        return appType == FosAppType.CHINA
    }

    fun isOverseasApp(): Boolean{
        return appType == FosAppType.OVERSEAS
    }

    /**
     * Each read resolves through the global Koin instance, so this module must already be loaded.
     * If resolution fails, runCatching yields null and the !! turns that into a
     * NullPointerException in place of the original error.
     */
    val app: AppConfigStore
        get() = runCatching { KoinJavaComponent.inject<AppConfigStore>(AppConfigStore::class.java).value }.getOrNull()!!
    val mall: MallStore
        get() = runCatching { KoinJavaComponent.inject<MallStore>(MallStore::class.java).value }.getOrNull()!!
    val pointMall: PointMallStore
        get() = runCatching { KoinJavaComponent.inject<PointMallStore>(PointMallStore::class.java).value }.getOrNull()!!
    val notification: NotificationStore
        get() = runCatching { KoinJavaComponent.inject<NotificationStore>(NotificationStore::class.java).value }.getOrNull()!!
    val camera: CameraStore
        get() = runCatching { KoinJavaComponent.inject<CameraStore>(CameraStore::class.java).value }.getOrNull()!!

}
