/*
 * Room data access object for SponsorTranslation rows. It writes entities through an insertion
 * adapter and an update adapter, both bound to the same RoomDatabase. Each operation checks that
 * it runs off the main thread, opens a transaction, runs the adapter and marks success, then ends
 * the transaction in a finally block. A thrown exception therefore skips the success mark, and the
 * transaction is rolled back.
 */
package unnamed;

import androidx.room.RoomDatabase;
import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorTranslationEntity;

import java.util.List;

public final class SponsorTranslationDao extends SponsorTranslationDaoBase {
    /**
     * The database shared with both adapters. Every transaction here is begun and ended on it.
     */
    public final RoomDatabase __db;
    public final SponsorTranslationInsertAdapter __insertAdapterOfSponsorTranslationEntity;
    public final SponsorTranslationUpdateAdapter __updateAdapterOfSponsorTranslationEntity;

    public SponsorTranslationDao(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfSponsorTranslationEntity = new SponsorTranslationInsertAdapter(appDatabase);
        this.__updateAdapterOfSponsorTranslationEntity = new SponsorTranslationUpdateAdapter(appDatabase);
        new SponsorTranslationDeleteAll(appDatabase);
    }

    @Override
    public final void update(Object entity) {
        // The cast throws ClassCastException if the caller passes anything other than a
        // SponsorTranslationEntity.
        SponsorTranslationEntity sponsorTranslationEntity = (SponsorTranslationEntity) entity;
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfSponsorTranslationEntity.handle(sponsorTranslationEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void updateAll(List<? extends SponsorTranslationEntity> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // All rows are updated inside one transaction, so either every update is committed or,
            // on an exception, none of them is.
            this.__updateAdapterOfSponsorTranslationEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long insert(Object entity) {
        SponsorTranslationEntity sponsorTranslationEntity = (SponsorTranslationEntity) entity;
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // With the INSERT OR IGNORE statement, a row skipped because of a conflict does not
            // throw, and -1 comes back as its id.
            long id = this.__insertAdapterOfSponsorTranslationEntity.insertAndReturnId(sponsorTranslationEntity);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List<Long> insertAll(List<? extends SponsorTranslationEntity> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The ids come back in the order of list, one per entity.
            List<Long> ids = this.__insertAdapterOfSponsorTranslationEntity.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }
}
