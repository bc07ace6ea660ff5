/*
 * A bottom popup where the user writes either a comment on a video or a reply to an existing
 * comment, and can tag people from a supplied list with "@" mentions. The config type passed to
 * the constructor picks the mode. onUiCreate wires the "@" list, a text watcher that keeps each
 * person's selected flag in step with the input, and the send button. Sending collects the ids of
 * the selected people and posts to one of two endpoints inside lifecycleScope. The popup then
 * dismisses and, on a successful body, passes the returned data and the text to the listener.
 */
package com.daltavia.future.home.pop.comment

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.daltavia.component.extends_.callApi
import com.daltavia.future.home.databinding.FosFutureFragmentCommentPopSecondBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.video.AddVideoCommentsBody
import com.daltavia.module.api.data.video.AddVideoCommentsDetailsBody
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.service.FosServiceFactory
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * 备注 评论底部栏
 **/
class CommentPop : FosPopWindow<FosFutureFragmentCommentPopSecondBinding> {


    /**
     * true表示对视频进行回复的,false表示对视频回复的评论的回复
     */
    private var isVideoComment = true
    private var videoId: String

    /**
     * Assigned only by the reply constructor; read only in apiReplyComment, which runs only when
     * isVideoComment is false, so video mode never touches it.
     */
    private lateinit var toUserId: String

    /**
     * @。人的数据
     */
    private var atList: List<GetFansListData>

    /**
     * Same rule as toUserId: set and read only in reply mode.
     */
    private lateinit var commentId: String
    /**
     * Province captured once at construction, or an empty string when no location value exists;
     * later location changes are not picked up.
     */
    private var cityAddress: String
    /**
     * Backs rvAt; the send handler reads the isSelect flags of its items to build the mention id
     * list.
     */
    private val atAdapter = AtAdapter()

    var listener: OnCommentListener

    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    /**
     * Sealed so that only the two data classes below exist, each matching one constructor overload
     * and therefore one mode.
     */
    sealed interface CommentConfig {

        /**
         * 视频id
         */
        val videoId: String

        val showData: ShowConfig

        /**
         * 可@的人的列表
         */
        val atList: List<GetFansListData>

        val listener: OnCommentListener
    }

    data class VideoCommentConfigData(
        override val videoId: String,
        override val showData: ShowConfig,
        override val atList: List<GetFansListData>,
        override val listener: OnCommentListener,
    ) : CommentConfig

    data class ReplyConfigData(
        override val videoId: String,
        override val showData: ShowConfig,
        override val atList: List<GetFansListData>,

        /**
         * 对方的评论id
         */
        val commentId: String,

        /**
         * 对方的id
         */
        val toUserId: String,
        override val listener: OnCommentListener,
    ) : CommentConfig

    interface OnCommentListener {
        /**
         * commentId is the server response's data field and may be null; message is the exact text
         * that was sent.
         */
        fun afterComment(commentId: String?, message: String)
    }

    /**
     * 回复视频评论
     */
    constructor(configData: VideoCommentConfigData) : super() {

        // Both constructors call the no-argument super constructor, so the UI is built later, in
        // onUiCreate.
        this.cityAddress =
            FosServiceFactory.getInstance().locationNetLiveData.value?.province ?: ""
        this.videoId = configData.videoId
        this.listener = configData.listener
        this.atList = configData.atList
        isVideoComment = true

    }

    /**
     * 回复评论的评论
     */
    constructor(configData: ReplyConfigData) : super() {

        this.cityAddress =
            FosServiceFactory.getInstance().locationNetLiveData.value?.province ?: ""

        this.listener = configData.listener
        this.videoId = configData.videoId
        this.atList = configData.atList
        this.commentId = configData.commentId
        this.toUserId = configData.toUserId
        isVideoComment = false
    }


    /**
     * Wires the views, then clears the input; the watcher is already attached at that point, so
     * the clear also resets every isSelect flag in atList to false.
     */
    override fun onUiCreate() {
        bind.tvAt.setOnClickListener {
            bind.rvAt.isVisible = true
        }

        // 发送评论
        bind.tvSend.setOnClickListener {
            val input = bind.etInput.text.toString()
            if (input.isEmpty()) {
                FosToast.show(requireActivity(), R.string.fos_res_short_video_input_comment_null)
                return@setOnClickListener
            }

            // Only GetFansListData items whose isSelect is true contribute their id; other item
            // types in the adapter list are skipped.
            val selectAtList = ArrayList<String>()
            atAdapter.list.forEach {
                if (it is GetFansListData && it.isSelect)
                    selectAtList.add(it.id)
            }

            if (isVideoComment)
                this.apiAddComment(input, selectAtList)
            else
                this.apiReplyComment(input, selectAtList)
        }

        // The mention pattern matches "@" followed by CJK characters, word characters or hyphens,
        // so "@Ann-B" is coloured and a following space ends it.
        bind.etInput.setMentionTextColor(Color.BLUE)
        // 带@的正则表达式
        bind.etInput.setPattern("@[\\u4e00-\\u9fa5\\w\\-]+")

        // 输入框可获取焦点
        bind.etInput.isFocusable = true

        bind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Recomputes every flag on each change from a plain substring test. Example: the text
            // "hi @Ann " selects Ann. Deleting the trailing space deselects her, because "@Ann "
            // no longer appears.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                atList.forEach {
                    it.isSelect = text?.toString()?.contains(getAtStringValue(it)) ?: false
                }
                atAdapter.refresh(atList)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Toggles the tapped person. Deselecting rewrites the whole text with every copy of that
        // mention removed. Selecting inserts the mention at the cursor. Both edits also fire the
        // text watcher, which recomputes the flags from the new text.
        atAdapter.itemClickListener = setItemClickListener@{
            if (it !is AtAdapter.AtHolder)
                return@setItemClickListener

            val data = it.data
            data.isSelect = !data.isSelect
            val editable = bind.etInput.editableText
            val atString = getAtStringValue(data)

            if (!data.isSelect) {
                bind.etInput.setText(
                    editable.toString().replace(
                        getAtStringValue(data),
                        ""
                    )
                )
            } else {
                val selectionStart = bind.etInput.selectionStart
                // A cursor at the very end (selectionStart == length) or a missing cursor (-1)
                // falls through to append, which gives the same result as inserting at the end.
                if (selectionStart >= 0 && selectionStart < editable.length) {
                    editable.insert(selectionStart, atString)
                } else {
                    editable.append(atString)
                }
            }


            // Rebinds only the tapped row instead of refreshing the whole list.
            atAdapter.setData(it.holderPosition, data)
        }
        bind.rvAt.adapter = atAdapter
        atAdapter.refresh(atList)

        bind.etInput.setText("")

    }

    override fun onUiShow() {
        KeyboardHelper.showKeyboard(requireActivity() as AppCompatActivity, bind.etInput)
    }

    override fun onUiDismiss() {
        KeyboardHelper.forceKeyboard(requireActivity() as AppCompatActivity, bind.etInput)
    }

    /**
     * The trailing space marks where the mention ends. The same string is used to insert, remove
     * and detect a mention, so all three must stay in step.
     */
    private fun getAtStringValue(data: GetFansListData) = "@${data.nickname} "

    /**
     * 调用对视频添加评论api
     */
    private fun apiAddComment(message: String, selectAtList: List<String>) {
        val body = AddVideoCommentsBody(videoId, message, cityAddress, selectAtList)
        // The popup dismisses on any request that reaches the success callback, even when
        // body.isSuccess is false. In that case the server message is toasted and the listener is
        // not called.
        lifecycleScope.launch {
            apiService.appApi.addVideoComments(body).callApi({
                Log.d(TAG, "apiAddComment request success")
                this@CommentPop.dismiss()
                if (this.body.isSuccess) {
                    listener?.afterComment(this.body.data, message)
                } else toast(this.body.message)
            }, { toast(it) })
        }
    }

    /**
     * 回复评论
     */
    private fun apiReplyComment(message: String, selectAtList: List<String>) {
        // The argument order here, with cityAddress before message, differs from
        // AddVideoCommentsBody, where message comes before cityAddress.
        val body = AddVideoCommentsDetailsBody(
            videoId,
            commentId,
            toUserId,
            cityAddress, message, selectAtList
        )
        lifecycleScope.launch {
            apiService.appApi.addVideoCommentsDetails(body).callApi({
                Log.d(TAG, "apiReplyComment request success")
                this@CommentPop.dismiss()
                if (this.body.isSuccess) {
                    listener?.afterComment(this.body.data, message)
                } else toast(this.body.message)
            }, { toast(it) })
        }
    }

    /**
     * Null or empty messages are dropped. runCatching swallows the failure from requireActivity
     * when the popup is no longer attached.
     */
    private fun toast(message: String?) {
        if (message.isNullOrEmpty()) return
        runCatching {
            FosToast.show(requireActivity(), message)
        }
    }

    /**
     * Resolves a string resource and reuses the String overload, also guarded by runCatching.
     */
    private fun toast(message: Int) {
        runCatching {
            toast(requireActivity().getString(message))
        }
    }

    override fun isOutsideTouchable(): Boolean = true

    /**
     * Each factory builds a popup for one mode and shows it at once using the config's showData.
     */
    companion object {
        private const val TAG = "CommentSheet InputCommentPop"

        /**
         * 显示视频评论弹窗
         */
        fun showVideoComment(
            activity: Activity,
            configData: VideoCommentConfigData
        ): CommentPop = CommentPop(configData).also { it.show(activity, configData.showData) }

        /**
         * 显示回复评论弹窗
         */
        fun showReplyComment(activity: Activity, configData: ReplyConfigData): CommentPop =
            CommentPop(configData).also { it.show(activity, configData.showData) }
    }


}
