/*
 * Declares the Retrofit client for the event site and its live rooms: each abstract method maps
 * one HTTP endpoint, and Retrofit builds the request from the path template and the @Path, @Query,
 * @Header and @Body arguments, then converts the answer into the declared type. Almost every call
 * carries a site session id in the X-ZE-SITE-SESSIONID header, while the calls that create,
 * validate or log in a site user session send no such header. Results arrive as RxJava Single or
 * Completable values, or, where the last parameter is a Kotlin Continuation, through Retrofit's
 * suspend-function support. The nested Defaults class fills in default argument values and then
 * delegates to the interface methods.
 */
package unnamed;

import com.zoho.backstage.model.attendeeSession.AttendeeSessionResponse;
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse;
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse;
import com.zoho.backstage.model.eventDetails.networkResponse.ticket.TicketResponse;
import com.zoho.backstage.model.networkResponse.PortalResponse;
import com.zoho.backstage.model.network.ActiveRunResponse;
import com.zoho.backstage.model.network.NetworkTableJoinResponse;
import com.zoho.backstage.model.onAir.AgendaWebcastStreamResponse;
import com.zoho.backstage.model.onAir.BoothMembersResponse;
import com.zoho.backstage.model.onAir.ChatsResponse;
import com.zoho.backstage.model.onAir.CheckInMeResponse;
import com.zoho.backstage.model.onAir.CountryMetaResponse;
import com.zoho.backstage.model.onAir.CreateDirectChatResponse;
import com.zoho.backstage.model.onAir.DirectChatsResponse;
import com.zoho.backstage.model.onAir.EventConferenceSettingsResponse;
import com.zoho.backstage.model.onAir.HandoutResponse;
import com.zoho.backstage.model.onAir.NetworkTableMembersResponse;
import com.zoho.backstage.model.onAir.NetworkTablesResponse;
import com.zoho.backstage.model.onAir.OnAirPollsResponse;
import com.zoho.backstage.model.onAir.OnAirRoomPollResults;
import com.zoho.backstage.model.onAir.OnairRoomRecordingResponse;
import com.zoho.backstage.model.onAir.PresentationResourcesResponse;
import com.zoho.backstage.model.onAir.ProfileMetaResponse;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.ProfilesResponse;
import com.zoho.backstage.model.onAir.SendMessageRequest;
import com.zoho.backstage.model.onAir.SessionFeedbacks;
import com.zoho.backstage.model.onAir.SessionQuestionResponse;
import com.zoho.backstage.model.onAir.SessionRegistrationsResponse;
import com.zoho.backstage.model.onAir.SessionRehearsalMeta;
import com.zoho.backstage.model.onAir.SessionRoomChatResponse;
import com.zoho.backstage.model.onAir.SessionRoomMembersResponse;
import com.zoho.backstage.model.onAir.SessionStatusResponse;
import com.zoho.backstage.model.onAir.SessionTicketDetailsResponse;
import com.zoho.backstage.model.onAir.StageDisplayDataResponse;
import com.zoho.backstage.model.onAir.confSetting.ExhibitorConfSettingResponse;
import com.zoho.backstage.model.onAir.confSetting.NetWorkTableConfSettingResponse;
import com.zoho.backstage.model.onAir.confSetting.SessionsConfSettingResponse;
import com.zoho.backstage.model.onAir.expo.AttendeeCustomFormDataResponse;
import com.zoho.backstage.model.onAir.expo.BoothMemberResponse;
import com.zoho.backstage.model.onAir.expo.ConferenceBoothMetaResponse;
import com.zoho.backstage.model.onAir.expo.EventLiveDataResponse;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipantResponse;
import com.zoho.backstage.model.onAir.expo.InterestedExhibitorResponse;
import com.zoho.backstage.model.onAir.expo.InterestedExhibitorsResponse;
import com.zoho.backstage.model.onAir.expo.SiteExhibitorLeadResponse;
import com.zoho.backstage.model.onAir.expo.SiteExhibitorLeadsResponse;
import com.zoho.backstage.model.onAir.meeting.BookAppointmentResponse;
import com.zoho.backstage.model.onAir.meeting.EventUserPreferenceResponse;
import com.zoho.backstage.model.onAir.meeting.MeetingsResponse;
import com.zoho.backstage.model.onAir.meeting.SetEventUserPreferenceResponse;
import com.zoho.backstage.model.onAir.meeting.UserMeetingAvailabilityResponse;
import com.zoho.backstage.model.onAir.meeting.UserMeetingPreferencesResponse;
import com.zoho.backstage.model.onAir.meeting.request.UserMeetingAvailabilityRequest;
import com.zoho.backstage.model.userDetails.UserDetailsResponse;
import com.zoho.backstage.model.web.expo.ExhibitorAddMemberResponse;
import com.zoho.backstage.model.web.expo.ExhibitorDetailsResponse;
import com.zoho.backstage.model.web.expo.ExhibitorRoomDetailsResponse;
import com.zoho.backstage.model.web.timezones.TimezonesResponse;
import com.zoho.backstage.myLeads.model.AttendeeFormDataResponse;
import com.zoho.backstage.myLeads.model.ExhibitorLeadAnalyticsResponse;
import com.zoho.backstage.room.entities.announcement.AnnouncementEntity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;
import com.zoho.eventz.proto.form.CustomFormFormats;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.google.gson.JsonObject;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import com.zoho.backstage.model.termsAndConditions.TermsAndConditionResponse;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;

public interface BackstageApi {

    /**
     * The path is relative, so it resolves under the base URL. The "_" query carries the caller's
     * timeStamp, so each distinct value gives a distinct URL: 12345 adds &_=12345, and a cached
     * answer for an earlier URL does not match. As with every Single of a parsed model here, a
     * non-2xx status reaches the subscriber as an HttpException error instead of a value.
     */
    @GET("public/site")
    Single<EventDetailsResponse> getSiteDetails(
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("eventId") String eventId,
            @Query("portalId") String portalId,
            @Query("v") int v,
            @Query("_") long timeStamp);

    /**
     * Absolute path with the portal as a path segment and the event as a query. Arguments bind by
     * position in the order portal, event, session id, time, which differs from getSiteDetails.
     * Callers passing two strings in the wrong order get no compile error.
     */
    @GET("/backstage/public/portals/{portalId}/eventLiveData")
    Single<EventLiveDataResponse> getEventLiveData(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("_") long timeStamp);

    /**
     * Answers the signed-in site user for the event. Here the timestamp comes first, unlike the
     * other timestamped calls. A null siteSessionId leaves the header out instead of sending it
     * empty.
     */
    @GET("public/self")
    Single<UserDetailsResponse> getSelfUserDetails(
            @Query("_") long timeStamp,
            @Query("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Absolute path under the portal, with the event as a query. Lists the direct chats as
     * DirectChatsResponse. createDirectChat posts to a sibling path to start a new one.
     */
    @GET("/backstage/public/portals/{portalId}/getAllDirectChats")
    Single<DirectChatsResponse> getAllDirectChats(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Event-wide conference settings. getSessionConfSetting, getNetworkTableConfSetting and
     * getExhibitorConfSetting share this path shape and argument order but parse into their own
     * response models.
     */
    @GET("/backstage/public/portals/{portalId}/eventConfSettings")
    Single<EventConferenceSettingsResponse> getEventConfSettings(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Relative path, so the request goes under the base URL's path. getBackstageSessionsStatus
     * names an absolute /backstage path instead. Both parse into SessionStatusResponse.
     */
    @GET("public/sessionsStatus")
    Single<SessionStatusResponse> getSessionsStatus(
            @Query("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Absolute-path counterpart of getSessionsStatus that adds isSessionEngagementSupported.
     * Because it is a primitive boolean, the query is always present as true or false.
     */
    @GET("/backstage/public/sessionsStatus")
    Single<SessionStatusResponse> getBackstageSessionsStatus(
            @Query("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isSessionEngagementSupported") boolean isSessionEngagementSupported);

    /**
     * Session-module settings for the event, parsed into SessionsConfSettingResponse. The argument
     * order (portal, event, session id) matches the other conference-setting reads.
     */
    @GET("/backstage/public/portals/{portalId}/sessionConfSetting")
    Single<SessionsConfSettingResponse> getSessionConfSetting(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Network-table settings for the event. Same shape as getSessionConfSetting, with its own
     * response type.
     */
    @GET("/backstage/public/portals/{portalId}/networkTableConfSetting")
    Single<NetWorkTableConfSettingResponse> getNetworkTableConfSetting(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Answers the event's session feedback form definitions as CustomFormFormats, the same type
     * getTicketCustomForms returns. The converter registered on the Retrofit instance must be able
     * to read that type.
     */
    @GET("/backstage/public/portals/{portalId}/eventSessionFeedbackForms")
    Single<CustomFormFormats> getEventSessionFeedbackForms(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads the event's session feedback as SessionFeedbacks. submitSessionFeedback posts to the
     * same path and answers the same type.
     */
    @GET("/backstage/public/portals/{portalId}/sessionFeedbacks")
    Single<SessionFeedbacks> getSessionFeedbacks(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Posts one session's feedback, naming the session in a query while the portal stays in the
     * path. The form data is a caller-built RequestBody, so its own media type goes out as the
     * Content-Type of the request.
     */
    @POST("/backstage/public/portals/{portalId}/sessionFeedbacks")
    Single<SessionFeedbacks> submitSessionFeedback(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("sessionId") String sessionId,
            @Body RequestBody formData,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Header("application/octet-stream") String contentType);

    /**
     * Presentation resources for the event's sessions, parsed into PresentationResourcesResponse.
     * Same portal-path, event-query and session-header shape as the other event-wide reads.
     */
    @GET("/backstage/public/portals/{portalId}/presentationResources")
    Single<PresentationResourcesResponse> getPresentationResources(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Webcast streams of the event's agenda as AgendaWebcastStreamResponse. Same argument order as
     * the neighbouring event-wide reads.
     */
    @GET("/backstage/public/portals/{portalId}/agendaWebcastStreams")
    Single<AgendaWebcastStreamResponse> getAgendaWebcastStreams(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Keyed by sessionId instead of eventId, so the answer covers the handouts of a single
     * session.
     */
    @GET("/backstage/public/portals/{portalId}/sessionHandouts")
    Single<HandoutResponse> getSessionHandouts(
            @Path("portalId") String portalId,
            @Query("sessionId") String sessionId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Lists the event's network tables. The table ids in the answer are what
     * getNetworkTableMembers, getActiveRun and the other networkTables/{tableId} calls take as
     * their path segment.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables")
    Single<NetworkTablesResponse> getNetworkTables(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Both portal and table are path segments, so either one null fails the call before sending.
     * No event id is needed because the table id selects the table.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/members")
    Single<NetworkTableMembersResponse> getNetworkTableMembers(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads a table's active run as ActiveRunResponse, using the same portal and table path as
     * getNetworkTableMembers.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/activeRun")
    Single<ActiveRunResponse> getActiveRun(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Answers the raw body without parsing. The caller reads it once and must close the
     * ResponseBody to release the connection.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/activeUsers")
    Single<ResponseBody> getNetworkTableActiveUsers(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Exhibitor-module settings for the event, parsed into ExhibitorConfSettingResponse.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorConfSetting")
    Single<ExhibitorConfSettingResponse> getExhibitorConfSetting(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Same URL as getExpoBoothMembers. This method reads the answer as ConferenceBoothMetaResponse
     * and the other reads it as BoothMembersResponse, so both models are filled from the same
     * JSON.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/expoMeta")
    Single<ConferenceBoothMetaResponse> getConferenceBoothMeta(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * PUT with no body. The vcId argument goes in a header literally named vcId. The Completable
     * completes on a 2xx status and errors otherwise, ignoring any response body.
     */
    @PUT("/backstage/public/portals/{portalId}/eventConference/{eventId}/publishMyProfile")
    Completable publishMyProfile(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("vcId") String vcId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Lists conference profiles for the event. Here the event id is a path segment, not a query.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles")
    Single<ProfilesResponse> getConferenceProfiles(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Same URL as getConferenceProfileMeta but without the fullView query, parsed into
     * ProfileMetas instead of ProfileMetaResponse.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles/{profileId}")
    Single<ProfileMetas> getConferenceProfileList(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Path("profileId") String profileId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * fullView is primitive, so the query is always sent, for example ?fullView=false.
     * getConferenceProfileList sends none.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles/{profileId}")
    Single<ProfileMetaResponse> getConferenceProfileMeta(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Path("profileId") String profileId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("fullView") boolean fullView);

    /**
     * PUT of a caller-built body to the profiles collection path. As a Completable, it reports
     * only success or failure.
     */
    @PUT("/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles")
    Completable updateConferenceProfiles(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Multipart PUT that sends the image part exactly as the caller built it, headers included.
     * The crop box travels as integer headers: width 200, height 200, xOffset 10 and yOffset 0
     * become the header values "200", "200", "10" and "0". The path is relative and the event id
     * is a query. Defaults.updateProfileImage delegates here.
     */
    @Multipart
    @PUT("public/portals/{portalId}/profileImage/{userProfileId}")
    Completable updateProfileImage(
            @Path("portalId") String portalId,
            @Path("userProfileId") String userProfileId,
            @Query("eventId") String eventId,
            @Part MultipartBody.Part image,
            @Header("width") int width,
            @Header("height") int height,
            @Header("xOffset") int xOffset,
            @Header("yOffset") int yOffset,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Header("file-type") String fileType);

    /**
     * Same arguments, multipart part and crop headers as updateProfileImage, sent with POST.
     * Defaults.uploadProfileImage delegates here in the same way.
     */
    @Multipart
    @POST("public/portals/{portalId}/profileImage/{userProfileId}")
    Completable uploadProfileImage(
            @Path("portalId") String portalId,
            @Path("userProfileId") String userProfileId,
            @Query("eventId") String eventId,
            @Part MultipartBody.Part image,
            @Header("width") int width,
            @Header("height") int height,
            @Header("xOffset") int xOffset,
            @Header("yOffset") int yOffset,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Header("file-type") String fileType);

    /**
     * Deletes at the same relative path the two image upload calls use. It carries no body and
     * keeps only the event query and the session header.
     */
    @DELETE("public/portals/{portalId}/profileImage/{userProfileId}")
    Completable deleteProfileImage(
            @Path("portalId") String portalId,
            @Path("userProfileId") String userProfileId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Relative PUT of a caller-built body. Unlike the image calls, it answers the updated profile
     * as UserProfileResponse.
     */
    @PUT("public/portals/{portalId}/userProfiles/{userProfileId}")
    Single<UserProfileResponse> updateUserProfile(
            @Path("portalId") String portalId,
            @Path("userProfileId") String userProfileId,
            @Query("eventId") String eventId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body. chatWith names the other party as a query, and the answer is parsed into
     * CreateDirectChatResponse.
     */
    @POST("/backstage/public/portals/{portalId}/createDirectChat")
    Single<CreateDirectChatResponse> createDirectChat(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("chatWith") String chatWith,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /*
     * ******************* CHAT MODULE APIS *******************
     */

    @POST("/backstage/public/channel/message")
    Single<ResponseBody> sendChannelMessage(
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Body SendMessageRequest body);

    /**
     * Reads a channel transcript with the portal as a query, not a path segment. toTime and
     * lastMsgId are strings, and either one left null drops out of the query, so a call can send
     * neither.
     */
    @GET("/backstage/public/channel/{wmsChatId}/transcript")
    Single<ChatsResponse> getChatTranscript(
            @Path("wmsChatId") String wmsChatId,
            @Query("portalId") String portalId,
            @Query("liveEventId") String liveEventId,
            @Query("toTime") String toTime,
            @Query("lastMsgId") String lastMsgId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /*
     * ******************* MESSAGE EXTENSION FOR SESSION ROOM *******************
     */

    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/members")
    Single<SessionRoomMembersResponse> getSessionRoomMembers(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("withProfiles") boolean withProfiles);

    /**
     * Reports a user leaving a session room with a caller-built body. notifyAll is primitive, so
     * it is always sent. The answer is a raw body the caller must close.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/userLeft")
    Single<ResponseBody> postSessionRoomUserLeft(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("notifyAll") boolean notifyAll);

    /**
     * The path segment is a session engagement id, not the module id the other sessionRoom calls
     * take. The member goes as a query, and the answer is CheckInMeResponse.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{sessionEngagementId}/checkInMe")
    Single<CheckInMeResponse> checkInMeForSession(
            @Path("portalId") String portalId,
            @Path("sessionEngagementId") String sessionEngagementId,
            @Query("member") String member,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads a session room's questions. postSessionQuestion posts to the same path and answers the
     * same SessionQuestionResponse type.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/questions")
    Single<SessionQuestionResponse> getSessionRoomQuestions(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Posts a question as a caller-built body to the same path getSessionRoomQuestions reads,
     * answering SessionQuestionResponse.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/questions")
    Single<SessionQuestionResponse> postSessionQuestion(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body that adds the caller to the room chat, answering the chat as
     * SessionRoomChatResponse.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/chat/addMyself")
    Single<SessionRoomChatResponse> addMyselfToSessionRoomChat(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * audio and video are sent as integer queries whose values the server interprets. The same
     * pair appears in joinNetworkTable, getConfUserForAttendee and the other toggleMyStreamState
     * calls.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/toggleMyStreamState")
    Single<ResponseBody> toggleSessionRoomStreamState(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("audio") int audio,
            @Query("video") int video,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Sends one reaction for a member as two string queries. A null reaction or member is left out
     * of the URL instead of being sent empty.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/roomReact")
    Single<ResponseBody> postSessionRoomReact(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("member") String member,
            @Query("reaction") String reaction,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The reaction is described by a caller-built body. removeSessionQuestionReaction undoes it by
     * reaction id.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/question/react")
    Single<ResponseBody> reactToSessionQuestion(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    @DELETE("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/question/removeReaction")
    Single<ResponseBody> removeSessionQuestionReaction(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("onAirRoomQnReactionId") String onAirRoomQnReactionId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads a session room's polls as OnAirPollsResponse. submitSessionRoomPollResult and
     * getSessionPollResults take a poll id from this list.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/polls")
    Single<OnAirPollsResponse> getSessionRoomPolls(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * sid is declared encoded, so Retrofit inserts it as given without percent-encoding. A value
     * holding & or = must already be escaped, or it splits the query. The appointment and
     * network-table publishUserJoin calls let Retrofit encode sid instead.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/publishUserJoin")
    Single<ResponseBody> publishSessionRoomUserJoin(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query(value = "sid", encoded = true) String sid,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Submits a poll answer as a caller-built body, with the member as a query. The answer is
     * parsed into OnAirRoomPollResults.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/polls/{pollId}/submitResult")
    Single<OnAirRoomPollResults> submitSessionRoomPollResult(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Path("pollId") String pollId,
            @Query("member") String member,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads a poll's results as a raw body, unlike submitSessionRoomPollResult, which returns a
     * parsed model.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/polls/{pollId}/results")
    Single<ResponseBody> getSessionPollResults(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Path("pollId") String pollId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Active recording of a session room, parsed into OnairRoomRecordingResponse.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/activeRecording")
    Single<OnairRoomRecordingResponse> getActiveRecording(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Unlike the other sessionRoom calls, this path has no leading slash and no backstage prefix,
     * so it resolves relative to the base URL. It is keyed by a session engagement id.
     */
    @GET("public/portals/{portalId}/sessionRoom/{sessionEngagementId}/loadStageDisplayData")
    Single<StageDisplayDataResponse> loadStageDisplayData(
            @Path("portalId") String portalId,
            @Path("sessionEngagementId") String sessionEngagementId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body. The raw answer must be read or closed by the caller.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/requestModules")
    Single<ResponseBody> requestSessionRoomModules(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /*
     * ******************* START MESSAGE EXTENSION FOR BOOTH *******************
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/members")
    Single<SessionRoomMembersResponse> getExhibitorMembers(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("roomRun") String roomRun,
            @Query("withProfiles") boolean withProfiles);

    /**
     * Booth-room counterpart of postSessionRoomUserLeft. It adds the roomRun query and sends no
     * notifyAll flag.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/userLeft")
    Single<ResponseBody> postExhibitorUserLeft(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Booth questions, filtered by the roomRun query. A null roomRun is left out of the URL.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/questions")
    Single<SessionQuestionResponse> getExhibitorQuestions(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Posts to the exhibitorRoom template with the id named moduleId, in the slot
     * getExhibitorQuestions names exhibitorId. The body and roomRun are handled as in
     * postSessionQuestion.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{moduleId}/questions")
    Single<SessionQuestionResponse> postExhibitorRoomQuestions(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("roomRun") String roomRun,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * GET of a booth's chat for one roomRun, answering the same SessionRoomChatResponse type as
     * addMyselfToExhibitorChat.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/chat")
    Single<SessionRoomChatResponse> getExhibitorChat(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body that joins the caller to the booth chat for the given roomRun.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/chat/addMyself")
    Single<SessionRoomChatResponse> addMyselfToExhibitorChat(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Booth counterpart of reactToSessionQuestion, with roomRun as an extra query.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{moduleId}/question/react")
    Single<ResponseBody> reactToExhibitorQuestion(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("roomRun") String roomRun,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Booth counterpart of removeSessionQuestionReaction. Both roomRun and the reaction id go as
     * queries.
     */
    @DELETE("/backstage/public/portals/{portalId}/exhibitorRoom/{moduleId}/question/removeReaction")
    Single<ResponseBody> removeExhibitorQuestionReaction(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("roomRun") String roomRun,
            @Query("onAirRoomQnReactionId") String onAirRoomQnReactionId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Sends member, reaction and roomRun as three string queries. Any of them that is null drops
     * out of the URL.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/roomReact")
    Single<ResponseBody> reactInExhibitorRoom(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("member") String member,
            @Query("reaction") String reaction,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /*
     * ******************* END MESSAGE EXTENSION FOR BOOTH *******************
     */

    /*
     * ******************* Start MESSAGE EXTENSION FOR EXPO *******************
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorDetails")
    Object getExhibitorDetails(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isBuyer") boolean isBuyer,
            Continuation<? super ExhibitorDetailsResponse> continuation);

    /**
     * isRehearse is a boxed Boolean, so null leaves the query out entirely, while true or false
     * sends it. Primitive flags elsewhere are always sent.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorRoomDetails")
    Single<ExhibitorRoomDetailsResponse> getExhibitorRoomDetails(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isRehearse") Boolean isRehearse);

    /**
     * Same URL as getConferenceBoothMeta, read here into BoothMembersResponse.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/expoMeta")
    Single<BoothMembersResponse> getExpoBoothMembers(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Kotlin suspend form: Retrofit recognises the trailing Continuation and resumes it with Unit
     * on a 2xx status, or with an HttpException otherwise. The Object return is what the suspend
     * machinery expects.
     */
    @DELETE("/backstage/public/portals/{portalId}/exhibitorLeads/{exhibitorLeadId}")
    Object deleteExhibitorLead(
            @Path("portalId") String portalId,
            @Path("exhibitorLeadId") String exhibitorLeadId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super Unit> continuation);

    /**
     * Suspend call. The JsonObject body is serialised by the configured converter.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorLeads")
    Object postExhibitorLead(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("ticketId") String ticketId,
            @Body JsonObject body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super SiteExhibitorLeadResponse> continuation);

    /**
     * Reads the user's session registrations for the event. postSessionRegistrations posts to the
     * same path.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRegistrations")
    Single<SessionRegistrationsResponse> getSessionRegistrations(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Posts a caller-built body to sessionRegistrations with no event query, unlike the GET at the
     * same path.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRegistrations")
    Single<ResponseBody> postSessionRegistrations(
            @Path("portalId") String portalId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Suspend call that resumes with SiteExhibitorLeadsResponse for one exhibitor in the event.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorLeads")
    Object getExhibitorLeads(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super SiteExhibitorLeadsResponse> continuation);

    /**
     * Rx counterpart listing leads at siteExhibitorLeads. It answers the same
     * SiteExhibitorLeadsResponse type as getExhibitorLeads but takes no exhibitor id.
     */
    @GET("/backstage/public/portals/{portalId}/siteExhibitorLeads")
    Single<SiteExhibitorLeadsResponse> getSiteExhibitorLeads(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * role is a primitive int query, so it is always sent. The answer is a single
     * SiteExhibitorLeadResponse.
     */
    @POST("/backstage/public/portals/{portalId}/siteExhibitorLeads")
    Single<SiteExhibitorLeadResponse> postSiteExhibitorLead(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("exhibitorId") String exhibitorId,
            @Query("role") int role,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body that records a lead from a ticket id. It is a suspend call resuming with
     * SiteExhibitorLeadResponse.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitors/{exhibitorId}/addLead")
    Object addExhibitorLead(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("ticketId") String ticketId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super SiteExhibitorLeadResponse> continuation);

    /**
     * Suspend PUT whose JsonObject body is serialised by the configured converter, addressing the
     * lead by id in the path.
     */
    @PUT("/backstage/public/portals/{portalId}/exhibitorLeads/{exhibitorLeadId}")
    Object updateExhibitorLead(
            @Path("portalId") String portalId,
            @Path("exhibitorLeadId") String exhibitorLeadId,
            @Body JsonObject body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super SiteExhibitorLeadResponse> continuation);

    /**
     * Lists an exhibitor's booth members. Here the exhibitor is a query, not a path segment.
     */
    @GET("/backstage/public/portals/{portalId}/boothMembers")
    Single<BoothMemberResponse> getExhibitorBoothMembers(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Suspend call. The new member is described by the JsonObject body.
     */
    @POST("/backstage/public/portals/{portalId}/boothMembers")
    Object addBoothMember(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Body JsonObject body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super ExhibitorAddMemberResponse> continuation);

    /**
     * Suspend DELETE that resumes with Unit on success. forceDelete is primitive and always sent.
     */
    @DELETE("/backstage/public/portals/{portalId}/boothMembers/{boothMemberId}")
    Object deleteBoothMember(
            @Path("portalId") String portalId,
            @Path("boothMemberId") String boothMemberId,
            @Query("forceDelete") boolean forceDelete,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super Unit> continuation);

    /**
     * Sends a POST with no body despite its name. Like getExhibitorRoomDetails, it omits
     * isRehearse when the Boolean is null.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorParticipants")
    Single<ExhibitorParticipantResponse> getExhibitorParticipants(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isRehearse") Boolean isRehearse);

    /**
     * PUT of a caller-built body to one participant, answering the participant as
     * ExhibitorParticipantResponse.
     */
    @PUT("/backstage/public/portals/{portalId}/exhibitorParticipants/{exhibitorParticipantId}")
    Single<ExhibitorParticipantResponse> updateExhibitorParticipant(
            @Path("portalId") String portalId,
            @Path("exhibitorParticipantId") String exhibitorParticipantId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads the event user preferences. updateEventUserPreferences writes them with a POST to the
     * same path.
     */
    @GET("/backstage/public/portals/{portalId}/eventUserPreferences")
    Single<EventUserPreferenceResponse> getEventUserPreferences(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * boothMetaType is a primitive int query, always sent. The raw body is handed back unparsed.
     */
    @GET("/backstage/public/portals/{portalId}/fetchBoothMeta/{eventId}")
    Single<ResponseBody> fetchBoothMeta(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("boothMetaType") int boothMetaType);

    /*
     * ******************* END MESSAGE EXTENSION FOR EXPO *******************
     */

    /*
     * ******************* START MESSAGE EXTENSION FOR APPOINTMENT *******************
     */

    @POST("/backstage/public/portals/{portalId}/userMeetings/{appointmentSlotId}/join")
    Single<JoinSessionDetailsResponse> joinUserMeeting(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("rejoin") boolean rejoin);

    /**
     * Reads the members with access to an appointment room, parsed into the same
     * SessionRoomMembersResponse type the session and booth member calls use.
     */
    @GET("/backstage/public/portals/{portalId}/userAppointmentRoom/{appointmentSlotId}/membersWithAccess")
    Single<SessionRoomMembersResponse> getAppointmentMembersWithAccess(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reports leaving an appointment room with a caller-built body. The raw answer must be closed
     * by the caller.
     */
    @POST("/backstage/public/portals/{portalId}/userAppointmentRoom/{appointmentSlotId}/userLeft")
    Single<ResponseBody> postUserAppointmentLeft(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Unlike publishSessionRoomUserJoin, sid here is percent-encoded by Retrofit, so the caller
     * passes it unescaped.
     */
    @POST("/backstage/public/portals/{portalId}/userAppointmentRoom/{appointmentSlotId}/publishUserJoin")
    Single<ResponseBody> publishAppointmentUserJoin(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Query("sid") String sid,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads the open timings of one profile, passed as a query, in the same MeetingsResponse type
     * getUserMeetings answers.
     */
    @GET("/backstage/public/portals/{portalId}/getAvailableTimingsFor")
    Single<MeetingsResponse> getAvailableTimings(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("profileId") String profileId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads the user's meetings for the event as MeetingsResponse.
     */
    @GET("/backstage/public/portals/{portalId}/userMeetings")
    Single<MeetingsResponse> getUserMeetings(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Books a slot with a caller-built body and answers BookAppointmentResponse.
     */
    @POST("/backstage/public/portals/{portalId}/bookSlotFor")
    Single<BookAppointmentResponse> bookSlot(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * DELETE by appointment slot id, with no event query. The answer is a raw body.
     */
    @DELETE("/backstage/public/portals/{portalId}/userAppointments/{appointmentSlotId}")
    Single<ResponseBody> deleteUserAppointment(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * PUT with no body: preference id, duration and isAvailable all go as queries, and the two
     * primitives are always sent.
     */
    @PUT("/backstage/public/portals/{portalId}/userMeetingPreferences")
    Single<UserMeetingPreferencesResponse> updateUserMeetingPreferences(
            @Path("portalId") String portalId,
            @Query("eventUserPreferenceId") String eventUserPreferenceId,
            @Query("duration") int duration,
            @Query("isAvailable") boolean isAvailable,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Typed request body, unlike the RequestBody bodies used elsewhere.
     */
    @POST("/backstage/public/portals/{portalId}/userMeetingAvailabilities")
    Single<UserMeetingAvailabilityResponse> postUserMeetingAvailabilities(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Body UserMeetingAvailabilityRequest body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Ends a meeting with a PUT that has no body, addressed by slot id with the event as a query.
     */
    @PUT("/backstage/public/portals/{portalId}/userMeetings/{appointmentSlotId}/end")
    Single<ResponseBody> endUserMeeting(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST of a caller-built body to the same path getEventUserPreferences reads, answering
     * SetEventUserPreferenceResponse.
     */
    @POST("/backstage/public/portals/{portalId}/eventUserPreferences")
    Single<SetEventUserPreferenceResponse> updateEventUserPreferences(
            @Path("portalId") String portalId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /*
     * ******************* END MESSAGE EXTENSION FOR APPOINTMENT *******************
     */

    /*
     * ******************* START MESSAGE EXTENSION FOR NETWORK TABLE *******************
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/chat")
    Single<SessionRoomChatResponse> getNetworkTableChat(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body that adds the caller to a table's chat. getNetworkTableChat reads that
     * chat at the sibling path.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/chat/addMyself")
    Single<SessionRoomChatResponse> addMyselfToNetworkTableChat(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Posts a caller-built body under the portal. As a Completable, it reports only success or
     * failure.
     */
    @POST("/backstage/public/portals/{portalId}/joinAllChat")
    Completable joinAllChat(
            @Path("portalId") String portalId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Table counterpart of postSessionRoomReact, with member and reaction as string queries.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/roomReact")
    Single<ResponseBody> reactInNetworkTable(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query("member") String member,
            @Query("reaction") String reaction,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * A GET that, unlike getSessionRoomPolls, adds the member as a query. A null member is left
     * out.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/polls")
    Single<OnAirPollsResponse> getNetworkTablePolls(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query("member") String member,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads a table poll's results as a raw body, matching getSessionPollResults for session
     * rooms.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/polls/{pollId}/results")
    Single<ResponseBody> getNetworkTablePollResults(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Path("pollId") String pollId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Table counterpart of submitSessionRoomPollResult: member as a query, answer as a
     * caller-built body, result parsed into OnAirRoomPollResults.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/polls/{pollId}/submitResult")
    Single<OnAirRoomPollResults> submitNetworkTablePollResult(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Path("pollId") String pollId,
            @Query("member") String member,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body to the table's requestModules path, mirroring requestSessionRoomModules
     * and requestExhibitorRoomModules.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/requestModules")
    Single<ResponseBody> requestNetworkTableModules(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * PUT with no body that sends audio and video as integer queries and answers
     * NetworkTableJoinResponse.
     */
    @PUT("/backstage/public/portals/{portalId}/networkTables/{tableId}/join")
    Single<NetworkTableJoinResponse> joinNetworkTable(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query("audio") int audio,
            @Query("video") int video,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reports leaving a table with a caller-built body. It has no notifyAll flag, unlike the
     * session-room version.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/userLeft")
    Single<ResponseBody> postNetworkTableUserLeft(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Checks the member into a table by networkTableId, answering the same CheckInMeResponse as
     * the session and booth check-ins.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{networkTableId}/checkInMe")
    Single<CheckInMeResponse> checkInMeForNetworkTable(
            @Path("portalId") String portalId,
            @Path("networkTableId") String networkTableId,
            @Query("member") String member,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * sid is percent-encoded by Retrofit here, as in the appointment call and unlike
     * publishSessionRoomUserJoin.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/publishUserJoin")
    Single<ResponseBody> publishNetworkTableUserJoin(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query("sid") String sid,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /*
     * ******************* END MESSAGE EXTENSION FOR NETWORK TABLE *******************
     */

    /*
     * ******************* START MESSAGE EXTENSION FOR COMMON *******************
     */

    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/toggleMyStreamState")
    Single<ResponseBody> toggleNetworkTableStreamState(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query("audio") int audio,
            @Query("video") int video,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Booth counterpart of toggleSessionRoomStreamState. roomRun comes before the audio and video
     * integers.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{moduleId}/toggleMyStreamState")
    Single<ResponseBody> toggleExhibitorStreamState(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("roomRun") String roomRun,
            @Query("audio") int audio,
            @Query("video") int video,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Reads team member roles for the event, with the event as a path segment. The body comes back
     * unparsed.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/teamMembersRole")
    Single<ResponseBody> getTeamMembersRole(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Session ticket details for the event, parsed into SessionTicketDetailsResponse.
     */
    @GET("/backstage/public/portals/{portalId}/sessionTicketDetails")
    Single<SessionTicketDetailsResponse> getSessionTicketDetails(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body that checks a ticket into a session. The event and the ticket go as
     * queries.
     */
    @POST("/backstage/public/portals/{portalId}/sessions/{sessionId}/checkin")
    Single<ResponseBody> checkInSession(
            @Path("portalId") String portalId,
            @Path("sessionId") String sessionId,
            @Query("eventId") String eventId,
            @Query("ticketId") String ticketId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * GET that sends audio and video as integer queries. Defaults.getConfUserForAttendee calls it
     * with fixed values for both.
     */
    @GET("/backstage/public/portals/{portalId}/getConfUserForAttendee")
    Single<JoinSessionDetailsResponse> getConfUserForAttendee(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("audio") int audio,
            @Query("video") int video);

    /*
     * ******************* END MESSAGE EXTENSION FOR COMMON *******************
     */

    @GET("/backstage/public/portals/{portalId}/getFormattedAttendeeFormData")
    Object getFormattedAttendeeFormData(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Query("ticketId") String ticketId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super AttendeeFormDataResponse> continuation);

    /**
     * Lists the exhibitors marked as interesting for the event. postInterestedExhibitor and
     * deleteInterestedExhibitor change that list.
     */
    @GET("/backstage/public/portals/{portalId}/interestedExhibitors")
    Single<InterestedExhibitorsResponse> getInterestedExhibitors(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Adds an interested exhibitor, named as a query, with a caller-built body, answering one
     * InterestedExhibitorResponse.
     */
    @POST("/backstage/public/portals/{portalId}/interestedExhibitors")
    Single<InterestedExhibitorResponse> postInterestedExhibitor(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("exhibitorId") String exhibitorId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Removes one by exhibitor id in the path, with the event as a query. The answer is raw.
     */
    @DELETE("/backstage/public/portals/{portalId}/interestedExhibitors/{exhibitorId}")
    Single<ResponseBody> deleteInterestedExhibitor(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Suspend call resuming with ExhibitorLeadAnalyticsResponse. It carries no event id because
     * the exhibitor id is in the path.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitors/{exhibitorId}/leadAnalytics")
    Object getExhibitorLeadAnalytics(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super ExhibitorLeadAnalyticsResponse> continuation);

    /**
     * The answer is a bare JSON list, so the converter reads it straight into
     * List<SessionRehearsalMeta> with no wrapper object.
     */
    @GET("/backstage/public/portals/{portalId}/sessionsRehearseMeta/{eventId}")
    Single<List<SessionRehearsalMeta>> getSessionRehearseMeta(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body, roomRun as a query, raw answer. It is the booth member of the
     * requestModules trio.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/requestModules")
    Single<ResponseBody> requestExhibitorRoomModules(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The path starts with "/public", so it resolves from the host root without the backstage
     * prefix. members, qualities and recipients are single strings, and any null one is left out.
     */
    @POST("/public/portals/{portalId}/exhibitors/{exhibitorId}/leadReport")
    Object sendExhibitorLeadReport(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("members") String members,
            @Query("qualities") String qualities,
            @Query("recipients") String recipients,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super Unit> continuation);

    /**
     * Relative path with the portal as a query. It posts a caller-built body and reports only
     * success or failure.
     */
    @POST("public/channel/joinChat")
    Completable joinChat(
            @Query("portalId") String portalId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Booth check-in keyed by exhibitorRoomId, with member and roomRun as queries.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorRoomId}/checkInMe")
    Single<CheckInMeResponse> checkInMeForExhibitor(
            @Path("portalId") String portalId,
            @Path("exhibitorRoomId") String exhibitorRoomId,
            @Query("member") String member,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Booth publishUserJoin. roomRun and sid are both percent-encoded by Retrofit, unlike the
     * encoded sid of the session-room call.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/publishUserJoin")
    Single<ResponseBody> onAirExhibitorRoomPublishUserJoin(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomrun,
            @Query("sid") String sid,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * No leading slash, so "backstage/public/..." is appended to the base URL's path instead of
     * replacing it as "/backstage/..." does elsewhere.
     */
    @GET("backstage/public/portals/{portalId}/sessionJoin/{sessionId}")
    Single<JoinSessionDetailsResponse> joinSession(
            @Path("portalId") String portalId,
            @Path("sessionId") String sessionId,
            @Query("eventId") String eventId,
            @Query("ticketId") String ticketId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Relative like joinSession, but it takes no event or ticket query.
     */
    @GET("backstage/public/portals/{portalId}/sessionRehearseJoin/{sessionId}")
    Single<JoinSessionDetailsResponse> joinSessionRehearsal(
            @Path("portalId") String portalId,
            @Path("sessionId") String sessionId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * POST with no body for the event conference. The raw answer must be closed.
     */
    @POST("/backstage/public/portals/{portalId}/eventConference/{eventId}/userLeft")
    Single<ResponseBody> postConferenceUserLeft(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /*
     * Common APIs
     */
    @POST("/public/portals/{portalId}/notifications/register")
    Completable registerDeviceForNotifications(
            @Path("portalId") String portalId,
            @Query("isCustomApp") boolean isCustomApp,
            @Query("eventId") String eventId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The device token travels as a query on a relative POST with no body.
     */
    @POST("public/portals/{portalId}/notifications/updateDeviceToken")
    Completable updateDeviceToken(
            @Path("portalId") String portalId,
            @Query("deviceToken") String deviceToken,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Relative path with no "public" segment. The otp goes as a query, and the Completable errors
     * on a non-2xx status.
     */
    @POST("portals/{portalId}/events/{eventId}/validateTicketOtp")
    Completable validateTicketOtp(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("otp") String otp,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Relative DELETE of the site user session for the event. Only success or failure is reported.
     */
    @DELETE("public/portals/{portalId}/siteUserSession/{eventId}")
    Completable deleteSiteUserSession(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Relative GET keyed by event in the path, with the portal as a query. The body is left
     * unparsed.
     */
    @GET("public/annonUser/{eventId}")
    Single<ResponseBody> getAnonymousUser(
            @Path("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Absolute path with the event as a path segment and the portal as a query, the reverse of
     * most calls here.
     */
    @GET("/backstage/public/tickets/{eventId}")
    Single<TicketResponse> getTickets(
            @Path("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Relative GET of one announcement, read straight into AnnouncementEntity.
     */
    @GET("public/portals/{portalId}/announcements/{announcementId}")
    Single<AnnouncementEntity> getAnnouncement(
            @Path("portalId") String portalId,
            @Path("announcementId") String announcementId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Sends no session header. type is the only query, and it is omitted when null.
     */
    @GET("/backstage/meta")
    Single<CountryMetaResponse> getCountryMeta(
            @Query("type") String type);

    @GET
    Single<Response<ResponseBody>> getListFromUrl(
            @Url String path);

    @GET
    Single<ResponseBody> getFromUrl(
            @Url String path);

    /**
     * Absolute path with no arguments or header, resolved from the host root.
     */
    @GET("/timezones")
    Single<TimezonesResponse> getTimezones();

    /**
     * Relative-path suspend call resuming with AttendeeCustomFormDataResponse for one attendee of
     * one exhibitor.
     */
    @GET("public/portals/{portalId}/getAttendeeFormDataById")
    Object getAttendeeFormDataById(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Query("attendeeId") String attendeeId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super AttendeeCustomFormDataResponse> continuation);

    /**
     * The new portal is the path segment and the old one a query. The Response wrapper exposes the
     * status code and headers as well as the raw body.
     */
    @POST("public/portals/{newPortalId}/siteUserSwitchSession")
    Single<Response<ResponseBody>> switchSiteUserSession(
            @Path("newPortalId") String newPortalId,
            @Query("oldPortalId") String oldPortalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Relative GET of a ticket container's forms, parsed into the same CustomFormFormats type as
     * the session feedback forms.
     */
    @GET("public/portals/{portalId}/ticketCustomForms/{ticketContainerId}")
    Single<CustomFormFormats> getTicketCustomForms(
            @Path("portalId") String portalId,
            @Path("ticketContainerId") String ticketContainerId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Sends no session header. Null email or ticketId drops out of the query, while the three
     * booleans are always sent. Defaults.createSiteUserSession fills these from a mask. Response
     * gives the caller the status code and headers.
     */
    @POST("public/portals/{portalId}/siteUserSession/{eventId}")
    Single<Response<ResponseBody>> createSiteUserSession(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("email") String email,
            @Query("ticketId") String ticketId,
            @Query("isOtpOnly") boolean isOtpOnly,
            @Query("isResend") boolean isResend,
            @Query("continueAsVisitor") boolean continueAsVisitor);

    /**
     * Sends no session header. A null email, ticketId or otp is left out of the query, and the
     * Response wrapper exposes status code and headers.
     */
    @POST("public/portals/{portalId}/validateOtp/{eventId}")
    Single<Response<ResponseBody>> validateOtp(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("email") String email,
            @Query("ticketId") String ticketId,
            @Query("otp") String otp);

    /**
     * The JSON answer is a bare array, read into AttendeeSessionResponse[].
     */
    @GET("public/portals/{portalId}/userSessions")
    Single<AttendeeSessionResponse[]> getUserSchedule(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Logs in by ticket id and last name without any session header. Response exposes the status
     * code and headers.
     */
    @POST("public/portals/{portalId}/siteUserTicketLogIn/{eventId}")
    Single<Response<ResponseBody>> loginSiteUserWithTicket(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("ticketId") String ticketId,
            @Query("lastName") String lastName);

    /**
     * Sends no session header. isOtpOnly is always present, while null strings drop out, and
     * Response exposes the status code and headers.
     */
    @POST("public/portals/{portalId}/ticketSelfReassign/{eventId}")
    Single<Response<ResponseBody>> reassignTicket(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("otp") String otp,
            @Query("ticketId") String ticketId,
            @Query("isOtpOnly") boolean isOtpOnly,
            @Query("emailId") String emailId);

    /**
     * Helpers that call the API with default argument values; {@code defaultsMask} marks
     * which of the arguments were left out.
     */
    final class Defaults {

        /**
         * Takes the same arguments as the interface method plus defaultsMask and marker.
         */
        public static Completable updateProfileImage(
                BackstageApi backstageApi,
                String portalId,
                String userProfileId,
                String eventId,
                MultipartBody.Part image,
                int width,
                int height,
                int xOffset,
                int yOffset,
                String siteSessionId,
                String fileType,
                int defaultsMask,
                Object marker) {
            // Sends "profilephoto" as the file-type header in place of fileType, passing the other
            // arguments through unchanged.
            return backstageApi.updateProfileImage(portalId, userProfileId, eventId, image, width, height, xOffset,
                    yOffset, siteSessionId, "profilephoto");
        }

        /**
         * Builds the call for getConfUserForAttendee, taking the same arguments plus defaultsMask
         * and marker.
         */
        public static Single getConfUserForAttendee(
                BackstageApi backstageApi,
                String portalId,
                String exhibitorId,
                String siteSessionId,
                int audio,
                int video,
                int defaultsMask,
                Object marker) {
            // Passes 2 for both audio and video whatever values were given, and forwards portal,
            // exhibitor and session id unchanged.
            return backstageApi.getConfUserForAttendee(portalId, exhibitorId, siteSessionId, 2, 2);
        }

        /**
         * Builds the suspend call for getExhibitorDetails. The continuation is forwarded as is.
         */
        public static Object getExhibitorDetails(
                BackstageApi backstageApi,
                String portalId,
                String eventId,
                String siteSessionId,
                boolean isBuyer,
                Continuation continuation,
                int defaultsMask,
                Object marker) {
            // Sends isBuyer as false whatever value was given. The other arguments pass through
            // unchanged.
            return backstageApi.getExhibitorDetails(portalId, eventId, siteSessionId, false, continuation);
        }

        /**
         * Bits 0x1 and 0x2 of defaultsMask are not tested, so portalId and eventId always pass
         * through. The bits from 0x4 to 0x40 pick defaults for the next five arguments.
         */
        public static Single createSiteUserSession(
                BackstageApi backstageApi,
                String portalId,
                String eventId,
                String email,
                String ticketId,
                boolean isOtpOnly,
                boolean isResend,
                boolean continueAsVisitor,
                int defaultsMask,
                Object marker) {
            // Each mask bit swaps one argument for its default: 0x4 sets email to null, 0x8 sets
            // ticketId to null, 0x10 sets isOtpOnly to true, 0x20 sets isResend to false and 0x40
            // sets continueAsVisitor to false. With mask 0x64 (0x40, 0x20 and 0x4), email becomes
            // null and is left out of the query, isResend and continueAsVisitor become false, and
            // ticketId and isOtpOnly keep the passed values.
            return backstageApi.createSiteUserSession(
                    portalId,
                    eventId,
                    (defaultsMask & 4) != 0 ? null : email,
                    (defaultsMask & 8) != 0 ? null : ticketId,
                    (defaultsMask & 0x10) != 0 ? true : isOtpOnly,
                    (defaultsMask & 0x20) != 0 ? false : isResend,
                    (defaultsMask & 0x40) != 0 ? false : continueAsVisitor);
        }

        /**
         * Builds the call for uploadProfileImage from the same arguments as the interface method.
         */
        public static Completable uploadProfileImage(
                BackstageApi backstageApi,
                String portalId,
                String userProfileId,
                String eventId,
                MultipartBody.Part image,
                int width,
                int height,
                int xOffset,
                int yOffset,
                String siteSessionId,
                String fileType,
                int defaultsMask,
                Object marker) {
            // As in updateProfileImage, the file-type header is always "profilephoto", and the
            // crop values and session id pass through unchanged.
            return backstageApi.uploadProfileImage(portalId, userProfileId, eventId, image, width, height, xOffset,
                    yOffset, siteSessionId, "profilephoto");
        }
    }

    /*
     * Calls EventRepository makes that match no endpoint above; the paths follow the ones above.
     */

    /**
     * The event's live rooms.
     */
    @GET("/backstage/public/portals/{portalId}/onAirRooms")
    Single<ResponseBody> getOnAirRooms(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Removes a member from a lounge table.
     */
    @DELETE("/backstage/public/portals/{portalId}/networkTables/{tableId}/members/{memberId}")
    Single<ResponseBody> deleteTableMember(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Path("memberId") String memberId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's exhibitors.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitors")
    Single<ResponseBody> getExhibitors(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * One live module (session, lounge or booth room).
     */
    @GET("/backstage/public/portals/{portalId}/modules/{moduleId}")
    Single<ResponseBody> getModule(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's exhibitor booths.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorBooths")
    Single<ResponseBody> getExhibitorBooths(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The room settings of a session, table or booth.
     */
    @GET("/backstage/public/portals/{portalId}/roomSettings/{entityId}")
    Single<ResponseBody> getRoomSettings(
            @Path("portalId") String portalId,
            @Path("entityId") String entityId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's session speakers.
     */
    @GET("/backstage/public/portals/{portalId}/sessionSpeakers")
    Single<ResponseBody> getSessionSpeakers(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's sponsors.
     */
    @GET("/backstage/public/portals/{portalId}/sponsors")
    Single<ResponseBody> getSponsors(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The members of the event's live rooms.
     */
    @GET("/backstage/public/portals/{portalId}/roomMembers")
    Single<ResponseBody> getRoomMembers(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's chat channels.
     */
    @GET("/backstage/public/portals/{portalId}/channels")
    Single<ResponseBody> getChannels(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Leaves the session the user is in.
     */
    @POST("/backstage/public/portals/{portalId}/eventConference/{eventId}/sessions/{sessionId}/leave")
    Completable postLeaveSession(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Path("sessionId") String sessionId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Updates the user's member record in a session room.
     */
    @PUT("/backstage/public/portals/{portalId}/eventConference/{eventId}/sessionMembers/{memberId}")
    Single<ResponseBody> putSessionMember(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Path("memberId") String memberId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * A session's live room.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}")
    Single<ResponseBody> getSessionRoom(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("sessionId") String sessionId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Sets a booth participant's status.
     */
    @PUT("/backstage/public/portals/{portalId}/exhibitors/{exhibitorId}/participants/{participantId}")
    Single<ResponseBody> putParticipantStatus(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Path("participantId") String participantId,
            @Query("status") String status,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The room of a live module.
     */
    @GET("/backstage/public/portals/{portalId}/modules/{moduleId}/room")
    Single<ResponseBody> getModuleRoom(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Sets whether a live module is active.
     */
    @PUT("/backstage/public/portals/{portalId}/modules/{moduleId}/state")
    Single<ResponseBody> putModuleState(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isActive") boolean isActive);

    /**
     * One lounge table.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}")
    Single<ResponseBody> getNetworkTable(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The chat channel with an event member.
     */
    @GET("/backstage/public/portals/{portalId}/chatChannel")
    Single<ResponseBody> getChatChannel(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("userProfileId") String userProfileId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Adds a member (body {member}) to a booth room.
     */
    @POST("/backstage/public/portals/{portalId}/eventConference/{eventId}/exhibitorRoom/{exhibitorId}/members")
    Single<ResponseBody> postExhibitorMember(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Path("exhibitorId") String exhibitorId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Removes a booth participant.
     */
    @DELETE("/backstage/public/portals/{portalId}/exhibitorParticipants/{participantId}")
    Single<ResponseBody> deleteExhibitorParticipant(
            @Path("portalId") String portalId,
            @Path("participantId") String participantId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Puts a member (body {member}) on a session's stage.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/stageMembers")
    Single<ResponseBody> postStageMember(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Takes a member (body {member}) off a session's stage.
     */
    @HTTP(method = "DELETE", path = "/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/stageMembers", hasBody = true)
    Single<ResponseBody> deleteStageMember(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's session messages since a time.
     */
    @GET("/backstage/public/portals/{portalId}/sessionMessages")
    Single<ResponseBody> getSessionMessages(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("from") long from);

    /**
     * Invites a member (body {member}) to a session's stage.
     */
    @PUT("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/stageMembers")
    Single<ResponseBody> putStageMember(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Body RequestBody body,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("invite") boolean invite);

    /**
     * A live room's state.
     */
    @GET("/backstage/public/portals/{portalId}/onAirRooms/{roomId}/state")
    Single<ResponseBody> getRoomState(
            @Path("portalId") String portalId,
            @Path("roomId") String roomId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's polls.
     */
    @GET("/backstage/public/portals/{portalId}/polls")
    Single<ResponseBody> getPolls(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's handouts.
     */
    @GET("/backstage/public/portals/{portalId}/handouts")
    Single<ResponseBody> getHandouts(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's networking module.
     */
    @GET("/backstage/public/portals/{portalId}/modules/networking")
    Single<ResponseBody> getNetworkingModule(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's exhibitors module.
     */
    @GET("/backstage/public/portals/{portalId}/modules/exhibitors")
    Single<ResponseBody> getExhibitorModule(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's sessions module.
     */
    @GET("/backstage/public/portals/{portalId}/modules/sessions")
    Single<ResponseBody> getSessionModule(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's exhibitor categories.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorCategories")
    Single<ResponseBody> getExhibitorCategories(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's exhibitor tags.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorTags")
    Single<ResponseBody> getExhibitorTags(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's status.
     */
    @GET("/backstage/public/portals/{portalId}/eventStatus")
    Single<ResponseBody> getEventStatus(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's live status.
     */
    @GET("/backstage/public/portals/{portalId}/liveStatus")
    Single<ResponseBody> getLiveStatus(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The event's session engagements as of a time.
     */
    @GET("/backstage/public/portals/{portalId}/sessionEngagements")
    Single<ResponseBody> getSessionEngagements(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("time") long time);

    /**
     * The event's lounges.
     */
    @GET("/backstage/public/portals/{portalId}/lounges")
    Single<ResponseBody> getLounges(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Marks or unmarks an exhibitor as a favourite.
     */
    @PUT("/backstage/public/portals/{portalId}/exhibitors/{exhibitorId}/favourite")
    Single<ResponseBody> putExhibitorFavourite(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isFavourite") boolean isFavourite);

    /**
     * The portal's event counts by status (meta.liveCount, meta.completedCount). The portal is the
     * one the base URL serves; sends no session header.
     */
    @GET("public/portal/eventsMeta")
    Single<PortalResponse> getEventsMeta();

    /**
     * Every event of the portal, as a JSON array of event rows.
     */
    @GET("public/portal/events")
    Single<List<PortalEventMetaEntity>> getPortalEvents();

    /**
     * One page of the portal's events with the given status ("live" or "completed"), whose name
     * matches searchKey when it is given; a JSON array of event rows.
     */
    @GET("public/portal/events")
    Single<List<PortalEventMetaEntity>> getPortalEvents(
            @Query("page") int page,
            @Query("status") String status,
            @Query("searchKey") String searchKey);

    /**
     * The portal's own terms of service and privacy policy documents (PortalConfig stores them in
     * portal.db); sends no session header.
     */
    @GET("public/portal/termsAndConditions")
    Single<TermsAndConditionResponse> getTermsAndConditions();

    /**
     * Enters the exhibitor's video booth; isLiveDay tells whether today is one of the event's days.
     * Answers the caller's join detail in the booth room.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/join")
    Single<JoinSessionDetailsResponse> joinExhibitorBooth(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isLiveDay") boolean isLiveDay);

    /**
     * The event's live-room data: the members of its rooms and which of them are active now.
     */
    @GET("/backstage/public/portals/{portalId}/eventRoomData")
    Single<SessionRoomMembersResponse> eventRoomData(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId);
}
