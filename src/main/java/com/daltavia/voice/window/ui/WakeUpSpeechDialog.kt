package com.daltavia.voice.window.ui

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.daltavia.voice.window.R
import com.daltavia.voice.window.adapter.WakeSpeechTagAdapter
import com.welvonia.common.helper.ScreenHelper
import com.welvonia.common.helper.ThreadHelper
import com.welvonia.common.util.DataSourceUtil
import com.welvonia.common.view.MarqueeRecyclerView
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Wraps one bottom-sheet overlay dialog and its views. initDialog must run first, because the
 * context and the lateinit views are assigned only inside it and every other method touches them.
 * Any dismissal cancels the idle timer, stops both animations and reports false through isShow.
 */
class WakeUpSpeechDialog {

    /**
     * This single background thread runs the idle-dismiss task from initTimerSchedule, so that
     * task executes off the main thread.
     */
    private val ticktockSchedule = Executors.newSingleThreadScheduledExecutor()
    lateinit var wakeSpeechAdapter: WakeSpeechTagAdapter
    lateinit var recycleViewTag: MarqueeRecyclerView
    var dialog: MaterialDialog? = null
    var ivWakeupAnimation: LottieAnimationView? = null
    var ivSpeechAnimation: LottieAnimationView? = null
    var tvSpeechContent: TextView? = null
    lateinit var touchWakeView: TextView
    lateinit var sessionTextStatus: TextView
    lateinit var iconStaticDiagram: ImageView
    lateinit var context: Context
    private val job = Job()
    /**
     * Coroutines launched on this scope run on the main dispatcher, so the view updates in
     * initAnimation and changeStatusContent happen on the UI thread whatever thread calls them.
     */
    val scope = CoroutineScope(job + Dispatchers.Main)
    /**
     * This is non-null only while an idle timer is pending. initTimerSchedule checks it so that
     * repeated dormant states do not stack several timers.
     */
    private var ticktockFuture: ScheduledFuture<*>? = null

    fun initDialog(
        context: Context, isShow: (Boolean) -> Unit,
        text: (String) -> Unit,
    ) {
        this.context = context
        // The dialog is built on the UI thread, possibly after initDialog returns. Touching the
        // lateinit views before this block has run throws UninitializedPropertyAccessException.
        ThreadHelper.runOnUiThread {
            dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                // Setting the peek height to the full screen height makes the sheet open fully
                // instead of partially.
                setPeekHeight(ScreenHelper.getScreenHeight(context))
                customView(R.layout.fos_voice_window_wakeup_speeck_dialog, noVerticalPadding = true)
                window?.apply {
                    // The overlay window type lets the sheet appear above other apps, which
                    // Android permits only with the draw-over-apps permission.
                    setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                }
                recycleViewTag = getCustomView().findViewById(R.id.recycle_tag_content)
                ivWakeupAnimation = getCustomView().findViewById(R.id.lottie_wakeup_animation)
                ivSpeechAnimation = getCustomView().findViewById(R.id.lottie_speech_animation)
                tvSpeechContent = getCustomView().findViewById(R.id.tv_speech_content)
                touchWakeView = getCustomView().findViewById(R.id.tv_touch_wakeup)
                sessionTextStatus = getCustomView().findViewById(R.id.session_text_questioner_content)
                iconStaticDiagram = getCustomView().findViewById(R.id.icon_static_diagram)
                recycleViewTag.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The tag list is read only once, here, so later changes in the data source appear
                // only after initDialog runs again.
                wakeSpeechAdapter = WakeSpeechTagAdapter(initTagDataList())
                wakeSpeechAdapter?.let {
                    recycleViewTag.adapter = it
                }
                // A child click on a tag row passes that row's string to the text callback. The
                // cast matches the String list that initTagDataList builds.
                wakeSpeechAdapter.setOnItemChildClickListener { adapter,view,position ->
                    val str = adapter.getItem(position) as String
                    text(str)
                }
                // Every dismissal path ends here: a user swipe, closeDialog or the idle timer.
                // Nulling dialog afterwards makes later dismiss calls do nothing.
                setOnDismissListener {
                    //取消定时
                    cancelSchedule()
                    closeDialog()
                    dialog = null
                    isShow(false)
                }
                touchWakeView.setOnLongClickListener {
                    Log.d(TAG, "setOnLongClickListener")
                    true
                }
                show()
            }
        }
    }

    /**
     * 唤醒动画
     */
    fun initAnimation(value: String = "") {
        scope.launch(Dispatchers.Main) {
            ivWakeupAnimation?.apply {
                setImageAssetsFolder("images")
                // The cache key lets Lottie reuse the parsed wakeup composition on later wake-ups
                // instead of parsing the asset again.
                val open = this@WakeUpSpeechDialog.context.resources.assets.open("wakeup.json")
                setAnimation(open, "wakeUpCache")
                playAnimation()
                visibility = View.VISIBLE
                iconStaticDiagram.visibility = View.GONE
                ivSpeechAnimation?.visibility = View.GONE
                //切换为倾听状态
                changeStatusContent(type = 1)
                if (!this.isAnimating) {
                    playAnimation()
                }
            }
        }
    }

    /**
     * 语音动画
     */
    fun initSpeechAnimation() {
        // Unlike initAnimation, this runs on the caller's thread, so it must be called on the UI
        // thread. It swaps the wake animation and the static icon for the recognized text and an
        // endlessly looping speech animation.
        ivWakeupAnimation?.visibility = View.GONE
        iconStaticDiagram.visibility = View.GONE
        tvSpeechContent?.visibility = View.VISIBLE
        ivSpeechAnimation?.apply {
            visibility = View.VISIBLE
            setImageAssetsFolder("images")
            val open = this@WakeUpSpeechDialog.context.resources.assets.open("speech.json")
            setAnimation(open, "speechCache")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
            if (!this.isAnimating) {
                playAnimation()
            }
        }
    }

    /**
     * Stops and rewinds both animations, then drops their references so later safe calls skip
     * them. Only after that does it dismiss the dialog.
     */
    fun closeDialog() {
        ivWakeupAnimation?.pauseAnimation()
        ivWakeupAnimation?.cancelAnimation()
        ivWakeupAnimation?.progress = 0F
        ivSpeechAnimation?.pauseAnimation()
        ivSpeechAnimation?.cancelAnimation()
        ivSpeechAnimation?.progress = 0F
        ivWakeupAnimation = null
        ivSpeechAnimation = null
        dialog?.dismiss()
    }


    fun changeTextContent(iatResult: String) {
        // This runs on the caller's thread, so it must be called on the UI thread.
        tvSpeechContent?.text = iatResult
    }


    /**
     * Type 0 shows the dormant text and static icon and starts the idle timer. Type 1 shows the
     * listening text and cancels the timer. Any other value waits 600 ms and changes nothing. For
     * example, calling with 0 at t=0 switches the views at 0.6 s and dismisses at 15.6 s unless a
     * type 1 arrives first.
     */
    fun changeStatusContent(type: Int) {
        scope.launch(Dispatchers.Main) {
            delay(600)
            if (type == 0) {
                sessionTextStatus.text = "休眠中"
                ivWakeupAnimation?.visibility = View.GONE
                iconStaticDiagram.visibility = View.VISIBLE
                tvSpeechContent?.visibility = View.GONE
                ivSpeechAnimation?.visibility = View.GONE
                initTimerSchedule()
            } else if (type == 1) {
                sessionTextStatus.text = "倾听中"
                iconStaticDiagram.visibility = View.GONE
                cancelSchedule()
            }
        }
    }

    /**
     * The source must be a JSON object whose "value" array holds objects with a "name" key. For
     * example, {"value":[{"name":"a"},{"name":"b"}]} gives [a, b]. A null or empty source gives an
     * empty list, while malformed JSON or missing keys throw JSONException out of initDialog's UI
     * block.
     */
    private fun initTagDataList(): ArrayList<String> {
        val list = arrayListOf<String>()
        val initVoiceTagList = DataSourceUtil.initVoiceTagList()
        if (!TextUtils.isEmpty(initVoiceTagList)) {
            val jsonArray = JSONObject(initVoiceTagList).getJSONArray("value")
            if (jsonArray.length() > 0) {
                for (index in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(index)
                    list.add(jsonObject.getString("name"))
                }
            }
        }
        return list
    }

    /**
     * 初始化定时器
     */
    private fun initTimerSchedule() {
        if (ticktockFuture == null) {
            // Although the rate is fixed, the task cancels itself on its first run. It therefore
            // fires once, 15 s after scheduling, on the executor thread.
            ticktockFuture = ticktockSchedule.scheduleAtFixedRate({
                Log.d(TAG, "scheduleAtFixedRate")
                cancelSchedule()
                dialog?.dismiss()
            }, 15, 15, TimeUnit.SECONDS)
        }
    }

    /**
     * 取消定时器
     */
    private fun cancelSchedule() {
        // cancel(false) lets a run already in progress finish. Clearing the field lets
        // initTimerSchedule schedule a fresh timer.
        ticktockFuture?.cancel(false)
        ticktockFuture = null
    }

    companion object {
        private const val TAG = "WakeUpSpeechDialog"
    }
}
