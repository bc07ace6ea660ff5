/*
 * Implements IntegralMallService. intentIntegralHome ignores its Context and opens nothing.
 */
package com.daltavia.service.service_empty

import android.content.Context
import com.daltavia.service.services_impl.IntegralMallService

class EmptyIntegralMallService : IntegralMallService {
    override fun intentIntegralHome(context: Context) {
    }
}
