/*
 * Implements IAliLiveService with two launch methods whose bodies are empty, so neither the pull
 * nor the push home screen opens.
 */
package com.daltavia.service.service_empty

import android.content.Context
import com.daltavia.service.services_impl.IAliLiveService

class EmptyAliLiveService : IAliLiveService {

    override fun intentLivePullHome(context: Context) {
    }

    override fun intentLivePushHome(context: Context) {
    }
}
