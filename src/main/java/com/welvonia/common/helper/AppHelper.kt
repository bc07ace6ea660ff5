/*
 * Package and launch helpers that, apart from getShutdownIntent, work through the Context from
 * FosCommonApp.instance, read on each use. Launches go through startActivity, which adds
 * FLAG_ACTIVITY_NEW_TASK (needed when starting from a non-Activity Context) and turns
 * ActivityNotFoundException into false. The queries read PackageManager and ActivityManager.
 * getAppsInfo keeps only packages that have a launch intent and maps each to one AppInfoData.
 */
package com.welvonia.common.helper

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.welvonia.common.FosCommonApp
import com.welvonia.common.data.AppInfoData

object AppHelper {
    private const val TAG = "AppHelper"
    private const val ACTION_REQUEST_SHUTDOWN = "com.android.internal.intent.action.REQUEST_SHUTDOWN"

    private val context: Context
        get() = FosCommonApp.instance

    /**
     * The system's shutdown request (needs a platform-signed app).
     */
    fun getShutdownIntent(): Intent {
        return Intent(ACTION_REQUEST_SHUTDOWN).apply {
            // KEY_CONFIRM set to false asks the system to shut down without showing its
            // confirmation dialog.
            putExtra("android.intent.extra.KEY_CONFIRM", false)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun isAppInstalled(packageName: String): Boolean {
        return try {
            // Flags 0 asks for no extra detail; only whether the lookup throws
            // NameNotFoundException decides the answer.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun launchApp(packageName: String): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return startActivity(intent)
    }

    fun isAppRunning(packageName: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not running. A package matches either as a process name or
        // as an entry in a process's pkgList.
        return activityManager.runningAppProcesses?.any { process ->
            process.processName == packageName || process.pkgList?.contains(packageName) == true
        } ?: false
    }

    /**
     * Apps that have a launcher entry.
     */
    fun getAppsInfo(): List<AppInfoData> {
        val pm = context.packageManager
        return pm.getInstalledPackages(0).filter {
            pm.getLaunchIntentForPackage(it.packageName) != null
        }.mapNotNull { info ->
            val app = info.applicationInfo ?: return@mapNotNull null
            // A package whose PackageInfo has no applicationInfo is skipped. longVersionCode is
            // read from Android P on; on older versions the int versionCode is widened.
            AppInfoData(
                packageName = info.packageName,
                label = app.loadLabel(pm).toString(),
                icon = app.loadIcon(pm),
                packagePath = app.sourceDir ?: "",
                versionName = info.versionName ?: "",
                versionCode = info.versionCode,
                versionCodeLong = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong(),
                isSystem = app.flags and ApplicationInfo.FLAG_SYSTEM != 0,
            )
        }
    }

    fun startActivity(intent: Intent): Boolean {
        return try {
            // The flag is OR-ed into the caller's Intent, which keeps its other flags, so the
            // Intent passed in is changed.
            if (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK == 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "startActivity: $intent", e)
            false
        }
    }
}
