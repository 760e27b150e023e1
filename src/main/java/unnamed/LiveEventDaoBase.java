/*
 * Declares the storage operations on live-event rows that a subclass implements: updating and
 * inserting one or many entities, deleting an event's rows (all of them or all but the listed
 * ids), and looking up an event's row, key or id.
 */
package unnamed;

import com.zoho.backstage.room.entities.eventDetails.liveEvent.LiveEventEntity;

import java.util.List;

/**
 * The operations of the DAO over the LiveEvent table; LiveEventDao implements them.
 */
public abstract class LiveEventDaoBase {
    /**
     * The parameter is typed Object, so the type of the argument is not checked here.
     */
    public abstract void update(Object liveEvent);

    public abstract void updateAll(List<? extends LiveEventEntity> liveEventEntityList);

    public abstract void deleteByEvent(String event);

    public abstract void deleteByEventExcept(String event, List<String> id);

    public abstract String queryEventKeyExcludingId(String event);

    public abstract String queryEventKey(String event);

    public abstract LiveEventEntity findByEvent(String event);

    public abstract String queryIdExcludingId(String event);

    public abstract long insertAndReturnId(Object liveEventEntity);

    public abstract List<Long> insertAndReturnIds(List<? extends LiveEventEntity> liveEventEntityList);
}
