/*
 * Builds a JSON string of the form {"type":"voiceTagList","value":[...]}, whose value array holds
 * twenty fixed sample query strings, each wrapped in an object under a single name key. Every call
 * builds a new string, and nothing is cached or shared between calls. The entries keep the order
 * of the put calls below.
 */
package com.welvonia.common.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * model 数据源封装接口，收数据源填充通用至此处
 */
object DataSourceUtil {
    fun initVoiceTagList(): String {
        val voiceTagList = JSONArray()
        voiceTagList.put(JSONObject().put("name", "今天的天气怎么样"))
        voiceTagList.put(JSONObject().put("name", "打电话给张三"))
        voiceTagList.put(JSONObject().put("name", "红烧茄子怎么做"))
        voiceTagList.put(JSONObject().put("name", "我想听个笑话"))
        voiceTagList.put(JSONObject().put("name", "附近有哪些停车场"))
        voiceTagList.put(JSONObject().put("name", "北京限行尾号是多少"))
        voiceTagList.put(JSONObject().put("name", "今天的股市怎么样"))
        voiceTagList.put(JSONObject().put("name", "今天都有哪些新闻"))
        voiceTagList.put(JSONObject().put("name", "今年五一的假期安排"))
        voiceTagList.put(JSONObject().put("name", "苹果用英文怎么说"))
        voiceTagList.put(JSONObject().put("name", "大乐透的获奖号码"))
        voiceTagList.put(JSONObject().put("name", "附近有哪些酒店"))
        voiceTagList.put(JSONObject().put("name", "今天适合做什么"))
        voiceTagList.put(JSONObject().put("name", "打开支付宝"))
        voiceTagList.put(JSONObject().put("name", "今天的油价是多少"))
        voiceTagList.put(JSONObject().put("name", "亮度调到最大"))
        voiceTagList.put(JSONObject().put("name", "武汉有哪些大学"))
        voiceTagList.put(JSONObject().put("name", "安静的静怎么写"))
        voiceTagList.put(JSONObject().put("name", "双子座的特点"))
        voiceTagList.put(JSONObject().put("name", "附近有哪些加油站"))
        val voiceTagMessage = JSONObject()
        // A JSONException from either put is only printed. The method still returns the object as
        // built, which may then lack type or value.
        try {
            voiceTagMessage.put("type", "voiceTagList")
            voiceTagMessage.put("value", voiceTagList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return voiceTagMessage.toString()
    }
}
