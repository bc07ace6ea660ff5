/*
 * Pairs a log file or folder with whether it is the log root.
 */
package com.daltavia.kit.crash2.activity.log

import java.io.File

data class FosLogFile(
    val isRoot: Boolean,
    val file: File?
)
