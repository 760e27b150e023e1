/*
 * Applies a session status response. Stored sessions and engagements are replaced, matching
 * non-host members join hostIds, and the observer gets the session whose status is 2. All steps
 * share one try, so a failure skips the later steps but keeps the earlier ones.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionStatusResponse
import com.zoho.backstage.room.BackstageDatabase

internal class SessionStatusHandler(private val observer: OnAirChangeListener):
    Function1<SessionStatusResponse?, Unit> {
    override fun invoke(response: SessionStatusResponse?) {
        response?.let {
            try {
                // A null or empty sessions list keeps the stored sessions and engagements as they
                // were.
                if (!(response.sessions.isNullOrEmpty())) {
                    NetworkTablesStore.apply {
                        sessions = mutableListOf()
                        sessions.addAll(response.sessions)
                        sessionEngagements = mutableListOf()
                        sessionEngagements.addAll(response.eventSessionEngagements)
                    }
                }
                if (!(response.trackHostLookup.isNullOrEmpty())) {
                    val currentSession = BackstageDatabase.getInstance().sessionDao().getSessionById(UserSession.getSessionId())
                    val sessionTrackId = currentSession?.trackId
                    val sessionAgendaId = currentSession?.agenda
                    for (trackHost in response.trackHostLookup) {
                        if (trackHost.track == sessionTrackId) {
                            // Each matching track host adds at most the first non-host lookup with
                            // that id and the current session's agenda.
                            response.eventMemberHostLookups.find { it.id == trackHost.eventMemberHostLookup && it.agenda == sessionAgendaId && !it.isHost}?.let {
                                NetworkTablesStore.hostIds!!.add(it.userProfileId!!)
                            }
                        }
                    }
                }
                NetworkTablesStore.apply {
                    // This searches the stored sessions, so it also runs on sessions kept from an
                    // earlier response.
                    val id = sessions.find { it.status.toString() == "2" }?.id
                    if (!id.isNullOrEmpty()) {
                        observer.onSessionSelected(id)
                    }
                }
            } catch (e: Exception) {
                // errors while applying the status are ignored
            }
        }
    }
}
