package com.welvonia.common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateTimeUtil {
    /**
     * Day of week (Calendar.SUNDAY..Calendar.SATURDAY) of a date such as "2024-05-01" or
     * "2024-05-01T07:30:00".
     */
    fun dateToWeekInit(date: String): Int {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.time = format.parse(date.substringBefore("T"))!!
        return calendar.get(Calendar.DAY_OF_WEEK)
    }
}
