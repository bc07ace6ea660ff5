/*
 * Builds the crash-log folder tree under the app's external Documents directory, with one folder
 * per package and one subfolder per day, and leaves writing and pruning logs to subclasses.
 * getSaveAppFolder and getSaveFolder create missing folders as they go, while rootLogFolder only
 * looks.
 */
package com.daltavia.kit.crash2.execute.file

import android.os.Environment
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.crash2.FosLogHelper
import com.daltavia.kit.crash2.FosTime
import org.json.JSONObject
import java.io.File

abstract class FosLogFileExecute {
    /**
     * ```
     * getExternalFilesDir/Documents/CrashLog/<packageName>
     * ```
     */
    fun getSaveAppFolder(): File? {
        val application = FosLogHelper.getApplication() ?: return null
        val documents = application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val crashLogRoot = File(documents, "CrashLog")
        createFolder(crashLogRoot)
        val importantRoot = File(crashLogRoot, application.packageName)
        createFolder(importantRoot)
        return importantRoot
    }

    /**
     * ```
     * getExternalFilesDir/Documents/CrashLog/<packageName>/yyyyMMdd
     * ```
     */
    fun getSaveFolder(): File? {
        val root = getSaveAppFolder() ?: return null
        //每天一个文件夹
        val dayFolder = File(root, FosTime("yyyyMMdd").toString())
        // Its yyyyMMdd name is what cleanLog parses to judge the folder's age.
        createFolder(dayFolder)
        return dayFolder
    }


    val rootLogFolder: File?
        get() {
            val application = FosLogHelper.getApplication() ?: return null
            val documents = application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val crashLogRoot = File(documents, "CrashLog")
            // Unlike getSaveAppFolder, this creates nothing and returns null unless both levels
            // already exist.
            if (!crashLogRoot.exists()) return null
            val importantRoot = File(crashLogRoot, application.packageName)
            return if (importantRoot.exists()) importantRoot else null
        }

    private fun createFolder(folder: File) {
        // A plain file occupying the folder's path is removed so that mkdirs can create the
        // directory there.
        if (!folder.isDirectory) {
            folder.delete()
        }
        if (!folder.exists()) {
            folder.mkdirs()
            log("folder create $folder")
        } else {
            log("folder exists $folder")
        }
    }

    fun createFile(folder: File, fileName: String): File {
        log("createFile: $folder, $fileName")
        // Only a path is built here; the file itself appears on disk when a stream opens it for
        // writing.
        val file = File(folder.absolutePath, fileName)
        file.setExecutable(true, false)
        return file
    }

    private fun log(message: String) {
        // Messages print only when the subclass reports debuggable as true.
        if (!debuggable) return
        FosLog.dTag(message)
    }

    abstract val debuggable: Boolean
    abstract fun fileNew(message: String)
    abstract fun fileAppend(message: String)
    abstract fun uploadFile()

    abstract fun cleanLog()

    /**
     * Implementations receive the crash report and must call the callback when done, since the
     * crash handler passes the process kill through it.
     */
    abstract fun fileCrash(jsonObject: JSONObject, time: FosTime, callback: () -> Unit)
}
