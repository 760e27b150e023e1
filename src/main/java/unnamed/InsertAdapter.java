/*
 * Binds a TrackTranslationEntity into an INSERT OR IGNORE on TrackTranslation; Room compiles the
 * createQuery text and calls bind once per entity before executing it.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.backstage.room.entities.eventDetails.track.TrackTranslationEntity;

public final class InsertAdapter extends EntityInsertionAdapter {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `TrackTranslation` (`id`,`track`,`title`,`language`) VALUES (?,?,?,?)";
    }

    /**
     * Parameter positions follow the column list in createQuery: 1 id, 2 track, 3 title, 4
     * language. A null field binds SQL NULL instead of calling bindString, so every placeholder is
     * set before the statement runs.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        TrackTranslationEntity entity = (TrackTranslationEntity) o;
        if (entity.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, entity.getId());
        }
        if (entity.getTrack() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, entity.getTrack());
        }
        if (entity.getTitle() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, entity.getTitle());
        }
        if (entity.getLanguage() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, entity.getLanguage());
        }
    }
}
