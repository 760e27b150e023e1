/*
 * Stores a MeetingsResponse in the local database and then calls callback.onStopped(). Each user
 * meeting availability is transformed and inserted one at a time. Appointment slots are inserted
 * as a single batch, and only when the list is not empty. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.model.onAir.meeting.MeetingsResponse;
import com.zoho.backstage.model.onAir.meeting.UserMeetingAvailabilities;
import com.zoho.backstage.room.BackstageDatabase;

import java.util.Iterator;

public final class MeetingsResponseConsumer extends Lambda implements Function1 {
    public final ViewCallbacks callback;

    @Override
    public final Object invoke(Object o) {
        MeetingsResponse meetingsResponse = (MeetingsResponse) o;
        BackstageDatabase backstageDatabase = BackstageDatabase.holder.getInstance();
        Iterator<UserMeetingAvailabilities> it = meetingsResponse.getUserMeetingAvailabilities().iterator();
        while (it.hasNext()) {
            backstageDatabase.userMeetingAvailabilityDao().insert(it.next().transform());
        }
        if (!meetingsResponse.getAppointmentSlots().isEmpty()) {
            backstageDatabase.appointmentSlotDao().insertAll(meetingsResponse.getAppointmentSlots());
        }
        // Called once the inserts above have returned, even when the response held no
        // availabilities and no slots.
        this.callback.onStopped();
        return Unit.INSTANCE;
    }

    public MeetingsResponseConsumer(ViewCallbacks callback) {
        super(1);
        this.callback = callback;
    }
}
