/*
 * Writes each message to the Android system log, using the level's numeric value as the log
 * priority.
 */
package com.daltavia.kit.crash2.execute.print

import android.util.Log
import com.daltavia.kit.crash2.FosLog

public class FosLogAndroidPrinter: FosLogPrinterExecute()
{
    override fun execute(priority: FosLog.Level, tag: String, message: String)
    {
        Log.println(priority.value, tag, message)
    }
}
