/*
 * Base for printers that write one tagged message at a given level.
 */
package com.daltavia.kit.crash2.execute.print

import com.daltavia.kit.crash2.FosLog

public abstract class FosLogPrinterExecute
{
    public abstract fun execute(priority: FosLog.Level, tag: String, message: String)
}
