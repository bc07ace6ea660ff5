package com.wx.vrvoiceservice.engine;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.wx.vrvoiceservice.VoiceApp;
import com.wx.vrvoiceservice.utils.AiuiUtils;
import com.wx.vrvoiceservice.utils.FileUtil;

import java.nio.charset.StandardCharsets;

/**
 * The one AIUI agent of the process and the commands the app sends it (wake-up, audio, text for
 * semantic understanding, speech synthesis, dynamic entities). Results come back to the listener
 * given to getInstance.
 */
public class AiuiEngine {
    private static final String TAG = "AiuiEngine";
    public static final String DEFAULT_CFG = "cfg/aiui_phone.cfg";

    // AIUI message types
    static final int CMD_WRITE = 2;
    static final int CMD_START = 5;
    static final int CMD_WAKEUP = 7;
    static final int CMD_SYNC = 13;
    static final int CMD_QUERY_SYNC_STATUS = 24;
    static final int CMD_TTS = 27;
    // CMD_TTS arguments
    static final int TTS_START = 1;
    static final int TTS_CANCEL = 4;
    // CMD_SYNC data type of dynamic entities
    static final int SYNC_DATA_SCHEMA = 3;

    private static AIUIAgent agent;

    public static AIUIAgent getInstance(AIUIListener listener) {
        return getInstance(listener, DEFAULT_CFG);
    }

    /**
     * Creates the agent with the AIUI configuration in the asset cfgAsset the first time; later
     * calls return the same agent (its listener stays the first one).
     */
    public static synchronized AIUIAgent getInstance(AIUIListener listener, String cfgAsset) {
        if (agent == null) {
            String params = FileUtil.readFile(VoiceApp.instance, cfgAsset, "utf-8");
            agent = AIUIAgent.createAgent(VoiceApp.instance, params, listener);
            if (agent != null) {
                send(CMD_START, 0, 0, "", null);
            } else {
                Log.e(TAG, "createAgent failed, cfg " + cfgAsset);
            }
        }
        return agent;
    }

    public static synchronized void destroy() {
        if (agent != null) {
            agent.destroy();
            agent = null;
        }
    }

    /**
     * Puts AIUI into its working state; type is the wake-up kind (AiuiUtils.WAKEUPTYPE_*).
     */
    public static void MSG_wakeup(int type) {
        AiuiUtils.wakeupType = type;
        send(CMD_WAKEUP, 0, 0, "", null);
    }

    /**
     * Writes 16 kHz audio for recognition; tag names the recording it belongs to.
     */
    public static void MSG_writeAudio(byte[] audio, String tag) {
        String params = "data_type=audio,sample_rate=16000" + (tag == null || tag.isEmpty() ? "" : ",tag=" + tag);
        send(CMD_WRITE, 0, 0, params, audio);
    }

    /**
     * Asks for the semantic understanding of a text, as if it had been spoken after a wake-up.
     */
    public static void MSG_sendTextForNlp(String text) {
        AiuiUtils.wakeupType = AiuiUtils.WAKEUPTYPE_TEXT;
        send(CMD_WAKEUP, 0, 0, "", null);
        send(CMD_WRITE, 0, 0, "data_type=text", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Speaks text; params such as "vcn=x2_xiaojuan,speed=55,pitch=50,volume=55".
     */
    public static void TTS_start(String text, StringBuffer params) {
        if (text == null || text.isEmpty()) return;
        send(CMD_TTS, TTS_START, 0, params == null ? "" : params.toString(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void TTS_stop() {
        send(CMD_TTS, TTS_CANCEL, 0, "", null);
    }

    /**
     * Uploads dynamic entities: params carries the tag, syncParams the resource and its data.
     */
    public static void DynamicEntity_sync(JSONObject params, JSONObject syncParams) {
        send(CMD_SYNC, SYNC_DATA_SCHEMA, 0, params.toString(), syncParams.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void DynamicEntity_syncQuery(String sid) {
        JSONObject params = new JSONObject();
        params.put("sid", sid);
        send(CMD_QUERY_SYNC_STATUS, SYNC_DATA_SCHEMA, 0, params.toString(), null);
    }

    private static synchronized void send(int type, int arg1, int arg2, String params, byte[] data) {
        if (agent == null) {
            Log.e(TAG, "AIUI agent not created, message " + type + " dropped");
            return;
        }
        agent.sendMessage(new AIUIMessage(type, arg1, arg2, params, data));
    }
}
