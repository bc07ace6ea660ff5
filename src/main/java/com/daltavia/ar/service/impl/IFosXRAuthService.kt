/*
 * Auth service contract adding one token getter to the shared service base.
 */
package com.daltavia.ar.service.impl

import com.daltavia.ar.service.AbstractFosXRService

internal abstract class IFosXRAuthService: AbstractFosXRService() {
    /**
     * 获取Token
     *
     * @return Token
     */
    abstract fun getToken(): String
}
