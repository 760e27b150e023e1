package unnamed;

import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared steps of the hand-written DAOs: binding nullable values, running one-value queries and
 * turning a query into a Flowable that runs again whenever one of its tables changes.
 */
public final class DaoBinding {
    private DaoBinding() {
    }

    /** Binds a string, or NULL when it is null. */
    public static void bindString(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Binds an integer, or NULL when it is null. */
    public static void bindLong(SupportSQLiteProgram statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    /** Binds each value from index [start] on; a null binds NULL. */
    public static void bindStrings(SupportSQLiteProgram statement, int start, Collection<String> values) {
        int index = start;
        for (String value : values) {
            bindString(statement, index++, value);
        }
    }

    /** "?,?,?" with one mark per value, for an IN (…) list. */
    public static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    /** Starts a statement whose IN (…) list is finished by {@link #finishInClause}. */
    public static StringBuilder beginQuery(RoomDatabase database, String start) {
        database.assertNotSuspendingTransaction();
        return new StringBuilder(start);
    }

    /** Appends one placeholder per value and then [end]; returns the whole SQL. */
    public static String finishInClause(Collection<?> values, StringBuilder builder, String end) {
        return builder.append(placeholders(values.size())).append(end).toString();
    }

    /** First column of the first row as an int; 0 when there is no row. */
    public static int queryInt(RoomDatabase database, RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** First column of the first row as a long, or null when there is no row or it is NULL. */
    public static Long queryLong(RoomDatabase database, RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** First column of the first row as a string, or null when there is no row or it is NULL. */
    public static String queryString(RoomDatabase database, RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** First column of every row as a string. */
    public static List<String> queryStrings(RoomDatabase database, RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs [callable] on the IO scheduler at subscription and again after every change to one of
     * [tables]; a null result emits nothing.
     */
    public static <T> Flowable<T> observe(RoomDatabase database, String[] tables, Callable<T> callable) {
        Scheduler scheduler = Schedulers.io();
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(Set<String> changedTables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(changedTables);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tables);
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .flatMapMaybe(ignored -> Maybe.fromCallable(callable));
    }
}
