package com.zoho.backstage.room;

import androidx.room.RoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.BaseEventDao;
import unnamed.EventUserPreferenceDao;
import unnamed.EventSyncDao;
import unnamed.NotificationRegistererDao;
import unnamed.BackstageInfoDao;
import unnamed.PortalEventMetaDao;
import unnamed.BaseExpoResourcesDao;
import unnamed.LiveEventDaoBase;
import unnamed.SessionIdDao;
import unnamed.SponsorTranslationDaoBase;
import unnamed.TicketClassTranslationDao;
import unnamed.TrackTranslationDaoBase;

/**
 * Abstract Room database stored in backstage.db. BackstageDatabaseFactory builds the concrete
 * instance, and code outside these files calls each getter to reach its DAO.
 */
public abstract class BackstageDatabase extends RoomDatabase
{

    /**
     * Access point for the single shared database, e.g. BackstageDatabase.holder.getInstance().
     */
    public static final InstanceHolder holder = new InstanceHolder();
    /**
     * Built at most once, on the first getValue call, by BackstageDatabaseFactory.invoke. Later
     * calls return that same object.
     */
    public static final Lazy instance = (Lazy) LazyKt.lazy(BackstageDatabaseFactory.INSTANCE);

    /**
     * The one shared database, built on first use. Callers reach it as
     * BackstageDatabase.getInstance().
     */
    public static BackstageDatabase getInstance() {
        return holder.getInstance();
    }

    /**
     * Each getter returns one DAO, built once by BackstageDatabase_Impl. The recovered source
     * declared getDao01()..getDao72() here, typed Dao01..Dao72 except 09 (BaseEventDao, now
     * eventDao()), 11 (EventFlagsDao), 29 (StringCommandBase), 39 (FlagStore), 43 (SessionDao) and
     * 70 (UserDao); no class of those numbered types exists, so each DAO is declared under the
     * name its callers use as it is written.
     */
    public abstract BaseEventDao eventDao();

    public abstract LiveEventDaoBase liveEventDao();

    public abstract BaseExpoResourcesDao expoResourceDao();

    public abstract TrackTranslationDaoBase trackTranslationDao();

    public abstract TicketClassTranslationDao ticketClassTranslationDao();

    public abstract SponsorTranslationDaoBase sponsorTranslationDao();

    public abstract SessionIdDao sessionIdDao();

    public abstract PortalEventMetaDao portalEventMetaDao();

    public abstract BackstageInfoDao getBackstageInfoDao();

    public abstract NotificationRegistererDao notificationRegistererDao();

    public abstract EventSyncDao eventSyncDao();

    public abstract EventUserPreferenceDao eventUserPreferenceDao();

    public static final class InstanceHolder {

        /**
         * Every call returns the one lazily built database, so all callers share it.
         */
        public final BackstageDatabase getInstance() {
            // This cast holds because the factory builds BackstageDatabase.class.
            return (BackstageDatabase) BackstageDatabase.instance.getValue();
        }
    }
}
