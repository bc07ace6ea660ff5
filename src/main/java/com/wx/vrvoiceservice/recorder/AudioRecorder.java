package com.wx.vrvoiceservice.recorder;

/**
 * @Description: 录音管理
 */
public interface AudioRecorder {
    /**
     * 开启录音
     */
    int startRecord();

    /**
     * 停止录音
     */
    void stopRecord();

    /**
     * 释放系统录音资源
     */
    void destroyRecord();
}
