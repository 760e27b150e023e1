/*
 * Declares the Room database in portal.db, with one DAO getter and a single instance built lazily
 * by PortalDatabaseFactory.
 */
package com.zoho.backstage.room;

import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.PortalDao;

public abstract class PortalDatabase extends RoomDatabase {

    public static final InstanceHolder holder = new InstanceHolder();
    /**
     * This Lazy is synchronized, so the factory runs at most once.
     */
    public static final Lazy instance = (Lazy) LazyKt.lazy(PortalDatabaseFactory.INSTANCE);

    public abstract PortalDao getPortalDao();

    public static final class InstanceHolder {
        public final PortalDatabase getInstance() {
            PortalDatabase instance = (PortalDatabase) PortalDatabase.instance.getValue();
            return instance;
        }
    }
}
