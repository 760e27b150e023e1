/*
 * Builds the PortalDatabase on the first read of PortalDatabase.instance, using the application
 * object as context and portal.db as the file name.
 */
package com.zoho.backstage.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zoho.backstage.PortalApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PortalDatabaseFactory extends Lambda implements Function0 {
    public static final PortalDatabaseFactory INSTANCE = new PortalDatabaseFactory();

    public PortalDatabaseFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context context = PortalApplication.getInstance();
        RoomDatabase.Builder<PortalDatabase> builder = Room.databaseBuilder(context, PortalDatabase.class, "portal.db");
        // Lets DAO calls run on the main thread; without it, Room throws when a query runs there.
        builder.allowMainThreadQueries();

        PortalDatabase db = builder.build();
        return db;
    }
}
