/*
 * Declares the Room database kept in backstage.db as an abstract class with one abstract getter
 * per DAO, whose bodies Room's generated subclass provides. A single instance is built lazily by
 * BackstageDatabaseFactory through a Kotlin Lazy held in a static field. Both getInstance() and
 * holder.getInstance() read that same Lazy, so every caller shares one database object. That
 * static Lazy is the only shared state here.
 */
package com.zoho.backstage.room;

import androidx.room.RoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.BaseEventDao;
import unnamed.TimezonesDao;
import unnamed.AttendeeDao;
import unnamed.DirectChatDao;
import unnamed.NetworkTableDao;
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
import unnamed.LiveEventDaoBase;
import unnamed.SessionIdDao;
import unnamed.SponsorTranslationDaoBase;
import unnamed.TicketClassTranslationDao;
import unnamed.TrackTranslationDaoBase;
import unnamed.SessionEngagementDao;
import unnamed.SessionPollDao;
import unnamed.SessionQuestionDao;
import unnamed.ExhibitorLeadsDao;
import unnamed.ExhibitorMemberDao;
import unnamed.EventUserDao;

/**
 * The factory passes BackstageDatabase.class to Room.databaseBuilder, which instantiates Room's
 * generated subclass of it; that subclass, not this class, is what getInstance returns at run
 * time.
 */
public abstract class BackstageDatabase extends RoomDatabase
{

    /**
     * Holds no state of its own and reads the same Lazy as the static getInstance, so both paths
     * yield the identical database object.
     */
    public static final InstanceHolder holder = new InstanceHolder();
    /**
     * LazyKt.lazy with no mode argument is synchronized, so BackstageDatabaseFactory.invoke runs
     * at most once even when the first calls race on several threads, and later reads return the
     * stored value. If invoke throws, nothing is stored and the next read runs the factory again.
     * Because the Lazy is raw, each read must cast its value.
     */
    public static final Lazy instance = (Lazy) LazyKt.lazy(BackstageDatabaseFactory.INSTANCE);

    /**
     * The one shared database, built on first use. Callers reach it as
     * BackstageDatabase.getInstance().
     */
    public static BackstageDatabase getInstance() {
        // Gives the same result as holder.getInstance(); whichever call comes first pays for
        // building the database.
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

    /**
     * One of two getters with a get prefix, the other being getEventAnnouncementDao; a rename must
     * be matched in every caller and in the generated subclass that overrides it.
     */
    public abstract BackstageInfoDao getBackstageInfoDao();

    public abstract NotificationRegistererDao notificationRegistererDao();

    public abstract EventSyncDao eventSyncDao();

    public abstract EventUserPreferenceDao eventUserPreferenceDao();

    /**
     * Returns PortalDetailsDao for backstage.db and is unrelated to PortalDatabase.getPortalDao,
     * which returns PortalDao for the separate portal.db file.
     */
    public abstract PortalDetailsDao portalDao();

    public abstract EventTranslationDao eventTranslationDao();

    public abstract EventMetaDao eventMetaDao();

    public abstract AgendaDao agendaDao();

    public abstract TrackDao trackDao();

    public abstract SessionDao sessionDao();

    public abstract SessionTranslationDao sessionTranslationDao();

    public abstract SessionSpeakerDao sessionSpeakerDao();

    public abstract SessionVenueDao sessionVenueDao();

    public abstract SessionVenueTranslationDao sessionVenueTranslationDao();

    public abstract SpeakerDao speakerDao();

    public abstract UserProfileDao userProfileDao();

    public abstract UserProfileTranslationDao userProfileTranslationDao();

    public abstract EventSocialHandleDao eventSocialHandleDao();

    public abstract VenueDao venueDao();

    public abstract VenueTranslationDao venueTranslationDao();

    public abstract EventLanguageDao eventLanguageDao();

    public abstract PortalLanguageDao portalLanguageDao();

    public abstract HotelDao hotelDao();

    public abstract HotelTranslationDao hotelTranslationDao();

    public abstract SponsorDao sponsorDao();

    public abstract SponsorshipTypeDao sponsorshipTypeDao();

    public abstract SponsorshipTypeTranslationDao sponsorshipTypeTranslationDao();

    public abstract SponsorshipSettingDao sponsorshipSettingDao();

    public abstract SponsorshipPerkDao sponsorshipPerkDao();

    public abstract SponsorshipPerkTranslationDao sponsorshipPerkTranslationDao();

    public abstract SponsorshipLinkDao sponsorshipLinkDao();

    public abstract SponsorshipLinkTranslationDao sponsorshipLinkTranslationDao();

    public abstract WebinarDao webinarDao();

    public abstract AttendeeSessionDao attendeeSessionDao();

    public abstract OnAirRoomMemberDao onAirRoomMemberDao();

    public abstract EventAnnouncementDao getEventAnnouncementDao();

    public abstract TimezonesDao timezonesDao();

    public abstract AttendeeDao attendeeDao();

    public abstract DirectChatDao directChatDao();

    public abstract NetworkTableDao networkTableDao();

    public abstract NotificationDataDao notificationDataDao();

    public abstract BoothMaterialsDao boothMaterialsDao();

    public abstract ExhibitorDao exhibitorDao();

    public abstract InterestedExhibitorDao interestedExhibitorDao();

    public abstract AppointmentSlotDao appointmentSlotDao();

    public abstract UserAppointmentDao userAppointmentDao();

    public abstract UserMeetingAvailabilityDao userMeetingAvailabilityDao();

    public abstract ProfileMetasDao profileMetasDao();

    public abstract UserDetailsDao userDetailsDao();

    public abstract JoinDetailsDao joinDetailsDao();

    public abstract VisitedEventDao visitedEventDao();

    public abstract PortalTokenDao portalTokenDao();

    public abstract EventRegionDao eventRegionDao();

    public abstract SessionEngagementDao sessionEngagementDao();

    public abstract SessionPollDao sessionPollDao();

    public abstract SessionQuestionDao sessionQuestionDao();

    public abstract EventUserDao eventUserDao();

    public abstract ExhibitorMemberDao exhibitorMemberDao();

    public abstract ExhibitorLeadsDao exhibitorLeadsDao();

    /**
     * The last two getters name their types with the full package because the import list does not
     * cover them.
     */
    public abstract unnamed.BrandingDao brandingDao();

    public abstract unnamed.FeedbackDao feedbackDao();

    public static final class InstanceHolder {

        public final BackstageDatabase getInstance() {
            // Reading the Lazy triggers the one-time build. The cast holds for the factory's value
            // because its invoke returns what a RoomDatabase.Builder typed on BackstageDatabase
            // builds.
            return (BackstageDatabase) BackstageDatabase.instance.getValue();
        }
    }
}
