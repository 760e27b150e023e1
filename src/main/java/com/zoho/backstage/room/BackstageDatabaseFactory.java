package com.zoho.backstage.room;

import java.util.Arrays;
import java.util.HashSet;

import unnamed.AppContextProvider;
import unnamed.AppDatabase;
import unnamed.CoroutineHelpers;
import unnamed.DatabaseBuilders;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Migration00;
import unnamed.Migration01;
import unnamed.Migration02;
import unnamed.Migration03;
import unnamed.Migration04;
import unnamed.Migration05;
import unnamed.Migration06;
import unnamed.Migration07;
import unnamed.Migration08;
import unnamed.Migration09;
import unnamed.Migration10;
import unnamed.Migration11;
import unnamed.Migration13;
import unnamed.Migration14;
import unnamed.Migration15;
import unnamed.Migration16;
import unnamed.Migration17;
import unnamed.Migration18;
import unnamed.Migration19;
import unnamed.Migration20;
import unnamed.Migration21;
import unnamed.Migration22;
import unnamed.Migration23;
import unnamed.Migration24;
import unnamed.Migration25;
import unnamed.Migration26;
import unnamed.Migration27;
import unnamed.Migration28;
import unnamed.Migration29;
import unnamed.Migration31;
import unnamed.Migration32;
import unnamed.Migration33;
import unnamed.SchemaMigration;
import unnamed.UserDetailsMigration31To32;
import unnamed.VenueSourceMigration;

/**
 * Function passed to the lazy value in BackstageDatabase, which invokes it once to open
 * backstage.db.
 */
public final class BackstageDatabaseFactory extends Lambda implements Function0 {
    public static final BackstageDatabaseFactory INSTANCE = new BackstageDatabaseFactory();

    public BackstageDatabaseFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Changing this file name makes the app open a new, empty database file.
        AppDatabase.Builder builder = DatabaseBuilders.databaseBuilder(AppContextProvider.getContext(), BackstageDatabase.class, "backstage.db");

        // Lets queries on this database run on the calling thread, including the main thread.
        builder.allowMainThreadQueries = true;

        // The loop below reads each migration's own start and end versions, not its position in
        // this list.
        SchemaMigration[] migrationArray = (SchemaMigration[]) CoroutineHelpers.toList(new SchemaMigration[]{
                new Migration00(),
                new Migration01(),
                new Migration02(),
                new Migration03(),
                new Migration04(),
                new Migration05(),
                new Migration06(),
                new Migration07(),
                new Migration08(),
                new Migration09(),
                new Migration10(),
                new Migration11(),
                new VenueSourceMigration(),
                new Migration13(),
                new Migration14(),
                new Migration15(),
                new Migration16(),
                new Migration17(),
                new Migration18(),
                new Migration19(),
                new Migration20(),
                new Migration21(),
                new Migration22(),
                new Migration23(),
                new Migration24(),
                new Migration25(),
                new Migration26(),
                new Migration27(),
                new Migration28(),
                new Migration29(),
                new UserDetailsMigration31To32(),
                new Migration31(),
                new Migration32(),
                new Migration33()
        }).toArray(new SchemaMigration[0]);

        // The migrations are copied into a separate array before the version set is filled.
        SchemaMigration[] migrations = Arrays.copyOf(migrationArray, migrationArray.length);
        Intrinsics.checkNotNullParameter(migrations, "migrations");

        // The set is created here before the loop, so the null checks inside the loop always pass.
        if (builder.migrationVersions == null) {
            builder.migrationVersions = new HashSet();
        }

        // remember every start and end version covered by a migration
        for (SchemaMigration e : migrations) {
            // Both ends of every migration are recorded, so the builder knows which versions a
            // migration covers.
            int startVersion = e.startVersion;

            HashSet set = builder.migrationVersions;
            Intrinsics.checkNotNull(set);

            set.add(startVersion);

            int endVersion = e.endVersion;

            HashSet set2 = builder.migrationVersions;
            Intrinsics.checkNotNull(set2);

            set2.add(endVersion);
        }
        // Registers every migration with the builder's container.
        builder.migrationContainer.addMigrations(Arrays.copyOf(migrations, migrations.length));

        // A callback's onCreate runs when the database file is first created. Migrations on an
        // existing file do not run it.
        builder.callbacks.add(new GalleryTriggerCallback());

        // Returns the concrete database built for BackstageDatabase.class.
        return (BackstageDatabase) builder.build();
    }
}
