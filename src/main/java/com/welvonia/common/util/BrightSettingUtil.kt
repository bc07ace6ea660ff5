/*
 * Adjusts the system screen brightness for voice commands and announces each change through the
 * listener. Each entry reads the bounds and the current level from RevealHelper on the app
 * instance, computes a target, writes it back, then passes a VoiceConfig tip keyed by the action
 * to voicePlayItem. Up and down take an optional JSON array whose first element carries normValue,
 * which is either a percentage of the current level or an absolute step. Without normValue, they
 * move one fixed step on BrightnessHelper's gamma scale. Mid, max and min write fixed targets and
 * stay silent when the screen is already there.
 */
package com.welvonia.common.util

import android.content.Context

import com.alibaba.fastjson.JSONArray
import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.FosCommonApp
import com.welvonia.common.config.VoiceConfig
import com.welvonia.common.helper.BrightnessHelper
import com.wx.actionlib.utils.RevealHelper
import com.welvonia.common.helper.SysSettingHelper
import com.welvonia.common.inter.SemanticResultListener

import java.text.NumberFormat

import org.json.JSONObject

object BrightSettingUtil {
    fun sysBrightUp(result: JSONArray?, listener: SemanticResultListener){
        val max = RevealHelper.getMaxReveal(FosCommonApp.instance)
        val min = RevealHelper.getMinReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        // an empty list, or a first element that is empty or lacks normValue, is handled like a missing one
        val message = result?.takeIf { it.isNotEmpty() }?.getString(0)?.takeIf { it != "" }?.let { JSONObject(it) }?.takeIf { it.has("normValue") }
        // The let block ends with voicePlayItem, which returns Unit, so the ?: apply fallback runs
        // only when message is null, not after a successful adjustment.
        message?.let {
            // normValue is either a percentage string or a plain integer step.
            val normValueResult: String = message.get("normValue").toString()
            var targetSetNum = 0
            if (SysSettingHelper.isPercentNum(normValueResult)) {
                // The default-locale percent parser divides by 100: with current 100 and normValue
                // "20%", percent is 0.2, resultData is 20 and the target is 120, capped at max.
                val percent = NumberFormat.getPercentInstance().parse(normValueResult).toDouble()
                val resultData = current * percent
                FLog.d("brightUp percent message is current * normValueResult:$resultData")
                targetSetNum = (current + resultData).toInt()
                if (targetSetNum >= max) {
                    targetSetNum = max
                }
            } else {
                // An integer normValue is an absolute step: current 100 with "30" gives 130, and
                // any sum at or above max becomes max. toInt throws NumberFormatException for a
                // non-integer string.
                if ((current + normValueResult.toInt()) < max) {
                    targetSetNum = (current + normValueResult.toInt())
                } else targetSetNum = max
            }
            FLog.d("brightUp detail message is max:$max min:$min current:$current targetSetNum:$targetSetNum")
            RevealHelper.setScreenBrightness(targetSetNum, FosCommonApp.instance)
            listener.voicePlayItem(VoiceConfig.getResultVoiceTip("BRIGHT_UP"))
        } ?: apply {
            // current is mapped to gamma, raised by BRIGHT_UP_STEP, then mapped back to a linear
            // level using min and max.
            val targetGamma = BrightnessHelper.convertLinearToGamma(current, min, max)
            var resultData = BrightnessHelper.convertGammaToLinear(targetGamma + SysSettingHelper.BRIGHT_UP_STEP, min, max)
            // A result equal to min is raised by 5, so this branch never writes exactly min for an
            // up request.
            if (resultData == min) {
                resultData += 5
            }
            FLog.d("brightUp abstract message is max:$max min:$min current:$current resultData:$resultData")
            RevealHelper.setScreenBrightness(resultData, FosCommonApp.instance)
            listener.voicePlayItem(VoiceConfig.getResultVoiceTip("BRIGHT_UP"))
        }
    }

    fun sysBrightDown(result: JSONArray?, listener: SemanticResultListener){
        val max = RevealHelper.getMaxReveal(FosCommonApp.instance)
        val min = RevealHelper.getMinReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        // an empty list, or a first element that is empty or lacks normValue, is handled like a missing one
        val message = result?.takeIf { it.isNotEmpty() }?.getString(0)?.takeIf { it != "" }?.let { JSONObject(it) }?.takeIf { it.has("normValue") }
        message?.let {
            val normValueResult: String = message.get("normValue").toString()
            var targetSetNum = 0
            if (SysSettingHelper.isPercentNum(normValueResult)) {
                val percent = NumberFormat.getPercentInstance().parse(normValueResult).toDouble()
                val resultData = current * percent
                FLog.d("brightDown percent message is current * normValueResult:$resultData")
                // Percent down mirrors percent up: current 200 with "25%" gives 200 - 50 = 150,
                // and any result at or below min becomes min.
                targetSetNum = (current - resultData).toInt()
                if (targetSetNum <= min) {
                    targetSetNum = min
                }
            } else {
                // The stepped level is used only when it is strictly above min; otherwise min is
                // written.
                if ((current - normValueResult.toInt()) > min) {
                    targetSetNum = (current - normValueResult.toInt())
                } else targetSetNum = min
            }
            FLog.d("brightDown detail message is max:$max min:$min current:$current targetSetNum:$targetSetNum")
            RevealHelper.setScreenBrightness(targetSetNum, FosCommonApp.instance)
            listener.voicePlayItem(VoiceConfig.getResultVoiceTip("BRIGHT_DOWN"))
        } ?: apply {
            val targetGamma = BrightnessHelper.convertLinearToGamma(current, min, max)
            // Unlike the up branch, this branch makes no adjustment when the gamma step lands on
            // min.
            val resultData = BrightnessHelper.convertGammaToLinear(targetGamma - SysSettingHelper.BRIGHT_DOWN_STEP, min, max)
            FLog.d("brightDown abstract message is max:$max min:$min current:$current resultData:$resultData")
            RevealHelper.setScreenBrightness(resultData, FosCommonApp.instance)
            listener.voicePlayItem(VoiceConfig.getResultVoiceTip("BRIGHT_DOWN"))
        }
    }


    fun sysBrightMid( result: JSONArray?, listener: SemanticResultListener){
        val max = RevealHelper.getMaxReveal(FosCommonApp.instance)
        val min = RevealHelper.getMinReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        // The target is the linear level for gamma 511 between this device's min and max,
        // recomputed on each call because min and max are read fresh.
        val settingValue = BrightnessHelper.convertGammaToLinear(511, min, max)
        // When the screen already matches, nothing is written and no tip plays; otherwise the tip
        // is requested before the new level is set.
        if (current != settingValue) {
            FLog.d("brightMid message is max:$max min:$min current:$current  settingValue:$settingValue")
            listener.voicePlayItem(VoiceConfig.getResultVoiceTip("BRIGHT_MID"))
            RevealHelper.setScreenBrightness(settingValue, FosCommonApp.instance)
        }
    }

    fun sysBrightMax(result: JSONArray?, listener: SemanticResultListener){
        val max = RevealHelper.getMaxReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        // Same guard as the mid case: there is no tip and no write when current already equals
        // max.
        if (current != max) {
            listener.voicePlayItem(VoiceConfig.getResultVoiceTip("BRIGHT_MAX"))
            RevealHelper.setScreenBrightness(max, FosCommonApp.instance)
        }
    }

    fun sysBrightMin(result: JSONArray?, listener: SemanticResultListener){
        val min = RevealHelper.getMinReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        // There is no tip and no write when current already equals min.
        if (current != min) {
            listener.voicePlayItem(VoiceConfig.getResultVoiceTip("BRIGHT_MIN"))
            RevealHelper.setScreenBrightness(min, FosCommonApp.instance)
        }
    }
}
