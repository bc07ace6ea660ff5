/*
 * Maps intent keys to spoken result tips and returns the tip for a key, with a generic tip as
 * fallback. The map's strings are resolved once, on first access to the object, from
 * FosCommonApp.instance, so that instance must exist before then.
 */
package com.welvonia.common.config

import com.welvonia.common.FosCommonApp
import com.wx.vrvoiceservice.R

object VoiceConfig {

    //意图对应的结果播报
    private val voicePlayConfig: Map<String, String> = mapOf<String, String>(
        "SETTING_OPEN_BLUETOOTH" to FosCommonApp.instance.getString(R.string.open_bluetooth_tip),
        "SETTING_CLOSE_BLUETOOTH" to FosCommonApp.instance.getString(R.string.close_bluetooth_tip),
        "BRIGHT_MAX" to FosCommonApp.instance.getString(R.string.bright_max_tip),
        "BRIGHT_MID" to FosCommonApp.instance.getString(R.string.bright_middle_tip),
        "BRIGHT_UP" to FosCommonApp.instance.getString(R.string.bright_up_tip),
        "BRIGHT_DOWN" to FosCommonApp.instance.getString(R.string.bright_down_tip),
        "BRIGHT_MIN" to FosCommonApp.instance.getString(R.string.bright_min_tip),
        "OPEN_WIFI" to FosCommonApp.instance.getString(R.string.open_wifi_tip),
        "CLOSE_WIFI" to FosCommonApp.instance.getString(R.string.close_wifi_tip)
    )

    /**
     * 获取意图对应的结果回复，未定义对应语句使用默认的
     */
    fun getResultVoiceTip(intentValue: String): String {
        // Lookup is by exact key. An unknown or differently cased key gets
        // default_common_voice_tip, which is read again on each such call.
        return voicePlayConfig.get(intentValue) ?: FosCommonApp.instance
            .getString(R.string.default_common_voice_tip)
    }
}
