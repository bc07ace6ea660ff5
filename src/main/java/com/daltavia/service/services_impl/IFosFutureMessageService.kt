package com.daltavia.service.services_impl

import android.content.Context

/**
 * 未来世界的消息 service
 */
interface IFosFutureMessageService {

    /**
     * 跳转 系统消息 列表 界面
     */
    fun intentSystemMessageListPage(context: Context)
}
