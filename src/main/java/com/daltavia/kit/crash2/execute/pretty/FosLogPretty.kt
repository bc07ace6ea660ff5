/*
 * Wraps a log message in a frame built from the TOP, MIDDLE, LEFT and BOTTOM constants. The
 * current thread name and a calling stack frame go above the message, and the whole block is
 * handed to print from FosLogPrettyExecute.
 */
package com.daltavia.kit.crash2.execute.pretty

import com.daltavia.kit.crash2.FosLog

/**
 * Boxes each message with the thread and the first caller outside the logger, then prints it.
 */
class FosLogPretty : FosLogPrettyExecute() {

    override fun execute(priority: FosLog.Level, tag: String, message: String) {
        val block = FosLog.config.defaultPrintBlock
        // Walks the stack from the top, skipping Thread's own frames and any class whose name
        // starts with an entry of defaultPrintBlock. If every frame is skipped, the caller line is
        // left out.
        val caller = Thread.currentThread().stackTrace.firstOrNull { element ->
            element.className != Thread::class.java.name && block.none { element.className.startsWith(it) }
        }
        val text = buildString {
            append(TOP).append("\n")
            append(LEFT).append("Thread: ").append(Thread.currentThread().name).append("\n")
            caller?.let { append(LEFT).append(it.toString()).append("\n") }
            append(MIDDLE).append("\n")
            // Trailing newlines are trimmed first so the frame has no empty last rows; each
            // remaining line gets the LEFT prefix.
            message.trimEnd('\n').lines().forEach { append(LEFT).append(it).append("\n") }
            append(BOTTOM)
        }
        print(priority, tag, text)
    }

    companion object {
        private const val LINE = "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"
        private const val TOP = "\u250f$LINE$LINE"
        private const val BOTTOM = "\u2517$LINE$LINE"
        private const val MIDDLE = "\u2520\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500"
        private const val LEFT = "\u2503 "
    }
}
