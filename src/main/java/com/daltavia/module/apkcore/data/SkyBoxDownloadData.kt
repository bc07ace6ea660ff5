/*
 * Parcelable record of one app download: constructor fields say what to fetch and show, while body
 * fields track progress, save path and state. @Parcelize writes only the constructor properties.
 */
package com.daltavia.module.apkcore.data

import android.os.Parcelable
import com.daltavia.kit.network.data.DownloadState
import com.daltavia.module.apkcore.download.DownAip
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkyBoxDownloadData(
    val url: String,  val fileName: String, val packageName: String = "",
    val icon: String, val recommend:String,  val appName: String
) :Parcelable {
    var downloadLength: Long = 0
    var exception: Throwable? = null

    /**
     * Transient keeps the Retrofit service out of JVM serialization of this object.
     */
    @Transient
    var service: DownAip? = null

    var totalLength: Long = 0
    var savePath: String = ""
    var state: DownloadState = DownloadState.PAUSE
    var appId:String = ""

    val updateProgress = true
}
