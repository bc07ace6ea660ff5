/*
 * Callback contract through which an implementer is told of a logout.
 */
package com.daltavia.ar.unity.operator

interface FosXRAuthOperator {

    fun onLogout()
}
