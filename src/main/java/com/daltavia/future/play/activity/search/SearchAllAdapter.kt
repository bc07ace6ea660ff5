/*
 * Shows search results as rows with an icon, name, score, download count, description and one
 * action button whose label and tag follow each app's install and download state. At construction
 * the adapter loads the stored download records and a map of local apps. On bind it asks the apk
 * manager whether the package is downloading. If it is, the row shows the progress frame and the
 * holder's progress listener is attached. Otherwise checkAppState works out an AppState, writes it
 * into the button and progress-text tags, and clears stale download records and files. Click
 * handlers read those tags to launch, download, resume, install or stop, so every handler depends
 * on onBindViewHolder having set itemView.tag first.
 */
package com.daltavia.future.play.activity.search

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.database.apk.schema.DownloadSchema
import com.daltavia.future.play.databinding.FosFuturePlayItemRecommendAppLayoutBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.module.api.data.play.RecommendAppData
import com.daltavia.module.api.data.play.SearchListData
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.constants.AppState
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.module.apkcore.data.FosApkData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import com.daltavia.service.FosServiceFactory
import org.koin.java.KoinJavaComponent
import java.io.File
import kotlin.math.ceil

/**
 * The constructor takes no arguments, so the caller sets listener and supplies rows through
 * refresh.
 */
class SearchAllAdapter  constructor(

) : RecyclerView.Adapter<SearchAllAdapter.Holder>() {

    companion object {
        private const val TAG = "SearchAllAdapter"
    }

    /**
     * onAppClick receives the row data when the whole item is tapped. onAppDownAppIncr receives
     * the download request only when a download starts from the DOWNLOAD state, before it is
     * queued.
     */
    interface OnAppClickListener {
        fun onAppClick(data: SearchListData)
        fun onAppDownAppIncr(data: DownloadData)
    }

    /**
     * Resolved lazily through Koin. It is passed to the apk manager calls and used to look up the
     * button strings.
     */
    private val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)
    /**
     * Backing rows for the adapter; refresh replaces them all at once.
     */
    private val list = mutableListOf<SearchListData>()
    var listener: OnAppClickListener? = null
    /**
     * Holds the rows from getDownloadAll. They are reloaded at init, when a download starts and
     * when it completes.
     */
    private val downloadSchema = mutableListOf<DownloadSchema>()//正在下载的应用
    /**
     * Filled once in init from getApkList and never refreshed in this class.
     */
    private val localAppList = mutableMapOf<String, FosApkData>()//本地应用列表

    init {
        refreshDownloadSchema()
        localAppList.putAll(
            FosApkManager.getInstance().getApkList(
                componentService, false,
                if (FosServiceFactory.getInstance().store.isOverseasApp()) {
                    mutableListOf("com.daltavia.metaverse.overseas")
                } else {
                    mutableListOf("com.welvonia.fosmetaverse")
                }
            )
        )
    }

    /**
     * 需要参与下载的应用刷新状态
     */
    inner class Holder(val bind:  FosFuturePlayItemRecommendAppLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) ,
        OnPackageReceiverListener {

        var searchDataLSearchListData: SearchListData? = null

        init {
            itemView.setOnClickListener {
                // onBindViewHolder stores the SearchListData as the tag, so this cast holds only
                // for rows that have been bound.
                listener?.onAppClick(itemView.tag as SearchListData)
            }
            bind.itemBtnRecommend.setOnClickListener {
                val data = itemView.tag as SearchListData
                // The tag holds the AppState written by checkAppState, or INSTALL when a finished
                // download file exists.
                when (it.tag as AppState) {
                    AppState.SUCCESS -> {
                        //启动应用
                        launch(data)
                    }
                    AppState.UPDATE, AppState.DOWNLOAD,AppState.CONTINUE_DOWNLOAD -> {
                        // All three states start a download, but only DOWNLOAD passes true, so a
                        // resumed download or an update never fires onAppDownAppIncr.
                        when(it.tag){
                            AppState.DOWNLOAD -> {
                                download(data,true)
                            }
                           else ->{
                               download(data,false)
                           }
                        }
                    }
                    AppState.INSTALL -> {
                        //安装应用
                        install(data)
                    }
                    else -> {}
                }
            }

            //app下载进度点击
            bind.tvDownProgress.setOnClickListener {
                val data = itemView.tag as SearchListData
                // Empty text means this holder has not shown progress or a continue label yet, so
                // the tap is ignored.
                if(bind.tvDownProgress.text.isEmpty()){
                    return@setOnClickListener
                }
                // The text equals the continue label only after a pause, a stop or a restore at
                // bind time, so the tap resumes. Any other text, such as a percentage, means the
                // download is running, so the tap stops it.
                if(bind.tvDownProgress.text == componentService.getString(R.string.fos_res_play_btn_continue)){
                    (it.tag as AppState).let { state ->
                        when (state) {
                            // The state comes from the progress text's tag, which checkAppState
                            // set to the same value as the button tag.
                            AppState.UPDATE,AppState.DOWNLOAD,AppState.CONTINUE_DOWNLOAD -> {
                                //恢复下载
                                when (data.appUrl.isEmpty()) {
                                    true -> {
                                        //下载链接为空，不予支持
                                        return@setOnClickListener
                                    }
                                    else -> {
                                    }
                                }
                                // Passes false so that resuming does not report the download
                                // through onAppDownAppIncr again.
                                download(itemView.tag as SearchListData,false)
                            }

                            else -> {}
                        }
                    }
                }else{
                    //真正停止下载
                    FosApkManager.getInstance().stopDownloadApk(data.appPackage)
                }
            }
        }

        /**
         * 下载进度监听
         */
        val downloadListener = object : DownloadProgressListener() {
            var time = 0L
            // Reloads the record cache and swaps the action button for the progress frame.
            override fun onStart(count: Long) {
                refreshDownloadSchema()
                bind.itemBtnRecommend.visibility = View.GONE
                bind.flProgress.visibility = View.VISIBLE
            }

            override fun update(read: Long, count: Long) {

                val current = System.currentTimeMillis()

                if (current - time > 1000) {
                    time = current
                }
                // The bar uses raw byte counts while the text shows a rounded-up percent. With
                // read 1 and count 3 the value is 33.3, ceil gives 34.0, and the text is "34.0%".
                bind.pbDownProgress.max = count.toInt()
                bind.pbDownProgress.progress = read.toInt()
                bind.tvDownProgress.text = "${ceil((read.toDouble() / count) * 100)}%"
            }

            // The frame stays visible, and the continue label makes the next tap on it resume.
            override fun onPause(read: Long) {
                super.onPause(read)
                bind.tvDownProgress.text = componentService.getString(R.string.fos_res_play_btn_continue)

            }

            // After setting the continue label, the row's state is checked again, which may
            // relabel and retag the hidden button.
            override fun onStop() {
                super.onStop()
                bind.tvDownProgress.text = componentService.getString(R.string.fos_res_play_btn_continue)
                checkAppState(bind, itemView.tag as SearchListData)

            }

            // The button is restored before checkAppState runs, so the refreshed label, usually
            // install or launch, becomes visible.
            override fun onComplete() {
                bind.flProgress.visibility = View.GONE
                bind.itemBtnRecommend.visibility = View.VISIBLE
                refreshDownloadSchema()
                checkAppState(bind, itemView.tag as SearchListData)

            }

            // Only visibility is restored. The button label, the tags and the progress text keep
            // their last values.
            override fun onThrow(e: Throwable) {
                Log.e(TAG, "onException: ", e)
                bind.flProgress.visibility = View.GONE
                bind.itemBtnRecommend.visibility = View.VISIBLE
            }


        }


        /**
         * 启动APP
         */
        private fun launch(data: SearchListData) {
            FosApkManager.getInstance().launchApk(componentService, data.appPackage)
        }

        /**
         * 安装APP
         */
        private fun install(data: SearchListData) {
            // Installs from the save path of the successful download record. If there is no such
            // record, any leftover download file for the package is deleted instead.
            val schema =
                DownLoadDatabaseManager.getInstance().getDownDao()
                    .getSuccessDownload(data.appPackage)

            if (null != schema) {

                FosApkManager.getInstance().installApk(componentService, File(schema.savePath))

            } else {

                FosApkManager.getInstance()
                    .deleteDownloadFile(data.appPackage)
            }
        }

        /**
         * 下载APP
         */
        private fun download(data: SearchListData,isDownloadStatus:Boolean) {
            //数据保护
            if (data.appUrl.isEmpty()) {
                return
            }
            // The file name is the package plus ".apk", so package a.b is saved as "a.b.apk".
            val downloadReq = DownloadData(
                data.appUrl,
                "${data.appPackage}.apk",
                data.appPackage,
                data.ico,
                data.recommend,data.goodsName
            )
            // The listener is notified before downloadApk is called.
            if(isDownloadStatus){
                listener?.onAppDownAppIncr(downloadReq)
            }
            // This holder's own listener receives the progress callbacks, which tie the download
            // to this row's views.
            FosApkManager.getInstance()
                .downloadApk(componentService, downloadReq, downloadListener)
        }

        override fun onInstall(packageName: String?) {
            if (packageName == null) return

            if ((itemView.tag as RecommendAppData).appPackage != packageName) {
                return
            }
            val downDao =
                DownLoadDatabaseManager.getInstance().getDownDao()

            // When the installed package matches this row, the download record is dropped and any
            // cached apk is deleted.
            val schema = downDao.checkDownloadTask(packageName)

            val fileExit = FosApkManager.getInstance().checkDownloadFileExit(packageName)
            schema?.let { downDao.delete(it) }

            if (fileExit) {
                FosApkManager.getInstance().deleteDownloadFile(packageName)
            }

        }

        override fun onDeleteApp(packageName: String?) {
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            FosFuturePlayItemRecommendAppLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list[position]
        // Every click handler and listener callback reads the row data back from this tag.
        holder.itemView.tag = data
        holder.bind.ivAppIcon.load(data.ico, 6)
        holder.bind.tvAppName.text = data.goodsName
        // The value is shown as a float, so 4 is displayed as "4.0".
        holder.bind.tvScore.text = data.evaluatoSum.toFloat().toString()
        holder.bind.itemTvRecommendDownSize.text = "${data.downcount}"
        holder.bind.tvAppMsg.text = data.recommend

        // Both views are hidden first so a recycled holder does not keep the visibility from its
        // previous row.
        holder.bind.flProgress.visibility = View.GONE
        holder.bind.itemBtnRecommend.visibility = View.GONE
        if (FosApkManager.getInstance().isDownloading(data.appPackage)) {
            // Empty text means this holder has not drawn progress yet. The continue label is shown
            // and checkAppState sets the tags before any progress update arrives.
            if (holder.bind.tvDownProgress.text.isEmpty()) {
                holder.bind.tvDownProgress.text = componentService.getString(R.string.fos_res_play_btn_continue)
                checkAppState(holder.bind, data)
            }
            holder.bind.flProgress.visibility = View.VISIBLE
            // A listener is added on every bind while the download runs and is removed in
            // onViewDetachedFromWindow.
            FosApkManager.getInstance().addDownloadListener(
                data.appPackage,
                holder.downloadListener
            )
        } else {
            holder.bind.itemBtnRecommend.visibility = View.VISIBLE
            checkAppState(holder.bind, data)
        }

    }

    /**
     * 刷新
     */
    fun refresh(list: List<SearchListData>?) {
        // A null or empty argument leaves the adapter with no rows. notifyDataSetChanged rebinds
        // everything.
        this.list.clear()
        list?.let {
            if (it.isNotEmpty()) {
                this.list.addAll(it)
            }
        }
        notifyDataSetChanged()
    }


    /**
     * 检测viewHodler里的应用安装状态
     */
    private fun checkAppState(
        bind: FosFuturePlayItemRecommendAppLayoutBinding,
        data: SearchListData
    ) {
        //安装完成判断
        val state = FosApkManager.getInstance()
            .checkApkStatue(componentService, data.appPackage, data.editionCode)

        val downSchema =
            DownLoadDatabaseManager.getInstance().getDownDao().checkDownloadTask(data.appPackage)

        val fileExit = FosApkManager.getInstance().checkDownloadFileExit(data.appPackage)

        // Both views get the same state so that taps on either agree. Only the button tag may
        // later be replaced by INSTALL.
        bind.itemBtnRecommend.tag = state

        bind.tvDownProgress.tag = state
        //判斷是否为平台自身应用，平台自身应用不显示按钮
        bind.itemBtnRecommend.visibility =
            if(FosApkManager.getInstance().isFosUnityApp(componentService,data.appPackage)){
                View.GONE
            }else {
                View.VISIBLE
            }

        when (state) {
            AppState.SUCCESS -> {
                // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                if(data.appPackage == "com.welvonia.fosmetaverse" || data.appPackage == "com.daltavia.metaverse.overseas"){
                    //若是本应用(官方)，则隐藏
                    bind.itemBtnRecommend.visibility = View.INVISIBLE
                }
                bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_launch)
                //已安装，删除下载任务和下载文件
                downSchema?.let {
                    // Once the app is installed, its download record and cached file are no longer
                    // needed.
                    DownLoadDatabaseManager.getInstance().getDownDao().delete(it)
                }
                if (fileExit) {
                    FosApkManager.getInstance().deleteDownloadFile(data.appPackage)
                }

            }
            else -> {
                // With no stored task, any stray file is deleted and the label follows the state
                // alone.
                if (downSchema == null) {
                    //database无任务
                    //检测是否文件缓存，如果有，则删除
                    if (fileExit) {
                        FosApkManager.getInstance().deleteDownloadFile(data.appPackage)

                    }
                    if (state == AppState.UPDATE) {
                        bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_update)
                    } else if (state == AppState.CONTINUE_DOWNLOAD) {
                        bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_continue)
                    } else {
                        bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_download)
                    }
                } else {
                    //database有任务
                    if (fileExit) {
                        //检测是否下载完成，如果有完成任务，则提示安装
                        if (downSchema.isDownloadFinish) {
                            // 可以安装
                            bind.itemBtnRecommend.tag = AppState.INSTALL
                            // Returning here skips the state-based labelling below, so the button
                            // reads install.
                            bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_install)
                            return
                        }
                    } else {
                        //下载文件意外丢失
                        DownLoadDatabaseManager.getInstance().getDownDao().delete(
                            downSchema
                        )
                    }

                    // This is also reached after a record with a missing file was deleted above,
                    // so the label still follows the state.
                    if (state == AppState.DOWNLOAD) {
                        bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_download)
                    } else if (state == AppState.CONTINUE_DOWNLOAD) {
                        //还是下载状态
                        try {
                            // Fills the bar from the stored sizes. With totalSize 2048 and
                            // downloadSize 512, the bar is a quarter full.
                            val schema = FosApkManager.getInstance()
                                .getDownloadSchema(data.appPackage)
                            bind.pbDownProgress.max =
                                if (schema != null)
                                    schema.totalSize.toInt()
                                else
                                    null!!
                            bind.pbDownProgress.progress =
                                if (schema != null)
                                    schema.downloadSize.toInt()
                                else
                                    null!!
                        } catch (e: Exception) {

                        }

                        // The progress frame takes over the button's place, and the continue label
                        // makes a tap resume the download.
                        bind.itemBtnRecommend.visibility = View.INVISIBLE
                        bind.flProgress.visibility = View.VISIBLE
                        bind.tvDownProgress.setText(componentService.getString(R.string.fos_res_play_btn_continue))
                    } else {
                        bind.itemBtnRecommend.setText(R.string.fos_res_play_btn_update)
                    }

                }
            }
        }

    }


    /**
     * 刷新
     */
    internal fun refreshDownloadSchema() {
        // Clearing first keeps records from being duplicated on repeated reloads.
        downloadSchema.clear()
        downloadSchema.addAll(DownLoadDatabaseManager.getInstance().getDownDao().getDownloadAll())
    }


    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        val data = holder.itemView.tag
        // Removing the listener on detach stops progress callbacks from writing into an off-screen
        // holder that may be reused for another row.
        FosApkManager.getInstance().removeDownloadListener((data as SearchListData).appPackage, holder.downloadListener)
    }

}
