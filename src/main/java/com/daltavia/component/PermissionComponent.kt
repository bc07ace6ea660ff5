/*
 * Builds the permissions requested at app start; the getter creates a new array on every read, and
 * its contents depend on the device's SDK level.
 */
package com.daltavia.component

import android.Manifest
import android.os.Build

/**
 * @ClassName: PermissionComponent
 * @Description: 权限列表
 */
object PermissionComponent {
    val appStartPermission: Array<String>
        get() {
            val permissions: MutableList<String> = ArrayList()
            permissions.add(element = Manifest.permission.MODIFY_AUDIO_SETTINGS)
            permissions.add(element = Manifest.permission.RECORD_AUDIO)
            permissions.add(element = Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(element = Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(element = Manifest.permission.READ_CONTACTS)
            permissions.add(element = Manifest.permission.BLUETOOTH)
            permissions.add(element = Manifest.permission.CAMERA)
            // Notification permission exists only from API 33, so older devices get seven entries
            // and API 33 or newer get eight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
                permissions.add(element = Manifest.permission.POST_NOTIFICATIONS)
            }
            return permissions.toTypedArray()
        }
}
