/*
 * Tracks which log folder is shown, starting at the configured root log folder and moving into
 * child folders or back to a parent. The root is resolved once and cached, and the activity
 * observes currentPath.
 */
package com.daltavia.kit.crash2.activity.log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltavia.kit.crash2.FosLog
import java.io.File

class FosLogViewModel : ViewModel() {

    var rootPath: FosLogFile? = null

    val currentPath = MutableLiveData<FosLogFile>()


    fun fetchRoot() {
        if (rootPath == null) {
            // Stays null when FosLog has no fileExecute configured, and currentPath is then set to
            // null.
            rootPath = getFosLogRoot()
        }

        currentPath.value = rootPath
    }

    /**
     * Compares absolute paths; with no root configured this is always false.
     */
    fun isRootFolder(file: File): Boolean {
        return file.absoluteFile == rootPath?.file?.absoluteFile
    }

    fun fetchLog(file: FosLogFile) {
        currentPath.value = file
    }

    /**
     * Example: with root /logs and current /logs/crash, this moves to /logs marked as root and
     * returns true, and the next call returns false.
     */
    fun back(): Boolean {
        currentPath.value?.file?.let {
            if (isRootFolder(it)) {
                return false
            }
            it.parentFile?.let { parent ->
                currentPath.value = FosLogFile(isRootFolder(parent), parent)
                return true
            }
        }
        return false
    }

    private fun getFosLogRoot(): FosLogFile? {
        val fileExecute = FosLog.config.fileExecute ?: return null
        return FosLogFile(true, fileExecute.rootLogFolder)
    }
}
