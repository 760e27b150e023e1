/*
 * Binds one ExpoResources object to an INSERT OR IGNORE statement for ExpoResourceEntity. The
 * eight fields go to placeholders 1 (id) through 8 (lastModifiedTime), in the same order as the
 * column list in the query. Any null field is bound as SQL NULL, because bindString does not
 * accept null.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import com.zoho.backstage.model.onAir.expo.ExpoResources;

public final class ExpoResourcesInsertAdapter extends EntityInsertionAdapter {
    public ExpoResourcesInsertAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE turns a conflicting insert, such as one with an id that is already stored,
        // into a silent no-op instead of an error. The DAO relies on this to detect rows that need
        // updating.
        return "INSERT OR IGNORE INTO `ExpoResourceEntity` (`id`,`event`,`fileName`,`fileExtn`,`createdBy`,`lastModifiedBy`,`createdTime`,`lastModifiedTime`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * The compiled statement is reused across rows. Every placeholder is bound on every call, so
     * no value from an earlier row can carry over.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSqliteStatement, Object entity) {
        ExpoResources expoResources = (ExpoResources) entity;
        // Position 1 must match the first column named in the query, which is id.
        if (expoResources.getId() == null) {
            supportSqliteStatement.bindNull(1);
        } else {
            supportSqliteStatement.bindString(1, expoResources.getId());
        }
        if (expoResources.getEvent() == null) {
            supportSqliteStatement.bindNull(2);
        } else {
            supportSqliteStatement.bindString(2, expoResources.getEvent());
        }
        if (expoResources.getFileName() == null) {
            supportSqliteStatement.bindNull(3);
        } else {
            supportSqliteStatement.bindString(3, expoResources.getFileName());
        }
        if (expoResources.getFileExtn() == null) {
            supportSqliteStatement.bindNull(4);
        } else {
            supportSqliteStatement.bindString(4, expoResources.getFileExtn());
        }
        if (expoResources.getCreatedBy() == null) {
            supportSqliteStatement.bindNull(5);
        } else {
            supportSqliteStatement.bindString(5, expoResources.getCreatedBy());
        }
        if (expoResources.getLastModifiedBy() == null) {
            supportSqliteStatement.bindNull(6);
        } else {
            supportSqliteStatement.bindString(6, expoResources.getLastModifiedBy());
        }
        if (expoResources.getCreatedTime() == null) {
            supportSqliteStatement.bindNull(7);
        } else {
            supportSqliteStatement.bindString(7, expoResources.getCreatedTime());
        }
        if (expoResources.getLastModifiedTime() == null) {
            supportSqliteStatement.bindNull(8);
        } else {
            supportSqliteStatement.bindString(8, expoResources.getLastModifiedTime());
        }
    }
}
