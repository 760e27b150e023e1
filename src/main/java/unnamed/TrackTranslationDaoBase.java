package unnamed;

import com.zoho.backstage.room.entities.eventDetails.track.TrackTranslationEntity;

import java.util.List;

/**
 * The operations of the DAO over the TrackTranslation table; TrackTranslationDao implements them.
 */
public abstract class TrackTranslationDaoBase {
    public abstract void insert(Object o);

    public abstract long insertAndGetId(Object o);

    public abstract void insertAll(List<? extends TrackTranslationEntity> entities);

    public abstract List<Long> insertAllAndGetIds(List<? extends TrackTranslationEntity> obj);

    public abstract void deleteByEventExcept(String event, List<String> ids);

    public abstract void deleteByEvent(String event);

    /** Replaces the translations of the event's tracks with [entities]; a null list only removes. */
    public abstract void replaceAll(List<? extends TrackTranslationEntity> entities, String event);

    public abstract String findTitle(String preferredLang, String fallbackLang, String track);
}
