/*
 * Opens a bottom-sheet overlay dialog that shows either a horizontal weather strip or a vertical
 * question and answer list, depending on intentType. initDialog builds the dialog on the main
 * thread, finds the RecyclerView and parses the weather JSON. It then hands off to initWeatherData
 * or initSessionMultiList, which fill the shared lists and attach an adapter. refreshWeatherData
 * and initSessionMultiList can be called again later, but only after initDialog's coroutine has
 * assigned rvVoiceContent. closeDialog dismisses the dialog, which runs the listener that clears
 * dialog and calls isShow(false).
 */
package com.daltavia.voice.window.ui

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.daltavia.voice.window.R
import com.daltavia.voice.window.adapter.SessionMultiItemAdapter
import com.daltavia.voice.window.adapter.WeatherMultiItemAdapter
import com.daltavia.voice.window.bean.SessionItem
import com.daltavia.voice.window.bean.SessionItemMultiEntity
import com.daltavia.voice.window.bean.WeatherItem
import com.daltavia.voice.window.bean.WeatherMultiEntity
import com.daltavia.voice.window.util.SessionType
import com.daltavia.voice.window.util.WeatherType
import com.welvonia.common.helper.ScreenHelper
import com.welvonia.common.util.JsonHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoiceWindowDialogs {
    var dialog: MaterialDialog? = null
    private lateinit var multiWeatherAdapter: WeatherMultiItemAdapter
    var sessionMultiItemAdapter:SessionMultiItemAdapter?=null
    lateinit var rvVoiceContent: RecyclerView //对话或列表
    /**
     * Rebuilt from scratch by every initWeatherData call.
     */
    var weatherNewList = arrayListOf<WeatherMultiEntity>()
    /**
     * Only grows, because each initSessionMultiList call appends to it, so earlier turns stay
     * visible.
     */
    var sessionItemList = arrayListOf<SessionItemMultiEntity>()
    /**
     * Holds the value passed to initDialog; the branch below reads the parameter, which has the
     * same value.
     */
    var intentType: String = ""

    private val job = Job()

    /**
     * Coroutines launched here run on the main thread and share job.
     */
    val scope = CoroutineScope(job + Dispatchers.Main)

    fun initDialog(
        context: Context,
        resultJsonValue: String,
        askContent:String,
        answerContent: String,
        intentType: String,
        isShow: (Boolean) -> Unit
    ) {
        this.intentType = intentType
        // Everything in here runs later on the main thread, so the fields it assigns are still
        // unset when initDialog returns.
        scope.launch(Dispatchers.Main) {
            val newDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                setPeekHeight(ScreenHelper.getScreenHeight(context))
                customView(
                    R.layout.fos_voice_window_voice_window_dialog,
                    scrollable = false,
                    horizontalPadding = false,
                    noVerticalPadding = true,
                )
                window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            }
            rvVoiceContent =
                newDialog.getCustomView().findViewById<RecyclerView>(R.id.recycle_chat_content)
            // An empty JSON string gives an empty list, and the weather branch then shows no
            // entries.
            val list: List<WeatherItem> = if (!TextUtils.isEmpty(resultJsonValue)) {
                JsonHelper.jsonToList(resultJsonValue, Array<WeatherItem>::class.java)
            } else {
                emptyList()
            }

            Log.d("VoiceWindowDialogs","askContent:$askContent answerContent:$answerContent")
            rvVoiceContent.apply {
                setHasFixedSize(true)
                // Only the exact string "weather" picks the horizontal weather layout; any other
                // intent, including an empty one, shows the chat list.
                if (intentType == "weather") {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    initWeatherData(askContent,answerContent, list = list.toMutableList())
                } else {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    initSessionMultiList(askContent,answerContent)
                }
                newDialog.setOnDismissListener {
                    dialog = null
                    isShow(false)
                }
            }
            newDialog.show()
            dialog = newDialog
        }
    }


    /**
     * Example: with three items, one of them skipped, the two left are sorted by dateLong and
     * produce three entries: a header built from the earliest item, then two regular items.
     */
    private fun initWeatherData(askContent:String,answerContent: String, list: MutableList<WeatherItem>) {
        weatherNewList.clear()
        // skip yesterday, order by date; the first item also gets a header entry with the question and answer
        list.filter { it.date_for_voice != "昨天" }.sortedBy {
            it.dateLong
        }.onEachIndexed{ index, weatherItem ->
            if (index==0){
                weatherItem.weatherItemType = WeatherType.WEATHER_HEADER
                weatherItem.askContent = askContent
                weatherItem.answerContent = answerContent
                weatherNewList.add(WeatherMultiEntity(weatherItem))
            }
            // Runs for every item, including index 0 after its header entry has been added.
            weatherItem.weatherItemType = WeatherType.WEATHER_ITEM
            weatherNewList.add(WeatherMultiEntity(weatherItem))
        }
        // Each call creates a new adapter and replaces any previous one.
        multiWeatherAdapter = WeatherMultiItemAdapter(weatherNewList)
        rvVoiceContent.adapter = multiWeatherAdapter
    }

    /**
     * Parses result without an empty check and replaces the weather entries; rvVoiceContent must
     * already be set.
     */
    fun refreshWeatherData(askContent: String,answerContent: String, result: String) {
        val list: List<WeatherItem> = JsonHelper.jsonToList(result, Array<WeatherItem>::class.java)
        initWeatherData(askContent,answerContent,list.toMutableList())
    }

    fun initSessionMultiList(askContent: String, answerContent: String) {
        // item type 0 is a question, 1 is an answer
        if (!TextUtils.isEmpty(askContent)){
            sessionItemList.add(SessionItemMultiEntity(SessionItem(SessionType.TEXT_QUESTIONER,askContent)))
        }
        if (!TextUtils.isEmpty(answerContent)){
            sessionItemList.add(SessionItemMultiEntity(SessionItem(SessionType.TEXT_RESPONDER,answerContent)))
        }
        // An existing adapter is reused with the grown list and attached again, which also
        // replaces a weather adapter if one was set.
        if (sessionMultiItemAdapter!=null){
            sessionMultiItemAdapter!!.setList(sessionItemList)
            rvVoiceContent.adapter = sessionMultiItemAdapter
        }else{
            sessionMultiItemAdapter = SessionMultiItemAdapter(sessionItemList)
            rvVoiceContent.adapter = sessionMultiItemAdapter
        }

    }

    fun closeDialog() {
        if (dialog != null) {
            // Dismissing fires the listener set in initDialog, which sets dialog to null and calls
            // isShow(false).
            dialog!!.dismiss()
        }
    }
}
