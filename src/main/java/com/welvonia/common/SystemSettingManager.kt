/*
 * Turns a recognized voice action into a device operation. doAction matches the action against
 * ConstantCommand and forwards it to one private handler, and each handler does its work only when
 * isSystem is true. Brightness goes to BrightSettingUtil with the result and listener, volume goes
 * to a new VolumeHelper, and dialing and SMS go to helpers that take the raw JSON. Settings
 * toggles pass through parseNormalValue, which picks airplane mode, Wi-Fi or Bluetooth from the
 * first result's normValue. Shutdown and airplane mode both read FosCommonApp.instance.
 */
package com.welvonia.common

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log

import com.alibaba.fastjson.JSONArray
import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.config.VoiceConfig
import com.welvonia.common.helper.AppHelper
import com.welvonia.common.helper.ContactHelper
import com.welvonia.common.helper.VolumeHelper
import com.welvonia.common.inter.SemanticResultListener
import com.welvonia.common.util.BrightSettingUtil
import com.welvonia.common.util.SmsUtil

object SystemSettingManager {
    fun doAction(
        result: JSONArray?, action: String, isSystem: Boolean, listener: SemanticResultListener,
        originalJson: String
    ) {
        Log.d("SystemSettingManager", "action:$action")
        // The when has no else branch, so an action not listed here, or one in different case, is
        // logged above and then ignored.
        when (action) {
            ConstantCommand.ACTION_UNMUTE -> volumeSettingUnMute(isSystem = isSystem)
            // CLOSE and OPEN share parseNormalValue and differ only in the isOpen flag, false here
            // and true below.
            ConstantCommand.ACTION_SETTING_CLOSE -> parseNormalValue(
                result,
                listener,
                false,
                isSystem = isSystem
            )

            ConstantCommand.ACTION_SETTING_OPEN -> parseNormalValue(
                result,
                listener,
                true,
                isSystem = isSystem
            )

            ConstantCommand.ACTION_VOLUME_MAX -> volumeSettingMax(isSystem = isSystem)
            ConstantCommand.ACTION_VOLUME_MID -> volumeSettingMid(isSystem = isSystem)
            ConstantCommand.ACTION_VOLUME_MIN -> volumeSettingMin(isSystem = isSystem)
            // Dial and SMS hand on the raw originalJson string instead of the result array,
            // leaving its parsing to ContactHelper and SmsUtil.
            ConstantCommand.ACTION_DIAL -> dialPhone(originalJson, isSystem = isSystem)
            ConstantCommand.ACTION_MUTE -> volumeSettingMute(isSystem = isSystem)
            ConstantCommand.ACTION_SEND -> sendSmsContent(originalJson, isSystem = isSystem)
            ConstantCommand.ACTION_BRIGHT_UP -> brightSettingUp(result, isSystem, listener)
            ConstantCommand.ACTION_SHUTDOWN -> shutDownDevice(isSystem = isSystem)
            ConstantCommand.ACTION_BRIGHT_DOWN -> brightSettingDown(result, isSystem, listener)
            ConstantCommand.ACTION_BRIGHT_MAX -> brightSettingMax(result, isSystem, listener)
            ConstantCommand.ACTION_BRIGHT_MID -> brightSettingMid(result, isSystem, listener)
            ConstantCommand.ACTION_BRIGHT_MIN -> brightSettingMin(result, isSystem, listener)
            ConstantCommand.ACTION_VOLUME_PLUS -> volumeSettingPlus(isSystem = isSystem)
            ConstantCommand.ACTION_VOLUME_MINUS -> volumeSettingMinus(isSystem = isSystem)

        }
    }


    /**
     * Each brightness handler forwards result and listener unchanged to the matching
     * BrightSettingUtil call; with isSystem false nothing runs and the listener is never called.
     */
    private fun brightSettingDown(
        result: JSONArray?,
        isSystem: Boolean,
        listener: SemanticResultListener
    ) {
        if (isSystem)
            BrightSettingUtil.sysBrightDown(result, listener)
    }

    private fun brightSettingUp(
        result: JSONArray?,
        isSystem: Boolean,
        listener: SemanticResultListener
    ) {
        if (isSystem)
            BrightSettingUtil.sysBrightUp(result, listener)
    }

    private fun brightSettingMid(
        result: JSONArray?,
        isSystem: Boolean,
        listener: SemanticResultListener
    ) {
        if (isSystem)
            BrightSettingUtil.sysBrightMid(result, listener)
    }

    private fun brightSettingMin(
        result: JSONArray?,
        isSystem: Boolean,
        listener: SemanticResultListener
    ) {
        if (isSystem)
            BrightSettingUtil.sysBrightMin(result, listener)
    }

    private fun brightSettingMax(
        result: JSONArray?,
        isSystem: Boolean,
        listener: SemanticResultListener
    ) {
        if (isSystem)
            BrightSettingUtil.sysBrightMax(result, listener)
    }

    /**
     * Each volume handler builds a new VolumeHelper per call, so this object keeps no volume state
     * between commands.
     */
    private fun volumeSettingMax(isSystem: Boolean) {
        if (isSystem)
            VolumeHelper().setMaxVolumeInfo()

    }

    private fun volumeSettingPlus(isSystem: Boolean) {
        if (isSystem)
            VolumeHelper().setVolumePlus()

    }

    private fun volumeSettingMinus(isSystem: Boolean) {
        if (isSystem)
            VolumeHelper().setVolumeMinus()
    }


    private fun volumeSettingMid(isSystem: Boolean) {
        if (isSystem)
            VolumeHelper().setMidVolumeInfo()

    }

    /**
     * Makes the same setMuteVolumeInfo(true) call as volumeSettingMute, so VOLUME_MIN and MUTE
     * reach VolumeHelper identically.
     */
    private fun volumeSettingMin(isSystem: Boolean) {
        if (isSystem)
            VolumeHelper().setMuteVolumeInfo(true)
    }

    private fun volumeSettingMute(isSystem: Boolean) {
        if (isSystem) {
            val volumeHelp = VolumeHelper()
            volumeHelp.setMuteVolumeInfo(true)
        }
    }

    /**
     * Unmute passes false to the same method that mute and minimum volume call with true.
     */
    private fun volumeSettingUnMute(isSystem: Boolean) {
        if (isSystem)
            VolumeHelper().setMuteVolumeInfo(false)

    }

    private fun shutDownDevice(isSystem: Boolean) {
        if (isSystem)
            // instance throws if FosCommonApp has not been created or has already terminated, so
            // this must run while the application is alive.
            FosCommonApp.instance.startActivity(AppHelper.getShutdownIntent())
    }

    private fun dialPhone(
        originalJson: String,
        isSystem: Boolean
    ) {
        if (isSystem) {
            ContactHelper.parseTelePhoneIntent(originalJson)
        }
    }

    private fun sendSmsContent(originalJson: String, isSystem: Boolean) {
        if (isSystem) {
            SmsUtil.parseSmsMessageIntent(originalJson)
        }
    }

    private fun parseNormalValue(
        result: JSONArray?, listener: SemanticResultListener, isOpen: Boolean,
        isSystem: Boolean
    ) {
        // Only the first element of result is read; a null result leaves normValue null, which
        // matches no branch, so nothing happens.
        val jsonObject = result?.getJSONObject(0)
        val normValue = jsonObject?.getString("normValue")
        Log.d("parseNormalValue", "$normValue")
        // Matching is exact on the Chinese labels for airplane mode and Bluetooth and on the
        // literal WIFI; any other value is ignored with no voice reply.
        when (normValue) {
            "飞行模式" -> {
                setAirPlaneMode(
                    context = FosCommonApp.instance, enable = isOpen,
                    isSystem = isSystem
                )
            }

            "WIFI" -> {
                enableWifi(
                    isEnable = isOpen,
                    listener = listener, isSystem = isSystem
                )
            }

            "蓝牙" -> {
                enableBluetooth(
                    state = isOpen,
                    listener = listener, isSystem = isSystem
                )
            }


        }
    }

    private fun enableBluetooth(
        state: Boolean,
        listener: SemanticResultListener,
        isSystem: Boolean
    ) {
        // Logged before the isSystem check, so it appears even when no change is made.
        FLog.d("opensetting--enableBluetooth state-->$state")
        if (isSystem) {
            // getDefaultAdapter returns null on hardware without Bluetooth; the let block is then
            // skipped and no tip is spoken.
            val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            mBluetoothAdapter?.let { bluetoothAdapter ->
                if (state) {
                    // The tip is played before the request, and the Boolean from enable or disable
                    // is not checked, so the spoken reply does not confirm the change took effect.
                    listener.voicePlayItem(VoiceConfig.getResultVoiceTip("SETTING_OPEN_BLUETOOTH"))
                    bluetoothAdapter.enable()
                } else {
                    listener.voicePlayItem(VoiceConfig.getResultVoiceTip("SETTING_CLOSE_BLUETOOTH"))
                    bluetoothAdapter.disable()
                }
            }

        }
    }

    private fun setAirPlaneMode(context: Context, enable: Boolean, isSystem: Boolean) {
        if (isSystem) {
            Log.d("SysSettingHelper", "setAirPlaneMode:$enable")
            // Writing Settings.Global requires WRITE_SECURE_SETTINGS, which only privileged apps
            // hold; enable true writes 1 and false writes 0.
            Settings.Global.putInt(
                context.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                if (enable) 1 else 0
            )
            // The setting is written first so that broadcast receivers reading AIRPLANE_MODE_ON
            // see the new value; the state extra carries the same flag.
            val intent = Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED)
            intent.putExtra("state", enable)
            context.sendBroadcast(intent)
        }

    }

    private fun enableWifi(
        isEnable: Boolean,
        listener: SemanticResultListener,
        isSystem: Boolean
    ) {

    }
}
