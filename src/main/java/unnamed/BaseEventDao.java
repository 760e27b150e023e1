/*
 * Declares, without implementing, the operations over stored events, mostly keyed by an event id
 * string. They cover reading single fields, updating fields in place, inserting with or without
 * returned row ids, and deleting by id, by id list or by keeping only a given list.
 */
package unnamed;

import com.zoho.backstage.room.entities.eventDetails.event.EventEntity;

import java.util.List;

/**
 * The operations of the DAO over the Event table; EventDaoImpl implements them.
 */
public abstract class BaseEventDao {
    public abstract EventEntity getById(String eventId);

    public abstract int getEventType(String eventId);

    public abstract String getStartDate(String eventId);

    public abstract String getTimezone(String eventId);

    public abstract boolean isTicketingConfigured(String eventId);

    public abstract void deleteById(String id);

    public abstract void updateDetails(String id, String timezone, String startDate, String endDate, boolean ticketingConfigured, String logoResourceId);

    public abstract void updateLogo(String id, String logoResourceId);

    public abstract void updateEventType(String id, int eventType);

    /**
     * Unlike the list variants, which are typed to EventEntity subtypes, the single insert methods
     * take Object, so the compiler does not check what is passed.
     */
    public abstract long insertAndReturnId(Object models);

    public abstract List<Long> insertAllAndReturnIds(List<? extends EventEntity> models);

    public abstract void insertAll(List<? extends EventEntity> models);

    public abstract void insert(Object models);

    public abstract void deleteAllNotIn(List<String> currentEventList);

    public abstract boolean existsById(String eventId);

    public abstract void deleteEvents(List<String> eventIds);

    public abstract int getEventCount();

    /** The stored name of event [eventId] (its first stored translation), or null. */
    public abstract String getEventName(String eventId);
}
