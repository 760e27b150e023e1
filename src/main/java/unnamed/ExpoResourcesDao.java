/*
 * Room data access for ExpoResources rows in the ExpoResourceEntity table: a lookup by id, four
 * insert variants, and a delete of every row. Each write first asserts it is not inside a
 * suspending transaction, then opens its own transaction. The transaction is marked successful
 * only after all statements run, and it is ended in a finally block, so any exception rolls the
 * work back. Inserts use an INSERT OR IGNORE adapter. insert and insertAll fall back to the update
 * adapter when a row is ignored, which gives an upsert. The id-returning variants leave an
 * existing row untouched.
 */
package unnamed;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import com.zoho.backstage.model.onAir.expo.ExpoResources;

import java.util.List;

public final class ExpoResourcesDao extends BaseExpoResourcesDao {
    public final RoomDatabase database;
    /**
     * Shared compiled DELETE statement. Every acquire must be paired with a release so the cached
     * statement becomes free again.
     */
    public final ExpoResourcesDeleteQuery deleteStatement;
    public final ExpoResourcesInsertAdapter insertAdapter;
    public final ExpoResourcesUpdateAdapter updateAdapter;

    public ExpoResourcesDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new ExpoResourcesInsertAdapter(appDatabase);
        this.updateAdapter = new ExpoResourcesUpdateAdapter(appDatabase);
        this.deleteStatement = new ExpoResourcesDeleteQuery(appDatabase);
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, and both sit in the finally block, so the
            // statement is returned even when the delete throws.
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final ExpoResources getById(String str) {
        // The 1 is the number of bound arguments. acquire takes a pooled query object of that
        // size, and release in the finally block returns it to the pool.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from ExpoResourceEntity  where(id=?)", 1);
        roomSqlQuery.bindString(1, str);
        this.database.assertNotSuspendingTransaction();
        ExpoResources expoResources = null;
        Cursor cursor = DBUtil.query(this.database, roomSqlQuery, false);
        try {
            // Columns are looked up by name before any row is read. A missing column throws
            // instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int fileExtnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileExtn");
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            int lastModifiedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedBy");
            int createdTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            int lastModifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTime");
            // Only the first matching row is read. When no row matches, expoResources stays null
            // and null is returned.
            if (cursor.moveToFirst()) {
                // Each column is checked for SQL NULL, so a stored NULL becomes a null field
                // rather than a string.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String event = cursor.isNull(eventIndex) ? null : cursor.getString(eventIndex);
                String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                String fileExtn = cursor.isNull(fileExtnIndex) ? null : cursor.getString(fileExtnIndex);
                String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                String lastModifiedBy = cursor.isNull(lastModifiedByIndex) ? null : cursor.getString(lastModifiedByIndex);
                String createdTime = cursor.isNull(createdTimeIndex) ? null : cursor.getString(createdTimeIndex);
                String lastModifiedTime = cursor.isNull(lastModifiedTimeIndex) ? null : cursor.getString(lastModifiedTimeIndex);
                expoResources = new ExpoResources(id, event, fileName, fileExtn, createdBy, lastModifiedBy, createdTime, lastModifiedTime);
            }
            return expoResources;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public final void insert(Object obj) {
        ExpoResources expoResources = (ExpoResources) obj;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR IGNORE skips a stored id; that row is then updated in place.
            if (this.insertAdapter.insertAndReturnId(expoResources) == -1) {
                this.updateAdapter.handle(expoResources);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(Object obj) {
        ExpoResources expoResources = (ExpoResources) obj;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // This is the new row id, or -1 when a row with the same id already existed and
            // nothing was written.
            long id = this.insertAdapter.insertAndReturnId(expoResources);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<Long> insertAllAndReturnIds(List<? extends ExpoResources> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The returned list follows the input order. An ignored row gets -1 at its position,
            // and no update is attempted.
            List ids = this.insertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(List<? extends ExpoResources> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each element is upserted on its own. However, the transaction is marked successful
            // only after the loop, so a failure on any element rolls back the whole list.
            for (ExpoResources expoResources : list) {
                if (this.insertAdapter.insertAndReturnId(expoResources) == -1) {
                    this.updateAdapter.handle(expoResources);
                }
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
