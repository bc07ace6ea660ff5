/*
 * Carries out voice brightness commands. Each function reads the current level, and the limits
 * where needed, from RevealHelper. It works out a target, writes it with setScreenBrightness and
 * has the listener play a tip from PackageConfig under an intent key. brightUp and brightDown read
 * the first slot of the first "semantic" entry. A normValue gives a percent or a plain step,
 * clamped to the range; without one, a fixed step is taken in BrightnessHelper's gamma scale.
 * brightMax, brightMid and brightMin ignore the payload and act only when the level differs from
 * their target.
 */
package com.welvonia.common.function

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.FosCommonApp
import com.welvonia.common.helper.BrightnessHelper
import com.wx.actionlib.utils.RevealHelper
import com.welvonia.common.helper.SysSettingHelper
import com.welvonia.common.inter.SemanticResultListener
import com.welvonia.common.util.PackageConfig
import java.text.NumberFormat
import org.json.JSONObject

object SystemSetting {

    /**
     * 调大亮度功能处理
     */
    fun brightUp(jsonValue: String, listener: SemanticResultListener) {
        val maxReveal = RevealHelper.getMaxReveal(FosCommonApp.instance)
        val minReveal = RevealHelper.getMinReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        var targetSetNum: String
        // Malformed JSON throws JSONException here, uncaught. A payload without "semantic", or
        // with an empty array, returns without changing brightness or speaking.
        val json = JSONObject(jsonValue)
        if (json.has("semantic")) {
            val jsonArray = json.getJSONArray("semantic")
            if (jsonArray.length() > 0) {
                val semantic = jsonArray.get(0) as JSONObject
                // getJSONArray throws when "slots" is missing. An empty slots array gives a null
                // first slot, which takes the fixed-step branch.
                val slots = semantic.getJSONArray("slots")
                run {
                    val obj = slots.optJSONObject(0)
                    if (obj != null && obj.has("normValue")) {
                        // normValue is either percent text or a plain integer step; a slot without
                        // it takes the step branch below.
                        targetSetNum = obj["normValue"].toString()
                        var reValue :Int
                        if (SysSettingHelper.isPercentNum(targetSetNum)) {
                            // The default-locale percent parser turns "20%" into 0.2, taken of the
                            // current level and not of the range. So current 100 gives normResult
                            // 20.0. Text it cannot parse throws ParseException.
                            val normResult = NumberFormat.getPercentInstance().parse(targetSetNum).toDouble() * current.toDouble()
                            FLog.d("brightUp percent message is current * normValueResult:$normResult")
                            // Example: 100 plus 20.0 gives 120, kept unless it reaches maxReveal.
                            // The sum is truncated by toInt, and only the upper limit is checked.
                            reValue = (current.toDouble() + normResult).toInt()
                            if (reValue >= maxReveal) {
                                reValue = maxReveal
                            }
                        } else {
                            // Integer.parseInt throws NumberFormatException on non-integer text.
                            // Example: current 250 plus 10 is not below max 255, so 255 is
                            // written.
                            reValue = if (current + Integer.parseInt(targetSetNum) < maxReveal) {
                                current + Integer.parseInt(targetSetNum)
                            } else {
                                maxReveal
                            }
                        }
                        FLog.d("brightUp detail message is max:" + maxReveal + " min:" + minReveal + " current:" + current + " targetSetNum:" + reValue);
                        RevealHelper.setScreenBrightness(reValue, FosCommonApp.instance);
                        listener.voicePlayItem(PackageConfig.getResultVoiceTip("BRIGHT_UP"))
                    } else {
                        // With no explicit amount, the level is converted to gamma, raised by
                        // BRIGHT_UP_STEP and converted back with the same min and max. The step is
                        // therefore applied in gamma units rather than raw units.
                        var resultData = BrightnessHelper.convertGammaToLinear(BrightnessHelper.convertLinearToGamma(current, minReveal, maxReveal) +
                                SysSettingHelper.BRIGHT_UP_STEP, minReveal, maxReveal)
                        //保护数值不低于最低值
                        if (resultData == minReveal) {
                            // A result equal to minReveal becomes minReveal + 5, so min 10 gives
                            // 15. Any other result is written unchanged.
                            resultData = minReveal + 5
                        }
                        FLog.d("brightUp abstract message is max:" + maxReveal + " min:" + minReveal + " current:" + current + " resultData:" + resultData);
                        RevealHelper.setScreenBrightness(resultData, FosCommonApp.instance);
                        listener.voicePlayItem(PackageConfig.getResultVoiceTip("BRIGHT_UP"))
                    }
                }
            }
        }
    }

    /**
     * 调小亮度功能处理
     */
    fun brightDown(jsonValue: String, listener: SemanticResultListener) {
        val maxReveal = RevealHelper.getMaxReveal(FosCommonApp.instance)
        val minReveal = RevealHelper.getMinReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        var reValue: Int
        var targetSetNum: String
        val json = JSONObject(jsonValue)
        if (json.has("semantic")) {
            val jsonArray = json.getJSONArray("semantic")
            if (jsonArray.length() > 0) {
                val semantic = jsonArray.get(0) as JSONObject
                val slots = semantic.getJSONArray("slots")
                run {
                    val obj = slots.optJSONObject(0)
                    if (obj != null && obj.has("normValue")) {
                        targetSetNum = obj["normValue"].toString()
                        if (SysSettingHelper.isPercentNum(targetSetNum)) {
                            val normResult = NumberFormat.getPercentInstance().parse(targetSetNum).toDouble() * current.toDouble()
                            FLog.d("brightDown percent message is current * normValueResult:" + normResult);
                            // Mirrors brightUp: "20%" at current 100 subtracts 20.0 to give 80.
                            // Anything at or below minReveal is replaced by minReveal.
                            reValue = (current - normResult).toInt()
                            if (reValue <= minReveal) {
                                reValue = minReveal
                            }
                        } else {
                            // Example: current 30 minus step 50 is -20, not above min 10, so 10 is
                            // written.
                            reValue = if (current - Integer.parseInt(targetSetNum) > minReveal) {
                                current - Integer.parseInt(targetSetNum)
                            } else {
                                minReveal
                            }

                        }
                        FLog.d("brightDown detail message is max:" + maxReveal + " min:" + minReveal + " current:" + current + " targetSetNum:" + reValue);
                        RevealHelper.setScreenBrightness(reValue, FosCommonApp.instance);
                        listener.voicePlayItem(PackageConfig.getResultVoiceTip("BRIGHT_DOWN"))
                    } else {
                        // This is the downward fixed step in gamma units. Unlike brightUp, no
                        // adjustment follows, so the converted value is written as returned.
                        val resultData = BrightnessHelper.convertGammaToLinear(BrightnessHelper.convertLinearToGamma(current, minReveal, maxReveal) -
                                SysSettingHelper.BRIGHT_DOWN_STEP, minReveal, maxReveal)
                        FLog.d("brightDown abstract message is max:" + maxReveal + " min:" + minReveal + " current:" + current + " resultData:" + resultData);
                        RevealHelper.setScreenBrightness(resultData, FosCommonApp.instance);
                        listener.voicePlayItem(PackageConfig.getResultVoiceTip("BRIGHT_DOWN"))
                    }
                }
            }
        }
    }

    /**
     * 设置亮度最亮功能处理
     */
    fun brightMax(jsonValue: String, listener: SemanticResultListener) {
        val maxReveal = RevealHelper.getMaxReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        // At maxReveal already, nothing is written and no tip plays. Otherwise the tip is
        // requested before the level is set.
        if (current != maxReveal) {
            listener.voicePlayItem(PackageConfig.getResultVoiceTip("BRIGHT_MAX"))
            RevealHelper.setScreenBrightness(maxReveal, FosCommonApp.instance)
        }
    }


    /**
     * 设置亮度适中功能处理
     */
    fun brightMid(jsonValue: String, listener: SemanticResultListener) {
        val maxReveal = RevealHelper.getMaxReveal(FosCommonApp.instance)
        val minReveal = RevealHelper.getMinReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        // The target is gamma value 511 mapped to the linear scale for the current min and max. It
        // is recomputed from the device range on every call.
        val settingValue = BrightnessHelper.convertGammaToLinear(511, minReveal, maxReveal)
        if (current != settingValue) {
            FLog.d("brightMid message is max:" + maxReveal + " min:" + minReveal + " current:" + current + "  settingValue:" + settingValue);
            listener.voicePlayItem(PackageConfig.getResultVoiceTip("BRIGHT_MID"))
            RevealHelper.setScreenBrightness(settingValue, FosCommonApp.instance)
        }
    }
    /**
     * 设置亮度最暗功能处理
     */
    fun brightMin(jsonValue: String, listener: SemanticResultListener) {
        val minReveal = RevealHelper.getMinReveal(FosCommonApp.instance)
        val current = RevealHelper.getScreenBrightness(FosCommonApp.instance)
        // This follows the same pattern as brightMax against minReveal. It stays silent at the
        // minimum; otherwise it plays the tip first, then writes the level.
        if (current != minReveal) {
            listener.voicePlayItem(PackageConfig.getResultVoiceTip("BRIGHT_MIN"))
            RevealHelper.setScreenBrightness(minReveal, FosCommonApp.instance)
        }
    }

}
