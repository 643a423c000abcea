/*
 * Builds the month keys for the recent-month tabs by stepping a Calendar back one month at a time
 * from now and formatting each step as yyyyMM.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 日期工具
 */
object DateUtil {

    /** Months shown as tabs: the current month and the five before it. */
    private const val RECENT_MONTH_COUNT = 6

    /**
     * Recent months as "yyyyMM", newest first, e.g. ["202406", "202405", ...].
     */
    @JvmStatic
    fun getRecentMonths(): Array<String> {
        val format = SimpleDateFormat("yyyyMM", Locale.CHINA)
        val calendar = Calendar.getInstance()
        // Each element is formatted before the calendar steps back, so index 0 is the current
        // month. In January the step rolls the year back, e.g. "202401" then "202312".
        return Array(RECENT_MONTH_COUNT) {
            val month = format.format(calendar.time)
            calendar.add(Calendar.MONTH, -1)
            month
        }
    }

    /** Same months as getRecentMonths; each is the SELECT_yyyyMM key of its page. */
    @JvmStatic
    fun getRecentDates(): Array<String> = getRecentMonths()
}
