package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's 1:1 meetings. Each attendee has a meeting preference per event (slot
 * length in minutes and whether they take meetings) and availabilities (time ranges), seeded in
 * {@link Venue} and changed through the app. Another attendee's free slots are their availabilities
 * cut into slots of their length, less the booked ones (id "availabilityId-n"). Booking a slot
 * stores it (status 1) with the booker's appointment; either party can cancel it, join its video
 * room from ten minutes before its start until its end, and end it (status 3).
 */
final class Meetings {
    private static final String BP = "/backstage/public/portals/{portalId}";
    private static final int BOOKED = 1;
    private static final int ENDED = 3;
    private static final Duration EARLY_JOIN = Duration.ofMinutes(10);

    private final Venue venue;

    private Meetings(Venue venue) {
        this.venue = venue;
    }

    static void register(BackendServer s, Venue venue) {
        Meetings m = new Meetings(venue);
        s.route("GET", BP + "/getAvailableTimingsFor", true, m::available);
        s.route("GET", BP + "/userMeetings", true, m::mine);
        s.route("POST", BP + "/bookSlotFor", true, m::book);
        s.route("DELETE", BP + "/userAppointments/{appointmentSlotId}", true, m::cancel);
        s.route("GET", BP + "/eventUserPreferences", true, m::preferences);
        s.route("POST", BP + "/eventUserPreferences", true, m::setPreference);
        s.route("PUT", BP + "/userMeetingPreferences", true, m::updatePreference);
        s.route("POST", BP + "/userMeetingAvailabilities", true, m::setAvailabilities);
        s.route("POST", BP + "/userMeetings/{appointmentSlotId}/join", true, m::join);
        s.route("PUT", BP + "/userMeetings/{appointmentSlotId}/end", true, m::end);
        s.route("GET", BP + "/userAppointmentRoom/{appointmentSlotId}/membersWithAccess", true,
                c -> BackendServer.ok(Venue.members(venue.openRoom("meeting", c.path.group(2)))));
        s.route("POST", BP + "/userAppointmentRoom/{appointmentSlotId}/userLeft", true, m::left);
        s.route("POST", BP + "/userAppointmentRoom/{appointmentSlotId}/publishUserJoin", true, m::publishJoin);
        s.route("GET", BP + "/eventConference/{eventId}/profiles", true, c -> attendees(s, c));
    }

    /**
     * {"profileMetas": [a profile card of each ticket holder of the event]}: the people one may book
     * a meeting with (name, designation, company, description).
     */
    private static MockResponse attendees(BackendServer s, BackendServer.Call c) {
        String eventId = c.path.group(2);
        JsonArray cards = new JsonArray();
        for (JsonElement e : s.store().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            boolean holder = false;
            for (JsonElement t : s.store().getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                holder |= ticket.get("eventId").getAsString().equals(eventId)
                        && ticket.get("email").getAsString().equalsIgnoreCase(user.get("email").getAsString());
            }
            if (!holder) {
                continue;
            }
            String userId = user.get("id").getAsString();
            JsonObject profile = Event.profile(s, userId, eventId, c.path.group(1));
            JsonObject card = new JsonObject();
            card.addProperty("id", userId);
            card.addProperty("profile", userId);
            for (String field : new String[] {"name", "lastName", "designation", "company", "description"}) {
                if (profile.has(field)) {
                    card.add(field, profile.get(field));
                }
            }
            cards.add(card);
        }
        JsonObject body = new JsonObject();
        body.add("profileMetas", cards);
        return BackendServer.ok(body);
    }

    /** ?profileId's free slots and availabilities in ?eventId (none while they take no meetings). */
    private MockResponse available(BackendServer.Call c) {
        String eventId = c.query("eventId");
        String profile = c.query("profileId");
        JsonObject preference = preference(eventId, profile);
        JsonArray slots = new JsonArray();
        JsonArray availabilities = new JsonArray();
        synchronized (venue.data) {
            for (JsonObject a : availabilitiesOf(eventId, profile)) {
                availabilities.add(a);
                if (preference.get("isAvailable").getAsBoolean()) {
                    for (JsonObject slot : cut(a, preference.get("duration").getAsInt())) {
                        if (booked(eventId, profile, slot.get("startTime").getAsString()) == null) {
                            slots.add(slot);
                        }
                    }
                }
            }
        }
        return meetings(slots, new JsonArray(), availabilities);
    }

    /** The caller's booked slots in ?eventId (their own and those they booked), appointments, availabilities. */
    private MockResponse mine(BackendServer.Call c) {
        String eventId = c.query("eventId");
        String me = Venue.caller(c);
        JsonArray slots = new JsonArray();
        JsonArray appointments = new JsonArray();
        JsonArray availabilities = new JsonArray();
        synchronized (venue.data) {
            for (JsonObject slot : venue.where("appointmentSlots", "event", eventId)) {
                JsonObject appointment = appointmentOf(slot);
                if (slot.get("userProfile").getAsString().equals(me)
                        || appointment.get("userProfile").getAsString().equals(me)) {
                    slots.add(slot);
                    appointments.add(appointment);
                }
            }
            for (JsonObject a : availabilitiesOf(eventId, me)) {
                availabilities.add(a);
            }
        }
        return meetings(slots, appointments, availabilities);
    }

    /**
     * Books one of another attendee's free slots for the caller: body {"appointmentSlot": {id}} (a
     * free slot's id) or {"appointmentSlot": {userProfile, startTime}}. Answers {appointmentSlot,
     * userAppointments}; a slot that is not free is refused (409).
     */
    private MockResponse book(BackendServer.Call c) {
        String eventId = c.query("eventId");
        String me = Venue.caller(c);
        JsonObject wanted = c.body().getAsJsonObject("appointmentSlot");
        if (wanted == null) {
            return BackendServer.error(400, "ZE_400", "appointmentSlot", "appointmentSlot is required");
        }
        synchronized (venue.data) {
            JsonObject free = null;
            for (JsonElement e : venue.list("userMeetingAvailabilities")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("event").getAsString().equals(eventId)) {
                    continue;
                }
                JsonObject preference = preference(eventId, a.get("userProfile").getAsString());
                if (!preference.get("isAvailable").getAsBoolean()) {
                    continue;
                }
                for (JsonObject slot : cut(a, preference.get("duration").getAsInt())) {
                    if (matches(slot, wanted)) {
                        free = slot;
                    }
                }
            }
            if (free == null || free.get("userProfile").getAsString().equals(me)
                    || booked(eventId, free.get("userProfile").getAsString(), free.get("startTime").getAsString()) != null) {
                return BackendServer.error(409, "ZE_409", "appointmentSlot", "This slot is not free");
            }
            free.addProperty("id", venue.newId());
            free.addProperty("status", BOOKED);
            free.addProperty("createdBy", me);
            JsonObject appointment = new JsonObject();
            appointment.addProperty("id", venue.newId());
            appointment.addProperty("appointmentSlot", free.get("id").getAsString());
            appointment.addProperty("userProfile", me);
            appointment.addProperty("status", BOOKED);
            free.add("appointment", appointment);
            venue.list("appointmentSlots").add(free);
            JsonObject body = new JsonObject();
            body.add("appointmentSlot", publicSlot(free));
            JsonArray appointments = new JsonArray();
            appointments.add(appointment);
            body.add("userAppointments", appointments);
            return BackendServer.ok(body);
        }
    }

    /** Cancels a booked slot; either party may. */
    private MockResponse cancel(BackendServer.Call c) {
        synchronized (venue.data) {
            JsonObject slot = partyOf(c);
            if (slot == null) {
                return notFound();
            }
            venue.list("appointmentSlots").remove(slot);
        }
        return BackendServer.ok(new JsonObject());
    }

    /** {"eventUserPreferences": [the caller's preference in ?eventId]}. */
    private MockResponse preferences(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        synchronized (venue.data) {
            list.add(preference(c.query("eventId"), Venue.caller(c)));
        }
        JsonObject body = new JsonObject();
        body.add("eventUserPreferences", list);
        return BackendServer.ok(body);
    }

    /** Sets the caller's preference from body {"eventUserPreference": {event, duration, isAvailable}}. */
    private MockResponse setPreference(BackendServer.Call c) {
        JsonObject wanted = c.body().getAsJsonObject("eventUserPreference");
        if (wanted == null || !wanted.has("event")) {
            return BackendServer.error(400, "ZE_400", "eventUserPreference", "eventUserPreference.event is required");
        }
        synchronized (venue.data) {
            JsonObject preference = preference(wanted.get("event").getAsString(), Venue.caller(c));
            apply(preference, wanted.get("duration"), wanted.get("isAvailable"));
            return preferenceBody(preference);
        }
    }

    /** Changes the caller's preference ?eventUserPreferenceId (?duration, ?isAvailable). */
    private MockResponse updatePreference(BackendServer.Call c) {
        synchronized (venue.data) {
            JsonObject preference = BackendServer.find(venue.list("eventUserPreferences"), "id",
                    c.query("eventUserPreferenceId"));
            if (preference == null || !preference.get("userProfile").getAsString().equals(Venue.caller(c))) {
                return notFound();
            }
            preference.addProperty("duration", Integer.parseInt(c.query("duration")));
            preference.addProperty("isAvailable", Boolean.parseBoolean(c.query("isAvailable")));
            return preferenceBody(preference);
        }
    }

    /**
     * Replaces the caller's availabilities in ?eventId with the body's {"userMeetingAvailabilities":
     * [{startTime, endTime}]} (ISO instants, start before end); answers them with their ids.
     */
    private MockResponse setAvailabilities(BackendServer.Call c) {
        String eventId = c.query("eventId");
        String me = Venue.caller(c);
        JsonArray wanted = c.body().getAsJsonArray("userMeetingAvailabilities");
        if (wanted == null) {
            return BackendServer.error(400, "ZE_400", "userMeetingAvailabilities", "userMeetingAvailabilities is required");
        }
        JsonArray stored = new JsonArray();
        synchronized (venue.data) {
            for (JsonElement e : wanted) {
                JsonObject a = e.getAsJsonObject();
                Instant start = instant(a.get("startTime"));
                Instant end = instant(a.get("endTime"));
                if (start == null || end == null || !start.isBefore(end)) {
                    return BackendServer.error(400, "ZE_400", "startTime", "Each availability needs a start before its end");
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", venue.newId());
                row.addProperty("event", eventId);
                row.addProperty("userProfile", me);
                row.addProperty("startTime", start.toString());
                row.addProperty("endTime", end.toString());
                stored.add(row);
            }
            JsonArray all = venue.list("userMeetingAvailabilities");
            for (JsonObject old : availabilitiesOf(eventId, me)) {
                all.remove(old);
            }
            all.addAll(stored);
        }
        JsonObject body = new JsonObject();
        body.add("userMeetingAvailabilities", stored);
        return BackendServer.ok(body);
    }

    /** Joins a party of the slot to its video room, from ten minutes before its start until its end. */
    private MockResponse join(BackendServer.Call c) {
        JsonObject slot;
        synchronized (venue.data) {
            slot = partyOf(c);
        }
        if (slot == null) {
            return notFound();
        }
        Instant now = Instant.now();
        if (slot.get("status").getAsInt() == ENDED || now.isAfter(instant(slot.get("endTime")))) {
            return BackendServer.error(410, "ZE_410", "appointmentSlot", "This meeting has ended");
        }
        if (now.isBefore(instant(slot.get("startTime")).minus(EARLY_JOIN))) {
            return BackendServer.error(403, "ZE_403", "appointmentSlot", "This meeting has not started yet");
        }
        Venue.Room room = venue.room("meeting", slot.get("id").getAsString(), Venue.LIVE);
        JsonObject member = venue.join(room, Venue.caller(c), 1, 0, 0);
        return BackendServer.ok(venue.joinDetail(room, member, 4, Venue.domain(c)));
    }

    /** Ends the meeting for both parties. */
    private MockResponse end(BackendServer.Call c) {
        synchronized (venue.data) {
            JsonObject slot = partyOf(c);
            if (slot == null) {
                return notFound();
            }
            slot.addProperty("status", ENDED);
        }
        Venue.Room room = venue.openRoom("meeting", c.path.group(2));
        if (room != null) {
            room.status = Venue.ENDED;
        }
        return BackendServer.ok(new JsonObject());
    }

    private MockResponse left(BackendServer.Call c) {
        Venue.leave(venue.openRoom("meeting", c.path.group(2)), Venue.caller(c));
        return BackendServer.ok(new JsonObject());
    }

    private MockResponse publishJoin(BackendServer.Call c) {
        Venue.Room room = venue.openRoom("meeting", c.path.group(2));
        if (room == null || !room.members.containsKey(Venue.caller(c))) {
            return notFound();
        }
        return BackendServer.ok(new JsonObject());
    }

    // ---- helpers (callers hold venue.data) ----

    /** The booked slot of the path whose owner or booker is the caller, or null. */
    private JsonObject partyOf(BackendServer.Call c) {
        JsonObject slot = BackendServer.find(venue.list("appointmentSlots"), "id", c.path.group(2));
        if (slot == null) {
            return null;
        }
        String me = Venue.caller(c);
        boolean party = slot.get("userProfile").getAsString().equals(me)
                || appointmentOf(slot).get("userProfile").getAsString().equals(me);
        return party ? slot : null;
    }

    /** The caller's preference in the event, made (30 minutes, available) when there is none. */
    private JsonObject preference(String eventId, String profile) {
        for (JsonObject p : venue.where("eventUserPreferences", "event", eventId)) {
            if (p.get("userProfile").getAsString().equals(profile)) {
                return p;
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", venue.newId());
        p.addProperty("event", eventId);
        p.addProperty("userProfile", profile);
        p.addProperty("duration", 30);
        p.addProperty("isAvailable", true);
        venue.list("eventUserPreferences").add(p);
        return p;
    }

    private static void apply(JsonObject preference, JsonElement duration, JsonElement isAvailable) {
        if (duration != null && !duration.isJsonNull()) {
            preference.addProperty("duration", duration.getAsInt());
        }
        if (isAvailable != null && !isAvailable.isJsonNull()) {
            preference.addProperty("isAvailable", isAvailable.getAsBoolean());
        }
    }

    private List<JsonObject> availabilitiesOf(String eventId, String profile) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : venue.where("userMeetingAvailabilities", "event", eventId)) {
            if (a.get("userProfile").getAsString().equals(profile)) {
                rows.add(a);
            }
        }
        return rows;
    }

    /** The availability cut into free slots of the given length (a short rest is dropped). */
    private static List<JsonObject> cut(JsonObject availability, int minutes) {
        List<JsonObject> slots = new ArrayList<>();
        Instant start = instant(availability.get("startTime"));
        Instant end = instant(availability.get("endTime"));
        Duration length = Duration.ofMinutes(Math.max(minutes, 1));
        int n = 0;
        for (Instant t = start; !t.plus(length).isAfter(end); t = t.plus(length), n++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("id", availability.get("id").getAsString() + "-" + n);
            slot.addProperty("event", availability.get("event").getAsString());
            slot.addProperty("startTime", t.toString());
            slot.addProperty("endTime", t.plus(length).toString());
            slot.addProperty("status", 0);
            slot.addProperty("userProfile", availability.get("userProfile").getAsString());
            slot.addProperty("dayIndex", 0);
            slot.addProperty("duration", String.valueOf(length.toMinutes()));
            slots.add(slot);
        }
        return slots;
    }

    private static boolean matches(JsonObject slot, JsonObject wanted) {
        if (wanted.has("id") && !wanted.get("id").isJsonNull()) {
            return slot.get("id").getAsString().equals(wanted.get("id").getAsString());
        }
        return wanted.has("userProfile") && wanted.has("startTime")
                && slot.get("userProfile").getAsString().equals(wanted.get("userProfile").getAsString())
                && slot.get("startTime").getAsString().equals(String.valueOf(instant(wanted.get("startTime"))));
    }

    private JsonObject booked(String eventId, String profile, String startTime) {
        for (JsonObject slot : venue.where("appointmentSlots", "event", eventId)) {
            if (slot.get("userProfile").getAsString().equals(profile) && slot.get("startTime").getAsString().equals(startTime)) {
                return slot;
            }
        }
        return null;
    }

    private static JsonObject appointmentOf(JsonObject slot) {
        return slot.getAsJsonObject("appointment");
    }

    /** The slot as the app reads it, without the stand-in's own appointment field. */
    private static JsonObject publicSlot(JsonObject slot) {
        JsonObject copy = slot.deepCopy();
        copy.remove("appointment");
        return copy;
    }

    private static MockResponse meetings(JsonArray slots, JsonArray appointments, JsonArray availabilities) {
        JsonArray plain = new JsonArray();
        for (JsonElement e : slots) {
            plain.add(publicSlot(e.getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.add("appointmentSlots", plain);
        body.add("userAppointments", appointments);
        body.add("userMeetingAvailabilities", availabilities);
        return BackendServer.ok(body);
    }

    private static MockResponse preferenceBody(JsonObject preference) {
        JsonObject body = new JsonObject();
        body.add("eventUserPreference", preference);
        return BackendServer.ok(body);
    }

    private static Instant instant(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        try {
            return Instant.parse(value.getAsString());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static MockResponse notFound() {
        return BackendServer.error(404, "ZE_404", "appointmentSlot", "No such meeting");
    }
}
