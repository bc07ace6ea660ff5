/*
 * Broadcast receiver that fans package install and removal broadcasts out to its registered
 * listeners. getIntentFilter matches only the added and removed actions for data with the package
 * scheme. onReceive takes the package name from the broadcast's data string and passes it to each
 * listener in the order they were added.
 */
package com.daltavia.kit.component.receiver.app

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.daltavia.kit.helper.receiver.FosBroadcastReceiver

class PackageReceiver: FosBroadcastReceiver() {
    /**
     * A listener added twice is called twice per broadcast, and each remove call drops only one of
     * its entries.
     */
    private val listeners = mutableListOf<OnPackageReceiverListener>()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Data string has the form "package:<packageName>"
        val packageName = intent?.dataString?.split(":")?.get(1)
        // For data "package:com.example.app" the name is "com.example.app". It is null when the
        // intent or its data string is null, and any other action is ignored.
        when (intent?.action){
            Intent.ACTION_PACKAGE_ADDED ->
                for (listener in listeners) listener.onInstall(packageName)

            Intent.ACTION_PACKAGE_REMOVED ->
                for (listener in listeners) listener.onDeleteApp(packageName)
        }
    }

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
    }

    fun addPackageListener(listener: OnPackageReceiverListener){
        listeners.add(listener)
    }

    fun removePackageListener(listener: OnPackageReceiverListener){
        listeners.remove(listener)
    }

    companion object{
        private const val TAG = "PackageReceiver"
    }
}
