/*
 * Installs itself as the process-wide default uncaught exception handler. When a thread dies, it
 * gathers app, version and Build details plus the thread name, messages and stack trace into one
 * JSONObject. That object goes to the configured file executor with the crash time, and the
 * process is killed once the executor calls back, or at once when no executor is configured.
 */
package com.daltavia.kit.crash2.execute.crash

import android.content.pm.PackageManager
import android.os.Build
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.crash2.FosLogHelper
import com.daltavia.kit.crash2.FosTime
import org.json.JSONObject
import java.util.Arrays

class FosCrash : FosLogCrashExecute() {
    companion object {
        private const val TAG = "[FosLog]CrashExecute"
    }

    /**
     * Holds the handler that was the default before execute replaced it.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun execute() {
        // Installation happens only when a previous default handler exists; with none, this
        // returns and this class never receives crashes.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler() ?: return
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val fosTime = FosTime("yyyy/MM/dd HH:mm:ss")
        // Switches the shared config's pretty flag off for the rest of the process.
        FosLog.config.isEnablePretty = false
        val jsonDevice = collectDeviceInfo()
        jsonDevice.put("Time", fosTime)
        jsonDevice.put("thread", thread.getName())
        jsonDevice.put("throw", throwable.message)
        jsonDevice.put("local localizedMessage", throwable.localizedMessage)
        jsonDevice.put("stack trace", throwable.stackTraceToString())
        // The kill is passed as the callback, so it runs only after fileCrash has tried to write
        // the report.
        FosLog.config.fileExecute?.let {
            it.fileCrash(jsonDevice, fosTime) { FosLogHelper.killSelf() }
        } ?: FosLogHelper.killSelf()
    }

    private fun collectDeviceInfo(): JSONObject {
        val json = JSONObject()
        json.put("App", FosLogHelper.getAppName())
        json.put("process", FosLogHelper.getProcessName())

        FosLogHelper.getApplication()?.let { application ->
            application.packageManager.getPackageInfo(
                application.packageName,
                PackageManager.GET_ACTIVITIES
            )?.let { pi ->
                json.put("app",pi.applicationInfo.name)
                json.put("versionName", pi.versionName)
                // On API 28 and above the long version code is read; older releases only offer the
                // int field.
                json.put("versionCode", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pi.longVersionCode.toString()
                } else {
                    pi.versionCode.toString()
                })
            } ?: kotlin.run {
                json.put("versionName","")
                json.put("versionCode","")
            }
        }

        // Every static field of Build is read by reflection: arrays are joined with
        // Arrays.toString, null becomes an empty string, and a field that cannot be read is
        // skipped.
        val fields = Build::class.java.declaredFields
        fields.forEach {
            try {
                it.isAccessible = true
                val any = it[null]
                if (any is Array<*>) {
                    json.put(it.name, Arrays.toString(any))
                } else {
                    json.put(it.name, any?.toString() ?: "")
                }
            } catch (ignore: Throwable) {
            }
        }

        json.put("================================================================",
            "================================================================")

        return json
    }
}
