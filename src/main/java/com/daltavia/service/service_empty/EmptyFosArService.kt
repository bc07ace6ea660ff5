/*
 * Implements IFosAR, and isEnterAR always returns false.
 */
package com.daltavia.service.service_empty

import com.daltavia.service.services_impl.IFosAR

class EmptyFosArService : IFosAR {
    override fun isEnterAR(): Boolean {
        return false
    }
}
