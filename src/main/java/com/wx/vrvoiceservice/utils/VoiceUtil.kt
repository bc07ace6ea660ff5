/*
 * Decides whether an intent's result is spoken: intents in the mutable intentList, initially
 * "mapU", are muted.
 */
package com.wx.vrvoiceservice.utils

//语音相关工具类
public object VoiceUtil {


    //1、屏蔽map语义播报:"mapU"

    //屏蔽意图列表
    var intentList = mutableListOf("mapU")

    fun isNeedVoicePlay(intent: String): Boolean {
        if (intentList.contains(intent)) return false
        return true
    }


}
