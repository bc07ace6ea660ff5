/*
 * Drives a voice-interaction demo screen. Its buttons start the voice service and start or stop a
 * shared recorder, and every status or result is appended to a scrolling log through setText. Two
 * listeners take callbacks from the wakeup and AIUI engines. The AIUI listener branches on the
 * event type: dictation results become button text, nlp intents become log lines and spoken
 * answers, and translations become log lines. Fields in AiuiUtils link nlp and tts results, so a
 * meaningless nlp utterance records its sid and the later tts result with that sid stops playback.
 */
package com.wx.vrvoiceservice.mainFunction

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.iflytek.aiui.AIUIAgent
import com.iflytek.aiui.AIUIListener
import com.wx.vrvoiceservice.R
import com.wx.vrvoiceservice.VrCoreService
import com.wx.vrvoiceservice.engine.AiuiEngine
import com.wx.vrvoiceservice.engine.WakeupEngine
import com.wx.vrvoiceservice.engine.WakeupListener
import com.wx.vrvoiceservice.recorder.AudioRecorder
import com.wx.vrvoiceservice.recorder.SystemRecorder
import com.wx.vrvoiceservice.utils.AiuiUtils
import com.wx.vrvoiceservice.utils.CopyAssetsUtils
import com.wx.vrvoiceservice.utils.FileUtil
import com.wx.vrvoiceservice.utils.NetWorkUtil
import com.wx.vrvoiceservice.utils.SenselessWordUtil
import com.wx.vrvoiceservice.utils.SoundPoolUtil
import com.wx.vrvoiceservice.utils.StreamingAsrUtil

/**
 * 实现DEMO主界面操作逻辑功能。比如开始录制，停止录制等的响应。
 */
class InteractActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        private const val TAG = "InteractActivity"
    }

    private var mAIUIAgent: AIUIAgent? = null
    private var wakeupEngine: WakeupEngine? = null
    /**
     * Stays null until assigned. destroyRecord sets it back to null after a failed start, and from
     * then on startRecord and stopRecord do nothing because both check it first.
     */
    private var recorder: AudioRecorder? = null
    /**
     * Handler() with no argument binds to the looper of the thread that creates the activity,
     * which is the main thread, so scrollToBottom's posted work runs on the UI thread.
     */
    var handler = Handler()

    /**
     * Stops any ongoing TTS playback before logging the wakeup angle, beam, score and keyword.
     */
    private val wakeupListener = WakeupListener { angle, beam, score, keyWord ->
        AiuiEngine.TTS_stop()   //停止播报。
        setText("唤醒成功,angle:$angle beam:$beam score=$score")
        setText("唤醒词$keyWord")
    }

    /**
     * Every view update here goes through setText or runOnUiThread, so the listener can be called
     * from a thread other than the UI thread.
     */
    private val aiuiListener = AIUIListener { event ->
        when (event!!.eventType) {
            4 -> {  //唤醒事件：喊了唤醒词，会进入这里。
                Log.i(TAG, "进入识别状态")
            }
            2 -> {  //错误事件
                setText(
                    """错误: ${event.arg1}
${event.info} 错误码查询:https://www.yuque.com/iflyaiui/zzoolv/igbuol"""
                )
            }
            6 -> {  //VAD事件
                if (0 == event.arg1) {
                    Log.i(TAG, "vad_bos,开始说话")
                } else if (2 == event.arg1) {
                    Log.i(TAG, "vad eos,结束说话")
                } else if (3 == event.arg1) {
                    Log.i(TAG, "vad timeout,不说话,前端点超时")
                }
            }
            1 -> {  //结果事件
                val info = event.info
                // The result sub-type is found by substring search on the raw info JSON, not by
                // parsing it. The first branch that matches wins.
                if (info.contains("\"sub\":\"tts")) {
                    val sid = event.data.getString("sid")
                    // nonsenseSid is set further down by an earlier nlp result. A tts result for
                    // that same request is stopped here and never saved.
                    if (sid == AiuiUtils.nonsenseSid) { //如果是无意义的asr请求，那么忽略其TTS播报音频
                        AiuiEngine.TTS_stop()
                        return@AIUIListener
                    }
                    if (AiuiUtils.saveTTS) {  //保存TTS音频到SD卡
                        val content_data = event.data.getByteArray("0")
                        FileUtil.writeFile(content_data, "/sdcard/tts.pcm");
                    }
                } else if (info.contains("\"sub\":\"iat")) {
                    // The parsed result comes from the UTF-8 bytes stored under key "0". A null
                    // parse result ends handling for this event.
                    val checkResData = JSON.parseObject(event.data.getByteArray("0").toString(Charsets.UTF_8))
                        ?: return@AIUIListener
                    // Each dictation result replaces the whole label of the save button with the
                    // string processIATResult returns.
                    val resText = StreamingAsrUtil.processIATResult(checkResData.getJSONObject("text"))
                    runOnUiThread { btnAsrResult!!.text = resText }    //修改文字
                } else if (info.contains("\"sub\":\"nlp")) {
                    val resultString = event.data.getByteArray("0").toString(Charsets.UTF_8)
                    val jsonObject = JSON.parseObject(resultString)
                    val nlpResult = jsonObject.getJSONObject("intent")
                    // An empty intent object means there is no semantic result, so nothing is
                    // logged or spoken.
                    if (!nlpResult.isEmpty()) {

                        val text = nlpResult.getString("text") // nlp中有用户说的文字,
                        // Stores the verdict in AiuiUtils. For a meaningless phrase, the sid is
                        // remembered so the matching tts event stops playback.
                        AiuiUtils.meaningful = SenselessWordUtil.isMeaningful_filter1word(text)    //判断是否是有意义的词组
                        if (!AiuiUtils.meaningful) {  //如果不是有意义的词组
                            AiuiUtils.nonsenseSid = event.data.getString("sid")   //记住该值。 当其TTS播报后，会停止播报。
                            Log.i(TAG, "无意义请求的sid=${AiuiUtils.nonsenseSid}")
                            return@AIUIListener  //直接退出这次处理。
                        }
                        setText(text)

                        // The answer object is optional. When it is present, its non-empty text is
                        // spoken with the fixed voice, speed, pitch and volume parameters.
                        val answerString = nlpResult.getJSONObject("answer")
                        if (answerString != null) { //如果nlp结果包含answer字段，那么就播放answer里面的文字
                            val ttsText = answerString.getString("text")
                            if (ttsText.isNotEmpty()) {
                                AiuiEngine.TTS_start(ttsText, StringBuffer().append("vcn=x2_xiaojuan,speed=55,pitch=50,volume=55"))
                            }
                        }
                        Log.i(TAG, "nlp result :$nlpResult")//输出结果
                        // After the utterance text, the full intent JSON is appended to the log.
                        setText(nlpResult.toString())
                    }
                } else if (info.contains("\"sub\":\"itrans")) {
                    val resultData = event.data.getByteArray("0")
                    val result = JSON.parseObject(resultData.toString(Charsets.UTF_8)) ?: return@AIUIListener
                    // trans_result carries both the source and target text. Only the target is
                    // shown on screen, and both are logged.
                    val trans_result = result.getJSONObject("trans_result")
                    val src = trans_result.getString("src")
                    val dst = trans_result.getString("dst")
                    setText("翻译:$dst")
                    Log.i(TAG, "翻译-源语言:$src      目标语言：$dst")

                }
            }
            3 -> {  //状态事件

                // Stores the raw state number in AiuiUtils before logging. Values other than 1, 2
                // and 3 are stored but not logged.
                AiuiUtils.mAIUIState = event.arg1
                if (1 == AiuiUtils.mAIUIState) {
                    Log.i(TAG, "aiui状态:STATE_IDLE")
                } else if (2 == AiuiUtils.mAIUIState) {
                    Log.i(TAG, "aiui状态:STATE_READY")
                } else if (3 == AiuiUtils.mAIUIState) {
                    Log.i(TAG, "aiui状态:STATE_WORKING")
                }
            }
            13 -> {  //已连接服务器
                val uid = event.data.getString("uid")
                Log.i(TAG, "已连接服务器,uid：$uid")
            }
            14 -> {  //与服务器断开连接
                Log.i(TAG, "与服务器断开连接")
            }
            // Only arg1 values 1, 2, 3 and 5 are logged. Any other TTS sub-event is ignored.
            15 -> when (event.arg1) {  //TTS事件
                1 -> Log.i(TAG, "tts:开始播放")
                2 -> Log.i(TAG, "tts:暂停播放")
                5 -> Log.i(TAG, "tts:播放完成")
                3 -> Log.i(TAG, "tts:恢复播放")
                else -> {
                }
            }
            12 -> Log.i(TAG, "停止录音")
            11 -> Log.i(TAG, "开始录音")
            5 -> Log.i(TAG, "设备休眠")
            else -> {
            }
        }
    }
    private var mResText: TextView? = null
    private var btnAsrResult: Button? = null
    private var mScrollView: ScrollView? = null

    private fun initLayout() {
        // 给界面按钮添加响应事件
        findViewById<View>(R.id.init_sdk).setOnClickListener(this)
        findViewById<View>(R.id.btnStartRecord).setOnClickListener(this)
        findViewById<View>(R.id.btnStopRecord).setOnClickListener(this)
        findViewById<View>(R.id.btnSave).setOnClickListener(this)

        // 顶部标题
        findViewById<TextView>(R.id.myTitle).text = "全链路demo"
        findViewById<Button>(R.id.btnStopRecord).text = "停止录音"

        // 顶部状态信息
        mScrollView = findViewById(R.id.scrollView) as ScrollView
        mResText = findViewById(R.id.res_text) as TextView
        // The save button doubles as the label that shows live dictation text from the iat branch.
        btnAsrResult = findViewById(R.id.btnSave) as Button
        mResText?.append("默认唤醒词：小飞小飞。一次唤醒一次识别\n")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initLayout, because its findViewById calls and the setText
        // that follows depend on these views.
        setContentView(R.layout.fos_voice_activity_asr)

        initLayout()
        // 拷贝assets中的资源文件
        CopyAssetsUtils.portingFile(this)
    }


    /**
     * 各组件点击事件响应
     *
     * @param view
     */
    override fun onClick(view: View) {
        // init_sdk starts VrCoreService. A click on btnSave matches no branch and is ignored.
        when (view.id) {
            R.id.init_sdk -> {
                val intent = Intent(this, VrCoreService::class.java)
                startService(intent)
                return
            }
            R.id.btnStartRecord -> {
                startRecord()
                return
            }
            R.id.btnStopRecord -> {
                stopRecord()
                return
            }
        }
    }

    private fun initSDK() {
        AiuiUtils.isRecording = false

        val serialNumber = NetWorkUtil.getSerialNumber()
        AiuiUtils.serialNumber = "vendor-$serialNumber"
        Log.i(TAG, "sn mac: $serialNumber")
        Log.i(TAG, "sn : ${AiuiUtils.serialNumber}")
        mAIUIAgent = AiuiEngine.getInstance(aiuiListener)
        if (mAIUIAgent != null) {
            setText("AIUI初始化成功")
            Log.i(TAG, "AIUI初始化成功")
        } else {
            setText("AIUI初始化失败")
            Log.e(TAG, "AIUI初始化失败")
        }
        wakeupEngine = WakeupEngine.getInstance(wakeupListener)
        if (wakeupEngine != null) {
            setText("CAE初始化成功")
            Log.i(TAG, "CAE初始化成功")
        } else {
            setText("CAE初始化失败")
            Log.e(TAG, "CAE初始化失败")
        }

        recorder = SystemRecorder.getInstance()
        SystemRecorder.AUDIO_TYPE_ASR = false
        if (recorder != null) {
            setText("录音机初始化成功")
        } else {
            setText("录音机初始化失败")
        }
        SoundPoolUtil.create()
    }




    /**
     * 开启录音。
     */
    private fun startRecord() {
        // When no recorder is assigned, the click produces no message at all.
        if (recorder != null) {
            val record = recorder!!.startRecord()
            // Return 0 means success and 111111 is the recorder-exception code. Any other value
            // reports a permission hint and releases the recorder, so every later start is a
            // no-op.
            if (record == 0) {
                setText("开启录音成功！")
            } else if (111111 == record) { // 录音机异常
                setText("异常,AlsaRecorder is null ...")
            } else {
                setText(
                    """开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！
Android 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！"""
                )
                destroyRecord()
            }
        }
    }

    /**
     * 停止录音。
     */
    private fun stopRecord() {
        if (recorder != null) {
            recorder!!.stopRecord()
            setText("停止录音")
        }
    }

    /**
     * 释放录音资源。
     */
    private fun destroyRecord() {
        // Recording is stopped before the reference is dropped.
        stopRecord()
        recorder = null
        Log.d(TAG, "destroy is Done!")
    }

    private fun scrollToBottom(scroll: ScrollView?, inner: View?) {
        // The scroll runs later as a message on the handler's looper, not inside the caller.
        handler.post(Runnable {
            if (scroll == null || inner == null) {
                return@Runnable
            }

            // offset is delta between bottom of inner view and bottom of visible
            //  view
            var offset = inner.measuredHeight - scroll.measuredHeight
            // Example: with an inner height of 1200 and a scroll height of 800, the offset is 400,
            // so the view scrolls to y=400. With an inner height of 500, the offset is -300, which
            // is clamped to 0 so the view stays at the top.
            if (offset < 0) {
                offset = 0
            }
            scroll.scrollTo(0, offset)
        })
    }


    /**
     * 修改TextView显示文本。
     *
     * @param str 显示文本内容
     */
    private fun setText(str: String) {

        // On the UI thread the text is appended directly. From any other thread, the same append
        // and scroll are handed to runOnUiThread. Each message gets a trailing space and newline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mResText!!.append("$str \n")
            scrollToBottom(mScrollView, mResText)
        } else {
            runOnUiThread {
                mResText!!.append("$str \n")
                scrollToBottom(mScrollView, mResText)
            }
        }
    }


}
