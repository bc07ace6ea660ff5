/*
 * Demo screen that uploads a contact list to the AIUI voice service as a dynamic entity and lets
 * the user check how that upload went. The init button gets the shared AIUI agent from AiuiEngine,
 * passing this screen's listener, and then gets the recorder singleton. The upload button reads a
 * bundled contact file, Base64-encodes it and sends it with the entity parameters. The query
 * button sends the sid that the listener saved from the last upload reply. All output goes through
 * setText, which appends to the log view on the UI thread and scrolls it to the end.
 */
package com.wx.vrvoiceservice.optionalFunction;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIListener;
import com.wx.vrvoiceservice.R;
import com.wx.vrvoiceservice.engine.AiuiEngine;
import com.wx.vrvoiceservice.recorder.AudioRecorder;
import com.wx.vrvoiceservice.recorder.SystemRecorder;
import com.wx.vrvoiceservice.utils.AiuiUtils;
import com.wx.vrvoiceservice.utils.CopyAssetsUtils;
import com.wx.vrvoiceservice.utils.FileUtil;
import com.wx.vrvoiceservice.utils.NetWorkUtil;

import java.nio.charset.StandardCharsets;

public class DynamicEntityActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = DynamicEntityActivity.class.getSimpleName();
    /**
     * Created while the activity is being built on the main thread, so scrollToBottom's posted
     * scrolls run as later main-thread messages instead of inside the append.
     */
    Handler handler = new Handler();

    private TextView mResText;
    private ScrollView mScrollView;
    private AudioRecorder mRecorder;

    private AIUIAgent mAIUIAgent = null;
    // 1：空闲状态
    private int mAIUIState = 1;

    private Button sendDynamicText;
    private Button checkSysc;
    private Button asrResult;

    /**
     * Written only by the listener when an upload reply arrives and read only by the query button;
     * it holds no sid until an upload succeeds, and a failed upload clears it.
     */
    private String mSyncSid = "";//同步上传的sid
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fos_voice_activity_asr);
        initLayout();
        CopyAssetsUtils.portingFile(DynamicEntityActivity.this);
    }

    //布局初始化
    private void initLayout() {
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);
        findViewById(R.id.btnStopRecord).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.writeTest).setOnClickListener(this);

        ((TextView) findViewById(R.id.myTitle)).setText("动态实体demo");
        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);
        mResText.setOnLongClickListener(this);

        Button startRecord = findViewById(R.id.btnStartRecord);
        sendDynamicText = findViewById(R.id.btnStopRecord);
        sendDynamicText.setText("上传联系人");
        checkSysc = findViewById(R.id.btnSave);
        checkSysc.setText("查询上传结果");
        asrResult = findViewById(R.id.writeTest);
        asrResult.setText("");
        asrResult.setVisibility(View.VISIBLE);

        mResText.append("默认持续交互模式，在aiui.cfg修改continuous为oneshot为单轮交互 \n");
    }


    @Override
    public void onClick(View view) {
        // initLayout relabels btnStopRecord as the upload button and btnSave as the query button,
        // so their ids route to syncContacts and the sync query.
        int id = view.getId();
        if (id == R.id.init_sdk) {
            initSDK();
        } else if (id == R.id.btnStartRecord) {
            startRecord();
        } else if (id == R.id.btnStopRecord) {
            syncContacts();
        } else if (id == R.id.btnSave) {
            // Sends whatever sid the listener last stored, so a query made before any successful
            // upload carries no sid.
            AiuiEngine.DynamicEntity_syncQuery(mSyncSid);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.res_text) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, mResText.getText()));
            Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_LONG).show();
        }

        // Returns true for every view, so any long press counts as handled.
        return true;
    }

    private void initSDK() {

        // Clears the shared recording flag that stopRecord and onDestroy check before they stop
        // anything.
        AiuiUtils.isRecording = false;

        String mac = NetWorkUtil.getSerialNumber();
        // The serial gets a fixed prefix, e.g. "ABC123" becomes "welvonia-ABC123".
        AiuiUtils.serialNumber = "welvonia-" + mac;
        Log.i(TAG, "sn mac: " + mac);
        Log.i(TAG, "sn : " + AiuiUtils.serialNumber);
        // Passing this screen's listener means result, state and sync-reply events all arrive in
        // mAIUIListener.
        mAIUIAgent = AiuiEngine.getInstance(mAIUIListener);

        if (mAIUIAgent != null) {
            setText("AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
        }
        mRecorder = SystemRecorder.getInstance();
        // This is a static flag on SystemRecorder, so it affects every user of that class and not
        // only this screen.
        SystemRecorder.AUDIO_TYPE_ASR = true;
        if (mRecorder != null) {
            setText("录音机初始化成功");
        } else {
            setText("录音机初始化失败");
        }
    }

    private void startRecord() {
        if (mRecorder != null) {
            // A return of 0 means recording started; any code other than 0 or 111111 is treated as
            // a device-open failure, and the recorder is stopped.
            int startRes = mRecorder.startRecord();
            if (0 == startRes) {
                setText("开启录音成功！");
            } else if (111111 == startRes) {
                setText("异常,AlsaRecorder is null ...");
            } else {
                setText("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\nAndroid 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                destroyRecord();
            }
        }
    }

    //停止录音
    private void stopRecord() {

        // Acts only while the shared flag says recording, and clears that flag after stopping.
        if (AiuiUtils.isRecording) {
            if (mRecorder != null) {
                mRecorder.stopRecord();
                checkSysc.setText("开始保存");
                AiuiUtils.isRecording = false;
                setText("停止录音");
            }
        }
    }

    //销毁，释放录音资源
    private void destroyRecord() {
        if (mRecorder != null) {
            mRecorder.stopRecord();
        } else {
            Log.d(TAG, "destroy is Done!");
        }
    }

    /**
     * Builds the upload in two layers: syncparams holds the entity parameters and the encoded
     * data, and params holds the tag. The call returns without waiting; the result arrives later
     * as a command event in mAIUIListener.
     */
    private void syncContacts() {

        //读取json串，增强模型的资源，实现上传流程，当然，json串也可以直接在代码中定义，在这里是测试文档json串。
        String data_contact_json = FileUtil.readFile(DynamicEntityActivity.this, "data/data_contact.txt", "utf-8");
        setText("读取内容：" + data_contact_json);

        // 将要上传的词条string转成Base64
        String syncDataBase64_Contact = Base64.encodeToString(data_contact_json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // 拼装动态实体属性的上传参数
        JSONObject params_contact = new JSONObject();
        // id_name and res_name select which entity resource the contact data is written into on
        // the service side.
        params_contact.put("id_name", "uid");
        params_contact.put("res_name", "IFLYTEK.telephone_contact");

        JSONObject syncparams = new JSONObject();
        syncparams.put("param", params_contact);
        syncparams.put("data", syncDataBase64_Contact);

        JSONObject params = new JSONObject();
        params.put("tag", "sync-tag");
        AiuiEngine.DynamicEntity_sync(params, syncparams);

    }

    /**
     * scrollview自动滚动到最下面
     */
    private void scrollToBottom(final ScrollView scroll, final View inner) {
        handler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }

            // 内层高度超过外层
            int offset = inner.getMeasuredHeight() - scroll.getMeasuredHeight();
            // Clamps to 0 when the text is shorter than the view. For example, 300 px of text in
            // an 800 px view gives -500, so the view scrolls to 0; 1200 px of text scrolls to 400.
            if (offset < 0) {
                offset = 0;
            }

            scroll.scrollTo(0, offset);
        });
    }

    private void setText(final String str) {
        // Engine callbacks may arrive on another thread, so text views are touched only on the
        // main thread, either directly or through runOnUiThread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mResText.append(str + " \n");
            scrollToBottom(mScrollView, mResText);
        } else {
            runOnUiThread(() -> {
                mResText.append(str + " \n");
                scrollToBottom(mScrollView, mResText);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopRecord checks the same flag itself; the recorder is only stopped if recording is
        // active.
        if (AiuiUtils.isRecording) {
            stopRecord();
        }
        if(mRecorder != null) {
            mRecorder = null;
        }
        if(mAIUIListener != null){
            mAIUIListener = null;
        }
        // Releases the shared engine that initSDK obtained.
        AiuiEngine.destroy();
    }

    //事件监听
    private AIUIListener mAIUIListener = event -> {
        switch (event.eventType) {
            //结果事件
            case 1:
                // Only NLP sub-results are shown. The payload is the byte array under key "0",
                // decoded as UTF-8, and only its "intent" object is kept.
                if (event.info.contains("\"sub\":\"nlp")) {
                    JSONObject joResult = JSON.parseObject(new String(event.data.getByteArray("0"), StandardCharsets.UTF_8)).getJSONObject("intent");
                    Log.i(TAG, "nlp result :" + joResult.toString());
                    setText(joResult.toString());
                }
                break;

            //已连接服务器
            case 13:
                Log.i(TAG, "已连接服务器");
                break;

            //错误事件
            case 2:
                setText("错误: " + event.arg1 + "\n" + event.info);
                break;

            //状态事件
            case 3:
                // Keeps the latest state code from arg1.
                mAIUIState = event.arg1;

                break;

            //命令返回事件
            case 8: {
                // 13：上传数据的返回
                if (13 == event.arg1) {
                    // Defaults to -1 when the key is absent, so replies without a sync type match
                    // neither branch.
                    int dtype = event.data.getInt("sync_dtype", -1);
                    int retCode = event.arg2;
                    if (dtype == 3) {
                        if (retCode == 0) {
                            // Saving the sid here is what lets the query button ask about this
                            // particular upload.
                            mSyncSid = event.data.getString("sid");
                            String tag = event.data.getString("tag");
                            setText("上传成功，sid=" + mSyncSid + "，tag=" + tag + "，你可以试着说“打电话给刘德华”");
                        } else {
                            mSyncSid = "";
                            setText("上传失败，错误码：" + retCode);
                        }
                    }
                // 24：查询上传状态的返回
                } else if (24 == event.arg1) {
                    int dtype = event.data.getInt("sync_dtype", -1);
                    if (dtype == 4) {
                        // The query result string is shown as is, without parsing.
                        String content = event.data.getString("result");
                        setText(content);
                    }
                }
            }
            break;

            default:
                break;
        }
    };

}
