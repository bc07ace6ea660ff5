package com.daltavia.service.services_impl

import android.content.Context

/**
 * 阿里直播
 */
interface IAliLiveService {

    /**
     * 跳转直播拉流界面
     */
    fun intentLivePullHome(context: Context)

    /**
     * 跳转直播推流界面
     */
    fun intentLivePushHome(context: Context)

}
