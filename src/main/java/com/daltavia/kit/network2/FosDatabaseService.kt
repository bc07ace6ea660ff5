/*
 * Provides one process-wide FosDatabaseService, created lazily, whose init sets up the download
 * and notification database managers.
 */
package com.daltavia.kit.network2

import android.app.Application
import com.daltavia.kit.network2.database.download.FosDownLoadDatabaseManager
import com.daltavia.kit.network2.database.notification.NotificationDatabaseManager

class FosDatabaseService {
    companion object {
        private const val TAG = "FosDatabaseService"
        /**
         * Reading Holder.instance here forces the lazy value as soon as the companion is
         * initialized.
         */
        val instance: FosDatabaseService = Holder.instance
    }

    private object Holder {
        val instance: FosDatabaseService by lazy { FosDatabaseService() }
    }

    fun init(application: Application) {
        FosDownLoadDatabaseManager.init(application)
        NotificationDatabaseManager.init(application)
    }

}
