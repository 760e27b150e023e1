/*
 * A Kotlin one-argument function that handles a UserDetailsResponse after login. It first makes
 * sure the database has a session row for this session, event and portal. It then stores the first
 * user's email and a ticket id, derived from the attendees, in UserSession, followed by the user
 * id and the push registration.
 */
package unnamed;

import com.zoho.backstage.pushNotifications.PushRegistration;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.model.userDetails.AttendeeResponse;
import com.zoho.backstage.model.userDetails.UserDetailsResponse;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.loginSession.SessionIdEntity;

import java.util.List;
import java.util.Objects;

public final class SessionLoginHandler extends Lambda implements Function1 {
    public final String sessionId;
    public final String eventId;
    public final String portalId;

    public SessionLoginHandler(String sessionId, String eventId, String portalId) {
        super(1);
        this.sessionId = sessionId;
        this.eventId = eventId;
        this.portalId = portalId;
    }

    @Override
    public final Object invoke(Object obj) {
        UserDetailsResponse response = (UserDetailsResponse) obj;
        Objects.toString(response);
        SessionIdDao sessionDao = BackstageDatabase.holder.getInstance().sessionIdDao();
        String sessionId = this.sessionId;
        String eventId = this.eventId;
        String portalId = this.portalId;
        Objects.requireNonNull(sessionDao);
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(portalId, "portalId");
        // A row is inserted only when none matches all three ids, so repeated invocations for the
        // same login create no duplicate.
        boolean exists = sessionDao.countSession(sessionId, eventId, portalId) > 0;
        if (!exists) {
            sessionDao.insert(new SessionIdEntity(eventId, portalId, sessionId));
        }
        // first() throws NoSuchElementException if the response has no users.
        String email = CollectionsKt.first(response.getUsers()).getEmail();
        List<AttendeeResponse> attendees = response.getAttendees();
        String ticketId;
        // An empty attendee list gives "", a null list gives null, and otherwise the first
        // attendee's ticket id is used, or null if that entry is null. The empty case is tested
        // first so get(0) is never reached on an empty list.
        if (attendees != null && attendees.isEmpty()) {
            ticketId = "";
        } else {
            List<AttendeeResponse> currentAttendees = response.getAttendees();
            if (currentAttendees != null) {
                AttendeeResponse attendee = currentAttendees.get(0);
                ticketId = attendee != null ? attendee.getTicketId() : null;
            } else {
                ticketId = null;
            }
        }
        UserSession.INSTANCE.updateLoginDetails(this.sessionId, email, ticketId);
        // The account's id keys the user's real-time channel (WmsClient) and the user's own data.
        UserSession.setUserId(CollectionsKt.first(response.getUsers()).getId());
        // The signed-in device registers for the portal's pushes under this session.
        PushRegistration.register(portalId, eventId, sessionId);
        // Returns Unit, since Function1 must return a value.
        return Unit.INSTANCE;
    }
}
