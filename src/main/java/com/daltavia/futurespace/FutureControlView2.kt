/*
 * A controller view that binds its layout and exchanges custom key events with
 * FosXRControllerManager in both directions. User input goes out as events: the danmu toggle,
 * danmu text sent with Enter, a video info click, and seek bar releases. Incoming CUSTOM events
 * are routed by onReceiverXRButtonEvent to render methods, which parse JSON with Gson and update
 * the bound views. The seek bar listener and renderMediaSeek share isSeeking and seekData.
 * initView must run before any render call, because bind dereferences _bind with !!.
 */
package com.daltavia.futurespace

import android.content.Context
import android.content.res.Resources
import android.os.LocaleList
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltavia.futurespace.controller.R
import com.daltavia.futurespace.controller.databinding.FosFutureSpaceControllView2Binding
import com.daltavia.futurespace.data.ControlVideoMode
import com.daltavia.futurespace.data.DanMuData
import com.daltavia.futurespace.data.FutureSpaceCustomValue
import com.daltavia.futurespace.data.MediaSeekData
import com.daltavia.futurespace.data.VideoData
import com.daltavia.futurespace.extends_.mediaTimeStr
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.controller.AbstractControllerView
import com.daltavia.sdk.xr.control.data.DispatchCustomData
import com.daltavia.sdk.xr.control.listener.OnCustomActionListener
import com.daltavia.sdk.xr.control.view.FosXRButton
import com.google.gson.Gson

import java.util.Locale

class FutureControlView2 : AbstractControllerView {
    companion object {
        const val XR_TAG = "FosFuture"
        private const val TAG = "FutureControlView"
    }

    /**
     * Stays null until initView binds the layout, so any use of bind before then throws.
     */
    private var _bind: FosFutureSpaceControllView2Binding? = null

    private val bind get() = _bind!!

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutResource(): Int {
        return R.layout.fos_future_space_controll_view_2
    }

    override fun getFosTag(): String {
        return XR_TAG
    }

    override fun initView(view: View) {
        // Binds the subtree under futureContent found in this view, not the view passed in.
        _bind = FosFutureSpaceControllView2Binding.bind(findViewById(R.id.futureContent))

        bind.btnDanMu.setCustomActionListener(object : OnCustomActionListener {
            override fun onDispatchCustomAction(
                view: FosXRButton,
                data: DispatchCustomData
            ): DispatchCustomData {
                // Flips the outgoing event against the button's current value, so a button holding
                // DANMU_OFF dispatches DANMU_ON with an empty payload, and the reverse. Any other
                // value passes through unchanged.
                return when (FutureSpaceCustomValue.find(data.customValue)) {
                    FutureSpaceCustomValue.DANMU_OFF -> DispatchCustomData(
                        FutureSpaceCustomValue.DANMU_ON.event, ""
                    )

                    FutureSpaceCustomValue.DANMU_ON -> DispatchCustomData(
                        FutureSpaceCustomValue.DANMU_OFF.event, ""
                    )

                    else -> data
                }
            }
        })
        bind.etDanMu.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        bind.etDanMu.setOnKeyListener(object : View.OnKeyListener{
            override fun onKey(
                v: View,
                keyCode: Int,
                event: KeyEvent
            ): Boolean {
                // Only the key-down half of Enter is handled, so each press sends at most one
                // message.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN){
                    // Empty input sends nothing.
                    if (bind.etDanMu.text.isNullOrEmpty()){
                        return false
                    }
                    FosXRControllerManager.getInstance().sendKeyEvent(
                        FosXRKeyEvent.CUSTOM,
                        FutureSpaceCustomValue.DANMU.event,
                        Gson().toJson(DanMuData(bind.etDanMu.text.toString()))
                    )
                    // Clearing the field keeps the next Enter from resending the same text.
                    bind.etDanMu.setText("")
                }
                // Always returns false, so other handlers still see the key.
                return false
            }

        })
        bind.vVideoInfo.setOnClickListener {
            FosXRControllerManager.getInstance().sendKeyEvent(FosXRKeyEvent.CUSTOM, FutureSpaceCustomValue.VIDEO_INFO.event, "")
        }
        bind.skMedia.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // While this flag is set, renderMediaSeek drops incoming position updates, so the
                // thumb does not jump under the user's finger.
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // If no position has been received yet there is no total, so nothing is sent and
                // the flag is just cleared.
                val current = seekData ?: run {
                    isSeeking = false
                    return
                }
                // Seek bar progress is a percentage of the total media time
                val data = MediaSeekData(current.total, bind.skMedia.progress * current.total / 100)
                FosXRControllerManager.getInstance().sendCustomKeyEvent(FutureSpaceCustomValue.MEDIA_SEEK.event, Gson().toJson(data))
                isSeeking = false
            }

        })
    }

    override fun onReceiverXRButtonEvent(
        action: FosXRKeyEvent,
        customType: String?,
        jsonValue: String?
    ) {
        // Only CUSTOM events with a non-empty type are handled. An unrecognised type falls to the
        // else branch and is logged.
        if (action != FosXRKeyEvent.CUSTOM) {
            return
        }
        if (customType.isNullOrEmpty()) {
            return
        }
        val futureSpaceCustomValue = FutureSpaceCustomValue.find(customType)
        when(futureSpaceCustomValue){
            FutureSpaceCustomValue.LIKE, FutureSpaceCustomValue.UNLIKE -> {
                // runCatching swallows any failure here, including a bind that is not set yet.
                kotlin.runCatching {
                    bind.touchView.setLikeState(futureSpaceCustomValue)
                }
            }
            FutureSpaceCustomValue.MEDIA_PLAY, FutureSpaceCustomValue.MEDIA_PAUSE -> {
                kotlin.runCatching {
                    bind.touchView.setMediaState(futureSpaceCustomValue)
                }
            }
            FutureSpaceCustomValue.DANMU_ON, FutureSpaceCustomValue.DANMU_OFF -> {
                renderDanMuUi(futureSpaceCustomValue)
            }
            FutureSpaceCustomValue.MEDIA_MODE -> {
                // A null payload for these three types is ignored.
                jsonValue?.let { renderMode(it) }
            }
            FutureSpaceCustomValue.VIDEO -> {
                jsonValue?.let { renderVideoState(it) }
            }
            FutureSpaceCustomValue.MEDIA_SEEK -> {
                jsonValue?.let { renderMediaSeek(it) }
            }
            else -> {
                Log.e(TAG, "onReceiverXRButtonEvent: $customType")
            }
        }
    }

    /**
     * Parse or view failures are swallowed. video_mode 0 hides the media info group but keeps its
     * space, and any other value shows it.
     */
    private fun renderMode(json: String) {
        Log.i(TAG, "renderMode: json = $json")
        kotlin.runCatching {
            Gson().fromJson(json, ControlVideoMode::class.java)?.let {
                bind.touchView.setControllerMode(it.video_mode)
                bind.mediaInfoGroup.visibility = if (it.video_mode == 0) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    private fun renderVideoState(json: String) {
        Log.i(TAG, "renderVideoState: json = $json")
        kotlin.runCatching {
            Gson().fromJson(json, VideoData::class.java)?.let {
                // Loads the uploader image, circle-cropped, into the header view.
                Glide.with(this).load(it.user_headimg)
                    .apply(RequestOptions.circleCropTransform()).into(bind.ivHeaderImg)
                bind.tvInfo.text = it.videoTitle
                if (it.videoIsLike){
                    runCatching { bind.touchView.setLikeState(FutureSpaceCustomValue.LIKE) }
                }else{
                    runCatching { bind.touchView.setLikeState(FutureSpaceCustomValue.UNLIKE) }
                }
                // Syncs the danmu button and input with the server's switch state.
                renderDanMuUi(if (it.danmuSwitch) FutureSpaceCustomValue.DANMU_ON else FutureSpaceCustomValue.DANMU_OFF)

                // These returns leave only the runCatching lambda. Without a listener, or when
                // is3DofTurn is true, the VR mode press is skipped.
                val listener = arControllerListener ?: return@runCatching
                if (listener.is3DofTurn()){
                    return@runCatching
                }
                if (it.isVR){
                    // Simulates a press on the mode button when the video reports VR.
                    bind.btnMode.sendKeyEvent()
                }
            }
        }
    }

    /**
     * Written by the seek bar listener and read by renderMediaSeek.
     */
    @Volatile
    private var isSeeking = false
    /**
     * Last received position. Its total is what an outgoing seek is computed against.
     */
    private var seekData: MediaSeekData? = null

    /**
     * While dragging, even seekData is not refreshed, so the release uses the total from before
     * the drag.
     */
    private fun renderMediaSeek(json: String) {
        if (isSeeking) {
            return
        }
        kotlin.runCatching {
            seekData = Gson().fromJson(json, MediaSeekData::class.java)
            // If parsing yields null, the bar goes to 0 and both time labels become empty.
            bind.skMedia.progress = seekData?.mediaProgress ?: 0
            bind.tvMediaStartTime.text = seekData?.let { it.current.mediaTimeStr } ?: ""
            bind.tvMediaEndTime.text = seekData?.let {it.total.mediaTimeStr } ?: ""
        }
    }

    private fun renderDanMuUi(customValue: FutureSpaceCustomValue) {
        // Storing the state on the button is what lets the listener in initView toggle it on the
        // next press.
        bind.btnDanMu.customValue = customValue.event
        bind.btnDanMu.isSelected = customValue == FutureSpaceCustomValue.DANMU_ON
        // GONE removes the input from the layout entirely while danmu is off.
        bind.etDanMu.visibility = if (customValue == FutureSpaceCustomValue.DANMU_ON) View.VISIBLE else View.GONE
    }

    /**
     * On every call, this rewrites the locale of the Resources returned by the superclass to match
     * the language from FutureUnityTool. "zh" always maps to simplified Chinese, the listed codes
     * are built directly from the code string, and any other value leaves the locale unchanged.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val language = FutureUnityTool.instance.getLanguage(context)
        when (language) {
            "zh" -> updateLocale(resources, Locale.SIMPLIFIED_CHINESE)
            "in", "vi", "ko", "ru", "ms", "es" -> updateLocale(resources, Locale(language))
            "en" -> updateLocale(resources, Locale.ENGLISH)
        }
        return resources
    }

    private fun updateLocale(
        resource: Resources,
        locale: Locale
    ) {
        // Edits the configuration object taken from these resources and applies it back, keeping
        // the current display metrics.
        val configuration = resource.configuration
        configuration.setLocales(LocaleList(locale))
        resource.updateConfiguration(configuration, resource.displayMetrics)
    }


}
