/*
 * Collects the logging switches and the executors built from them into one configuration, read
 * through FosLog.config. Builder setters write straight into that shared instance, so each one
 * takes effect as soon as it is called. build() must come after them, because it reads
 * isEnableSaveFile and isEnableCrashCatch at that moment to decide which executors to create.
 * Crash catching is tied to a file executor, so build() creates one whenever crash catching is on,
 * then cleans old logs and starts the crash executor last.
 */
package com.daltavia.kit.crash2

import com.daltavia.kit.crash2.execute.crash.FosCrash
import com.daltavia.kit.crash2.execute.crash.FosLogCrashExecute
import com.daltavia.kit.crash2.execute.file.FosLogFile
import com.daltavia.kit.crash2.execute.file.FosLogFileExecute
import com.daltavia.kit.crash2.execute.pretty.FosLogPretty
import com.daltavia.kit.crash2.execute.pretty.FosLogPrettyExecute
import com.daltavia.kit.crash2.execute.print.FosLogAndroidPrinter
import com.daltavia.kit.crash2.execute.print.FosLogPrinterExecute
import com.daltavia.kit.crash2.execute.print.FosLogSystemPrinter
import com.daltavia.kit.crash2.listener.OnUploadServerListener

class FosLogConfig {
    internal var isEnableLog: Boolean = true //当前是否开启日志
    internal var isEnablePretty: Boolean = true  //当前是否开启友善日志
    internal var isEnableCrashCatch: Boolean = true  //当前是否开启CrashCatch
    internal var isEnableSaveFile: Boolean = true    //当前是否开启保存File
    internal var priority: FosLog.Level = FosLog.Level.VERBOSE  //当前优先级
    /**
     * Stored exactly as passed to setLogSaveDay; no range is applied here.
     */
    internal var logSaveDay: Int = 3
    //打印时忽略的堆栈
    val defaultPrintBlock = arrayOf(
        FosLog::class.java.name,
        FosLogPrettyExecute::class.java.name,
        FosLogPretty::class.java.name,
        FosLogPrettyExecute::class.java.name,
        FosLogAndroidPrinter::class.java.name,
        FosLogSystemPrinter::class.java.name,
        FosLogCrashExecute::class.java.name,
        FosCrash::class.java.name,
        FosLogFileExecute::class.java.name,
        FosLogFile::class.java.name
    )
    internal var upload2ServerListener: OnUploadServerListener? = null
    /**
     * These stay null until build() runs; after it, the crash executor is still null while crash
     * catching is off, and the file executor while both saving and crash catching are off.
     */
    internal var printerExecute: FosLogPrinterExecute? = null
    internal var prettyExecute: FosLogPrettyExecute? = null
    internal var crashExecute: FosLogCrashExecute? = null
    internal var fileExecute: FosLogFileExecute? = null

    /**
     * Keeps no state of its own: every setter mutates FosLog.config directly and returns this for
     * chaining, so values set through any Builder instance land in the same place.
     */
    class Builder {
        fun enableLog(enable: Boolean): Builder {
            FosLog.config.isEnableLog = enable
            return this
        }

        fun enablePretty(enable: Boolean): Builder {
            FosLog.config.isEnablePretty = enable
            return this
        }

        fun enableCrash(enable: Boolean): Builder {
            FosLog.config.isEnableCrashCatch = enable
            return this
        }

        fun enableFile(enable: Boolean): Builder {
            FosLog.config.isEnableSaveFile = enable
            return this
        }

        fun setPriority(priority: FosLog.Level): Builder {
            FosLog.config.priority = priority
            return this
        }

        fun setUploadServerListener(listener: OnUploadServerListener): Builder {
            FosLog.config.upload2ServerListener = listener
            return this
        }

        fun setLogSaveDay(day: Int): Builder {
            FosLog.config.logSaveDay = day
            return this
        }

        /**
         * The printer and pretty executors are created whatever enableLog and enablePretty say.
         * Nothing here resets an executor to null, so a second build() after turning a switch off
         * keeps the executor from the first run.
         */
        fun build() {
            FosLog.config.apply {
                printerExecute = FosLogAndroidPrinter()

                prettyExecute = FosLogPretty()

                if (isEnableSaveFile) {
                    fileExecute = FosLogFile()
                }

                if (isEnableCrashCatch) {
                    crashExecute = FosCrash()
                }

                // Example: enableFile(false) with enableCrash(true) skips the first FosLogFile but
                // creates one here, so crash catching always has a file executor.
                if (crashExecute != null && fileExecute == null) {
                    fileExecute = FosLogFile()
                }

                // Runs for any file executor, including one created only for crash catching, and
                // before the crash executor starts.
                fileExecute?.cleanLog()

                //注意CrashExecute要最后初始化
                crashExecute?.execute()
            }
        }
    }
}
