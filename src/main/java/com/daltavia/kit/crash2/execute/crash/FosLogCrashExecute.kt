/*
 * Base type for crash capture: an uncaught exception handler that execute installs.
 */
package com.daltavia.kit.crash2.execute.crash

abstract class FosLogCrashExecute : Thread.UncaughtExceptionHandler {
    abstract fun execute()
}
