/*
 * Maps a UserDetailsResponse and returns a chain that goes on to emit that same response. The
 * steps run in this order: delete the old details row, set the session form data, prune and then
 * insert attendees, store the first profile, insert the new details and set the static instance,
 * optionally emit LOGGED_IN, and finally chain storeEventUser. Every database write goes through
 * the instance from BackstageDatabase.holder.
 */
package unnamed;

import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.model.userDetails.AttendeeCheckIn;
import com.zoho.backstage.model.userDetails.AttendeeResponse;
import com.zoho.backstage.model.userDetails.CustomFormData;
import com.zoho.backstage.model.userDetails.UserDetailsKt;
import com.zoho.backstage.model.userDetails.UserDetailsResponse;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Replaces the stored user details for one primary key with the response. It also refreshes
 * attendees, the profile and the cached instance, can publish a login event, and stores the
 * user's profile and booth in the event (UserDataFetcher.storeEventUser).
 */
public final class UserDetailsLoader extends Lambda implements Function1 {
    public final String primaryKey;
    public final String eventId;
    public final String portalId;
    public final boolean notifyLogin;

    @Override
    public final Object invoke(Object o) {
        UserDetailsResponse userDetailsResponse = (UserDetailsResponse) o;
        Intrinsics.checkNotNullParameter(userDetailsResponse, "it");
        UserDetailsEntity.Companion companion = UserDetailsEntity.Companion;
        String primaryKey = this.primaryKey;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
        BackstageDatabase.InstanceHolder holder = BackstageDatabase.holder;
        // The old details are deleted before anything else, so if a later step throws, no details
        // remain stored under primaryKey.
        holder.getInstance().userDetailsDao().deleteByPrimaryKey(primaryKey);

        String eventId = this.eventId;
        String portalId = this.portalId;
        boolean notifyLogin = this.notifyLogin;
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(portalId, "portalId");
        BackstageDatabase backstageDatabase = holder.getInstance();
        AppSession appSession = AppSession.getInstance();
        List<CustomFormData> customFormDatas = userDetailsResponse.getCustomFormDatas();
        List attendeeIds = null;
        CustomFormData customFormData;
        JsonObject formData;
        // Only the first custom form's data is kept. A null or empty list leaves the shared
        // AppSession's formData null.
        if (customFormDatas != null && (customFormData = CollectionsKt.firstOrNull(customFormDatas)) != null) {
            formData = customFormData.getFormData();
        } else {
            formData = null;
        }
        appSession.formData = formData;
        AttendeeDao attendeeDao = backstageDatabase.attendeeDao();
        Iterable attendees = userDetailsResponse.getAttendees();
        if (attendees != null) {
            // collectionSizeOrDefault presizes the list from the iterable's size when it is a
            // Collection, and uses 10 otherwise.
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attendees, 10));
            attendeeIds = ids;
            for (AttendeeResponse attendee : (Iterable<AttendeeResponse>) attendees) {
                ids.add(attendee.getId());
            }
        }
        // A null attendee list becomes an empty list, so retainAttendees always receives a
        // non-null list of ids.
        attendeeDao.retainAttendees(eventId, attendeeIds == null ? CollectionsKt.emptyList() : attendeeIds);
        Iterable attendeesToStore = userDetailsResponse.getAttendees();
        if (attendeesToStore != null) {
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attendeesToStore, 10));
            for (AttendeeResponse attendeeToEntity : (Iterable<AttendeeResponse>) attendeesToStore) {
                // Check-ins are scanned once per attendee, so n attendees and m check-ins cost up
                // to n times m comparisons.
                List<AttendeeCheckIn> attendeeCheckIns = userDetailsResponse.getAttendeeCheckIns();
                // An attendee counts as checked in when any check-in refers to its id
                boolean checkedIn = false;
                if (attendeeCheckIns != null && !attendeeCheckIns.isEmpty()) {
                    Iterator<AttendeeCheckIn> iterator = attendeeCheckIns.iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(iterator.next().getAttendee(), attendeeToEntity.getId())) {
                            checkedIn = true;
                            break;
                        }
                    }
                }
                // For example, attendee "a1" is stored as checked in when some check-in's attendee
                // is "a1", and as not checked in otherwise or when check-ins are null or empty.
                arrayList.add(attendeeToEntity.transform(checkedIn));
            }
            // All entities are built first and then inserted as one batch; an empty attendee list
            // gives an empty batch.
            attendeeDao.insertAll(arrayList);
        }
        // The entity is built from eventId followed directly by portalId; for example, "e1" and
        // "p1" give "e1p1".
        UserDetailsEntity transform = userDetailsResponse.transform(eventId + portalId);
        // Only the first user profile is stored, and a null or empty profile list skips this step.
        if (userDetailsResponse.getUserProfiles() != null && !userDetailsResponse.getUserProfiles().isEmpty()) {
            UserProfileEntity transform2 = CollectionsKt.firstOrNull(userDetailsResponse.getUserProfiles()).transform();
            backstageDatabase.userProfileDao().insert(transform2);
        }
        backstageDatabase.userDetailsDao().insert(transform);
        // The static instance is replaced after the insert, so it refers to the details just
        // stored.
        UserDetailsEntity.instance = transform;
        // LOGGED_IN is emitted only when notifyLogin is true, and before storeEventUser is even
        // called.
        if (notifyLogin) {
            UserDetailsKt.LOGIN_OBSERVABLE.onNext(LoginState.LOGGED_IN);
        }
        // The user's profile and booth in the event are stored before the details are handed on.
        return UserDataFetcher.storeEventUser(transform, eventId, portalId)
                .andThen(RxExtensionsKt.justValue(userDetailsResponse));
    }

    /**
     * Arguments in order: the primary key of the row to delete, the event id, the portal id, and
     * whether to emit LOGGED_IN.
     */
    public UserDetailsLoader(String str, String str2, String str3, boolean z) {
        super(1);
        this.primaryKey = str;
        this.eventId = str2;
        this.portalId = str3;
        this.notifyLogin = z;
    }
}
