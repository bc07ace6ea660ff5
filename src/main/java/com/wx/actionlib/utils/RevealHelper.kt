/*
 * Reads and writes the system screen brightness setting on a 0–255 scale, sets a single window's
 * brightness override, and looks up the framework's configured brightness limits. Each method
 * works on the ContentResolver or window it is given. Only initBrightDownFormData chains calls: it
 * reads the current level and the minimum through the app instance, then writes a lowered level
 * back through setScreenBrightness.
 */
package com.wx.actionlib.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.wx.actionlib.FosActionApp

object RevealHelper {
    private const val TAG = "RevealHelper"

    /**
     * Returns 0 when the setting is absent; a null context fails at the !! with a
     * NullPointerException.
     */
    fun getScreenBrightness(context: Context?): Int {
        val contentResolver = context!!.contentResolver
        var defVal = 0
        defVal = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, defVal)
        return defVal
    }

    /**
     * Uses the getInt overload that has no default, so a missing mode setting throws. Only
     * automatic mode is switched to manual; any other value is left as it is.
     */
    @Throws(Settings.SettingNotFoundException::class)
    fun setsScreenManualMode(context: Context) {
        val contentResolver = context.contentResolver
        val mode = Settings.System.getInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE
        )
        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            Settings.System.putInt(
                contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
        }
    }

    fun setScreenBrightness(value: Int, context: Context) {
        val contentResolver = context.contentResolver
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, value)
    }

    fun setCurrentWindowBrightness(value: Int, activity: Activity) {
        val window = activity.window
        val lp = window.attributes

        // 0-1，0弱，1强
        lp.screenBrightness = value / 255.0f
        window.attributes = lp
    }

    /**
     * getIdentifier returns 0 when the framework has no such integer, and getInteger then throws.
     */
    fun getMaxReveal(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier(
            "config_screenBrightnessSettingMaximum",
            "integer", "android"
        )
        return context.resources.getInteger(id)
    }

    fun getMinReveal(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier(
            "config_screenBrightnessSettingMinimum",
            "integer", "android"
        )
        return context.resources.getInteger(id)
    }

    /**
     * Example: a current level of 128 gives data ≈ 50.2 and a target of 40 before the minimum
     * check. Integer arithmetic then gives 255 * 40 / 100 = 102, which is written back.
     */
    fun initBrightDownFormData() {
        val curReveal = getScreenBrightness(FosActionApp.getInstance())
        val minReveal = getMinReveal(FosActionApp.getInstance())
        val data = 100f * curReveal / 255
        Log.d(TAG, "RevealHelper:data:$data")
        var targetSetting = (data - 10).toInt()
        if (targetSetting < minReveal) {
            targetSetting = minReveal
        }
        targetSetting = 255 * targetSetting / 100
        Log.d(TAG, "RevealHelper:targetSetting:$targetSetting")
        setScreenBrightness(targetSetting, FosActionApp.getInstance())
    }
}
