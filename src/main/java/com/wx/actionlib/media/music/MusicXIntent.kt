/*
 * Forwards music play, instruction, advice and random-search results to the listener as two JSON
 * strings. dispatch saves the listener in a field before calling initMusicXJsonValue, which reads
 * it back from there. dispatch then reports true for every intent. The payload holds data.result,
 * semantic and the service type, and the answer passes through unchanged.
 */
package com.wx.actionlib.media.music

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 * 音频模块，搜索音乐推荐播放
 */
class MusicXIntent : CommonIntent() {

    var listener: SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        // Must run before initMusicXJsonValue, whose send is skipped while this field is null.
        this.listener = listener
        //获取固定字段intent
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent MusicXIntent:$intent")
        when (intent) {
            MusicXContent.ACTION_INSTRUCTION, //指令
            MusicXContent.ACTION_RANDOM_SEARCH, //随机播放
            MusicXContent.ACTION_PLAY,//播放这首歌
            MusicXContent.ACTION_ADVICE->{//咨询
                initMusicXJsonValue(result)
            }
        }
        // True even for other intents, which send nothing.
        return true
    }

    private fun initMusicXJsonValue(result: SemanticResult) {
        val targetJsonObject = JSONObject()
        val json = JSONObject("${result.json}")
        // Unlike the map and news handlers, the answer is never rebuilt from the result list.
        val answer = result.answer
        if (json.has("data")){
            val dataJson = json.getJSONObject("data")
            if (dataJson.has("result")){
                targetJsonObject.put("result",dataJson.getJSONArray("result"))
            }
        }
        if (json.has("semantic")){
            targetJsonObject.put("semantic",json.getJSONArray("semantic"))
        }
        targetJsonObject.put("type",result.service)
        val resultJsonObject = JSONObject()
        resultJsonObject.put("answer",answer)
        resultJsonObject.put("text",result.text)
        if (listener!=null){
            listener!!.sendSemanticResult(targetJsonObject.toString(),resultJsonObject.toString())
        }
    }
}
