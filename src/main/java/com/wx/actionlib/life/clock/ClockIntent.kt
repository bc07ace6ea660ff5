/*
 * Turns alarm-clock semantic results into Android AlarmClock intents and relays the result to a
 * listener. dispatch first stores the listener in a field, then routes on the "intent" string.
 * View and change only relay the semantic array, the service type and the answer text. Create and
 * cancel first read the datetime slot's suggested time. If that time lies in the future, they
 * start ACTION_SET_ALARM or ACTION_DISMISS_ALARM from the application context. dispatch returns
 * true on every path, including a missing intent.
 */
package com.wx.actionlib.life.clock

import android.content.Intent
import android.provider.AlarmClock
import android.text.TextUtils
import android.util.Log

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.welvonia.common.util.DateTimeUtil
import com.wx.actionlib.FosActionApp
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

import java.util.ArrayList
import java.util.Calendar

class ClockIntent : CommonIntent() {
    /**
     * Replaced on each dispatch; the helpers send through this field with a safe call, so they
     * must run after it is set.
     */
    var listener: SemanticResultListener? = null

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        // Must come before the helper calls, which read the field rather than the parameter.
        this.listener = listener
        val intentValue = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent CalculatorIntent:$intentValue")
        // A null intent skips all handling but still reports true.
        if (null != intentValue) {
            when (intentValue) {
                // These two only relay the result; no system intent is started.
                ClockContent.ACTION_VIEW,
                ClockContent.ACTION_CHANGE -> {
                    initClockJsonValue(result)
                }
                ClockContent.ACTION_CANCEL,
                ClockContent.ACTION_CREATE -> {
                    // The intent value is passed on so the shared parsing can choose between
                    // setting and dismissing.
                    initCreateClockJsonValue(result, intentValue)
                    return true
                }
                else -> {
                    return true
                }
            }
        }
        return true
    }

    /**
     * 新增(ACTION_CREATE),取消(ACTION_CANCEL)
     */
    private fun initCreateClockJsonValue(result: SemanticResult, intentValue: String) {
        val json = org.json.JSONObject()
        // Re-parses the raw JSON through its string form so that the org.json getters below can
        // walk it.
        val newJsonObject = org.json.JSONObject(result!!.json.toString())
        var suggestDatetime = ""
        if (newJsonObject.has("semantic")) {
            json.put("semantic", newJsonObject.getJSONArray("semantic"))
            val semantic = newJsonObject.getJSONArray("semantic")
            if (semantic.length() > 0) {
                // Only the first semantic entry's slots are searched.
                val semanticInfo = semantic.getJSONObject(0)
                if (semanticInfo.has("slots")) {
                    val slots = semanticInfo.getJSONArray("slots")
                    if (slots.length() > 0) {
                        val length = slots.length()
                        for (i in 0 until length) {
                            val member = slots.getJSONObject(i)
                            val name = member.getString("name")
                            // If several slots are named "datetime", the last one wins.
                            if ("datetime" == name) {
                                val normValue = member.getString("normValue")
                                Log.d("initClockJsonValue1:", normValue)
                                // normValue is itself a JSON string, so it is parsed again;
                                // getString throws if "suggestDatetime" is absent.
                                val normJS = org.json.JSONObject(normValue)
                                suggestDatetime = normJS.getString("suggestDatetime")
                            }
                        }
                    }
                }
            }
        }
        Log.d("initClockJsonValue:", suggestDatetime)
        // Empty means no datetime slot was found; then no alarm intent is started and the listener
        // is not called.
        if (!TextUtils.isEmpty(suggestDatetime)) {
            // Expects "YYYY-MM-DDThh:mm:ss". For example, the time part "07:30:00" gives hmsInfo
            // ["07","30","00"], which means hour 7 and minute 30. Without a "T", or with fewer
            // fields, the indexing or toInt calls throw.
            val dateAndTime = suggestDatetime.split("T")
            val suggestDatetimedateinfo = dateAndTime[0].split("-")
            val hmsInfo = dateAndTime[1].split(":")
            val week = DateTimeUtil.dateToWeekInit(suggestDatetime)
            Log.d("initClockJsonValue", week.toString())
            // A one-element list holding the weekday from DateTimeUtil, used as EXTRA_DAYS.
            val weeklist = ArrayList<Int>()
            weeklist.add(week)
            // c starts at the current time; its millis are captured before set() overwrites its
            // fields.
            val c = Calendar.getInstance()
            val yearOld = c.get(Calendar.YEAR)
            val monthOld = c.get(Calendar.MONTH)
            val dayOld = c.get(Calendar.DAY_OF_MONTH)
            Log.d("initClockJsonValue", "yearOld:$yearOld monthOld:${monthOld + 1} dayOld:$dayOld")
            val oldTimeStamp = c.timeInMillis
            // The month is reduced by one because Calendar months are zero-based, so "05" becomes
            // 4. Milliseconds are kept from the current time because set() does not change them.
            c.set(
                suggestDatetimedateinfo[0].toInt(),
                suggestDatetimedateinfo[1].toInt() - 1,
                suggestDatetimedateinfo[2].toInt(),
                hmsInfo[0].toInt(),
                hmsInfo[1].toInt(),
                hmsInfo[2].toInt()
            )
            // Only a future time starts an intent; a past time still reaches the listener call
            // below.
            if (c.timeInMillis > oldTimeStamp) {
                if (intentValue == ClockContent.ACTION_CREATE) {
                    val intent = Intent(AlarmClock.ACTION_SET_ALARM)
                    intent.putExtra(AlarmClock.EXTRA_HOUR, hmsInfo[0].toInt())
                    intent.putExtra(AlarmClock.EXTRA_MINUTES, hmsInfo[1].toInt())
                    intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true)
                    intent.putExtra(AlarmClock.EXTRA_VIBRATE, true)
                    // monthOld + 1 turns the zero-based month back into the 1-based form for the
                    // comparison. An alarm for today gets no EXTRA_DAYS; an alarm for another day
                    // gets its weekday, which AlarmClock treats as a repeat day.
                    if (yearOld == suggestDatetimedateinfo[0].toInt() && monthOld + 1 == suggestDatetimedateinfo[1].toInt() && dayOld == suggestDatetimedateinfo[2].toInt()) {
                        Log.d("initClockJsonValue", "全部相等")
                    } else {
                        Log.d("initClockJsonValue", "不是当天的设置时间")
                        intent.putExtra(AlarmClock.EXTRA_DAYS, weeklist)
                    }
                    // Required because startActivity is called on the application context, not on
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    FosActionApp.getInstance().app.startActivity(intent)
                } else if (intentValue == ClockContent.ACTION_CANCEL) {
                    Log.d("initClockJsonValue", "ACTION_CANCEL hmsInfo[0]:${hmsInfo[0].toInt()} hmsInfo[1]:${hmsInfo[1].toInt()}")
                    val intent = Intent(AlarmClock.ACTION_DISMISS_ALARM)
                    intent.putExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE, AlarmClock.ALARM_SEARCH_MODE_LABEL)
                    intent.putExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE, AlarmClock.ALARM_SEARCH_MODE_TIME)
                    intent.putExtra(AlarmClock.EXTRA_HOUR, hmsInfo[0].toInt())
                    intent.putExtra(AlarmClock.EXTRA_MINUTES, hmsInfo[1].toInt())
                    intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true)
                    // Cancel also matches on the weekday list built above.
                    intent.putExtra(AlarmClock.EXTRA_DAYS, weeklist)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    FosActionApp.getInstance().app.startActivity(intent)
                }
            }
            // Reached whether or not an alarm intent was started, as long as a datetime was found.
            json.put("type", result.service)
            val answerJSONObject = org.json.JSONObject()
            // Answer and text go in a separate object, sent as the listener's second argument.
            answerJSONObject.put("answer", result.answer)
            answerJSONObject.put("text", result.text)
            listener?.sendSemanticResult(json.toString(), answerJSONObject.toString())
        }
    }

    /**
     * 查询(ACTION_VIEW),修改(ACTION_CHANGE)
     */
    private fun initClockJsonValue(result: SemanticResult) {
        // If there is no "semantic" key, the JSON sent holds only the service type.
        val json = org.json.JSONObject()
        val newJsonObject = org.json.JSONObject(result!!.json.toString())
        if (newJsonObject.has("semantic")) {
            json.put("semantic", newJsonObject.getJSONArray("semantic"))
        }
        json.put("type", result.service)
        val answerJSONObject = org.json.JSONObject()
        answerJSONObject.put("answer", result.answer)
        answerJSONObject.put("text", result.text)
        listener?.sendSemanticResult(json.toString(), answerJSONObject.toString())
    }
}
