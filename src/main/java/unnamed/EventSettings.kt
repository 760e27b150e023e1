package unnamed

/** The current event's display settings: the time zone its times are shown in. */
class EventSettings private constructor(val timeZoneId: String?) {

    companion object {
        /** The settings as they stand now (the user's time zone pick, else the event's, else the device's). */
        @JvmStatic
        fun get(): EventSettings = EventSettings(UserSession.getTimeZone())
    }
}
