/*
 * Formats a millisecond count as a media clock string: the remainder properties split it into
 * whole seconds and minutes (each modulo 60) and unwrapped hours, the padded properties make each
 * at least two digits, and mediaTimeStr joins them, adding the hour field only when hours are
 * nonzero.
 */
package com.daltavia.futurespace.extends_

/**
 * Values below 1000 count as zero; otherwise whole seconds are taken modulo 60, so 61,500 gives 1.
 */
val Long.timestampRemainderSec: Long get() = if (this < 1000) 0 else (this / 1000) % 60

val Long.timestampRemainderMin: Long get() = if (this < 1000) 0 else (this / (1000 * 60)) % 60

/**
 * Hours are not wrapped, so 100 hours prints as three digits.
 */
val Long.timestampRemainderHour: Long get() = if (this < 1000) 0 else (this / (1000 * 60 * 60))

val Long.timestampMediaMin: String
    get() {
        val fix = timestampRemainderMin
        return if (fix == 0L) {
            "00"
        } else {
            if (fix < 10) "0$fix" else fix.toString()
        }
    }

val Long.timestampMediaHour: String
    get() {
        val fix = timestampRemainderHour
        return if (fix <= 0L) {
            "00"
        } else {
            if (fix < 10L) "0$fix" else fix.toString()
        }
    }

val Long.timestampMediaSec: String
    get() {
        val fix = timestampRemainderSec
        return if (fix == 0L) {
            "00"
        } else {
            if (fix < 10) "0$fix" else fix.toString()
        }
    }

/**
 * Long 扩展 生成媒体播放时间  [HH:]MM:SS
 */
val Long.mediaTimeStr: String
    get() {
        // Example: 3,725,000 ms gives hour 1, minute 62 % 60 = 2 and second 3725 % 60 = 5, printed
        // "01:02:05"; 59,000 ms has no hour and prints "00:59".
        if (this <= 0) {
            return "00:00"
        }
        return if (timestampRemainderHour > 0) {
            "${timestampMediaHour}:${timestampMediaMin}:${timestampMediaSec}"
        } else {
            "${timestampMediaMin}:${timestampMediaSec}"
        }
    }
