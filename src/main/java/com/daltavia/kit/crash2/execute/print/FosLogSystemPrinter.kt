/*
 * Prints each message to standard output as a timestamp, the bracketed tag and the message, joined
 * by tabs; the level is not used.
 */
package com.daltavia.kit.crash2.execute.print

import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.crash2.FosTime

public class FosLogSystemPrinter: FosLogPrinterExecute()
{
    override fun execute(priority: FosLog.Level, tag: String, message: String)
    {
        var str =  "${FosTime("yyyy/MM/dd HH:mm:ss")}\t[$tag]\t${message}"
        println(str)
    }
}
