/*
 * Shows one short-video feed item and handles the user's actions on it, all driven by the holder's
 * `data` record. beforeRenderCheckData draws the item at once, then fetches the video again and
 * redraws it when the fetch succeeds. Each action handler first runs its guards: login through
 * checkLogin and review status through isVideoApprove. It then calls a repository inside launch,
 * and only that call's success callback touches the views, usually swapping an icon for a one-shot
 * animation. Some handlers change fields of `data` in place, such as isAttention and
 * commentsCount, and then call onRender.
 */
package com.daltavia.future.home.holder

import android.animation.Animator
import android.view.View
import androidx.core.view.isInvisible
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.glide.load
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.future.home.databinding.FosFutureFragmentShortVideoItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.result.video.SingleVideoDataResult
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import org.koin.java.KoinJavaComponent.inject

/**
 * 短视频 Item 展示ＨＯＬＤＥＲ
 */
@Deprecated(message = "使用 FosVideoHolder")
internal class ShortVideoHolder(bind: FosFutureFragmentShortVideoItemBinding) :
    PlayHolder(bind) {


    /**
     * `by inject` resolves each repository from Koin the first time it is read, not when the
     * holder is built.
     */
    private val fansRepository: FansRepository by inject(FansRepository::class.java)

    private val fosVideoRepository: FosVideoRepository by inject(FosVideoRepository::class.java)
    /**
     * This initializer reads fosVideoRepository, so that repository is resolved when the holder is
     * constructed, not on first use.
     */
    private val userVideoRepository = fosVideoRepository.userVideoRepository

    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)


    /**
     * A null URL becomes the empty string.
     */
    override val videoUrl: String
        get() = data.videoUrl ?: ""
    override val videoId: String
        get() = data.id

    override fun beforeRenderCheckData() {
        // Draws the current data first, so the item is filled in before the network refresh
        // returns.
        onRender()

        // 重新拉取视频信息
        launch {
            // Errors and loading changes are ignored. Only a successful body with non-null data
            // leads to a rebind and a redraw.
            userVideoRepository.getVideoInfoById(data.id,
                object : OnRepositoryApiListener<SingleVideoDataResult> {
                    override suspend fun onApiCallError(message: Int) {
                    }

                    override suspend fun onLoading(isLoading: Boolean) {
                    }

                    override suspend fun onCompletion(response: ApiSuccessResponse<SingleVideoDataResult>) {
                        if (response.body.isSuccess && response.body.data != null) {
                            val data = response.body.data!!
                            // The fetched record goes to bindValue at the holder's current
                            // position, and then onRender runs again.
                            bindValue(
                                holderPosition,
                                data
                            )
                            onRender()
                        }
                    }
                })
        }

    }


    override fun onRender() {
        // The check is `== false`, so a null pageShow still lets the item render. Only an explicit
        // false skips it.
        if (pageShow.value == false) return
        bind.ivHead.load(data.userHeadimg)
        if (isSelfVideo()) {
            bind.ivAdd.visibility = View.GONE
        } else {
            // isInvisible keeps the follow button's layout space while hiding it for authors
            // already followed.
            bind.ivAdd.isInvisible = data.isAttention
        }
        bind.ivLove.isSelected = data.isLike
        // A count of zero shows a placeholder string instead of a number. For example, likes = 0
        // shows fos_res_message_1, and likes = 12 shows "12". The same rule applies to comments,
        // collections and shares below.
        bind.tvLoveCount.text =
            if (data.likes == 0) getString(R.string.fos_res_message_1) else data.likes.toString()
        bind.tvCommentCount.text =
            if (data.commentsCount == 0) getString(R.string.fos_res_message_2) else data.commentsCount.toString()
        bind.ivCollection.isSelected = data.isCollect
        bind.tvCollectionCount.text =
            if (data.collectCount == 0) getString(R.string.fos_res_message_3) else data.collectCount.toString()

        bind.tvShareCount.text =
            if (data.shareCount == 0) getString(R.string.fos_res_home_12) else data.shareCount.toString()

        bind.tvName.text = data.nickname?.trim()
        bind.tvContext.text = data.title

        bind.tvTime.text = "·" + data.createtimeTs.getRelativeTimeSpanString(bind.root.context)
            ?.trim() + " "
        if (data.isPublic) {
            bind.tvStatus.text = getString(R.string.fos_res_video_release5)
        } else {
            bind.tvStatus.text = getString(R.string.fos_res_video_user7)
        }
        // The view count is written only for USER and PRIVATE video types. For other types tvNum
        // keeps whatever text it had.
        if (videoType == VideoType.USER || videoType == VideoType.PRIVATE) {
            bind.tvNum.text = data.numViews.toString() + getString(R.string.fos_res_view)
        }
    }

    override fun onLike() {
        // 点赞
        if (!checkLogin()) return
        // The login check runs first, so a signed-out user is sent to login before any
        // review-status toast can appear.
        if (!isVideoApprove()) return
        launch {
            userVideoRepository.likeVideo(
                data,
                { if (it is MessageEffect) FosToast.showBlue(it.getString()) }) { data ->
                bind.ivLove.isSelected = data.isLike
                bind.tvLoveCount.text =
                    if (data.likes == 0) getString(R.string.fos_res_message_1) else data.likes.toString()

                // The heart icon is hidden while the animation plays, and the listener shows it
                // again when the animation ends.
                bind.ivLove.visibility = View.INVISIBLE
                bind.ivLottie.visibility = View.VISIBLE
                // Old listeners are cleared before a new one is added, so repeated taps do not
                // pile up end-of-animation callbacks on the same view.
                bind.ivLottie.removeAllAnimatorListeners()
                bind.ivLottie.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        bind.ivLove.visibility = View.VISIBLE
                        bind.ivLottie.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                // The animation is picked from the new like state: the "on" animation after
                // liking, the "off" animation after unliking.
                if (data.isLike) {
                    bind.ivLottie.setAnimation("like_on_anim.json")
                } else {
                    bind.ivLottie.setAnimation("like_off_anim.json")
                }
                bind.ivLottie.playAnimation()
            }
        }
    }

    override fun onCollect() {
        // 收藏
        if (!checkLogin()) return
        if (!isVideoApprove()) return
        launch {
            userVideoRepository.collectVideo(
                data,
                { if (it is MessageEffect) FosToast.showBlue(it.getString()) }) { data ->
                bind.ivCollection.visibility = View.INVISIBLE
                bind.ivCollectLottie.visibility = View.VISIBLE
                bind.ivCollectLottie.removeAllAnimatorListeners()
                bind.ivCollectLottie.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        bind.ivCollection.visibility = View.VISIBLE
                        bind.ivCollectLottie.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                if (data.isCollect) {
                    bind.ivCollectLottie.setAnimation("collect_on_anim.json")
                } else {
                    bind.ivCollectLottie.setAnimation("collect_off_anim.json")
                }
                bind.ivCollectLottie.playAnimation()
                bind.ivCollection.isSelected = data.isCollect
                bind.tvCollectionCount.text =
                    if (data.collectCount == 0) getString(R.string.fos_res_message_3) else data.collectCount.toString()
            }
        }
    }

    override fun addAttention() {
        // 关注
        if (!checkLogin()) return

        // Following yourself is skipped without any message.
        if (fosUserRepository.isSelf(data.userId)) return

        launch {
            fansRepository.followUser(
                data.userId,
                FansType.FOLLOW,
                success = {
                    bind.ivAdd.visibility = View.INVISIBLE
                    bind.ivAddLottie.visibility = View.VISIBLE
                    bind.ivAddLottie.removeAllAnimatorListeners()
                    bind.ivAddLottie.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // After the follow animation ends, the plus button stays invisible
                            // rather than coming back.
                            bind.ivAdd.visibility = View.INVISIBLE
                            bind.ivAddLottie.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                    bind.ivAddLottie.setAnimation("add_follow_anim.json")
                    bind.ivAddLottie.playAnimation()
                    data.isAttention = true
                    if (isSelfVideo()) {
                        bind.ivAdd.visibility = View.GONE
                    } else {
                        bind.ivAdd.isInvisible = data.isAttention
                    }
                },
                dispatchEffect = { msg ->
                    if (msg is MessageEffect) FosToast.showBlue(msg.getString())
                }
            )
        }
    }

    override fun onVideoStateChange() {
        // 发布
        if (fosUserRepository.customId != data.userId) return
        launch {
            userVideoRepository.publicVideo(
                data,
                { if (it is MessageEffect) FosToast.showBlue(it.getString()) }) {
                // After the call completes, the status label is redrawn from data.isPublic.
                if (data.isPublic) {
                    bind.tvStatus.text = getString(R.string.fos_res_video_release5)
                } else {
                    bind.tvStatus.text = getString(R.string.fos_res_video_user7)
                }
            }
        }
    }

    override fun onBrowserVideo() {
        // Browsing is recorded only for signed-in users. There is no login prompt here, unlike
        // checkLogin.
        if (!fosUserRepository.isLogin) return
        launch {
            userVideoRepository.browserVideo(data)
        }
    }


    override fun onShowCommentPop() {
        // Comments cannot be opened on videos that are under review or rejected.
        if (!isVideoApprove()) return
        // 显示评论弹框
        listener.onShowCommentPop(data) {
            // When the comment callback fires, the local count goes up by one and the item
            // redraws, for example from 4 to 5, without a refetch.
            data.commentsCount += 1
            onRender()
        }
    }

    override fun onShowSharePop() {
        // 显示分享弹框
        listener.onVideoShare(data)
    }

    override fun onProfileClick() {
        // Signed-out users get no response to a profile tap. Signed-in users go to another user's
        // page, or to their own info page when the author is themselves.
        if (fosUserRepository.isLogin) {
            if (!fosUserRepository.isSelf(data.userId)) {
                FosServiceFactory.instance.personalService
                    .intentOtherInfo(requireActivity(), data.userId)
            } else {
                FosServiceFactory.instance.personalService
                    .intentUserInfo(requireActivity(), data.userId)
            }
        }
    }

    override fun onDisplayGlass() {
        // 显示到眼镜
        val futureSendUnityData =
            data.convertFutureSendUnityData(videoType, holderPosition, "")
        // The item's data, video type and holder position are converted and passed on to enter the
        // XR view.
        FosServiceFactory.instance.u3dXRService.enterFosXR(futureSendUnityData)
    }

    private fun checkLogin(): Boolean {
        // A null login value counts as signed out. That case opens the login screen for a result
        // and returns false so the caller stops.
        if (isLogin.value ?: false) return true
        FosServiceFactory.instance.accountService.intentLoginForResult(requireActivity(), 9999)
        return false
    }

    private fun isVideoApprove(): Boolean {
        // Status 0 and status 2 each show their own toast and block the action. Any other value
        // lets the action go ahead.
        return when (data.approveStatus) {
            0 -> {
                FosToast.showBlue(R.string.fos_res_auditing)
                false
            }
            2 -> {
                FosToast.showBlue(R.string.fos_res_auditing_no_pass)
                false
            }
            else -> true
        }
    }

    /**
     * 是否是自己的视频发布
     */
    fun isSelfVideo(): Boolean {
        // When getProfile returns null, the left side is null, so the result is false unless
        // userId is also null.
        return fosUserRepository.getProfile()?.id == data.userId
    }

    companion object {
        private const val TAG = "ShortVideoHolder"
    }
}
