/*
 * Central singleton for app packages and their downloads: it resolves where APK, video and skybox
 * files are stored, reads installed packages from PackageManager and APK files from MediaStore,
 * and starts install, uninstall and launch activities. Download work is handed to
 * ApkDownloadService, VideoDownloadService and SkyBoxIntentService, while pause, stop and listener
 * calls go straight to the matching repositories. Status checks combine the installed version with
 * the download record in DownLoadDatabaseManager and the file at its savePath, and may delete
 * records and files as a side effect. The APK save folder is shared state, set from ApkInit.app at
 * construction, by setSavePath, or lazily on the first getDownloadFile call.
 */
package com.daltavia.module.apkcore

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.MediaStore
import android.provider.Settings

import androidx.core.content.FileProvider

import com.daltavia.database.FosDatabaseService
import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.database.apk.schema.DownloadSchema
import com.daltavia.kit.crash2.FosLog
import com.daltavia.module.api.data.skybox.SkyBoxData
import com.daltavia.module.apkcore.constants.AppState
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.module.apkcore.data.DownloadVideoData
import com.daltavia.module.apkcore.data.FosApkData
import com.daltavia.module.apkcore.data.SkyBoxDownloadData
import com.daltavia.module.apkcore.download.DownloadRepository
import com.daltavia.module.apkcore.download.DownloadVideoRepository
import com.daltavia.module.apkcore.download.SkyBoxDownloadRepository
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import com.daltavia.module.apkcore.service.ApkDownloadService
import com.daltavia.module.apkcore.service.ApkServiceAction
import com.daltavia.module.apkcore.service.SkyBoxIntentService
import com.daltavia.module.apkcore.service.VideoDownloadService
import com.daltavia.service.FosServiceFactory

import java.io.File

class FosApkManager private constructor() {

    companion object {

        private const val TAG = "FosApkManager"

        private const val SAVE_FOLDER = "FosApkDownload"

        /**
         * The getter is renamed because its default JVM name, getInstance, would clash with the
         * getInstance function below.
         */
        @get:JvmName("instanceValue")
        val instance by lazy {
            Holder.instance
        }
        fun getInstance() = instance
    }

    /**
     * Holder's initializer runs once, when instance is first read, so the constructor's read of
     * ApkInit.app sees whatever context exists at that moment.
     */
    private object Holder {
        val instance = FosApkManager()
    }

    /**
     * APK download folder; null until set by the init block, setSavePath or the first
     * getDownloadFile call.
     */
    private var saveFolder: File? = null

    /**
     * If ApkInit.app is still null here, the folder stays unset and getDownloadFile later falls
     * back to the cache directory of the context it is given.
     */
    init {
        ApkInit.app?.let { context ->
            saveFolder = File(context.cacheDir, SAVE_FOLDER)
        }
    }

    /**
     * Overrides the folder for all later getDownloadFile calls; the directory is not created until
     * one of them runs.
     */
    fun setSavePath(path: String, folder: String) {
        saveFolder = File(path, folder)
    }

    fun getDownloadMap() = DownloadRepository.instance.getDownloadMap()

    /**
     * Creates the folder with mkdirs when missing, then returns a File inside it without creating
     * the file. Example: with the default folder and fileName "a.apk", the result is
     * cacheDir/FosApkDownload/a.apk.
     */
    fun getDownloadFile(context: Context, fileName: String): File {
        saveFolder ?: run {
            saveFolder = File(context.cacheDir, SAVE_FOLDER)
        }
        if (saveFolder!!.exists().not()) {
            saveFolder!!.mkdirs()
        }
        return File(saveFolder, fileName)
    }

    fun getVideoDownloadFile(fileName: String): File {
        return File(FosServiceFactory.instance.fileService.getVideoFolder(), fileName)
    }

    /**
     * The type test matches png, jpg or jpeg anywhere in the name, not only as the extension:
     * "sky.jpeg" goes to the picture folder, "sky.ogg" to the music folder.
     */
    fun getSkyBoxDownloadFile(fileName: String): File {
        val skyboxFolder = if (fileName.contains("png") ||
            fileName.contains("jpg") ||
            fileName.contains("jpeg")
        ) {
            FosServiceFactory.instance.fileService.getPictureFolder()
        } else {
            FosServiceFactory.instance.fileService.getMusicFolder()
        }
        return File(skyboxFolder, fileName)
    }

    fun uninstallApk(context: Context, packageName: String) {
        val uri: Uri = Uri.fromParts("package", packageName, null)
        val deleteIntent = Intent(Intent.ACTION_DELETE, uri)
        deleteIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(deleteIntent)
    }

    /**
     * Without the install-unknown-apps permission nothing is installed; the user is sent to this
     * app's unknown sources settings page and nothing here retries the install.
     */
    fun installApk(application: Context, file: File) {
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (application.packageManager.canRequestPackageInstalls()) {
            // The authority must match a FileProvider declared as this package name plus
            // ".fos.fileprovider", otherwise getUriForFile throws.
            val apkUri: Uri =
                FileProvider.getUriForFile(
                    application,
                    application.packageName + ".fos.fileprovider",
                    file
                )
            // The read grant lets the package installer open the APK through the content URI.
            installIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            application.startActivity(installIntent)
        } else {
            installIntent.setData(Uri.parse("package:" + application.packageName))
            installIntent.action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
            installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(installIntent)
        }
    }

    private fun getAllAPP(context: Context): MutableList<PackageInfo> {
        return context.packageManager.getInstalledPackages(0)
    }

    /**
     * Returns installed packages keyed by package name with icon, label and version; isUpdateAble
     * is always false here.
     */
    fun getApkList(
        context: Context,
        isSystemApp: Boolean,
        filter: List<String> = mutableListOf()
    ): Map<String, FosApkData> {
        return mutableMapOf<String, FosApkData>().also { list ->
            val packages = getAllAPP(context)
            packages.forEach {
                // By operator precedence this reads (system app and not isSystemApp) or listed in
                // filter, so filtered names are skipped even when isSystemApp is true.
                if ((it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 &&
                    !isSystemApp ||
                    it.packageName in filter
                ) {
                    return@forEach
                } else
                    list[it.packageName] = FosApkData(
                        drawable = it.applicationInfo.loadIcon(context.packageManager),
                        label = context.packageManager.getApplicationLabel(it.applicationInfo)
                            .toString(),
                        packageName = it.packageName,
                        version = if (VERSION.SDK_INT >= VERSION_CODES.P) {
                            // toInt keeps only the low 32 bits of longVersionCode, which hold
                            // versionCode.
                            it.longVersionCode.toInt()
                        } else
                            it.versionCode,
                        isUpdateAble = false
                    )
            }
        }
    }

    /**
     * Returns the installed version code of packageName, or -1 when it is not installed or is a
     * system app while isSystemApp is false.
     */
    fun getInstallAppVersion(
        context: Context,
        packageName: String,
        isSystemApp: Boolean
    ): Int {
        val packages = getAllAPP(context)
        packages.forEach {
            if ((it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 &&
                !isSystemApp
            ) {
                return@forEach
            }
            if (it.packageName != packageName) {
                return@forEach
            } else
                return if (VERSION.SDK_INT >= VERSION_CODES.P) {
                    it.longVersionCode.toInt()
                } else
                    it.versionCode
        }
        return -1
    }

    /**
     * Collects paths of MediaStore external files whose path ends in .apk, newest modification
     * first; the list is empty when the query returns no cursor.
     */
    fun getDownloadApkFile(context: Context): MutableList<String> {
        val list = mutableListOf<String>()
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID, // 文件ID,需要查询_data字段,才能获得文件真实地址
            MediaStore.Files.FileColumns.DATA, // 文件路径
            MediaStore.Files.FileColumns.SIZE,

            MediaStore.Files.FileColumns.DATE_MODIFIED // 最后一次修改时间

        )
        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection, MediaStore.Files.FileColumns.DATA + " LIKE '%.apk'", null,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " desc"
        )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                var path =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                list.add(path)
            }
            cursor.close()
        }
        return list
    }

    /**
     * Does nothing when the package has no launch intent, for example when it is not installed.
     */
    fun launchApk(context: Context, packageName: String) {
        context.packageManager
            .getLaunchIntentForPackage(packageName)?.also {
                context.startActivity(it)
            }
    }

    /**
     * downloadApk, downloadVideo and downloadSkyBox only forward to their services; progress
     * reaches the caller through listener.
     */
    fun downloadApk(
        context: Context,
        downloadData: DownloadData,
        listener: DownloadProgressListener,
    ) {
        ApkDownloadService.download(context, downloadData, listener)
    }

    fun downloadVideo(
        context: Context,
        downloadData: DownloadVideoData,
        listener: DownloadProgressListener,
    ) {
        VideoDownloadService.download(context, downloadData, listener)
    }

    fun stopDownloadVideo(id: String) {
        DownloadVideoRepository.instance.stop(id)
    }

    fun downloadSkyBox(
        context: Context,
        downloadData: SkyBoxDownloadData,
        listener: DownloadProgressListener,
    ) {

        // The data travels as the "downloadData" extra of an otherwise empty Intent.
        SkyBoxIntentService.enqueueWork(
            context, Intent()
                .putExtra("downloadData", downloadData),
            listener
        )
    }

    fun stopDownloadSkyBox(packageName: String) {
        SkyBoxDownloadRepository.instance.stop(packageName)
    }

    fun pauseDownloadApk(packageName: String) {
        DownloadRepository.instance.pause(packageName)
    }

    fun stopDownloadApk(packageName: String) {
        DownloadRepository.instance.stop(packageName)
    }

    /**
     * Returns the stored download record for packageName, or null when none exists.
     */
    fun getDownloadSchema(packageName: String): DownloadSchema? {
        return DownLoadDatabaseManager.instance.downDao.checkDownloadTask(packageName)
    }

    /**
     * False when there is no record; otherwise tests the recorded savePath, so a file without a
     * record counts as absent.
     */
    fun checkDownloadFileExit(packageName: String): Boolean {
        val schema = DownLoadDatabaseManager.instance.downDao.checkDownloadTask(packageName) ?: return false
        return File(schema.savePath).exists()
    }

    /**
     * Removes the file or directory at the recorded savePath but keeps the database record; does
     * nothing without a record.
     */
    fun deleteDownloadFile(packageName: String) {
        val schema = DownLoadDatabaseManager.instance.downDao.checkDownloadTask(packageName) ?: return
        File(schema.savePath).deleteRecursively()
    }

    /**
     * Only APK tasks in DownloadRepository count; video and skybox repositories are not consulted.
     */
    fun isDownloading(packageName: String): Boolean = DownloadRepository.instance.getDownloadTask(packageName) != null

    /**
     * Listeners attach only while a task exists in DownloadRepository; otherwise the call is
     * ignored.
     */
    fun addDownloadListener(packageName: String, listener: DownloadProgressListener) {
        DownloadRepository.instance.getDownloadTask(packageName)?.addListener(listener)
    }

    fun removeDownloadListener(packageName: String, listener: DownloadProgressListener) {
        DownloadRepository.instance.getDownloadTask(packageName)?.removeListener(listener)
    }

    fun removeSkyBoxDownloadListener(packageName: String, listener: DownloadProgressListener) {
        SkyBoxDownloadRepository.instance.getDownloadTask(packageName)?.removeListener(listener)
    }

    /**
     * Linear scan over all installed packages; true on the first exact package name match.
     */
    fun isApp(context: Context, packageName: String): Boolean {
        return context.packageManager.getInstalledPackages(0).find {
            it.packageName == packageName
        }?.let {
            true
        } ?: false
    }

    /**
     * DOWNLOAD when getPackageInfo throws, as for a package that is not installed; SUCCESS when
     * version is null or the installed version is at least version; else UPDATE. Example:
     * installed 3 with version 5 gives UPDATE, installed 5 with version 5 gives SUCCESS.
     */
    fun checkAppExit(
        context: Context,
        packageName: String,
        version: Int?,
    ): AppState {
        return try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            version?.let {
                val realVersion = if (VERSION.SDK_INT >= VERSION_CODES.P) {
                    info.longVersionCode.toInt()
                } else {
                    info.versionCode
                }
                if (realVersion < it) {
                    AppState.UPDATE
                } else {
                    AppState.SUCCESS
                }
            } ?: AppState.SUCCESS
        } catch (e: Exception) {
            AppState.DOWNLOAD
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPageInfo(
        context: Context,
        packageName: String,
    ): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, 0)
    }

    /**
     * Starts ApkDownloadService with ACTION_CHECK_SELF_VERSION and the package name and version as
     * extras; the check itself runs in that service.
     */
    fun checkSelfVersion(context: Context, packageName: String, version: Int) {
        val intent = Intent(
            context,
            ApkDownloadService::class.java
        )
        intent.putExtra("packageName", packageName)
        intent.putExtra("version", version)
        intent.action = ApkServiceAction.ACTION_CHECK_SELF_VERSION.value
        context.startService(intent)
    }

    /**
     * Merges installed state, download record and file presence into one state, and drops records
     * that no longer apply.
     */
    fun checkApkStatue(context: Context, packageName: String, serverVersion: Int?): AppState {
        val downDao = DownLoadDatabaseManager.instance.downDao
        val appState =
            FosApkManager.instance.checkAppExit(
                context,
                packageName,
                serverVersion
            )
        val schema = downDao.checkDownloadTask(packageName)
        val downloadFileExit = checkDownloadFileExit(packageName)
        // Not installed: a finished record whose file exists gives INSTALL, any other record gives
        // CONTINUE_DOWNLOAD even when its file is gone, and no record gives DOWNLOAD.
        if (appState == AppState.DOWNLOAD) {
            return schema?.let {
                if (it.isDownloadFinish && downloadFileExit) {
                    AppState.INSTALL
                } else {
                    AppState.CONTINUE_DOWNLOAD
                }
            } ?: run {
                if (downloadFileExit) {
                    deleteDownloadFile(packageName)
                }
                AppState.DOWNLOAD
            }
        }
        // An unfinished or finished download on disk takes precedence over the installed state
        if (schema != null && !schema.isDownloadFinish && downloadFileExit) {
            return AppState.CONTINUE_DOWNLOAD
        }
        // Example: installed version 3, server version 5 and a finished record whose file exists
        // yields INSTALL here, so the downloaded update is offered instead of UPDATE.
        if (schema != null && schema.isDownloadFinish && downloadFileExit) {
            return AppState.INSTALL
        }
        // Reached only when there is no record or its file is missing; since DOWNLOAD returned
        // above, else here means UPDATE, and any record is deleted in both branches.
        return when (appState) {
            AppState.SUCCESS -> {
                schema?.let {
                    downDao.delete(it)
                }
                if (downloadFileExit) {
                    deleteDownloadFile(packageName)
                }
                AppState.SUCCESS
            }
            else -> {
                FosApkManager.instance.deleteDownloadFile(packageName)
                schema?.let {
                    downDao.delete(it)
                }
                AppState.UPDATE
            }
        }
    }

    /**
     * The skybox download record is deleted on every call before the check, so the result depends
     * only on the file in the FosSkybox picture folder.
     */
    fun checkSkyBoxStatue(downloadData: SkyBoxData): AppState {
        val downDao = FosDatabaseService.instance.skyBoxDownLoad.skyBoxDownDao
        val schema = downDao.checkDownloadTask(downloadData.contentName)
        schema?.let {
            downDao.delete(it)
        }
        FosServiceFactory.instance.fileService.getPictureFolder("FosSkybox")
            .also { folder ->
                if (!folder.exists()) {
                    return AppState.DOWNLOAD
                }
                // The extension comes from imgUrl: contentName "Lake" with an imgUrl ending in
                // "/a.jpg" is looked up as "Lake.jpg".
                val extension = "." + downloadData.imgUrl.substringAfterLast(".")
                return if (File(folder, "${downloadData.contentName}$extension").exists()) {
                    AppState.SUCCESS
                } else {
                    AppState.DOWNLOAD
                }
            }
    }

    /**
     * True when the package has at least one activity answering ACTION_MAIN with the
     * fos.intent.action.AR_APP category; any exception is logged and gives false.
     */
    fun isFosUnityApp(context: Context, packageName: String) =
        try {
            val packageManager = context.packageManager
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory("fos.intent.action.AR_APP")
            intent.setPackage(packageName)
            val list: MutableList<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
            FosLog.i(TAG, "package name = $packageName", list)
            if (list.size <= 0) {
                false
            } else {
                true
            }
        } catch (e: Exception) {
            FosLog.e(TAG, e)
            false
        }
}
