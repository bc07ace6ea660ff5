/*
 * Binds the items of a video grid, where each item is either a local upload (UploadVideoData) or a
 * server video (FutureVideoData). The adapter owns one VideoType and copies it into each holder
 * through setupHolderParameter. onRenderHolder first picks the icon and whether the count or the
 * date shows from that type, then hands off to the upload or server renderer, which adjust the
 * status views. The take-another-shot listener lives in the companion object, so it is shared by
 * every adapter and holder, and setTakeAnotherShot replaces it for all of them.
 */
package com.daltavia.future.me.fragment.me.video

import android.view.View
import androidx.core.view.isVisible
import com.daltavia.component.glide.load
import com.daltavia.future.me.databinding.FosFutureMeVideoItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.extends_.timestampToStr
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.UploadVideoData
import com.daltavia.module.api.data.video.extend.IVideoData
import com.daltavia.service.constants.VideoType
import java.io.File

class MeVideoAdapter : FosAdapter() {

    interface ITakeAnotherShotClickListener {
        fun takeAnotherShotListener()
    }

    /**
     * Every position reports the same view type, so all items use Holder.
     */
    override fun getHolderType(position: Int, data: Any?): Int {
        return 1
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> = Holder::class.java

    var type: VideoType = VideoType.NONE

    /**
     * type is lateinit in Holder, so it has to be copied in here before onRenderHolder reads it; a
     * change to the adapter's type reaches a holder only when this runs for it again.
     */
    override fun setupHolderParameter(holder: FosHolder) {
        if (holder is Holder) {
            holder.type = type
        }
    }

    class Holder(val bind: FosFutureMeVideoItemBinding) : FosHolder(bind) {
        lateinit var type: VideoType

        override fun onCreate() {
            // Reads the shared companion listener at click time, so the listener set most recently
            // is the one called; nothing happens while it is null.
            bind.tvWaitStatus.setOnClickListener {
                takeAnotherShot?.takeAnotherShotListener()
            }
        }

        override fun onRenderHolder() {
            /// 是否是上传视频数据
            val isUpload = data is UploadVideoData
            // The when below sets both views again for each type, and the upload renderer hides
            // them once more, so the final visibility comes from those later steps.
            bind.tvNum.isVisible = !isUpload
            bind.ivPause.isVisible = !isUpload
            when (type) {
                VideoType.USER -> {
                    bind.ivPause.isVisible = true
                    bind.tvNum.isVisible = true
                    bind.tvCreateTime.isVisible = false
                    bind.ivPause.setImageResource(R.drawable.fos_future_me_pause_icon)
                }
                VideoType.PRIVATE -> {
                    bind.ivPause.isVisible = false
                    bind.tvNum.isVisible = false
                    bind.tvCreateTime.isVisible = true
                }
                else -> {
                    bind.ivPause.isVisible = true
                    bind.tvNum.isVisible = true
                    bind.tvCreateTime.isVisible = false
                    bind.ivPause.setImageResource(R.drawable.fos_future_work_praise_icon)
                }
            }

            val iVideoData = data
            if (iVideoData is UploadVideoData) {
                renderUploadData(iVideoData)
            } else {
                // Any item that is not an upload is cast to FutureVideoData, so other IVideoData
                // types would throw here.
                renderFutureVideoData(iVideoData as FutureVideoData)

            }
        }

        /**
         * 渲染upload上传数据
         */
        private fun renderUploadData(data: UploadVideoData) {
            // Falls back to the local file while the upload has no cover URL (null or empty), then
            // uses the remote cover once one is set.
            if (data.uploadFileSchema.coverUrl.isNullOrEmpty()
            ) {
                val file = File(data.uploadFileSchema.localPath)
                bind.iv.load(file, 8)
            } else {
                bind.iv.load(data.uploadFileSchema.coverUrl)
            }

            // Not started means a draft: the draft label shows, while the count, pause icon,
            // status text and failure text are hidden.
            if (!data.uploadFileSchema.isStartUploader) {
                bind.tvDraft.visibility = View.VISIBLE
                bind.tvFail.isVisible = false
                bind.tvOss.isVisible = false
                bind.ivPause.isVisible = false
                bind.tvNum.isVisible = false
                bind.uploadProgressBar.isVisible = false
            } else {
                bind.tvDraft.isVisible = false
                bind.tvNum.isVisible = false
                bind.ivPause.isVisible = false
                // Progress 1 to 99 counts as running: at 42 the status text reads the upload label
                // followed by 42%, and the ring wedge sweeps 151.2 degrees.
                if (isFieldInRange(data.uploadFileSchema.progress)) {
                    bind.tvOss.text = getString(R.string.fos_res_upload_process) +
                            data.uploadFileSchema.progress + "%"
                    bind.progressCircular.setProgress(data.uploadFileSchema.progress)
                    bind.progressCircular.isVisible = true

                    bind.tvFail.isVisible = false
                    bind.tvOss.isVisible = true
                } else if (data.uploadFileSchema.progress == 100) {
                    bind.tvFail.text =
                        data.uploadFileSchema.fail_reason.toString()
                    bind.tvOss.isVisible = false
                    bind.progressCircular.isVisible = false
                    // A null or empty fail_reason hides the failure text.
                    bind.tvFail.isVisible = (data.uploadFileSchema
                        .fail_reason?.length ?: 0) > 0
                } else {
                    // Any other value, such as 0, a negative number or one above 100, hides the
                    // status text, ring and failure text.
                    bind.tvOss.text = ""
                    bind.progressCircular.isVisible = false
                    bind.tvOss.isVisible = false
                    bind.tvFail.isVisible = false
                }

            }

        }

        /**
         * 渲染远端数据
         */
        private fun renderFutureVideoData(data: FutureVideoData) {
            // Deleted videos return before any view is touched here, so the cover, count and
            // status views keep whatever the holder showed last.
            if (data.isDelete) {
                return
            }
            // Private videos do not show the pause icon, matching the private branch in
            // onRenderHolder.
            bind.ivPause.isVisible = type != VideoType.PRIVATE
            bind.tvNum.isVisible = true
            bind.tvDraft.isVisible = false
            bind.tvOss.isVisible = false
            bind.progressCircular.isVisible = false
            when (type) {
                VideoType.USER -> {
                    bind.tvNum.text = data.numViews.toString()
                }
                VideoType.PRIVATE -> {
                    // The timestamp is turned into a string first and then formatted as
                    // year-month-day by timestampToStr.
                    bind.tvCreateTime.text =
                        data.createtimeTs.toString().timestampToStr("yyyy-MM-dd")
                }
                else -> {
                    bind.tvNum.text = data.likes.toString()
                }
            }
            bind.iv.load(data.videoCoverImg)

            // 0 shows the waiting block and puts its text into the hidden failure view, 1 hides
            // both, and 2 shows the rejection text; any other value leaves both views as they
            // were.
            when (data.approveStatus) {
                0 -> {
                    bind.tvFail.isVisible = false
                    bind.tvFail.text =
                        getString(R.string.fos_res_me_video_approve_status_0)
                    bind.consWait.isVisible = true

                }
                1 -> {
                    bind.tvFail.isVisible = false
                    bind.consWait.isVisible = false
                }
                2 -> {
                    bind.tvFail.isVisible = true
                    bind.tvFail.text = getString(R.string.fos_res_me_video_approve_status_2)
                    bind.consWait.isVisible = false

                }
            }

        }

        /**
         * Casts the holder's raw _data on every read, so an item that is not IVideoData throws
         * when rendered.
         */
        val data: IVideoData
            get() {
                return _data as IVideoData
            }

        /**
         * Inclusive bounds: 1 and 99 pass, while 0 and 100 fall through to the other branches of
         * renderUploadData.
         */
        private fun isFieldInRange(fieldValue: Int): Boolean {
            return fieldValue in 1..99
        }

    }

    companion object {
        private const val TAG = "MeVideoAdapter"
        /**
         * Shared across all adapter instances; it keeps the last listener passed to
         * setTakeAnotherShot until another one replaces it.
         */
        var takeAnotherShot: ITakeAnotherShotClickListener? = null
    }

    fun setTakeAnotherShot(itemClickListener: ITakeAnotherShotClickListener) {
        takeAnotherShot = itemClickListener
    }

}
