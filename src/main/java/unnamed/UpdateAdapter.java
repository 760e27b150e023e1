/*
 * Binds a TrackTranslationEntity into an UPDATE OR ABORT that rewrites all four columns of the row
 * whose id matches; TrackTranslationDao calls handle on it when its INSERT OR IGNORE skipped a
 * row.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.backstage.room.entities.eventDetails.track.TrackTranslationEntity;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `TrackTranslation` SET `id` = ?,`track` = ?,`title` = ?,`language` = ? WHERE `id` = ?";
    }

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
        // Position 5 feeds the WHERE clause, so id is bound twice: once as the new value and once
        // to find the row. A null id binds NULL here, and `id` = NULL matches no row, so nothing
        // changes.
        if (entity.getId() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, entity.getId());
        }
    }
}
