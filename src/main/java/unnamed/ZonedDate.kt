package unnamed

import java.time.ZoneId
import java.time.ZonedDateTime

/** A point in time seen in a time zone: the event's dates and the sessions' times. */
class ZonedDate(val dateTime: ZonedDateTime) : Comparable<ZonedDate> {

    fun toEpochMillis(): Long = dateTime.toInstant().toEpochMilli()

    override fun compareTo(other: ZonedDate): Int = dateTime.compareTo(other.dateTime)

    companion object {
        /** The zone of [timeZoneId], or the device's when it is null. */
        @JvmStatic
        fun zone(timeZoneId: String?): ZoneId = if (timeZoneId == null) ZoneId.systemDefault() else ZoneId.of(timeZoneId)

        /** Now, in the zone of [timeZoneId]. */
        @JvmStatic
        fun now(timeZoneId: String?): ZonedDate = ZonedDate(ZonedDateTime.now(zone(timeZoneId)))
    }
}
