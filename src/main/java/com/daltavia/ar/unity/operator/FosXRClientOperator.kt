/*
 * Single-method callback contract that an implementer fulfils to react to onAppReady.
 */
package com.daltavia.ar.unity.operator

interface FosXRClientOperator {

    fun onAppReady()
}
