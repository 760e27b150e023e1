package unnamed

/** Hears the device's audio state that a conference's audio follows, such as phone calls. */
interface AudioDeviceListener {
    /** The state of a phone call on the device. */
    enum class CallState {
        CALL_STATE_RINGING,
        CALL_STATE_OFF_HOOK,
    }
}
