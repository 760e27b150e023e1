/*
 * Gives access to the LiveEvent table on a Room database. Writes go through the insertion and
 * update adapters or delete statements, each inside a begin, setTransactionSuccessful,
 * endTransaction block. Reads run a pooled RoomSQLiteQuery through DBUtil.query and look only at
 * the first row, returning null when no row matches. Acquired statements and cursors are released
 * or closed in finally blocks.
 */
package unnamed;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.zoho.backstage.room.entities.eventDetails.liveEvent.LiveEventEntity;

import java.util.ArrayList;
import java.util.List;

public final class LiveEventDao extends LiveEventDaoBase{
  /**
   * The database that owns every transaction here, also passed to each adapter and statement built
   * in the constructor.
   */
  public final RoomDatabase __db;

  public final LiveEventInsertAdapter insertionAdapter;

  public final LiveEventUpdateAdapter updateAdapter;

  public final DeleteLiveEventByEventStatement deleteByEventStatement;

  public LiveEventDao(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new LiveEventInsertAdapter(__db);
    this.updateAdapter = new LiveEventUpdateAdapter(__db);
    new DeleteAllLiveEventsStatement(__db);
    this.deleteByEventStatement = new DeleteLiveEventByEventStatement(__db);
  }

  @Override
  public void update(final Object liveEvent) {
    final LiveEventEntity entity = (LiveEventEntity) liveEvent;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the update back.
      updateAdapter.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends LiveEventEntity> liveEventEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated in one transaction, so a failure on any of them rolls back the
      // whole batch.
      updateAdapter.handleMultiple(liveEventEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByEvent(final String event) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement. It must go back through release, which the finally
    // block does after the transaction ends.
    final SupportSQLiteStatement _stmt = deleteByEventStatement.acquire();
    int _argIndex = 1;
    // A null event binds NULL, and since SQL's = never matches NULL, nothing is then deleted.
    if (event == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, event);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteByEventStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByEventExcept(final String event, final List<String> id) {
    // The loop below binds one value per id from index 2, so the built SQL must hold exactly that
    // many placeholders after the one for event.
    final StringBuilder _stringBuilder = DaoBinding.beginQuery(__db, "DELETE from LiveEvent where event = " + "?" + " and id not in (");
    // The same copied list builds the clause and feeds the binding loop, so the placeholder count
    // and binding order agree.
    final ArrayList<String> _ids = new ArrayList<String>(id);
    final String _sql = DaoBinding.finishInClause(_ids, _stringBuilder, ")");
    // Compiled on each call rather than shared, because the placeholder count varies with the list
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindString(1, event);
    // For example, event "e" with ids [a, b] binds "e" at 1, a at 2 and b at 3.
    int _argIndex = 2;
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
  public String queryEventKeyExcludingId(final String event) {
    // Because id != ? also receives the event value, a row whose id equals the event string is
    // excluded.
    final String _sql = "SELECT eventKey from LiveEvent where event = ? and id !=?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Both placeholders take the same value.
    int _argIndex = 1;
    if (event == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, event);
    }
    _argIndex = 2;
    if (event == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, event);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // Only the first row is read. No row and a NULL column both give null, so callers can't tell
      // those cases apart.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled RoomSQLiteQuery
      // even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String queryEventKey(final String event) {
    // This works like queryEventKeyExcludingId without the id filter. If several rows share the
    // event, the first row the cursor yields wins.
    final String _sql = "SELECT eventKey from LiveEvent where event = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (event == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, event);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveEventEntity findByEvent(final String event) {
    final String _sql = "SELECT * from LiveEvent where event = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (event == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, event);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indices are looked up by name, so SELECT * works whatever the column order, and a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfEventKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eventKey");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final LiveEventEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final String _tmpEventKey;
        if (_cursor.isNull(_cursorIndexOfEventKey)) {
          _tmpEventKey = null;
        } else {
          _tmpEventKey = _cursor.getString(_cursorIndexOfEventKey);
        }
        final String _tmpPortalId;
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _tmpPortalId = null;
        } else {
          _tmpPortalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        final String _tmpLastModifiedTime;
        if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
          _tmpLastModifiedTime = null;
        } else {
          _tmpLastModifiedTime = _cursor.getString(_cursorIndexOfLastModifiedTime);
        }
        // A NULL in any column reaches the constructor as null.
        _result = new LiveEventEntity(_tmpId,_tmpEvent,_tmpEventKey,_tmpPortalId,_tmpLastModifiedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String queryIdExcludingId(final String event) {
    // Same filter and double binding as queryEventKeyExcludingId, but this returns the id column.
    final String _sql = "SELECT id from LiveEvent where event = ? and id !=?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Both placeholders take the same value.
    int _argIndex = 1;
    if (event == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, event);
    }
    _argIndex = 2;
    if (event == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, event);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertAndReturnId(final Object liveEventEntity) {
    final LiveEventEntity entity = (LiveEventEntity) liveEventEntity;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR IGNORE, a row that conflicts is skipped and the returned row id is -1.
      final long _result = insertionAdapter.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnIds(final List<? extends LiveEventEntity> liveEventEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity in list order, with all of them inserted in one transaction.
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(liveEventEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
