/*
 * Chooses the next asynchronous step of a session sync from an HttpResult. On an unsuccessful
 * response it falls back to a repository call. On success it reads the X-ZE-SITE-SESSIONID header,
 * stores it together with the event and portal ids, and then fetches attendee sessions. A missing
 * header produces an error value rather than a thrown exception.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.loginSession.SessionIdEntity;

import java.util.Objects;

public final class SessionIdSyncLambda extends Lambda implements Function1 {
    public final EventRepository repository;
    public final String eventId;
    public final String portalId;

    @Override
    public final Object invoke(Object o) {
        HttpResult httpResult = (HttpResult) o;
        Intrinsics.checkNotNullParameter(httpResult, "it");
        RawHttpResponse request = httpResult.raw;
        AsyncValue next;
        if (!request.successful) {
            EventRepository eventRepository = this.repository;
            Objects.requireNonNull(eventRepository);
            RepositoryCall repositoryCall = new RepositoryCall(eventRepository, 4);
            // The fallback is a CallableValue over the repository call. It runs on
            // SchedulerSource.get(), delivers on SchedulerPool.SHARED, and passes through
            // ResultTransformers.create(true) and then two mappers in order.
            next = new CallableValue(repositoryCall).runOn(SchedulerSource.get()).deliverOn(SchedulerPool.SHARED)
                    .compose(ResultTransformers.create(true)).map(SessionCheckMapper.INSTANCE).map(SessionResultMapper.INSTANCE);
        } else {
            String siteSessionId = request.headers.get("X-ZE-SITE-SESSIONID");
            if (siteSessionId == null) {
                // The SessionIdMissingException travels inside the returned AsyncValue, so
                // whatever consumes the chain receives it as an error.
                next = AsyncValue.error(new SessionIdMissingException());
            } else {
                SessionIdEntity entity = new SessionIdEntity(this.eventId, this.portalId, siteSessionId);
                // The session id is inserted before fetchAttendeeSessions is even called, so the
                // fetch's outcome does not affect this write.
                BackstageDatabase.holder.getInstance().sessionIdDao().insert(entity);

                EventRepository eventRepository = this.repository;
                next = eventRepository.fetchAttendeeSessions(eventRepository.context, this.portalId, this.eventId);
            }
        }
        return next;
    }

    public SessionIdSyncLambda(EventRepository eventRepository, String str, String str2) {
        super(1);
        this.repository = eventRepository;
        // The second constructor argument is the event id and the third is the portal id.
        this.eventId = str;
        this.portalId = str2;
    }
}
