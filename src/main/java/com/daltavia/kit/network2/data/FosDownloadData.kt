package com.daltavia.kit.network2.data

import android.os.Parcelable
import com.daltavia.kit.network2.service.RetrofitDownloadService
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 下载任务配置
 */
@Parcelize
data class FosDownloadData(

    /**
     * 下载地址url
     */
    val url: String,

    /**
     * 保存文件名
     */
    val saveName: String,

    /**
     * 保存位置 [DownloadFolder.CACHE]中的子目录
     */
    val saveSubPath: String,
    /**
     * 保存位置
     */
    var downloadFolder: DownloadFolder,
    val channelGroupId: String,
    val channelId: String

) : Parcelable {

    /**
     * tag
     */
    var key = ""

    /**
     * 接受通知的ID
     */
    @IgnoredOnParcel
    var notificationId: Int? = null

    /**
     * 下载服务对象
     */
    @IgnoredOnParcel
    @Transient
    var service: RetrofitDownloadService? = null

    /**
     * 下载中异常
     */
    var exception: Throwable? = null

    /**
     * 读取的长度
     */
    var downloadLength: Long = 0L

    /**
     * 总长度  或者返回结果的 size
     */
    var totalLength: Long = 0

    /**
     * 是否更新提示
     */
    val updateProgress: Boolean = true
}
