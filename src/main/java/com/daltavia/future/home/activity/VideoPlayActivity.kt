/*
 * Hosts a full-screen video player whose navigation graph starts at the media page and receives
 * the launch extras as that page's arguments. On creation it reads the video type and optional
 * video id from those extras, wires the back button and title, and closes the screen for types it
 * does not play. Comment-sheet, network and presentation behaviour come from delegates set up in
 * onDelegate, with the activity as both owner and listener. The u3dXRService follows the screen's
 * create, ready, pause and destroy callbacks, and each ready call also checks login; a login that
 * does not succeed closes the screen.
 */
package com.daltavia.future.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.daltavia.component.delegate.comment_sheet.IDelegateCommentSheet
import com.daltavia.component.launcher.LoginLauncher
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.home.R
import com.daltavia.future.home.databinding.FosFutureVideoPlayActivityBinding
import com.daltavia.future.home.fragment.media_page.MediaPageFragment
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.delegate.presentation.DelegatePresentationImpl
import com.daltavia.kit.component.delegate.presentation.IDelegatePresentation
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType

import org.koin.java.KoinJavaComponent

class VideoPlayActivity : FosDelegateActivity<FosFutureVideoPlayActivityBinding>() ,
    IDelegateCommentSheet<FosFutureVideoPlayActivityBinding> by DelegateVideoPlayCommentSheet(),
    IDelegateNetwork by DelegateNetworkImpl(),
    IDelegateNetworkListener,
    IDelegatePresentation by DelegatePresentationImpl(){

    companion object {
        private const val TAG = "VideoPlayActivity"
        /**
         * The extras built here are what createFosNavModule passes to the media page and what
         * onUiCreate reads the type from.
         */
        fun start(context: Context, videoType: VideoType, position: Int) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtras(MediaPageFragment.buildArg(videoType,position))
            context.startActivity(intent)
        }
    }

    /**
     * Stays NONE until onUiCreate reads the extras; checkLogin and the title logic both depend on
     * it.
     */
    private var videoType = VideoType.NONE

    private val loginLauncher = LoginLauncher()
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    override fun createFosNavModule(): IFosNavModule? {
        // Without extras there is nothing to play, so the activity finishes and no navigation
        // module is returned.
        return intent.extras?.let {
            FosCustomTargetWithBundleNavModule(R.id.fragment_container, R.navigation.fos_future_nav_video, it, R.id.mediaPageFragment)
        } ?: run {
            finish()
            null
        }
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        delegateInitCommentSheet(this, this)
        delegateInitNetwork(this,this,this)
        delegateInitPresentation(this, this)
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        intent.extras?.let {
            FosServiceFactory.getInstance().u3dXRService.onCreate(this)
            // The extra is an ordinal into VideoType.values(), so the sender and this line must
            // agree on the enum order; a missing key reads as 0.
            videoType = VideoType.values()[it.getInt("type")]
            // A notification carries its own video id; the shared SINGLE value may hold a later one.
            it.getString("videoId")?.let { id -> VideoType.SINGLE.apiParam = id }
            bind.ivBack.setOnClickListener {
                finish()
            }
            // A declined or failed login closes the player, so non-search lists are not left open
            // for a logged-out user.
            loginLauncher.init(this, this)
            loginLauncher.setListener(object : LoginLauncher.OnLoginResultListener{
                override fun onLoginResult(isLogin: Boolean, requestCode: Int) {
                    if(!isLogin){
                        finish()
                    }
                }
            })
            // USER and PRIVATE show a list title, and BANNER, RECOMMEND and NONE close the screen
            // instead of playing. Every other listed type plays without a title.
            when (videoType) {
                VideoType.SINGLE,
                VideoType.SHORT,
                VideoType.FOLLOW,
                VideoType.OTHER_USER,
                VideoType.FOOD,
                VideoType.FITNESS,
                VideoType.STUDY,
                VideoType.COLLECT,
                VideoType.HISTORY,
                VideoType.LIKE,
                VideoType.SEARCH,
                VideoType.CHINESE_MOXIBUSTION,
                VideoType.EXPLORE,
                VideoType.THREE_D -> {
                    bind.tvTitle.visibility = View.GONE
                }
                VideoType.USER -> {
                    bind.tvTitle.visibility = View.VISIBLE
                    bind.tvTitle.text = getString(com.daltavia.future.resource.R.string.fos_res_list_work)
                }
                VideoType.PRIVATE ->{
                    bind.tvTitle.visibility = View.VISIBLE
                    bind.tvTitle.text = getString(com.daltavia.future.resource.R.string.fos_res_list_private)
                }
                VideoType.BANNER,
                VideoType.RECOMMEND,
                VideoType.NONE->{
                    finish()
                }
            }
        }?:run {
            finish()
        }
    }
    override fun onUiReady() {
        FosServiceFactory.getInstance().u3dXRService.onResume()
        checkLogin()
    }

    override fun onUiPause() {
        FosServiceFactory.getInstance().u3dXRService.onPause()
    }
    override fun onUiDestroy() {
        FosServiceFactory.getInstance().u3dXRService.onDestroy()
    }

    override fun onNetworkChange(networkType: NetworkState) {

    }

    override fun onObserver() {

    }
    /**
     * Back closes the activity directly and reports the press as handled.
     */
    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    // Search results can be watched without logging in; other lists require it
    private fun checkLogin(){
        if(videoType == VideoType.SEARCH){
            return
        }
        if(fosUserRepository.isLogin()){
            return
        }
        loginLauncher.launcher()
    }
}
