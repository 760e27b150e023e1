/*
 * Writes and reads EventUserPreference rows through Room's low-level helpers: single preferences
 * are upserted by id, the whole table can be emptied, and one row can be looked up by user. Writes
 * run inside their own transactions, and the pooled query or shared statement each call takes is
 * handed back in a finally block.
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

import com.zoho.backstage.room.entities.onair.EventUserPreferenceEntity;

/**
 * DAO over the EventUserPreference table: the event's users' preferences, refilled from each
 * preferences response.
 */
public final class EventUserPreferenceDao {
    /**
     * allowDirectMessage is stored as an integer holding 1 for true and 0 for false; userId may be
     * null.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `EventUserPreference` (`id` TEXT NOT NULL, `userId` TEXT, `allowDirectMessage` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    private final RoomDatabase database;
    private final EntityInsertionAdapter<EventUserPreferenceEntity> insertAdapter;
    private final SharedSQLiteStatement deleteAll;

    public EventUserPreferenceDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<EventUserPreferenceEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `EventUserPreference` (`id`,`userId`,`allowDirectMessage`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EventUserPreferenceEntity entity) {
                // The id is bound without a null check since the column is NOT NULL and the
                // primary key; the nullable userId goes through DaoBinding.
                statement.bindString(1, entity.getId());
                DaoBinding.bindString(statement, 2, entity.getUserId());
                statement.bindLong(3, entity.getAllowDirectMessage() ? 1 : 0);
            }
        };
        // One compiled DELETE is shared across calls, so each acquire must be matched by a
        // release.
        this.deleteAll = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM EventUserPreference";
            }
        };
    }

    /** Stores the preference, replacing the one with the same id. */
    public void insert(EventUserPreferenceEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Removes every stored preference. */
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and released in the outer finally, so it
        // returns even if the delete or the transaction's end throws.
        SupportSQLiteStatement statement = this.deleteAll.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAll.release(statement);
        }
    }

    /** The user's stored preference, or null. */
    public EventUserPreferenceEntity findByUserId(String userId) {
        // userId isn't unique in the schema, so LIMIT 1 returns just one of a user's rows, with no
        // order fixing which.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM EventUserPreference WHERE userId = ? LIMIT 1", 1);
        DaoBinding.bindString(query, 1, userId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int user = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int allow = CursorUtil.getColumnIndexOrThrow(cursor, "allowDirectMessage");
            // Any nonzero stored value reads as true, mirroring the 1/0 written by the insert
            // adapter.
            return new EventUserPreferenceEntity(cursor.getString(id),
                    cursor.isNull(user) ? null : cursor.getString(user), cursor.getInt(allow) != 0);
        } finally {
            cursor.close();
            query.release();
        }
    }
}
