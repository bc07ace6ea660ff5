/*
 * Handles the two fixed wireless-network voice commands, turning Wi-Fi on or off in one of two
 * ways. It either toggles it directly through WifiManager or sends an equivalent sysControl
 * semantic JSON to the listener. isDispatchWIFICommand lets callers check a command string before
 * calling dispatchCommand, and any other string, or null, makes dispatchCommand do nothing. On the
 * direct path, enableWifi toggles the radio and then, one second later on a Timer thread, reports
 * through the listener only if Wi-Fi is enabled at that point.
 */
package com.wx.actionlib.action

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.FosActionApp
import com.wx.actionlib.ctrl.Broadcasts
import com.wx.actionlib.utils.VoiceConfig
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic

/**
 * 唤醒词管理
 */
class WakeupManager private constructor() {
    var listener : SemanticResultListener? =null
    companion object {
        @JvmStatic
        val instance: WakeupManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WakeupManager()}
        private const val TAG = "WakeupManager"
    }

    /**
     * Exact, case-sensitive match against the same two strings that dispatchCommand branches on.
     */
    fun isDispatchWIFICommand(commandValue: String): Boolean {
        return (commandValue == "da3 kai1 wu2 xian4 wang3 luo4" || commandValue == "guan1 bi4 wu2 xian4 wang3 luo4")
    }

    fun dispatchCommand(
        commandValue: String?,
        listener: SemanticResultListener,
        isSystem: Boolean
    ) {
        if (commandValue == "da3 kai1 wu2 xian4 wang3 luo4") {
            Log.i(TAG, "dispatchCommand KEY_EVENT_OPEN_WIFI---->唤醒事件  发送事件")
            // isSystem chooses between toggling Wi-Fi here and delegating. The else branch sends a
            // SETTING_OPEN semantic whose settingMode slot is wifi and leaves the receiver to act
            // on it.
            if (isSystem) {
                enableWifi(true, listener);
            } else {
                listener.sendSemanticResult(
                    "{\"semantic\":" +
                        "[{\"template\":\"打开{settingMode}\"," +
                        "\"score\":1," +
                        "\"slots\":[" +
                        "{\"name\":\"settingMode\",\"end\":6,\"begin\":2,\"value\":\"wifi\",\"normValue\":\"WIFI\"}]" +
                        ",\"hazard\":false,\"entrypoint\":\"ent\",\"intent\":\"SETTING_OPEN\"}]," +
                        "\"type\":\"sysControl\"}"
                )
            }
        } else if (commandValue == "guan1 bi4 wu2 xian4 wang3 luo4") {
            if (isSystem) {
                // The delayed check in enableWifi only speaks when Wi-Fi ends up enabled, so this
                // immediate call is the only tip spoken for a successful disable.
                listener.voicePlayItem(VoiceConfig.getResultVoiceTip(""))
                enableWifi(false, listener);
            } else {
                listener.sendSemanticResult(
                    "{\"semantic\":" +
                        "[{\"template\":\"关闭{settingMode}\"," +
                        "\"score\":1," +
                        "\"slots\":[" +
                        "{\"name\":\"settingMode\",\"end\":6,\"begin\":2,\"value\":\"wifi\",\"normValue\":\"WIFI\"}]" +
                        ",\"hazard\":false,\"entrypoint\":\"ent\",\"intent\":\"SETTING_CLOSE\"}]," +
                        "\"type\":\"sysControl\"}"
                )
            }
        }
    }

    private fun enableWifi(isEnable: Boolean, listener: SemanticResultListener) {

        // Requires FosActionApp to have been created, since getInstance throws otherwise.
        val manager: WifiManager =
            FosActionApp.getInstance().getSystemService(Context.WIFI_SERVICE) as WifiManager
        manager.setWifiEnabled(isEnable)
        // Each call creates a new Timer. Its task runs once after 1000 ms on the timer's own
        // thread, so the broadcast and listener callback below do not run on the caller's thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // Checks the state after the delay rather than the return value of setWifiEnabled.
                // If Wi-Fi is still off, nothing is broadcast or spoken.
                if (manager.isWifiEnabled()) {
                    Broadcasts().openWifi()
                    Log.i(
                        TAG,
                        "enableWifi: ---->唤醒事件  发送事件"
                    );
                    listener.voicePlayItem(VoiceConfig.getResultVoiceTip(""))

                }
            }
        },1000)

    }
}
