/*
 * Popup that starts a video download and shows its progress, with a short row of friends to share
 * the video with. onUiCreate wires the buttons and the share adapter, and loads friends through
 * fetchAndRefresh. It then starts the download with a progress listener that updates the bar and
 * text and closes the popup when the download completes. Actions are reported to
 * OnDownloadPopListener with the same FutureVideoData the popup was built with.
 */
package com.daltavia.future.home.pop

import android.util.Log
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.future.home.databinding.FosFutureFragmentDownloadPopBinding
import com.daltavia.future.home.fragment.share.DownloadShareAdapter
import com.daltavia.future.resource.R
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.data.DownloadVideoData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class DownloadPop(private val data: FutureVideoData, private val listener: OnDownloadPopListener) : FosPopWindow<FosFutureFragmentDownloadPopBinding>() {
    companion object {
        private const val TAG = "DownloadPop"
        /**
         * Lazily resolved from Koin and shared by all DownloadPop instances through the companion
         * object.
         */
        private val fansRepository: FansRepository by KoinJavaComponent.inject(FansRepository::class.java)
    }

    interface OnDownloadPopListener {
        fun onMoreFriendClick(data: FutureVideoData)
        fun onMoreCLick(data: FutureVideoData)
        fun onShare(data: FutureVideoData, shareData: GetFansListData)
    }

    private var downloadTime: Long = 0L

    private val adapter = DownloadShareAdapter()

    override fun onUiCreate() {
        bind.vMoreFriend.setOnClickListener {
            dismiss()
            listener.onMoreFriendClick(data)
        }
        // Only HomeShareHolder items forward to onShare. The popup stays open, unlike the two
        // buttons, which dismiss first.
        adapter.itemClickListener = setItemClickListener@{
            if (it !is DownloadShareAdapter.HomeShareHolder) return@setItemClickListener
            listener.onShare(data, it.data)
        }
        bind.tvMore.setOnClickListener {
            dismiss()
            listener.onMoreCLick(data)
        }
        bind.rv.adapter = adapter
        fetchAndRefresh()
        val operator = object: DownloadProgressListener(){
            override fun update(read: Long, count: Long) {
                val curTime = System.currentTimeMillis()
                // downloadTime is only recorded here. The view updates below run on every callback
                // whatever its value.
                if (curTime - downloadTime > 1000L) {
                    downloadTime = curTime
                }
                // Exceptions from updating the views are dropped, so the download callback itself
                // never throws.
                kotlin.runCatching {
                    bind.pbDownProgress.max = count.toInt()
                    bind.pbDownProgress.progress = read.toInt()
                    // For example, read 512 and count 1024 give "50%".
                    bind.tvProcess.text = String.format("%.0f%%", read * 100.0f / count)
                    // 1024.0.roundToInt() is evaluated first, so this is integer division by 1024
                    // twice. For example, 5,242,880 bytes gives "5MB", and 1,500,000 gives "1MB".
                    bind.tvProcessValue.text = "${count.toInt() / 1024 / 1024.0.roundToInt()}MB"
                }
            }

            override fun onStart(count: Long) {
            }

            override fun onComplete() {
                dismiss()
            }

            // Errors during the download are only logged; the popup is not closed.
            override fun onThrow(e: Throwable) {
                Log.e(TAG, "onThrow: ", e)
            }
        }
        try {
            // A null videoUrl is passed as an empty string, and title fills three of the fields.
            val downloadInfo = DownloadVideoData(data.videoUrl?: "", data.title, data.id, data.videoCoverImg, data.title, data.title)
            FosApkManager.instance.downloadVideo(requireActivity(), downloadInfo, operator)
        } catch (e: Exception) {
            Log.e(TAG, "onUiCreate: ", e)
            // A download that fails to start is logged and reported with the toast string
            // fos_res_upload_fail.
            FosToast.showBlue(R.string.fos_res_upload_fail)
        }
    }

    private fun fetchAndRefresh() {
        MainScope().launch(Dispatchers.Main){
            // Friends are read from friendList after this call returns, not from the empty
            // callback.
            fansRepository.fetchFansList(FansType.FRIENDS, {})
            // A null value or null data gives an empty list. toMutableList copies the data, so
            // trimming it does not touch the repository's list.
            val list = fansRepository.friendList.value?.data?.toMutableList() ?: mutableListOf()
            // Show at most two friends.
            if (list.size >2) {
                // With five friends, only the first two (indices 0 and 1) are shown.
                adapter.refresh(list.subList(0, 2))
            } else {
                adapter.refresh(list)
            }
        }
    }

    /**
     * Touches outside the popup are allowed to reach it.
     */
    override fun isOutsideTouchable(): Boolean = true

    override fun onUiDismiss() {

    }

    override fun onUiShow() {
    }
}
