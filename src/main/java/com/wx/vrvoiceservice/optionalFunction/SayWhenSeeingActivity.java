/*
 * Runs a speech demo screen. It creates an AIUI agent through AiuiEngine, uploads recognition hot
 * words and a cartoon-name entity resource as one sync message, records audio, and shows the NLP
 * intents of meaningful utterances. The sync reply comes back asynchronously through
 * mAIUIListener, which stores the returned sid in mSyncSid for a later status query. The agent,
 * recorder and sid are instance state. Recording and AIUI state flags live in static AiuiUtils
 * fields shared with other code. initSDK must run before uploading or recording, because both
 * check for a missing agent or recorder and do nothing useful until it has run.
 */
package com.wx.vrvoiceservice.optionalFunction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.wx.vrvoiceservice.R;
import com.wx.vrvoiceservice.engine.AiuiEngine;
import com.wx.vrvoiceservice.recorder.AudioRecorder;
import com.wx.vrvoiceservice.recorder.SystemRecorder;
import com.wx.vrvoiceservice.utils.AiuiUtils;
import com.wx.vrvoiceservice.utils.CopyAssetsUtils;
import com.wx.vrvoiceservice.utils.NetWorkUtil;
import com.wx.vrvoiceservice.utils.SenselessWordUtil;

import java.nio.charset.StandardCharsets;

/**
 *
 * 所见即可说demo：动态上传实体（动画片名条目），并进行语音识别（识别是否为所上传的条目）
 * 识别结果中会过滤无意义的语气词。
 *
 */
public class SayWhenSeeingActivity extends AppCompatActivity  implements View.OnClickListener {
    private final static String TAG = "DynamicEntityActivity";


    //  AIUI的sdk处理核心
    private AIUIAgent mAIUIAgent = null;

    // 录音控制接口
    private AudioRecorder mRecorder;

    private Button sendDynamicText;
    private Button asrResult;
    private Button checkSysc;

    // 显示文本框
    private TextView mResText;
    private ScrollView mScrollView;

    /**
     * Set only from a successful sync reply (event 8, arg1 13, sync_dtype 5) and reset to "" when
     * that reply fails. syncQuery refuses to send while it is empty.
     */
    private String mSyncSid = "";  // 上传实体文件的sid

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置当前窗口界面布局
        setContentView(R.layout.fos_voice_activity_asr);

        // Must follow setContentView, because every findViewById call here needs the inflated
        // layout.
        initLayout();
        // 复制assets中应用所需的资源
        CopyAssetsUtils.portingFile(this);
    }

    private void initLayout() {

        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);
        findViewById(R.id.btnStopRecord).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);

        findViewById(R.id.writeTest).setOnClickListener(this);

        TextView myTitle =  findViewById(R.id.myTitle);
        myTitle.setText("所见即可说demo");


        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);

        // This is the same view as btnStopRecord, so the stop button is relabelled and onClick
        // routes its clicks to the entity upload instead of stopping a recording.
        sendDynamicText = findViewById(R.id.btnStopRecord);
        sendDynamicText.setText("上传动画片名");
        // The writeTest button is reused as asrResult: its label is emptied and it is forced
        // visible.
        asrResult = findViewById(R.id.writeTest);
        asrResult.setText("");
        asrResult.setVisibility(View.VISIBLE);

        mResText.append("默认oneshot模式 \n "
                + "点击上传动画片名，将上传以下内容：火影|火影忍者|海贼王|航海王|高达|敢达 \n "
                + "点击录音说我想看XX（XX为所上传的词条）即可体验 \n");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.init_sdk:
                initSDK();
                break;
            case R.id.btnStartRecord:
                startRecord();
                break;
            case R.id.btnStopRecord:
                syncDataSpeakable( );
                break;
        }
    }

    /**
     * 上传动画片名实体
     * @throws JSONException
     */
    private void syncDataSpeakable( ) throws JSONException {
        // Builds a two-part payload. iat_user_data carries the "|"-separated hot words and an
        // empty sceneInfo object. nlp_user_data carries the skill name and a res array with one
        // resource whose data is Base64 of newline-separated JSON entries, each a name with an
        // alias. The call returns after sending; the outcome arrives later as event 8.
        if (mAIUIAgent == null) {
            setText("AIUIAgent 为空，请先创建");
            return;
        }

        JSONObject syncData = new JSONObject();


        // iat_user_data: 传递识别相关的数据
        JSONObject iatUserData = new JSONObject();
        // recHotWords: 识别热词，以“|”分隔
        String recHotWords = "火影|火影忍者|海贼王|航海王|高达|敢达";
        iatUserData.put("recHotWords", recHotWords);

        // sceneInfo: 当前场景信息
        JSONObject sceneInfo = new JSONObject();
        iatUserData.put("sceneInfo", sceneInfo);

        String iatUserDataKey = "iat_user_data";
        syncData.put(iatUserDataKey, iatUserData);


        // nlp_user_data ：传递技能及实体资源数据
        JSONObject nlpUserData = new JSONObject();
        // data 实体内容，每行一个条目
        String base64Data = Base64.encodeToString(
                (
                        "{\"name\":\"火影\",\"alias\":\"火赢忍者\"}\n" +
                                "{\"name\":\"海贼王\",\"alias\":\"航海王\"}\n" +
                                "{\"name\":\"高达\",\"alias\":\"敢达\"}"
                ).getBytes(),
                Base64.NO_WRAP);
        // 实体资源名称
        String resName = "OS00000000000.CartoonName_name";
        // skill_name is set once on nlp_user_data, while res_name belongs to each item in the res
        // array.
        String skillName = "OS00000000000.cartoon";
        JSONArray res = new JSONArray();
        JSONObject resItem = new JSONObject();
        // NO_WRAP keeps the Base64 text free of line breaks, so it stays a single JSON string
        // value. The source bytes come from getBytes() with the platform default charset, which is
        // UTF-8 on Android.
        resItem.put("data", base64Data);
        resItem.put("res_name", resName);
        // Inserts the single resource at index 0 of the empty array, giving a one-element list.
        res.add(0,resItem);

        nlpUserData.put("skill_name", skillName);
        nlpUserData.put("res", res);

        String nlpUserDataKey = "nlp_user_data";
        syncData.put(nlpUserDataKey, nlpUserData);

        // The whole JSON travels as UTF-8 bytes in the message's data. The params string only
        // carries the audioparams block with an empty uid.
        byte[] syncBytes = syncData.toString().getBytes(StandardCharsets.UTF_8);
        // 13: 同步数据命令，5: 同步的数据类型
        AIUIMessage syncMessage = new AIUIMessage(
                13,
                5,
                0,
                "{\"audioparams\":{\"pers_param\":{\"uid\":\"\"}}}",
                syncBytes);
        // Asynchronous: the listener's case 8 with arg1 13 reports success (storing the sid) or
        // the error code.
        mAIUIAgent.sendMessage(syncMessage);
    }

    private void initSDK() {
        // Clears the shared recording flag before any recorder is set up, so stale state from
        // another screen does not block stopRecord logic.
        AiuiUtils.isRecording = false;

        // 生成io设备号（仅做参考）
        String serial_number = NetWorkUtil.getSerialNumber();
        // Prefixes the device serial: a serial "ABC123" gives "demo-ABC123". Stored statically for
        // other code to use.
        AiuiUtils.serialNumber = "demo-" +  serial_number;
        Log.i(TAG, "sn mac: " + serial_number);

        Log.i(TAG, "sn : " + AiuiUtils.serialNumber);

        // 创建AIUI代理
        mAIUIAgent = AiuiEngine.getInstance(mAIUIListener, "cfg/aiui_sayWhenSeeing.cfg");
        // Only a null agent counts as failure here. Later methods check mAIUIAgent themselves
        // before sending.
        if (mAIUIAgent != null) {
            setText("AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
        }

        // 初始化录音机
        mRecorder = SystemRecorder.getInstance();
        // A static flag on SystemRecorder, set before any recording starts from this screen.
        SystemRecorder.AUDIO_TYPE_ASR = true;
        if (mRecorder != null) {
            setText("录音机初始化成功");
        } else {
            setText("录音机初始化失败");
        }
    }


    /**
     * AIUI callback keyed by numeric event type: 1 result, 2 error, 3 state, 8 command reply, 13
     * connection. It may run off the main thread, which setText handles by posting to the UI
     * thread.
     */
    private AIUIListener mAIUIListener = event -> {
            switch (event.eventType) {
                case 1: {    // 结果事件
                    // Only results whose info mentions "sub":"nlp" are parsed. The payload under
                    // byte-array key "0" is decoded as UTF-8 and its "intent" object is taken; an
                    // empty intent ends handling silently.
                    if ( event.info.contains("\"sub\":\"nlp") ){
                        JSONObject intent = JSON.parseObject(new String(event.data.getByteArray("0") , StandardCharsets.UTF_8) ).getJSONObject("intent");

                        if ( intent.isEmpty() )
                            break;
                        String text = intent.getString("text");
                        // The filtered verdict is also written to the shared AiuiUtils.meaningful.
                        // Utterances judged meaningless are dropped without any output.
                        AiuiUtils.meaningful = SenselessWordUtil.isMeaningful_filter1word(text);
                        if( ! AiuiUtils.meaningful )
                            break;
                        Log.i(TAG, "nlp result :" + intent);
                        setText(intent.toString() );
                    }
                    break;
                }
                case 2: {    // 错误事件
                    setText("错误: " + event.arg1 + "\n" + event.info);
                    break;
                }
                case 3: {    // 状态事件
                    // Stores the latest AIUI state code statically so other code can read it.
                    AiuiUtils.mAIUIState = event.arg1;
                    break;
                }
                case 8: {    // 命令返回事件
                    if (13 == event.arg1) {    // 同步数据命令
                        int dtype = event.data.getInt("sync_dtype", -1);
                        // arg2 holds the return code; this code treats 0 as success and any other
                        // value as a failure to show.
                        int retCode = event.arg2;
                        // Only sync_dtype 5 updates mSyncSid. A missing key reads as -1 and is
                        // ignored.
                        if (5 == dtype) {
                            if (retCode == 0) {
                                // A successful reply's sid is kept for syncQuery; tag is only
                                // displayed.
                                mSyncSid = event.data.getString("sid");
                                String tag = event.data.getString("tag");
                                setText("上传成功，sid=" + mSyncSid
                                        + "，tag=" + tag+"，你可以试着说“打电话给刘德华”");
                            } else {
                                // Cleared so that a later syncQuery reports a missing sid rather
                                // than querying an earlier upload.
                                mSyncSid = "";
                                setText("上传失败，错误码：" + retCode);
                            }
                        }
                    } else if (24 == event.arg1) {    // 查询同步状态命令
                        int dtype = event.data.getInt("sync_dtype", -1);
                        if (4 == dtype) {
                            setText(event.data.getString("result"));
                        }
                    }
                    break;
                }
                case 13:        // 建立连接事件
                    Log.i(TAG, "已连接服务器");
                    break;

                default:
                    break;
            }

    };


    /**
     * 开启录音
     */
    private void startRecord() {
        // Does nothing if initSDK has not created a recorder. Return code 0 means started and
        // 111111 gets its own message. Any other value shows a permission hint and stops the
        // recorder through destroyRecord.
        if (mRecorder != null) {
            int ret = mRecorder.startRecord();
            if (ret == 0) {
                setText("开启录音成功！");
            } else if (111111 == ret) {
                setText("异常,AlsaRecorder is null ...");
            } else {
                setText("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\n"
                        + "Android 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                destroyRecord();
            }
        }
    }


    /**
     * 停止录音
     */
    private void stopRecord() {
        // Stops only when the shared flag says recording is on, then clears that flag.
        if ( ! AiuiUtils.isRecording ) {
            return;
        }
        if (mRecorder != null) {
            mRecorder.stopRecord();
            AiuiUtils.isRecording = false;
            setText("停止录音");

        }
    }


    /**
     * 查询上传资源状态
     */
    private void syncQuery() {
        // Needs both an agent and a sid from a successful upload. It sends command 24 with
        // {"sid":...} as params and no data, and the answer arrives in the listener's arg1 24
        // branch.
        if (mAIUIAgent == null) {
            setText("AIUIAgent 为空，请先创建");
            return;
        }

        if (TextUtils.isEmpty(mSyncSid)) {
            setText("sid 为空");
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put("sid", mSyncSid);
            // 24: 查询同步状态命令，3: 查询的数据类型
            AIUIMessage msg = new AIUIMessage(24, 3, 0,
                    params.toString(), null);
            mAIUIAgent.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录音机
     */
    private void destroyRecord() {
        // Only stops recording; the recorder reference is kept, so startRecord can try again.
        if (mRecorder != null) {
            mRecorder.stopRecord();
        } else {
            Log.d(TAG, "destroy is Done!");
        }
    }


    /**
     * Created without a Looper argument, so it posts to the thread that constructs the activity,
     * which is the main thread.
     */
    Handler handler = new Handler();

    private void scrollToBottom(final ScrollView scroll,
                                final View inner) {

        handler.post(new Runnable() {
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }

                // Scroll distance is content height minus viewport height, clamped at 0. For
                // example, 1200 − 800 scrolls by 400, while 500 − 800 = −300 becomes 0, so short
                // text stays at the top. Running it as a posted task defers it until the current
                // message finishes.
                int offset = inner.getMeasuredHeight() - scroll.getMeasuredHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scroll.scrollTo(0, offset);
            }
        });
    }

    private void setText(String s) {
        // Views may only be touched on the main thread, so calls from the AIUI callback are
        // re-posted with runOnUiThread. Main-thread callers append directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mResText.append(s + " \n");
                scrollToBottom(mScrollView, mResText);
        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                    mResText.append(s + " \n");
                    scrollToBottom(mScrollView, mResText);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop recording if the shared flag is set, drop the recorder and listener
        // references, then release the engine through AiuiEngine.destroy().
        super.onDestroy();

        // 停止录音
        if (AiuiUtils.isRecording) {
            stopRecord();
        }

        // 释放 录音机
        if (mRecorder != null) {
            mRecorder = null;
        }

        // 释放 监听
        if ( mAIUIListener != null) {
            mAIUIListener = null;
        }

        AiuiEngine.destroy();
    }
}
