/*
 * Shows the store details of one app, chosen by a package name passed in the launch intent, and
 * lets the user download, update, install or launch that app and browse its comments. onUiCreate
 * wires the views and dispatches SearchApp; a non-blank vm.packageName then triggers
 * CallGetGoodById, whose GetGoodById state is emitted into vm.detailData. The detailData collector
 * fills the views, requests comment pages and either reattaches to a running download or calls
 * checkBtnState. The main button's tag holds the current AppState, written by checkBtnState and
 * packageListener and read by the click handler. Comment paging shares page and isUpdateList
 * between the scroll listener, onUiReady and the GetAll state.
 */
package com.daltavia.future.play.activity.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltavia.component.FosActivity
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.glide.load
import com.daltavia.component.glide.loadWithError
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.future.play.R
import com.daltavia.future.play.activity.evaluation.EvaluationActivity
import com.daltavia.future.play.adapter.DetailsCommentAdapter
import com.daltavia.future.play.adapter.DetailsPicAdapter
import com.daltavia.future.play.databinding.FosFuturePlayActivityDetailsBinding
import com.daltavia.future.play.databinding.FosFuturePlayPopImageBinding
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.extend.scopeRepeatCollect
import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.constants.AppState
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import com.daltavia.service.FosServiceFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import java.io.File
import kotlin.math.ceil

/**
 * The lint suppression covers the string templates set directly on text views, such as the size,
 * age, rank and download percentage.
 */
@SuppressLint("SetTextI18n")
class DetailsActivity :
    FosActivity<FosFuturePlayActivityDetailsBinding, DetailsUiState, DetailsViewModel>() {

    companion object {
        /**
         * Intent extra that carries the package name; onUiCreate reads it back and shows an error
         * dialog when it is missing or blank.
         */
        private const val KEY_EXTRA = "packageName"
        private const val TAG = "DetailsActivity"

        fun start(context: Context, packageName: String) {
            val intent = Intent(context, DetailsActivity::class.java)
            intent.putExtra(KEY_EXTRA, packageName)
            context.startActivity(intent)
        }
    }

    /**
     * False means the next GetAll result replaces the comment list, true means it is appended; the
     * scroll listener sets it and onUiReady clears it.
     */
    private var isUpdateList = false

    /** 评论的列表页 **/
    private val commentAdapter = DetailsCommentAdapter()

    /** 详情图片适配器 ***/
    private val detailsPicAdapter = DetailsPicAdapter()

    /**
     * Resolved lazily through Koin and used only for the login check before opening the evaluation
     * screen.
     */
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    override val vm by viewModel<DetailsViewModel>()

    /**
     * Id of the loaded item, set on each detailData emission; while it is empty, onUiReady skips
     * the comment reload.
     */
    private var appId: String = ""
    /**
     * One-based comment page index; the scroll listener increments it and onUiReady resets it to
     * 1.
     */
    private var page = 1

    private val packageListener = object : OnPackageReceiverListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onInstall(packageName: String?) {
            // Broadcasts for other packages are ignored, and so is every broadcast before the
            // details load, because a null appPackage never equals a non-null name.
            if (packageName == null || packageName != vm.detailData.value?.appPackage) return
            // Marking the tag SUCCESS makes the next click on the button launch the app.
            bind.btnActivityDetailFeature.tag = AppState.SUCCESS
            val fosUnityApp =
                FosApkManager.getInstance().isFosUnityApp(this@DetailsActivity, packageName)
            // Hides the button for these two packages and for Unity apps, but with INVISIBLE,
            // whereas checkBtnState uses GONE for Unity apps.
            if (packageName == "com.welvonia.fosmetaverse" || packageName == "com.daltavia.metaverse.overseas" || fosUnityApp) {
                bind.btnActivityDetailFeature.visibility = View.INVISIBLE
            }
            bind.btnActivityDetailFeature.setText(com.daltavia.future.resource.R.string.fos_res_play_btn_launch)
        }

        // Uninstalls change nothing here; the button is corrected only when checkBtnState runs
        // again, for example from onUiReady.
        override fun onDeleteApp(packageName: String?) {
        }
    }

    /**
     * One listener instance is passed to both downloadApk and addDownloadListener, so new and
     * resumed downloads drive the same progress frame.
     */
    private val downloadListener = object : DownloadProgressListener() {
        override fun onStart(count: Long) {
            // runCatching discards any exception raised while touching the views.
            runCatching {
                bind.btnActivityDetailFeature.visibility = View.INVISIBLE
                bind.flProgress.visibility = View.VISIBLE
            }
        }

        override fun update(read: Long, count: Long) {
            runCatching {
                // Byte counts are narrowed to Int for the bar; ceil returns a Double, so 512 of
                // 2048 shows "25.0%", and with count 0 the double division gives NaN or Infinity
                // instead of throwing.
                bind.pbDownProgress.max = count.toInt()
                bind.pbDownProgress.progress = read.toInt()
                bind.tvDownProgress.text =
                    "${ceil((read.toDouble() / count) * 100)}%"
            }
        }

        // Pausing or stopping puts the "continue" text on the progress label, which the label's
        // click handler treats as a request to resume.
        override fun onPause(read: Long) {
            super.onPause(read)
            bind.tvDownProgress.text = getString(com.daltavia.future.resource.R.string.fos_res_play_btn_continue)
        }

        override fun onStop() {
            super.onStop()
            bind.tvDownProgress.text = getString(com.daltavia.future.resource.R.string.fos_res_play_btn_continue)
        }

        // On completion the progress frame gives way to the button, whose text and tag are derived
        // again from FosApkManager.
        override fun onComplete() {
            runCatching {
                bind.flProgress.visibility = View.GONE
                bind.btnActivityDetailFeature.visibility = View.VISIBLE
                checkBtnState()
            }
        }

        // After an error the button returns without checkBtnState, so it keeps the tag and text it
        // had before the download.
        override fun onThrow(e: Throwable) {
            Log.e(TAG, "onException: ", e)
            runCatching {
                bind.flProgress.visibility = View.GONE
                bind.btnActivityDetailFeature.visibility = View.VISIBLE
            }
        }
    }

    override fun onObserverData() {
        // Both collectors are bound to the STARTED lifecycle state through scopeRepeatCollect.
        scopeRepeatCollect(Lifecycle.State.STARTED, vm.packageName) {
            if (it.isBlank()) return@scopeRepeatCollect
            vm.dispatchEvent(DetailsEvent.CallGetGoodById(it))
        }

        scopeRepeatCollect(Lifecycle.State.STARTED, vm.detailData) { data ->
            if (data == null) return@scopeRepeatCollect
            // Every emission of non-null details requests comments with 10 per page, sorted
            // "desc", using the current page value rather than resetting it.
            appId = data.id
            vm.dispatchEvent(DetailsEvent.GetAll(data.id, 10, page, "desc"))
            bind.ivAppIcon.load(data.ico, 8)
            bind.tvAppName.text = data.goodsName
            // The size gets an "M" suffix and the age a "+", so 120 and 12 show as "120M" and
            // "12+".
            bind.tvSize.text = "${data.appsize}M"
            bind.tvAge.text = "${data.agelimit}+"
            bind.tvIntroduction.text = data.introduction
            bind.tvDetailsTitle.text = data.contents
            // Converting through toFloat makes whole scores show with a decimal point, such as
            // 4.0.
            bind.tvScore.text = data.evaluatoAng.toFloat().toString()
            bind.tvDown.text = "#${data.rank}"

            // Falls back to a one-item list holding bgUrl when bgUrls is null or empty; the same
            // list feeds both the thumbnail list and the banner.
            var urlArray = data.bgUrls
            if (urlArray.isNullOrEmpty()) {
                urlArray = mutableListOf(data.bgUrl)
            }
            detailsPicAdapter.refresh(urlArray)
            bind.banApp.adapter.setDatas(urlArray)
            // If this package is already downloading, the listener is reattached and progress is
            // shown instead of the button.
            if (FosApkManager.getInstance().isDownloading(data.appPackage)) {
                bind.flProgress.visibility = View.VISIBLE
                bind.btnActivityDetailFeature.visibility = View.INVISIBLE
                FosApkManager.getInstance().addDownloadListener(data.appPackage, downloadListener)
            } else {
                checkBtnState()
            }
        }
    }

    override fun onUiState(state: DetailsUiState) {
        when (state) {
            is DetailsUiState.GetGoodById -> {
                // emit suspends, so it runs in a coroutine; checkBtnState comes after it so it
                // reads the new details.
                lifecycleScope.launch {
                    vm.detailData.emit(state.data)
                    checkBtnState()
                }
            }
            is DetailsUiState.GetAll -> {
                //评论
                if (state.mutableList.isNullOrEmpty()) {
                    // An empty or null page leaves the shown comments as they are, although the
                    // scroll listener has already advanced page.
                    return
                }
                bind.rvEvaluation.visibility = View.VISIBLE

                // Refresh replaces the list for a first page, while refreshAdd appends results
                // that come from scroll paging.
                if (!isUpdateList) {
                    commentAdapter.refresh(state.mutableList)
                } else {
                    commentAdapter.refreshAdd(state.mutableList)
                }
            }

            is DetailsUiState.GetDownAppIncr -> {}
        }
    }

    override fun onUiCreate() {
        val packageName = intent.getStringExtra(KEY_EXTRA)
        // With no package name, only the error dialog is shown, and its button finishes the
        // activity; no other view is wired.
        if (packageName.isNullOrBlank()) {
            showErrorMessage()
            return
        }

        //返回按钮
        bind.ivBack.setOnClickListener { finish() }

        //评价列表
        bind.rvEvaluation.adapter = commentAdapter

        //图片列表
        bind.rvPic.adapter = detailsPicAdapter

        //详情内容展开与收起
        bind.tvDetailsTitle.tag = false
        // The title's tag is true while the text is clamped to two lines; it starts false, so the
        // first click collapses the text.
        bind.fosMetaversePlayActivityDetailIvSwitch.setBackgroundResource(R.drawable.fos_future_play_ic_details_expansion_icon)
        bind.fosMetaversePlayActivityDetailVMoreClick.setOnClickListener {
            val tag = bind.tvDetailsTitle.tag as Boolean
            if (tag) {
                bind.tvDetailsTitle.tag = false
                bind.tvDetailsTitle.maxLines = Integer.MAX_VALUE
                bind.tvDetailsTitle.ellipsize = null
                bind.tvDetailsMore.setText(com.daltavia.future.resource.R.string.fos_res_play_details_7)
                bind.fosMetaversePlayActivityDetailIvSwitch.setBackgroundResource(R.drawable.fos_future_play_ic_details_closed_icon)
            } else {
                bind.tvDetailsTitle.tag = true
                bind.tvDetailsTitle.setLines(2)
                bind.tvDetailsTitle.ellipsize = TextUtils.TruncateAt.END
                bind.tvDetailsMore.setText(com.daltavia.future.resource.R.string.fos_res_play_details_4)
                bind.fosMetaversePlayActivityDetailIvSwitch.setBackgroundResource(R.drawable.fos_future_play_ic_details_expansion_icon)
            }
            // Asks for a new layout so the changed line limit takes effect.
            bind.tvDetailsTitle.requestLayout()
        }

        //图片
        bind.banApp.setAdapter(object : BannerImageAdapter<String>(arrayListOf()) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: String,
                position: Int,
                size: Int
            ) {
                holder?.imageView?.load(data)
            }
        }).addBannerLifecycleObserver(this)

        detailsPicAdapter.listener = object : DetailsPicAdapter.OnDetailsPicListener {
            override fun onItemClick(url: String) {
                initPopWindow(url)
            }
        }

        // Tapping the progress label resumes when it shows the "continue" text and stops the
        // download when it shows anything else, such as a percentage; empty text is ignored.
        bind.tvDownProgress.setOnClickListener {
            if (bind.tvDownProgress.text.isEmpty()) return@setOnClickListener

            if (bind.tvDownProgress.text == getString(com.daltavia.future.resource.R.string.fos_res_play_btn_continue)) {
                download(false)
            } else {
                val value = vm.detailData.value ?: return@setOnClickListener
                runCatching { FosApkManager.getInstance().stopDownloadApk(value.appPackage) }
            }
        }

        //打开状态、下载暂停与重试、更新通用
        bind.btnActivityDetailFeature.setOnClickListener {
            // When the button shows "continue", the download is resumed before the tag's state is
            // acted on as well.
            val equals =
                bind.btnActivityDetailFeature.text == getString(com.daltavia.future.resource.R.string.fos_res_play_btn_continue)
            if (equals) {
                download(false)
            }
            when (bind.btnActivityDetailFeature.tag as AppState) {
                AppState.SUCCESS -> launch()
                // download(true) is passed only for DOWNLOAD, so the download-count event is sent
                // for first downloads and never for updates.
                AppState.UPDATE, AppState.DOWNLOAD -> download(bind.btnActivityDetailFeature.tag == AppState.DOWNLOAD)
                AppState.INSTALL -> install()
                else -> {}
            }
        }

        //评价
        bind.tvOpenEvaluation.setOnClickListener {
            // Without a login, a MessageEffect carrying the home12 text is sent, which showMessage
            // turns into a dialog offering login.
            if (!fosUserRepository.isLogin()) {
                vm.dispatchEffect(MessageEffect(getString(com.daltavia.future.resource.R.string.fos_res_home12)))
                return@setOnClickListener
            }
            val intent = Intent(this, EvaluationActivity::class.java)
            // The extra is named "packageName", but the value sent is appId.
            intent.putExtra("packageName", appId)
            startActivity(intent)
        }

        // Starts loading the details for the requested package.
        vm.dispatchEvent(DetailsEvent.SearchApp(packageName))
        //上面根据 packageName 出数据
        val indicator = CircleIndicator(this)
        indicator.setBackgroundResource(R.drawable.fos_future_play_ic_indicator_bg)
        bind.banApp.addBannerLifecycleObserver(this).setIndicator(indicator)

        // Registered here and removed in onUiDestroy.
        FosServiceFactory.getInstance().receiver.addPackageListener(packageListener)

        // 监听滑动状态
        bind.nestScrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, _ ->
            if (scrollY == 0) return@setOnScrollChangeListener
            // Paging fires only at the exact bottom: with a 3000 px child and a 1800 px viewport,
            // that is scrollY 1200.
            if (scrollY != v.getChildAt(0).measuredHeight - v.measuredHeight) return@setOnScrollChangeListener
            val layoutManager = bind.rvEvaluation.layoutManager as LinearLayoutManager
            //滑到底部且可见条数为 10 的整数倍时加载下一页
            val visibleCount = layoutManager.findLastVisibleItemPosition() + 1
            // Loads more only when the visible count is a multiple of 10: a last visible position
            // of 19 gives 20 and loads, while 22 gives 23 and stops paging.
            if (visibleCount % 10 != 0) return@setOnScrollChangeListener
            page++
            isUpdateList = true
            vm.dispatchEvent(DetailsEvent.GetAll(appId, 10, page, "desc"))
        }
    }

    /**
     * 设置按钮文案
     */
    private fun checkBtnState() {
        // Does nothing until the details have loaded.
        val value = vm.detailData.value ?: return
        // FosApkManager works out the state of the package from its name and editionCode.
        val state =
            FosApkManager.getInstance().checkApkStatue(this, value.appPackage, value.editionCode)
        // The tag stores the state for the button's click handler.
        bind.btnActivityDetailFeature.tag = state
        // Unity apps get a GONE button, whatever the state.
        bind.btnActivityDetailFeature.visibility = if (!FosApkManager.getInstance()
                .isFosUnityApp(this, value.appPackage)
        ) View.VISIBLE else View.GONE
        when (state) {
            AppState.SUCCESS -> {
                // These two packages keep an invisible button even when installed.
                if (value.appPackage == "com.welvonia.fosmetaverse" || value.appPackage == "com.daltavia.metaverse.overseas") {
                    bind.btnActivityDetailFeature.visibility = View.INVISIBLE
                }
                bind.btnActivityDetailFeature.setText(com.daltavia.future.resource.R.string.fos_res_play_btn_launch)
            }

            AppState.UPDATE -> {
                bind.btnActivityDetailFeature.setText(com.daltavia.future.resource.R.string.fos_res_play_btn_update)
            }

            AppState.DOWNLOAD -> {
                bind.btnActivityDetailFeature.setText(com.daltavia.future.resource.R.string.fos_res_play_btn_download)
            }

            AppState.INSTALL -> {
                bind.btnActivityDetailFeature.setText(com.daltavia.future.resource.R.string.fos_res_play_btn_install)
            }

            // Restores the saved progress of a paused download; runCatching covers a missing
            // schema, where !! throws, and leaves the bar as it was.
            AppState.CONTINUE_DOWNLOAD -> {
                runCatching {
                    val downloadSchema =
                        FosApkManager.getInstance().getDownloadSchema(value.appPackage)
                    bind.pbDownProgress.max = downloadSchema?.totalSize?.toInt()!!
                    bind.pbDownProgress.progress = downloadSchema.downloadSize.toInt()
                }
                bind.btnActivityDetailFeature.visibility = View.INVISIBLE
                bind.flProgress.visibility = View.VISIBLE
                // The "continue" text lets a tap on the label resume the download.
                bind.tvDownProgress.text = getString(com.daltavia.future.resource.R.string.fos_res_play_btn_continue)
            }
            else -> {}
        }
    }

    override fun onUiReady() {
        // Once appId is known, resets paging and requests page 1 in replace mode; the button state
        // is derived again in either case.
        if (appId.length > 0) {
            isUpdateList = false
            page = 1
            vm.dispatchEvent(DetailsEvent.GetAll(appId, 10, page, "desc"))
        }
        checkBtnState()
    }

    override fun onUiPause() {
    }

    /**
     * The download listener can only be detached if the details had loaded, since its key is the
     * app's package.
     */
    override fun onUiDestroy() {
        val value = vm.detailData.value
        if (value != null) {
            FosApkManager.getInstance().removeDownloadListener(value.appPackage, downloadListener)
        }
        FosServiceFactory.getInstance().receiver.removePackageListener(packageListener)
    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun showMessage(effect: MessageEffect) {
        // The login prompt is recognized by comparing its text with the home12 string.
        if (effect.getString() == getString(com.daltavia.future.resource.R.string.fos_res_home12)) {
            FosDialog.Builder(this)
                .setBackGroudColor(FosDialog.Color.BLACK)
                .setMessage(effect.getString())
                .setGravity(Gravity.CENTER)
                .setNegativeButton(getString(com.daltavia.future.resource.R.string.fos_res_cancel)) { dialog -> dialog.dismissDialog() }
                .setPositiveButton("确认") {
                    // packageName here is the activity's own Context package name, not the app
                    // shown, so this fires the host's "<package>.ACTION_LOGIN" action.
                    startActivity(Intent("$packageName.ACTION_LOGIN"))
                }.show()
        } else {
            FosDialog.Builder(this)
                .setBackGroudColor(FosDialog.Color.BLACK)
                .setMessage(effect.getString())
                .setGravity(Gravity.CENTER)
                .setPositiveButton("确认") { it -> it.dismissDialog() }
                .show()
        }
    }

    override fun showToast(effect: ToastEffect) {
    }

    override fun handleBackPressed() {
        finish()
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    private fun showErrorMessage() {
        // Shown when no package name arrives; confirming it closes the page.
        FosDialog.Builder(this)
            .setBackGroudColor(FosDialog.Color.BLACK)
            .setMessage(getString(com.daltavia.future.resource.R.string.fos_future_res_data_error))
            .setGravity(Gravity.CENTER)
            .setPositiveButton(getString(com.daltavia.future.resource.R.string.fos_res_home_sure)) { finish() }
            .show()
    }

    /**
     * 启动应用
     */
    private fun launch() {
        val value = vm.detailData.value ?: return
        // Launches the installed app by its package name.
        FosApkManager.getInstance().launchApk(this, value.appPackage)
    }

    /**
     * 安装应用
     */
    private fun install() {
        val value = vm.detailData.value ?: return
        // Looks up the stored record of a successful download; installs from its savePath, and
        // otherwise deletes the package's download file.
        val successDownload =
            DownLoadDatabaseManager.getInstance().downDao.getSuccessDownload(value.appPackage)
        //存在下载成功的应用程序
        if (successDownload != null) {
            FosApkManager.getInstance().installApk(application, File(successDownload.savePath))
        } else {
            FosApkManager.getInstance().deleteDownloadFile(value.appPackage)
        }
    }

    private fun download(isDownloadStatus: Boolean) {
        // Returns without action when the details are missing or have no download URL.
        val value = vm.detailData.value ?: return
        if (value.appUrl.isEmpty()) return
        // The file is named after the package, so "a.b" is saved as "a.b.apk".
        val data = DownloadData(
            value.appUrl,
            value.appPackage + ".apk",
            value.appPackage,
            value.ico,
            value.recommend,
            value.goodsName
        )
        //增加下载次数
        if (isDownloadStatus) {
            // Reports the download to the server for counting before the download starts.
            vm.dispatchEvent(DetailsEvent.GetDownAppIncr(value.appPackage))
        }
        FosApkManager.getInstance().downloadApk(this, data, downloadListener)
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Reacts only to losing the network, handing over to the service's network-error screen.
        if (networkType.hasNetwork()) return
        FosServiceFactory.getInstance().futureService.intentNetworkError(this)
    }

    /**
     * 打开大图 PopupWindow
     */
    private fun initPopWindow(url: String) {
        // Each call inflates a new full-screen popup, since -1 is MATCH_PARENT for width and
        // height, with a black background; it is focusable so it takes key input, and tapping the
        // image dismisses it.
        val popImageBinding =
            FosFuturePlayPopImageBinding.inflate(LayoutInflater.from(this), null, false)
        popImageBinding.root.setBackgroundColor(Color.BLACK)
        val popWindow = PopupWindow(popImageBinding.root, -1, -1)
        popWindow.isFocusable = true
        popWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        popImageBinding.logoB.loadWithError(
            url,
            com.daltavia.future.resource.R.drawable.fos_res_play_placehold_image
        )
        popImageBinding.logoB.setOnClickListener { popWindow.dismiss() }
    }
}
