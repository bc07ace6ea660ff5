package com.welvonia.common.helper

object SysSettingHelper {
    /**
     * Brightness steps on the gamma scale of BrightnessHelper (about a tenth of it).
     */
    const val BRIGHT_UP_STEP = 102
    const val BRIGHT_DOWN_STEP = 102

    private val percentPattern = Regex("^\\d+(\\.\\d+)?%$")

    /**
     * True for values such as "20%" or "12.5%".
     */
    fun isPercentNum(value: String?): Boolean {
        return value != null && percentPattern.matches(value.trim())
    }
}
