/*
 * Routes system-control semantic results by their "intent" string to a handler. For most intents
 * it repackages the result's semantic array as a "sysControl" JSON message and sends it back
 * through the listener. dispatch must run first: it closes the listener's window and stores the
 * listener in a field that the reply and voice-tip helpers read later. A few intents act on the
 * device here instead: LAUNCH and EXIT start the home screen, and a setting command whose slot
 * names NFC toggles NFC through reflection. Intents with no matching branch are ignored.
 */
package com.wx.actionlib.ctrl

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.nfc.NfcManager

import org.json.JSONArray
import org.json.JSONObject
import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.FosActionApp
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import com.wx.actionlib.utils.VoiceConfig
import com.wx.actionlib.utils.VolumeHelper

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Timer
import java.util.TimerTask

// 系统控制类指令
class SysCtrlIntent : CommonIntent() {
    /**
     * Set on every dispatch call and kept between calls. It is null until the first dispatch, so
     * any helper that reads it before then sends nothing.
     */
    var listener: SemanticResultListener? = null;
    /**
     * Returns false on every path: a null semantic returns early, and the Boolean each handler
     * returns is discarded, so callers cannot tell handled intents from unhandled ones by the
     * result.
     */
    override fun dispatch(
        result: SemanticResult,
        listener: SemanticResultListener
    ): Boolean {
        // The window is closed before the intent is read, so it closes even when semantic is null
        // and dispatch returns early.
        listener.closeWindow()
        // Must be stored before the when below, since the handlers reach the listener only through
        // this field, not through the parameter.
        this.listener = listener
        FLog.i("SysCtrlIntent---->" + result.json)
        // A null semantic object ends dispatch here with false; otherwise the "intent" string is
        // matched by exact, case-sensitive equality against the CtrlContent values below.
        val intent = result.semantic?.getString("intent") ?: return false
        when (intent) {
            CtrlContent.ACTION_PLAY_MODE_QUERY -> playModeQuery(result)
            CtrlContent.ACTION_PLAYTIME_SET -> playItemSet(result)
            CtrlContent.ACTION_PLAYLIST_OPEN -> playlistOpen(result)
            CtrlContent.ACTION_PLAYLIST_CLOSE -> playListClose(result)
            CtrlContent.ACTION_COLLECT_ITEMS -> collectItems(result)
            CtrlContent.ACTION_LISTSORT_ORDER -> listSortOrder(result)
            CtrlContent.ACTION_LISTSORT_REVERSE -> listSortReverse(result)
            // These six play-mode intents share one branch and each forwards the whole semantic
            // array unchanged, so the receiving side, not this class, tells them apart.
            CtrlContent.ACTION_RANDOM_PLAY,CtrlContent.ACTION_LOOP_CANCEL,CtrlContent.ACTION_ORDER_PLAY,CtrlContent.ACTION_SINGLE_CYCLE_PLAY,CtrlContent.ACTION_SINGLE_CYCLE_CANCEL,CtrlContent.ACTION_ORDER_CANCEL->initAIUIControlValue(result)
            CtrlContent.ACTION_SKIP_SET -> initAIUIControlValue(result)
            CtrlContent.ACTION_RANDOM_CANCEL -> initAIUIControlValue(result)
            CtrlContent.ACTION_CHOOSE_PREVIOUS -> initAIUIControlValue(result)
            CtrlContent.ACTION_CHOOSE_LOCATION -> chooseLocation(result)
            CtrlContent.ACTION_CHOOSE_LAST -> initAIUIControlValue(result)
            CtrlContent.ACTION_CHOOSE_WHICH -> initAIUIControlValue(result)
            CtrlContent.ACTION_CHOOSE_NEXT -> initAIUIControlValue(result)
            CtrlContent.ACTION_CHOOSE_BACKWARDS_WHICH -> chooseBackwardsWhich(result)
            CtrlContent.ACTION_PAUSE -> initAIUIControlValue(result)
            CtrlContent.ACTION_RESUME_PLAY -> initAIUIControlValue(result)
            CtrlContent.ACTION_FAST_FORWARD -> initAIUIControlValue(result)
            CtrlContent.ACTION_REWIND -> initAIUIControlValue(result)
            CtrlContent.ACTION_REPLAY -> initAIUIControlValue(result)
            CtrlContent.ACTION_LOOP_PLAY -> initAIUIControlValue(result)
            CtrlContent.ACTION_SPEED_SET-> speedSet(result)
            CtrlContent.ACTION_SCREEN_FULL -> enableFullScreen(result, true)
            CtrlContent.ACTION_EXIT_SCREEN_FULL -> enableFullScreen(result, false)
            // LAUNCH and EXIT run the same code: openExitPage ignores its flag and opens the home
            // screen in both cases.
            CtrlContent.ACTION_LAUNCH -> openExitPage(result, true)
            CtrlContent.ACTION_EXIT -> openExitPage(result, false)
            CtrlContent.ACTION_MUTE -> enableMuteDevice(result, true)
            CtrlContent.ACTION_UNMUTE -> enableMuteDevice(result, false)
            CtrlContent.ACTION_SETTING_OPEN -> enableSetting(result, true)
            CtrlContent.ACTION_SETTING_CLOSE -> enableSetting(result, false)
            CtrlContent.ACTION_VOLUME_MAX -> initAIUIControlValue(result)
            CtrlContent.ACTION_VOLUME_MIN -> initAIUIControlValue(result)
            CtrlContent.ACTION_VOLUME_MID -> volumeMid(result)
            CtrlContent.ACTION_BRIGHT_MAX -> brightMax(result)
            CtrlContent.ACTION_BRIGHT_MIN -> brightMin(result)
            CtrlContent.ACTION_BRIGHT_MID -> brightMid(result)
            CtrlContent.ACTION_SHUTDOWN -> shutdownDevice(result)
            CtrlContent.ACTION_SLEEP -> sleepDevice(result)
            CtrlContent.ACTION_RESET -> resetDevice(result)
            CtrlContent.ACTION_VOLUME_SET -> volumeSet(result)
            CtrlContent.ACTION_BRIGHT_SET -> brightSet(result)
            CtrlContent.ACTION_VOLUME_QUERY -> volumeQuery(result)
            CtrlContent.ACTION_BRIGHT_QUERY -> brightQuery(result)
            // Only this handler gets the listener argument, and it ignores it, forwarding through
            // the field like the others.
            CtrlContent.ACTION_VOLUME_MINUS -> volumeMinus(result,listener)
            CtrlContent.ACTION_VOLUME_PLUS -> volumePlus(result)
            CtrlContent.ACTION_BRIGHT_DOWN -> brightDown(result)
            CtrlContent.ACTION_BRIGHT_UP -> brightUp(result)
            // BACK_HOME and BACK_PAGE both go to backPage, which only forwards the result, so any
            // difference between them is handled by whoever receives the message.
            CtrlContent.ACTION_BACK_HOME -> backPage(result)
            CtrlContent.ACTION_BACK_PAGE -> backPage(result)
            CtrlContent.ACTION_REPLAY_ANSWER -> replayAnswer(result)
        }
        return false
    }
    /**
     * These thin wrappers all forward through initAIUIControlValue; their differing true and false
     * returns are discarded by dispatch.
     */
    private fun brightMin(result: SemanticResult): Boolean {
        initAIUIControlValue(result)
        return false
    }
    private fun brightMid(result: SemanticResult): Boolean {
        initAIUIControlValue(result)
        return true
    }
    private fun brightMax(result: SemanticResult): Boolean {
        initAIUIControlValue(result)
        return true
    }

    private fun brightUp(result: SemanticResult): Boolean {
        initAIUIControlValue(result)
        return true
    }

    private fun brightDown(result: SemanticResult): Boolean {
        initAIUIControlValue(result)
        return false
    }

    private fun volumeMin(result: SemanticResult): Boolean {
        return VolumeHelper.setMinVolumeInfo()
    }
    private fun volumeMid(result: SemanticResult): Boolean {
        initAIUIControlValue(result)
        return false
    }

    private fun volumePlus(result: SemanticResult): Boolean {
        initAIUIControlValue(result)
        return true
    }

    private fun volumeMax(result: SemanticResult): Boolean {
        return VolumeHelper.setMaxVolumeInfo()
    }

    private fun volumeMinus(result: SemanticResult,listener: SemanticResultListener?): Boolean {
        initAIUIControlValue(result)
        return true
    }

    private fun backPage(result: SemanticResult): Boolean {
        initAIUIControlValue(result)
        return true
    }

    private fun resetDevice(result: SemanticResult): Boolean {
        return false
    }

    private fun sleepDevice(result: SemanticResult): Boolean {
        return false
    }

    /**
     * Builds an ACTION_MAIN intent with CATEGORY_HOME, which Android resolves to the home app;
     * neither result nor flag is read.
     */
    private fun openExitPage(result: SemanticResult?, flag: Boolean): Boolean {
        val i = Intent()
        i.addCategory(Intent.CATEGORY_HOME)
        i.action = Intent.ACTION_MAIN
        // Android requires this flag when an activity is started from a context that is not an
        // Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        FosActionApp.instance.startActivity(i)
        return false
    }

    private fun enableFullScreen(result: SemanticResult?, flag: Boolean): Boolean {
        return false
    }

    private fun enableMuteDevice(result: SemanticResult, mute_device: Boolean): Boolean {
        initAIUIControlValue(result)
        return true;
    }

    /**
     * Acts on the recognized text rather than on the intent. Only the first literal below forwards
     * the result; the second is matched but does nothing, and any other text is ignored. True is
     * returned in every case.
     */
    private fun shutdownDevice(result: SemanticResult): Boolean {
        FLog.d("shutdownDevice text---->" + result.text)
        when (result.text) {
            "关机" -> {
                initAIUIControlValue(result)
            }
            "关闭" -> {
            }
        }
        return true
    }

    /**
     * Reads which setting to change from the first slot's normValue. NFC is toggled here and its
     * outcome returned; four other values are forwarded as a sysControl message; anything else, or
     * missing semantic data, yields false. open_setting is used only by the NFC branch.
     */
    private fun enableSetting(result: SemanticResult, open_setting: Boolean): Boolean {
        val json = result.semantic
        val arr = json?.getJSONArray("slots")
        // getString turns the first slot into JSON text, which is parsed again below; an empty
        // slots array throws JSONException here rather than giving null.
        val jsonString = arr?.getString(0)
        FLog.d("opensetting---->" + jsonString)
        if (jsonString != null) {
            // get throws JSONException when normValue is absent. The when compares the returned
            // object with equals, so only a String equal to one of these values matches.
            val view = JSONObject(jsonString).get("normValue")
            when (view) {
                "蓝牙" -> {
                    initAIUIControlValue(result)
                }
                "NFC" -> {
                    // Only the NFC branch returns early, with the toggle's outcome; the forwarding
                    // branches fall through to false.
                    return enableNfc(open_setting)
                }
                "投屏" -> {
                    initAIUIControlValue(result)
                }
                "WIFI" -> {
                    initAIUIControlValue(result)
                }
                "飞行模式" -> {
                    initAIUIControlValue(result)
                }
            }
        }
        return false
    }

    /**
     * 控制nfc功能的开启与关闭
     */
    private fun enableNfc(state: Boolean): Boolean {
        val nfcManager = FosActionApp.instance.app.getSystemService(Context.NFC_SERVICE) as NfcManager
        // With no NFC hardware the default adapter is null, and false comes back with nothing
        // attempted.
        val nfcAdapter = nfcManager.defaultAdapter ?: return false
        try {
            // enable and disable are looked up by name with getDeclaredMethod, which finds only
            // methods declared on the adapter's runtime class itself; if the method is absent, the
            // NoSuchMethodException catch handles it.
            val m: Method = nfcAdapter.javaClass.getDeclaredMethod(if (state) "enable" else "disable")
            // The invoke return value is ignored, so true means only that the call returned
            // without throwing, not that NFC changed state; an exception thrown inside the target
            // arrives wrapped in InvocationTargetException.
            m.invoke(nfcAdapter)
            return true
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Each of the three caught reflection failures is printed and reported as false.
        return false
    }
    private fun enableBluetooth(state: Boolean): Boolean {
        FLog.d("opensetting--enableBluetooth state-->" + state)

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null) {
            var result = false
            if (state) {
                listener?.voicePlayItem(VoiceConfig.getResultVoiceTip("SETTING_OPEN_BLUETOOTH"))
                result = bluetoothAdapter.enable()
            } else {
                listener?.voicePlayItem(VoiceConfig.getResultVoiceTip("SETTING_CLOSE_BLUETOOTH"))
                result = bluetoothAdapter.disable()
            }
            return result
        }
        return false
    }

    private fun enableWifi(isEnable: Boolean) {
        val wifiManager =
            FosActionApp.instance.app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.isWifiEnabled = isEnable
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (wifiManager.isWifiEnabled) {
                    Broadcasts().openWifi()
                    FLog.i("VrCoreService initListener  eventType---->唤醒事件  发送事件")
                }
            }
        }, 1000)
        listener?.voicePlayItem(VoiceConfig.getResultVoiceTip(""))
    }

    /**
     * 直接从result中得到jsonobject
     * @param result
     */
    private fun initAIUIControlValue(result: SemanticResult) {
        // Re-parses the result's JSON text into a new object, so nothing built below touches
        // result.json.
        val json = JSONObject(result.json.toString())
        val array = JSONArray()
        val control = JSONObject()
        // Example: {"text":"...","semantic":[{...}]} becomes
        // {"semantic":[{...}],"type":"sysControl"}; other top-level keys are dropped. getJSONArray
        // throws if semantic exists but is not an array.
        if (json.has("semantic")) {
            //获取json中语义
            val jarray = json.getJSONArray("semantic")
            control.put("semantic", jarray)
        } else {
            // With no semantic key, the message still goes out, carrying an empty array.
            control.put("semantic", array)
        }
        control.put("type", "sysControl")
        // A null listener, possible only before the first dispatch, silently drops the message.
        listener?.sendSemanticResult(control.toString())
    }

    private fun volumeQuery(result: SemanticResult?): Boolean {
        return false
    }

    private fun brightQuery(result: SemanticResult?): Boolean {
        return false
    }

    private fun brightSet(result: SemanticResult?): Boolean {
        return false
    }

    private fun volumeSet(result: SemanticResult?): Boolean {
        return false
    }

    private fun speedSet(result: SemanticResult?): Boolean {
        return false
    }

    private fun listSortReverse(result: SemanticResult?): Boolean {
        return false
    }

    private fun listSortOrder(result: SemanticResult?): Boolean {
        return false
    }


    private fun loopCancel(result: SemanticResult?): Boolean {
        return false
    }

    private fun randomCancel(result: SemanticResult?): Boolean {
        return false
    }

    private fun chooseBackwardsWhich(result: SemanticResult?): Boolean {
        return false
    }

    private fun chooseLocation(result: SemanticResult?): Boolean {
        return false
    }

    private fun collectItems(result: SemanticResult?): Boolean {
        return false
    }

    private fun replayAnswer(result: SemanticResult?): Boolean {
        return false
    }

    private fun playModeQuery(result: SemanticResult?): Boolean {
        return false
    }

    private fun playItemSet(result: SemanticResult?): Boolean {
        return false
    }

    private fun playlistOpen(result: SemanticResult?): Boolean {
        return false
    }

    private fun playListClose(result: SemanticResult?): Boolean {
        return false
    }
}
