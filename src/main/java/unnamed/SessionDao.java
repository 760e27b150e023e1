/*
 * Abstract Room data-access object for SessionEntity rows. It declares lookups that return
 * entities, id lists, codes, a name, an agenda id and an existence check, all keyed by string ids
 * plus one int offset, and concrete subclasses implement them. The constructor hands DaoBase the
 * database, the table and the row reader.
 */
package unnamed;

import com.zoho.backstage.room.entities.eventDetails.session.SessionEntity;

import androidx.room.RoomDatabase;

import java.util.List;

public abstract class SessionDao extends DaoBase<SessionEntity> {
	protected SessionDao(RoomDatabase database) {
		// SessionDaoImpl's table and its read method are passed up as a method reference, so
		// DaoBase gets both without depending on this class's queries.
		super(database, SessionDaoImpl.TABLE, SessionDaoImpl::read);
	}

	public abstract List<SessionEntity> getSessionsForEvent(String eventId, String sort);

	public abstract List<SessionEntity> getSessionsForUser(String eventId, String sort);

	public abstract boolean hasSession(String eventId, String sessionId);

	public abstract List<String> getSessionCodes(String eventId, String sessionId);

	public abstract SessionEntity getSessionByCode(String eventId, String sessionId);

	public abstract String getSessionCode(String eventId);

	public abstract List<SessionEntity> getSessionsByEvent(String eventId);

	public abstract SessionEntity getSessionById(String sessionId);

	public abstract List<String> getSessionIds(String eventId, int offset);

	public abstract List<String> getSessionIdsByEvent(String eventId, String sessionId);

	public abstract SessionEntity getSession(String sessionId, String eventId);

	public abstract String getSessionName(String sessionId);

	public abstract List<SessionEntity> getAllAgendaSessions(String agendaId);

	public abstract List<SessionEntity> getSessionsWithFilter(String agendaId, String trackId);

	public abstract String getAgendaId(String sessionId);
}
