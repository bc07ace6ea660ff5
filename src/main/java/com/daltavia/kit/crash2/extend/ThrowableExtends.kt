/*
 * Turns a throwable into text in two ways. stackTraceString returns the plain printed trace, or an
 * empty string for null input or when an UnknownHostException is anywhere in the cause chain.
 * fullStackTrackString collects the cause chain and prints it from the deepest cause up to the
 * receiver. It uses getStackFrameList for each throwable's own "at" lines and removeCommonFrames
 * to drop frames it shares with its wrapper.
 */
package com.daltavia.kit.crash2.extend

import com.daltavia.kit.crash2.FosLogHelper

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.StringTokenizer

fun Throwable?.stackTraceString(): String
{
    if (this == null) return ""

    // No trace is returned when an UnknownHostException is in the cause chain
    var throwable: Throwable = this
    do {
        if (throwable is UnknownHostException) return ""
        // The elvis break ends the walk at the last cause; only then is the trace printed.
        throwable = throwable.cause ?: break
    } while (true)

    return try {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        this.printStackTrace(pw)
        pw.flush()
        sw.toString()
    } catch (ignore: Throwable) {
        ""
    }
}

/**
 * 获得这个异常的完整堆栈
 */
fun Throwable?.fullStackTrackString(): String
{
    val exceptions = mutableListOf<Throwable>()
    var cause = this

    // The contains check stops at a throwable seen before, so a cyclic cause chain ends; a null
    // receiver leaves the list empty and yields "".
    while(cause != null && !exceptions.contains(cause))
    {
        exceptions.add(cause)
        cause = cause.cause
    }

    if (exceptions.isEmpty()) return ""

    var length = exceptions.size

    val keptStackTrace = mutableListOf<String>()
    var nextTrace = getStackFrameList(exceptions[length - 1])

    // Index 0 is the receiver and higher indexes are deeper causes, so for A caused by B caused by
    // C the output is C, then " Caused by: B", then " Caused by: A", with A keeping all its
    // frames.
    for (i in (length - 1) downTo 0)
    {
        val stackTrace = nextTrace.toMutableList()

        // Each trace, except the receiver's, is trimmed against the throwable that wraps it;
        // nextTrace is reused so each trace is built only once.
        if (i != 0)
        {
            nextTrace = getStackFrameList(exceptions[i - 1])
            removeCommonFrames(stackTrace, nextTrace)
        }

        if (i == length - 1)
        {
            keptStackTrace.add(exceptions[i].toString())
        } else {
            keptStackTrace.add(" Caused by: " + exceptions[i])
        }

        keptStackTrace.addAll(stackTrace)
    }

    val stackTrace = StringBuilder()

    for (string in keptStackTrace) {
        stackTrace.append(string).append(FosLogHelper.lineSeparator)
    }

    return stackTrace.toString()
}

/**
 * Returns the stack frames of this `Throwable` as a list of strings.
 */
private fun getStackFrameList(throwable: Throwable): List<String>
{
    val sw = StringWriter()
    val pw = PrintWriter(sw, true)

    throwable.printStackTrace(pw)

    val stackTrace = sw.toString()
    // StringTokenizer splits on every character of the separator and skips empty tokens, so blank
    // lines never reach the loop.
    val frames = StringTokenizer(stackTrace, FosLogHelper.lineSeparator)
    val list = mutableListOf<String>()

    var traceStarted = false

    while (frames.hasMoreTokens())
    {
        val token = frames.nextToken()
        // Determine if the line starts with <whitespace>at
        val at = token.indexOf("at")

        // Keeps lines whose text before the first "at" is blank. The first non-frame line after
        // the frames, such as "Caused by:" or "... n more", ends the list, so the causes' own
        // frames are left out.
        if (at != -1 && token.substring(0, at).trim { it <= ' ' }.isEmpty())
        {
            traceStarted = true
            list.add(token)
        }
        else if (traceStarted)
        {
            break
        }
    }
    return list
}

/**
 * Removes common frames from the cause trace given the two stack traces.
 */
private fun removeCommonFrames(causeFrames: MutableList<String>, wrapperFrames: List<String>)
{
    // Both lists are compared from their last frames backwards, pair by pair. Each cause frame
    // equal to the wrapper frame the same distance from the end is removed, and the walk continues
    // past mismatches. Removing at the current index leaves the earlier indexes unchanged.
    var causeFrameIndex = causeFrames.size - 1
    var wrapperFrameIndex = wrapperFrames.size - 1

    while (causeFrameIndex >= 0 && wrapperFrameIndex >= 0)
    {
        // Remove the frame from the cause trace if it is the same
        // as in the wrapper trace
        val causeFrame = causeFrames[causeFrameIndex]
        val wrapperFrame = wrapperFrames[wrapperFrameIndex]

        if (causeFrame == wrapperFrame)
        {
            causeFrames.removeAt(causeFrameIndex)
        }
        causeFrameIndex--
        wrapperFrameIndex--
    }
}
