/*
 * Lets the user choose a cover image for a video and returns its file path to the previous screen.
 * The cover can be one of the frames listed by VideoFrameAdapter or a picture from the album.
 * Tapping a frame records its position and shows a preview. Picking an album image stores its path
 * in coverPath and resets the position to -1. On save, position -1 sends coverPath unchanged;
 * otherwise the full-size frame is fetched, saved as a JPEG in the picture folder and registered
 * with the media store, and that new path is sent. Both exits send the path under
 * "requestKey"/"coverPath" and then navigate up.
 */
package com.daltavia.metaverse.video.fragment.media.public_

import album.FosMedia
import album.MediaData
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.glide.load
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.helper.extends_.saveLocale
import com.daltavia.kit.helper.io.FosFileHelper
import com.daltavia.kit.helper.io.PathHelper
import com.daltavia.metaverse.video.activity.release.ReleaseUiState
import com.daltavia.metaverse.video.activity.release.ReleaseViewModel
import com.daltavia.metaverse.video.databinding.FosFutureVideoCoverFragmentBinding
import com.daltavia.service.FosServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VideoCoverFragment :
    FosDelegateFlowFragment<FosFutureVideoCoverFragmentBinding, ReleaseUiState, ReleaseViewModel>() {

    companion object {
        private const val TAG = "VideoCoverFragment"
    }

    /**
     * The view model comes from Koin scoped to the hosting activity, so the loading effects
     * dispatched here go to the activity's view model and not to one owned by this fragment.
     */
    override val vm: ReleaseViewModel by activityViewModel()

    /**
     * True while a frame is being saved; taps on save are ignored until the save callback clears
     * it.
     */
    private var isRunningCover = false

    private val args: VideoCoverFragmentArgs by navArgs()

    private val adapter = VideoFrameAdapter()

    /**
     * -1 means no frame is selected, so save returns coverPath as it is. openAlbum resets it to -1
     * so that an album pick replaces an earlier frame tap.
     */
    private var selectVideoFramePosition = -1

    /**
     * Starts as the incoming argument, is replaced by an album pick, and is the path returned when
     * no frame is selected.
     */
    private var coverPath: String = ""

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onObserver() {

    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiState(state: ReleaseUiState) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.tvCancel.setOnClickListener {
            findNavController().navigateUp()
        }
        bind.ivLocal.setOnClickListener {
            openAlbum()
        }
        bind.tvSaveCover.setOnClickListener {
            // 防抖
            if (isRunningCover) {
                return@setOnClickListener
            }
            // 不保存视频帧
            if (selectVideoFramePosition == -1) {
                adapter.clear()
                try {
                    // Sends the argument path or the album pick under the same keys that the
                    // saved-frame branch uses below.
                    setFragmentResult("requestKey", bundleOf("coverPath" to coverPath))
                    findNavController().navigateUp()
                } catch (e: Exception) {
                    Log.e(TAG, "Exception--" + e.message)
                }
                return@setOnClickListener
            }
            // Set before the asynchronous frame fetch and cleared, along with the loading effect,
            // as soon as the callback runs, whatever the outcome.
            isRunningCover = true
            vm.dispatchEffect(
                LoadingEffect(
                    isLoading = true,
                    message = getString(com.daltavia.future.resource.R.string.fos_future_loading)
                )
            )
            // The callback receives the frame bitmap or null. On null the loading indicator has
            // already been dismissed, and the screen stays open with nothing saved.
            adapter.getOriginFrameImage(requireContext(), selectVideoFramePosition) {
                vm.dispatchEffect(LoadingEffect(false))
                isRunningCover = false
                if (it == null) {
                    return@getOriginFrameImage
                }
                try {
                    // 保存图片
                    val picFile =
                        FosFileHelper.getPictureFolder()
                    // The current time in milliseconds gives each save its own file name.
                    val fileName =
                        "FosImg" + System.currentTimeMillis() + ".jpg"
                    // If writing the file returns null, the callback ends and no result is sent.
                    val saveFile =
                        it.saveLocale(picFile.absolutePath, fileName)
                            ?: return@getOriginFrameImage
                    // 刷新相册
                    runCatching {
                        MediaStore.Images.Media.insertImage(
                            requireContext().contentResolver,
                            saveFile.absolutePath, saveFile.name, null
                        )
                        FosServiceFactory.getInstance().fileService.sendBroadcastToRefreshSystemMedia(picFile)
                    }
                    adapter.clear()
                    // Launched in lifecycleScope on the main dispatcher, so the result and
                    // navigation run on the main thread and are cancelled if the fragment is
                    // destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        setFragmentResult(
                            "requestKey",
                            bundleOf("coverPath" to saveFile.absolutePath)
                        )
                        findNavController().navigateUp()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Exception--" + e.message)
                }
            }
        }
        runCatching {
            // Posted to the RecyclerView's queue, so the adapter assigned below is already
            // attached when it receives the video path.
            bind.rvVideoFrame.post {
                adapter.setVideoPath(args.coverPath)
            }
        }
        bind.rvVideoFrame.adapter = adapter
        adapter.listener = object : VideoFrameAdapter.OnVideoFrameItemClickListener {
            override fun onSelectFrame(position: Int) {
                // Only Bitmap entries can be selected; any other item leaves the selection and the
                // preview unchanged.
                when (val item = adapter.list[position]) {
                    is Bitmap -> {
                        selectVideoFramePosition = position
                        bind.ivCover.setImageBitmap(item)
                    }

                    else -> {
                        return
                    }
                }
            }
        }
        coverPath = args.coverPath
    }

    override fun onUiDestroy() {
        adapter.clear()
    }

    private fun openAlbum() {
        FosMedia.oPenAlbumOnly(requireContext(), FosMedia.Option.IMAGE,
            object : FosMedia.Result {
                override fun selectAlbum(data: List<MediaData>) {
                    // Only the first picked item is used; a null uri ignores the pick.
                    val uri = data[0].properUri ?: return
                    runCatching {
                        // On Q and below the uri's own path is used. Newer versions convert the
                        // uri through PathHelper, and a null result returns from selectAlbum,
                        // leaving coverPath and the selection unchanged.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            coverPath = uri.path.toString()
                        } else {
                            coverPath = PathHelper.convertPath(requireContext(), uri) ?: return
                        }
                        selectVideoFramePosition = -1
                        bind.ivCover.load(coverPath)
                    }
                }
            })
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }


}
