/*
 * Concrete host activity that keeps the base class's whole Unity lifecycle and leaves the delegate
 * hook empty.
 */
package com.daltavia.ar.activity

import android.os.Bundle

class FosAppXRActivity : FosXRAppCompatActivity() {
    companion object {
        private const val TAG = "[FosXR]XRActivity"
    }

    override fun onDelegate(savedInstanceState: Bundle?) {}
}
