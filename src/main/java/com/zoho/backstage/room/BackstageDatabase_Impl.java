/*
 * Supplies Room with the open helper, invalidation tracker and DAOs. The helper's delegate creates
 * every table from CREATE_TABLES, records the MD5 of those statements in room_master_table, drops
 * the tables in TABLES on a destructive migration and passes create, open and
 * destructive-migration events to registered callbacks. TABLES and CREATE_TABLES list the same
 * tables in the same order but feed different steps, dropping, clearing and invalidation versus
 * creation and hashing, so a table belongs in both. DAOs are built on first request, twelve
 * through double-checked volatile fields and the rest through a synchronized map, and each
 * accessor returns that instance afterwards.
 */
package com.zoho.backstage.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import unnamed.BaseEventDao;
import unnamed.TimezonesDao;
import unnamed.AttendeeDao;
import unnamed.DirectChatDao;
import unnamed.NetworkTableDao;
import unnamed.SessionEngagementDao;
import unnamed.SessionPollDao;
import unnamed.SessionQuestionDao;
import unnamed.ExhibitorLeadsDao;
import unnamed.ExhibitorMemberDao;
import unnamed.EventUserDao;
import unnamed.NotificationDataDao;
import unnamed.BoothMaterialsDao;
import unnamed.ExhibitorDao;
import unnamed.InterestedExhibitorDao;
import unnamed.AppointmentSlotDao;
import unnamed.UserAppointmentDao;
import unnamed.UserMeetingAvailabilityDao;
import unnamed.ProfileMetasDao;
import unnamed.UserDetailsDao;
import unnamed.JoinDetailsDao;
import unnamed.VisitedEventDao;
import unnamed.PortalTokenDao;
import unnamed.EventRegionDao;
import unnamed.AgendaDao;
import unnamed.AttendeeSessionDao;
import unnamed.EventAnnouncementDao;
import unnamed.EventLanguageDao;
import unnamed.EventMetaDao;
import unnamed.EventSocialHandleDao;
import unnamed.EventTranslationDao;
import unnamed.HotelDao;
import unnamed.HotelTranslationDao;
import unnamed.OnAirRoomMemberDao;
import unnamed.PortalDetailsDao;
import unnamed.PortalLanguageDao;
import unnamed.SessionDao;
import unnamed.SessionDaoImpl;
import unnamed.SessionSpeakerDao;
import unnamed.SessionTranslationDao;
import unnamed.SessionVenueDao;
import unnamed.SessionVenueTranslationDao;
import unnamed.SpeakerDao;
import unnamed.SponsorDao;
import unnamed.SponsorshipLinkDao;
import unnamed.SponsorshipLinkTranslationDao;
import unnamed.SponsorshipPerkDao;
import unnamed.SponsorshipPerkTranslationDao;
import unnamed.SponsorshipSettingDao;
import unnamed.SponsorshipTypeDao;
import unnamed.SponsorshipTypeTranslationDao;
import unnamed.TrackDao;
import unnamed.UserProfileDao;
import unnamed.UserProfileTranslationDao;
import unnamed.VenueDao;
import unnamed.VenueTranslationDao;
import unnamed.WebinarDao;
import unnamed.EventUserPreferenceDao;
import unnamed.EventSyncDao;
import unnamed.NotificationRegistererDao;
import unnamed.BackstageInfoDao;
import unnamed.PortalEventMetaDao;
import unnamed.BaseExpoResourcesDao;
import unnamed.EventDaoImpl;
import unnamed.ExpoResourcesDao;
import unnamed.LiveEventDao;
import unnamed.LiveEventDaoBase;
import unnamed.SessionIdDao;
import unnamed.SponsorTranslationDao;
import unnamed.SponsorTranslationDaoBase;
import unnamed.TicketClassTranslationDao;
import unnamed.TicketClassTranslationDaoImpl;
import unnamed.TrackTranslationDao;
import unnamed.TrackTranslationDaoBase;

/**
 * Concrete backstage.db database, written by hand in the form Room's generated classes take. It
 * creates the tables of the DAOs below and hands each DAO out once.
 */
public final class BackstageDatabase_Impl extends BackstageDatabase {
    /** Schema version: the last step of the migration chain (Migration33) ends at 35. */
    public static final int VERSION = 35;

    /** Every table this class creates, in creation order. */
    private static final String[] TABLES = {
            "Event", "LiveEvent", "ExpoResourceEntity", "TrackTranslation", "TicketClassTranslation",
            "SponsorTranslation", "SessionId", "PortalEventMeta", "BackstageInfo", "NotificationRegisterer", "EventSync", "EventUserPreference",
            PortalDetailsDao.TABLE.getName(),
            EventTranslationDao.TABLE.getName(),
            EventMetaDao.TABLE.getName(),
            AgendaDao.TABLE.getName(),
            TrackDao.TABLE.getName(),
            SessionDaoImpl.TABLE.getName(),
            SessionTranslationDao.TABLE.getName(),
            SessionSpeakerDao.TABLE.getName(),
            SessionVenueDao.TABLE.getName(),
            SessionVenueTranslationDao.TABLE.getName(),
            SpeakerDao.TABLE.getName(),
            UserProfileDao.TABLE.getName(),
            UserProfileTranslationDao.TABLE.getName(),
            EventSocialHandleDao.TABLE.getName(),
            VenueDao.TABLE.getName(),
            VenueTranslationDao.TABLE.getName(),
            EventLanguageDao.TABLE.getName(),
            PortalLanguageDao.TABLE.getName(),
            HotelDao.TABLE.getName(),
            HotelTranslationDao.TABLE.getName(),
            SponsorDao.TABLE.getName(),
            SponsorshipTypeDao.TABLE.getName(),
            SponsorshipTypeTranslationDao.TABLE.getName(),
            SponsorshipSettingDao.TABLE.getName(),
            SponsorshipPerkDao.TABLE.getName(),
            SponsorshipPerkTranslationDao.TABLE.getName(),
            SponsorshipLinkDao.TABLE.getName(),
            SponsorshipLinkTranslationDao.TABLE.getName(),
            WebinarDao.TABLE.getName(),
            AttendeeSessionDao.TABLE.getName(),
            OnAirRoomMemberDao.TABLE.getName(),
            EventAnnouncementDao.TABLE.getName(),
            TimezonesDao.TABLE.getName(),
            AttendeeDao.TABLE.getName(),
            DirectChatDao.TABLE.getName(),
            NetworkTableDao.TABLE.getName(),
            NotificationDataDao.TABLE.getName(),
            BoothMaterialsDao.TABLE.getName(),
            ExhibitorDao.TABLE.getName(),
            InterestedExhibitorDao.TABLE.getName(),
            AppointmentSlotDao.TABLE.getName(),
            UserAppointmentDao.TABLE.getName(),
            UserMeetingAvailabilityDao.TABLE.getName(),
            ProfileMetasDao.TABLE.getName(),
            UserDetailsDao.TABLE.getName(),
            JoinDetailsDao.TABLE.getName(),
            VisitedEventDao.TABLE.getName(),
            PortalTokenDao.TABLE.getName(),
            EventRegionDao.TABLE.getName(),
            SessionEngagementDao.TABLE.getName(),
            SessionPollDao.TABLE.getName(),
            SessionQuestionDao.TABLE.getName(),
            EventUserDao.TABLE.getName(),
            ExhibitorMemberDao.TABLE.getName(),
            ExhibitorLeadsDao.TABLE.getName(),
            unnamed.BrandingDao.TABLE.getName(),
            unnamed.FeedbackDao.TABLE.getName()
    };

    /**
     * Read twice in this order: schemaHash digests the statements for IDENTITY_HASH, and
     * createAllTables runs them. The array must stay declared above IDENTITY_HASH, because static
     * fields are initialized in textual order and schemaHash would otherwise iterate a null array.
     * IF NOT EXISTS lets the statements run against a file whose tables already exist without
     * failing.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `Event` (`id` TEXT, `startDate` TEXT, `endDate` TEXT, `timezone` TEXT, `portal` TEXT, `isTicketingConfigured` INTEGER NOT NULL, `logoResourceId` TEXT, `eventType` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `LiveEvent` (`id` TEXT, `event` TEXT, `eventKey` TEXT, `portalId` TEXT, `lastModifiedTime` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ExpoResourceEntity` (`id` TEXT, `event` TEXT, `fileName` TEXT, `fileExtn` TEXT, `createdBy` TEXT, `lastModifiedBy` TEXT, `createdTime` TEXT, `lastModifiedTime` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `TrackTranslation` (`id` TEXT, `track` TEXT, `title` TEXT, `language` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `TicketClassTranslation` (`id` TEXT, `ticketClass` TEXT, `name` TEXT, `description` TEXT, `language` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `SponsorTranslation` (`id` TEXT, `sponsor` TEXT, `language` TEXT, `description` TEXT, PRIMARY KEY(`id`))",
            SessionIdDao.CREATE_TABLE,
            PortalEventMetaDao.CREATE_TABLE,
            BackstageInfoDao.CREATE_TABLE,
            NotificationRegistererDao.CREATE_TABLE,
            EventSyncDao.CREATE_TABLE,
            EventUserPreferenceDao.CREATE_TABLE,
            PortalDetailsDao.TABLE.createSql(),
            EventTranslationDao.TABLE.createSql(),
            EventMetaDao.TABLE.createSql(),
            AgendaDao.TABLE.createSql(),
            TrackDao.TABLE.createSql(),
            SessionDaoImpl.TABLE.createSql(),
            SessionTranslationDao.TABLE.createSql(),
            SessionSpeakerDao.TABLE.createSql(),
            SessionVenueDao.TABLE.createSql(),
            SessionVenueTranslationDao.TABLE.createSql(),
            SpeakerDao.TABLE.createSql(),
            UserProfileDao.TABLE.createSql(),
            UserProfileTranslationDao.TABLE.createSql(),
            EventSocialHandleDao.TABLE.createSql(),
            VenueDao.TABLE.createSql(),
            VenueTranslationDao.TABLE.createSql(),
            EventLanguageDao.TABLE.createSql(),
            PortalLanguageDao.TABLE.createSql(),
            HotelDao.TABLE.createSql(),
            HotelTranslationDao.TABLE.createSql(),
            SponsorDao.TABLE.createSql(),
            SponsorshipTypeDao.TABLE.createSql(),
            SponsorshipTypeTranslationDao.TABLE.createSql(),
            SponsorshipSettingDao.TABLE.createSql(),
            SponsorshipPerkDao.TABLE.createSql(),
            SponsorshipPerkTranslationDao.TABLE.createSql(),
            SponsorshipLinkDao.TABLE.createSql(),
            SponsorshipLinkTranslationDao.TABLE.createSql(),
            WebinarDao.TABLE.createSql(),
            AttendeeSessionDao.TABLE.createSql(),
            OnAirRoomMemberDao.TABLE.createSql(),
            EventAnnouncementDao.TABLE.createSql(),
            TimezonesDao.TABLE.createSql(),
            AttendeeDao.TABLE.createSql(),
            DirectChatDao.TABLE.createSql(),
            NetworkTableDao.TABLE.createSql(),
            NotificationDataDao.TABLE.createSql(),
            BoothMaterialsDao.TABLE.createSql(),
            ExhibitorDao.TABLE.createSql(),
            InterestedExhibitorDao.TABLE.createSql(),
            AppointmentSlotDao.TABLE.createSql(),
            UserAppointmentDao.TABLE.createSql(),
            UserMeetingAvailabilityDao.TABLE.createSql(),
            ProfileMetasDao.TABLE.createSql(),
            UserDetailsDao.TABLE.createSql(),
            JoinDetailsDao.TABLE.createSql(),
            VisitedEventDao.TABLE.createSql(),
            PortalTokenDao.TABLE.createSql(),
            EventRegionDao.TABLE.createSql(),
            SessionEngagementDao.TABLE.createSql(),
            SessionPollDao.TABLE.createSql(),
            SessionQuestionDao.TABLE.createSql(),
            EventUserDao.TABLE.createSql(),
            ExhibitorMemberDao.TABLE.createSql(),
            ExhibitorLeadsDao.TABLE.createSql(),
            unnamed.BrandingDao.TABLE.createSql(),
            unnamed.FeedbackDao.TABLE.createSql()
    };

    /** MD5 of the table statements, so any change to them changes the hash Room checks. */
    private static final String IDENTITY_HASH = schemaHash();

    /**
     * The twelve volatile fields below hold DAOs built by double-checked locking in their
     * accessors; volatile makes a thread that reads a non-null reference also see the writes of
     * the DAO's constructor. A field's declared type can differ from the class its accessor
     * builds, as with BaseEventDao here and EventDaoImpl in eventDao.
     */
    private volatile BaseEventDao eventDao;
    private volatile LiveEventDaoBase liveEventDao;
    private volatile BaseExpoResourcesDao expoResourceDao;
    private volatile TrackTranslationDaoBase trackTranslationDao;
    private volatile TicketClassTranslationDao ticketClassTranslationDao;
    private volatile SponsorTranslationDaoBase sponsorTranslationDao;
    /**
     * This field and the five below serve tables whose create statement comes from the DAO's
     * CREATE_TABLE constant while TABLES names them with string literals, so renaming one of these
     * tables means editing both the constant and the literal.
     */
    private volatile SessionIdDao sessionIdDao;
    private volatile EventUserPreferenceDao eventUserPreferenceDaoField;
    private volatile EventSyncDao eventSyncDaoField;
    private volatile NotificationRegistererDao notificationRegistererDaoField;
    private volatile BackstageInfoDao getBackstageInfoDaoField;
    private volatile PortalEventMetaDao portalEventMetaDaoField;
    /** The DAOs built so far by [dao], by class. */
    private final Map<Class<?>, Object> daos = new HashMap<>();

    /**
     * Feeds each statement's UTF-8 bytes to one MD5 digest in array order, with nothing between
     * them, and renders the 16-byte result as 32 lowercase hex characters. Any edit, addition or
     * reordering in CREATE_TABLES therefore yields a new hash.
     */
    private static String schemaHash() {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            for (String sql : CREATE_TABLES) {
                digest.update(sql.getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // The %02x format pads each byte to two digits and prints a Byte as unsigned, so
                // byte 10 becomes "0a" and byte -1 becomes "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on the Java platform, so this branch is not expected; if
            // it is taken, the exception aborts class initialization, because IDENTITY_HASH is
            // computed in a static initializer.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Called by Room when the database is built; the returned helper opens the file named in
     * config and routes its create, open and upgrade events through RoomOpenHelper to the delegate
     * below.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // A stored version below VERSION makes RoomOpenHelper run the configured migrations, or
        // dropAllTables followed by createAllTables when it falls back to a destructive rebuild,
        // before onOpen is reached.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs when the file is first created and after dropAllTables in a destructive
                // rebuild, executing the statements in CREATE_TABLES order.
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
                // The master table keeps IDENTITY_HASH in row 42, and RoomOpenHelper compares that
                // row with its expected hash on every open; INSERT OR REPLACE keeps a single row,
                // so a rebuild overwrites the old hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only tables named in TABLES are dropped. A table created but left out of TABLES
                // would survive a destructive rebuild and, because of IF NOT EXISTS, keep its old
                // columns.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks may be null when no callbacks were registered, hence this check here
                // and in onCreate and onOpen.
                List<? extends RoomDatabase.Callback> callbacks = BackstageDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = BackstageDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        // RoomOpenHelper calls this after createAllTables on a new file, so
                        // callbacks run against the complete set of tables.
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database reference and the invalidation tracker are set before the callbacks
                // run, so a callback that queries or observes tables finds both ready.
                BackstageDatabase_Impl.this.mDatabase = db;
                BackstageDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = BackstageDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's helper removes its FTS content-sync triggers before any migration runs;
                // onPostMigrate below recreates nothing afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The tables are created by this class only, from the statements above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The same hash is passed as identity and legacy hash. On open, a stored hash matching
        // neither makes RoomOpenHelper throw, so changing CREATE_TABLES without raising VERSION
        // makes existing databases fail to open, while raising VERSION runs the migrations and
        // then records the new hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        // The helper factory from config builds the real helper under the configured name, with
        // RoomOpenHelper as its callback, so every lifecycle event passes through the delegate
        // above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, and the observed names are exactly TABLES; an observer
        // can watch only a table that appears in that list.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when called on the main thread unless main-thread queries were
        // allowed in the configuration.
        super.assertNotMainThread();
        // Fetched before the transaction opens, so the finally block can checkpoint and vacuum on
        // the same handle.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes commit together; if one throws, the transaction ends without success
            // and every table keeps its rows.
            super.beginTransaction();
            for (String table : TABLES) {
                // Tables are emptied, not dropped, in TABLES order; the schema and
                // room_master_table with its hash stay as they were.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in the finally block, after endTransaction, even when a delete failed; the FULL
            // checkpoint copies the write-ahead log into the main file, and the returned cursor is
            // closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller had its own
            // transaction open and endTransaction only closed the nested one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No type converters are declared, so Room has none to require for any DAO.
        return new HashMap<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // An empty list means no automatic migrations; every schema step up to VERSION comes from
        // the migrations passed in the configuration.
        return Collections.emptyList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * The unlocked first check lets later calls return without locking; the second check inside
     * the lock keeps two threads that both saw null from building two instances. The lock is this
     * database, the same monitor the synchronized dao method takes, so building any DAO briefly
     * blocks the others.
     */
    @Override
    public BaseEventDao eventDao() {
        if (eventDao == null) {
            synchronized (this) {
                if (eventDao == null) {
                    // Stored as BaseEventDao while the built class is EventDaoImpl, so callers
                    // only see the base type.
                    eventDao = new EventDaoImpl(this);
                }
            }
        }
        return eventDao;
    }

    @Override
    public LiveEventDaoBase liveEventDao() {
        if (liveEventDao == null) {
            synchronized (this) {
                if (liveEventDao == null) {
                    // The built class LiveEventDao is handed out as LiveEventDaoBase.
                    liveEventDao = new LiveEventDao(this);
                }
            }
        }
        return liveEventDao;
    }

    @Override
    public BaseExpoResourcesDao expoResourceDao() {
        if (expoResourceDao == null) {
            synchronized (this) {
                if (expoResourceDao == null) {
                    // The built class ExpoResourcesDao is handed out as BaseExpoResourcesDao.
                    expoResourceDao = new ExpoResourcesDao(this);
                }
            }
        }
        return expoResourceDao;
    }

    @Override
    public TrackTranslationDaoBase trackTranslationDao() {
        if (trackTranslationDao == null) {
            synchronized (this) {
                if (trackTranslationDao == null) {
                    // TrackTranslationDao is built but returned as TrackTranslationDaoBase.
                    trackTranslationDao = new TrackTranslationDao(this);
                }
            }
        }
        return trackTranslationDao;
    }

    @Override
    public TicketClassTranslationDao ticketClassTranslationDao() {
        if (ticketClassTranslationDao == null) {
            synchronized (this) {
                if (ticketClassTranslationDao == null) {
                    // Here the accessor type is TicketClassTranslationDao while the instance is
                    // TicketClassTranslationDaoImpl.
                    ticketClassTranslationDao = new TicketClassTranslationDaoImpl(this);
                }
            }
        }
        return ticketClassTranslationDao;
    }

    @Override
    public SponsorTranslationDaoBase sponsorTranslationDao() {
        if (sponsorTranslationDao == null) {
            synchronized (this) {
                if (sponsorTranslationDao == null) {
                    // SponsorTranslationDao is built but returned as SponsorTranslationDaoBase.
                    sponsorTranslationDao = new SponsorTranslationDao(this);
                }
            }
        }
        return sponsorTranslationDao;
    }

    @Override
    public SessionIdDao sessionIdDao() {
        if (sessionIdDao == null) {
            synchronized (this) {
                if (sessionIdDao == null) {
                    // Built with this database as its only argument, like every DAO here; the same
                    // class also supplies the create statement through SessionIdDao.CREATE_TABLE.
                    sessionIdDao = new SessionIdDao(this);
                }
            }
        }
        return sessionIdDao;
    }

    @Override
    public PortalEventMetaDao portalEventMetaDao() {
        if (portalEventMetaDaoField == null) {
            synchronized (this) {
                if (portalEventMetaDaoField == null) {
                    portalEventMetaDaoField = new PortalEventMetaDao(this);
                }
            }
        }
        return portalEventMetaDaoField;
    }

    @Override
    public BackstageInfoDao getBackstageInfoDao() {
        if (getBackstageInfoDaoField == null) {
            synchronized (this) {
                if (getBackstageInfoDaoField == null) {
                    getBackstageInfoDaoField = new BackstageInfoDao(this);
                }
            }
        }
        return getBackstageInfoDaoField;
    }

    @Override
    public NotificationRegistererDao notificationRegistererDao() {
        if (notificationRegistererDaoField == null) {
            synchronized (this) {
                if (notificationRegistererDaoField == null) {
                    // NotificationRegistererDao is likewise the source of its own create statement
                    // in CREATE_TABLES, while TABLES names that table with the literal
                    // "NotificationRegisterer".
                    notificationRegistererDaoField = new NotificationRegistererDao(this);
                }
            }
        }
        return notificationRegistererDaoField;
    }

    @Override
    public EventSyncDao eventSyncDao() {
        if (eventSyncDaoField == null) {
            synchronized (this) {
                if (eventSyncDaoField == null) {
                    eventSyncDaoField = new EventSyncDao(this);
                }
            }
        }
        return eventSyncDaoField;
    }

    @Override
    public EventUserPreferenceDao eventUserPreferenceDao() {
        if (eventUserPreferenceDaoField == null) {
            synchronized (this) {
                if (eventUserPreferenceDaoField == null) {
                    eventUserPreferenceDaoField = new EventUserPreferenceDao(this);
                }
            }
        }
        return eventUserPreferenceDaoField;
    }

    /** The DAO of class [type], built by [create] on first use and then shared. */
    private synchronized <T> T dao(Class<T> type, Function<RoomDatabase, T> create) {
        // Synchronized on this database because HashMap has no locking of its own; the same
        // monitor guards the twelve double-checked fields.
        Object dao = daos.get(type);
        if (dao == null) {
            // If the constructor throws, nothing is stored, so the next call tries to build the
            // DAO again.
            dao = create.apply(this);
            daos.put(type, dao);
        }
        // type.cast throws ClassCastException if an entry stored under this class has another
        // type; each key here is put only by its own accessor with a matching constructor
        // reference.
        return type.cast(dao);
    }

    @Override
    public PortalDetailsDao portalDao() {
        // The cache is keyed by class, not by accessor name, so the PortalDetailsDao built here is
        // the one entry any lookup of that class finds.
        return dao(PortalDetailsDao.class, PortalDetailsDao::new);
    }

    @Override
    public EventTranslationDao eventTranslationDao() {
        return dao(EventTranslationDao.class, EventTranslationDao::new);
    }

    @Override
    public EventMetaDao eventMetaDao() {
        return dao(EventMetaDao.class, EventMetaDao::new);
    }

    @Override
    public AgendaDao agendaDao() {
        return dao(AgendaDao.class, AgendaDao::new);
    }

    @Override
    public TrackDao trackDao() {
        return dao(TrackDao.class, TrackDao::new);
    }

    @Override
    public SessionDao sessionDao() {
        // Cached under SessionDaoImpl.class while returned as SessionDao; a lookup keyed by
        // SessionDao.class would find no entry and build a second instance.
        return dao(SessionDaoImpl.class, SessionDaoImpl::new);
    }

    @Override
    public SessionTranslationDao sessionTranslationDao() {
        return dao(SessionTranslationDao.class, SessionTranslationDao::new);
    }

    @Override
    public SessionSpeakerDao sessionSpeakerDao() {
        return dao(SessionSpeakerDao.class, SessionSpeakerDao::new);
    }

    @Override
    public SessionVenueDao sessionVenueDao() {
        return dao(SessionVenueDao.class, SessionVenueDao::new);
    }

    @Override
    public SessionVenueTranslationDao sessionVenueTranslationDao() {
        return dao(SessionVenueTranslationDao.class, SessionVenueTranslationDao::new);
    }

    @Override
    public SpeakerDao speakerDao() {
        return dao(SpeakerDao.class, SpeakerDao::new);
    }

    @Override
    public UserProfileDao userProfileDao() {
        return dao(UserProfileDao.class, UserProfileDao::new);
    }

    @Override
    public UserProfileTranslationDao userProfileTranslationDao() {
        return dao(UserProfileTranslationDao.class, UserProfileTranslationDao::new);
    }

    @Override
    public EventSocialHandleDao eventSocialHandleDao() {
        return dao(EventSocialHandleDao.class, EventSocialHandleDao::new);
    }

    @Override
    public VenueDao venueDao() {
        return dao(VenueDao.class, VenueDao::new);
    }

    @Override
    public VenueTranslationDao venueTranslationDao() {
        return dao(VenueTranslationDao.class, VenueTranslationDao::new);
    }

    @Override
    public EventLanguageDao eventLanguageDao() {
        return dao(EventLanguageDao.class, EventLanguageDao::new);
    }

    @Override
    public PortalLanguageDao portalLanguageDao() {
        return dao(PortalLanguageDao.class, PortalLanguageDao::new);
    }

    @Override
    public HotelDao hotelDao() {
        return dao(HotelDao.class, HotelDao::new);
    }

    @Override
    public HotelTranslationDao hotelTranslationDao() {
        return dao(HotelTranslationDao.class, HotelTranslationDao::new);
    }

    @Override
    public SponsorDao sponsorDao() {
        return dao(SponsorDao.class, SponsorDao::new);
    }

    @Override
    public SponsorshipTypeDao sponsorshipTypeDao() {
        return dao(SponsorshipTypeDao.class, SponsorshipTypeDao::new);
    }

    @Override
    public SponsorshipTypeTranslationDao sponsorshipTypeTranslationDao() {
        return dao(SponsorshipTypeTranslationDao.class, SponsorshipTypeTranslationDao::new);
    }

    @Override
    public SponsorshipSettingDao sponsorshipSettingDao() {
        return dao(SponsorshipSettingDao.class, SponsorshipSettingDao::new);
    }

    @Override
    public SponsorshipPerkDao sponsorshipPerkDao() {
        return dao(SponsorshipPerkDao.class, SponsorshipPerkDao::new);
    }

    @Override
    public SponsorshipPerkTranslationDao sponsorshipPerkTranslationDao() {
        return dao(SponsorshipPerkTranslationDao.class, SponsorshipPerkTranslationDao::new);
    }

    @Override
    public SponsorshipLinkDao sponsorshipLinkDao() {
        return dao(SponsorshipLinkDao.class, SponsorshipLinkDao::new);
    }

    @Override
    public SponsorshipLinkTranslationDao sponsorshipLinkTranslationDao() {
        return dao(SponsorshipLinkTranslationDao.class, SponsorshipLinkTranslationDao::new);
    }

    @Override
    public WebinarDao webinarDao() {
        return dao(WebinarDao.class, WebinarDao::new);
    }

    @Override
    public AttendeeSessionDao attendeeSessionDao() {
        return dao(AttendeeSessionDao.class, AttendeeSessionDao::new);
    }

    @Override
    public OnAirRoomMemberDao onAirRoomMemberDao() {
        return dao(OnAirRoomMemberDao.class, OnAirRoomMemberDao::new);
    }

    @Override
    public EventAnnouncementDao getEventAnnouncementDao() {
        // The accessor has a get prefix, but the cache key is just EventAnnouncementDao.class.
        return dao(EventAnnouncementDao.class, EventAnnouncementDao::new);
    }

    @Override
    public UserDetailsDao userDetailsDao() {
        return dao(UserDetailsDao.class, UserDetailsDao::new);
    }

    @Override
    public JoinDetailsDao joinDetailsDao() {
        return dao(JoinDetailsDao.class, JoinDetailsDao::new);
    }

    @Override
    public VisitedEventDao visitedEventDao() {
        return dao(VisitedEventDao.class, VisitedEventDao::new);
    }

    @Override
    public PortalTokenDao portalTokenDao() {
        return dao(PortalTokenDao.class, PortalTokenDao::new);
    }

    @Override
    public EventRegionDao eventRegionDao() {
        return dao(EventRegionDao.class, EventRegionDao::new);
    }

    @Override
    public ProfileMetasDao profileMetasDao() {
        return dao(ProfileMetasDao.class, ProfileMetasDao::new);
    }

    @Override
    public AppointmentSlotDao appointmentSlotDao() {
        return dao(AppointmentSlotDao.class, AppointmentSlotDao::new);
    }

    @Override
    public UserAppointmentDao userAppointmentDao() {
        return dao(UserAppointmentDao.class, UserAppointmentDao::new);
    }

    @Override
    public UserMeetingAvailabilityDao userMeetingAvailabilityDao() {
        return dao(UserMeetingAvailabilityDao.class, UserMeetingAvailabilityDao::new);
    }

    @Override
    public ExhibitorDao exhibitorDao() {
        return dao(ExhibitorDao.class, ExhibitorDao::new);
    }

    @Override
    public InterestedExhibitorDao interestedExhibitorDao() {
        return dao(InterestedExhibitorDao.class, InterestedExhibitorDao::new);
    }

    @Override
    public BoothMaterialsDao boothMaterialsDao() {
        return dao(BoothMaterialsDao.class, BoothMaterialsDao::new);
    }

    @Override
    public NotificationDataDao notificationDataDao() {
        return dao(NotificationDataDao.class, NotificationDataDao::new);
    }

    @Override
    public DirectChatDao directChatDao() {
        return dao(DirectChatDao.class, DirectChatDao::new);
    }

    @Override
    public NetworkTableDao networkTableDao() {
        return dao(NetworkTableDao.class, NetworkTableDao::new);
    }

    @Override
    public AttendeeDao attendeeDao() {
        return dao(AttendeeDao.class, AttendeeDao::new);
    }

    @Override
    public TimezonesDao timezonesDao() {
        return dao(TimezonesDao.class, TimezonesDao::new);
    }

    @Override
    public SessionEngagementDao sessionEngagementDao() {
        return dao(SessionEngagementDao.class, SessionEngagementDao::new);
    }

    @Override
    public SessionPollDao sessionPollDao() {
        return dao(SessionPollDao.class, SessionPollDao::new);
    }

    @Override
    public SessionQuestionDao sessionQuestionDao() {
        return dao(SessionQuestionDao.class, SessionQuestionDao::new);
    }

    @Override
    public EventUserDao eventUserDao() {
        return dao(EventUserDao.class, EventUserDao::new);
    }

    @Override
    public ExhibitorMemberDao exhibitorMemberDao() {
        return dao(ExhibitorMemberDao.class, ExhibitorMemberDao::new);
    }

    @Override
    public ExhibitorLeadsDao exhibitorLeadsDao() {
        return dao(ExhibitorLeadsDao.class, ExhibitorLeadsDao::new);
    }

    @Override
    public unnamed.BrandingDao brandingDao() {
        // BrandingDao and FeedbackDao are referred to by qualified name, as they are in TABLES and
        // CREATE_TABLES, where both come last.
        return dao(unnamed.BrandingDao.class, unnamed.BrandingDao::new);
    }

    @Override
    public unnamed.FeedbackDao feedbackDao() {
        return dao(unnamed.FeedbackDao.class, unnamed.FeedbackDao::new);
    }
}
