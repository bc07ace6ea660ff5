/*
 * Drives online text-to-speech on a screen that reuses the speech-recognition layout. It hides the
 * stop and save controls and relabels the start button as the synthesis trigger. The init button
 * gets an AIUIAgent from AiuiEngine, passing in the listener field. That listener may store
 * synthesized audio, reports errors into the edit box and copies the engine state into AiuiUtils.
 * The start button sends the edit box text with fixed voice settings to AiuiEngine.TTS_start, and
 * onDestroy drops the listener and tears the engine down.
 */
package com.wx.vrvoiceservice.mainFunction

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.iflytek.aiui.AIUIAgent
import com.iflytek.aiui.AIUIListener
import com.wx.vrvoiceservice.R
import com.wx.vrvoiceservice.engine.AiuiEngine
import com.wx.vrvoiceservice.utils.AiuiUtils
import com.wx.vrvoiceservice.utils.CopyAssetsUtils
import com.wx.vrvoiceservice.utils.FileUtil
import com.wx.vrvoiceservice.utils.NetWorkUtil

class TTSActivity : AppCompatActivity(),View.OnClickListener {


    private var mResText: TextView?=null
    private var mAIUIAgent: AIUIAgent?=null

    private var aiuiListener: AIUIListener? = AIUIListener { event ->
        when (event.eventType) {
            1 -> {  // 结果事件
                //保存合成结果
                val info = event.info
                info.contains("\"sub\":\"tts")
                // Only when AiuiUtils.saveTTS is set, the byte array under key "0" of each result
                // event is passed to FileUtil.writeFile for /sdcard/tts.pcm.
                if (AiuiUtils.saveTTS) FileUtil.writeFile(
                    event.data.getByteArray("0"), "/sdcard/tts.pcm"
                )
            }
            2 -> {  // 错误事件
                // Error text goes through setText, which handles being called from a thread other
                // than the main one.
                setText("错误: " + event.arg1 + "\n" + event.info+" 错误码查询:https://www.yuque.com/iflyaiui/zzoolv/igbuol")
            }
            3 -> {  // 状态事件
                // The state code lives in the shared AiuiUtils.mAIUIState field rather than in
                // this activity.
                AiuiUtils.mAIUIState = event.arg1
            }
        }
    }
    private var mEditText: EditText? = null
    private var mScrollView: ScrollView? = null
    private var mScrollViewEdit: ScrollView? = null
    private var btnInit: Button?=null
    private var btnStartRecord: Button? =null
    private var titleTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fos_voice_activity_asr)
        initLayout()

        // Runs on every creation, before the SDK can be initialized, since initialization waits
        // for a button press.
        CopyAssetsUtils.portingFile(this@TTSActivity)
    }
    /**
     * 初始化Layout。
     */
    private fun initLayout() {
        btnInit=findViewById(R.id.init_sdk)
        btnStartRecord=findViewById(R.id.btnStartRecord)
        mScrollView=findViewById(R.id.scrollView)
        mScrollViewEdit=findViewById(R.id.scrollViewEdit)
        titleTextView=findViewById(R.id.myTitle)
        mEditText=findViewById(R.id.res_edittext)
        findViewById<View>(R.id.btnStartRecord).setOnClickListener(this)
        btnInit?.setOnClickListener(this)
        findViewById<View>(R.id.btnStopRecord).visibility = View.GONE
        findViewById<View>(R.id.btnSave).visibility = View.GONE
        mScrollView?.visibility = View.GONE
        mScrollViewEdit?.visibility = View.VISIBLE
        btnStartRecord?.text = "开始合成"
        titleTextView?.text = "在线语音合成"
        mEditText?.hint = "可以通过接口修改发音人，音量，语速。当前窗口可自定义合成内容"
    }


    //点击事件
    override fun onClick(view: View) {
        when (view.id) {
            R.id.init_sdk ->
                //初始化
                initSDK()
            R.id.btnStartRecord ->
                //开始合成
                startTTS()
        }
    }

    private fun initSDK() {
        val sn = NetWorkUtil.getSerialNumber()
        // The serial number reaches AiuiUtils only here, so it is set each time init is pressed.
        AiuiUtils.serialNumber = "welvonia-$sn"
        Log.i(TAG, "sn mac: $sn")
        Log.i(TAG, "sn : " + AiuiUtils.serialNumber)

        mAIUIAgent = AiuiEngine.getInstance(aiuiListener)
        // A null agent from AiuiEngine.getInstance is the only failure case reported to the user.
        if (mAIUIAgent != null) {
            setText("AIUI初始化成功 \n 实际使用中可以通过接口修改发音人，音量，语速。部分发音人需收费 \n 当前窗口可自定义合成内容")
            //设置焦点，解决mEditText无法编辑问题
            mEditText!!.isFocusable = true
            mEditText!!.isFocusableInTouchMode = true
            mEditText!!.requestFocus()
            mEditText!!.requestFocusFromTouch()
        } else {
            setText("AIUI初始化失败")
        }
    }

    private fun startTTS() {
        val editText=mEditText!!.text.toString()
        // An empty box synthesizes a fixed prompt instead, so TTS_start never receives an empty
        // string.
        val text =  if (editText.isEmpty()) "请输入合成文本" else editText
        // The settings form one comma-separated key=value string, here
        // "vcn=x2_xiaojuan,speed=55,pitch=50,volume=55".
        val params = StringBuffer()
        params.append("vcn=x2_xiaojuan")//合成发音人
        params.append(",speed=55")//合成语速
        params.append(",pitch=50")//合成音调
        params.append(",volume=55")//合成音量
        AiuiEngine.TTS_start(text, params)
    }

    /**
     * 滑动到底部
     *
     * @param sccrollView scrollView
     * @param widget      textView or EditText
     */
    private fun scrollToBottom(sccrollView: ScrollView?, widget: View?) {
        // The Handler is created with the activity on the main thread, so the scroll runs later on
        // the main looper rather than inside the caller's frame.
        handler.post {
            if (sccrollView != null && widget != null) {
                // With a widget 1200 px tall in an 800 px scroll view the offset is 400 and the
                // view scrolls there; a 500 px widget gives -300, so it scrolls to the top.
                val offset = widget.measuredHeight - sccrollView.measuredHeight
                if (offset < 0) {
                    sccrollView.scrollTo(0, 0)
                } else sccrollView.scrollTo(0, offset)
            }
        }
    }

    /**
     * 给mEditText 赋值。
     */
    private fun setText(text: String) {
        // Each message is appended with a trailing " \n" so successive messages stay on separate
        // lines.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            this?.mEditText!!.append("$text \n")
            this?.scrollToBottom(this?.mScrollView, this?.mResText)
        } else {
            this?.runOnUiThread {
                this?.mEditText!!.append("$text \n")
                this?.scrollToBottom(this?.mScrollView, this?.mResText)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除AIUI回调
        if (aiuiListener != null) aiuiListener = null
        // The listener reference is cleared before AiuiEngine.destroy releases the engine.
        AiuiEngine.destroy()
    }
    var handler: Handler = Handler()


    companion object {
        private const val TAG = "TTSActivity"
    }

}
