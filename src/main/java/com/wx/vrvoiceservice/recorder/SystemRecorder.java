/*
 * Captures microphone audio through a lazily created AudioRecord held by a singleton, and feeds it
 * to the speech engine or the wakeup engine. startRecord sets the shared AiuiUtils.isRecording
 * flag under the instance lock and queues a capture task on a single-thread executor. That task
 * starts the recorder and keeps reading buffers while the flag stays set, routing each one by
 * AUDIO_TYPE_ASR. stopRecord clears the flag so the loop ends, and destroyRecord also shuts the
 * executor down and drops the singleton.
 */
package com.wx.vrvoiceservice.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.wx.vrvoiceservice.engine.AiuiEngine;
import com.wx.vrvoiceservice.engine.WakeupEngine;
import com.wx.vrvoiceservice.utils.AiuiUtils;
import com.wx.vrvoiceservice.utils.AudioFilter;
import com.wx.vrvoiceservice.utils.FileUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * @Description: 封装录音操作
 */
public class SystemRecorder implements AudioRecorder {

    private static final String TAG = SystemRecorder.class.getSimpleName();

    private static volatile SystemRecorder instance;
    private int mBufferSize;
    private AudioRecord audioRecord;
    /**
     * Read on every loop pass and again for the trailing silence, so changing it mid-recording
     * redirects later buffers.
     */
    public static boolean AUDIO_TYPE_ASR = true;

    private SystemRecorder() {
    }

    public static SystemRecorder getInstance() {
        if (instance == null) {
            // 双重锁的方式，防止多线程出现单例不同的情况
            synchronized (SystemRecorder.class) {
                if (instance == null) {
                    instance = new SystemRecorder();
                }
            }
        }
        return instance;
    }


    /**
     * 停止录音
     */
    @Override
    public void stopRecord() {
        synchronized (this) {
            AiuiUtils.isRecording = false;
            if (null != audioRecord) {
                audioRecord.stop();
            }
        }
        Log.i(TAG, "停止录音");
    }

    /**
     * 释放系统录音资源
     */
    @Override
    public void destroyRecord() {
        stopRecord();
        // The executor is final, so once it is shut down this object cannot record again; clearing
        // instance below makes getInstance build a new recorder with its own executor.
        executorSchedule.shutdownNow();
        if (null != audioRecord) {
            audioRecord.release();
        }
        audioRecord = null;
        instance = null;
        System.gc();
        Log.i(TAG, "销毁recorder");
    }

    /**
     * 开启录音
     */
    @Override
    public int startRecord() {
        // 开启录音直接开始写音频进aiui
        Log.e(TAG, "startRecord: ttttt [" + Thread.currentThread().getName() + "] is record = " + AiuiUtils.isRecording + " obj = " + audioRecord);
        // In ASR mode the wakeup message goes out on every call, before the duplicate check, even
        // when recording is already running.
        if (AUDIO_TYPE_ASR) { // 如果是asr
            AiuiEngine.MSG_wakeup(AiuiUtils.WAKEUPTYPE_VOICE);
        }
        synchronized (this) {
            // Check and set share one lock so two concurrent calls cannot both queue a capture
            // task; a repeat call returns 0 just like a successful start.
            if (AiuiUtils.isRecording) return 0;
            AiuiUtils.isRecording = true;
        }

        if (audioRecord == null) {
            initRecorder();
        }

        // With a single thread, a task queued after a stop waits until the previous task has
        // written its silence and returned.
        executorSchedule.execute(createRecordTask());
        Log.i(TAG, " [" + Thread.currentThread().getName() + "] 开启录音成功！");
        return 0;
    }

    private void initRecorder() {
        // 创建Audio，缓冲区按双声道计算，录音使用单声道
        mBufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, mBufferSize);
        Log.e(TAG, "initRecorder: " + Thread.currentThread().getName());
    }

    private final ScheduledExecutorService executorSchedule = Executors.newSingleThreadScheduledExecutor();

    private Runnable createRecordTask() {
        return () -> {
            Log.i(TAG, "createRecordTask: " + audioRecord + " thread = " + Thread.currentThread().getName());
            Log.e(TAG, "createRecordTask: record state = " + audioRecord.getState());
            try {

                synchronized (SystemRecorder.this) {
                    // If stopRecord already ran, the recorder is left stopped.
                    if (AiuiUtils.isRecording) {
                        // A recorder whose construction failed is released and rebuilt once; if
                        // the rebuild fails too, startRecording throws and the catch clears the
                        // flag.
                        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                            // AudioRecord未创建成功，重新初始化
                            audioRecord.release();
                            initRecorder();
                        }

                        // 开启录音
                        audioRecord.startRecording();
                    }
                }
                // The flag is set by startRecord before the task is queued. If startRecording
                // fails it is cleared, the loop below is skipped, and only the silence is written.
            } catch (Exception e) {
                Log.e(TAG, "createRecordTask: " + Thread.currentThread().getName(), e);
                AiuiUtils.isRecording = false;
            }
            try {

                byte[] inBuffer = new byte[mBufferSize];
                // 循环读取录音数据，asr写入aiui，cae进行唤醒处理。
                while (AiuiUtils.isRecording) {
                    int ret = audioRecord.read(inBuffer, 0, mBufferSize);
                    if (AudioRecord.ERROR_INVALID_OPERATION == ret) {
                        continue;
                    }
                    // The flag may have been cleared while read was blocking; the buffer is then
                    // dropped and the loop exits on its next test.
                    if (!AiuiUtils.isRecording) {
                        continue;
                    }
                    if (AiuiUtils.saveAudio) {
                        FileUtil.writeFile(inBuffer, "/sdcard/raw.pcm");
                    }
                    if (AUDIO_TYPE_ASR) { // 如果是asr
                        AiuiEngine.MSG_writeAudio(inBuffer, "");
                    } else { //if CAE
                        byte[] newBuffer = inBuffer;
                        // The CAE path forwards the converted array rather than the raw buffer,
                        // and the optional debug copy is taken after conversion.
                        newBuffer = AudioFilter.convert(newBuffer, 1, "0,-1");
                        if (AiuiUtils.saveAudio) {
                            FileUtil.writeFile(newBuffer, "/sdcard/afterRaw.pcm");
                        }
                        WakeupEngine.writeAudioToCAE(newBuffer);
                    }
                }

                // 录音结束后补写一段静音数据
                byte[] tmp = new byte[64000];
                // The 64000 zero bytes are two seconds at 16 kHz, 16-bit mono (32000 bytes per
                // second), sent to the same engine as the audio.
                if (AUDIO_TYPE_ASR) {
                    AiuiEngine.MSG_writeAudio(tmp, "");
                } else {
                    WakeupEngine.writeAudioToCAE(tmp);
                }
            } catch (Exception e) {
                Log.e(TAG, "createRecordTask: ", e);
                // Clearing the flag on failure keeps later startRecord calls from being rejected
                // as already running.
                AiuiUtils.isRecording = false;
            }
        };
    }
}
