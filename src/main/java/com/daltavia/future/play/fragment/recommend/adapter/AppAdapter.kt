/*
 * Shows a list of recommended apps and lets each row download, resume, stop, install or launch its
 * app through FosApkManager. refresh replaces the rows. onBindViewHolder fills a row from its
 * RecommendAppData, keeps that data in the item view's tag and calls checkAppState, which stores
 * the app's AppState on the Holder and sets the button label. The Holder's click handlers pick
 * their action from that stored state, and its download listener drives the progress bar and
 * rechecks state when a download stops or completes. Rows register their download listener while
 * bound and drop it, together with their packageReceiverList entry, when detached from the window.
 */
package com.daltavia.future.play.fragment.recommend.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.future.play.databinding.FosFuturePlayItemRecommendAppLayoutBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.kit.crash2.FosLog
import com.daltavia.module.api.data.play.RecommendAppData
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.constants.AppState
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.module.apkcore.data.FosApkData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import com.daltavia.service.FosServiceFactory
import java.io.File
import org.koin.java.KoinJavaComponent

class AppAdapter : RecyclerView.Adapter<AppAdapter.Holder>() {
    companion object {
        private const val TAG = "AppAdapter"
        /**
         * These two packages get special handling: their rows hide the action button once
         * installed, and the init block queries only the one that matches the store's overseas
         * flag.
         */
        private const val FOS_APP_PKG_NAME = "com.welvonia.fosmetaverse"
        private const val FOS_APP_PKG_NAME_OVERSEAS = "com.daltavia.metaverse.overseas"
        private const val FOS_APK_SUFFIX = ".apk"
    }

    /**
     * Gets row taps, and gets the DownloadData of first-time downloads just before they start.
     */
    var listener: OnAppClickListener? = null

    /**
     * Koin's inject is lazy, so the service is resolved on first use; it supplies strings and is
     * passed to every FosApkManager call.
     */
    internal val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)

    /**
     * Rows in display order; only refresh changes them.
     */
    private val list = mutableListOf<RecommendAppData>()
    private val localAppList = mutableMapOf<String, FosApkData>()
    /**
     * Holders currently attached to the window; each one is an OnPackageReceiverListener, so code
     * that walks this list reaches only visible rows.
     */
    val packageReceiverList = mutableListOf<OnPackageReceiverListener>()

    init {
        val pkgName = if (FosServiceFactory.getInstance().getStore().isOverseasApp()) {
            FOS_APP_PKG_NAME_OVERSEAS
        } else {
            FOS_APP_PKG_NAME
        }
        // Filled once at construction, from an apk list limited to the single package chosen
        // above.
        localAppList.putAll(
            FosApkManager.getInstance().getApkList(componentService, false, mutableListOf(pkgName))
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = FosFuturePlayItemRecommendAppLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Handlers and listeners read the row's data from the tag, so after recycling they act on
        // the app now shown rather than the one bound first.
        val data = list[position]
        holder.itemView.tag = data
        holder.bind.ivAppIcon.load(data.ico, 6)
        holder.bind.tvAppName.text = data.goodsName
        // Shown as a float, e.g. a rating of 4 becomes "4.0".
        holder.bind.tvScore.text = data.evaluatoAng.toFloat().toString()
        holder.bind.itemTvRecommendDownSize.text = data.downcount.toString()
        holder.bind.tvAppMsg.text = data.recommend

        // Holders are recycled, so both views are reset first; each branch below then makes one of
        // them visible again.
        holder.bind.flProgress.visibility = View.GONE
        holder.bind.itemBtnRecommend.visibility = View.INVISIBLE

        if (FosApkManager.getInstance().isDownloading(data.appPackage)) {
            holder.bind.flProgress.visibility = View.VISIBLE
            holder.bind.tvDownProgress.let {
                // An empty label means no progress has been drawn on this row yet, so it gets the
                // continue text and a state check that can fill the bar from the saved download; a
                // label already showing a percentage is left for the next update to overwrite.
                if (it.text.isEmpty()) {
                    it.text = componentService.getString(R.string.fos_res_play_btn_continue)
                    checkAppState(holder, data)
                }
            }
            // Registered on every bind of a downloading row and removed in
            // onViewDetachedFromWindow.
            FosApkManager.getInstance().addDownloadListener(data.appPackage, holder.downloadListener)
        } else {
            holder.bind.itemBtnRecommend.visibility = View.VISIBLE
            checkAppState(holder, data)
        }
    }

    /**
     * Null and empty input both clear the list; every row is then rebound.
     */
    fun refresh(list: List<RecommendAppData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Must run before the row's button does anything, because while Holder.state is null the click
     * handlers fall through to their empty branch.
     */
    internal fun checkAppState(holder: Holder, data: RecommendAppData) {
        val state =
            FosApkManager.getInstance()
                .checkApkStatue(componentService, data.appPackage, data.editionCode)
        holder.state = state
        FosLog.i(TAG, "state = $state", data)
        val isUnityApp =
            FosApkManager.getInstance().isFosUnityApp(componentService, data.appPackage)
        when (state) {
            AppState.SUCCESS -> {
                // The button is hidden for these installed apps, yet its label is still set to
                // launch below.
                if (data.appPackage == FOS_APP_PKG_NAME || data.appPackage == FOS_APP_PKG_NAME_OVERSEAS || isUnityApp) {
                    holder.bind.itemBtnRecommend.visibility = View.INVISIBLE
                }
                holder.bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_launch)
            }

            AppState.UPDATE -> {
                holder.bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_update)
            }

            AppState.DOWNLOAD -> {
                holder.bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_download)
            }

            AppState.INSTALL -> {
                holder.bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_install)
            }

            AppState.CONTINUE_DOWNLOAD -> {
                // runCatching absorbs a missing schema (the !! throws) or a failed read, leaving
                // the bar at its old values while the rest of this branch still runs. With
                // totalSize 2048 and downloadSize 512 the bar shows one quarter.
                kotlin.runCatching {
                    val schema = FosApkManager.getInstance().getDownloadSchema(data.appPackage)
                    holder.bind.pbDownProgress.max = schema?.totalSize!!.toInt()
                    holder.bind.pbDownProgress.progress = schema.downloadSize.toInt()
                }
                holder.bind.itemBtnRecommend.visibility = View.INVISIBLE
                holder.bind.flProgress.visibility = View.VISIBLE
                holder.bind.tvDownProgress.text =
                    componentService.getString(R.string.fos_res_play_btn_continue)
            }

            else -> {}
        }
    }


    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        // Only attached rows are offered package events.
        packageReceiverList.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        // The tag is always set, because binding happens before a view is attached.
        val data = holder.itemView.tag as RecommendAppData
        FosApkManager.getInstance().removeDownloadListener(data.appPackage, holder.downloadListener)
        packageReceiverList.remove(holder)
    }


    interface OnAppClickListener {
        fun onAppClick(data: RecommendAppData)

        fun onAppDownAppIncr(data: DownloadData)
    }

    /**
     * Declared inner so it can reach the adapter's listener, componentService and checkAppState.
     */
    inner class Holder(val bind: FosFuturePlayItemRecommendAppLayoutBinding) :
            RecyclerView.ViewHolder(bind.root),
            OnPackageReceiverListener {
        /**
         * Null until checkAppState first runs; set to SUCCESS by onInstall.
         */
        var state: AppState? = null

        init {
            itemView.setOnClickListener {
                listener?.onAppClick(itemView.tag as RecommendAppData)
            }
            bind.itemBtnRecommend.setOnClickListener {
                val data = itemView.tag as RecommendAppData
                when (state) {
                    AppState.SUCCESS -> {
                        FosApkManager.getInstance()
                            .launchApk(componentService, data.appPackage)
                    }

                    AppState.UPDATE, AppState.DOWNLOAD, AppState.CONTINUE_DOWNLOAD -> {
                        // A row without a URL ignores the tap.
                        if (data.appUrl.isEmpty()) return@setOnClickListener
                        val downloadData = DownloadData(
                            url = data.appUrl,
                            fileName = data.appPackage + FOS_APK_SUFFIX,
                            packageName = data.appPackage,
                            icon = data.ico,
                            recommend = data.recommend,
                            appName = data.goodsName,
                        )
                        // Only a first download is reported to the listener; updates and resumed
                        // downloads are not.
                        if (state == AppState.DOWNLOAD) {
                            listener?.onAppDownAppIncr(downloadData)
                        }
                        FosApkManager.getInstance()
                            .downloadApk(componentService, downloadData, downloadListener)
                    }

                    // Installs from the saved path of the package's successful download record;
                    // when no record exists, the download file for that package is deleted
                    // instead.
                    AppState.INSTALL -> {
                        val download =
                            DownLoadDatabaseManager.getInstance()
                                .getDownDao()
                                .getSuccessDownload(data.appPackage)
                        download?.let {
                            FosApkManager.getInstance()
                                .installApk(componentService, File(download.savePath))
                        } ?: run {
                            FosApkManager.getInstance()
                                .deleteDownloadFile(data.appPackage)
                        }
                    }

                    else -> {}
                }
            }

            bind.tvDownProgress.setOnClickListener {
                val data = itemView.tag as RecommendAppData
                FosLog.e(TAG, "data.appUrl---${data}", bind.tvDownProgress.text, state)
                // The label holds either the continue text or a percentage, and each leads to a
                // different action below.
                if (bind.tvDownProgress.text.isEmpty()) return@setOnClickListener
                if (bind.tvDownProgress.text ==
                    componentService.getString(R.string.fos_res_play_btn_continue)
                ) {
                    // A row paused on the continue text resumes or installs according to its
                    // state.
                    when (state) {
                        AppState.UPDATE, AppState.DOWNLOAD, AppState.CONTINUE_DOWNLOAD -> {
                            if (data.appUrl.isEmpty()) return@setOnClickListener
                            val downloadData = DownloadData(
                                url = data.appUrl,
                                fileName = data.appPackage + FOS_APK_SUFFIX,
                                packageName = data.appPackage,
                                icon = data.ico,
                                recommend = data.recommend,
                                appName = data.goodsName,
                            )
                            FosApkManager.getInstance()
                                .downloadApk(componentService, downloadData, downloadListener)
                        }

                        AppState.INSTALL -> {
                            val download =
                                DownLoadDatabaseManager.getInstance()
                                    .getDownDao()
                                    .getSuccessDownload(data.appPackage)
                            download?.let {
                                FosApkManager.getInstance()
                                    .installApk(componentService, File(download.savePath))
                            } ?: run {
                                FosApkManager.getInstance()
                                    .deleteDownloadFile(data.appPackage)
                            }
                        }

                        else -> {
                        }
                    }
                } else {
                    // A label showing a percentage means a download is running, so the tap stops
                    // it.
                    FosApkManager.getInstance()
                        .stopDownloadApk(data.appPackage)
                }
            }
        }

        /**
         * Each attached holder hears about every install, and only the row whose package matches
         * acts on it.
         */
        override fun onInstall(packageName: String?) {
            if (packageName == null) return
            val data = itemView.tag as RecommendAppData
            FosLog.e(TAG, "packageName--$packageName")
            FosLog.e(TAG, "appPackage--${data.appPackage}")
            if (data.appPackage != packageName) return
            // Only these two packages hide the button here, while checkAppState also hides it for
            // unity apps.
            if (packageName == FOS_APP_PKG_NAME || packageName == FOS_APP_PKG_NAME_OVERSEAS) {
                bind.itemBtnRecommend.visibility = View.INVISIBLE
            }
            // Once the package is installed, the download record and the downloaded file are
            // removed, and the row switches to launch.
            val downDao = DownLoadDatabaseManager.getInstance().getDownDao()
            val schema = downDao.checkDownloadTask(packageName)
            val exist = FosApkManager.getInstance().checkDownloadFileExit(packageName)
            schema?.let {
                downDao.delete(schema)
            }
            if (exist) {
                FosApkManager.getInstance().deleteDownloadFile(packageName)
            }
            bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_launch)
            state = AppState.SUCCESS
        }

        override fun onDeleteApp(packageName: String?) {
        }


        /**
         * One instance per holder, so the same object passed to downloadApk and
         * addDownloadListener can later be removed by removeDownloadListener.
         */
        val downloadListener: DownloadProgressListener =
            object : DownloadProgressListener() {
                private var time = 0L

                override fun onStart(count: Long) {
                    FosLog.e(TAG, "onStart")
                    bind.itemBtnRecommend.visibility = View.INVISIBLE
                    bind.flProgress.visibility = View.VISIBLE
                }

                override fun update(read: Long, count: Long) {
                    val time = System.currentTimeMillis()
                    if (time - this.time > 1000) {
                        this.time = time
                    }
                    // Bar max and progress are byte counts narrowed to Int. The label rounds up:
                    // read 512 of count 2048 gives ceil(25.0), shown as "25.0%".
                    bind.pbDownProgress.max = count.toInt()
                    bind.pbDownProgress.progress = read.toInt()
                    bind.tvDownProgress.text = "${Math.ceil(read.toDouble() / count.toDouble() * 100)}%"
                }

                override fun onStop() {
                    Log.i(TAG, "onStop: ")
                    // Returns the label to the continue text, so the next tap on it resumes the
                    // download instead of stopping it.
                    bind.tvDownProgress.text =
                        componentService.getString(R.string.fos_res_play_btn_continue)
                    // Rechecking state lets a saved partial download redraw the bar through the
                    // CONTINUE_DOWNLOAD branch.
                    checkAppState(this@Holder, itemView.tag as RecommendAppData)
                }

                override fun onPause(read: Long) {
                    Log.i(TAG, "onPause: ")
                    // Pausing changes only the label, so the next tap on it goes down the resume
                    // path, chosen by the state stored on the Holder.
                    bind.tvDownProgress.text =
                        componentService.getString(R.string.fos_res_play_btn_continue)
                }

                override fun onComplete() {
                    Log.i(TAG, "onComplete: ")
                    bind.flProgress.visibility = View.GONE
                    bind.itemBtnRecommend.visibility = View.VISIBLE
                    // Shows the button again and rechecks state, so a finished download usually
                    // changes the label, e.g. to install.
                    checkAppState(this@Holder, itemView.tag as RecommendAppData)
                }

                override fun onThrow(e: Throwable) {
                    Log.e(TAG, "onException: ", e)
                    // Shows the button again without rechecking, so the row keeps the state it had
                    // before the download began.
                    bind.flProgress.visibility = View.GONE
                    bind.itemBtnRecommend.visibility = View.VISIBLE
                }
            }
    }
}
