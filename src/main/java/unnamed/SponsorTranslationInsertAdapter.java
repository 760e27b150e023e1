/*
 * Binds a SponsorTranslationEntity to an INSERT OR IGNORE statement for the SponsorTranslation
 * table. A row that breaks a constraint is skipped instead of raising an error.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorTranslationEntity;

public final class SponsorTranslationInsertAdapter extends EntityInsertionAdapter {
    public SponsorTranslationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SponsorTranslationEntity sponsorTranslationEntity = (SponsorTranslationEntity) entity;
        // Parameters are 1-based and follow the column list in createQuery: 1 id, 2 sponsor, 3
        // language, 4 description. A null field is bound as SQL NULL because bindString does not
        // accept null.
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
    }

    @Override
    public final String createQuery() {
        // Reordering these columns means reordering the bind indexes in bind to match.
        return "INSERT OR IGNORE INTO `SponsorTranslation` (`id`,`sponsor`,`language`,`description`) VALUES (?,?,?,?)";
    }
}
