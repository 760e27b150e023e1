/*
 * Implements PortalDatabase the way Room's generated code does, for a schema of one table,
 * TermsAndConditionsResource, at version 1. createOpenHelper hands a delegate to RoomOpenHelper.
 * When the file is opened, RoomOpenHelper creates the tables on a fresh file, checks the stored
 * identity hash and runs validation. It then calls onOpen, which wires the invalidation tracker to
 * the live connection. The PortalDao is created on first request and shared after that, and
 * clearAllTables empties the table and compacts the file.
 */
package com.zoho.backstage.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PortalDao;
import unnamed.PortalDao_Impl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

public final class PortalDatabase_Impl extends PortalDatabase {
    public static final int VERSION = 0;
    /**
     * Volatile so that the unsynchronized first check in getPortalDao sees a fully built DAO
     * published by another thread.
     */
    public volatile PortalDao_Impl portalDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Tracks only TermsAndConditionsResource; the two empty maps mean no shadow tables and no
        // views, so observers react only to changes in that table.
        return new InvalidationTracker(this, hashMap, hashMap2, "TermsAndConditionsResource");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed here is the schema version that RoomOpenHelper compares with the file's
        // stored version to choose between creating, migrating or just opening.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase sqlDatabase = db;
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TermsAndConditionsResource` (`id` TEXT NOT NULL, `resourceLookupId` TEXT, `url` TEXT, `tacType` INTEGER NOT NULL, `lastModifiedTime` TEXT NOT NULL, PRIMARY KEY(`id`))");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the single row RoomOpenHelper reads on later opens to compare the
                // stored hash.
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c1ea23860e92be9141aa0cc205a166d')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `TermsAndConditionsResource`");
                List<? extends RoomDatabase.Callback> list = PortalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Objects.requireNonNull(list.get(index));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = PortalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        // Passes the creation of a new file on to each registered callback, in
                        // registration order, after the tables exist.
                        list.get(index).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                RoomDatabase appDatabase = PortalDatabase_Impl.this;
                int i = PortalDatabase_Impl.VERSION;
                // Stores the opened connection and sets up change tracking before any callback
                // runs, so callbacks already see a working database.
                PortalDatabase_Impl.this.mDatabase = db;
                PortalDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = PortalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Objects.requireNonNull(list.get(index));
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before any migration; this schema has
                // no FTS table, so none are expected.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db2) {
                HashMap hashMap = new HashMap(5);
                // Column arguments are name, SQL type, not-null flag, primary-key position,
                // default value and origin; id has position 1 as the only key, and the other
                // columns have 0.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("resourceLookupId", new TableInfo.Column("resourceLookupId", "TEXT", false, 0, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                hashMap.put("tacType", new TableInfo.Column("tacType", "INTEGER", true, 0, null, 1));
                hashMap.put("lastModifiedTime", new TableInfo.Column("lastModifiedTime", "TEXT", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("TermsAndConditionsResource", hashMap, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db2, "TermsAndConditionsResource");
                // Validation passes only if the column names, types, nullness and keys, the
                // foreign keys and the indices all match what TableInfo.read finds in the file; on
                // a mismatch the message below shows both descriptions.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "TermsAndConditionsResource(com.zoho.backstage.room.entities.TermsAndConditionsResourceEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        };
        String identityHash = "2c1ea23860e92be9141aa0cc205a166d";
        String legacyHash = "e2999cf784cca6bea5633b66b521dd0a";
        // RoomOpenHelper accepts a file whose stored hash equals either the identity hash or the
        // legacy hash, and refuses to open any other file.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, delegate, identityHash, legacyHash);
        Context context = config.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build();

        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Empties the one table inside a transaction, then checkpoints the WAL and vacuums when no
     * transaction is left open.
     */
    @Override
    public final void clearAllTables() {
        // Because PortalDatabaseFactory allows main-thread queries, this check does not throw on
        // any thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `TermsAndConditionsResource`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, whether or not the delete succeeded, so the
            // write-ahead log is folded back into the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap dependencies = new HashMap();
        dependencies.put(PortalDao.class, Collections.emptyList());
        return dependencies;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Declares no automatic migrations, and the next method declares no specs for them.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final PortalDao getPortalDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (this.portalDao != null) {
            return this.portalDao;
        }
        synchronized (this) {
            if (this.portalDao == null) {
                this.portalDao = new PortalDao_Impl(this);
            }
            return this.portalDao;
        }
    }
}
