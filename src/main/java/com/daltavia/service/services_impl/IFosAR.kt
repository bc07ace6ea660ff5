/*
 * Exposes one query: whether the app is currently in AR mode.
 */
package com.daltavia.service.services_impl

interface IFosAR {

    fun isEnterAR(): Boolean
}
