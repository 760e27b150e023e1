package com.zoho.backstage.room;

import kotlin.collections.ArraysKt;
import java.util.Arrays;
import java.util.HashSet;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.zoho.backstage.PortalApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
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
        RoomDatabase.Builder<BackstageDatabase> builder = Room.databaseBuilder(PortalApplication.getInstance(), BackstageDatabase.class, "backstage.db");

        // Lets queries on this database run on the calling thread, including the main thread.
        builder.allowMainThreadQueries();

        // Only the steps whose SQL is part of this source are registered: 13 -> 14 and 31 -> 32.
        // The other steps of the chain (1 -> 13, 14 -> 31, 32 -> 35) are not, so Room refuses to
        // upgrade a file from those versions instead of guessing at its schema. The recovered list
        // named them Migration00..Migration11, Migration13..Migration29 and Migration31..Migration33
        // around the two below; none of those classes exists.
        Migration[] migrations = new Migration[]{
                new VenueSourceMigration(),
                new UserDetailsMigration31To32()
        };
        // Registers every migration with the builder's container.
        builder.addMigrations(migrations);

        // A callback's onCreate runs when the database file is first created. Migrations on an
        // existing file do not run it.
        // GalleryTriggerCallback adds triggers on the Gallery, GalleryComment and GalleryLike
        // tables; it is registered once BackstageDatabase_Impl creates those tables.

        // Returns the concrete database built for BackstageDatabase.class.
        return builder.build();
    }
}
