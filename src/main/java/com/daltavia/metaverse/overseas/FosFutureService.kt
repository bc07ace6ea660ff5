/*
 * Registers this module's dependencies with Koin, sets up the media picker at startup, and opens
 * the module's screens through explicit intents. The user repository field is resolved lazily from
 * Koin the first time init uses it, so a definition such as the one registered in getKoinModule
 * must already be loaded by then. Web pages share one intent builder that sets url and title
 * extras. A LiveData passes home page switches to observers, and logout clears upload,
 * notification and repository state.
 */
package com.daltavia.metaverse.overseas

import album.FosMedia
import album.ImageLoader.DoodleImageLoader
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import com.daltavia.component.FosModuleService
import com.daltavia.component.constants.FosUrl
import com.daltavia.component.repository.future.PresentationRepository
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.component.repository.future.home.FutureCommentRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.component.repository.future.video.FutureVideoRepository
import com.daltavia.component.repository.future.video.OtherVideoRepository
import com.daltavia.component.repository.future.video.SingleVideoRepository
import com.daltavia.component.repository.future.video.UserVideoRepository
import com.daltavia.future.me.activity.webview.WebActivity
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.helper.custom.FosHelper
import com.daltavia.metaverse.overseas.home.HomeActivity
import com.daltavia.metaverse.overseas.home.HomeViewModel
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.ThirdPartyApiService
import com.daltavia.module.api.UploadApiService
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.service_local.FosStoreService
import com.daltavia.service.services_impl.IFosFutureService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

class FosFutureService : FosModuleService, IFosFutureService {

    /**
     * Resolved on first access rather than at construction, so building this service does not need
     * Koin to be started yet.
     */
    private val fosUserRepository by KoinJavaComponent.inject<FosUserRepository>(FosUserRepository::class.java)

    /**
     * Holds the most recent page index requested through switchHomePage(Int), and observers
     * receive that index.
     */
    override val switchHomePage = MutableLiveData<Int>()

    override fun getProcessName(): String = super.getProcessName()

    override fun getKoinModule(): Module? {
        return module {
            // A factory definition builds a new instance on every request, and its constructor
            // argument is resolved by type from the same container.
            factory {
                ComponentService(get())
            }
            single { ApiService() }
            single { UploadApiService() }
            single { ThirdPartyApiService() }
            viewModel { HomeViewModel() }
            // Both video repositories here are factories, so each injection gets a separate
            // instance, while the singles below are shared.
            factory { FosVideoRepository() }
            factory { SingleVideoRepository() }
            single { PresentationRepository() }
            single { FansRepository() }
            single { FutureVideoRepository() }
            single { UserVideoRepository() }
            single { OtherVideoRepository() }
            single { FutureCommentRepository() }
            single { FosUserRepository(get()) }
        }
    }

    override fun isMultiProcess() = false

    override fun init(application: Application) {
        fosUserRepository.setLanguage(FosStoreService.language)
        // Media work runs on the IO dispatcher's thread pool, and folders are sorted by name with
        // case-sensitive String.compareTo.
        FosMedia.config()
            .setExecutor(Dispatchers.IO.asExecutor())
            .setImageLoader(DoodleImageLoader)
            .setDefaultFolderComparator { o1, o2 -> o1.name.compareTo(o2.name) }
            .setItemAnimator(DefaultItemAnimator())
    }

    @Deprecated("使用 IDelegateNetwork")
    override fun checkNetwork(callback: () -> Unit, errorCallback: (() -> Unit)?) {
        super.checkNetwork(callback, errorCallback)
    }

    override fun intentHomeActivity(context: Context) {
        context.startActivity(Intent(context, HomeActivity::class.java))
    }

    private fun createWebIntent(context: Context, type: FosUrl): Intent {
        return Intent(context, WebActivity::class.java).apply {
            putExtra("url", type.url)
            putExtra("title", type.title)
        }
    }

    override fun intentUserAgreement(context: Context) {
        context.startActivity(createWebIntent(context, FosUrl.USER_AGREEMENT_OVERSEAS))
    }

    override fun intentPrivacy(context: Context) {
        context.startActivity(createWebIntent(context, FosUrl.PRIVACY_OVERSEAS))
    }

    override fun intentAboutUs(context: Context) {
        val aboutUsUrl = FosUrl.ABOUT_US_OBERSEAS
        // Intent extras are keyed, so this second "url" replaces the one set by createWebIntent;
        // with version name 2.3.1 the url gains "?p=2.3.1".
        val intent = createWebIntent(context, aboutUsUrl).apply {
            putExtra(
                "url",
                aboutUsUrl.url + "?p=" + FosHelper.getVersionName(context)
            )
        }
        context.startActivity(intent)
    }

    override fun intentNetworkError(context: Context) {
        // This intent names only an action and no component, so the system resolves the target,
        // and startActivity throws ActivityNotFoundException if nothing handles it.
        context.startActivity(Intent("com.daltavia.metaverse.net.error"))
    }

    override fun switchHomePage(pageIndex: Int) {
        // LiveData.setValue must be called on the main thread.
        switchHomePage.value = pageIndex
    }

    override fun logout() {
        // Pending uploads are cancelled and notifications are dismissed before the repositories
        // are cleared.
        FosServiceFactory.instance.aliOssService.cancelTask()
        FosServiceFactory.instance.notificationService.clearAllNotification()
        // Reading value on the lazy injector resolves the repository at once and returns the
        // shared single.
        KoinJavaComponent.inject<FansRepository>(FansRepository::class.java).value.clear()
        KoinJavaComponent.inject<FosVideoRepository>(FosVideoRepository::class.java).value.clearUserVideo()
    }

}
