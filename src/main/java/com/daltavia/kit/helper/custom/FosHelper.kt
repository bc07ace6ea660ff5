/*
 * Debugging helpers for an Android app. Two of them read the app's own package data through
 * PackageManager, and two decode an integer flag mask into one log line per set flag. The version
 * and metadata readers swallow lookup failures and return null or an empty string instead of
 * throwing. The flag checkers hold no state and can be called in any order. Each one tests every
 * known constant separately, so combined flags print several lines.
 */
package com.daltavia.kit.helper.custom

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

object FosHelper {

    private const val TAG = "FosHelper"

    /**
     * 获取版本名称 versionName
     */
    fun getVersionName(context: Context): String? {
        // Stays null if the lookup throws NameNotFoundException. The package's versionName may
        // itself be null, so callers get null in both cases.
        var versionName: String? = null
        try {
            // A flags value of 0 requests no extra package details, and versionName is available
            // without any.
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    fun getMetaData(context: Context, name: String): String {
        // runCatching traps any thrown error, getOrNull turns it into null, and the outer elvis
        // maps that null to "". Missing metaData, a missing key and a failed lookup all return "",
        // so callers cannot tell them apart.
        return runCatching {
            // GET_META_DATA is required here, because without it the metaData bundle of
            // ApplicationInfo is not filled in.
            context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            ).metaData?.getString(name) ?: ""
        }.getOrNull() ?: ""
    }


    /**
     * 打印传入参数 Intent.Flags:
     */
    fun checkIntentFlag(value: Int) {
        // Separator lines at the start and end bracket the flag lines at Debug level, while each
        // matched flag logs at Info level.
        Log.d(TAG, "checkIntentFlag: =============================================")
        // Kotlin's infix and binds tighter than !=, so this reads as (value and FLAG) != 0. For
        // value = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK, both this check and the next
        // one log, in the order written here.
        if (value and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_NEW_TASK")
        }
        if (value and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_CLEAR_TASK")
        }
        if (value and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_SINGLE_TOP")
        }
        if (value and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_BROUGHT_TO_FRONT")
        }
        if (value and Intent.FLAG_ACTIVITY_MULTIPLE_TASK != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_MULTIPLE_TASK")
        }
        if (value and Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS")
        }
        if (value and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_FORWARD_RESULT")
        }
        if (value and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY")
        }
        if (value and Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_LAUNCH_ADJACENT")
        }
        // The SDK check comes first, so short-circuit && tests this flag only on Android P and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && value and Intent.FLAG_ACTIVITY_MATCH_EXTERNAL != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_MATCH_EXTERNAL")
        }
        if (value and Intent.FLAG_ACTIVITY_NEW_DOCUMENT != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_NEW_DOCUMENT")
        }
        if (value and Intent.FLAG_ACTIVITY_NO_ANIMATION != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_NO_ANIMATION")
        }
        if (value and Intent.FLAG_ACTIVITY_NO_HISTORY != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_NO_HISTORY")
        }
        if (value and Intent.FLAG_ACTIVITY_NO_USER_ACTION != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_NO_USER_ACTION")
        }
        if (value and Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_PREVIOUS_IS_TOP")
        }
        if (value and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_REORDER_TO_FRONT")
        }
        // These two constants are tested only on Android R and later. On older versions they are
        // never logged, even if their bits are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (value and Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT != 0) {
                Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_REQUIRE_DEFAULT")
            }
            if (value and Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER != 0) {
                Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_REQUIRE_NON_BROWSER")
            }
        }
        if (value and Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_RESET_TASK_IF_NEEDED")
        }
        if (value and Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_RETAIN_IN_RECENTS")
        }
        if (value and Intent.FLAG_ACTIVITY_TASK_ON_HOME != 0) {
            Log.i(TAG, "checkIntentFlag: FLAG_ACTIVITY_TASK_ON_HOME")
        }
        Log.d(TAG, "checkIntentFlag: =============================================")
    }

    /**
     * # PendingIntent#flag
     * - {@link #FLAG_ONE_SHOT},
     * - {@link #FLAG_NO_CREATE},
     * - {@link #FLAG_CANCEL_CURRENT},
     * - {@link #FLAG_UPDATE_CURRENT},
     * - {@link #FLAG_IMMUTABLE},
     * - {@link #FLAG_MUTABLE},
     * # Intent#flag
     * - {@link #FILL_IN_ACTION},
     * - {@link #FILL_IN_DATA},
     * - {@link #FILL_IN_CATEGORIES},
     * - {@link #FILL_IN_COMPONENT},
     * - {@link #FILL_IN_PACKAGE},
     * - {@link #FILL_IN_SOURCE_BOUNDS},
     * - {@link #FILL_IN_SELECTOR},
     * - {@link #FILL_IN_CLIP_DATA}
     */
    fun checkPendingIntentBroadcastFlag(value: Int) {
        // PendingIntent creation flags and Intent fill-in flags are tested against the same value.
        // A caller can pass either kind, or a mask that mixes both, and gets one Info line for
        // each constant whose bits are set.
        Log.d(TAG, "checkPendingIntentFlag: =============================================")
        if (value and PendingIntent.FLAG_ONE_SHOT != 0) {
            Log.i(TAG, "checkPendingIntentFlag: PendingIntent.FLAG_ONE_SHOT")
        }
        if (value and PendingIntent.FLAG_NO_CREATE != 0) {
            Log.i(TAG, "checkPendingIntentFlag: PendingIntent.FLAG_NO_CREATE")
        }
        if (value and PendingIntent.FLAG_CANCEL_CURRENT != 0) {
            Log.i(TAG, "checkPendingIntentFlag: PendingIntent.FLAG_CANCEL_CURRENT")
        }
        if (value and PendingIntent.FLAG_UPDATE_CURRENT != 0) {
            Log.i(TAG, "checkPendingIntentFlag: PendingIntent.FLAG_UPDATE_CURRENT")
        }
        if (value and PendingIntent.FLAG_IMMUTABLE != 0) {
            Log.i(TAG, "checkPendingIntentFlag: PendingIntent.FLAG_IMMUTABLE")
        }
        if (value and PendingIntent.FLAG_MUTABLE != 0) {
            Log.i(TAG, "checkPendingIntentFlag: PendingIntent.FLAG_MUTABLE")
        }
        // From here on the constants come from Intent rather than PendingIntent. The log text
        // carries the class prefix, so the two groups can be told apart.
        if (value and Intent.FILL_IN_ACTION != 0) {
            Log.i(TAG, "checkPendingIntentFlag: Intent.FILL_IN_ACTION")
        }
        if (value and Intent.FILL_IN_DATA != 0) {
            Log.i(TAG, "checkPendingIntentFlag: Intent.FILL_IN_DATA")
        }
        if (value and Intent.FILL_IN_CATEGORIES != 0) {
            Log.i(TAG, "checkPendingIntentFlag: Intent.FILL_IN_CATEGORIES")
        }
        if (value and Intent.FILL_IN_COMPONENT != 0) {
            Log.i(TAG, "checkPendingIntentFlag: Intent.FILL_IN_COMPONENT")
        }
        if (value and Intent.FILL_IN_PACKAGE != 0) {
            Log.i(TAG, "checkPendingIntentFlag: Intent.FILL_IN_PACKAGE")
        }
        if (value and Intent.FILL_IN_SOURCE_BOUNDS != 0) {
            Log.i(TAG, "checkPendingIntentFlag: Intent.FILL_IN_SOURCE_BOUNDS")
        }
        if (value and Intent.FILL_IN_SELECTOR != 0) {
            Log.i(TAG, "checkPendingIntentFlag: Intent.FILL_IN_SELECTOR")
        }
        if (value and Intent.FILL_IN_CLIP_DATA != 0) {
            Log.i(TAG, "checkPendingIntentFlag: Intent.FILL_IN_CLIP_DATA")
        }
    }
}
