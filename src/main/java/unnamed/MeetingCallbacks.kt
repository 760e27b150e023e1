package unnamed

/** What the meetings list asks of the venue screen that hosts it. */
interface MeetingCallbacks {
    /** Shows the booked meeting (its appointment slot id) in the venue screen's detail card. */
    fun showMeetingDetail(meetingId: String)
}
