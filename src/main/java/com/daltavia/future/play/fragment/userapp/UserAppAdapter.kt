/*
 * Shows a RecyclerView list of apps, where each row has an icon, a name, a state button and an
 * uninstall button. refresh rebuilds the backing list on the main thread and redraws every row.
 * onBindViewHolder stores the row's FosApkData in itemView.tag. If a download is running, it shows
 * progress and subscribes the holder's downloadListener; otherwise checkAppState sets the button
 * text and an AppState in the button's tag. Click handlers read both tags to choose launch,
 * download or install. Attach and detach re-register the download listener, and they keep the
 * attached holders in packageReceiverList.
 */
package com.daltavia.future.play.fragment.userapp

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.component.glide.load
import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.database.apk.schema.DownloadSchema
import com.daltavia.future.play.databinding.FosFuturePlayItemUserAppBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.constants.AppState
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.module.apkcore.data.FosApkData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class UserAppAdapter : RecyclerView.Adapter<UserAppAdapter.Holder>() {

    companion object {
        private const val TAG = "UserAppAdapter"
    }

    private val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)
    /**
     * map mirrors the last map passed to refresh. list holds its values in the map's iteration
     * order, and every adapter position indexes into list.
     */
    private val map: MutableMap<String, FosApkData> = mutableMapOf()
    private val list: MutableList<FosApkData> = mutableListOf()

    val packageReceiverList: MutableList<OnPackageReceiverListener> = mutableListOf()

    inner class Holder(val bind: FosFuturePlayItemUserAppBinding) :
        RecyclerView.ViewHolder(bind.root), OnPackageReceiverListener {

        // Holds the adapter position from the last bind; onDeleteApp uses it to remove this row's
        // item from list.
        var dataPosition = -1

        init {
            // The button's tag is the AppState written by checkAppState or onInstall. UPDATE and
            // DOWNLOAD both start a download, and states without a branch do nothing on click.
            bind.tvUserAppBtn.setOnClickListener {
                val data = itemView.tag as FosApkData
                when (bind.tvUserAppBtn.tag as AppState) {
                    AppState.SUCCESS -> launch(data)
                    AppState.UPDATE, AppState.DOWNLOAD -> download(data)
                    AppState.INSTALL -> install(data)
                    else -> {

                    }
                }
            }
            bind.tvUserAppUninstall.setOnClickListener {
                val data = itemView.tag as FosApkData
                FosApkManager.getInstance().uninstallApk(componentService, data.packageName)
            }
        }

        private fun launch(data: FosApkData) {
            FosApkManager.getInstance().launchApk(componentService, data.packageName)
        }

        private fun install(data: FosApkData) {
            // If a finished download record exists for the package, its file at savePath is
            // installed; otherwise the package's download file is deleted.
            val down: DownloadSchema? = DownLoadDatabaseManager.instance.downDao.getSuccessDownload(data.packageName)
            if (down != null) {
                FosApkManager.getInstance().installApk(componentService, File(down.savePath))
            } else {
                FosApkManager.getInstance().deleteDownloadFile(data.packageName)
            }
        }

        private fun download(data: FosApkData) {
            // With an empty url no download starts and the row is left unchanged. The file name is
            // the package name plus ".apk", e.g. "com.a.b" becomes "com.a.b.apk".
            if (data.url.isEmpty()) return
            val download = DownloadData(
                data.url,
                "${data.packageName}.apk",
                data.packageName,
                data.icon,
                data.recommend,
                data.label
            )
            // This holder's own downloadListener is passed, so progress callbacks redraw this row.
            FosApkManager.getInstance().downloadApk(componentService, download, downloadListener)
        }

        // 安装完成后切换为“启动”按钮
        override fun onInstall(packageName: String?) {
            // Events can arrive for any package, so each holder reacts only to its bound package.
            // Setting the tag to SUCCESS makes the next click launch the app.
            val data = itemView.tag as FosApkData
            if (data.packageName != packageName) return
            bind.tvUserAppBtn.tag = AppState.SUCCESS
            bind.tvUserAppBtn.setText(R.string.fos_res_play_btn_launch)
        }

        override fun onDeleteApp(packageName: String?) {
            val data = itemView.tag as FosApkData
            if (packageName != data.packageName) return
            // Only list shrinks and map is left as is, so the next refresh brings the item back if
            // it is still in the map passed in.
            list.removeAt(dataPosition)
            notifyDataSetChanged()
        }

        val downloadListener = object : DownloadProgressListener() {
            var time: Long = 0
            override fun onStart(total: Long) {
                bind.tvUserAppBtn.visibility = View.INVISIBLE
                bind.flProgress.visibility = View.VISIBLE
            }

            override fun update(read: Long, count: Long) {
                val current = System.currentTimeMillis()
                if (current - time > 1000L) {
                    time = current
                }
                // The progress bar uses Int values, with count as max and read as progress.
                bind.pbDownProgress.max = count.toInt()
                bind.pbDownProgress.progress = read.toInt()
                // ceil returns a Double, so the text keeps a decimal, e.g. read 1 of count 3 gives
                // 33.33, which ceil makes 34.0, shown as "34.0%".
                bind.tvDownProgress.text = "${ceil(read.toDouble() / count * 100)}%"
            }

            override fun onComplete() {
                bind.flProgress.visibility = View.INVISIBLE
                bind.tvUserAppBtn.visibility = View.VISIBLE
                checkAppState(bind, itemView.tag as FosApkData) // 状态可能已经发生改变，重新检查
            }

            override fun onThrow(e: Throwable) {
                Log.e(TAG, "onException: ", e)
                bind.flProgress.visibility = View.INVISIBLE
                bind.tvUserAppBtn.visibility = View.VISIBLE
                // After an error the button comes back and its state is recomputed, as in
                // onComplete.
                checkAppState(bind, itemView.tag as FosApkData)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun checkAppState(bind: FosFuturePlayItemUserAppBinding, data: FosApkData) {
        Log.i(TAG, "checkAppState: ${data.label}   ${data.isUpdateAble}")
        // The state comes from comparing the package on the device with data.version.
        val state = FosApkManager.getInstance().checkApkStatue(componentService, data.packageName, data.version)
        // The button is hidden for packages that isFosUnityApp accepts, but its text and tag are
        // still set below.
        bind.tvUserAppBtn.visibility = // 如果是Fos 特殊应用，不显示状态按钮
            if (FosApkManager.getInstance().isFosUnityApp(componentService, data.packageName)) View.GONE
            else View.VISIBLE
        when (state) {
            AppState.SUCCESS -> bind.tvUserAppBtn.setText(R.string.fos_res_play_btn_launch)
            AppState.UPDATE -> bind.tvUserAppBtn.setText(R.string.fos_res_play_btn_update)
            AppState.DOWNLOAD -> bind.tvUserAppBtn.setText(R.string.fos_res_play_btn_update)
            AppState.INSTALL -> bind.tvUserAppBtn.setText(R.string.fos_res_play_btn_install)
            else -> {}
        }
        // UPDATE and DOWNLOAD are both stored as UPDATE, and the click handler treats both the
        // same way. Any other state is stored unchanged.
        if (state == AppState.UPDATE || state == AppState.DOWNLOAD)
            bind.tvUserAppBtn.tag = AppState.UPDATE
        else bind.tvUserAppBtn.tag = state // tag值不能随意改变
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val bind = FosFuturePlayItemUserAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(bind)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list.toList()[position]
        holder.itemView.tag = data // 绑定数据
        holder.dataPosition = position
        holder.bind.ivUserAppIcon.load(data.drawable, 6)
        holder.bind.tvUserAppName.text = data.label
        // Both views are hidden first because a reused holder may still show the previous row's
        // visibility; exactly one is then made visible.
        holder.bind.flProgress.visibility = View.INVISIBLE
        holder.bind.tvUserAppBtn.visibility = View.INVISIBLE
        if (FosApkManager.getInstance().isDownloading(data.packageName)) {
            holder.bind.flProgress.visibility = View.VISIBLE
            // Joins the download already running, so this row shows its progress.
            FosApkManager.getInstance().addDownloadListener(data.packageName, holder.downloadListener)
        } else {
            holder.bind.tvUserAppBtn.visibility = View.VISIBLE
            checkAppState(holder.bind, data)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    suspend fun refresh(map: Map<String, FosApkData>) {
        // Both blocks run on the main thread, so callers may invoke refresh from any dispatcher.
        // The list is fully rebuilt before notifyDataSetChanged runs.
        withContext(Dispatchers.Main) {
            this@UserAppAdapter.map.clear()
            this@UserAppAdapter.map.putAll(map)
            this@UserAppAdapter.list.clear()
            this@UserAppAdapter.map.forEach {
                this@UserAppAdapter.list.add(it.value)
            }
        }
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        val data = holder.itemView.tag as FosApkData
        if (FosApkManager.getInstance().isDownloading(data.packageName)) {
            // Removing before adding keeps the listener from being registered a second time for a
            // row that onBindViewHolder already subscribed.
            FosApkManager.getInstance().removeDownloadListener(data.packageName, holder.downloadListener)
            FosApkManager.getInstance().addDownloadListener(data.packageName, holder.downloadListener)
        } else if (holder.bind.flProgress.visibility == View.VISIBLE) {
            holder.bind.flProgress.visibility = View.INVISIBLE
            checkAppState(holder.bind, data)
        }
        packageReceiverList.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        val data = holder.itemView.tag as FosApkData
        // Detached rows always unsubscribe and get no progress callbacks until they are attached
        // again.
        FosApkManager.getInstance().removeDownloadListener(data.packageName, holder.downloadListener)
        packageReceiverList.remove(holder)
    }
}
