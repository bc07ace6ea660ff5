/*
 * Builds an action menu for one video and chooses which of the share, download, delete and report
 * entries appear, based on the video type and the video's public and approval fields. onUiCreate
 * sets the visibility of each entry and wires its clicks. Each entry click dismisses the popup
 * first, then passes the constructor's FutureVideoData to the OnSharePopListener. onUiShow and
 * onUiDismiss do nothing, and isOutsideTouchable reports true.
 */
package com.daltavia.future.home.pop

import android.annotation.SuppressLint
import android.view.View
import com.daltavia.future.home.databinding.FosFutureFragmentSharePopBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType

@SuppressLint("SetTextI18n")
class SharePop(
    private val videoType: VideoType?,
    private val data: FutureVideoData,
    private val listener: OnSharePopListener
) : FosPopWindow<FosFutureFragmentSharePopBinding>() {
    companion object {
        private const val TAG = "SharePop"
    }

    override fun onUiCreate() {
        // USER and PRIVATE types get the owner's menu with delete. Any other type, including a
        // null videoType, takes the else branch: the title becomes fos_res_home_9 and delete is
        // hidden.
        if (videoType == VideoType.USER || videoType == VideoType.PRIVATE) {
            bind.tvTitle.text = getString(R.string.fos_res_more)
            bind.tvDelete.visibility = View.VISIBLE
            bind.ivDelete.visibility = View.VISIBLE
            bind.ivDownload.visibility = View.GONE
            bind.tvDown.visibility = View.GONE
            // The owner sees share only when the video is public and approveStatus equals 1. For
            // example, a public video with approveStatus 0 hides both share views.
            if (data.isPublic && data.approveStatus == 1) {
                bind.ivShare.visibility = View.VISIBLE
                bind.tvShare.visibility = View.VISIBLE
            } else {
                bind.ivShare.visibility = View.GONE
                bind.tvShare.visibility = View.GONE
            }
        } else {
            bind.tvTitle.text = getString(R.string.fos_res_home_9)
            bind.tvDelete.visibility = View.GONE
            bind.ivDelete.visibility = View.GONE
        }
        bind.tvCancel.setOnClickListener {
            dismiss()
        }
        // Every handler calls dismiss before the listener, so the popup is already closing when
        // the callback runs.
        bind.ivShare.setOnClickListener {
            dismiss()
            listener.onShare(data)
        }
        bind.ivDownload.setOnClickListener {
            dismiss()
            listener.onDownload(data)
        }
        bind.ivDelete.setOnClickListener {
            dismiss()
            listener.onDelete(data)
        }

        // Download entry is always hidden
        bind.ivDownload.visibility = View.GONE
        bind.tvDown.visibility = View.GONE

        // Report follows the opposite rule to delete: it shows for every type outside USER and
        // PRIVATE, including a null type.
        if (videoType != VideoType.USER && videoType != VideoType.PRIVATE) {
            bind.ivReport.visibility = View.VISIBLE
            bind.tvReport.visibility = View.VISIBLE
        } else {
            bind.ivReport.visibility = View.GONE
            bind.tvReport.visibility = View.GONE
        }

        bind.ivReport.setOnClickListener {
            dismiss()
            listener.onReport(data)
        }
    }

    override fun onUiDismiss() {
    }

    override fun onUiShow() {
    }

    override fun isOutsideTouchable(): Boolean {
        return true
    }

    /**
     * Each callback receives the same video that was passed to the constructor. onDownload has no
     * visible entry to trigger it while both download views stay GONE.
     */
    interface OnSharePopListener {
        fun onShare (data: FutureVideoData)
        fun onDownload (data: FutureVideoData)
        fun onDelete (data: FutureVideoData)
        fun onReport(data: FutureVideoData)
    }
}
