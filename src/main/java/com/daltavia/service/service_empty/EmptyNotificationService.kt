/*
 * Implements INotificationService without posting, updating or clearing any notification. Every
 * method body is empty except showDownloadProgress, which returns -1.
 */
package com.daltavia.service.service_empty

import android.app.Service
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.service.services_impl.INotificationService

class EmptyNotificationService : INotificationService {

    override fun showMessageNormal(title: String, message: String) {
    }

    override fun showOrderMessageNormal(
        title: String,
        message: String,
        orderNo: String,
        orderStatus: String
    ) {
    }

    /**
     * The Service argument is not used, so no foreground notification is attached to it here or in
     * showDownloadForeground.
     */
    override fun showOssForeground(service: Service, up: UploadFileSchema, progress: Int) {
    }

    override fun showMetaverseNewVersion(packageName: String) {
    }

    override fun clearAllNotification() {
    }

    override fun clearNotificationId(notificationId: Int) {
    }

    override fun clearData() {
    }

    /**
     * Returns -1 for any input, including a null notificationId. The title and progress are
     * ignored.
     */
    override fun showDownloadProgress(
        notificationId: Int?,
        title: String,
        progress: Int
    ): Int {
        return -1
    }

    override fun showDownloadForeground(
        service: Service,
        packageName: String?,
        appName: String,
        progress: Int
    ) {
    }

    override fun showCanInstall(appName: String, packageName: String) {
    }
}
