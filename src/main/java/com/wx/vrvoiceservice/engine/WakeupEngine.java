/*
 * Wraps the native CAE wake-word engine as a lazily built singleton that is kept only when CAENew
 * returns 0. Audio goes in through writeAudioToCAE, and CAE answers through mCAEListener. That
 * listener forwards frames to AIUI and records them while AIUI is working, and turns wake-up JSON
 * into WakeupListener calls and AIUI wake messages. The engine, listener and recording state are
 * static, so destroy clears them and getInstance must succeed before the other calls reach CAE.
 */
package com.wx.vrvoiceservice.engine;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltavia.kit.crash.feature.FLog;
import com.iflytek.iflyos.cae.CAE;
import com.iflytek.iflyos.cae.ICAEListener;
import com.wx.vrvoiceservice.VoiceApp;
import com.wx.vrvoiceservice.pcm.PcmToMp3;
import com.wx.vrvoiceservice.utils.AiuiUtils;
import com.wx.vrvoiceservice.utils.FileUtil;
import com.wx.vrvoiceservice.utils.NetWorkUtil;
import com.wx.vrvoiceservice.utils.SoundPoolUtil;

import java.io.IOException;

public class WakeupEngine {
    private static final String TAG = "WakeupEngine";

    /**
     * Start time in milliseconds of the current recording session; 0 means no session is open, and
     * the value names the .pcm and .mp3 files.
     */
    public static long initAIUITimeStamp = 0;
    //此变量用于记录aiui前一个语音状态（1为空闲，3为工作中）
    public static int mPreviousAIUIState = 1;

    /*
     *  单例模式的WakeupEngine
     * */
    private static WakeupEngine wakeupEngine;//private WakeupEngine唤醒引擎的实例
    private static WakeupListener wakeupListener;//得到监听结果时触发回调的接口，对结果进行处理

    //私有化构造函数
    private WakeupEngine() {

    }

    /**
     * 初始化引擎。 .getinstance 初始化
     *
     * @param wakeupListener 唤醒监听回调，回调接口类型为WakeupListener。
     * @return WakeupEngine
     */
    public static WakeupEngine getInstance(WakeupListener wakeupListener) {
        if (wakeupEngine == null) {
            synchronized (WakeupEngine.class) {
                if (wakeupEngine == null) {
                    // The listener is stored before CAENew runs, so it is set even when creation
                    // fails; in that case wakeupEngine stays null and the next call repeats the
                    // whole setup.
                    WakeupEngine.wakeupListener = wakeupListener;
                    //加载CAE动态库，并指定CAE的配置文件路径
                    CAE.loadLib();
                    String workPath = String.format("%s/%s", "/sdcard/vtn/cae", "resources/config/vtn.ini");
                    int result = CAE.CAENew(AiuiUtils.serialNumber, workPath, mCAEListener);
                    if (result == 0) {
                        wakeupEngine = new WakeupEngine();
                        Log.i(TAG, "WakeupEngine CAE初始化成功");
                    } else {
                        Log.e(TAG, "CAE初始化失败,错误码：" + result);
                    }
                    //CAESetShowLog
                    CAE.CAESetShowLog(4);
                }
            }
        }
        Log.i(TAG, "return wakeupEngine");
        // Null when CAENew returned a nonzero code.
        return wakeupEngine;
    }

    /**
     * 获取唤醒引擎已生成的对象。注意：此方法需在调用getInstance并获取到WakeupEngine对象的前提下，才能正确获取对象。
     *
     * @return WakeupEngine
     */
    public static WakeupEngine getWakeupEngine() {
        return wakeupEngine;
    }

    /**
     * 销毁引擎。
     */
    public static void destroy() {
        wakeupListener = null;
        // CAEDestory runs only when an engine was created, and the reference is cleared first so
        // writeAudioToCAE and reloadWakeResource stop calling into CAE.
        if (wakeupEngine != null) {
            wakeupEngine = null;
            CAE.CAEDestory();
            Log.i(TAG, "销毁wakeupEngine");
        }
    }

    /**
     * 将音频写入唤醒引擎。
     *
     * @param audioData 音频数据，通过CAEAudioWrite()写入
     */
    public static void writeAudioToCAE(byte[] audioData) {
        if (wakeupEngine != null) {
            CAE.CAEAudioWrite(audioData, audioData.length);
        } else {
            Log.e(TAG, "wakeupEngine未初始化");
        }
    }

    /**
     * 设置唤醒角度对应的波束
     *
     * @param realBeam 唤醒角度最终结果，通过CAESetRealBeam()设置
     */
    public void setRealBeam(int realBeam) {
        // Passes the beam straight to CAE without checking whether an engine exists, unlike
        // reloadWakeResource.
        CAE.CAESetRealBeam(realBeam);
    }

    /**
     * 获取引擎版本号。
     *
     * @return 返回引擎版本号。
     */
    public String getCAEVersion() {
        return CAE.CAEGetVersion();
    }

    /**
     * 重载唤醒词资源。
     *
     * @param wakeupJsonStr 切换到指定id唤醒资源
     * @return 返回0则重载成功，返回其他值则重载失败。
     */
    public int reloadWakeResource(String wakeupJsonStr) {
        if (wakeupEngine != null) {
            return CAE.CAEReloadResource(wakeupJsonStr);
        } else {
            Log.e(TAG, "wakeupEngine未初始化");
        }
        // Returned when no engine exists.
        return -1;
    }

    public void autoVoicePlay(String answer) {
        // TTS settings passed as one comma-separated key=value string.
        final StringBuffer params = new StringBuffer().append("vcn=x_dangdang,speed=55,pitch=50,volume=55");
        Log.d("VrCoreService", "answer:" + answer);
        AiuiEngine.TTS_start(answer, params);
    }

    /**
     * 核心唤醒的回调,获取aiui的音频的回调。
     */
    static ICAEListener mCAEListener = new ICAEListener() {
        // Runs for each audio frame from CAE; mPreviousAIUIState is only updated inside the two
        // branches below, which makes the second branch fire once per working session.
        @Override
        public void onAudioCallback(byte[] data, int wakeupStatus) {
            //AIUI处于工作状态（3）时，将音频送去识别
            if (3 == AiuiUtils.mAIUIState && AiuiUtils.wakeupType == AiuiUtils.WAKEUPTYPE_VOICE) {
                mPreviousAIUIState = AiuiUtils.mAIUIState;
                // The first working frame fixes the session timestamp T, so every later frame of
                // that session is written to the same T_serial.pcm file.
                if (initAIUITimeStamp == 0) {
                    initAIUITimeStamp = System.currentTimeMillis();
                }
                //拼接出自己的檔名
                String fileName = initAIUITimeStamp + "_" + NetWorkUtil.getSerialNumber();
                //保存pcm音频
                FileUtil.writeFile(data, AiuiUtils.voiceTimeStampPath + fileName + ".pcm");

                //发送writeAudio音频流消息给aiui引擎进行识别
                AiuiEngine.MSG_writeAudio(data, fileName);
            }

            //AIUI离开工作状态时，把本次保存的pcm转换为mp3
            if (mPreviousAIUIState == 3 && 3 != AiuiUtils.mAIUIState) {
                // Example: frames arrive in state 3 with voice wake-up, then a frame arrives in
                // state 1; previous is 3 and current is not, so T_serial.pcm becomes T_serial.mp3
                // and T resets to 0 for the next session. This branch does not check wakeupType.
                mPreviousAIUIState = AiuiUtils.mAIUIState;
                if (initAIUITimeStamp != 0) {
                    Log.d("onAudioCallback", "AIUIConstant.STATE_WORKING != mAIUIState");
                    try {
                        String fileName = initAIUITimeStamp + "_" + NetWorkUtil.getSerialNumber();
                        PcmToMp3.convertAudioFiles(AiuiUtils.voiceTimeStampPath + fileName + ".pcm", AiuiUtils.voiceTimeStampPath + fileName + ".mp3");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                initAIUITimeStamp = 0;
            }
            // Whatever the AIUI state, each frame is also written to /sdcard/asr.pcm while
            // saveAudio is set.
            if (AiuiUtils.saveAudio) {
                FileUtil.writeFile(data, "/sdcard/asr.pcm");
            }
        }


        // Frames from this callback are not handled.
        @Override
        public void onIvwAudioCallback(byte[] data, int wakeupStatus) {

        }


        //【【【【核心唤醒词的监听】】】】
        @Override
        public void onWakeup(String result) {
            //CAE返回的唤醒结果为JSON，结果在ivw字段中

            JSONObject json = JSON.parseObject(result);
            // Expects an ivw object carrying physical, score, angle and keyword fields.
            JSONObject object = json.getJSONObject("ivw");
            int physical = object.getInteger("physical");
            int score = object.getInteger("score");
            int angle = object.getInteger("angle");
            //获取关键词
            String keyword = object.getString("keyword");

            //分数达到阈值才响应唤醒
            if (score >= 750) {
                // Example: score 749 goes to the else branch and is dropped; 750 and above reach
                // the keyword checks.
                FLog.INSTANCE.i("唤醒成功,angle:" + angle + " beam:" + physical + " score=" + score + " 唤醒词" + keyword);
                // Keywords are matched by substring against their pinyin form; a high-scoring
                // keyword matching none of the three is ignored.
                if (keyword.contains("xiao3 lai2 xiao3 lai2")) {
                    //有网时播放唤醒提示音并开始交互
                    if (NetWorkUtil.isNetSystemUsable(VoiceApp.instance)){
                        SoundPoolUtil.play("唤醒提示音");
                        // Only with a usable network is the listener told about this keyword and
                        // AIUI sent a voice wake-up; offline, only the no-network sound plays.
                        wakeupListener.onWakeup(angle, physical, score, keyword);
                        AiuiEngine.MSG_wakeup(AiuiUtils.WAKEUPTYPE_VOICE);
                    }else {
                        //当没有网的时候
                        SoundPoolUtil.play("未联网提示音");
                    }


                } else if (keyword.contains("da3 kai1 wu2 xian4 wang3 luo4") || keyword.contains("guan1 bi4 wu2 xian4 wang3 luo4")) {
                    //打开或关闭无线网络的唤醒词，不需要联网
                    wakeupListener.onWakeup(angle, physical, score, keyword);

                }

            } else {
                //分数过低，视为误唤醒
                FLog.INSTANCE.i("唤醒成功,但不处理事件，防止误唤醒，丢掉本次唤醒事件 score=" + score + " 唤醒词" + keyword);
                return;
            }

        }
    };

}
