/*
 * Gathers process-level helpers for the crash log kit: finding the running Application, its name
 * and its process name, ending the app's processes, reading a text file into a string, and copying
 * a .txt log into the public Download folder through MediaStore. getApplication is the shared
 * entry point that getAppName and killSelf build on. copyTxtFile uses readTxt for its content and
 * FosLog.iTag to report a skipped copy. Most failures are caught and turned into fallback results
 * such as "Unknown", an empty string, null or an early return.
 */
package com.daltavia.kit.crash2

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

object FosLogHelper {

    val lineSeparator: String by lazy {
        System.getProperty("line.separator")
    }
    val fileSeparator: String by lazy {
        System.getProperty("file.separator", File.separator)
    }

    /**
     * Tries the label string resource first, then PackageManager's label, and returns "Unknown"
     * when there is no Application or both give null or blank text. The getPackageInfo call sits
     * outside runCatching, so an exception from it reaches the caller.
     */
    fun getAppName(): String {
        // 1. 获取当前 Application
        val app = getApplication() ?: return "Unknown"
        val pm = app.packageManager
        val pInfo = pm.getPackageInfo(app.packageName, 0)

        // 第一级：尝试从 Resources 获取
        val resName = runCatching {
            val res = app.resources
            // A labelRes of 0, meaning the label is plain text, makes getString throw; runCatching
            // turns that into null so the PackageManager step runs.
            res.getString(pInfo.applicationInfo.labelRes).takeIf { it.isNotBlank() }
        }.getOrNull()
        if (!resName.isNullOrBlank()) return resName

        // 第二级：尝试从 PackageManager 获取
        val pmName = runCatching {
            pm.getApplicationLabel(pInfo.applicationInfo).toString().takeIf { it.isNotBlank() }
        }.getOrNull()
        if (!pmName.isNullOrBlank()) return pmName

        // 真正的“兜底”
        return "Unknown"
    }

    /**
     * Uses the public API from Android P (28) onward and falls back to reflection on older
     * releases.
     */
    fun getProcessName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            getCurrentProcessNameByActivityThread()
        }
    }

    /**
     * Loads ActivityThread without initializing it and calls its static currentProcessName.
     * Returns an empty string if reflection fails or the result is not a String.
     */
    fun getCurrentProcessNameByActivityThread(): String {
        try {
            @SuppressLint("PrivateApi")
            val activityThread: Class<*> = Class.forName(
                "android.app.ActivityThread", false,
                Application::class.java.classLoader
            )
            val methodName = "currentProcessName"
            val declaredMethod = activityThread.getDeclaredMethod(methodName)
            declaredMethod.isAccessible = true
            val invoke = declaredMethod.invoke(null)
            if (invoke is String) {
                return invoke
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Asks ActivityThread.currentApplication first and AppGlobals.getInitialApplication second.
     * as? turns any non-Application result into null so the second source is tried, and null is
     * returned when both fail.
     */
    fun getApplication(): Application? {
        var app: Application? = null
        // 方案一：标准反射 ActivityThread
        try {
            val atClass = Class.forName("android.app.ActivityThread")
            val method = atClass.getDeclaredMethod("currentApplication")
            method.isAccessible = true
            app = method.invoke(null) as? Application
        } catch (_: Throwable) {
        }

        if (app != null) return app

        // 方案二：降级反射 AppGlobals
        try {
            val agClass = Class.forName("android.app.AppGlobals")
            val method = agClass.getDeclaredMethod("getInitialApplication")
            method.isAccessible = true
            app = method.invoke(null) as? Application
        } catch (_: Throwable) {
        }

        return app
    }

    /**
     * Escalates through four ways of ending the app, each in its own try so a failure in one still
     * lets the next run. When getApplication returns null, only the last step runs; when the
     * activity service is null, the method returns before reaching it.
     */
    fun killSelf() {
        val app = getApplication()
        if (null != app) {
            val activeManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                ?: return
            // 修复方案1. 尝试关闭应用运行的进程
            try {
                // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and
                // throws SecurityException without it; that exception is ignored here.
                activeManager.killBackgroundProcesses(app.packageName)
            } catch (_: Throwable) {
            }
            // 修复方案2. 尝试结束应用运行的所有进程
            try {
                // getMethod finds only public methods; if forceStopPackage is absent or the call
                // throws, the exception is swallowed and the next step runs.
                val method = activeManager.javaClass.getMethod("forceStopPackage", String::class.java)
                method.isAccessible = true
                method.invoke(activeManager, app.packageName)
            } catch (_: Throwable) {
            }
            // 修复方案3. 尝试杀死应用运行的进程
            try {
                val method =
                    activeManager.javaClass.getMethod("killUid", Int::class.javaPrimitiveType, String::class.java)
                method.isAccessible = true
                method.invoke(activeManager, Process.myPid(), "Kill by FosCrash")
            } catch (_: Throwable) {
            }
        }
        // 修复方案4. 强制杀掉自己
        Process.killProcess(Process.myPid())
        // Reached only if killProcess has not already ended this process.
        System.exit(1)
    }

    /**
     * Reads line by line and appends "\n" after every line, so line endings become "\n" and a
     * trailing one is added: a file holding a\r\nb yields a\nb\n. A missing or unreadable file
     * gives an empty string, and a failure midway returns the lines read so far.
     */
    fun readTxt(file: File): String {
        val sb = StringBuilder()
        try {
            val fr = FileReader(file)
            val bf = BufferedReader(fr)
            var str = bf.readLine()
            while (str != null) {
                sb.append(str).append("\n")
                str = bf.readLine()
            }
            bf.close()
        } catch (_: Throwable) {
        }
        return sb.toString()
    }


    /**
     * Only regular files with the "txt" extension are copied. The parent folder name is the
     * subfolder and the file name the display name, so logs/abc/x.txt becomes "x.txt" under
     * Download/CrashLog/<package>/abc.
     */
    fun copyTxtFile(context: Context, internalFile: File) {
        val resolver = context.contentResolver
        // Every exception is swallowed, so the caller cannot tell a copy from a skip or a failure.
        try {
            if (internalFile.isDirectory) {
                return
            }

            if (internalFile.extension != "txt") {
                return
            }

            // 1. 构建子路径：CrashLog / 包名 / 父目录名
            val pkgName = context.packageName
            // A file with no parent directory is placed under a folder named Unknown.
            val dateSubDir = internalFile.parentFile?.name ?: "Unknown"
            val relativePath = "${Environment.DIRECTORY_DOWNLOADS}${File.separator}CrashLog${File.separator}${pkgName}${File.separator}$dateSubDir"
            // Full path for the DATA column used before Android Q, e.g. <external
            // storage>/Download/CrashLog/<package>/abc/x.txt.
            val legacyDataPath = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}$relativePath${File.separator}${internalFile.name}"

            val externalUri = MediaStore.Files.getContentUri("external")
            val checkProjection = arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME)

            // 3. 判重查询逻辑
            val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                "${MediaStore.Files.FileColumns.DISPLAY_NAME}=? AND ${MediaStore.Files.FileColumns.RELATIVE_PATH} LIKE ?"
            } else {
                "${MediaStore.Files.FileColumns.DISPLAY_NAME}=? AND ${MediaStore.Files.FileColumns.DATA} LIKE ?"
            }
            // Pairs with the version-specific selection: Q and later match RELATIVE_PATH against
            // relativePath, while earlier releases match DATA against the absolute path. LIKE is
            // given no wildcards, so it compares the whole value.
            val selectionArgs = arrayOf(internalFile.name, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) relativePath else legacyDataPath)

            // A matching row means a file with that name already sits in that folder, and the
            // method returns without writing.
            resolver.query(externalUri, checkProjection, selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    FosLog.iTag("copyTxt: $dateSubDir 已存在")
                    return
                }
            }

            // 4. 准备 MediaStore 插入
            val values = ContentValues().apply {
                put(MediaStore.Files.FileColumns.DISPLAY_NAME, internalFile.name)
                put(MediaStore.Files.FileColumns.MIME_TYPE, "text/plain")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // >= Q : 使用 RELATIVE_PATH
                    put(MediaStore.Files.FileColumns.RELATIVE_PATH, relativePath)
                } else {
                    // < Q : 使用 DATA 列
                    put(MediaStore.Files.FileColumns.DATA, legacyDataPath)
                }
            }

            // insert returns null when the row cannot be created, and in that case nothing is
            // written.
            val fileUri = resolver.insert(externalUri, values)

            // 5. 写入内容
            val content = readTxt(internalFile)
            if (fileUri == null) return
            // Content is written as UTF-8; if no output stream opens, the inserted row stays
            // without content.
            resolver.openOutputStream(fileUri)?.use { os ->
                os.write(content.toByteArray(Charsets.UTF_8))
            }
            resolver.notifyChange(fileUri, null)

        } catch (_: Throwable) {
        }
    }
}
