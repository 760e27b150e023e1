/*
 * Reads and writes TrackTranslation rows through Room: single and batch inserts that fall back to
 * an update when the insert is ignored, deletes scoped to an event's tracks, a delete-then-insert
 * replacement, and a title lookup ranked by language. Every write runs between beginTransaction
 * and endTransaction, with setTransactionSuccessful only after the work completes, so an exception
 * rolls the change back. The insert and update adapters and the shared delete statement are
 * created once in the constructor on the same database and reused across calls.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.zoho.backstage.room.entities.eventDetails.track.TrackTranslationEntity;

import java.util.ArrayList;
import java.util.List;

public final class TrackTranslationDao extends TrackTranslationDaoBase {
    public final RoomDatabase __db;

    public final InsertAdapter __insertionAdapterOfTrackTranslationEntity;

    public final UpdateAdapter __updateAdapterOfTrackTranslationEntity;

    public final DeleteByEventStatement __preparedStmtOfDeleteByEvent;

    public TrackTranslationDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackTranslationEntity = new InsertAdapter(__db);
        this.__updateAdapterOfTrackTranslationEntity = new UpdateAdapter(__db);
        new DeleteAllStatement(__db);
        this.__preparedStmtOfDeleteByEvent = new DeleteByEventStatement(__db);
    }

    @Override
    public final void insert(final Object o) {
        TrackTranslationEntity entity = (TrackTranslationEntity) o;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // INSERT OR IGNORE skips a stored id; that row is then updated in place.
            if (__insertionAdapterOfTrackTranslationEntity.insertAndReturnId(entity) == -1) {
                __updateAdapterOfTrackTranslationEntity.handle(entity);
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final long insertAndGetId(final Object o) {
        TrackTranslationEntity obj = (TrackTranslationEntity) o;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike insert, an ignored row is not updated; the -1 reaches the caller as is.
            long _result = __insertionAdapterOfTrackTranslationEntity.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(final List<? extends TrackTranslationEntity> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity takes the same insert-or-update path as insert, all inside one
            // transaction, so a failure partway leaves none of the list's changes.
            for (TrackTranslationEntity entity : entities) {
                if (__insertionAdapterOfTrackTranslationEntity.insertAndReturnId(entity) == -1) {
                    __updateAdapterOfTrackTranslationEntity.handle(entity);
                }
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List<Long> insertAllAndGetIds(final List<? extends TrackTranslationEntity> obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one id per entity in list order; an ignored entity gets -1 and is not
            // updated.
            List<Long> _result = __insertionAdapterOfTrackTranslationEntity.insertAndReturnIdsList(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteByEventExcept(final String event, final List<String> ids) {
        StringBuilder _stringBuilder = DaoBinding.beginQuery(__db, "DELETE from TrackTranslation where track IN (SELECT id from Track where event = " + "?" + ") and id not in (");
        // Copied once so the IN clause and the binding loop below use the same list and the same
        // count.
        final ArrayList<String> _ids = new ArrayList<String>(ids);
        final String _sql = DaoBinding.finishInClause(_ids, _stringBuilder, ")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, event);
        // Event takes position 1 and ids follow from 2, one per element: for event "e" and ids
        // ["a", "b"], "e" binds at 1, "a" at 2 and "b" at 3; a null id binds SQL NULL.
        _argIndex = 2;
        for (String _item : _ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteByEvent(final String event) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired here and released in finally so later calls can reuse
        // it; event is bound without a null check.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEvent.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, event);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByEvent.release(_stmt);
        }
    }

    @Override
    public final void replaceAll(final List<? extends TrackTranslationEntity> entities, final String event) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(
                "DELETE FROM TrackTranslation WHERE track IN (SELECT id FROM Track WHERE event = ?)");
        DaoBinding.bindString(_stmt, 1, event);
        __db.beginTransaction();
        try {
            // The event's old rows are deleted inside the same transaction as the insert, so a
            // failing insert rolls the delete back too; with null entities the call only deletes.
            // The insert is INSERT OR IGNORE, so an entity whose row conflicts is skipped, not
            // updated.
            _stmt.executeUpdateDelete();
            if (entities != null) {
                __insertionAdapterOfTrackTranslationEntity.insert(entities);
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final String findTitle(final String preferredLang, final String fallbackLang, final String track) {
        // Ranks the track's rows by language: preferred scores 0, fallback 1, any other 2, and
        // LIMIT 1 keeps the best. With rows in en, fr and de, preferred fr and fallback en, it
        // returns the fr title; with preferred es and fallback it, any one of the three may come
        // back. A null language argument matches no row, since CASE compares by equality.
        final String _sql = "\n" +
                "        SELECT title from TrackTranslation\n" +
                "        WHERE track = ? ORDER BY\n" +
                "            CASE language\n" +
                "                when ? then 0\n" +
                "                when ? then 1\n" +
                "                else 2\n" +
                "            END\n" +
                "        LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Placeholders bind in SQL order, track first, which differs from this method's parameter
        // order.
        int _argIndex = 1;
        if (track == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, track);
        }
        _argIndex = 2;
        if (preferredLang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, preferredLang);
        }
        _argIndex = 3;
        if (fallbackLang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fallbackLang);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final String _result;
            // No matching row and a stored NULL title both give null.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the query in finally returns the
            // RoomSQLiteQuery to Room's pool even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
