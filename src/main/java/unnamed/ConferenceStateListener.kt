package unnamed

/** What a conference ([ZohoConference]) tells the app of its state. */
interface ConferenceStateListener {
    fun onConferenceConnected()

    fun onConferenceError(error: FailureReason)

    fun onConferenceClosed()

    /** Every state the conference goes to. */
    fun onConferenceStateChanged(state: SessionState)

    fun onConferenceReconnecting()

    fun onDebugMessage(tag: String?, message: String?)
}
