/*
 * Implements IFosFutureService with empty navigation and logout methods and an unused page-index
 * LiveData.
 */
package com.daltavia.service.service_empty

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.daltavia.service.services_impl.IFosFutureService

class EmptyFutureService : IFosFutureService {
    /**
     * Starts with no value. switchHomePage(Int) never posts to it, so observers receive no page
     * index.
     */
    override val switchHomePage: MutableLiveData<Int> = MutableLiveData()

    override fun switchHomePage(pageIndex: Int) {
    }

    override fun intentHomeActivity(context: Context) {
    }

    override fun logout() {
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
