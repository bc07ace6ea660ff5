/*
 * Holds one shared entry point that opens eight Room databases and hands them out. Call init once
 * with the Application before any getter or property, because each getter only returns the
 * instance its manager built in init. The download managers keep that instance in a lateinit, so
 * reading it before init throws UninitializedPropertyAccessException.
 */
package com.daltavia.database

import android.app.Application
import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.database.apk.DownLoadVideoDatabaseManager
import com.daltavia.database.apk.SkyBoxDownLoadDatabaseManager
import com.daltavia.database.mall.MallDatabaseManager
import com.daltavia.database.notification.NotificationDatabaseManager
import com.daltavia.database.oss.UploadFileDatabaseManager
import com.daltavia.database.play.PlayDatabaseManager
import com.daltavia.database.video.VideoV3DatabaseManager

class FosDatabaseService {

    private object Holder {
        /**
         * The lazy delegate builds the service on the first read of Holder.instance, which happens
         * when the companion is initialised.
         */
        val instance: FosDatabaseService by lazy { FosDatabaseService() }
    }

    fun init(application: Application) {
        MallDatabaseManager.init(application)
        PlayDatabaseManager.init(application)
        VideoV3DatabaseManager.init(application)
        DownLoadDatabaseManager.init(application)
        NotificationDatabaseManager.init(application)
        UploadFileDatabaseManager.init(application)
        SkyBoxDownLoadDatabaseManager.init(application)
        DownLoadVideoDatabaseManager.init(application)
    }

    fun getMall() = MallDatabaseManager.getInstance()

    fun getPlay() = PlayDatabaseManager.getInstance()

    fun getVideoV3() = VideoV3DatabaseManager.getInstance()

    fun getApkDownload() = DownLoadDatabaseManager.getInstance()

    fun getNotification() = NotificationDatabaseManager.getInstance()

    fun getUploadFile() = UploadFileDatabaseManager.getInstance()

    fun getSkyBoxDownLoad() = SkyBoxDownLoadDatabaseManager.getInstance()

    // the same databases read as properties by the callers
    @get:JvmName("mall") val mall get() = getMall()
    @get:JvmName("play") val play get() = getPlay()
    @get:JvmName("apkDownload") val apkDownload get() = getApkDownload()
    @get:JvmName("notification") val notification get() = getNotification()
    @get:JvmName("uploadFile") val uploadFile get() = getUploadFile()
    @get:JvmName("skyBoxDownLoad") val skyBoxDownLoad get() = getSkyBoxDownLoad()

    companion object {
        private const val TAG = "FosDatabaseService"

        // The name is changed to instanceValue so this getter does not clash with getInstance() on
        // the JVM. Both return the same object.
        @get:JvmName("instanceValue")
        val instance: FosDatabaseService = Holder.instance
        fun getInstance() = instance
    }
}
