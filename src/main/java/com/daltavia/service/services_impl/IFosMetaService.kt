/*
 * Declares the same five navigation calls as IFosFutureService, without its tab switching and
 * logout.
 */
package com.daltavia.service.services_impl

import android.content.Context

/**
 * 元宇宙
 */
interface IFosMetaService {

    fun intentAboutUs(context: Context)

    fun intentPrivacy(context: Context)

    fun intentUserAgreement(context: Context)

    fun intentHomeActivity(context: Context)

    fun intentNetworkError(context: Context)
}
