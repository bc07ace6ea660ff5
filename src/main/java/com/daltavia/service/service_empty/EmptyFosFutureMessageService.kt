/*
 * Implements IFosFutureMessageService. Opening the system message list ignores the Context and
 * does nothing.
 */
package com.daltavia.service.service_empty

import android.content.Context
import com.daltavia.service.services_impl.IFosFutureMessageService

class EmptyFosFutureMessageService : IFosFutureMessageService {
    override fun intentSystemMessageListPage(context: Context) {
    }
}
