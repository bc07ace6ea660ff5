/*
 * Demo screen in which recognition stays active for a period after a wake word and then returns to
 * waiting for the wake word. The wakeup listener logs the wake details, starts InteractUtil's
 * timer tied to the status button, and tells AiuiEngine that a voice wakeup happened. The AIUI
 * listener resets that timer on every NLP result, then drops empty intents and text that
 * SenselessWordUtil rejects before logging the rest. State events go into the shared
 * AiuiUtils.mAIUIState. Output goes through setText, which appends on the UI thread and scrolls to
 * the end.
 */
package com.wx.vrvoiceservice.optionalFunction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIListener;
import com.wx.vrvoiceservice.R;
import com.wx.vrvoiceservice.engine.AiuiEngine;
import com.wx.vrvoiceservice.engine.WakeupEngine;
import com.wx.vrvoiceservice.engine.WakeupListener;
import com.wx.vrvoiceservice.recorder.AudioRecorder;
import com.wx.vrvoiceservice.utils.AiuiUtils;
import com.wx.vrvoiceservice.utils.CopyAssetsUtils;
import com.wx.vrvoiceservice.utils.InteractUtil;
import com.wx.vrvoiceservice.utils.SenselessWordUtil;

import java.nio.charset.StandardCharsets;

//此实例是在唤醒后持续交互一定时间，无人讲话则返回唤醒等待状态
public class InteractCertainTimeActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = InteractCertainTimeActivity.class.getSimpleName();
    /**
     * Created on the main thread with the activity, so scrollToBottom's posted scrolls run there
     * as later messages.
     */
    Handler handler = new Handler();

    private TextView mResText;
    private ScrollView mScrollView;

    private AudioRecorder recorder;

    private AIUIAgent mAIUIAgent = null;
    /**
     * Relabelled as a status display and handed to InteractUtil.startTimer on each wakeup, so the
     * timer can update it.
     */
    private Button btnStopRecord;
    private WakeupEngine wakeupEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fos_voice_activity_asr);
        initLayout();
        CopyAssetsUtils.portingFile(InteractCertainTimeActivity.this);
    }

    //布局初始化
    private void initLayout() {
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);
        findViewById(R.id.btnStopRecord).setOnClickListener(this);
        // INVISIBLE hides the save button but keeps its space in the shared layout.
        findViewById(R.id.btnSave).setVisibility(View.INVISIBLE);

        ((TextView) findViewById(R.id.myTitle)).setText("唤醒后持续交互一定时间");
        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);

        btnStopRecord = findViewById(R.id.btnStopRecord);
        btnStopRecord.setText("不可交互状态");

        mResText.append("默认唤醒词：小飞小飞。唤醒后才能识别\n");
        mResText.append("重复唤醒、持续识别结果会刷新可交互时间\n");
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.init_sdk) {
            initSDK();
        } else if (id == R.id.btnStartRecord) {
            startRecord();
        }
    }

    private void initSDK() {
    }

    private void startRecord() {
        if (recorder != null) {
            // A return of 0 means recording started; any code other than 0 or 111111 is treated as
            // a device-open failure, and the recorder is released.
            int startRes = recorder.startRecord();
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
        if (recorder != null) {
            recorder.stopRecord();
            setText("停止录音");
        }
    }

    //销毁，释放录音资源
    private void destroyRecord() {
        // Drops the reference after stopping, so later startRecord calls do nothing until a
        // recorder is assigned again.
        stopRecord();
        recorder = null;
        Log.d(TAG, "destroy is Done!");
    }

    //唤醒监听
    private WakeupListener onCaeOperatorlistener = new WakeupListener() {

        @Override
        public void onWakeup(int angle, int beam, int score, String wakeupWord) {
            setText("唤醒成功,angle:" + angle + " beam:" + beam + " score=" + score);
            setText("唤醒词" + wakeupWord);
            // Starting the timer on every wakeup is what makes a repeated wake word extend the
            // interaction window.
            InteractUtil.startTimer(btnStopRecord);
            AiuiEngine.MSG_wakeup(AiuiUtils.WAKEUPTYPE_VOICE);
        }
    };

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
            // an 800 px view gives -500 and scrolls to 0; 1200 px of text scrolls to 400.
            if (offset < 0) {
                offset = 0;
            }

            scroll.scrollTo(0, offset);
        });
    }

    private void setText(final String str) {
        // Text views are touched only on the main thread; calls from other threads are passed
        // through runOnUiThread.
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
        // stopRecord itself does not check this flag, so the check here is what keeps it from
        // running when nothing is recording.
        if (AiuiUtils.isRecording) {
            stopRecord();
        }
        if(onCaeOperatorlistener != null) {
            onCaeOperatorlistener = null;
        }
        if(mAIUIListener != null) {
            mAIUIListener = null;
        }
        if(recorder != null) {
            recorder = null;
        }
        // Both engines are shared, so both are released when this screen goes away.
        AiuiEngine.destroy();
        WakeupEngine.destroy();
    }

    //事件监听
    private AIUIListener mAIUIListener = event -> {
        switch (event.eventType) {

            //结果事件
            case 1:
                if (event.info.contains("\"sub\":\"nlp")) {
                    // The reset comes before the filters, so even empty or rejected results extend
                    // the interaction window.
                    InteractUtil.resetTimer();
                    JSONObject joResult = JSON.parseObject(new String(event.data.getByteArray("0"), StandardCharsets.UTF_8)).getJSONObject("intent");
                    if (joResult.isEmpty()) {
                        break;
                    }
                    //过滤无意义信息
                    AiuiUtils.meaningful = SenselessWordUtil.isMeaningful_filter1word(joResult.getString("text"));
                    // The filter result is also kept in the shared AiuiUtils.meaningful before
                    // this check.
                    if (!AiuiUtils.meaningful) {
                        break;
                    }
                    Log.i(TAG, "nlp result :" + joResult.toString());
                    setText(joResult.toString());
                }
                break;

            //状态事件
            case 3:
                // Stored in the shared AiuiUtils field rather than in a field of this screen.
                AiuiUtils.mAIUIState = event.arg1;
                break;

            default:
                break;
        }
    };

}
