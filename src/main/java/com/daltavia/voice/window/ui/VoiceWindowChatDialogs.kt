/*
 * Shows a chat history in a bottom-sheet overlay dialog and adds question or answer lines to it.
 * initDialog builds the dialog on the main thread, binds a new SessionMultiItemAdapter to the
 * shared list and reports dismissal through isShow. updateChatContent later appends to that same
 * list and hands it back to the adapter. chatAdapter exists only after the coroutine in initDialog
 * has run, so updates depend on that order.
 */
package com.daltavia.voice.window.ui

import android.content.Context
import android.util.Log
import android.view.Gravity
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
import com.daltavia.voice.window.bean.SessionItem
import com.daltavia.voice.window.bean.SessionItemMultiEntity
import com.daltavia.voice.window.bean.WeatherItem
import com.daltavia.voice.window.util.SessionType
import com.welvonia.common.helper.ScreenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceWindowChatDialogs {
    /**
     * Assigned inside initDialog's coroutine; reading it before then throws because it is
     * lateinit.
     */
    lateinit var chatAdapter: SessionMultiItemAdapter
    /**
     * Non-null only between show and dismiss; the dismiss listener sets it back to null.
     */
    var dialog: MaterialDialog? = null
    var weatherList = arrayListOf<WeatherItem>()
    /**
     * Backing data for chatAdapter; it keeps growing across updates and is never cleared here.
     */
    var list = arrayListOf<SessionItemMultiEntity>()

    fun initDialog(
        context: Context,
        type: String,
        isShow: (Boolean) -> Unit
    ) {
        // Dialog creation is posted to the main thread, so initDialog returns before the dialog
        // exists.
        GlobalScope.launch(Dispatchers.Main) {
            val newDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                // A peek height equal to the full screen height makes the sheet open fully instead
                // of partly collapsed.
                setPeekHeight(ScreenHelper.getScreenHeight(context))
                customView(
                    R.layout.fos_voice_window_voice_window_dialog,
                    scrollable = false,
                    horizontalPadding = false,
                    noVerticalPadding = true
                )
                // The overlay window type lets the dialog show outside an activity, which on
                // Android requires the draw-over-other-apps permission at run time.
                window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                window?.setGravity(Gravity.RIGHT)
            }
            newDialog.getCustomView().findViewById<RecyclerView>(R.id.recycle_chat_content)
                .apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    setHasFixedSize(true)
                    chatAdapter = SessionMultiItemAdapter(list)
                    // Clears the reference and tells the caller the dialog is gone, for example by
                    // calling isShow(false) after a swipe-down.
                    newDialog.setOnDismissListener {
                        dialog = null
                        isShow(false)
                    }
                    adapter = chatAdapter
                }
            newDialog.show()
            dialog = newDialog
        }
    }

    fun updateChatContent(isQuestion: Boolean, text: String) {
        Log.d("VoiceWindowDialogs==", "text:" + text)
        GlobalScope.launch(Dispatchers.Main) {
            // The list and the adapter are touched only on the main thread, after a 300 ms wait.
            delay(300)
            // item type 0 is a question, 1 is an answer
            if (isQuestion) {
                list.add(
                    SessionItemMultiEntity(
                        SessionItem(
                            SessionType.TEXT_QUESTIONER,
                            text
                        )
                    )
                )
            } else {
                list.add(
                    SessionItemMultiEntity(
                        SessionItem(
                            SessionType.TEXT_RESPONDER,
                            text
                        )
                    )
                )
            }
            // The same list object is passed back, so the adapter redraws the whole history
            // including the new line.
            chatAdapter.setList(list)
        }

    }
}
