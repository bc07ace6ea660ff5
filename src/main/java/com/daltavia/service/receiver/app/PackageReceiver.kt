/*
 * Turns system package-added and package-removed broadcasts into calls on registered
 * OnPackageReceiverListener objects. getIntentFilter selects both actions with the package data
 * scheme, and onReceive pulls the package name from the intent data and forwards it to every
 * listener for the matching action.
 */
package com.daltavia.service.receiver.app

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.kit.helper.receiver.FosBroadcastReceiver

class PackageReceiver : FosBroadcastReceiver() {
    companion object {
        private const val TAG = "PackageReceiver"
    }

    private val listeners = mutableListOf<OnPackageReceiverListener>()

    override fun onReceive(context: Context?, intent: Intent?) {
        // The data looks like "package:a.b.c", so the second colon-separated part is the name; a
        // null intent or null data string gives null.
        val packageName = intent?.dataString?.split(":")?.get(1)
        val receiver = intent?.action;
        when (receiver) {
            Intent.ACTION_PACKAGE_ADDED -> {
                listeners.forEach { it.onInstall(packageName) }
            }
            Intent.ACTION_PACKAGE_REMOVED -> {
                listeners.forEach { it.onDeleteApp(packageName) }
            }
        }
    }

    override fun getIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        //添加一个应用
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        //删除一个已经存在的应用
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // These broadcasts carry package: URIs, so without this scheme the filter would not match
        // them.
        filter.addDataScheme("package")
        return filter
    }

    fun addPackageListener(listener: OnPackageReceiverListener) {
        listeners.add(listener)
    }

    fun removePackageListener(listener: OnPackageReceiverListener) {
        listeners.remove(listener)
    }
}
