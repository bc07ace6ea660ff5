/*
 * Declares navigation to the info pages, home and network-error screens, plus logout; home-tab
 * switching appears both as a call taking a page index and as a MutableLiveData<Int> property.
 */
package com.daltavia.service.services_impl

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * 未来世界
 */
interface IFosFutureService {

    fun intentAboutUs(context: Context)

    fun intentPrivacy(context: Context)

    fun intentUserAgreement(context: Context)

    fun intentHomeActivity(context: Context)

    fun intentNetworkError(context: Context)

    /**
     * 切换到首页，并跳转到对应的页面
     */
    fun switchHomePage(pageIndex: Int)

    val switchHomePage: MutableLiveData<Int>

    fun logout()
}
