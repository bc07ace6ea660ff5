/*
 * Converts millisecond timestamps to whole seconds, minutes, hours or days by integer division. It
 * also converts back from Int counts. It splits a duration into hour, minute and second parts,
 * each shown as two digits. The getUnitTime family treats the receiver as seconds instead. The
 * text helpers build "mm:ss" or "hh:mm:ss" from the parts, and format timestamps as dates with
 * SimpleDateFormat.
 */
package album

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 毫秒时间戳转换为秒
 */
val Long.getTimestampSec: Long
    get() = this / 1000

/**
 * 毫秒时间戳转换为分钟
 */
val Long.getTimestampMin: Long
    get() = getTimestampSec / 60

/**
 * 毫秒时间戳转换为小时
 */
val Long.getTimestampHour: Long
    get() = getTimestampMin / 60

/**
 * 毫秒时间戳转换为天
 */
val Long.getTimestampDay: Long
    get() = getTimestampHour / 24

/**
 * 时间值，秒（原值返回）
 */
val Long.getUnitTimeSec: Long
    get() = this

/**
 * 获取时间戳剩下的秒
 */
val Long.timestampRemainderSec: Long
    get() = if (this < 1000) 0 else (this / 1000) % 60

/**
 * Example: 3,725,000 ms / 60000 = 62, and 62 % 60 = 2 minutes; anything under 1000 ms gives 0.
 */
val Long.timestampRemainderMin: Long
    get() = if (this < 1000) 0 else (this / 60000) % 60

/**
 * Hours are not taken modulo 24, so long durations keep counting, e.g. 3,725,000 ms gives 1 and
 * 90,000,000 ms gives 25.
 */
val Long.timestampRemainderHour: Long
    get() = if (this < 1000) 0 else (this / 3600000)

/**
 * The receiver is taken as seconds here, e.g. 7200 gives 120 minutes and then 2 hours.
 */
val Long.getUnitTimeMin: Long
    get() = getUnitTimeSec / 60

val Long.getUnitTimeHour: Long
    get() = getUnitTimeMin / 60

val Long.getUnitTimeDay: Long
    get() = getUnitTimeHour / 24

/**
 * Multiplying by 1000L widens to Long before the product, so large Int counts do not wrap; 5 gives
 * 5000.
 */
fun Int.toSecTimestamp(): Long {
    return this * 1000L
}

fun Int.toMinTimestamp(): Long {
    return toSecTimestamp() * 60
}

fun Int.toHourTimestamp(): Long {
    return toMinTimestamp() * 60
}

fun Int.toDayTimestamp(): Long {
    return toHourTimestamp() * 24
}

/**
 * Pads to two digits: 0 gives "00", 7 gives "07", 42 gives "42".
 */
val Long.timestampMediaSec: String
    get() = timestampRemainderSec.let { secStr ->
        if (secStr == 0L) {
            "00"
        } else if (secStr < 10) {
            "0${secStr}"
        } else secStr.toString()
    }

val Long.timestampMediaMin: String
    get() = timestampRemainderMin.let { minStr ->
        if (minStr == 0L) {
            "00"
        } else if (minStr < 10) {
            "0${minStr}"
        } else minStr.toString()
    }

val Long.timestampMediaHour: String
    get() = timestampRemainderHour.let { hourStr ->
        if (hourStr <=0) {
            "00"
        } else if (hourStr < 10) {
            "0${hourStr}"
        } else hourStr.toString()
    }

/**
 * Example: 3,725,000 ms gives "01:02:05" and 65,000 ms gives "01:05". The hour part appears only
 * from one full hour up.
 */
val Long.mediaTimeStr: String
    get() = if (this <= 0) "00:00" else {
        if (this.timestampRemainderHour > 0) {
            "${this.timestampMediaHour}:${this.timestampMediaMin}:${this.timestampMediaSec}"
        } else {
            "${this.timestampMediaMin}:${this.timestampMediaSec}"
        }
    }


private const val TAG = "TimeConvertExtends"
/**
 * 时间戳转text
 */
fun String?.timestampToStr(format: String = "yyyy/MM/dd", locale: Locale = Locale.getDefault()): String {
    // Null or empty text gives an empty string; other text is parsed as milliseconds and formatted
    // by the Long overload.
    return if (this.isNullOrEmpty()) "" else {
        this.toLong().timestampToStr(format, locale)
    }
}

/**
 * 时间戳转text
 */
fun Long?.timestampToStr(
    format: String = "yyyy/MM/dd",
    locale: Locale = Locale.getDefault(),
): String {
    var dateTime = ""
    if (this != null) {
        // Formatting errors, such as a bad pattern, are logged and leave the empty string; a null
        // receiver also returns an empty string.
        runCatching {
            val date = Date(this)
            val simpleDateFormat = SimpleDateFormat(format, locale)
            dateTime = simpleDateFormat.format(date)
        }.onFailure {
            Log.e(TAG, "timestampToStr: ", it)
        }
    }
    return dateTime
}
