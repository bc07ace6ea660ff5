/*
 * Lets the user fill in the details for publishing a recorded video and then either queue it for
 * upload or save it as a draft. The video path comes from the hosting activity's intent, and a
 * cover image comes back as a fragment result from the cover screen. Title, type and visibility
 * are stored in the activity-scoped ReleaseViewModel. insert checks the form and builds an
 * UploadFileSchema. If no cover URL is held yet, it asks the view model to upload the local cover
 * first, and onUiState finishes the submission once the URL arrives.
 */
package com.daltavia.metaverse.video.fragment.media.public_

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.daltavia.component.extends_.setAnimationClickListener
import com.daltavia.component.glide.load
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.utils.WindBackgroundUtil
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.metaverse.video.activity.release.ReleaseEvent
import com.daltavia.metaverse.video.activity.release.ReleaseUiState
import com.daltavia.metaverse.video.activity.release.ReleaseViewModel
import com.daltavia.metaverse.video.databinding.FosFuturePublicVideoActivityBinding
import com.daltavia.metaverse.video.databinding.FosFuturePublishVideoFragmentBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoTypeBinding
import com.daltavia.service.FosServiceFactory
import java.io.File
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.java.KoinJavaComponent

class PublicVideoFragment :
    FosDelegateFlowFragment<FosFuturePublishVideoFragmentBinding, ReleaseUiState, ReleaseViewModel>() {
    /**
     * Resolved lazily through Koin; only customId is read, as the owner id written into the
     * schema.
     */
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    private var videoPath = ""
    /**
     * Holds the uploaded cover URL. An empty value means the current cover still has to be
     * uploaded before the video can be submitted.
     */
    private var ossCoverImage = ""
    /**
     * Local file path of the cover picked on the cover screen; uploadImage requires it whenever
     * ossCoverImage is empty.
     */
    private var localCoverImage = ""

    /**
     * Scoped to the hosting activity, so filePath, videoType, collection data and the schema
     * outlive navigation to the cover fragment and back.
     */
    override val vm by activityViewModel<ReleaseViewModel>()

    override fun onUiCreate(savedInstanceState: Bundle?) {

        bind.ivBack.setOnClickListener {
            requireActivity()
        }
        bind.vClickType.setOnClickListener {
            // Chain apps get five category labels and the others get three; the popup maps
            // whichever label is chosen back to a numeric type.
            if (FosServiceFactory.instance.store.isChainApp()) {
                val list = arrayOf(
                    getString(R.string.fos_res_video_space2),
                    getString(R.string.fos_future_title_food),
                    getString(R.string.fos_future_title_body_building),
                    getString(R.string.fos_future_title_chinese_moxibustion),
                    getString(R.string.fos_future_title_body_study),
                )
                onLabelTypePopupWindow(
                    list.toMutableList(), "type"
                )
            } else {
                val list = arrayOf(
                    getString(R.string.fos_res_video_space2),
                    getString(R.string.fos_future_title_food),
                    getString(R.string.fos_future_title_body_building)
                )
                onLabelTypePopupWindow(
                    list.toMutableList(), "type"
                )
            }
        }

        bind.tvAll.setOnClickListener {
            // Changing isVisible fires the observer set in onObserver, which restyles the
            // visibility icon, colours and label.
            vm.isVisible.value=true
        }
        bind.tvPrivate.setOnClickListener {
            vm.isVisible.value=false
        }
        bind.ivCover.setAnimationClickListener {
            // The cover screen gets the current video path plus an empty second argument.
            val launch = VideoCoverFragmentArgs(videoPath, "").toBundle()
            KeyboardHelper.hideKeyboard(requireActivity())
            findNavController().navigate(com.daltavia.metaverse.video.R.id.fos_future_videoCoverFragment, launch)
        }
        bind.ivBack!!.setOnClickListener { requireActivity().finish() }
        bind.tvDrafts.setOnClickListener {
            insert(true)

        }
        bind.tvReleaseWorks!!.setOnClickListener {
            insert(false)
        }
        // A video path in the launching intent becomes the view model's filePath and clears both
        // cover fields, so no cover from before is reused for this video.
        if (requireActivity().intent.hasExtra("path")) {
            videoPath = requireActivity().intent.getStringExtra("path").toString()
            if (videoPath.isNotEmpty()) {
                vm.filePath=videoPath
                ossCoverImage = ""
                localCoverImage = ""
            }
        }
        // Handles the cover screen's result under "requestKey". A bundle without "coverPath" is
        // ignored. Clearing ossCoverImage makes the next insert upload the new cover instead of
        // reusing an older URL.
        fragmentManager?.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, result ->
            val path = result.getString("coverPath") ?: return@setFragmentResultListener
            val file = File(path)
            bind.ivCover.load(file, 8)
            localCoverImage = path
            ossCoverImage = ""
        }
    }

    /**
     * Shows a bottom picker over a list of labels and dims the window to 0.7 alpha until it is
     * dismissed. The only caller passes "type", which writes the chosen label and its numeric
     * videoType. Any other type string writes the label to tvVisible instead.
     */
    private fun onLabelTypePopupWindow(list: List<String>, type: String) {
        val inflater = LayoutInflater.from(requireActivity())
        val bindPop = FosMetaverseVideoTypeBinding.inflate(inflater, null, false)
        val popWindowCard = PopupWindow(
            bindPop.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bindPop.tvCancel.setOnClickListener {
            popWindowCard.dismiss()
        }
        bindPop.tvConfirm.setOnClickListener {
            if (type == "type") {
                bind.tvVideoType.text = list[bindPop.easyPopupWindowReport.curIndex]
                // Matches on the label text, for example picking the food label gives 80 and the
                // study label gives 83. A label that matches none of these falls back to 1, the
                // same value as the first entry.
                vm.videoType = when (list[bindPop.easyPopupWindowReport.curIndex]) {
                    getString(R.string.fos_res_video_space2) -> {
                        1
                    }

                    getString(R.string.fos_future_title_food) -> {
                        80
                    }

                    getString(R.string.fos_future_title_body_building) -> {
                        81
                    }

                    getString(R.string.fos_future_title_chinese_moxibustion) -> {
                        82
                    }

                    getString(R.string.fos_future_title_body_study) -> {
                        83
                    }

                    else -> {
                        1
                    }
                }
            } else {
                bind.tvVisible.text = list[bindPop.easyPopupWindowReport.curIndex]
            }
            popWindowCard.dismiss()
        }
        // The list has to be set on the picker before it is shown, because confirm reads
        // list[curIndex] by position.
        bindPop.easyPopupWindowReport.dataList = list
        //点击空白处时，隐藏掉pop窗口
        popWindowCard.isFocusable = true
        popWindowCard.isOutsideTouchable = true
        popWindowCard.isTouchable = true
        val bind = FosFuturePublicVideoActivityBinding.inflate(inflater, null, false)
        popWindowCard.showAtLocation(
            bind.root, Gravity.BOTTOM, 0, 0
        )
        //添加pop窗口关闭事件
        popWindowCard.setOnDismissListener {
            // Restores full window opacity on every dismissal, whether by cancel, confirm or a tap
            // outside.
            WindBackgroundUtil.windBackgroundAlpha(1f, requireActivity())
        }
        WindBackgroundUtil.windBackgroundAlpha(0.7f, requireActivity())
    }

    /**
     * Shows public or private styling: the highlighted text gets the 0018F9 colour and the other
     * gets 161616. It also sets the visibility label that insert reads back.
     */
    private fun setVideoVisibleType() {
        if (vm.isVisible.value==true) {
            bind.ivVisible.setImageResource(com.daltavia.metaverse.video.R.drawable.fos_future_video_ic_visible)
            bind.tvAll.setTextColor(requireActivity().getColor(R.color.fos_res_future_0018F9))
            bind.tvPrivate.setTextColor(requireActivity().getColor(R.color.fos_res_future_161616))
            bind.tvVisible!!.text = getString(R.string.fos_res_video_release5)
        } else {
            bind.tvVisible!!.text = getString(R.string.fos_res_video_user7)
            bind.ivVisible.setImageResource(com.daltavia.metaverse.video.R.drawable.fos_future_video_ic_visible_private)
            bind.tvPrivate.setTextColor(requireActivity().getColor(R.color.fos_res_future_0018F9))
            bind.tvAll.setTextColor(requireActivity().getColor(R.color.fos_res_future_161616))
        }
    }

    /**
     * Validation runs in this order: title, video type (a value of -1 is rejected), then a video
     * source. Either a filePath or an existing schema is enough. Each failure shows a toast and
     * returns before anything is built.
     */
    private fun insert(isDraft: Boolean) {
        // Visibility is read back from the label text, so whatever tvVisible shows decides
        // is_public in the schema.
        vm.isVisible.value=bind.tvVisible!!.text==getString(R.string.fos_res_video_release5)
        if (bind.etVideo!!.text == null || bind.etVideo!!.text!!.isEmpty()) {
            FosToast.showBlack(requireContext(), getString(R.string.fos_res_video_release12))
            return
        }
        if (vm.videoType ==-1) {
            FosToast.showBlack(requireContext(), getString(R.string.fos_res_video_release13))
            return
        }
        if (vm.filePath.isEmpty()&&vm.uploadFileSchema==null) {
            FosToast.showBlack(requireContext(), getString(R.string.fos_res_video_release14))
            return
        }
        // A new schema is built on every call, so pressing drafts or release again replaces the
        // previous one. !isDraft records whether this is a release or a draft so that onUiState
        // can choose the same path after the cover upload.
        vm.uploadFileSchema = UploadFileSchema(
            null,
            System.currentTimeMillis(),
            fosUserRepository.customId,
            bind.etVideo!!.text.toString(),
            0,
            vm.filePath,
            "",
            null,
            0,
            vm.isVisible.value?:false,
            bind.tvVisible!!.text.toString(),
            vm.collectionId,
            vm.collectionTitle,
            vm.videoType,
            bind.tvVideoType!!.text.toString(),
            "",
            false,
            null,
            null,
            null,
            "",
            ossCoverImage,
            !isDraft,
            null,
            null,
            null
        )
        vm.uploadFileSchema?.collection_id = vm.collectionId
        vm.uploadFileSchema?.collection_id_text = vm.collectionTitle
        vm.uploadFileSchema?.title = bind.etVideo!!.text.toString()
        vm.uploadFileSchema?.is_public = vm.isVisible.value?:false
        vm.uploadFileSchema?.is_public_text = bind.tvVisible!!.text.toString()
        Log.e(TAG, "ossCoverImage----${ossCoverImage}")
        // Without an uploaded cover URL the submission is split: uploadImage starts the upload,
        // and onUiState finishes it later. With a URL the video is handed straight to
        // aliOssService2 and the activity closes with RESULT_OK.
        if (ossCoverImage.isEmpty()) {
            uploadImage( )
        } else {
            if (isDraft) {
                FosServiceFactory.instance.aliOssService2.saveDraft(vm.uploadFileSchema!!)
            } else {
                FosServiceFactory.instance.aliOssService2.addUploadVod(vm.uploadFileSchema!!)
            }
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Refuses to upload when no local cover is set or when the path contains ".mp4". Otherwise it
     * shows loading and asks the view model for an upload through the GetUploadCoverImage event.
     */
    private fun uploadImage() {
        if (localCoverImage.length>0&&localCoverImage.contains(".mp4")){
            FosToast.showBlack(requireContext(),R.string.fos_res_please_select_cover)
            return
        }
        if (localCoverImage.isEmpty()){
            FosToast.showBlack(requireContext(),R.string.fos_res_please_select_cover)
            return
        }
        vm.dispatchEffect(LoadingEffect(true))
        vm.dispatchEvent(ReleaseEvent.GetUploadCoverImage(  File(localCoverImage), 11))
    }

    override fun onUIShow() {
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onUIHide() {
    }

    override fun onUiReady() {
    }

    override fun onObserver() {
        // Called once at setup, and from then on every isVisible change reapplies the visibility
        // styling.
        vm.isVisible.observe(this) {
            setVideoVisibleType()
        }
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    /**
     * Only the cover-upload result is handled. It stores the URL, hides the loading shown by
     * uploadImage and writes coverUrl into the pending schema. The schema's isStartUploader flag
     * then picks addUploadVod or saveDraft, and the activity finishes with RESULT_OK.
     */
    override fun onUiState(state: ReleaseUiState) {
        when (state) {
            is ReleaseUiState.GetUploadCoverImage -> {
                ossCoverImage = state.url.toString()
                vm.dispatchEffect(LoadingEffect(false))
                vm.uploadFileSchema?.coverUrl = ossCoverImage
                if (vm.uploadFileSchema==null||vm.uploadFileSchema!!.isStartUploader) {
                    FosServiceFactory.instance.aliOssService2.addUploadVod(vm.uploadFileSchema!!)
                } else {
                    FosServiceFactory.instance.aliOssService2.saveDraft(vm.uploadFileSchema!!)
                }
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }

            else -> {
            }
        }
    }

    companion object {
        private const val TAG = "PublicVideoFragment"
    }
}
