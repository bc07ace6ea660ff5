/*
 * Turns the short video view's button events into actions for the hosting VideoPageFragment. Most
 * handlers first call delegatePage.delegateLogin(true) and return on false, and several also
 * return unless isVideoApprove() holds. Network work runs in a coroutine on the fragment's
 * lifecycleScope, and the repository call takes two lambdas. The first receives an effect, and a
 * MessageEffect is shown as a blue toast. The second updates the fragment's views.
 */
package com.daltavia.future.home.fragment.media_page.page

import androidx.lifecycle.lifecycleScope
import com.daltavia.future.home.view.ShortVideoView
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory
import kotlinx.coroutines.launch

class VideoPageShortViewListener(
    private val fragment: VideoPageFragment
) : ShortVideoView.OnShortVideoListener {

    override fun onLike() {
        if (!fragment.delegatePage.delegateLogin(true)) return
        if (!fragment.isVideoApprove()) return
        // The flag is set before the request starts and cleared in both callbacks, so it stays
        // true only while a like request is pending.
        fragment.bind.shortControllerView.isCallLikeApi = true
        fragment.lifecycleScope.launch {
            fragment.userVideoRepository.likeVideo(fragment.data, {
                if (it is MessageEffect) {
                    FosToast.showBlue(it.getString())
                }
                fragment.bind.shortControllerView.isCallLikeApi = false
            }, {
                // The result's isLike and likes values are rendered straight onto the short view.
                fragment.bind.shortView.renderLike(it.isLike, it.likes)
                fragment.bind.shortControllerView.isCallLikeApi = false
            })
        }
    }

    override fun onCollect() {
        if (!fragment.delegatePage.delegateLogin(true)) return
        if (!fragment.isVideoApprove()) return
        fragment.lifecycleScope.launch {
            collectVideoTask(fragment)
        }
    }

    override fun onShowCommentPop() {
        // Unlike the other handlers, opening comments is not gated by login here.
        if (!fragment.isVideoApprove())return
        fragment.delegatePage.showCommentSheet(fragment.position) {
            // Count the new comment locally and refresh the page
            val videoData = fragment.delegatePage.getVideoData(fragment.position)
            videoData.commentsCount += 1
            // The count is raised by one on the delegate's data for this position before onUiReady
            // runs again.
            fragment.onUiReady()
        }
    }

    override fun onShowSharePop() {
        if (!fragment.delegatePage.delegateLogin(true)) return
        fragment.delegatePage.showSharePop(fragment.position)
    }

    override fun onProfileClick() {
        if (!fragment.delegatePage.delegateLogin(true)) return
        // isSelf picks the screen: another user's info page for other authors, the own-user page
        // for the viewer's own video.
        if (!fragment.fosUserRepository.isSelf(fragment.data.userId)) {
            FosServiceFactory.instance.personalService.intentOtherInfo(
                fragment.requireActivity(),
                fragment.data.userId
            )
        } else {
            FosServiceFactory.instance.personalService.intentUserInfo(
                fragment.requireActivity(),
                fragment.data.userId
            )
        }
    }

    override fun addAttention() {
        if (!fragment.delegatePage.delegateLogin(true)) return
        // Follow is a no-op on the viewer's own video.
        if (fragment.fosUserRepository.isSelf(fragment.data.userId)) {
            return
        }
        fragment.lifecycleScope.launch {
            addAttentionTask(fragment)
        }
    }

    override fun onDisplayGlass() {
        // The payload is built from the delegate's videoType and this page's position, with no
        // login or approval check before entering XR.
        val data = fragment.data.convertFutureSendUnityData(
            fragment.delegatePage.videoType,
            fragment.position,
            ""
        )
        FosServiceFactory.instance.u3dXRService.enterFosXR(data)
    }

    override fun onVideoStateChange() {
        // Only the owner may toggle visibility, checked by comparing customId with the video's
        // userId.
        if (fragment.fosUserRepository.customId != fragment.data.userId) return
        fragment.lifecycleScope.launch {
            fragment.userVideoRepository.publicVideo(fragment.data, {
                if (it is MessageEffect) {
                    FosToast.showBlue(it.getString())
                }
            }, {
                // The label is chosen from fragment.data.isPublic as read when the success
                // callback runs.
                if (fragment.data.isPublic) {
                    fragment.bind.tvStatus.text = fragment.getString(R.string.fos_res_video_release5)
                } else {
                    fragment.bind.tvStatus.text = fragment.getString(R.string.fos_res_video_user7)
                }
            })
        }
    }

    override fun onVideoTitleExpandPop(listener: ShortVideoView.OnShortVideoListener) {
        // The pop's follow and unfollow actions go back through this class, so the same login and
        // self checks apply.
        fragment.delegatePage.showTitlePop(fragment.position, { addAttention() }, { cancelAttention() })
    }

    override fun cancelAttention() {
        if (!fragment.delegatePage.delegateLogin(true)) return
        if (fragment.fosUserRepository.isSelf(fragment.data.userId)) {
            return
        }
        fragment.lifecycleScope.launch {
            cancelAttentionTask(fragment)
        }
    }
}
