/*
 * Mutable settings shared through FosXR.config; sensor data logging is off by default.
 */
package com.daltavia.ar

data class FosXRConfig(
    var enableSensorDataLog: Boolean = false
)
