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

import unnamed.AppDatabase;
import unnamed.DatabaseConfig;
import unnamed.DbUtils;
import unnamed.FrameworkSqlDatabase;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PortalDao;
import unnamed.PortalDao_Impl;
import unnamed.SchemaMigration;
import unnamed.SchemaOpenHelper;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.Strings;
import unnamed.TableInvalidationTracker;
import unnamed.TableSchema;

/**
 * Concrete portal.db database. The table SQL, the schema check and the hashes below must all
 * describe the same schema.
 */
public final class PortalDatabase_Impl extends PortalDatabase {
    public static final int VERSION = 0;
    public volatile PortalDao_Impl portalDao;

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Tracks changes to the one table only. Both maps are empty, so no shadow tables or views
        // are tracked.
        return new TableInvalidationTracker(this, hashMap, hashMap2, "TermsAndConditionsResource");
    }

    @Override
    public final SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // Schema version is 1. PortalDatabaseFactory registers no migrations, so raising this
        // number also needs migrations added there.
        SchemaOpenHelper.Delegate delegate = new SchemaOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SqlDatabase db) {
                FrameworkSqlDatabase sqlDatabase = (FrameworkSqlDatabase) db;
                // Must match the columns in onValidateSchema exactly, or every open fails
                // validation.
                sqlDatabase.execSql("CREATE TABLE IF NOT EXISTS `TermsAndConditionsResource` (`id` TEXT NOT NULL, `resourceLookupId` TEXT, `url` TEXT, `tacType` INTEGER NOT NULL, `lastModifiedTime` TEXT NOT NULL, PRIMARY KEY(`id`))");
                sqlDatabase.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash into the single row with id 42. It must equal
                // identityHash below.
                sqlDatabase.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c1ea23860e92be9141aa0cc205a166d')");
            }

            @Override
            public final void dropAllTables(SqlDatabase db) {
                ((FrameworkSqlDatabase) db).execSql("DROP TABLE IF EXISTS `TermsAndConditionsResource`");
                // Each callback is only checked for null here. None of them is told about the
                // drop.
                List list = PortalDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Objects.requireNonNull(PortalDatabase_Impl.this.callbacks.get(index));
                    }
                }
            }

            @Override
            public final void onCreate(SqlDatabase db) {
                // Passes creation to each callback in the order registered. PortalDatabaseFactory
                // registers none.
                List list = PortalDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        PortalDatabase_Impl.this.callbacks.get(index).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SqlDatabase db) {
                AppDatabase appDatabase = PortalDatabase_Impl.this;
                int i = PortalDatabase_Impl.VERSION;
                // The open handle is stored before the invalidation tracker starts, so the tracker
                // runs on this same database.
                appDatabase.database = db;
                PortalDatabase_Impl.this.initInvalidationTracker(db);
                List list = PortalDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Objects.requireNonNull(PortalDatabase_Impl.this.callbacks.get(index));
                    }
                }
            }

            @Override
            public final void onPostMigrate() {
            }

            @Override
            public final void onPreMigrate(SqlDatabase db) {
                DbUtils.prepareForMigration(db);
            }

            @Override
            public final SchemaOpenHelper.ValidationResult onValidateSchema(SqlDatabase db2) {
                // Each Column gives name, type, NOT NULL flag and primary key position. For
                // example, id is NOT NULL and is key position 1.
                HashMap hashMap = new HashMap(5);
                hashMap.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("resourceLookupId", new TableSchema.Column("resourceLookupId", "TEXT", false, 0, null, 1));
                hashMap.put("url", new TableSchema.Column("url", "TEXT", false, 0, null, 1));
                hashMap.put("tacType", new TableSchema.Column("tacType", "INTEGER", true, 0, null, 1));
                // Adds the fifth column. The set returned here is used as the table's foreign-key
                // set.
                HashSet foreignKeys = Strings.putAndCreateSet(hashMap, "lastModifiedTime", new TableSchema.Column("lastModifiedTime", "TEXT", true, 0, null, 1), 0);
                HashSet indices = new HashSet(0);
                TableSchema expected = new TableSchema("TermsAndConditionsResource", hashMap, foreignKeys, indices);
                TableSchema existing = TableSchema.read(db2, "TermsAndConditionsResource");
                // Any difference from the real table, such as a column's type or NOT NULL flag,
                // fails validation. The failure message lists both schemas.
                if (expected.equals(existing)) {
                    return new SchemaOpenHelper.ValidationResult(true, null);
                }
                return new SchemaOpenHelper.ValidationResult(false, Intrinsics.stringPlus("TermsAndConditionsResource(com.zoho.backstage.room.entities.TermsAndConditionsResourceEntity).\n Expected:\n", expected, "\n Found:\n", existing));
            }
        };
        // Room compares the hash stored in the file with these two values. A stored hash matching
        // neither is rejected.
        String identityHash = "2c1ea23860e92be9141aa0cc205a166d";
        String legacyHash = "e2999cf784cca6bea5633b66b521dd0a";
        SchemaOpenHelper openHelper = new SchemaOpenHelper(config, delegate, identityHash, legacyHash);
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SqlOpenHelper.Configuration configuration = new SqlOpenHelper.Configuration(context, config.name, openHelper);

        return config.openHelperFactory.create(configuration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // PortalDao needs no type converters.
        HashMap dependencies = new HashMap();
        dependencies.put(PortalDao.class, Collections.emptyList());
        return dependencies;
    }

    @Override
    public final List<SchemaMigration> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecs) {
        // This database has no auto-migrations.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Double-checked locking. The volatile field makes a DAO built under the lock visible to
     * threads that read it without the lock.
     */
    @Override
    public final PortalDao getPortalDao() {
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
