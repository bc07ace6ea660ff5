/*
 * Registers the home module's view models and a single ExoConfigRepository with Koin, and turns
 * navigation requests from other modules into direct calls to activity start methods. It also
 * holds state that callers set and read back: a weak reference to the Application saved in init,
 * and another user's id and block flag.
 */
package com.daltavia.future.home

import android.app.Application
import android.content.Context
import com.daltavia.component.FosModuleService
import com.daltavia.future.home.activity.VideoPlayActivity
import com.daltavia.future.home.fragment.follow.FollowViewModel
import com.daltavia.future.home.fragment.live.LiveVideoViewModel
import com.daltavia.future.mall.activity.MallViewModel
import com.daltavia.future.home.fragment.media_page.MediaPageViewModel
import com.daltavia.future.home.fragment.media_page.page.VideoPageViewModel
import com.daltavia.future.home.fragment.recommend.RecommendViewModel
import com.daltavia.future.home.fragment.report.ReportActivity
import com.daltavia.future.home.fragment.report.ReportViewModel
import com.daltavia.future.home.fragment.search.SearchViewModel
import com.daltavia.future.home.fragment.share.ShareActivity
import com.daltavia.future.home.fragment.share.ShareVideoModel
import com.daltavia.future.home.fragment.shortvideo.ShortVideoViewModel
import com.daltavia.future.home.repository.ExoConfigRepository
import com.daltavia.service.constants.VideoType
import com.daltavia.service.services_impl.IFutureHomeService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import java.lang.ref.WeakReference

//使用Koin实现FutureHomeService模块的依赖注入，并提供应用启动时必要的初始化操作
class FutureHomeService : FosModuleService, IFutureHomeService {

    companion object {
        private const val TAG = "HomeService"
    }

    override fun getKoinModule(): Module {
        // Each viewModel entry builds a new instance per ViewModel owner, while FollowViewModel's
        // get() resolves its one constructor argument from the Koin graph, so that type must be
        // registered in a loaded module.
        return module {
            viewModel { MediaPageViewModel() }
            viewModel { VideoPageViewModel() }
            viewModel { ShortVideoViewModel() }
            viewModel { RecommendViewModel() }
            viewModel { SearchViewModel() }
            viewModel { ShareVideoModel() }
            viewModel { LiveVideoViewModel() }
            viewModel { FollowViewModel(get()) }
            viewModel { MallViewModel() }
            viewModel { ReportViewModel() }
            // single shares one ExoConfigRepository across the Koin context, created on first
            // request.
            single { ExoConfigRepository() }

        }
    }

    override fun init(application: Application) {
        // applicationRef stays null until init runs, and the weak reference holds the Application
        // without a strong reference.
        applicationRef = WeakReference(application)
    }

    override fun intentVideoActivity(context: Context, videoType: VideoType, position: Int) {
        VideoPlayActivity.start(context, videoType, position)
    }

    override fun intentLocalVideoPreview(context: Context, filePath: String) {
        MediaPlayerActivity.start(context, filePath)
    }

    /**
     * Returning false reports that this module runs in a single process.
     */
    override fun isMultiProcess(): Boolean {
        return false
    }

    /**
     * Both this and checkNetwork defer to the interface defaults unchanged.
     */
    override fun getProcessName(): String {
        return super.getProcessName()
    }

    @Deprecated("使用 IDelegateNetwork")
    override fun checkNetwork(block: () -> Unit, function: (() -> Unit)?) {
        super.checkNetwork(block, function)
    }

    private var applicationRef: WeakReference<Application>? = null
    /**
     * userId starts empty and isBlock starts false; setters overwrite with no checks, so the last
     * call wins.
     */
    private var userId: String = ""
    private var isBlock: Boolean = false
    override fun setOtherUserId(userId: String) {
        this.userId = userId
    }

    override fun getOtherUserId(): String {
        return userId
    }

    override fun setOtherIsBlock(isBlock: Boolean) {
        this.isBlock = isBlock
    }

    override fun getOtherIsBlock(): Boolean {
        return this.isBlock
    }

    /**
     * The id passes unchanged to the activity, as it also does for the report screen.
     */
    override fun intentShareActivity(context: Context, id: String) {
        ShareActivity.start(context, id)
    }

    override fun intentReportActivity(context: Context, id: String) {
        ReportActivity.start(context, id)
    }

}
