/*
 * Converts second or millisecond counts into larger units and splits millisecond durations into
 * clock fields for "mm:ss" or "HH:mm:ss" media labels. The remainder getters feed the two-digit
 * padders, and mediaTimeStr joins their results. The date helpers format or parse dates; on null
 * input, or after logging a failure, the formatters return an empty string.
 * getRelativeTimeSpanString picks a fixed "just now" resource, a relative phrase or an absolute
 * date, depending on how old the timestamp is.
 */
package com.daltavia.kit.helper.extends_

import android.content.Context
import android.text.format.DateUtils
import android.util.Log

import com.daltavia.kit.helper.R
import com.daltavia.kit.helper.format.RelativeDateTimeFormatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

private const val TAG = "TimeConvertExtends"


/**
 * The receiver is a count of seconds, and the larger units come from truncating division: 7200
 * gives 120 minutes, 2 hours and 0 days.
 */
val Long.getUnitTimeSec:Long
    get(){
        return this
    }

val Long.getUnitTimeMin:Long
    get(){
        return this.getUnitTimeSec/60
    }


val Long.getUnitTimeHour:Long
    get(){
        return this.getUnitTimeMin/60
    }

val Long.getUnitTimeDay:Long
    get(){
        return this.getUnitTimeHour/24
    }



fun Int.toSecTimestamp():Long {
    // Converts Int seconds to milliseconds. The 1000L literal makes the product a Long, so large
    // Ints do not overflow; 2.toMinTimestamp() is 120000.
    return this*1000L
}


fun Int.toMinTimestamp():Long {
    return this.toSecTimestamp()*60
}


fun Int.toHourTimestamp():Long {
    return this.toMinTimestamp()*60
}

fun Int.toDayTimestamp():Long {
    return this.toHourTimestamp()*24
}

val Long.getTimestampSec:Long
    get(){
        // Converts milliseconds to whole seconds, truncated. The minute, hour and day getters
        // divide further, so 90000000 ms is 25 hours and 1 day.
        return this/1000
    }


val Long.getTimestampMin:Long
    get(){
        return this.getTimestampSec/60
    }


val Long.getTimestampHour:Long
    get(){
        return this.getTimestampMin/60
    }

val Long.getTimestampDay:Long
    get(){
        return this.getTimestampHour/24
    }

/**
 * 秒 剩余部分
 */
val Long.timestampRemainderSec:Long
    get(){
        // Anything below one second, including negative values, counts as zero.
        if (this < 1000){
            return 0
        }
        // Returns the seconds within the current minute: 3725000 ms gives 5.
        return (this/1000)%60
    }

/**
 * 分 剩余部分
 */
val Long.timestampRemainderMin:Long
    get(){
        if (this < 1000){
            return 0
        }
        // Returns the minutes within the current hour: 3725000 ms gives 2.
        return (this/60000)%60
    }


/**
 * 小时 剩余部分
 */
val Long.timestampRemainderHour:Long
    get(){
        if (this < 1000){
            return 0
        }
        // There is no modulo here, so this is the total hour count: 90000000 ms (25 h) gives 25,
        // not 1.
        return this/3600000
    }




val Long.timestampMediaSec:String
    get(){
        val timestampRemainderSec = this.timestampRemainderSec
        var minStr = ""
        // Pads to two digits: 5 becomes "05", while 42 stays "42".
        if (timestampRemainderSec == 0L){
            minStr  = "00"
        }else {
            minStr = if (timestampRemainderSec < 10){
                "0$timestampRemainderSec"
            }else{
                timestampRemainderSec.toString()
            }
        }
        return  minStr
    }


val Long.timestampMediaMin:String
    get(){
        val timestampRemainderMin = this.timestampRemainderMin
        var minStr = ""
        if (timestampRemainderMin == 0L){
            minStr  = "00"
        }else {
            minStr = if (timestampRemainderMin < 10){
                "0$timestampRemainderMin"
            }else{
                timestampRemainderMin.toString()
            }
        }
        return  minStr
    }



val Long.timestampMediaHour:String
    get(){
        val timestampRemainderHour = this.timestampRemainderHour
        var hourStr = ""
        if (timestampRemainderHour <= 0){
            hourStr  = "00"
        }else {
            hourStr = if (timestampRemainderHour < 10){
                "0$timestampRemainderHour"
            }else{
                timestampRemainderHour.toString()
            }
        }
        return  hourStr
    }


val Long.mediaTimeStr:String
    get(){
        // Zero or negative durations show as "00:00". The hour field appears only after a full
        // hour, so 3725000 ms gives "01:02:05" and 125000 ms gives "02:05".
        if (this <= 0){
            return  "00:00"
        }else if (this.timestampRemainderHour > 0){
            return "${this.timestampMediaHour}:" +
                    "${this.timestampMediaMin}:${this.timestampMediaSec}"
        }else{
            return "${this.timestampMediaMin}:${this.timestampMediaSec}"
        }
    }


fun Long.isToday():Boolean{
    return isSameDay(System.currentTimeMillis())
}

fun Long.isSameDay(timestamp:Long):Boolean{
    val dateTime1 = DateTime(this@isSameDay)
    val dateTime2 = DateTime(timestamp)
    // Compares calendar dates in Joda's default time zone, so 23:59 on one day and 00:01 on the
    // next count as different days.
    return dateTime1.toString("yyyyMMdd") == dateTime2.toString("yyyyMMdd")
}

/**
 * "yyyy/MM/dd"
 */
fun String.toDateTime(format: String ="yyyy/MM/dd"): DateTime? {
    try {
        // Parse failures and bad patterns are logged and give null.
        return DateTimeFormat.forPattern(format).parseDateTime(this)
    }catch (t:Throwable){
        Log.e(TAG, "toDateTime: ",t)
        return  null
    }
}

/**
 * "yyyy/MM/dd"
 */
fun String?.timestampToStr(format: String ="yyyy/MM/dd",
                           locale: Locale = Locale.getDefault()):String{
    // toLong runs outside any try, so non-numeric text throws NumberFormatException. Null or empty
    // input gives "".
    return if (this.isNullOrEmpty()) "" else this.toLong().timestampToStr(format,locale)
}

/**
 * "yyyy/MM/dd"
 */
fun Long?.timestampToStr(format: String ="yyyy/MM/dd",
                         locale: Locale = Locale.getDefault()):String{
    this ?: return ""
    return try {
        // A new SimpleDateFormat is made on every call, so no instance is shared. An invalid
        // pattern throws IllegalArgumentException, which the catch logs before returning "".
        val simpleFormat = SimpleDateFormat(format, locale)
        simpleFormat.format(Date(this))
    }catch (t:Throwable){
        Log.e(TAG,"timestampToStr: ",t)
        ""
    }
}

fun Long?.getRelativeTimeSpanString(context: Context,
                                    min: Long = 3 * 60 * 1000L,
                                    max: Long = 3 * 24 * 3600 * 1000L):String{
    // Only the first configured locale counts. Any locale whose string contains "zh" gets
    // year-first dates; all others get month-first.
    val locale = context.resources.configuration.locales[0]
    val format = if (locale.toString().contains("zh")){
        "yyyy/MM/dd"
    }else{
        "MM/dd/yyyy"
    }
    this ?:return ""
    val now = System.currentTimeMillis()
    // This is the time elapsed since the timestamp. A future timestamp makes it negative, which
    // lands in the "just now" branch.
    val stamp = now - this
    if (stamp <=  min){
        return context.resources.getString(R.string.fos_kit_helper_just_time_moment)
    }else  if (stamp > max){
        // Anything older than max (three days by default) shows as an absolute date in the order
        // chosen above.
        return timestampToStr(format,locale)
    }

    // Between min and max, the relative phrase is delegated with minute resolution and abbreviated
    // units.
    return RelativeDateTimeFormatter.getRelativeTimeSpanString(locale,
        TimeZone.getDefault(),this, now, DateUtils.MINUTE_IN_MILLIS,
        DateUtils.FORMAT_ABBREV_RELATIVE)
}


/**
 * "yyyy.MM.dd"
 */
fun Long?.timestampToDateStr(format: String ="yyyy.MM.dd",
                             locale: Locale = Locale.getDefault()):String{
    this ?: return ""
    return try {
        // Same approach as timestampToStr, but with a dotted default date; failures are logged
        // under the "timestampToStr" label.
        val simpleFormat = SimpleDateFormat(format, locale)
        simpleFormat.format(Date(this))
    }catch (t:Throwable){
        Log.e(TAG,"timestampToStr: ",t)
        ""
    }
}

/**
 * "HH:mm"
 */
fun Long?.timestampToHourMinute(format: String ="HH:mm",
                                locale: Locale = Locale.getDefault()):String{
    this ?: return ""
    return try {
        // Uses a 24-hour clock by default, and the time is rendered in the device's default time
        // zone.
        val simpleFormat = SimpleDateFormat(format, locale)
        simpleFormat.format(Date(this))
    }catch (t:Throwable){
        Log.e(TAG,"timestampToStr: ",t)
        ""
    }
}

/**
 * [mediaTimeStr] called as getMediaTimeStr(ms)
 */
@JvmName("mediaTimeStrOf")
fun getMediaTimeStr(time: Long): String = time.mediaTimeStr

/**
 * [mediaTimeStr] called as ms.getMediaTimeStr()
 */
@JvmName("toMediaTimeStr")
fun Long.getMediaTimeStr(): String = mediaTimeStr
