package com.zoho.backstage.meetings;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.meeting.AppointmentSlots;
import com.zoho.backstage.room.BackstageDatabase;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;
import unnamed.MeetingsFragment;
import unnamed.UserSession;

/**
 * From a live session the attendee opens their meetings, sets an availability, books a slot with another attendee,
 * sees it among their meetings and joins it at its time.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Test
    public void attendeeBooksAMeetingAndJoinsItAtItsTime() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Grace takes meetings from five minutes ago for an hour (30-minute slots).
            Instant from = Instant.now().truncatedTo(ChronoUnit.MINUTES).minus(5, ChronoUnit.MINUTES);
            MeetingsFragment meetings = openMeetings(backend, from);

            // Ada takes meetings from 10:00 to 12:00 today: the server stores the range and the app keeps it.
            meetings.requireView().findViewById(R.id.fragment_meetings_availability_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView ranges = meetings.requireView().findViewById(R.id.meeting_settings_rv);
            // A range that ends before it starts is refused, and is neither kept nor sent again.
            await(() -> LoungeTest.firstRow(ranges)).findViewById(R.id.item_add_time_btn).performClick();
            pickTime(12, 0);
            pickTime(10, 0);
            assertEquals(meetings.getString(R.string.availability_not_saved), await(ShadowToast::getTextOfLatestToast));
            await(() -> LoungeTest.firstRow(ranges)).findViewById(R.id.item_add_time_btn).performClick();
            pickTime(10, 0);
            pickTime(12, 0);
            assertTrue(await(() -> BackstageDatabase.getInstance().userMeetingAvailabilityDao().getAll().stream()
                    .anyMatch(a -> "9001".equals(a.getUserProfile()) && "7001".equals(a.getEvent()) && !a.getId().isEmpty()) ? true : null));
            // Its row shows the range as the meetings do, not as raw instants.
            String shown = ((TextView) await(() -> LoungeTest.firstRow(ranges).findViewById(R.id.item_setting_slot_time_tv))).getText().toString();
            assertTrue(shown, shown.matches("\\d\\d \\w{3} \\d{4}, \\d\\d:\\d\\d [AP]M – \\d\\d \\w{3} \\d{4}, \\d\\d:\\d\\d [AP]M"));

            // Ada's meetings last 45 minutes from now on: the setting is saved on the server.
            meetings.requireView().findViewById(R.id.fragment_meetings_settings_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView lengths = meetings.requireView().findViewById(R.id.meeting_settings_duration_rv);
            View save = meetings.requireView().findViewById(R.id.save_button);
            await(() -> rowWithText(lengths, "45 minutes")).performClick();
            save.performClick();
            assertTrue(await(() -> save.getAlpha() < 1.0f && backend.log().stream()
                    .anyMatch(l -> l.startsWith("PUT /backstage/public/portals/5001/userMeetingPreferences")) ? true : null));
            JsonObject preference = call(backend, "GET", "/backstage/public/portals/5001/eventUserPreferences?eventId=7001",
                    UserSession.getAuthToken(), null).getAsJsonArray("eventUserPreferences").get(0).getAsJsonObject();
            assertEquals(45, preference.get("duration").getAsInt());

            // Ada books Grace's first slot, the one under way.
            AppointmentSlots booked = bookGracesFirstSlot(meetings);
            assertEquals(from.toString(), booked.getStartTime());

            // It is among Ada's upcoming meetings, with Grace; joining opens the meeting's room.
            UnifiedSessionJoinActivity inMeeting = joinFirstUpcoming(meetings);
            assertTrue(await(() -> "ONE-ONE_MEETING".equals(UserSession.getCurrentModule()) && inMeeting.getJoinDetails() != null ? true : null));
            assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("POST /backstage/public/portals/5001/userMeetings/" + booked.getId() + "/join")));
        }
    }

    @Test
    public void meetingIsNotJoinedBeforeItsTime() throws Exception {
        // An error that reaches no handler would end the app on a device.
        java.util.List<Throwable> unhandled = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        try (BackendServer backend = BackendServer.start(8089)) {
            // Grace's first slot starts in two hours: the server refuses the join and the app says so.
            MeetingsFragment meetings = openMeetings(backend, Instant.now().truncatedTo(ChronoUnit.MINUTES).plus(2, ChronoUnit.HOURS));
            AppointmentSlots booked = bookGracesFirstSlot(meetings);
            joinFirstUpcoming(meetings);
            String refused = ApplicationProvider.getApplicationContext().getString(R.string.meeting_join_failed);
            assertTrue(await(() -> refused.equals(ShadowToast.getTextOfLatestToast()) ? true : null));
            assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("POST /backstage/public/portals/5001/userMeetings/" + booked.getId() + "/join")
                    && l.contains(" 403 ")));
            assertTrue(unhandled.toString(), unhandled.isEmpty());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** Grace takes meetings for an hour from [from]; Ada, in a live session of the event, opens her meetings. */
    private static MeetingsFragment openMeetings(BackendServer backend, Instant from) throws Exception {
        setAvailability(backend, TestSteps.siteSession(backend, "grace@example.com", "7001"), from, from.plus(60, ChronoUnit.MINUTES));
        UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, "ada@example.com", "7001", "8122");
        room.getBaseBinding().activitySessionJoinDrawerMyMeetingsTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MeetingsFragment) room.getSupportFragmentManager().findFragmentByTag("MeetingsFragment");
    }

    /** Ada books Grace's first free slot from the sheet's attendees; returns it once the app has stored it. */
    private static AppointmentSlots bookGracesFirstSlot(MeetingsFragment meetings) throws InterruptedException {
        RecyclerView people = meetings.requireView().findViewById(R.id.fragment_meetings_rv);
        View grace = await(() -> LoungeTest.firstRow(people));
        assertEquals("Grace Hopper", ((TextView) grace.findViewById(R.id.item_meet_person_name_tv)).getText().toString());
        grace.findViewById(R.id.item_meet_person_book_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment slots = meetings.getChildFragmentManager().findFragmentByTag("BookMeetingSlotsFragment");
        RecyclerView free = slots.requireView().findViewById(R.id.fragment_book_meeting_slots_rv);
        await(() -> LoungeTest.firstRow(free)).findViewById(R.id.item_slot_book_btn).performClick();
        return await(() -> BackstageDatabase.getInstance().appointmentSlotDao().getAll().stream()
                .filter(s -> "9002".equals(s.getUserProfile())).findFirst().orElse(null));
    }

    /** Ada's first upcoming meeting, which is with Grace, is joined: returns the meeting's screen. */
    private static UnifiedSessionJoinActivity joinFirstUpcoming(MeetingsFragment meetings) throws InterruptedException {
        meetings.requireView().findViewById(R.id.fragment_meetings_scheduled_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView upcoming = meetings.requireView().findViewById(R.id.fragment_scheduled_upcoming_rv);
        View meeting = await(() -> LoungeTest.firstRow(upcoming));
        assertEquals("Grace Hopper", ((TextView) meeting.findViewById(R.id.item_meeting_with_tv)).getText().toString());
        UnifiedSessionJoinActivity room = (UnifiedSessionJoinActivity) meetings.requireActivity();
        meeting.findViewById(R.id.item_meeting_join_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toMeeting = await(() -> shadowOf(room).getNextStartedActivity());
        return Robolectric.buildActivity(UnifiedSessionJoinActivity.class, toMeeting).setup().get();
    }

    /** The list's row showing [text] once laid out, or null while there is none. */
    private static View rowWithText(RecyclerView list, String text) {
        LoungeTest.firstRow(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) {
                return row;
            }
        }
        return null;
    }

    /** Sets the time on the time picker that is open and confirms it. */
    private static void pickTime(int hour, int minute) throws InterruptedException {
        TimePickerDialog picker = (TimePickerDialog) await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        picker.updateTime(hour, minute);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        picker.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Replaces [session]'s user's meeting availability in the event with one range, as their browser would. */
    private static void setAvailability(BackendServer backend, String session, Instant start, Instant end) throws Exception {
        JsonObject range = new JsonObject();
        range.addProperty("startTime", start.toString());
        range.addProperty("endTime", end.toString());
        JsonArray ranges = new JsonArray();
        ranges.add(range);
        JsonObject body = new JsonObject();
        body.add("userMeetingAvailabilities", ranges);
        call(backend, "POST", "/backstage/public/portals/5001/userMeetingAvailabilities?eventId=7001", session, body.toString());
    }

    private static JsonObject call(BackendServer backend, String method, String path, String session, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path.substring(1))
                .method(method, json == null ? null : RequestBody.create(json, okhttp3.MediaType.get("application/json")));
        if (session != null) {
            request.header(BackendServer.SESSION_HEADER, session);
        }
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            assertEquals(path, 200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
