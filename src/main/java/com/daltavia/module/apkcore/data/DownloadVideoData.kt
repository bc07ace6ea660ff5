/*
 * Holds one video download in the same shape as DownloadData, keyed by id instead of packageName.
 * Only the six constructor strings are parcelled, so savePath, byte counts, state, exception,
 * service and appId return at their defaults after a Parcel round trip.
 */
package com.daltavia.module.apkcore.data

import android.os.Parcel
import android.os.Parcelable
import com.daltavia.kit.network.data.DownloadState
import com.daltavia.module.apkcore.download.DownAip

data class DownloadVideoData (
    val url: String,
    val fileName: String,
    val id: String = "",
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

    /**
     * Android finds this creator through the CREATOR name when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DownloadVideoData> {
        override fun createFromParcel(parcel: Parcel): DownloadVideoData {
            return DownloadVideoData(parcel)
        }

        override fun newArray(size: Int): Array<DownloadVideoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is url, fileName, id, icon, recommend, appName, and it must match the
     * positional reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(url)
            writeString(fileName)
            writeString(id)
            writeString(icon)
            writeString(recommend)
            writeString(appName)
        }
    }

    /**
     * Each of the six reads is asserted non-null, so a missing or null string throws
     * NullPointerException instead of building a partial object.
     */
    internal constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)
}
