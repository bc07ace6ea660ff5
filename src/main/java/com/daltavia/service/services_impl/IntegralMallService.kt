/*
 * Declares a single navigation call that opens the points mall home screen.
 */
package com.daltavia.service.services_impl

import android.content.Context

/**
 * 积分商城
 */
interface IntegralMallService {

    fun intentIntegralHome(context: Context)


}
