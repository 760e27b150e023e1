package unnamed;

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorTranslationEntity;

import java.util.List;

/**
 * The operations of the DAO over the SponsorTranslation table; SponsorTranslationDao implements them.
 */
public abstract class SponsorTranslationDaoBase {
    public abstract void update(Object entity);

    public abstract void updateAll(List<? extends SponsorTranslationEntity> list);

    public abstract long insert(Object entity);

    public abstract List<Long> insertAll(List<? extends SponsorTranslationEntity> list);
}
