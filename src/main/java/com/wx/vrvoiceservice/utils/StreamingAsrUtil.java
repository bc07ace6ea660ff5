/*
 * Joins the words of one streaming speech-recognition frame into text and keeps the longest text
 * seen so far, in static state shared by all callers.
 */
package com.wx.vrvoiceservice.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class StreamingAsrUtil {
    private static String asrResult = "";
    private static StringBuilder iatText = new StringBuilder();

    /**
     * A frame whose "sn" is 1 clears the stored result first. The frame's text replaces the stored
     * text only when it is at least as long: with "hello" stored, a frame of "hi" still returns
     * "hello".
     */
    public static String processIATResult(JSONObject json) throws JSONException {
        JSONArray words = json.getJSONArray("ws");
        if (json.getInteger("sn") == 1) {
            asrResult = "";
        }
        for (int i = 0; i < words.size(); i++) {
            JSONArray wss = words.getJSONObject(i).getJSONArray("cw");
            for (int j = 0; j < wss.size(); j++) {
                iatText.append(wss.getJSONObject(j).getString("w"));
            }
        }
        if (iatText.toString().length() >= asrResult.length()) {
            asrResult = iatText.toString();
        }
        iatText.delete(0, iatText.length());
        return asrResult;
    }
}
