package com.zoho.backstage.room;

import android.content.Context;

import unnamed.AppContextProvider;
import unnamed.AppDatabase;
import unnamed.DatabaseBuilders;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PortalDatabaseFactory extends Lambda implements Function0 {
    public static final PortalDatabaseFactory INSTANCE = new PortalDatabaseFactory();

    public PortalDatabaseFactory() {
        super(0);
    }

    /**
     * Called once by the lazy value in PortalDatabase.
     */
    @Override
    public final Object invoke() {
        Context context = AppContextProvider.getContext();
        AppDatabase.Builder builder = DatabaseBuilders.databaseBuilder(context, PortalDatabase.class, "portal.db");
        // Allows calls on the main thread. No migrations or callbacks are registered for this
        // database.
        builder.allowMainThreadQueries = true;

        PortalDatabase db = (PortalDatabase) builder.build();
        return db;
    }
}
