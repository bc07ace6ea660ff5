/*
 * Shows a short video's author, counts, title and post time over the video, sends taps on its
 * icons to an OnShortVideoListener, and plays Lottie animations when like, collect or follow state
 * changes. renderUI fills every field from a FutureVideoData. The other render methods then update
 * one part at a time without redrawing the rest. A coroutine scope exists only while the view is
 * attached, and setImageSpan launches into it. The title's expand icon waits for the text layout
 * through a one-shot global layout listener, which release removes.
 */
package com.daltavia.future.home.view

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureViewShortVideoBinding
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ShortVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val TAG = "ShortVideoView"
        /**
         * Kept in the companion so every instance shares one drawable; setImageSpan loads it on
         * first use from the application context.
         */
        private var expandDrawable: Drawable? = null
    }

    private var _bind: FosFutureViewShortVideoBinding? = null
    /**
     * Set in init, so bind is safe from construction on; it throws if _bind is ever null.
     */
    internal val bind get() = _bind!!

    var listener: OnShortVideoListener? = null

    /**
     * Built on attach and cancelled and nulled on detach, so work launched here stops when the
     * view leaves the window.
     */
    private var scope: CoroutineScope? = null


    init {
        _bind = FosFutureViewShortVideoBinding.inflate(LayoutInflater.from(context), this)
        bind.ivLove.setOnClickListener {
            Log.d(TAG, "onLike=================0000")
            listener?.onLike()
        }
        bind.ivCollection.setOnClickListener {
            listener?.onCollect()
        }
        bind.ivMessage.setOnClickListener {
            Log.d(TAG, "onShowCommentPop=================0000")
            listener?.onShowCommentPop()
        }
        bind.ivShare.setOnClickListener {
            listener?.onShowSharePop()
        }
        bind.ivAdd.setOnClickListener {
            Log.d(TAG, "addAttention=================0000")
            listener?.addAttention()
        }
        bind.ivHead.setOnClickListener {
            listener?.onProfileClick()
        }
        bind.consGlass.setOnClickListener {
            listener?.onDisplayGlass()
        }
        bind.tvContext.setOnClickListener {
            // Passes the current listener to itself as the argument; with no listener set, a tap
            // on the title does nothing.
            listener.takeIf { it != null }?.let {
                listener!!.onVideoTitleExpandPop(it)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is made on every attach because a cancelled scope cannot launch again.
        scope = CoroutineScope(Dispatchers.IO + Job())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        scope = null
    }


    fun renderUI(data: FutureVideoData, isSelfVideo: Boolean, videoType: VideoType) {
        bind.ivHead.load(data.userHeadimg)
        if (isSelfVideo) {
            bind.ivAdd.visibility = View.GONE
        } else {
            // Own video hides the follow button entirely; otherwise INVISIBLE keeps its space when
            // already following, VISIBLE invites a follow.
            bind.ivAdd.visibility = if (data.isAttention) View.INVISIBLE else View.VISIBLE
        }
        bind.ivLove.isSelected = data.isLike
        bind.tvLoveCount.text = data.likes.toString()
        bind.tvCommentCount.text = data.commentsCount.toString()
        bind.ivCollection.isSelected = data.isCollect
        bind.tvCollectionCount.text = data.collectCount.toString()
        bind.tvShareCount.text = data.shareCount.toString()
        bind.tvName.text = "@${data.nickname?.trim()}"
        bind.tvContext.text = data.title
        // A null layout means the TextView has not been measured yet. The span needs that layout,
        // so it waits for the next global layout pass.
        if (bind.tvContext.layout == null) {
            bind.tvContext.viewTreeObserver.addOnGlobalLayoutListener(textViewGlobalObserver)
        } else {
            setImageSpan()
        }
        val displayTime = data.createtimeTs.getRelativeTimeSpanString(bind.root.context)
        // Shown after a middle dot with a trailing space, for example "·2 hours ago ".
        bind.tvTime.text = "·${displayTime?.trim()} "

        // USER and PRIVATE videos mark the share icon selected and hide its count; every other
        // type shows the plain icon and the count.
        when (videoType) {
            VideoType.USER, VideoType.PRIVATE -> {
                bind.ivShare.isSelected = true
                bind.tvShareCount.visibility = View.INVISIBLE
            }

            else -> {
                bind.ivShare.isSelected = false
                bind.tvShareCount.visibility = View.VISIBLE
            }
        }

    }

    fun renderLike(isLike: Boolean, likesCount: Int) {
        bind.ivLove.isSelected = isLike
        bind.tvLoveCount.text = likesCount.toString()

        // The icon's selected state and count change at once; the animation only covers the static
        // icon while it plays.
        val json = if (isLike)
            "like_on_anim.json"
        else
            "like_off_anim.json"

        executeLottieAnim(bind.ivLove, bind.ivLoveLottie, json)
    }

    fun renderCollect(isCollect: Boolean, collectCount: Int) {
        val json = if (isCollect)
            "collect_on_anim.json"
        else
            "collect_off_anim.json"

        // The animation starts before the selected state is set, but the static icon stays hidden
        // until the animation ends, so the order is not visible.
        executeLottieAnim(bind.ivCollection, bind.ivCollectLottie, json)

        bind.ivCollection.isSelected = isCollect
        bind.tvCollectionCount.text = collectCount.toString()

    }

    fun renderAttention() {
        // The button ends GONE after the follow animation, because executeLottieAnim treats ivAdd
        // specially on end.
        bind.ivAdd.visibility = View.INVISIBLE

        executeLottieAnim(bind.ivAdd, bind.ivAddLottie, "add_follow_anim.json")
    }

    fun renderCancelAttention() {
        bind.ivAdd.visibility = View.VISIBLE
    }

    private val textViewGlobalObserver: ViewTreeObserver.OnGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    runCatching {
                        // Removes itself first so it runs once per registration; runCatching
                        // swallows any error from the span step.
                        bind.tvContext.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setImageSpan()
                    }
                }

            }

    private fun executeLottieAnim(
            targetImageView: ImageView,
            lottieView: LottieAnimationView,
            animName: String,
    ) {
        targetImageView.visibility = View.INVISIBLE
        lottieView.visibility = View.VISIBLE
        // Clearing earlier listeners stops repeated taps from stacking end handlers on the same
        // Lottie view.
        lottieView.removeAllAnimatorListeners()
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                lottieView.visibility = View.GONE
                // Restores the static icon, except the follow button, which stays GONE after the
                // follow animation.
                targetImageView.visibility =
                        if (targetImageView == bind.ivAdd) View.GONE else View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        lottieView.setAnimation(animName)
        lottieView.playAnimation()
    }


    private fun getString(resId: Int): String = bind.root.context.getString(resId)

    // Appends the expand icon to the title text once it has been laid out
    internal fun setImageSpan() {
        // Does nothing while the view is detached because scope is null then; the work runs on the
        // IO dispatcher, and any failure in the span step is swallowed.
        scope?.launch(Dispatchers.IO) {
            if (null == expandDrawable) {
                expandDrawable = ContextCompat.getDrawable(
                        context.applicationContext,
                        com.daltavia.future.resource.R.drawable.fos_future_title_expand
                )
            }
            runCatching {
                val content = bind.tvContext.text.toString()
                // Passes the title plus two spaces and two dots as the hint text, together with
                // the original content.
                val hintText = content + "  .."
                TextEllipsizeSpanUtil.setImageSpan(bind.tvContext, content, hintText, expandDrawable)
            }
        }
    }


    interface OnShortVideoListener {
        fun onVideoStateChange()
        fun onVideoTitleExpandPop(listener: OnShortVideoListener)
        fun onLike()
        fun onCollect()
        fun onShowCommentPop()
        fun onShowSharePop()
        fun addAttention()
        fun cancelAttention()
        fun onProfileClick()
        fun onDisplayGlass()
    }

    fun renderGlass(isConnectGlass: Boolean) {
        // Selected state marks the glass container as connected.
        bind.consGlass.isSelected = isConnectGlass
    }

    fun release() {
        // Drops a listener still waiting for the title layout, so it cannot fire once the view is
        // no longer in use.
        bind.tvContext.viewTreeObserver.removeOnGlobalLayoutListener(textViewGlobalObserver)
    }

}
