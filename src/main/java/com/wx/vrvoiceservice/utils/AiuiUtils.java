/*
 * Global mutable flags and paths shared between the recorder and the engines. isRecording is the
 * start/stop signal that the capture loop polls on every pass.
 */
package com.wx.vrvoiceservice.utils;

public class AiuiUtils {
    public static int mAIUIState = 1;

    public static final int WAKEUPTYPE_VOICE = 1; /*语音唤醒*/
    public static final int WAKEUPTYPE_TEXT = 2;  /*文本唤醒*/
    public static int wakeupType = WAKEUPTYPE_VOICE;/*初始化为语音唤醒*/

    public static boolean meaningful = false;
    /**
     * When true, the capture loop appends raw buffers, and converted ones in CAE mode, to files on
     * external storage.
     */
    public static boolean saveAudio = false;
    public static boolean saveTTS = false;

    /**
     * 没有语义文件的保存路径
     */
    public static String voiceTimeStampPath = "/sdcard/wxVoice/";//没有语义文件的录音保存
    public static String nonsenseSid = "";//无语义的录音sid

    public static String serialNumber;//"设备编号";


    // CAE资源路径
    public static final String mWorkDir = "/sdcard/vtn/cae";
    public static final String mWorkDir1 = "/storage/emulated/0/Android/data/com.wx.assistant/files/vtn/cae";

    // 录音状态
    public static boolean isRecording = false;
    // 写音频进cae的状态
    public static boolean isWriting = false;

    public static final int wakeEngineLogLevel = 4;
}
