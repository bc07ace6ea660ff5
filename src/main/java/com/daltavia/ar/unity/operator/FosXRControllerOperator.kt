/*
 * Adds no members and only re-exposes OnControllerOperator under this package.
 */
package com.daltavia.ar.unity.operator

import com.daltavia.sdk.xr.control.operator.OnControllerOperator

interface FosXRControllerOperator : OnControllerOperator
