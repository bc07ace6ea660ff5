/*
 * Shows a bottom sheet with a video's comments, where the user can post comments, reply to them,
 * like them and open child replies. show() stores the video, the mention list and a callback, and
 * onUiShow then loads the list into CommentAdapter. The adapter's callbacks lead to the reply
 * popup, the like call and the child-list call. When a CommentPop popup reports a new comment, the
 * sheet updates the count and title and inserts a row it builds itself, without fetching the list
 * again. videoDaa is shared state: it is set by show(), cleared on dismiss, and the popup and
 * loading methods return early while it is null.
 */
package com.daltavia.future.home.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.daltavia.component.extends_.callApi
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.home.databinding.FosFutureFragmentCommentPopBinding
import com.daltavia.future.home.pop.comment.CommentAdapter
import com.daltavia.future.home.pop.comment.CommentChildAdapter
import com.daltavia.future.home.pop.comment.CommentPop
import com.daltavia.future.resource.R
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.sheet.FosSheetBehavior
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.extends_.getDp
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.video.AddVideoLikeBody
import com.daltavia.module.api.data.video.CommentData
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.service.FosServiceFactory
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * The sheet's views are reached through bind, the generated binding for the comment layout;
 * FosSheetBehavior calls the onUi* hooks below.
 */
class CommentSheet : FosSheetBehavior<FosFutureFragmentCommentPopBinding> {

    companion object{
        private const val TAG = "CommentSheet"
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr)

    override fun getExpandedHeight(): Float = 0.6f

    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)

    private val apiService: ApiService by inject(ApiService::class.java)

    /**
     * This holds the caller's own list by reference, because show() assigns it without copying, so
     * the clear() in onUiDestroy also empties the list the caller passed in.
     */
    private var atList: MutableList<GetFansListData> = arrayListOf()

    /**
     * Created in onUiCreate; any callback or API result that uses it before then would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CommentAdapter

    private var videoDaa: FutureVideoData? = null

    /**
     * Called only with true, once for each comment or reply the server accepts; nothing here calls
     * it with false.
     */
    private var commentStatus: ((Boolean) -> Unit)? = null

    /**
     * Set from the server's total on each load, then raised by one for each local post. For
     * example, a total of 12 plus one reply shows "13 " followed by the resource text in the
     * title.
     */
    var commentNum: Int = 0


    /**
     * Does nothing for a video with an empty id, and stores nothing when the base show(activity)
     * returns false, so a refused show keeps the earlier state.
     */
    fun show(activity: Activity, data: FutureVideoData, atList: MutableList<GetFansListData>, commentSuccess: (Boolean) -> Unit) {
        if (data.id.isEmpty()) {
            Log.w(TAG, "show: video id null.")
            return
        }
        if (!show(activity)) {
            return
        }
        this.atList = atList
        this.videoDaa = data
        this.commentStatus = commentSuccess
        Log.d(TAG, "show data.commentsCount:" + data.commentsCount)

    }

    override fun onUiCreate() {
        setBackgroundResource(R.drawable.fos_res_share_corder_bg)
        setPadding(0, 0, 0, getDp(20))
        isClickable = true

        bind.ivClose.setOnClickListener {
            dismiss()
        }

        bind.vInput.setOnClickListener {
            showVideoComment()
        }

        // All list interaction goes through these two listeners; the sheet owns the network calls
        // and the adapters only report taps.
        adapter = CommentAdapter(context)
        adapter.listener = object : CommentAdapter.OnCommentListener{
            override fun onProfileClick(userId: String) {
                FosServiceFactory.getInstance().personalService.intentOtherInfo(requireActivity(),userId)
            }

            override fun onReplyComment(position: Int, data: CommentData) {
                // For a top-level comment its own id is the reply target, and position is the row
                // to update.
                showReplyComment(data, data.id, position)
            }

            override fun onCommentLike(data: CommentData, refreshFun: (CommentData) -> Unit) {
                apiLike(data, true, refreshFun)
            }

            override fun onExpandChildComment(position: Int, data: CommentData) {
                apiChildList(position, data.id)
            }

        }
        adapter.childListener = object : CommentChildAdapter.OnCommentChildListener{
            override fun onProfileClick(userId: String) {
                FosServiceFactory.getInstance().personalService.intentOtherInfo(requireActivity(),userId)
            }

            override fun onReplayComment(
                currentParentPosition: Int,
                position: Int,
                data: CommentData
            ) {
                // A reply to a child is filed under the child's videoCommentsId, its parent's id,
                // so it lands in the same parent row as a direct reply.
                showReplyComment(data, data.videoCommentsId, currentParentPosition)
            }

            override fun onCommentLike(data: CommentData, refreshFun: (CommentData) -> Unit) {
                apiLike(data, false, refreshFun)
            }
        }
        bind.rv.setAdapter(adapter)
    }

    override fun onUiShow() {
        apiCommentInfo()
    }

    override fun onUiDismiss() {
        videoDaa = null
    }

    override fun onUiDestroy() {
        atList.clear()
    }

    private fun showVideoComment() {
        // Without a current video, for example after dismiss, tapping the input opens nothing.
        val videoData = videoDaa ?: return
        val configData =
            CommentPop.VideoCommentConfigData(videoId = videoData.id, atList = this.atList,
                showData = FosPopWindow.ShowConfig(
                    requireActivity().window.decorView,
                    Point(0, 0),
                    Gravity.BOTTOM),
                listener = object : CommentPop.OnCommentListener{
                    override fun afterComment(commentId: String?, message: String) {
                        // A null or empty id means no comment was created, so the count, the title
                        // and the list stay as they were.
                        if (commentId.isNullOrEmpty()) {
                            return
                        }
                        commentStatus?.invoke(true)
                        commentNum += 1
                        bind.tvTitle.text = "${commentNum} ${resources.getString(R.string.fos_res_video_1)}"
                        // Builds the row locally from the cached profile, falling back to empty
                        // strings and the "unknown area" text. The empty toUserName and
                        // videoCommentsId mark it as top-level.
                        val data = CommentData(
                            id = commentId,
                            videoId = videoData.id,
                            userId = fosUserRepository.customId,
                            createTimeTamp = System.currentTimeMillis(),
                            userHeadImg = fosUserRepository.getProfile()?.headImg ?: "",
                            userName = fosUserRepository.getProfile()?.nickname ?: "",
                            toUserName = "",
                            videoCommentsId = "",
                            content = message,
                            address = FosServiceFactory.getInstance().locationNetLiveData.value?.province
                                ?: context.getString(R.string.fos_res_location_area_unknow),
                            isAuthor = fosUserRepository.isSelf(videoData.userId)
                        )
                        adapter.add(data, 0)
                        // The scroll is posted so it runs after the insert has been laid out;
                        // runCatching drops any exception it raises.
                        post {
                            kotlin.runCatching {
                                bind.rv.scrollToPosition(0)
                            }
                        }
                    }
                }
            )
        CommentPop.showVideoComment(requireActivity(), configData)
    }

    /**
     * replayId is the parent comment's id, and videoCommentPosition is the adapter position of the
     * parent row that gets the reply.
     */
    private fun showReplyComment(commentData: CommentData, replayId: String, videoCommentPosition: Int) {
        val videoData = videoDaa ?: return
        val configData =
            CommentPop.ReplyConfigData(
                videoId = commentData.videoId,
                showData = FosPopWindow.ShowConfig(
                    parent = requireActivity().window.decorView,
                    location = Point(0, 0),
                    gravity = Gravity.BOTTOM),
                atList = atList,
                commentId = replayId,
                toUserId = commentData.userId,
                listener = object : CommentPop.OnCommentListener{
                    override fun afterComment(commentId: String?, message: String) {
                        if (commentId.isNullOrEmpty()) {
                            return
                        }
                        commentStatus?.invoke(true)
                        commentNum += 1
                        bind.tvTitle.text = "${commentNum} ${resources.getString(R.string.fos_res_video_1)}"
                        // The holder is null when the parent row is not bound, for example when it
                        // is scrolled off screen. The count and title are still updated, but the
                        // row's count is not.
                        val holder = bind.rv.findViewHolderForAdapterPosition(videoCommentPosition) ?: return
                        if (holder !is CommentAdapter.CommentHolder) {
                            return
                        }

                        // The row holds the parent, also for a reply to one of its children.
                        val parentData = holder.data
                        // holder.data is changed in place, and setData then pushes it back to the
                        // adapter at the same position.
                        parentData.commentsCount += 1
                        adapter.setData(videoCommentPosition, parentData)
                        holder.setExpendState.invoke(holder.holderPosition, true)
                        // If the children were never loaded, the whole child list is fetched, and
                        // it already contains the new reply. Otherwise the reply is built locally
                        // and appended, which avoids a duplicate or a second request.
                        if (holder.expandAdapter.itemCount == 0) {
                            apiChildList(videoCommentPosition, replayId)
                        } else {
                            val data =
                                CommentData(
                                    id = commentId,
                                    videoId = videoData.id,
                                    videoCommentsId = replayId,
                                    userId = fosUserRepository.customId,
                                    createTimeTamp = System.currentTimeMillis(),
                                    userHeadImg = fosUserRepository.getProfile()?.headImg ?: "",
                                    userName = fosUserRepository.getProfile()?.nickname ?: "",
                                    toUserName = commentData.userName,
                                    content = message,
                                    address = FosServiceFactory.getInstance().locationNetLiveData.value?.province ?: context.getString(R.string.fos_res_location_area_unknow),
                                    isAuthor = fosUserRepository.isSelf(videoData.userId))
                            holder.expandAdapter.add(data)
                            post {
                                kotlin.runCatching {
                                    holder.bind.rvSecond.scrollToPosition(0)
                                }
                            }
                        }
                    }
                }
            )
        CommentPop.showReplyComment(requireActivity(), configData)
    }

    private fun apiCommentInfo() {
        val videoId = videoDaa?.id ?: return
        lifecycleScope.launch {
            // On success, refresh replaces the whole list; a null total counts as 0 comments. A
            // failed response or a failed call only shows a toast.
            apiService.appApi.getVideoCommentList(videoId).callApi({
                if (!this.body.isSuccess) {
                    toast(this.body.message)
                } else {
                    adapter.refresh(this.body.data)
                    commentNum = this.body.total ?: 0
                    bind.tvTitle.text = "${commentNum} ${
                        resources.getString(R.string.fos_res_video_1)
                    }"
                }
            },{
                toast(it)
            })
        }
    }


    /**
     * isParent becomes isFirstReview, which tells the server whether the comment is top-level or a
     * child reply.
     */
    private fun apiLike(data: CommentData, isParent: Boolean, refreshFun: (CommentData) -> Unit) {
        // 3 when the comment is already liked, 1 otherwise
        val body = AddVideoLikeBody(
            id = data.id,
            isFirstReview = isParent,
            type = if (data.isLike) {
                3
            } else {
                1
            }
        )
        lifecycleScope.launch {
            apiService.appApi.addlike(body).callApi({
                if (!this.body.isSuccess) {
                    toast(this.body.message)
                } else {
                    // Local state flips only after the server accepts the call. For example, a
                    // liked comment with 5 likes sends type 3, then shows unliked with 4, and
                    // refreshFun redraws the row.
                    data.isLike = !data.isLike
                    if (data.isLike) {
                        data.likeCount += 1
                    } else {
                        data.likeCount -= 1
                    }
                    refreshFun.invoke(data)
                }
            },{
                toast(it)
            })
        }
    }

    private fun apiChildList(position: Int, videoCommentId: String) {
        lifecycleScope.launch {
            apiService.appApi.getCommentList(videoCommentId).callApi({
                // Unlike the other calls, success here is checked by code 200 rather than
                // isSuccess. A null data list becomes empty, so the row expands with no children.
                if (this.body.code == 200) {
                    adapter.setExpandList(position, this.body.data ?: arrayListOf())
                } else {
                    toast(this.body.message)
                }
            },{
                toast(it)
            })
        }

    }

    /**
     * A null or empty message is dropped, so a failure without text shows no toast.
     */
    private fun toast(msg: String?) {
        if (msg.isNullOrEmpty()) {
            return
        }
        FosToast.show(context, msg)
    }

    private fun toast(@StringRes res: Int) {
        toast(context.resources.getString(res))
    }

}
