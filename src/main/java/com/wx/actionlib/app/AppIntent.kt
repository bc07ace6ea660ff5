/*
 * Opens or closes an app named in a semantic: the "name" slot is resolved to a package, then
 * LAUNCH checks installation and launches while EXIT kills the package's background processes; a
 * missing intent, name or package, or any other intent, gives false.
 */
package com.wx.actionlib.app

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.helper.AppHelper
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.FosActionApp
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import com.wx.actionlib.utils.FosAppUtil
import com.wx.vrvoiceservice.R

/**
 * 应用控制: LAUNCH opens the named app, EXIT closes it; the name is the "name" slot, looked up in
 * Content.packages and then among the installed apps' labels.
 */
class AppIntent : CommonIntent() {
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        val intent = result.semantic?.getString("intent") ?: return false
        val name = optSlotValue(result, "name") ?: return false
        FLog.i("AppIntent $intent name:$name")
        // Fixed names win over installed labels; a label needs an exact, case-sensitive match, and
        // the first such app is taken.
        val packageName = Content.packages[name]
            ?: AppHelper.getAppsInfo().firstOrNull { it.label == name }?.packageName
        return when (intent) {
            ACTION_LAUNCH -> {
                // An unknown name and an uninstalled package both get the same not-installed
                // message through voicePlayItem.
                if (packageName == null || !AppHelper.isAppInstalled(packageName)) {
                    listener.voicePlayItem(FosActionApp.instance.getString(R.string.fos_voice_no_install_app_message))
                    false
                } else {
                    // The listener's window is closed before launching, and the result is whatever
                    // AppHelper.launchApp returns.
                    listener.closeWindow()
                    AppHelper.launchApp(packageName)
                }
            }
            ACTION_EXIT -> {
                packageName ?: return false
                FosAppUtil.exitApp(packageName)
                true
            }
            else -> false
        }
    }

    companion object {
        const val ACTION_LAUNCH = "LAUNCH"
        const val ACTION_EXIT = "EXIT"
    }
}
