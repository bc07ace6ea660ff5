/*
 * Implements IFosMetaService with five empty Context methods. They form the same navigation set as
 * EmptyFutureService, without its page LiveData or logout.
 */
package com.daltavia.service.service_empty

import android.content.Context
import com.daltavia.service.services_impl.IFosMetaService

class EmptyMetaService : IFosMetaService {

    override fun intentHomeActivity(context: Context) {
    }

    override fun intentUserAgreement(context: Context) {
    }

    override fun intentPrivacy(context: Context) {
    }

    override fun intentAboutUs(context: Context) {
    }

    override fun intentNetworkError(context: Context) {
    }
}
