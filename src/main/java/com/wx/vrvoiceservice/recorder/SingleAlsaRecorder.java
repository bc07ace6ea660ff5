/*
 * Implements the recorder contract without touching any audio device. startRecord returns the
 * fixed value 111111, and stopRecord and destroyRecord only write a log line.
 */
package com.wx.vrvoiceservice.recorder;

import android.util.Log;

public class SingleAlsaRecorder implements AudioRecorder{

    private static final String TAG = SingleAlsaRecorder.class.getSimpleName();
    private static final int Card = 0;
    private static final int Device = 1;
    private static final int Format = 0;
    private static final int Channel = 4;
    private static final int SampleRate = 16000;
    private static final int PeriodSize = 1536;
    private static final int PeriodCount = 8;
    /**
     * 12288 equals PeriodSize times PeriodCount, 1536 * 8.
     */
    private static final int mPcmBufferSize = 12288;

    /**
     * 开启录音
     */
    public int startRecord() {
        return  111111;
    }


    /**
     * 停止录音
     */
    @Override
    public void stopRecord() {
        Log.i(TAG, "stop record");
    }

    /**
     * 释放系统录音资源
     */
    @Override
    public void destroyRecord() {
        Log.i(TAG, "销毁recorder");
    }

}
