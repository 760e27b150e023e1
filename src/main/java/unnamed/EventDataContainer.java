/*
 * Immutable holder for one event-details load: an offline flag, old and new details, a language id
 * and attendee sessions, with value-style equality, hashing and text. Its only constructor always
 * sets the member and public profile fields to null, so those fields and getMemberProfiles are
 * null for every instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse;
import com.zoho.backstage.model.eventDetails.networkResponse.MemberUserProfileResponse;
import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity;
import com.zoho.backstage.room.entities.userDeails.publicUserProfile.PublicUserProfileEntity;

import java.util.List;

public final class EventDataContainer {
    /**
     * Returned by isCached and compared first in equals.
     */
    public final boolean isOffline;
    public final EventDetailsResponse oldEventDetails;
    public final EventDetailsResponse newEventDetails;
    public final String selectedLanguageId;
    public final MemberUserProfileResponse memberUserProfiles;
    public final List<PublicUserProfileEntity> publicUserProfiles;
    public final List<AttendeeSessionEntity> attendeeSessions;

    /**
     * Takes five of the seven fields; none of the arguments is checked for null here.
     */
    public EventDataContainer(boolean isOffline, EventDetailsResponse oldEventDetails, EventDetailsResponse newEventDetails, String selectedLanguageId, List<AttendeeSessionEntity> attendeeSessions) {
        this.isOffline = isOffline;
        this.oldEventDetails = oldEventDetails;
        this.newEventDetails = newEventDetails;
        this.selectedLanguageId = selectedLanguageId;
        // Set to null unconditionally, and because the field is final nothing later can fill it.
        this.memberUserProfiles = null;
        this.publicUserProfiles = null;
        this.attendeeSessions = attendeeSessions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object that isn't an EventDataContainer, null included, is unequal; fields are
        // compared in declaration order with null-safe equality, stopping at the first difference.
        if (other instanceof EventDataContainer) {
            EventDataContainer eventDataContainer = (EventDataContainer) other;
            if (this.isOffline != eventDataContainer.isOffline) {
                return false;
            }
            if (!Intrinsics.areEqual(this.oldEventDetails, eventDataContainer.oldEventDetails)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.newEventDetails, eventDataContainer.newEventDetails)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedLanguageId, eventDataContainer.selectedLanguageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.memberUserProfiles, eventDataContainer.memberUserProfiles)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.publicUserProfiles, eventDataContainer.publicUserProfiles)) {
                return false;
            }
            return Intrinsics.areEqual(this.attendeeSessions, eventDataContainer.attendeeSessions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash in which null fields count as 0. Example: not offline, null
        // old details, new details hashing to 5 and the rest null gives 0, 0, 155, 4805, 148955,
        // 4617605, and 4617605 is returned.
        int result = (this.isOffline ? 1 : 0) * 31;
        EventDetailsResponse eventDetailsResponse = this.oldEventDetails;
        result = (result + (eventDetailsResponse == null ? 0 : eventDetailsResponse.hashCode())) * 31;
        // newEventDetails is hashed without a null check, so hashCode throws NullPointerException
        // when it is null.
        result = (result + this.newEventDetails.hashCode()) * 31;
        String languageId = this.selectedLanguageId;
        result = (result + (languageId == null ? 0 : languageId.hashCode())) * 31;
        MemberUserProfileResponse memberUserProfileResponse = this.memberUserProfiles;
        result = (result + (memberUserProfileResponse == null ? 0 : memberUserProfileResponse.hashCode())) * 31;
        List<PublicUserProfileEntity> profiles = this.publicUserProfiles;
        result = (result + (profiles == null ? 0 : profiles.hashCode())) * 31;
        List<AttendeeSessionEntity> sessions = this.attendeeSessions;
        return result + (sessions == null ? 0 : sessions.hashCode());
    }

    @Override
    public final String toString() {
        // Produces e.g. EventDataContainer(isOffline=false, oldEventDetails=null, ...), with null
        // fields printed as null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EventDataContainer(isOffline=");
        stringBuilder.append(this.isOffline);
        stringBuilder.append(", oldEventDetails=");
        stringBuilder.append(this.oldEventDetails);
        stringBuilder.append(", newEventDetails=");
        stringBuilder.append(this.newEventDetails);
        stringBuilder.append(", selectedLanguageId=");
        stringBuilder.append(this.selectedLanguageId);
        stringBuilder.append(", memberUserProfiles=");
        stringBuilder.append(this.memberUserProfiles);
        stringBuilder.append(", publicUserProfiles=");
        stringBuilder.append(this.publicUserProfiles);
        stringBuilder.append(", attendeeSessions=");
        stringBuilder.append(this.attendeeSessions);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /** The details this container was built for (the new ones). */
    public final EventDetailsResponse getEventDetails() {
        return newEventDetails;
    }

    /** True when the event was already stored, so only the language and sessions are written. */
    public final boolean isCached() {
        return isOffline;
    }

    /** The member profiles that came with the details, or null. */
    public final MemberUserProfileResponse getMemberProfiles() {
        return memberUserProfiles;
    }
}
