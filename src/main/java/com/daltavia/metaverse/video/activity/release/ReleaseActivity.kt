/*
 * Lets the user set a title, category, visibility and optional collection for a local video or
 * image, then queue it for background upload through the Ali OSS upload service. onUiCreate wires
 * the listeners. When an "uploadFileSchema" extra is present, onUiCreate also fills the form from
 * that queued upload and locks the media preview. onUiReady then validates any "path" extra
 * through getUploadVideo, which decides what lands in vm.filePath. Publishing either updates the
 * existing UploadFileSchema or builds a new one, hands it to addUploadVod and finishes with
 * RESULT_OK. The popups and the view model's states write the chosen category, visibility,
 * collection and size limit back into the view model, the labels and FILE_SIZE.
 */
package com.daltavia.metaverse.video.activity.release

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.glide.load
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.utils.WindBackgroundUtil
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.io.PathHelper
import com.daltavia.metaverse.video.activity.release.adapter.ReleaseCollectionAdapter
import com.daltavia.metaverse.video.activity.upload.CollectionCreateActivity
import com.daltavia.metaverse.video.activity.video.MixActivity
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityReleaseBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewCollectionBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewReportReasonBinding
import com.daltavia.module.api.data.video.ReleaseCollectionData
import com.daltavia.service.FosServiceFactory
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * @desc 发布作品页
 */
class ReleaseActivity :
    FosDelegateFlowActivity<FosMetaverseVideoActivityReleaseBinding, ReleaseUiState, ReleaseViewModel>(),
    IDelegateNetworkListener, IDelegateNetwork by DelegateNetworkImpl() {

    /**
     * Koin-provided view model that receives events through dispatchEvent and holds the form state
     * this screen reads at publish time: collectionId, collectionTitle, videoType, filePath and
     * isVisible.
     */
    override val vm by viewModel<ReleaseViewModel>()

    /**
     * One adapter instance is shared by every collection popup; each popup replaces its data
     * through refresh, so the click listener set in onUiCreate stays attached.
     */
    private val collectionAdapter = ReleaseCollectionAdapter()
    /**
     * Assigned only in onCollectionPopupWindow, so the adapter's item click can dismiss it only
     * after a collection popup has been built at least once.
     */
    private lateinit var popupWindow: PopupWindow
    /**
     * Holds a queued upload passed in through the intent, or the one built by a previous publish;
     * when it is non-null, publishing updates this object instead of creating a new one.
     */
    private var uploadFileSchema: UploadFileSchema? = null

    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    companion object {
        private const val TAG = "ReleaseActivity"
        // Upload size limit in bytes, 500 × 1024 × 1024 = 524,288,000. A grade-2 user gets 1024 ×
        // 1024 × 1024 = 1,073,741,824. Because it is a companion var, a raised value stays in
        // effect for later instances in the same process.
        private var FILE_SIZE: Long = 500 * 1024 * 1024
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onUiCreate(savedInstanceState: Bundle?) {
        // 隐藏合集入口
        bind.rlCollection.visibility = View.GONE
        bind.ivBack.setOnClickListener {
            finish()
        }
        val userChannel = fosUserRepository.getProfile()

        // Overseas builds fetch fresh user info through the view model, and the limit text is set
        // later in onUiState; other builds decide from the cached profile right away.
        if (FosServiceFactory.getInstance().getStore().isOverseasApp()) {
            vm.dispatchEvent(ReleaseEvent.GetUserInfo)
        } else {
            if (userChannel != null && userChannel.grade == 2) {
                bind.tvLimit.text = getString(R.string.fos_res_video_release9)
            } else {
                bind.tvLimit.text = getString(R.string.fos_res_video_publish_size_limit)
            }
        }


        // Only one category is offered, so confirming this popup always sets vm.videoType to 1
        // through the mapping in onLabelTypePopupWindow.
        bind.rlClassification.setOnClickListener {
            onLabelTypePopupWindow(
                mutableListOf(
                    getString(R.string.fos_res_video_space2),
                ), "type"
            )
        }
        bind.rlCollection.setOnClickListener {
            // Collections load only for a logged-in user; otherwise the message effect reaches
            // showMessage as a dialog.
            if (fosUserRepository.isLogin()) {
                vm.dispatchEvent(ReleaseEvent.GetUserCollectionInfo)
            } else {
                vm.dispatchEffect(MessageEffect(getString(R.string.fos_res_home12)))
            }
        }

        //item 点击回调
        collectionAdapter.click = object : ReleaseCollectionAdapter.OnClickItemListener {
            override fun onItemClick(data: ReleaseCollectionData, position: Int) {
                // Position 0 acts as a create-new entry that opens CollectionCreateActivity and
                // leaves the popup open. Any other position stores that collection's id and title
                // in the view model, updates the label and closes the popup.
                if (position == 0) {
                    startActivity(Intent(this@ReleaseActivity, CollectionCreateActivity::class.java))
                } else {
                    vm.collectionId = data.id
                    vm.collectionTitle = data.title
                    bind.tvCollection.text = data.title
                    popupWindow.dismiss()
                }

            }
        }
        // Converts a picked media URI to a file path and runs it through getUploadVideo. Any
        // exception, including one from a pick that returned no URI, is caught and leaves the form
        // unchanged.
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            try {
                val path = PathHelper.convertPath(this, it!!)
                FosLog.iTag(TAG, "path-----------$path")
                if (path != null) {
                    getUploadVideo(path)
                }
            } catch (e: Exception) {
            }

        }


        // Opens MixActivity with videoPath, which stays empty unless onUiReady received a "path"
        // extra; tapping the preview image forwards to this same handler.
        bind.clUpload.setOnClickListener {
            var intent = Intent(this, MixActivity::class.java)
            intent.putExtra("path", videoPath)
            startActivity(intent)

        }
        bind.ivVideoBackground.setOnClickListener {
            bind.clUpload.performClick()
        }

        bind.tvReleaseWorks.setOnClickListener {
            // Visibility is read from the label text: public only when it equals the release5
            // string. Checks then run in order: title, category (-1 means none chosen), then
            // media.
            vm.isVisible.value = bind.tvVisible.text == getString(R.string.fos_res_video_release5)
            if (bind.etVideo.text.isNullOrEmpty()) {
                FosToast.showBlack(this, getString(R.string.fos_res_video_release12))
                return@setOnClickListener
            }
            if (vm.videoType == -1) {
                FosToast.showBlack(this, getString(R.string.fos_res_video_release13))
                return@setOnClickListener
            }
            // Media is required only for a new upload; an upload being edited already carries its
            // own localPath.
            if (vm.filePath.isEmpty() && uploadFileSchema == null) {
                FosToast.showBlack(this, getString(R.string.fos_res_video_release14))

                return@setOnClickListener
            }

            // Edit path: copies the current form values onto the existing schema, clears
            // fail_reason and passes the same object to addUploadVod again.
            if (uploadFileSchema != null) {
                uploadFileSchema?.collection_id = vm.collectionId
                uploadFileSchema?.collection_id_text = vm.collectionTitle
                uploadFileSchema?.title = bind.etVideo.text.toString()
                uploadFileSchema?.is_public = vm.isVisible.value ?: false
                uploadFileSchema?.is_public_text = bind.tvVisible.text.toString()
                uploadFileSchema?.fail_reason = ""

                // verifyStoragePermissions returns true when a permission is missing, so
                // publishing stops here with a toast.
                if (verifyStoragePermissions()) {
                    FosToast.showBlack(this, getString(com.daltavia.module.alioss.R.string.fos_res_permission_message))
                    return@setOnClickListener
                }
                FosServiceFactory.getInstance().getAliOssService2().addUploadVod(uploadFileSchema!!)
                FosLog.e(TAG, "更新标题：：$uploadFileSchema")
            } else {
                // New upload: the constructor takes the creation time, the user's custom id, the
                // title, vm.filePath, the visibility flag and its label, the collection id and
                // title, vm.videoType and the category label as positional arguments.
                uploadFileSchema = UploadFileSchema(null,
                    System.currentTimeMillis(),
                    fosUserRepository.getCustomId(),
                    bind.etVideo.text.toString(),
                    0,
                    vm.filePath,
                    "",
                    null,
                    0,
                    vm.isVisible.value ?: false,
                    bind.tvVisible.text.toString(),
                    vm.collectionId,
                    vm.collectionTitle,
                    vm.videoType,
                    bind.tvVideoType.text.toString(),
                    "",
                    false,
                    "")

                uploadFileSchema?.collection_id = vm.collectionId
                uploadFileSchema?.collection_id_text = vm.collectionTitle
                uploadFileSchema?.title = bind.etVideo.text.toString()
                uploadFileSchema?.is_public = vm.isVisible.value ?: false
                uploadFileSchema?.is_public_text = bind.tvVisible.text.toString()


                FosServiceFactory.getInstance().getAliOssService2().addUploadVod(uploadFileSchema!!)

                FosLog.e(TAG, "保存：：$uploadFileSchema")
            }


            // Finishes right after queueing; the upload itself continues in the service, and
            // RESULT_OK only tells the caller that an upload was queued.
            setResult(RESULT_OK)
            finish()
        }

        // The second option, release5, is the one the publish handler treats as public.
        bind.rlVisible.setOnClickListener {
            onLabelTypePopupWindow(
                mutableListOf(
                    getString(R.string.fos_res_video_user7),
                    getString(R.string.fos_res_video_release5),

                ), "isVisible"
            )
        }

        bind.etVideo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Shows the live character count against 50, e.g. a 12-character title displays
                // "12/50"; nothing here limits the length.
                bind.tvTitleNum.text = s?.length.toString() + "/50";
            }

        })

        // 添加 通知中心 取消按钮效果
        uploadFileSchema = intent.getParcelableExtra("uploadFileSchema")
        FosLog.e(TAG, "-uploadFileSchema---$uploadFileSchema")
        // Editing a queued upload: type is force-unwrapped, so the schema must carry a non-null
        // type. The category label is always reset to space2 whatever the stored type is.
        uploadFileSchema?.let { uploadFile ->
            bind.tvCancel.visibility = View.VISIBLE
            vm.collectionId = uploadFile.collection_id
            vm.collectionTitle = uploadFile.collection_id_text ?: ""
            vm.videoType = uploadFile.type!!
            FosLog.e(TAG, "-uploadFileSchema is_public---${uploadFile.is_public}")
            vm.isVisible.value = uploadFile.is_public
            bind.etVideo.setText(uploadFile.title)

            if (!uploadFile.collection_id_text.isNullOrEmpty()) {
                bind.tvCollection.text = uploadFile.collection_id_text
            }
            FosLog.e(TAG, "-uploadFileSchema type---${uploadFile.type}")
            bind.tvVideoType.text = getString(R.string.fos_res_video_space2)

            if (vm.isVisible.value == true) {
                bind.tvVisible.text = getString(R.string.fos_res_video_release5)
            } else {
                bind.tvVisible.text = getString(R.string.fos_res_video_user7)
            }

            // The preview is shown but disabled, and the upload area is hidden and disabled, so
            // the media of a queued upload cannot be replaced here.
            bind.ivVideoBackground.visibility = View.VISIBLE
            bind.ivVideoBackground.isEnabled = false
            bind.clUpload.visibility = View.INVISIBLE
            bind.clUpload.isEnabled = false

            val file = File(uploadFile.localPath)
            bind.ivVideoBackground.load(file, 8)


            // Cancelling deletes the database row, clears its notification (the id is narrowed to
            // Int), tells the upload listener through onCancelVideo and closes the screen.
            bind.tvCancel.setOnClickListener {
                FosDatabaseService.getInstance().uploadFile.uploadFileDao.delete(uploadFile)
                val notificationId = uploadFile.notificationId
                if (notificationId != null) {

                    FosServiceFactory.getInstance().notificationService.clearNotificationId(notificationId.toInt())
                }
                FosServiceFactory.getInstance().aliOssService2.getUploadListener()?.onCancelVideo(uploadFile)
                finish()
            }
        }

    }


    override fun onUiState(state: ReleaseUiState) {
        when (state) {
            is ReleaseUiState.GetUserCollectionInfo -> {
                // Force-unwraps the list, so this state must carry a non-null collection list.
                onCollectionPopupWindow(state.list!!)
            }

            is ReleaseUiState.GetUploadVideo -> {
                // Only a non-empty URL replaces vm.videoUrl; a null or empty one keeps the
                // previous value.
                if (state.url != null && state.url.isNotEmpty()) {
                    vm.videoUrl = state.url
                }
            }

            is ReleaseUiState.GetCreateUserVideo -> {
                finish()
            }

            is ReleaseUiState.GetUserInfo -> {
                val result = state.data;
                val grade = result?.data?.grade;
                // A grade of 2 raises FILE_SIZE to 1 GiB, which getUploadVideo compares against;
                // any other grade, or missing data, keeps the current limit and shows the standard
                // text.
                if (grade != null && grade.toInt() == 2) {
                    FILE_SIZE = 1024 * 1024 * 1024;
                    bind.tvLimit.text = getString(R.string.fos_res_video_release9)
                } else {
                    bind.tvLimit.text = getString(R.string.fos_res_video_publish_size_limit)
                }
            }
            else -> {}
        }
    }


    /**
     * 作品属性/作品分类  弹窗
     * @param list List<String>
     * @param type String
     */
    private fun onLabelTypePopupWindow(list: List<String>, type: String) {
        // Each call builds its own local PopupWindow, separate from the popupWindow field, so
        // dismissing it never touches the collection popup.
        val inflater = LayoutInflater.from(this)
        val binding: FosMetaverseVideoViewReportReasonBinding =
            FosMetaverseVideoViewReportReasonBinding.inflate(inflater, null, false)

        var popupWindow = PopupWindow(
            binding.getRoot(),
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            if (type == "type") {
                bind.tvVideoType.text = list[binding.easyPopupWindowReport.getCurIndex()]
                // Maps the selected label to a type code, e.g. space2 → 1 and space3 → 2; any
                // other label → 3.
                vm.videoType =
                    if (list[binding.easyPopupWindowReport.getCurIndex()] == getString(R.string.fos_res_video_space2)) {
                        1
                    } else if (list[binding.easyPopupWindowReport.getCurIndex()] == getString(R.string.fos_res_video_space3)) {
                        2
                    } else {
                        3
                    }
            } else {
                bind.tvVisible.text = list[binding.easyPopupWindowReport.getCurIndex()]
            }
            popupWindow.dismiss()
        }

        binding.easyPopupWindowReport.setDataList(list)
        // Focusable and outside-touchable, so a touch outside closes the popup and the dismiss
        // listener restores full window brightness.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        val inflate: FosMetaverseVideoActivityReleaseBinding =
            FosMetaverseVideoActivityReleaseBinding.inflate(inflater, null, false)
        popupWindow.showAtLocation(
            bind.getRoot(),
            Gravity.BOTTOM,
            0,
            0
        );
        popupWindow.setOnDismissListener {
            WindBackgroundUtil.windBackgroundAlpha(1.0f, this)
        }
        // Dims the window to 70% while the popup is shown; the dismiss listener resets it to 1.0.
        WindBackgroundUtil.windBackgroundAlpha(0.7f, this)
    }

    /**
     * 发布作品  收藏合集 弹窗
     */
    private fun onCollectionPopupWindow(list: MutableList<ReleaseCollectionData>) {
        val inflater = LayoutInflater.from(this)
        val binding: FosMetaverseVideoViewCollectionBinding =
            FosMetaverseVideoViewCollectionBinding.inflate(inflater, null, false)
        // Assigns the field so the adapter's item click can dismiss this popup. The popup covers
        // the whole screen, and a tap on flDisWindow closes it.
        popupWindow = PopupWindow(
            binding.getRoot(),
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.flDisWindow.setOnClickListener {
            popupWindow.dismiss()
        }
        // Formats the heading with the number of collections, e.g. a three-item list passes 3.
        binding.tvCollectionSum.text = getString(com.daltavia.future.resource.R.string.fos_res_video_collection1, list.size)
        //设置合集列表数据
        collectionAdapter.refresh(list)
        // Lays the collections out in two columns.
        binding.rvCollection.layoutManager = GridLayoutManager(this, 2)
        binding.rvCollection.adapter = collectionAdapter
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        val inflate: FosMetaverseVideoActivityReleaseBinding =
            FosMetaverseVideoActivityReleaseBinding.inflate(inflater, null, false)
        if (!popupWindow.isShowing) {
            popupWindow.showAtLocation(
                bind.getRoot(),
                Gravity.BOTTOM,
                0,
                0
            );
        }
        popupWindow.setOnDismissListener {
            WindBackgroundUtil.windBackgroundAlpha(1.0f, this)
        }
        WindBackgroundUtil.windBackgroundAlpha(0.7f, this)
    }

    override fun onObserver() {
    }

    override fun onUiReady() {
        // A "path" extra is stored in videoPath and validated; afterwards the file service is
        // asked to refresh media.
        if (intent.hasExtra("path")) {
            videoPath = intent.getStringExtra("path").toString()
            if (videoPath.isNotEmpty()) {
                getUploadVideo(videoPath)
            }

        }
        FosServiceFactory.getInstance().getFileService().refreshAllMedia()
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    /**
     * Back always closes the screen and reports the press as handled.
     */
    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    /**
     * Message effects appear as a black, centred dialog whose single button only dismisses it.
     */
    override fun showMessage(effect: MessageEffect) {
        FosDialog.Builder(this)
                .setBackGroudColor(FosDialog.Color.BLACK)
                .setMessage(effect.getString())
                .setPositiveButton(getString(R.string.fos_res_home_sure), object : IDialog.OnClickListener {
                    override fun onClick(dialog: IDialog) {
                        dialog.dismissDialog()
                    }
                })
                .setGravity(Gravity.CENTER)
                .show()
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun createFosNavModule(): IFosNavModule? {
        return null
    }

    override fun onHandleEffect(effect: UiEffect) {
    }


    override fun onDelegate(savedInstanceState: Bundle?) {
        // Registers network monitoring tied to this activity's lifecycle; callbacks arrive in
        // onNetworkChange.
        delegateInitNetwork(context = this, listener = this, delegateLifecycle = this)
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Losing connectivity opens the network-error screen; regaining it does nothing here.
        if (networkType.hasNetwork()) {
        } else {
            FosServiceFactory.getInstance()
                    .getFutureService()
                    .intentNetworkError(this)
        }
    }

    /**
     * Set only from the "path" extra in onUiReady and later passed on to MixActivity.
     */
    private var videoPath = ""
    /**
     * Clears vm.filePath first and sets it again only if the path passes. Example: a 600 MiB file
     * for a non-grade-2 user has 629,145,600 bytes, more than 524,288,000, so the upload area is
     * shown again and filePath stays empty. A zero-byte file fails the same way. A path whose file
     * does not exist skips every check and is still stored.
     */
    private fun getUploadVideo(path: String) {

        // 等级为 2 的用户上传上限提高到 1G
        var userChannel = fosUserRepository.getProfile();
        if (userChannel != null && userChannel.grade == 2) {
            FILE_SIZE = 1024 * 1024 * 1024;
        }
        vm.filePath = ""
        if (path.isEmpty()) {
            return
        }
        bind.ivVideoBackground.visibility = View.VISIBLE
        bind.clUpload.visibility = View.INVISIBLE
        val file = File(path)
        if (file.exists()) {
            val fileSize = file.length()
            if (fileSize > (FILE_SIZE)) {
                bind.clUpload.visibility = View.VISIBLE
                FosToast.showBlack(this, getString(R.string.fos_future_res_video_4))
                return
            } else if (fileSize == 0L) {
                bind.clUpload.visibility = View.VISIBLE
                FosToast.showBlack(this, getString(R.string.fos_future_res_video_4))
                return
            } else if (!getMimeType(file).endsWith("/mp4", ignoreCase = true)
                && !getMimeType(file).endsWith("/png", ignoreCase = true)
                && !getMimeType(file).endsWith("/jpeg", ignoreCase = true)
            ) {
                bind.clUpload.visibility = View.VISIBLE
                FosToast.showBlack(this, getString(R.string.fos_future_res_video_5))
                return
            }
            bind.ivVideoBackground.load(file, 8)
        }
        vm.filePath = path

    }

    private fun getMimeType(file: File): String {
        // Returns the type reported by Files.probeContentType, or "" when it returns null.
        return Files.probeContentType(Paths.get(file.absolutePath)) ?: ""
    }

    /**
     * 检查是否缺少文件读写权限
     *
     * @return true表示尚未获取
     */
    private fun verifyStoragePermissions(): Boolean {
        // Collects each storage permission that is not granted and returns true if any are
        // missing; a null permission list or an exception yields false, so publishing continues.
        try {
            val permissionList = ArrayList<String>()
            permission.storagePermissions?.let { permissions ->
                permissions.forEach {
                    if (!hasPermission(it)) {
                        permissionList.add(it)
                    }
                }
            }
            return !permissionList.isEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


}
