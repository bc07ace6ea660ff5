/*
 * Exposes the video module to the rest of the app: it supplies a Koin module for the module's view
 * models and repositories, and opens the module's screens with explicit intents. The Koin module
 * gives each screen its own scoped view model, one shared MediaViewModel, and a new repository on
 * each injection. PublishVideoActivity is opened in two ways: directly with an UploadFileSchema
 * extra, or through a caller's result launcher with a path extra.
 */
package com.daltavia.metaverse.video

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.daltavia.component.FosModuleService
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.metaverse.video.activity.collection.CollectionViewModel
import com.daltavia.metaverse.video.activity.home.HomeVideoActivity
import com.daltavia.metaverse.video.activity.home.HomeVideoViewModel
import com.daltavia.metaverse.video.activity.media.MediaActivity
import com.daltavia.metaverse.video.activity.media.MediaViewModel
import com.daltavia.metaverse.video.activity.release.PublishVideoActivity
import com.daltavia.metaverse.video.activity.release.ReleaseViewModel
import com.daltavia.metaverse.video.activity.upload.CollectionCreateViewModel
import com.daltavia.metaverse.video.fragment.space.SpaceViewModel
import com.daltavia.metaverse.video.fragment.user.UserViewModel
import com.daltavia.metaverse.video.repository.CollectionCreateRepository
import com.daltavia.metaverse.video.repository.CollectionRepository
import com.daltavia.metaverse.video.repository.ReleaseRepository
import com.daltavia.metaverse.video.repository.SpaceRepository
import com.daltavia.metaverse.video.repository.UserRepository
import com.daltavia.metaverse.video.repository.VideoShootingRepository
import com.daltavia.service.services_impl.IVideoService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * 视频模块对外服务类
 */
class VideoService: FosModuleService, IVideoService {
    companion object {
        private const val TAG="VideoService"
    }

    /**
     * 是否多进程，默认为false
     * 如果是多进程需要设置为true
     */
    override fun isMultiProcess(): Boolean {
        return false
    }

    /**
     * 当前模块初始化方法
     */
    override fun init(application: Application) {
        //doNothing
    }

    /**
     * Koin builds each entry only when it is first injected, so registration order does not
     * matter.
     */
    override fun getKoinModule(): Module {
        return module {
            viewModel { HomeVideoViewModel() }
            viewModel{ SpaceViewModel() }
            viewModel{ UserViewModel() }
            viewModel { ReleaseViewModel() }
            viewModel { CollectionCreateViewModel() }
            viewModel { CollectionViewModel() }
            // With single, one MediaViewModel lives as long as the Koin container. Every injector
            // shares it, and its state outlasts any one MediaActivity.
            single { MediaViewModel() }
            // Each factory call makes a fresh repository, so view models never share repository
            // state.
            factory { SpaceRepository() }
            factory { UserRepository() }
            factory { ReleaseRepository() }
            factory { CollectionCreateRepository() }
            factory { CollectionRepository() }
            factory { VideoShootingRepository() }
        }
    }

    override fun intentVideoHome(context: Context) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so callers should pass an Activity context.
        val intent= Intent(context,HomeVideoActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 跳转到 MediaActivity
     */
    override fun intentMediaActivity(context: Context) {
        val intent= Intent(context,MediaActivity::class.java)
        context.startActivity(intent)
    }

    override fun intentReleasectivity(context: Context, data: UploadFileSchema) {
        val intent= Intent(context,PublishVideoActivity::class.java)
        // PublishVideoActivity must read the same key, and data must be Parcelable or Serializable
        // for this overload.
        intent.putExtra("uploadFileSchema",data)
        context.startActivity(intent)
    }

    override fun intentActivityResultContracts(
        context: Context,
        path: String,
        register: ActivityResultLauncher<Intent>) {
        // The result comes back to the callback the caller registered with register, not to this
        // class.
        val intent= Intent(context,PublishVideoActivity::class.java)
        intent.putExtra("path",path)
        register.launch(intent)
    }

    @Deprecated("使用 IDelegateNetwork")
    override fun checkNetwork(available: () -> Unit, unavailableCallback: (() -> Unit)?) {
        // This only forwards to the interface's default behaviour while carrying the deprecation
        // marker.
        super.checkNetwork(available, unavailableCallback)
    }
}
