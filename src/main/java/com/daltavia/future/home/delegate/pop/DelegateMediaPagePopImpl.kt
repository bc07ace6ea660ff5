/*
 * Shows the share, download and title popups for a media page, each anchored at the bottom of the
 * activity's decor view. It forwards their actions to the page listener, to the lambdas passed in,
 * or to the share and report screens. delegateInitMediaPagePop must run first to hold the activity
 * weakly and register a destroy hook. Each popup field doubles as a guard, so only one instance of
 * each is open, and that popup's dismiss listener clears the field. On destroy every open popup is
 * dismissed and the activity reference is dropped.
 */
package com.daltavia.future.home.delegate.pop

import android.graphics.Point
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.daltavia.future.home.fragment.report.ReportActivity
import com.daltavia.future.home.fragment.share.ShareActivity
import com.daltavia.future.home.pop.DownloadPop
import com.daltavia.future.home.pop.SharePop
import com.daltavia.future.home.pop.ShortTitlePop
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.service.constants.VideoType
import java.lang.ref.WeakReference

class DelegateMediaPagePopImpl : IDelegateMediaPagePop{

    /**
     * Weak, so the delegate does not keep the activity alive. Once it is cleared or collected,
     * every show method does nothing.
     */
    private var activityRef : WeakReference<AppCompatActivity>? = null
    /**
     * Optional. Popup actions that forward here are dropped until setMediaPopListener is called.
     */
    private var listener : IDelegateMediaPagePopListener? = null
    private var videoType : VideoType? = null

    override fun delegateInitMediaPagePop(
        activity : AppCompatActivity,
        videoType: VideoType,
        delegateLifecycle: IDelegateLifecycle,
    ) {
        initLifecycle(delegateLifecycle)
        this.activityRef = WeakReference(activity)
        this.videoType = videoType
    }

    override fun setMediaPopListener(listener: IDelegateMediaPagePopListener) {
        this.listener = listener
    }

    /**
     * Non-null while a share popup is open, so a second showSharePop call during that time returns
     * at once.
     */
    private var sharePop : SharePop? = null

    override fun showSharePop(data: FutureVideoData) {
        if (sharePop != null){ return }
        activityRef?.get()?.let {
            val decorView = it.window.decorView
            val point = Point(0,0)
            val showConfig =
                FosPopWindow.ShowConfig(decorView, point, Gravity.BOTTOM)
            // Share and report open their screens with the video id, download chains to the
            // download popup, and delete goes to the page listener.
            sharePop = SharePop(videoType, data, object : SharePop.OnSharePopListener {
                override fun onShare(data: FutureVideoData) {
                    activityRef?.get()?.let {
                        ShareActivity.start(it, data.id)
                    }
                }

                override fun onDownload(data: FutureVideoData) {
                    showDownloadPop(data)
                }

                override fun onDelete(data: FutureVideoData) {
                    listener?.onDeleteVideo(data)
                }

                override fun onReport(data: FutureVideoData) {
                    activityRef?.get()?.let {
                        ReportActivity.start(it,data.id)
                    }
                }

            })
            // Clearing the field on dismiss lets the next showSharePop call create a fresh popup.
            sharePop?.dismissListener = { sharePop = null }
            sharePop?.show(it,showConfig)
        }
    }

    /**
     * Same one-open-at-a-time guard as sharePop, reached only from the share popup's download
     * action.
     */
    private var downLoadPop : DownloadPop? = null
    private fun showDownloadPop(data : FutureVideoData){
        if (downLoadPop != null){return}
        activityRef?.get()?.let {
            val decorView = it.window.decorView
            val point = Point(0,0)
            val showConfig =
                FosPopWindow.ShowConfig(decorView, point, Gravity.BOTTOM)
         // All three actions go straight to the page listener, including sharing to a chosen
         // GetFansListData entry.
         downLoadPop = DownloadPop(data, object : DownloadPop.OnDownloadPopListener{
             override fun onShare(data: FutureVideoData, shareData: GetFansListData) {
                 listener?.onShare(data, shareData)
             }

             override fun onMoreCLick(data: FutureVideoData) {
                 listener?.onMoreCLick(data)
             }

             override fun onMoreFriendClick(data: FutureVideoData) {
                listener?.onMoreFriendClick(data)
             }

         })
            downLoadPop?.dismissListener = { downLoadPop = null }
            downLoadPop?.show(it,showConfig)
        }
    }

    private var titlePop : ShortTitlePop? = null
    override fun showTitlePop(data: FutureVideoData,
        addAttention: () -> Unit,
        cancelAttention: () -> Unit,
    ) {
        if (titlePop != null){ return }
        activityRef?.get()?.let {
            val decorView = it.window.decorView
            val point = Point(0,0)
            val showConfig =
                FosPopWindow.ShowConfig(decorView, point, Gravity.BOTTOM)
            // Follow and unfollow taps run the caller's lambdas, so the caller decides how the
            // attention state changes.
            titlePop = ShortTitlePop(data, object : ShortTitlePop.OnTitlePopListener{
                override fun onAddFollow() {
                    addAttention.invoke()
                }

                override fun onCancelFollow() {
                    cancelAttention.invoke()
                }

            })
            titlePop?.show(it,showConfig)
            titlePop?.dismissListener = { titlePop = null }
        }
    }

    /**
     * Dismisses each popup before nulling it, so none outlives the page. It then clears the weak
     * reference, so later show calls do nothing.
     */
    private fun initLifecycle(delegateLifecycle: IDelegateLifecycle){
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener{
            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                sharePop?.dismiss()
                sharePop = null
                downLoadPop?.dismiss()
                downLoadPop = null
                titlePop?.dismiss()
                titlePop = null
                activityRef?.clear()
                activityRef = null
            }
        })
    }

    companion object {
        private const val TAG = "DelegateMediaPagePop"
    }
}
