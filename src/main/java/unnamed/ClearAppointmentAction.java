/*
 * Deletes one stored user appointment by id and tells the registered day-change listener the day
 * index of its slot. invoke ignores its argument; the appointment and its slot must both be found,
 * or checkNotNull throws before anything is deleted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.model.onAir.meeting.AppointmentSlots;
import com.zoho.backstage.model.onAir.meeting.UserAppointments;
import com.zoho.backstage.room.BackstageDatabase;

public final class ClearAppointmentAction extends Lambda implements Function1 {
    public final String appointmentId;

    @Override
    public final Object invoke(Object responseWrapper) {
        BackstageDatabase backstageDatabaseVar = BackstageDatabase.getInstance();
        UserAppointments slotInstance = backstageDatabaseVar.userAppointmentDao().getById(this.appointmentId);
        Intrinsics.checkNotNull(slotInstance);
        String appointmentSlot = slotInstance.getAppointmentSlot();
        AppointmentSlots slotById = backstageDatabaseVar.appointmentSlotDao().getById(appointmentSlot);
        Intrinsics.checkNotNull(slotById);
        // The day index is read through the slot before the delete, because the appointment row
        // that names the slot is gone afterwards.
        int dayIndex = slotById.getDayIndex();
        backstageDatabaseVar.userAppointmentDao().deleteById(this.appointmentId);
        GlobalEventHolder.DayChangeListener singleton = GlobalEventHolder.dayChangeListener;
        // With no listener registered the row is still deleted, but nothing is notified.
        if (singleton != null) {
            singleton.onDayChanged(dayIndex);
        }
        EventRepository.OnAirActions actionsInstance = EventRepository.actions;
        return Unit.INSTANCE;
    }

    public ClearAppointmentAction(String appointmentId) {
        super(1);
        this.appointmentId = appointmentId;
    }
}
