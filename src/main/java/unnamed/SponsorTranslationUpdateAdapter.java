/*
 * Binds a SponsorTranslationEntity to an UPDATE OR ABORT statement that rewrites all four columns
 * of the row whose id matches the entity's id. On a constraint conflict the statement aborts and
 * its changes are undone.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorTranslationEntity;

public final class SponsorTranslationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SponsorTranslationUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SponsorTranslationEntity sponsorTranslationEntity = (SponsorTranslationEntity) entity;
        // Indexes 1 to 4 fill the SET clause in the order id, sponsor, language, description.
        String id = sponsorTranslationEntity.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String sponsor = sponsorTranslationEntity.getSponsor();
        if (sponsor == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sponsor);
        }
        String language = sponsorTranslationEntity.getLanguage();
        if (language == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, language);
        }
        String description = sponsorTranslationEntity.getDescription();
        if (description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, description);
        }
        // Parameter 5 is the WHERE key, read from the same id, so the row is matched by its
        // current id and SET id = ? leaves that value unchanged. A null id binds NULL, and since
        // NULL equals nothing in SQL, no row is updated.
        String whereId = sponsorTranslationEntity.getId();
        if (whereId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, whereId);
        }
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `SponsorTranslation` SET `id` = ?,`sponsor` = ?,`language` = ?,`description` = ? WHERE `id` = ?";
    }
}
