/*
 * Shows a popup with a video's author avatar, nickname, title and relative creation time, plus a
 * follow toggle. onUiCreate fills the views from FutureVideoData and then sets the follow state.
 * On the current user's own videos no follow view appears; on other videos exactly one of tvFollow
 * or tvFollowState shows, depending on isAttention. Tapping either follow view notifies
 * OnTitlePopListener and swaps the two views at once, without waiting for any result. Tapping iv
 * only closes the popup.
 */
package com.daltavia.future.home.pop

import android.annotation.SuppressLint
import android.view.View
import com.daltavia.component.glide.load
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.home.databinding.FosFutureTitlePopBinding
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.module.api.data.video.FutureVideoData
import org.koin.java.KoinJavaComponent

@SuppressLint("SetTextI18n")
class ShortTitlePop(
    private val data: FutureVideoData,
    private val listener: OnTitlePopListener
) : FosPopWindow<FosFutureTitlePopBinding>() {
    companion object {
        private const val TAG = "ShortTitlePop"
        /**
         * Resolved lazily through Koin on first access and held in the companion object, so every
         * ShortTitlePop uses the same delegate.
         */
        private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    }

    override fun onUiCreate() {
        bind.iv.setOnClickListener {
            dismiss()
        }
        bind.ivHead.load(data.userHeadimg)
        bind.tvName.text = data.nickname?.trim().toString()
        bind.tvContext.text = data.title
        // Formats createtimeTs relative to now using the root view's context, trims the result and
        // appends a trailing space.
        bind.tvTime.text =
            data.createtimeTs.getRelativeTimeSpanString(bind.root.context)?.trim().toString() + " "

        // isSelf is checked before isAttention, so on the user's own video both follow views stay
        // hidden whatever isAttention holds.
        if (fosUserRepository.isSelf(data.userId)) {
            bind.tvFollowState.visibility = View.GONE
            bind.tvFollow.visibility = View.GONE
        } else {
            if (data.isAttention) {
                bind.tvFollowState.visibility = View.VISIBLE
                bind.tvFollow.visibility = View.GONE
            } else {
                bind.tvFollowState.visibility = View.GONE
                bind.tvFollow.visibility = View.VISIBLE
            }
        }
        // The swap only changes the views. This popup never updates data.isAttention, so a new
        // popup built from the same data starts from the old value unless the listener changes it.
        bind.tvFollow.setOnClickListener {
            listener.onAddFollow()
            bind.tvFollowState.visibility = View.VISIBLE
            bind.tvFollow.visibility = View.GONE
        }
        bind.tvFollowState.setOnClickListener {
            listener.onCancelFollow()
            bind.tvFollowState.visibility = View.GONE
            bind.tvFollow.visibility = View.VISIBLE
        }
    }

    override fun onUiDismiss() {
    }

    override fun onUiShow() {
    }

    override fun isOutsideTouchable(): Boolean {
        return true
    }

    interface OnTitlePopListener {
        fun onAddFollow ()
        fun onCancelFollow ()
    }
}
