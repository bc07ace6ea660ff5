/*
 * Implements the file side of crash logging by writing one crash report per call into the current
 * day folder and pruning old day folders. Only cleanLog and fileCrash do work, and debuggable is
 * false, so the base class's folder logging stays silent.
 */
package com.daltavia.kit.crash2.execute.file

import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.crash2.FosTime
import org.json.JSONObject
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal class FosLogFile : FosLogFileExecute() {

    override val debuggable: Boolean
        get() = false

    override fun fileNew(message: String) {

    }

    override fun fileAppend(message: String) {

    }

    override fun cleanLog() {
        val root = getSaveAppFolder() ?: return
        val maxExistDay = FosLog.config.logSaveDay
        val currentDay = Integer.parseInt(FosTime("yyyyMMdd").toString())
        // Loose files at the root are deleted, and a folder is deleted once its age in days
        // reaches logSaveDay. A folder whose name is not a number throws in parseInt and is left
        // as is.
        root.listFiles()?.forEach { file ->
            try {
                if (!file.isDirectory) {
                    file.delete()
                } else {
                    val day = Integer.parseInt(file.name)
                    // Example: with logSaveDay 3, a folder from three days ago gives a difference
                    // of 3 and is deleted, while one from two days ago is kept.
                    if (dayIndex(currentDay) - dayIndex(day) >= maxExistDay) {
                        file.deleteRecursively()
                    }
                }
            } catch (ignore: Throwable) {

            }
        }
    }

    /**
     * Converts a yyyyMMdd number to days since the epoch in UTC, so subtraction works across month
     * and year ends.
     */
    private fun dayIndex(yyyyMMdd: Int): Long {
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return TimeUnit.MILLISECONDS.toDays(format.parse(yyyyMMdd.toString()).time)
    }

    /**
     * The callback runs at the end on every path: when the folder is missing, when the write fails
     * and when it succeeds.
     */
    override fun fileCrash(jsonObject: JSONObject, time: FosTime, callback: () -> Unit) {
        try {
            val folder = getSaveFolder() ?: run {
                callback()
                return
            }

            val file = createFile(folder, "CrashLog_${time.toString("HH:mm:ss")}.txt")
            val fos = FileOutputStream(file.absolutePath)
            fos.write(processJsonObject(jsonObject).encodeToByteArray())
            fos.flush()
            fos.close()
        } catch (e: Throwable) {
            FosLog.eTag("fileCrash: ", e)
        }
        callback()
    }

    /**
     * Writes one "key : value" line per entry, in the order keys() yields them.
     */
    private fun processJsonObject(jsonObject: JSONObject): String {
        val temp = StringBuilder()
        jsonObject.keys().forEach {
            temp.append(it)
                .append(" : ")
                .append(jsonObject.get(it))
                .append("\n")
        }
        return temp.toString()
    }

    override fun uploadFile() {

    }
}
