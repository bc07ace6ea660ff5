/*
 * Binder service behind the voice core interface. Client apps register listeners per package name.
 * startVoice and requestSemanticByText go to the app's AIUI manager. Recognition results come back
 * through sendVoiceIdentifyResult, which first acts on the top intent itself and then passes the
 * raw JSON to every registered listener. Two lists of state are kept in step: voiceObserversMaps
 * decides who receives results. registerDesList records each package and listener pair with its
 * system-UI choice, and isUseSystemUI() reads its last entry.
 */
package com.wx.vrvoiceservice.component.voice

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.daltavia.kit.crash.feature.FLog
import com.daltavia.voice.application.service.config.FosVoiceConfig
import com.welvonia.common.SystemSettingManager
import com.welvonia.common.bean.RequestCode
import com.welvonia.common.inter.SemanticResultListener
import com.welvonia.common.util.DataSourceUtil
import com.welvonia.httplibrary.request.RetrofitUtil
import com.welvonia.semanticlibrary.IFosVoiceCoreManager
import com.welvonia.semanticlibrary.ISemanticResultListener
import com.welvonia.semanticlibrary.exception.FosException
import com.wx.vrvoiceservice.R
import com.wx.vrvoiceservice.VoiceApp
import com.wx.vrvoiceservice.entity.RegisterDescription
import com.wx.vrvoiceservice.entity.SemanticSimpleItem
import com.wx.vrvoiceservice.helper.LocationHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * <p>Description       : FosVoiceService.
 */
class FosVoiceService  : IFosVoiceCoreManager.Stub() {

    companion object {
        private const val TAG = "VoiceAppService"
    }

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Holds at most one entry for each package and listener binder, because every add is preceded
     * by removal of the matching entry. The order matters: new or updated entries are appended, so
     * the most recent registration or UI choice decides isUseSystemUI().
     */
    var registerDesList: MutableList<RegisterDescription> = arrayListOf()

    /**
     * List<ISemanticResultListener>
     */
    private val voiceObserversMaps = ConcurrentHashMap<String, MutableList<ISemanticResultListener>>()

    override fun startVoice() {
        Log.i(TAG, "startVoice: ")
        LocationHelper.instance.init(VoiceApp.instance)
        VoiceApp.instance.aIUIManager.start()
    }

    override fun stopVoice() {
        VoiceApp.instance.aIUIManager.release()
        // The broadcast is limited to this app's own package through setPackage.
        val intent = Intent("stop_service_action")
        intent.setPackage(VoiceApp.instance.applicationContext.packageName)
        VoiceApp.instance.sendBroadcast(intent)
    }

    /**
     * Null arguments throw FosNullException, which is caught and logged here, so the remote caller
     * sees no error and nothing is registered.
     */
    override fun register(packageName: String?, listener: ISemanticResultListener?, ) {
        try {
            Log.i(TAG, "register: packageName:$packageName")
            if (packageName == null) {
                throw FosException.FosNullException("DaemonService: register package is null.")
            }
            if (listener == null) {
                throw FosException.FosNullException("DaemonService: listener is null.")
            }
            initPermission(packageName, listener)
        } catch (e: Exception) {
            Log.e(TAG, "register: ", e)
        }
    }

    /**
     * A null or blank package sends error 101 to every registered listener, not only to the
     * caller, and changes nothing.
     */
    override fun unregister(packageName: String?, listener: ISemanticResultListener?) {
        if (packageName == null || packageName.isBlank()) {
            val returnValue = VoiceApp.instance.getString(R.string.fos_invalid_package_path)
            sendVoiceIdentifyFailResult(101, returnValue)
        } else {
            removeRegisterDescription(packageName, listener!!)
            if (voiceObserversMaps.containsKey(packageName)) {
                val listeners = voiceObserversMaps[packageName]
                if (listeners != null && listeners.isNotEmpty()) {
                    val existing = listeners.find { it.asBinder() == listener.asBinder() }
                    if (existing != null) {
                        listeners.remove(existing)
                        if (listeners.isEmpty()) {
                            voiceObserversMaps.remove(packageName)
                        }
                    }
                }
            } else {
                Log.i(TAG, "unregister: failure by $packageName")
            }
        }
    }

    /**
     * A null text is ignored without forwarding anything.
     */
    override fun requestSemanticByText(requestText: String?) {
        Log.i(TAG, "requestSemanticByText: $requestText")
        if (requestText == null) {
            return
        }
        VoiceApp.instance.aIUIManager.requestSemanticByText(requestText)
    }

    override fun isRunning(): Boolean {
        return false
    }

    /**
     * Replaces the stored entry for this package and listener with one carrying isUse. The new
     * entry goes to the end of the list, so this call's choice is what isUseSystemUI() returns
     * next.
     */
    override fun isUseSystemUI(packageName: String?, isUse: Boolean, listener: ISemanticResultListener?) {
        Log.i(TAG, "VoiceCoreService isUseSystemUI: $isUse")
        updateRegisterDescription(packageName!!, isUse, listener)
    }

    /**
     * init sdk permission
     */
    private fun initPermission(packageName: String, listener: ISemanticResultListener) {
        if (packageName.isBlank()) {
            val returnValue = VoiceApp.instance.getString(R.string.fos_invalid_package_path)
            sendVoiceIdentifyFailResult(101, returnValue)
        } else {
            initCheckRegisterDescription(packageName, listener)
            val listeners = voiceObserversMaps[packageName]
            if (null == listeners || listeners.isEmpty()) {
                val list: MutableList<ISemanticResultListener> = mutableListOf(listener)
                voiceObserversMaps[packageName] = list
            } else if (listeners.none { it.asBinder() == listener.asBinder() }) {
                voiceObserversMaps[packageName]?.add(listener)
            }
            try {
                listener.semanticResultSuccess(DataSourceUtil.initVoiceTagList())
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Passes any non-empty name, including a blank one such as " ", because only emptiness is
     * checked.
     */
    fun checkPermission(packageName: String?): Boolean {
        return !TextUtils.isEmpty(packageName)
    }

    /**
     * send result by intent
     *
     * @param json result
     */
    fun sendVoiceIdentifyResult(json: String, listener: SemanticResultListener) {
        Log.d(TAG, "sendVoiceIdentifyResult json = $json voiceObserversMaps.size=${voiceObserversMaps.size}")

        if (voiceObserversMaps.isEmpty()) {
            checkBackPageIntent(json, listener)
        } else {
            checkBackPageIntent(json, listener)

            voiceObserversMaps.forEach {
                Log.d(TAG, "sendVoiceIdentifyResult forEach key= ${it.key}")
                it.value.forEach { res ->
                    try {
                        res.semanticResultSuccess(json)
                    } catch (e: Exception) {
                        Log.d(TAG, "android.os.DeadObjectException:", e)
                    }
                }
            }
        }
    }

    /**
     * A BACK_PAGE intent only closes the window. Any other recognised intent is passed to
     * SystemSettingManager with its slots, the system flag and the raw result. When no intent
     * could be read, nothing happens.
     */
    private fun checkBackPageIntent(result: String, listener: SemanticResultListener) {
        val semanticItem = verifyResultIntent(result)
        if (null != semanticItem) {
            if ("BACK_PAGE" == semanticItem.intentValue) {
                listener.closeWindow()
            } else {
                SystemSettingManager.doAction(semanticItem.slots, semanticItem.intentValue, FosVoiceConfig.isSystem, listener, result)
            }
        }
    }

    /**
     * Reads only the first element of "semantic". For example,
     * {"semantic":[{"intent":"X","slots":[1]}]} gives an item with intent X and slots [1]. A
     * missing key, an empty array or malformed JSON gives null; a JSONException is caught and
     * printed.
     */
    private fun verifyResultIntent(result: String): SemanticSimpleItem? {
        var item: SemanticSimpleItem? = null
        try {
            val json = com.alibaba.fastjson.JSON.parseObject(result) ?: return null
            if (json.containsKey("semantic")) {
                val semantic = json.getJSONArray("semantic")
                if (semantic.size > 0) {
                    val obj = semantic.get(0) as JSONObject
                    item = SemanticSimpleItem(
                        obj.getString("intent"),
                        obj.getJSONArray("slots")
                    )
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return item
    }

    /**
     * Wraps the code and message as {"errorInfo":{"errorCode":code,"message":message}} before
     * broadcasting it.
     */
    private fun sendVoiceIdentifyFailResult(code: Int, message: String) {
        val result: JSONObject
        try {
            val resultObject = JSONObject()
            resultObject.put("errorCode", code)
            resultObject.put("message", message)
            result = JSONObject()
            result.put("errorInfo", resultObject)
            sendVoiceIdentifyFailResult(result.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun sendVoiceIdentifyFailResult(message: String) {
        Log.d("FosDaemonManagerService", "sendVoiceIdentifyFailResult:$message" +
                " voiceObserversMaps.size= ${voiceObserversMaps.size}")
        // The try wraps a whole package's list, so a throwing listener skips the rest of that
        // package's listeners, but the other packages are still notified.
        voiceObserversMaps.entries.iterator().run {
            while (hasNext()) {
                try {
                    val value = next().value
                    value.forEach { res ->
                        res.semanticResultFail(message)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "sendVoiceIdentifyFailResult: ", e)
                }
            }
        }

        // An upload is made only when errorCode is 4 and the top level has audioPath. The payloads
        // built from a code, such as 101, never match. Parse errors are logged.
        try {
            val jsonObject = JSON.parseObject(message)
            val errorInfo = jsonObject.getJSONObject("errorInfo")
            val errorCode = errorInfo["errorCode"]
            Log.d("FosDaemonManagerService", "sendVoiceIdentifyFailResult errorCode:$errorCode")
            if (errorCode == 4 && jsonObject.containsKey("audioPath")) {
                val path = jsonObject.getString("audioPath")
                val responseText = jsonObject.getString("responseText")
                val text = jsonObject.getString("errorText")
                RetrofitUtil.uploadSemanticSuccessResult(text, responseText, path, RequestCode.IDENTIFICATION_FAIL)
            }
        } catch (e: Exception) {
            Log.e(TAG, "sendVoiceIdentifyFailResult: ${e.message}")
        }
    }

    /**
     * Replaces any entry for the same package and listener binder and appends the new one at the
     * end. As a result, registering again resets the UI choice to FosVoiceConfig.isSystem.
     */
    private fun initCheckRegisterDescription(packageName: String, listener: ISemanticResultListener) {
        val des = RegisterDescription(packageName, listener, FosVoiceConfig.isSystem)
        registerDesList.iterator().run {
            while (hasNext()) {
                val next = next()
                if (next.packageName == packageName && next.listener?.asBinder() == listener.asBinder()) {
                    remove()
                }
            }
        }
        registerDesList.add(des)
    }

    private fun removeRegisterDescription(packageName: String, listener: ISemanticResultListener) {
        registerDesList.iterator().run {
            while (hasNext()) {
                val next = next()
                if (next.packageName == packageName && next.listener?.asBinder() == listener.asBinder()) {
                    remove()
                }
            }
        }
    }

    /**
     * A null listener matches entries whose listener is also null, because both sides compare as
     * null. A new entry is appended even when nothing was removed.
     */
    private fun updateRegisterDescription(packageName: String, isUse: Boolean, listener: ISemanticResultListener?) {
        Log.d(TAG, "updateRegisterDescription packageName:$packageName isUse:$isUse")
        registerDesList.iterator().run {
            while (hasNext()) {
                val next = next()
                if (next.packageName == packageName && next.listener?.asBinder() == listener?.asBinder()) {
                    remove()
                }
            }
        }
        val des = RegisterDescription(packageName, listener, isUse)
        registerDesList.add(des)
        registerDesList.forEach {
            Log.d(TAG, "updateRegisterDescription RegisterDescription:$it")
        }
    }

    /**
     * Defaults to true when nothing is registered. Otherwise the last entry decides: if A
     * registers and then B calls isUseSystemUI(..., true, ...), B's true is returned.
     */
    fun isUseSystemUI(): Boolean {
        val result: Boolean = if (registerDesList.isEmpty()) {
            FLog.e(TAG, "registerDesList.isEmpty()")
            true
        } else {
            val last = registerDesList.last()
            Log.e(TAG, "packageName: ${last.packageName} isUseSystemUI:${last.isUseSystemUI}")
            last.isUseSystemUI
        }
        return result
    }

}
