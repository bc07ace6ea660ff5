/*
 * Callbacks for app package install and removal, where the package name may be null.
 */
package com.daltavia.kit.component.receiver.app

interface OnPackageReceiverListener {
    fun onInstall(packageName: String?)
    fun onDeleteApp(packageName: String?)
}
