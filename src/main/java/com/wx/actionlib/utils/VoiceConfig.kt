/*
 * Maps intent names to spoken result tips and falls back to a shared default tip for any other
 * name.
 */
package com.wx.actionlib.utils

import com.wx.actionlib.FosActionApp
import com.wx.vrvoiceservice.R

object VoiceConfig {
    val u3dPackage = "com.welvonia.voicesdk"

    /**
     * Built once, when the object is first used, so each tip is resolved in the app's language at
     * that moment and is not refreshed afterwards.
     */
    private val voicePlayConfig = mapOf(
        "SETTING_OPEN_BLUETOOTH" to FosActionApp.getInstance()
            .getString(R.string.open_bluetooth_tip),
        "SETTING_CLOSE_BLUETOOTH" to FosActionApp.getInstance()
            .getString(R.string.close_bluetooth_tip),
        "BRIGHT_MAX" to FosActionApp.getInstance().getString(R.string.bright_max_tip),
        "BRIGHT_MID" to FosActionApp.getInstance().getString(R.string.bright_middle_tip),
        "BRIGHT_UP" to FosActionApp.getInstance().getString(R.string.bright_up_tip),
        "BRIGHT_DOWN" to FosActionApp.getInstance().getString(R.string.bright_down_tip),
        "BRIGHT_MIN" to FosActionApp.getInstance().getString(R.string.bright_min_tip),
        "OPEN_WIFI" to FosActionApp.getInstance().getString(R.string.open_wifi_tip),
        "CLOSE_WIFI" to FosActionApp.getInstance().getString(R.string.close_wifi_tip)
    )

    /**
     * Any name not listed in the map gets the default common tip, so the result is never null.
     */
    fun getResultVoiceTip(intentValue: String): String {
        return voicePlayConfig[intentValue]
            ?: FosActionApp.getInstance().getString(R.string.default_common_voice_tip)
    }
}
