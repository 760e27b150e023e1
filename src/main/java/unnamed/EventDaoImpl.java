/*
 * Reads and writes rows of the Event table, plus one name lookup in EventTranslation, through Room
 * on the calling thread. Reads acquire a pooled RoomSQLiteQuery, bind the id (a null id binds SQL
 * NULL), run it through DBUtil.query, and close the cursor and release the query in a finally
 * block. Fixed writes borrow a shared prepared statement from one of the query fields, bind it,
 * and run it inside a database transaction before handing the statement back. Inserts go through
 * an INSERT OR IGNORE adapter and fall back to the full-row update adapter when the insert reports
 * -1, so insert and insertAll act as upserts.
 */
package unnamed;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import com.zoho.backstage.room.entities.eventDetails.event.EventEntity;

import java.util.ArrayList;
import java.util.List;

public final class EventDaoImpl extends BaseEventDao {
    /**
     * Every adapter and shared statement below is built over this same database, so their
     * transactions and statement pools are the ones this field controls.
     */
    public final RoomDatabase database;
    /**
     * Writes with INSERT OR IGNORE, so an id already stored leaves the old row untouched instead
     * of raising a conflict.
     */
    public final EventInsertAdapter insertAdapter;
    public final EventDeleteByIdQuery deleteByIdQuery;
    public final EventUpdateDetailsQuery updateDetailsQuery;
    public final EventUpdateLogoQuery updateLogoQuery;
    public final EventUpdateEventTypeQuery updateEventTypeQuery;
    /**
     * Rewrites all eight columns of the row whose id matches; it is only reached after an ignored
     * insert.
     */
    public final EventUpdateAdapter updateAdapter;

    /**
     * Returns null when no row has this id. Columns are found by name, so the column order of
     * SELECT * does not matter, but a missing column throws.
     */
    @Override
    public EventEntity getById(String eventId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from Event where id = ? LIMIT 1", 1);
        if (eventId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, eventId);
        }
        this.database.assertNotSuspendingTransaction();
        EventEntity eventEntity = null;
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(query, "startDate");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(query, "endDate");
            int timezoneIndex = CursorUtil.getColumnIndexOrThrow(query, "timezone");
            int portalIndex = CursorUtil.getColumnIndexOrThrow(query, "portal");
            int ticketingIndex = CursorUtil.getColumnIndexOrThrow(query, "isTicketingConfigured");
            int logoIndex = CursorUtil.getColumnIndexOrThrow(query, "logoResourceId");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "eventType");
            // Only the first row is read; an empty cursor leaves the result null.
            if (query.moveToFirst()) {
                // The ticketing flag is true for any nonzero stored value. eventType is boxed, so
                // a NULL column stays null rather than becoming 0.
                eventEntity = new EventEntity(query.isNull(idIndex) ? null : query.getString(idIndex), query.isNull(startDateIndex) ? null : query.getString(startDateIndex), query.isNull(endDateIndex) ? null : query.getString(endDateIndex), query.isNull(timezoneIndex) ? null : query.getString(timezoneIndex), query.isNull(portalIndex) ? null : query.getString(portalIndex), query.getInt(ticketingIndex) != 0, query.isNull(logoIndex) ? null : query.getString(logoIndex), query.isNull(eventTypeIndex) ? null : Integer.valueOf(query.getInt(eventTypeIndex)));
            }
            return eventEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns 0 when no row matches, so a missing event and a stored type of 0 give the same
     * result.
     */
    @Override
    public int getEventType(String eventId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT eventType from Event where id = ? LIMIT 1", 1);
        if (eventId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, eventId);
        }
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        int eventType = 0;
        Cursor query = DBUtil.query(appDatabase, acquire, false);
        try {
            if (query.moveToFirst()) {
                eventType = query.getInt(0);
            }
            return eventType;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns null both when no row matches and when startDate is NULL. There is no LIMIT, but
     * only the first row is read.
     */
    @Override
    public String getStartDate(String eventId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT startDate from Event where id = ?", 1);
        if (eventId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, eventId);
        }
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        String startDate = null;
        Cursor query = DBUtil.query(appDatabase, acquire, false);
        try {
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    startDate = query.getString(0);
                }
            }
            return startDate;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same shape as getStartDate: null for a missing row or a NULL timezone, and only the first
     * row is read.
     */
    @Override
    public String getTimezone(String eventId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT timezone from Event where id = ?", 1);
        if (eventId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, eventId);
        }
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        String timezone = null;
        Cursor query = DBUtil.query(appDatabase, acquire, false);
        try {
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    timezone = query.getString(0);
                }
            }
            return timezone;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns false when no row matches; otherwise true for any nonzero stored flag.
     */
    @Override
    public boolean isTicketingConfigured(String eventId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT isTicketingConfigured from Event where id = ? LIMIT 1", 1);
        if (eventId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, eventId);
        }
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        boolean configured = false;
        Cursor query = DBUtil.query(appDatabase, acquire, false);
        try {
            if (query.moveToFirst()) {
                if (query.getInt(0) != 0) {
                    configured = true;
                }
            }
            return configured;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Builds each adapter and shared statement once, so later calls reuse the same compiled SQL.
     */
    public EventDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EventInsertAdapter(appDatabase);
        this.updateAdapter = new EventUpdateAdapter(appDatabase);
        // constructed but not kept
        new EventDeleteAllQuery(appDatabase);
        this.deleteByIdQuery = new EventDeleteByIdQuery(appDatabase);
        new EventUpdateTimezoneQuery(appDatabase);
        this.updateLogoQuery = new EventUpdateLogoQuery(appDatabase);
        this.updateDetailsQuery = new EventUpdateDetailsQuery(appDatabase);
        this.updateEventTypeQuery = new EventUpdateEventTypeQuery(appDatabase);
    }

    /**
     * setTransactionSuccessful is reached only if the delete does not throw, so a failure rolls
     * back. Releasing in finally hands the shared statement back for the next caller.
     */
    @Override
    public void deleteById(String id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByIdQuery.acquire();
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdQuery.release(acquire);
        }
    }

    /**
     * Bind order follows the SET clause, not the parameter list: timezone, startDate, endDate,
     * flag, logo, then id as parameter 6. Portal and eventType are not written.
     */
    @Override
    public void updateDetails(String id, String timezone, String startDate, String endDate, boolean ticketingConfigured, String logoResourceId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateDetailsQuery.acquire();
        if (timezone == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, timezone);
        }
        if (startDate == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, startDate);
        }
        if (endDate == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, endDate);
        }
        // The boolean is stored as 1 or 0, which the read methods turn back into a flag by testing
        // for nonzero.
        acquire.bindLong(4, ticketingConfigured ? 1L : 0L);
        if (logoResourceId == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, logoResourceId);
        }
        if (id == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, id);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateDetailsQuery.release(acquire);
        }
    }

    /**
     * Parameter 1 is the new logo and parameter 2 the id, so a null logo clears the column.
     */
    @Override
    public void updateLogo(String id, String logoResourceId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateLogoQuery.acquire();
        if (logoResourceId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, logoResourceId);
        }
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateLogoQuery.release(acquire);
        }
    }

    /**
     * The int type is widened to long for binding. Updating an id that is not stored changes no
     * rows and raises no error.
     */
    @Override
    public void updateEventType(String id, int eventType) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateEventTypeQuery.acquire();
        acquire.bindLong(1, eventType);
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateEventTypeQuery.release(acquire);
        }
    }

    /**
     * The argument must be an EventEntity, or the cast throws. Returns the new rowid, or -1 when
     * the id already existed and the insert was ignored.
     */
    @Override
    public long insertAndReturnId(Object models) {
        EventEntity entity = (EventEntity) models;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * All inserts share one transaction. Ids come back in input order, with -1 for each entity
     * whose id was already stored; unlike insertAll, those rows are not updated.
     */
    @Override
    public List<Long> insertAllAndReturnIds(List<? extends EventEntity> models) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(models);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The whole list runs in one transaction, so if any update throws, setTransactionSuccessful is
     * skipped and every insert and update from this call is rolled back.
     */
    @Override
    public void insertAll(List<? extends EventEntity> models) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR IGNORE skips stored ids; those rows are then updated in place.
            for (EventEntity entity : models) {
                if (this.insertAdapter.insertAndReturnId(entity) == -1) {
                    this.updateAdapter.handle(entity);
                }
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Single-entity upsert. For example, if "e1" is already stored, the insert returns -1 and the
     * update adapter rewrites all eight columns of row "e1" with this entity's values.
     */
    @Override
    public void insert(Object models) {
        EventEntity entity = (EventEntity) models;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            if (this.insertAdapter.insertAndReturnId(entity) == -1) {
                this.updateAdapter.handle(entity);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The statement is compiled on each call rather than taken from a shared pool, because the
     * number of placeholders follows the list size.
     */
    @Override
    public void deleteAllNotIn(List<String> currentEventList) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = new StringBuilder().append("DELETE from Event where id not in (");
        List<String> eventIds = currentEventList;
        // one placeholder per id, then the closing bracket
        String sql = DaoBinding.finishInClause(eventIds, newStringBuilder, ")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(sql);
        // SQLite placeholders are 1-based. For ids [a, b], a binds to 1 and b binds to 2, matching
        // the two placeholders in the NOT IN list.
        int i = 1;
        for (String eventId : eventIds) {
            if (eventId == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, eventId);
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * EXISTS always yields exactly one row, holding 0 or 1, so the false default only stays when
     * that value is 0.
     */
    @Override
    public boolean existsById(String eventId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 from Event where id = ?)", 1);
        if (eventId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, eventId);
        }
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        boolean exists = false;
        Cursor query = DBUtil.query(appDatabase, acquire, false);
        try {
            if (query.moveToFirst()) {
                if (query.getInt(0) != 0) {
                    exists = true;
                }
            }
            return exists;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Removes the rows of these events. The statement is built per call, one placeholder per id.
     */
    @Override
    public void deleteEvents(List<String> eventIds) {
        // An empty list returns before any SQL is built, compiled or run.
        if (eventIds.isEmpty()) {
            return;
        }
        StringBuilder builder = DaoBinding.beginQuery(this.database, "DELETE from Event where id in (");
        String sql = DaoBinding.finishInClause(eventIds, builder, ")");
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        // Binding starts at index 1 to line up with the first placeholder of the IN list.
        DaoBinding.bindStrings(statement, 1, eventIds);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Number of stored events. */
    @Override
    public int getEventCount() {
        // The query has no bindings, so it is acquired with an argument count of 0.
        return DaoBinding.queryInt(this.database, RoomSQLiteQuery.acquire("SELECT COUNT(*) from Event", 0));
    }

    /** The name in the event's first stored translation, or null when none is stored. */
    @Override
    public String getEventName(String eventId) {
        // No ORDER BY is given, so "first" means whichever matching row SQLite returns first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM EventTranslation WHERE event = ? LIMIT 1", 1);
        DaoBinding.bindString(query, 1, eventId);
        return DaoBinding.queryString(this.database, query);
    }
}
