package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.IOException;

/**
 * DAO over the EventSync table: per event (keyed by event id + portal id, no separator) the
 * language its details were last loaded in, when, and how far its data has been synced.
 */
public final class EventSyncDao {
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `EventSync` (`syncKey` TEXT NOT NULL, `languageId` TEXT, `languageUpdatedTime` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`syncKey`))";

    /** syncStatus of an event whose data is fully synced. */
    public static final int STATUS_SYNCED = 5;

    private final RoomDatabase database;

    public EventSyncDao(RoomDatabase database) {
        this.database = database;
    }

    /** The language the event's details were last loaded in, or null. */
    public String getLanguageKey(String syncKey) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT languageId FROM EventSync WHERE syncKey = ?", 1);
        DaoBinding.bindString(query, 1, syncKey);
        return DaoBinding.queryString(this.database, query);
    }

    /** The event's sync status, or null when none is stored. */
    public Integer getSyncStatus(String syncKey) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT syncStatus FROM EventSync WHERE syncKey = ?", 1);
        DaoBinding.bindString(query, 1, syncKey);
        Long status = DaoBinding.queryLong(this.database, query);
        return status == null ? null : status.intValue();
    }

    /** True when the event's data is fully synced. */
    public boolean isSynced(String syncKey) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM EventSync WHERE syncKey = ? AND syncStatus = ?)", 2);
        DaoBinding.bindString(query, 1, syncKey);
        query.bindLong(2, STATUS_SYNCED);
        return DaoBinding.queryInt(this.database, query) != 0;
    }

    /** Records the language the event's details were loaded in and when. */
    public void updateLanguage(String syncKey, String languageId, long time) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            SupportSQLiteStatement insert = this.database.compileStatement("INSERT OR IGNORE INTO EventSync (syncKey) VALUES (?)");
            try {
                DaoBinding.bindString(insert, 1, syncKey);
                insert.executeInsert();
            } finally {
                closeStatement(insert);
            }
            SupportSQLiteStatement update = this.database.compileStatement("UPDATE EventSync SET languageId = ?, languageUpdatedTime = ? WHERE syncKey = ?");
            try {
                DaoBinding.bindString(update, 1, languageId);
                update.bindLong(2, time);
                DaoBinding.bindString(update, 3, syncKey);
                update.executeUpdateDelete();
            } finally {
                closeStatement(update);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
