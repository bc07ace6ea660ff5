/*
 * Holds a fixed package name; its tip lookup always returns empty.
 */
package com.welvonia.common.util

object PackageConfig {
    val u3dPackage: String = "com.welvonia.voicesdk"

    fun getResultVoiceTip(intentValue: String): String {
        return ""
    }
}
