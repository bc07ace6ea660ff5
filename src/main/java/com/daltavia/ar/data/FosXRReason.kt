/*
 * Outcomes of the readiness and entry checks; startXR proceeds only on READY.
 */
package com.daltavia.ar.data

enum class FosXRReason {
    CONTEXT_RELEASE,
    XR_SERVICE_RELEASE,
    XR_SERVICE_NOT_READY,
    DISPLAY_IS_NULL,
    WAIT_FOR_DEVICE_VERSION_CHECK,
    ENTER_XR_NULL,
    READY;
}
