package unnamed

import java.time.OffsetDateTime

/** Reads the server's ISO-8601 times and works out the event's days. */
object DateUtils {

    /** [text] (ISO-8601 with offset, as the server sends it) seen in [timeZoneId]'s zone, else the event's. */
    @JvmStatic
    fun parse(text: String?, timeZoneId: String?): ZonedDate =
        ZonedDate(OffsetDateTime.parse(text).atZoneSameInstant(ZonedDate.zone(timeZoneId ?: UserSession.getTimeZone())))

    /** Each day from [start] to [end], both included, at [start]'s time of day. */
    @JvmStatic
    fun daysBetween(start: ZonedDate, end: ZonedDate): ArrayList<ZonedDate> {
        val days = ArrayList<ZonedDate>()
        var day = start.dateTime
        while (!day.toLocalDate().isAfter(end.dateTime.withZoneSameInstant(day.zone).toLocalDate())) {
            days.add(ZonedDate(day))
            day = day.plusDays(1)
        }
        return days
    }

    /** Where [date] falls against the days [start]..[end]: 0 before them, 1 on one of them, 2 after. */
    @JvmStatic
    fun compareRange(start: ZonedDate, end: ZonedDate, date: ZonedDate): Int {
        val day = date.dateTime.toLocalDate()
        return when {
            day.isBefore(start.dateTime.withZoneSameInstant(date.dateTime.zone).toLocalDate()) -> 0
            day.isAfter(end.dateTime.withZoneSameInstant(date.dateTime.zone).toLocalDate()) -> 2
            else -> 1
        }
    }
}
