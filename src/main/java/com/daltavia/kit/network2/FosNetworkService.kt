/*
 * Holds one shared instance whose init passes the application, as a Context, to the init of both
 * the download and notification database managers. The notification property returns the
 * notification manager's shared instance.
 */
package com.daltavia.kit.network2

import android.app.Application
import android.content.Context
import com.daltavia.kit.network2.database.download.FosDownLoadDatabaseManager
import com.daltavia.kit.network2.database.notification.NotificationDatabaseManager

class FosNetworkService {

    private object Holder {
        val INSTANCE: FosNetworkService by lazy {
            FosNetworkService()
        }
    }


    companion object {
        private const val TAG = "FosNetworkService"


        /**
         * Reading the lazy holder value here builds the service as soon as the companion loads.
         */
        val instance = Holder.INSTANCE

    }


    fun init(application: Application) {
        val context: Context = application
        FosDownLoadDatabaseManager.init(context)
        NotificationDatabaseManager.init(context)
    }
    val notification: NotificationDatabaseManager
        get() = NotificationDatabaseManager.instance
}
