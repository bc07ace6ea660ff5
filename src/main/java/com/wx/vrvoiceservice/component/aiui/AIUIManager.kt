package com.wx.vrvoiceservice.component.aiui

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.provider.Settings
import android.util.Log
import com.alibaba.fastjson.JSON
import com.daltavia.voice.application.service.config.FosVoiceConfig
import com.daltavia.voice.window.ui.WakeUpSpeechDialog
import com.iflytek.aiui.AIUIEvent
import com.iflytek.aiui.AIUIListener
import com.welvonia.common.helper.ThreadHelper
import com.welvonia.common.inter.SemanticResultListener
import com.welvonia.semanticlibrary.IFosAIUIManager
import com.wx.actionlib.action.ActionManager
import com.wx.actionlib.action.WakeupManager
import com.wx.actionlib.common.SemanticResult
import com.wx.vrvoiceservice.VoiceApp
import com.wx.vrvoiceservice.base.FosComponentManager
import com.wx.vrvoiceservice.engine.AiuiEngine
import com.wx.vrvoiceservice.engine.WakeupEngine
import com.wx.vrvoiceservice.engine.WakeupListener
import com.wx.vrvoiceservice.recorder.SystemRecorder
import com.wx.vrvoiceservice.utils.AiuiUtils
import com.wx.vrvoiceservice.utils.NetWorkUtil
import com.wx.vrvoiceservice.utils.SenselessWordUtil
import com.wx.vrvoiceservice.utils.SoundPoolUtil
import com.wx.vrvoiceservice.utils.StreamingAsrUtil

/**
 * The voice pipeline: microphone → CAE wake-up → AIUI recognition and semantic understanding →
 * ActionManager.dispatch. Handlers answer through this listener: results go to the registered
 * clients (FosVoiceService), answers are spoken, and the wake-up window shows while the user
 * talks.
 */
class AIUIManager(application: Application) :
    FosComponentManager<IFosAIUIManager.Stub>(application), SemanticResultListener {

    companion object {
        private const val TAG = "AIUIManager"
        private const val TTS_PARAMS = "vcn=x2_xiaojuan,speed=55,pitch=50,volume=55"

        // AIUI event types
        private const val EVENT_RESULT = 1
        private const val EVENT_ERROR = 2
        private const val EVENT_STATE = 3
        private const val EVENT_WAKEUP = 4
        private const val EVENT_SLEEP = 5
    }

    private val service = AIUIService()
    private val wakeUpDialog = WakeUpSpeechDialog()

    @Volatile
    var isDialogShow = false
        private set

    private val wakeupListener = WakeupListener { _, _, _, keyword ->
        if (WakeupManager.instance.isDispatchWIFICommand(keyword)) {
            WakeupManager.instance.dispatchCommand(keyword, this, FosVoiceConfig.isSystem)
        } else {
            AiuiEngine.TTS_stop()
            showWakeUpDialog()
        }
    }

    private val aiuiListener = AIUIListener { event -> onAIUIEvent(event) }

    override fun init() {
    }

    override fun onBootCompleted() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun getService() = service

    /**
     * Creates the AIUI agent and the wake-up engine, and listens to the microphone when the app
     * may record.
     */
    fun start() {
        AiuiUtils.serialNumber = "welvonia-" + NetWorkUtil.getSerialNumber()
        AiuiEngine.getInstance(aiuiListener)
        WakeupEngine.getInstance(wakeupListener)
        SoundPoolUtil.create()
        if (application.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            SystemRecorder.AUDIO_TYPE_ASR = false
            SystemRecorder.getInstance().startRecord()
        }
    }

    fun release() {
        SystemRecorder.getInstance().destroyRecord()
        WakeupEngine.destroy()
        AiuiEngine.destroy()
        closeWindow()
    }

    fun requestSemanticByText(requestText: String) {
        AiuiEngine.MSG_sendTextForNlp(requestText)
    }

    private fun onAIUIEvent(event: AIUIEvent) {
        when (event.eventType) {
            EVENT_RESULT -> onResult(event)
            EVENT_ERROR -> Log.e(TAG, "AIUI error ${event.arg1}: ${event.info}")
            EVENT_STATE -> AiuiUtils.mAIUIState = event.arg1
            EVENT_WAKEUP -> if (AiuiUtils.wakeupType == AiuiUtils.WAKEUPTYPE_VOICE) showWakeUpDialog()
            EVENT_SLEEP -> if (isDialogShow) wakeUpDialog.changeStatusContent(0)
        }
    }

    private fun onResult(event: AIUIEvent) {
        val info = event.info ?: return
        val content = event.data.getByteArray("0") ?: return
        when {
            info.contains("\"sub\":\"iat") -> {
                val text = JSON.parseObject(String(content, Charsets.UTF_8))?.getJSONObject("text") ?: return
                val iatResult = StreamingAsrUtil.processIATResult(text)
                if (isDialogShow) ThreadHelper.runOnUiThread { wakeUpDialog.changeTextContent(iatResult) }
            }

            info.contains("\"sub\":\"nlp") -> {
                val intent = JSON.parseObject(String(content, Charsets.UTF_8))?.getJSONObject("intent")
                if (intent == null || intent.isEmpty()) return
                if (!SenselessWordUtil.isMeaningful_filter1word(intent.getString("text"))) {
                    AiuiUtils.nonsenseSid = event.data.getString("sid") ?: ""
                    return
                }
                val result = SemanticResult(intent)
                if (ActionManager.instance.dispatch(result, this) == null) {
                    Log.i(TAG, "no handler for service ${result.service}, result ignored")
                    return
                }
                if (result.answer.isNotEmpty()) voicePlayItem(result.answer)
            }
        }
    }

    /**
     * Shows the wake-up window when a client asked for the system UI and the app may draw over
     * other apps.
     */
    private fun showWakeUpDialog() {
        val voiceService = runCatching { VoiceApp.instance.voiceManager }.getOrNull() ?: return
        if (!voiceService.isUseSystemUI() || !Settings.canDrawOverlays(application)) return
        ThreadHelper.runOnUiThread {
            if (!isDialogShow) {
                isDialogShow = true
                wakeUpDialog.initDialog(application, { isDialogShow = it }, { requestSemanticByText(it) })
            }
            wakeUpDialog.initAnimation()
        }
    }

    override fun voicePlayItem(voiceMessage: String) {
        AiuiEngine.TTS_start(voiceMessage, StringBuffer(TTS_PARAMS))
    }

    override fun sendSemanticResult(result: String, jsonValue: String) {
        VoiceApp.instance.voiceManager.sendVoiceIdentifyResult(result, this)
    }

    override fun closeWindow() {
        ThreadHelper.runOnUiThread { wakeUpDialog.closeDialog() }
    }
}
