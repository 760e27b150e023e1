package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/**
 * DAO over the PortalEventMeta table: the portal's live and completed events, kept so that the
 * portal screen can list them offline.
 */
public final class PortalEventMetaDao {
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `PortalEventMeta` (`eventId` TEXT NOT NULL, `name` TEXT, `status` TEXT, PRIMARY KEY(`eventId`))";

    private final RoomDatabase database;
    private final EntityInsertionAdapter<PortalEventMetaEntity> insertAdapter;

    public PortalEventMetaDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PortalEventMetaEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `PortalEventMeta` (`eventId`,`name`,`status`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PortalEventMetaEntity entity) {
                statement.bindString(1, entity.getEventId());
                DaoBinding.bindString(statement, 2, entity.getName());
                DaoBinding.bindString(statement, 3, entity.getStatus());
            }
        };
    }

    /** Stores the events, replacing stored rows with the same event id. */
    public void insertAll(List<PortalEventMetaEntity> events) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(events);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** True when any event is stored. */
    public boolean hasEvents() {
        return DaoBinding.queryInt(this.database, RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM PortalEventMeta)", 0)) != 0;
    }

    /** Number of stored events. */
    public int getEventCount() {
        return DaoBinding.queryInt(this.database, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM PortalEventMeta", 0));
    }

    /** Number of stored live events. */
    public int getLiveEventsCount() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM PortalEventMeta WHERE status = ?", 1);
        query.bindString(1, PortalEventMetaEntity.STATUS_LIVE);
        return DaoBinding.queryInt(this.database, query);
    }

    /** The ids among [eventIds] that are already stored. */
    public List<String> getSavedEventIds(List<String> eventIds) {
        if (eventIds.isEmpty()) {
            return new ArrayList<>();
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT eventId FROM PortalEventMeta WHERE eventId IN (" + DaoBinding.placeholders(eventIds.size()) + ")", eventIds.size());
        DaoBinding.bindStrings(query, 1, eventIds);
        return DaoBinding.queryStrings(this.database, query);
    }

    /** The ids among [eventIds] that may have a launcher shortcut: those of stored events. */
    public List<String> getShortcutIds(List<String> eventIds) {
        return getSavedEventIds(eventIds);
    }

    /** Stored live events, by name. */
    public List<PortalEventMetaEntity> getLiveEvents() {
        return byStatus(PortalEventMetaEntity.STATUS_LIVE, null);
    }

    /** Stored live events whose name contains [query]. */
    public List<PortalEventMetaEntity> searchLiveEvents(String query) {
        return byStatus(PortalEventMetaEntity.STATUS_LIVE, query);
    }

    /** Stored completed events, by name. */
    public List<PortalEventMetaEntity> getCompletedEvents() {
        return byStatus(PortalEventMetaEntity.STATUS_COMPLETED, null);
    }

    /** Stored completed events whose name contains [query]. */
    public List<PortalEventMetaEntity> searchCompletedEvents(String query) {
        return byStatus(PortalEventMetaEntity.STATUS_COMPLETED, query);
    }

    /**
     * The stored events with their statuses, live first, then by name: emitted at subscription
     * and again after every change to the table.
     */
    public Flowable<List<PortalEventMetaEntity>> observeEventStatus() {
        return DaoBinding.observe(this.database, new String[]{"PortalEventMeta"}, () -> {
            List<PortalEventMetaEntity> events = new ArrayList<>(byStatus(PortalEventMetaEntity.STATUS_LIVE, null));
            events.addAll(byStatus(PortalEventMetaEntity.STATUS_COMPLETED, null));
            return events;
        });
    }

    private List<PortalEventMetaEntity> byStatus(String status, String search) {
        RoomSQLiteQuery query;
        if (search == null) {
            query = RoomSQLiteQuery.acquire("SELECT * FROM PortalEventMeta WHERE status = ? ORDER BY name COLLATE NOCASE", 1);
        } else {
            query = RoomSQLiteQuery.acquire("SELECT * FROM PortalEventMeta WHERE status = ? AND name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE", 2);
            query.bindString(2, search);
        }
        query.bindString(1, status);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            List<PortalEventMetaEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new PortalEventMetaEntity(cursor.getString(eventId),
                        cursor.isNull(name) ? null : cursor.getString(name),
                        cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The stored name of the event [eventId], or null. */
    public String getEventName(String eventId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM PortalEventMeta WHERE eventId = ?", 1);
        query.bindString(1, eventId);
        return DaoBinding.queryString(this.database, query);
    }
}
