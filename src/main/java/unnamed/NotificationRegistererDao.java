/*
 * Stores the push-notification registration of each portal in a Room table and reads it back.
 * Writes run inside explicit transactions: insert goes through an insertion adapter, and delete
 * reuses one shared compiled statement that is acquired, bound and released around each call.
 * Reads acquire a RoomSQLiteQuery, walk the cursor, then close the cursor and release the query.
 * CREATE_TABLE gives the schema that every statement here assumes.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.backstage.room.entities.notifications.NotificationRegistererEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over the NotificationRegisterer table: one row per portal whose push notifications are
 * registered, with the device token used.
 */
public final class NotificationRegistererDao {
    /**
     * Because portalId is the primary key, each portal has at most one row, while deviceInstanceId
     * may be null.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `NotificationRegisterer` (`portalId` TEXT NOT NULL, `deviceInstanceId` TEXT, PRIMARY KEY(`portalId`))";

    private final RoomDatabase database;
    private final EntityInsertionAdapter<NotificationRegistererEntity> insertAdapter;
    private final SharedSQLiteStatement deleteByPortalId;

    public NotificationRegistererDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<NotificationRegistererEntity>(database) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a second insert for the same portalId overwrites the existing
                // row instead of failing on the primary-key conflict.
                return "INSERT OR REPLACE INTO `NotificationRegisterer` (`portalId`,`deviceInstanceId`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NotificationRegistererEntity entity) {
                // The portal id column is NOT NULL, so it is bound directly; the nullable token is
                // bound through DaoBinding.bindString.
                statement.bindString(1, entity.getPortalId());
                DaoBinding.bindString(statement, 2, entity.getDeviceInstanceId());
            }
        };
        this.deleteByPortalId = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM NotificationRegisterer WHERE portalId = ?";
            }
        };
    }

    /** Stores the registration, replacing the portal's earlier one. */
    public void insert(NotificationRegistererEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            // Without this call, endTransaction would roll the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Removes the portal's registration. */
    public void deleteByPortalId(String portalId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it goes back to the shared statement even when the update throws.
        SupportSQLiteStatement statement = this.deleteByPortalId.acquire();
        DaoBinding.bindString(statement, 1, portalId);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByPortalId.release(statement);
        }
    }

    /** A device token stored with any registration, or null when none is stored. */
    public String getStoredDeviceToken() {
        // The query has no ORDER BY, so when several portals store a token, SQLite chooses which
        // one is returned.
        return DaoBinding.queryString(this.database, RoomSQLiteQuery.acquire("SELECT deviceInstanceId FROM NotificationRegisterer WHERE deviceInstanceId IS NOT NULL LIMIT 1", 0));
    }

    /** Every stored registration. */
    public List<NotificationRegistererEntity> getAllRegistrations() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationRegisterer", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // The column indexes are looked up once, before the loop; getColumnIndexOrThrow throws
            // if a column is missing.
            int portalId = CursorUtil.getColumnIndexOrThrow(cursor, "portalId");
            int deviceInstanceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceInstanceId");
            List<NotificationRegistererEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The isNull check keeps a stored null token as null.
                result.add(new NotificationRegistererEntity(cursor.getString(portalId),
                        cursor.isNull(deviceInstanceId) ? null : cursor.getString(deviceInstanceId)));
            }
            return result;
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            cursor.close();
            query.release();
        }
    }
}
