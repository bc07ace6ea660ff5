/*
 * A controller panel for a video-watching XR scene: it inflates a bound layout, labels its
 * buttons, and turns incoming CUSTOM key events into button state. The like, media and danmu
 * buttons each hold an event string in customValue. Their custom action listeners flip that value
 * to the opposite one, while onReceiverXRButtonEvent and the render helpers set it from what the
 * other side reports. A VIDEO event carries JSON that renderVideoState parses to refresh the
 * avatar, the title, all three toggles and the download button at once. Typed danmu text and taps
 * on the video info view go out through FosXRControllerManager as CUSTOM events. initView must run
 * before any render call, since every view access goes through the non-null bind getter.
 */
package com.daltavia.futurespace

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltavia.futurespace.controller.R
import com.daltavia.futurespace.controller.databinding.FosFutureSpaceViewControlBinding
import com.daltavia.futurespace.data.DanMuData
import com.daltavia.futurespace.data.FutureSpaceCustomValue
import com.daltavia.futurespace.data.VideoData
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.controller.AbstractControllerView
import com.daltavia.sdk.xr.control.data.DispatchCustomData
import com.daltavia.sdk.xr.control.listener.OnCustomActionListener
import com.daltavia.sdk.xr.control.view.FosXRButton
import com.google.gson.Gson
import java.util.Locale

class FutureSpaceControlView(context: Context) : AbstractControllerView(context) {

    /**
     * Holds the view binding created in initView; it stays null until then.
     */
    private var _bind: FosFutureSpaceViewControlBinding? = null

    /**
     * Non-null view of _bind; reading it before initView sets _bind throws NullPointerException
     * through the !! operator.
     */
    private val bind: FosFutureSpaceViewControlBinding
        get() = _bind!!

    override fun getLayoutResource(): Int = R.layout.fos_future_space_view_control

    override fun initView(view: View) {
        // Binds against the child with id content, found from this view rather than from the view
        // argument.
        _bind = FosFutureSpaceViewControlBinding.bind(findViewById<View>(R.id.content))

        // Labels are read through the overridden getResources below, so the text follows the
        // language returned by FutureUnityTool.
        bind.tvLast.setText(resources.getString(R.string.fos_future_space_last))
        bind.tvNext.setText(resources.getString(R.string.fos_future_space_next))

        bind.etDanMu.setHint(resources.getString(R.string.fos_future_space_dan_mu_hint))

        bind.btnBack.setXRText(resources.getString(R.string.fos_future_space_back))
        bind.btnMode.setXRText(resources.getString(R.string.fos_future_space_mode))
        bind.btnMedia.setXRText(resources.getString(R.string.fos_future_space_media_stop))
        bind.btnDownload.setXRText(resources.getString(R.string.fos_future_space_download))
        // The download button starts hidden; renderVideoState only changes its enabled state, so
        // nothing here makes it visible again.
        bind.btnDownload.setVisibility(View.GONE)

        // Like toggle: for the current value LIKE it returns UNLIKE with empty json, and the
        // reverse for UNLIKE; any other or unknown value is returned as received.
        bind.btnLike.setCustomActionListener(object : OnCustomActionListener {
            override fun onDispatchCustomAction(
                view: FosXRButton,
                data: DispatchCustomData
            ): DispatchCustomData {
                val customValue = FutureSpaceCustomValue.find(data.customValue)
                when (customValue) {
                    FutureSpaceCustomValue.LIKE -> {
                        return DispatchCustomData(
                            customValue = FutureSpaceCustomValue.UNLIKE.event,
                            json = ""
                        )
                    }

                    FutureSpaceCustomValue.UNLIKE -> {
                        return DispatchCustomData(
                            customValue = FutureSpaceCustomValue.LIKE.event,
                            json = ""
                        )
                    }

                    else -> {}
                }

                return data
            }
        })
        // Same toggle pattern for playback: MEDIA_PLAY maps to MEDIA_PAUSE and back, and other
        // values pass through unchanged.
        bind.btnMedia.setCustomActionListener(object : OnCustomActionListener {
            override fun onDispatchCustomAction(
                view: FosXRButton,
                data: DispatchCustomData
            ): DispatchCustomData {
                val customValue = FutureSpaceCustomValue.find(data.customValue)
                when (customValue) {
                    FutureSpaceCustomValue.MEDIA_PLAY -> {
                        return DispatchCustomData(FutureSpaceCustomValue.MEDIA_PAUSE.event, "")
                    }

                    FutureSpaceCustomValue.MEDIA_PAUSE -> {
                        return DispatchCustomData(FutureSpaceCustomValue.MEDIA_PLAY.event, "")
                    }

                    else -> {}
                }

                return data
            }
        })
        // Same pattern for the danmu switch, between DANMU_ON and DANMU_OFF.
        bind.btnDanMu.setCustomActionListener(object : OnCustomActionListener {
            override fun onDispatchCustomAction(
                view: FosXRButton,
                data: DispatchCustomData
            ): DispatchCustomData {
                val customValue = FutureSpaceCustomValue.find(data.customValue)
                when (customValue) {
                    FutureSpaceCustomValue.DANMU_ON -> {
                        return DispatchCustomData(FutureSpaceCustomValue.DANMU_OFF.event, "")
                    }

                    FutureSpaceCustomValue.DANMU_OFF -> {
                        return DispatchCustomData(FutureSpaceCustomValue.DANMU_ON.event, "")
                    }

                    else -> {}
                }

                return data
            }
        })

        bind.etDanMu.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        bind.etDanMu.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only key-down sends, so one Enter press produces one message instead of one on
                // down and one on up.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Null or empty text sends nothing.
                    if (bind.etDanMu.text.isNullOrEmpty()) return@setOnKeyListener false
                    // The text is wrapped in DanMuData and serialized with Gson to become the json
                    // payload of a CUSTOM DANMU event.
                    val danMuData = DanMuData(bind.etDanMu.text.toString())
                    FosXRControllerManager.getInstance().sendKeyEvent(
                        action = FosXRKeyEvent.CUSTOM,
                        customValue = FutureSpaceCustomValue.DANMU.event,
                        json = Gson().toJson(danMuData)
                    )
                    // Clearing the field after sending means a second Enter on the empty field is
                    // stopped by the check above.
                    bind.etDanMu.setText("")
                }
            }
            // Every branch returns false, so the key event is never consumed and the field's own
            // handling still runs.
            return@setOnKeyListener false
        }

        bind.vVideoInfo.setOnClickListener {
            FosXRControllerManager.getInstance().sendKeyEvent(
                action = FosXRKeyEvent.CUSTOM,
                customValue = FutureSpaceCustomValue.VIDEO_INFO.event,
                json = ""
            )
        }
    }

    /**
     * Only CUSTOM actions with a non-empty type are handled; other actions are ignored and unknown
     * types are only logged.
     */
    override fun onReceiverXRButtonEvent(action: FosXRKeyEvent, customType: String?, jsonValue: String?) {
        when (action) {
            FosXRKeyEvent.CUSTOM -> {
                if (customType.isNullOrEmpty()) return
                val customValue = FutureSpaceCustomValue.find(customType)
                when (customValue) {
                    FutureSpaceCustomValue.VIDEO -> {
                        // A VIDEO event without a payload is dropped.
                        if (jsonValue == null) return
                        renderVideoState(jsonValue)
                    }

                    // Reported state is applied directly rather than toggled.
                    FutureSpaceCustomValue.LIKE, FutureSpaceCustomValue.UNLIKE -> {
                        renderLikeUI(customValue)
                    }

                    FutureSpaceCustomValue.MEDIA_PLAY, FutureSpaceCustomValue.MEDIA_PAUSE -> {
                        renderMediaPlayUI(customValue)
                    }

                    FutureSpaceCustomValue.DANMU_ON, FutureSpaceCustomValue.DANMU_OFF -> {
                        renderDanMuUi(customValue)
                    }

                    else -> {
                        Log.i(TAG, "onReceiverXRButtonEvent: $customType")
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Parses VideoData from JSON and mirrors it on the panel. Any exception, such as one from
     * malformed JSON, is caught and logged, and the steps after the failing one are skipped.
     */
    private fun renderVideoState(content: String) {
        try {
            val videoData = Gson().fromJson(content, VideoData::class.java)
            // The avatar is loaded through Glide with a circle-crop transform.
            Glide.with(this)
                .load(videoData.user_headimg)
                .apply(RequestOptions.circleCropTransform())
                .into(bind.ivHeaderImg)
            bind.tvInfo.setText(videoData.videoTitle)

            // For example, videoIsPlay true stores the MEDIA_PLAY event and leaves the button
            // unselected, while false stores MEDIA_PAUSE and selects it. This matches
            // renderMediaPlayUI.
            val customValue =
                if (videoData.videoIsPlay) FutureSpaceCustomValue.MEDIA_PLAY else FutureSpaceCustomValue.MEDIA_PAUSE
            bind.btnMedia.customValue = customValue.event
            bind.btnMedia.setSelected(customValue != FutureSpaceCustomValue.MEDIA_PLAY)

            val likeCustomValue =
                if (videoData.videoIsLike) FutureSpaceCustomValue.LIKE else FutureSpaceCustomValue.UNLIKE
            bind.btnLike.customValue = likeCustomValue.event
            bind.btnLike.setSelected(likeCustomValue == FutureSpaceCustomValue.LIKE)

            // danmuSwitch drives three things together: the stored value, the selected state and
            // whether the input field is shown.
            bind.btnDanMu.customValue =
                (if (videoData.danmuSwitch) FutureSpaceCustomValue.DANMU_ON else FutureSpaceCustomValue.DANMU_OFF).event
            bind.btnDanMu.setSelected(videoData.danmuSwitch)
            bind.etDanMu.setVisibility(if (videoData.danmuSwitch) View.VISIBLE else View.GONE)
            bind.btnDownload.setEnabled(videoData.canDownload)

            // Copied into a local so that the null check also covers the uses that follow.
            val arControllerListener = arControllerListener
            if (arControllerListener == null) return
            // The controller is already in 3DoF turn mode, so there is nothing to switch.
            if (arControllerListener.is3DofTurn()) return
            // A VR video, with the controller not yet in 3DoF, triggers the mode button's key
            // event.
            if (videoData.isVR && !arControllerListener.is3DofTurn()) {//VR => 3Dof
                bind.btnMode.sendKeyEvent()
            }
        } catch (e: Exception) {
            Log.e(TAG, "onReceiverXRButtonEvent: ", e)
        }
    }

    /**
     * Selected means liked.
     */
    private fun renderLikeUI(customValue: FutureSpaceCustomValue) {
        bind.btnLike.customValue = customValue.event
        bind.btnLike.setSelected(customValue == FutureSpaceCustomValue.LIKE)
    }

    /**
     * Selected means paused, that is, any value other than MEDIA_PLAY.
     */
    private fun renderMediaPlayUI(customValue: FutureSpaceCustomValue) {
        bind.btnMedia.customValue = customValue.event
        bind.btnMedia.setSelected(customValue != FutureSpaceCustomValue.MEDIA_PLAY)
    }

    /**
     * DANMU_OFF also hides the input, so text entry is only offered while the switch is on.
     */
    private fun renderDanMuUi(customValue: FutureSpaceCustomValue) {
        bind.btnDanMu.customValue = customValue.event
        bind.btnDanMu.setSelected(customValue == FutureSpaceCustomValue.DANMU_ON)
        bind.etDanMu.setVisibility(if (customValue == FutureSpaceCustomValue.DANMU_ON) View.VISIBLE else View.GONE)
    }

    /**
     * Returns resources localized to the language chosen in FutureUnityTool.
     */
    override fun getResources(): Resources {
        // On each call the configuration of the returned Resources is rewritten for the chosen
        // language; a language outside the eight listed codes leaves it unchanged.
        val resources = super.getResources()
        val language = FutureUnityTool.instance.getLanguage(context)
        when (language) {
            "en" -> {
                updateLocale(resources, Locale.ENGLISH)
            }

            "zh" -> {
                updateLocale(resources, Locale.SIMPLIFIED_CHINESE)
            }

            "vi" -> {
                updateLocale(resources, Locale("vi"))
            }

            "ru" -> {
                updateLocale(resources, Locale("ru"))
            }

            "ms" -> {
                updateLocale(resources, Locale("ms"))
            }

            "ko" -> {
                updateLocale(resources, Locale("ko"))
            }

            "in" -> {
                updateLocale(resources, Locale("in"))
            }

            "es" -> {
                updateLocale(resources, Locale("es"))
            }
        }
        return resources
    }

    private fun updateLocale(resource: Resources, locale: Locale) {
        // Sets the locale list to the single given locale and applies it through
        // updateConfiguration together with the current display metrics.
        val configuration = resource.configuration
        configuration.setLocales(LocaleList(locale))
        resource.updateConfiguration(configuration, resource.displayMetrics)
    }

    /**
     * Identifies this controller by the constant XR_TAG.
     */
    override fun getFosTag(): String {
        return XR_TAG
    }

    companion object {
        private const val TAG = "FutureSpaceControlView"
        const val XR_TAG = "futureSpace"
    }
}
