/*
 * Keeps the site session ids stored per portal and event in the SessionId table and reads them
 * back. Writes go through a prepared insert adapter and a shared delete statement, each inside its
 * own transaction. Reads acquire a pooled RoomSQLiteQuery and pass it to DaoBinding helpers,
 * except getCurrentSession, which walks the cursor itself. The newest row is chosen by
 * createdTime, with the generated id breaking ties.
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

import com.zoho.backstage.room.entities.loginSession.SessionIdEntity;

/**
 * DAO over the SessionId table: the site session ids of the portals the user signed in to.
 */
public final class SessionIdDao {
    /**
     * Only id and createdTime are NOT NULL; the three text columns may hold null, which is why
     * getCurrentSession null-checks them.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `SessionId` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` TEXT, `portalId` TEXT, `sessionId` TEXT, `createdTime` INTEGER NOT NULL)";

    private final RoomDatabase database;
    /**
     * Built once per DAO and reused for every insert.
     */
    private final EntityInsertionAdapter<SessionIdEntity> insertAdapter;
    /**
     * Shared so repeated deleteAll calls reuse one compiled statement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public SessionIdDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SessionIdEntity>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an unsaved entity gets a fresh
                // AUTOINCREMENT id; any other id replaces the row with that id because of OR
                // REPLACE.
                return "INSERT OR REPLACE INTO `SessionId` (`id`,`eventId`,`portalId`,`sessionId`,`createdTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SessionIdEntity entity) {
                statement.bindLong(1, entity.getId());
                DaoBinding.bindString(statement, 2, entity.getEventId());
                DaoBinding.bindString(statement, 3, entity.getPortalId());
                DaoBinding.bindString(statement, 4, entity.getSessionId());
                statement.bindLong(5, entity.getCreatedTime());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM SessionId";
            }
        };
    }

    /** Stores a session. */
    public void insert(SessionIdEntity entity) {
        // The insert runs in its own transaction that commits only once setTransactionSuccessful
        // is reached, so an exception leaves nothing written.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Number of rows holding this session for this event and portal. */
    public int countSession(String sessionId, String eventId, String portalId) {
        // Values are bound in the order of the placeholders: sessionId, eventId, portalId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SessionId WHERE sessionId = ? AND eventId = ? AND portalId = ?", 3);
        DaoBinding.bindString(query, 1, sessionId);
        DaoBinding.bindString(query, 2, eventId);
        DaoBinding.bindString(query, 3, portalId);
        return DaoBinding.queryInt(this.database, query);
    }

    /** The newest session id stored for the portal, or null. */
    public String findSessionIdForPortal(String portalId) {
        // Newest by createdTime; on a tie the larger id wins. Example: rows (id 4, createdTime
        // 100) and (id 7, createdTime 100) yield row 7's sessionId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sessionId FROM SessionId WHERE portalId = ? ORDER BY createdTime DESC, id DESC LIMIT 1", 1);
        DaoBinding.bindString(query, 1, portalId);
        return DaoBinding.queryString(this.database, query);
    }

    /** True when a session is stored for the portal. */
    public boolean hasSessionForPortal(String portalId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM SessionId WHERE portalId = ?)", 1);
        DaoBinding.bindString(query, 1, portalId);
        // EXISTS yields 1 or 0 and stops at the first match, so no rows are counted.
        return DaoBinding.queryInt(this.database, query) != 0;
    }

    /** True when any session is stored. */
    public boolean hasSession() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM SessionId)", 0);
        return DaoBinding.queryInt(this.database, query) != 0;
    }

    /** The newest stored session, or null when there is none. */
    public SessionIdEntity getCurrentSession() {
        // Same ordering as findSessionIdForPortal, but over every portal.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SessionId ORDER BY createdTime DESC, id DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // An empty table gives null; the finally block still closes the cursor and releases
            // the query.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are found by name, so the order of SELECT * doesn't matter; a missing column
            // throws.
            int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            int portalId = CursorUtil.getColumnIndexOrThrow(cursor, "portalId");
            int sessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            // Arguments go as eventId, portalId, sessionId, id, createdTime, not in the table's
            // column order.
            return new SessionIdEntity(cursor.isNull(eventId) ? null : cursor.getString(eventId),
                    cursor.isNull(portalId) ? null : cursor.getString(portalId),
                    cursor.isNull(sessionId) ? null : cursor.getString(sessionId),
                    cursor.getLong(id), cursor.getLong(createdTime));
        } finally {
            cursor.close();
            // Returns the query to Room's pool; it must not be used after this.
            query.release();
        }
    }

    /** Removes every stored session (sign-out). */
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after endTransaction in finally, so the
        // shared statement goes back for reuse even when the delete throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
}
