/*
 * Sets StrictMode's VM policy and the calling thread's policy. When turned on, every detectable
 * violation is logged; when off, the LAX policies apply.
 */
package com.daltavia.component.delegate.strict_mode

import android.os.StrictMode

/**
 * On: every StrictMode check logs its violations; off: the permissive policies.
 */
class DelegateStrictMode : IDelegateStrictMode {

    override fun delegateInitStrictMode(turnOn: Boolean) {
        if (turnOn) {
            // A thread policy covers only the thread that sets it, so call this from the thread to
            // be checked.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
        } else {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
        }
    }
}
