/*
 * Routes messages through print to the configured printer, doing nothing when none is set;
 * subclasses implement execute.
 */
package com.daltavia.kit.crash2.execute.pretty

import com.daltavia.kit.crash2.FosLog

public abstract class FosLogPrettyExecute
{
    fun print(priority: FosLog.Level, tag: String, message: String)
    {
        FosLog.config.printerExecute?.execute(priority, tag, message)
    }

    abstract fun execute(priority: FosLog.Level, tag: String, message: String)
}
