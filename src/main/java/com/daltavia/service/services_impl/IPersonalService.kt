/*
 * Declares profile navigation whose default bodies do nothing unless an implementation overrides
 * them.
 */
package com.daltavia.service.services_impl

import android.content.Context

interface IPersonalService {

    fun intentUserInfo(context: Context, targetUsers: String) {}
    fun intentOtherInfo(context: Context, targetUsers: String) {}
}
