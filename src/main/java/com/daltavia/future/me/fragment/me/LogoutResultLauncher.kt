/*
 * Opens the settings activity and, only when it finishes with RESULT_OK, passes 0 to the future
 * service's switchHomePage, which the existing comment ties to returning home after logging out.
 */
package com.daltavia.future.me.fragment.me

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.daltavia.future.me.activity.setting.FosSettingActivity
import com.daltavia.kit.component.launcher.FosIntentResultLauncher
import com.daltavia.service.FosServiceFactory

class LogoutResultLauncher : FosIntentResultLauncher() {
    override fun onCreateResultType(): Intent {
        return Intent(requestContext(), FosSettingActivity::class.java)
    }

    override fun onResult(result: ActivityResult?, requestCode: Int) {
        // A missing or non-OK result leaves the current page as it is.
        if (result == null || result.resultCode != Activity.RESULT_OK) return
        //登出后，切回主页
        FosServiceFactory.getInstance().futureService.switchHomePage(0)
    }
}
