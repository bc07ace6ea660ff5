/*
 * Returns one of five fixed wake-up reply phrases, chosen uniformly at random per call.
 */
package com.wx.vrvoiceservice.utils

//唤醒回复语音工具类
object VoiceWakeUpManager {

    private val voiceArray = arrayOf("在的","嗯","我在","在","来啦")
    /**
     * 随机获取一条唤醒回复语
     */
    fun initRandomValue() :String{
        return voiceArray[voiceArray.indices.random()]
    }

}
