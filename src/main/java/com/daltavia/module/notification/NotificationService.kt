/*
 * Implements both the module service and the notification service by passing each call to the
 * FosNotificationManager singleton, which is fetched on first use. init hands the application to
 * FosNotificationManager.init. Each show method first reads isAlertNotification from the app store
 * settings and does nothing when it is off. The clear methods skip that check.
 */
package com.daltavia.module.notification

import android.app.Application
import android.app.Service
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.component.IFosModuleService
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.services_impl.INotificationService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.module.Module

class NotificationService : IFosModuleService, INotificationService {
    companion object {
        private const val TAG = "NotificationService"
    }

    /**
     * Resolved lazily, so the manager singleton is not touched until a notification or clear call
     * needs it.
     */
    private  val manager : FosNotificationManager by lazy {
        FosNotificationManager.instance
    }

    /**
     * This module supplies no Koin definitions.
     */
    override fun getKoinModule(): Module? {
        return null
    }

    override fun init(application: Application) {
        FosNotificationManager.init(application)
    }
    override fun isMultiProcess(): Boolean {
        return false
    }
    override fun clearData() {
        // Starts manager.clearData in a new main-thread coroutine scope and returns without
        // waiting for it to finish.
        MainScope().launch {
            manager.clearData()
        }
    }

    override fun showMetaverseNewVersion(packageName: String) {
        if (!FosServiceFactory.getInstance().store.app.isAlertNotification)
            return
        manager.showMetaverseNewVersion(packageName)
    }


    override fun showOrderMessageNormal(title: String, message: String, orderNo:String, orderStatus:String) {
        if (!FosServiceFactory.getInstance().store.app.isAlertNotification)
            return
        manager.showOrderMessageNormal(title, message,orderNo,orderStatus)
    }

    override fun showDownloadForeground(service: Service, packageName: String?, appName: String, progress: Int) {
        if (!FosServiceFactory.getInstance().store.app.isAlertNotification)
            return
        manager.showDownloadForeground(service, packageName, appName, progress)
    }

    override fun showDownloadProgress(notificationId: Int?, title: String, progress: Int): Int {
        if (!FosServiceFactory.getInstance().store.app.isAlertNotification)
            // Returns -1 in place of a notification id when alerts are off.
            return -1
        return manager.showDownloadProgress(notificationId, title, progress)
    }

    override fun showOssForeground(service: Service, up: UploadFileSchema, progress: Int) {
        if (!FosServiceFactory.getInstance().store.app.isAlertNotification)
            return
        manager.showOssForeground(service, up, progress)
    }

    override fun showCanInstall(appName: String, packageName: String) {
        if (!FosServiceFactory.getInstance().store.app.isAlertNotification)
            return
        manager.showCanInstall(appName, packageName)
    }


    /**
     * The clear methods are not gated by the alert setting, so notifications already shown can
     * still be removed after alerts are turned off.
     */
    override fun clearAllNotification() {
        manager.clearAllNotification()
    }

    override fun clearNotificationId(notificationId: Int) {
        manager.clearNotificationId(notificationId)
    }

    override fun showMessageNormal(title: String, message: String) {
        if (!FosServiceFactory.getInstance().store.app.isAlertNotification)
            return
        manager.showMessageNormal(title, message)
    }

}
