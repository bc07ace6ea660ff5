/*
 * Shows one row per DownloadSchema record that refresh loads from the download database, and keeps
 * each row's button and progress area in step with FosApkManager. onBindViewHolder fills a row and
 * calls checkAppState, which asks FosApkManager for the package's AppState, stores it on the
 * holder and sets the button label and visibility. While a package is downloading, the holder's
 * downloadListener is registered with FosApkManager; attaching a row registers it again and
 * detaching removes it. Taps on the button or the progress text then install, launch, download,
 * resume or stop based on that stored state, after a network check.
 */
package com.daltavia.future.play.fragment.my_download

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.component.glide.load
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.database.apk.schema.DownloadSchema
import com.daltavia.future.play.FuturePlayService
import com.daltavia.future.play.databinding.FosFuturePlayItemMyDownloadBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.data.play.RecommendAppData
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.constants.AppState
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener

import java.io.File

import org.koin.java.KoinJavaComponent

class MyDownloadAdapter : RecyclerView.Adapter<MyDownloadAdapter.Holder>() {
    private val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)
    private val futurePlayService: FuturePlayService by KoinJavaComponent.inject(FuturePlayService::class.java)

    /**
     * Row data in display order. refresh replaces it as a whole, and the positions RecyclerView
     * passes to onBindViewHolder index into it.
     */
    private val list = mutableListOf<DownloadSchema>()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val bind: FosFuturePlayItemMyDownloadBinding =
            FosFuturePlayItemMyDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(bind)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val downSchema = list[position]
        holder.downloadSchema = downSchema
        holder.bind.itemIvMyDownloadAppIcon.load(downSchema.icon)
        holder.bind.itemTvMyDownloadAppName.text = downSchema.appName
        holder.bind.itemTvMyDownloadAppDesc.text = downSchema.recommend
        holder.bind.itemBtnMyDownloadInstall.visibility = View.VISIBLE
        // The progress area starts hidden because a recycled holder may still show an earlier
        // row's progress.
        holder.bind.itemFlMyDownloadProgress.visibility = View.GONE
        holder.bind.itemBtnMyDownloadInstall.visibility = View.INVISIBLE
        // For a package that FosApkManager reports as downloading, the progress area is shown and
        // the holder's listener is added, so update calls drive the bar. Other rows only get the
        // state-based button.
        if (FosApkManager.getInstance().isDownloading(downSchema.packageName)) {
            holder.bind.itemFlMyDownloadProgress.visibility = View.VISIBLE
            checkAppState(holder, downSchema)
            FosApkManager.getInstance().addDownloadListener(downSchema.packageName, holder.downloadListener)
        } else {
            holder.bind.itemBtnMyDownloadInstall.visibility = View.VISIBLE
            checkAppState(holder, downSchema)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        val downloadAll = FosDatabaseService.getInstance()
            .apkDownload.downDao.getDownloadAll()
        list.clear()
        if (downloadAll.isNotEmpty()) list.addAll(downloadAll)
        notifyDataSetChanged()
    }

    /**
     * Gets the installed version of the package, turns it into an AppState, and keeps that state
     * in holder.state for the click handlers. It also tags the progress text and description views
     * with the state and maps the state to a button label. A state outside the five listed keeps
     * the label it already had.
     */
    private fun checkAppState(holder: Holder, data: DownloadSchema) {
        val installAppVersion = FosApkManager.getInstance().getInstallAppVersion(componentService, data.packageName, false)
        val apkStatue = FosApkManager.getInstance().checkApkStatue(componentService, data.packageName, installAppVersion)
        holder.state = apkStatue
        holder.bind.apply {
            itemTvMyDownloadDownProgress.tag = apkStatue
            itemTvMyDownloadAppDesc.tag = apkStatue
            itemBtnMyDownloadInstall.visibility = View.VISIBLE
            val isFosUnityApp = FosApkManager.getInstance().isFosUnityApp(componentService, data.packageName)
            when (apkStatue) {
                AppState.DOWNLOAD -> itemBtnMyDownloadInstall.setText(R.string.fos_res_play_btn_download)
                AppState.SUCCESS -> {
                    // For these two fixed package names, or any package that isFosUnityApp flags,
                    // the button stays hidden although its label is set to launch.
                    if (data.packageName == "com.welvonia.fosmetaverse"
                        || data.packageName == "com.daltavia.metaverse.overseas"
                        || isFosUnityApp
                    ) {
                        itemBtnMyDownloadInstall.visibility = View.INVISIBLE
                    }
                    itemBtnMyDownloadInstall.setText(R.string.fos_res_play_btn_launch)
                }
                AppState.UPDATE -> itemBtnMyDownloadInstall.setText(R.string.fos_res_play_btn_update)
                AppState.CONTINUE_DOWNLOAD -> {
                    try {
                        // Restores the bar from the stored record, so a paused download shows how
                        // far it got; for example, totalSize 200 and downloadSize 50 fill a
                        // quarter. If no record is found, the bar is left unchanged.
                        val downloadSchema = FosApkManager.getInstance().getDownloadSchema(data.packageName)
                        holder.bind.itemPbMyDownloadProgress.max = downloadSchema!!.totalSize.toInt()
                        holder.bind.itemPbMyDownloadProgress.progress = downloadSchema.downloadSize.toInt()
                    } catch (e: Exception) {
                    }
                    // In this state the progress text shows the continue label and takes the place
                    // of the button as the thing to tap.
                    itemBtnMyDownloadInstall.visibility = View.INVISIBLE
                    holder.bind.itemTvMyDownloadDownProgress.text =
                        componentService.getString(R.string.fos_res_play_btn_continue)
                    holder.bind.itemFlMyDownloadProgress.visibility = View.VISIBLE
                }
                AppState.INSTALL -> itemBtnMyDownloadInstall.setText(R.string.fos_res_play_btn_install)
                else -> {
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        // Only a holder that has been bound does anything here. The listener is removed before it
        // is added, which clears any registration left over from binding.
        val downloadSchema = holder.downloadSchema ?: return
        if (FosApkManager.getInstance().isDownloading(downloadSchema.packageName)) {
            FosApkManager.getInstance().removeDownloadListener(downloadSchema.packageName, holder.downloadListener)
            FosApkManager.getInstance().addDownloadListener(downloadSchema.packageName, holder.downloadListener)
        }
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        // The listener is removed without checking whether a download is running, so an off-screen
        // holder that may later be rebound stops receiving this package's progress.
        val downloadSchema = holder.downloadSchema ?: return
        FosApkManager.getInstance().removeDownloadListener(downloadSchema.packageName, holder.downloadListener)
    }

    /**
     * Holds one row's record and the AppState last computed for it. The click handlers read both,
     * so what a tap does follows the latest checkAppState.
     */
    inner class Holder(val bind: FosFuturePlayItemMyDownloadBinding) :
        RecyclerView.ViewHolder(bind.root), OnPackageReceiverListener {

        var downloadSchema: DownloadSchema? = null
        var state: AppState? = null

        @SuppressLint("SetTextI18n")
        val downloadListener = object : DownloadProgressListener() {
            var time: Long = 0L
            override fun onStart(count: Long) {
                bind.itemBtnMyDownloadInstall.visibility = View.GONE
                bind.itemFlMyDownloadProgress.visibility = View.VISIBLE
            }

            override fun update(read: Long, count: Long) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - time > 1000) time = currentTimeMillis
                bind.itemPbMyDownloadProgress.max = count.toInt()
                bind.itemPbMyDownloadProgress.progress = read.toInt()
                // The percentage is rounded up and printed as a Double: read 1 of count 3 gives
                // 33.33, which is shown as 34.0%.
                bind.itemTvMyDownloadDownProgress.text = "${Math.ceil(read.toDouble() / count * 100)}%"
            }

            override fun onPause(read: Long) {
                super.onPause(read)
                // Shows the continue label, so the next tap on the progress text resumes the
                // download instead of stopping it.
                bind.itemTvMyDownloadDownProgress.text = componentService.getString(R.string.fos_res_play_btn_continue)
            }

            override fun onStop() {
                super.onStop()
                // Besides showing the continue label, it recomputes the state, so the button and
                // the progress area match what FosApkManager now reports.
                bind.itemTvMyDownloadDownProgress.text = componentService.getString(R.string.fos_res_play_btn_continue)
                val downloadSchema = downloadSchema ?: return
                checkAppState(this@Holder, downloadSchema)
            }

            override fun onComplete() {
                // Replaces the progress area with the button, then recomputes the state so the
                // button label fits the finished download.
                bind.itemFlMyDownloadProgress.visibility = View.GONE
                bind.itemBtnMyDownloadInstall.visibility = View.VISIBLE
                val downloadSchema = downloadSchema ?: return
                checkAppState(this@Holder, downloadSchema)
            }

            override fun onThrow(e: Throwable) {
                // Brings the button back without recomputing the state, so the label stays at its
                // previous value.
                bind.itemFlMyDownloadProgress.visibility = View.GONE
                bind.itemBtnMyDownloadInstall.visibility = View.VISIBLE
            }
        }

        init {
            // Acts on the state saved by the last checkAppState. INSTALL installs the saved file,
            // or deletes the download file when there is no success record. SUCCESS launches the
            // app. Any other state starts a download after a network check, and shows a toast when
            // the check fails.
            bind.itemBtnMyDownloadInstall.setOnClickListener {
                val downloadSchema = downloadSchema ?: return@setOnClickListener
                when (state) {
                    AppState.INSTALL -> {
                        val successDownload = DownLoadDatabaseManager.getInstance()
                            .getDownDao().getSuccessDownload(downloadSchema.packageName)
                        if (successDownload != null)
                            FosApkManager.getInstance().installApk(componentService, File(successDownload.savePath))
                        else FosApkManager.getInstance().deleteDownloadFile(downloadSchema.packageName)
                    }
                    AppState.SUCCESS -> {
                        FosApkManager.getInstance().launchApk(componentService, downloadSchema.packageName)
                    }
                    else -> futurePlayService.checkNetwork({
                        // A record with an empty download path is deleted and the list is
                        // reloaded, instead of a download being started.
                        if (downloadSchema.downloadPath.isEmpty()) {
                            val downDao = DownLoadDatabaseManager.getInstance().getDownDao()
                            downDao.delete(downloadSchema)
                            refresh()
                            return@checkNetwork
                        }
                        // The file is named after the package, so package a.b gives a.b.apk. Null
                        // text fields become empty strings, and passing downloadListener sends the
                        // progress to this row.
                        val data = DownloadData(
                            url = downloadSchema.downloadPath,
                            fileName = "${downloadSchema.packageName}.apk",
                            packageName = downloadSchema.packageName,
                            icon = downloadSchema.icon ?: "",
                            recommend = downloadSchema.recommend ?: "",
                            appName = downloadSchema.appName ?: ""
                        )
                        FosApkManager.getInstance().downloadApk(componentService, data, downloadListener)
                    }, {
                        FosToast.showBlack(componentService, componentService.getString(R.string.fos_res_home_net_status))
                    })
                }
            }

            bind.itemTvMyDownloadDownProgress.setOnClickListener {
                // The whole handler runs only after the network check passes, including the stop
                // branch. Empty progress text does nothing.
                futurePlayService.checkNetwork({
                    val downloadSchema = downloadSchema ?: return@checkNetwork
                    val length = bind.itemTvMyDownloadDownProgress.text.length
                    if (length == 0) return@checkNetwork
                    // The text on screen decides the action. The continue label, set by onPause,
                    // onStop or checkAppState, means resume, or install when the state is INSTALL.
                    if (bind.itemTvMyDownloadDownProgress.text == componentService.getString(R.string.fos_res_play_btn_continue)) {
                        if (state == AppState.INSTALL) {
                            val successDownload = DownLoadDatabaseManager.getInstance()
                                .getDownDao().getSuccessDownload(downloadSchema.packageName)
                            if (successDownload != null)
                                FosApkManager.getInstance().installApk(componentService, File(successDownload.savePath))
                            else FosApkManager.getInstance().deleteDownloadFile(downloadSchema.packageName)
                        } else {
                            if (downloadSchema.downloadPath.isEmpty()) {
                                val downDao = DownLoadDatabaseManager.getInstance().getDownDao()
                                downDao.delete(downloadSchema)
                                refresh()
                                return@checkNetwork
                            }
                            val data = DownloadData(
                                url = downloadSchema.downloadPath,
                                fileName = "${downloadSchema.packageName}.apk",
                                packageName = downloadSchema.packageName,
                                icon = downloadSchema.icon ?: "",
                                recommend = downloadSchema.recommend ?: "",
                                appName = downloadSchema.appName ?: ""
                            )
                            FosApkManager.getInstance().downloadApk(componentService, data, downloadListener)
                        }
                    } else {
                        // Any other text, such as a percentage written by update, stops the
                        // download for this package.
                        FosApkManager.getInstance().stopDownloadApk(downloadSchema.packageName)
                    }
                }, {
                    FosToast.showBlack(componentService, componentService.getString(R.string.fos_res_home_net_status))
                })
            }
        }

        override fun onInstall(packageName: String?) {
            // Reacts only when the installed package matches the appPackage of the
            // RecommendAppData held in the row's tag. It then deletes the package's download
            // record and its download file if these exist.
            if ((itemView.tag as RecommendAppData).appPackage != packageName) return
            val downDao = DownLoadDatabaseManager.getInstance().getDownDao()
            val downloadSchema = downDao.checkDownloadTask(packageName)
            val downloadFileExit = FosApkManager.getInstance().checkDownloadFileExit(packageName)
            if (downloadSchema != null) downDao.delete(downloadSchema)
            if (downloadFileExit) FosApkManager.getInstance().deleteDownloadFile(packageName)
        }

        override fun onDeleteApp(packageName: String?) {
        }
    }

    companion object {
        private const val TAG = "MyDownloadAdapter"
    }
}
