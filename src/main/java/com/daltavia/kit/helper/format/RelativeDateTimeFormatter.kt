/*
 * Picks a count and a unit from the gap between time and now, limited by minResolution. ICU's
 * RelativeDateTimeFormatter then words it as past or future in the locale, short or long according
 * to flags.
 */
package com.daltavia.kit.helper.format

import android.icu.text.DisplayContext
import android.icu.util.ULocale
import android.text.format.DateUtils
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import android.icu.text.RelativeDateTimeFormatter as IcuFormatter

/**
 * Relative time text such as "5 min. ago" or "in 2 hours", in the given locale.
 */
object RelativeDateTimeFormatter {

    /**
     * @param minResolution the smallest unit shown, e.g. [DateUtils.MINUTE_IN_MILLIS]
     * @param flags [DateUtils.FORMAT_ABBREV_RELATIVE] gives the short unit names
     */
    fun getRelativeTimeSpanString(
        locale: Locale,
        tz: TimeZone,
        time: Long,
        now: Long,
        minResolution: Long,
        flags: Int
    ): String {
        // A time equal to now is treated as past.
        val past = time <= now
        val duration = abs(now - time)
        // The first unit whose span exceeds the gap and the minimum resolution wins, and counts
        // are truncated. For example, a 150-minute gap at minute resolution gives 2 hours, and at
        // hour resolution a 30-second gap gives 0 hours.
        val (count, unit) = when {
            duration < DateUtils.MINUTE_IN_MILLIS && minResolution < DateUtils.MINUTE_IN_MILLIS ->
                duration / DateUtils.SECOND_IN_MILLIS to IcuFormatter.RelativeUnit.SECONDS
            duration < DateUtils.HOUR_IN_MILLIS && minResolution < DateUtils.HOUR_IN_MILLIS ->
                duration / DateUtils.MINUTE_IN_MILLIS to IcuFormatter.RelativeUnit.MINUTES
            duration < DateUtils.DAY_IN_MILLIS && minResolution < DateUtils.DAY_IN_MILLIS ->
                duration / DateUtils.HOUR_IN_MILLIS to IcuFormatter.RelativeUnit.HOURS
            // Days count calendar-day boundaries in tz rather than 24-hour blocks, so 23:00 to
            // 01:00 the next day at day resolution gives 1 day.
            duration < DateUtils.WEEK_IN_MILLIS && minResolution < DateUtils.WEEK_IN_MILLIS ->
                dayDistance(tz, time, now).toLong() to IcuFormatter.RelativeUnit.DAYS
            else -> duration / DateUtils.WEEK_IN_MILLIS to IcuFormatter.RelativeUnit.WEEKS
        }
        val style = if (flags and DateUtils.FORMAT_ABBREV_RELATIVE != 0) {
            IcuFormatter.Style.SHORT
        } else {
            IcuFormatter.Style.LONG
        }
        val formatter = IcuFormatter.getInstance(ULocale.forLocale(locale), null, style, DisplayContext.CAPITALIZATION_NONE)
        val direction = if (past) IcuFormatter.Direction.LAST else IcuFormatter.Direction.NEXT
        return formatter.format(count.toDouble(), direction, unit)
    }

    /**
     * Calendar days between the two instants in [tz].
     */
    private fun dayDistance(tz: TimeZone, start: Long, end: Long): Int {
        fun julianDay(millis: Long): Long {
            val calendar = Calendar.getInstance(tz).apply { timeInMillis = millis }
            // Adding the zone and DST offsets in force at that instant makes the division count
            // local days.
            return (millis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / DateUtils.DAY_IN_MILLIS
        }
        return abs(julianDay(end) - julianDay(start)).toInt()
    }
}
