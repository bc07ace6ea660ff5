/*
 * Hosts the video publishing flow inside a navigation graph and picks its start fragment from the
 * launch intent. createFosNavModule reads either a "path" extra for a new video, which goes to the
 * view model and into the fragments' bundle, or an "uploadFileSchema" draft. It then builds the
 * nav module from that bundle and destination. Back presses pop from the cover fragment and finish
 * the activity anywhere else. The network delegate set up in onDelegate reports connectivity, and
 * losing the network opens the network error screen, while loading effects drive the loading view.
 */
package com.daltavia.metaverse.video.activity.release

import android.os.Bundle
import android.view.View
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.databinding.FosFuturePublicVideoActivityBinding
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 发布视频
 */
class PublishVideoActivity : FosDelegateFlowActivity<FosFuturePublicVideoActivityBinding, ReleaseUiState, ReleaseViewModel>(),
    IDelegateNetworkListener, IDelegateNetwork by DelegateNetworkImpl() {

    override val vm: ReleaseViewModel by viewModel()

    /** 路径 */
    private var videoPath = ""

    /** 草稿箱实体 */
    private var uploadFileSchema: UploadFileSchema? = null

    override fun onUiCreate(savedInstanceState: Bundle?) {
    }

    override fun onUiReady() {
        // Asks the file service to refresh all media each time the UI becomes ready.
        FosServiceFactory.instance.fileService.refreshAllMedia()
    }

    override fun onObserver() {}

    override fun onUiState(state: ReleaseUiState) {}

    override fun onHandleEffect(effect: UiEffect) {}

    override fun onUiPause() {}

    override fun onUiDestroy() {}

    override fun handleBackPressed(): Boolean {
        // A null current destination falls to the else branch and finishes the activity.
        when (navController.currentDestination?.id) {
            R.id.fos_future_videoCoverFragment -> {
                navController.popBackStack()
            }

            else -> {
                finish()
            }
        }
        // Returning true marks every back press as handled here.
        return true
    }

    override fun showMessage(effect: MessageEffect) {}

    override fun showToast(effect: ToastEffect) {}

    override fun showLoading(effect: LoadingEffect) {
        // An empty effect message falls back to the default covering text.
        if (effect.getString().isNotEmpty()) {
            bind.viewLoading.setText(effect.getString())
        } else {
            bind.viewLoading.setText(com.daltavia.future.resource.R.string.fos_res_covering)
        }

        // GONE rather than INVISIBLE frees the loading view's layout space when loading ends.
        bind.viewLoading.visibility = if (effect.isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun createFosNavModule(): IFosNavModule {
        val bundle = Bundle()
        // Stays the publish screen when a "path" extra is present, even if it is empty.
        var destination: Int = R.id.fos_future_publicVideoFragment // 默认发布视频界面

        if (intent.hasExtra("path")) {
            videoPath = intent.getStringExtra("path").toString()
            bundle.putString("path", videoPath)
            // The bundle always gets the path, but the view model only receives a non-empty one.
            if (videoPath.isNotEmpty()) vm.filePath = videoPath
        } else {
            uploadFileSchema = intent.getParcelableExtra("uploadFileSchema")
            bundle.putParcelable("uploadFileSchema", uploadFileSchema)
            // With no schema, or a schema whose isStartUploader is true, the publish fragment
            // opens; a schema with isStartUploader false opens the draft fragment.
            destination = if (uploadFileSchema == null || uploadFileSchema?.isStartUploader == true) {
                R.id.fos_future_publicVideoFragment
            } else {
                R.id.fos_future_draftVideoFragment
            }
        }

        // Combines the home fragment id, the video nav graph, the bundle of extras and the chosen
        // destination.
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_home_fragment,
            R.navigation.fos_future_video_nav_home,
            bundle,
            destination
        )
    }

    /**
     * 网络相关提示
     */
    override fun onDelegate(savedInstanceState: Bundle?) {
        // Passes this activity as all three arguments, so it receives the callbacks such as
        // onNetworkChange.
        delegateInitNetwork(this, this, this)
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only a state without network goes on to open the network error screen; regaining network
        // does nothing.
        if (networkType.hasNetwork()) {
            return
        }
        FosServiceFactory.instance.futureService.intentNetworkError(this)
    }

    companion object {
        private const val TAG = "PublishVideoActivity"
    }
}
