/*
 * Holds one app download. The six constructor properties describe what to fetch and show, and the
 * body properties track the save path, byte counts, state, error and active DownAip. Only the six
 * constructor values cross a Parcel, so every body property comes back at its default after a
 * round trip.
 */
package com.daltavia.module.apkcore.data

import android.os.Parcel
import android.os.Parcelable
import com.daltavia.kit.network.data.DownloadState
import com.daltavia.module.apkcore.download.DownAip

/**
 * 下载的App数据实体
 */
data class DownloadData (
    /**
     * 下载文件的下载地址
     */
    val url: String,
    /**
     * 完整的文件名 包括文件类型 如： 微信.apk
     */
    val fileName: String,
    /**
     * App包名
     */
    val packageName: String = "",

    val icon: String,
    val recommend: String,
    val appName: String
): Parcelable {
    /**
     * 下载文件保存的路径
     */
    var savePath: String = ""
    /**
     * 当前下载的总长度
     */
    var downloadLength: Long = 0L
    /**
     * 下载的总长度
     */
    var totalLength: Long = 0L
    /**
     * 下载的状态
     */
    var state: DownloadState = DownloadState.PAUSE
    /**
     * 下载异常的信息
     */
    var exception: Throwable? = null
    /**
     * 是否更新进度
     */
    val updateProgress: Boolean = true

    /**
     * 当前的下载Service
     */
    @Transient
    var service: DownAip? = null

    var appId: String = ""

    companion object CREATOR : Parcelable.Creator<DownloadData> {
        override fun createFromParcel(parcel: Parcel): DownloadData {
            return DownloadData(parcel)
        }

        override fun newArray(size: Int): Array<DownloadData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero, because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is url, fileName, packageName, icon, recommend, appName, and the Parcel
     * constructor reads by position, so changing the order on one side alone swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(url)
            writeString(fileName)
            writeString(packageName)
            writeString(icon)
            writeString(recommend)
            writeString(appName)
        }
    }

    /**
     * Each readString is asserted non-null, so a null read, for example from a Parcel not written
     * by writeToParcel, throws NullPointerException.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
