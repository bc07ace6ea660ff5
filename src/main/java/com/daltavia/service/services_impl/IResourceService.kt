package com.daltavia.service.services_impl

import androidx.fragment.app.Fragment

/**
 * 资源模块 Service
 */
interface IResourceService {

    /**
     * 网络异常显示全局 Fragment
     */
    fun createBlackNetworkFragment(): Fragment
}
