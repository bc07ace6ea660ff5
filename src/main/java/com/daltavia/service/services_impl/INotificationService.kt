/*
 * Declares the app's notification calls: download progress, foreground download and upload
 * notices, install-ready and new-version alerts, plain and order messages, and clearing by id or
 * all at once.
 */
package com.daltavia.service.services_impl

import android.app.Service
import com.daltavia.database.oss.schema.UploadFileSchema

/**
 * Notification通知
 */
interface INotificationService {

    /**
     * 显示下载进度通知
     */
    fun showDownloadProgress(notificationId: Int?, title : String, progress: Int): Int

    /**
     * 展示下载中前台服务通知
     */
    fun showDownloadForeground(service: Service, packageName: String?, appName : String, progress: Int)

    fun showCanInstall(appName: String,packageName:String)

    fun showMetaverseNewVersion(packageName: String)

    /**
     * @desc 展示前台服务通知
     */
    @Deprecated(message = "舍弃不使用强制绑定　service 不符合规范")
    fun showOssForeground(service: Service, up: UploadFileSchema, progress: Int)

    fun showMessageNormal(title: String, message: String)

    /**
     * Carries an order number and status on top of the title and message that showMessageNormal
     * takes.
     */
    fun showOrderMessageNormal(title: String, message: String, orderNo: String, orderStatus: String)

    fun clearAllNotification()

    /**
     * Takes the same Int type that showDownloadProgress returns and accepts as its optional id.
     */
    fun clearNotificationId(notificationId: Int)

    fun clearData()

}
