/*
 * Starts the app's own screens through implicit intents. create builds the action name from this
 * app's package name plus the FosIntent action, and each go method adds its extras before calling
 * startActivity on the given context.
 */
package com.daltavia.service.service_local

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltavia.service.data.FosIntent

class IntentService(context: Context) {

    /**
     * Read once from the constructor's context, so every action built here uses this app's
     * package.
     */
    private var packageName: String = context.packageName

    /**
     * For example, package "a.b" and an action of "X" give the action "a.b.X".
     */
    fun create(type: FosIntent, isPendingIntent: Boolean): Intent{
        return Intent(packageName+"."+type.action).also {
            // CLEAR_TASK only takes effect together with NEW_TASK.
            if (isPendingIntent) { // 以新任务启动并清空原任务栈
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    fun goMetaverseSetting(context: Context, isPendingIntent: Boolean){
        context.startActivity(create(FosIntent.METAVERSE_SETTING, isPendingIntent))
    }

    /**
     * The packageName parameter shadows the field. It only fills the "packageName" extra, while
     * the action is still built from the app's own package.
     */
    fun goApkDetail(context: Context, packageName: String, isPendingIntent: Boolean){
        val bundle = Bundle()
        bundle.putString("packageName", packageName)
        val intent = create(FosIntent.APK_DETAIL, isPendingIntent)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun goPlayPage(context: Context, tab: Int, isPendingIntent: Boolean){
        val bundle = Bundle()
        bundle.putInt("tab", tab)
        val intent = create(FosIntent.PLAY_HOME, isPendingIntent)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun goOrderDetail(context: Context, orderId: String, isPendingIntent: Boolean){
        val bundle = Bundle()
        bundle.putString("orderId", orderId)
        val intent = create(FosIntent.ORDER_DETAIL, isPendingIntent)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    companion object {
        private const val TAG = "IntentService"
    }

}
