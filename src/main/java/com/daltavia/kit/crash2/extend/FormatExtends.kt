package com.daltavia.kit.crash2.extend

/**
 * Text of one log message: arrays by their elements, a throwable by its stack trace.
 */
fun formatString(any: Any?): String = when (any) {
    null -> "null"
    is String -> any
    is Throwable -> any.stackTraceString()
    is Array<*> -> any.contentDeepToString()
    is IntArray -> any.contentToString()
    is LongArray -> any.contentToString()
    is FloatArray -> any.contentToString()
    is DoubleArray -> any.contentToString()
    is ByteArray -> any.contentToString()
    is BooleanArray -> any.contentToString()
    is CharArray -> any.contentToString()
    is ShortArray -> any.contentToString()
    else -> any.toString()
}
