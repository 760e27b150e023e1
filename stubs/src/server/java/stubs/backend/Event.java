package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's event data: an event's details (public/site: the event, its portal, its
 * agenda days, tracks, sessions with their titles and speakers), the status of its sessions with
 * their live-room engagements (both sessionsStatus paths) and the signed-in user's schedule
 * (userSessions), all built from the seeded store.
 */
final class Event {
    /** The language the seeded titles are written in. */
    static final String LANGUAGE = "en";

    private Event() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/public/site", false, c -> site(s, c));
        s.route("GET", "/public/sessionsStatus", false, c -> sessionsStatus(s, c));
        s.route("GET", "/backstage/public/sessionsStatus", false, c -> sessionsStatus(s, c));
        s.route("GET", "/public/portals/{portalId}/userSessions", true, c -> userSessions(s, c));
    }

    /** The rows of the store's array name whose key equals value. */
    private static JsonArray rowsOf(BackendServer s, String name, String key, String value) {
        JsonArray rows = new JsonArray();
        if (!s.store().has(name)) {
            return rows;
        }
        for (JsonElement e : s.store().getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** The seeded event of the request's eventId and portalId, or null. */
    private static JsonObject event(BackendServer s, BackendServer.Call c) {
        String eventId = c.query("eventId");
        String portalId = c.query("portalId");
        JsonObject event = eventId == null ? null : BackendServer.find(s.store().getAsJsonArray("events"), "id", eventId);
        if (event == null || (portalId != null && !portalId.equals(event.get("portalId").getAsString()))) {
            return null;
        }
        return event;
    }

    private static void copy(JsonObject from, JsonObject to, String... names) {
        for (String name : names) {
            if (from.has(name)) {
                to.add(name, from.get(name));
            }
        }
    }

    private static MockResponse site(BackendServer s, BackendServer.Call c) {
        JsonObject event = event(s, c);
        if (event == null) {
            return BackendServer.error(404, "ZE_404", "event", "No such event");
        }
        String eventId = event.get("id").getAsString();
        String portalId = event.get("portalId").getAsString();
        JsonObject portal = BackendServer.find(s.store().getAsJsonArray("portals"), "id", portalId);
        JsonArray schedules = rowsOf(s, "eventSchedules", "event", eventId);
        JsonObject schedule = schedules.isEmpty() ? new JsonObject() : schedules.get(0).getAsJsonObject();

        JsonObject body = new JsonObject();
        body.addProperty("dcCode", "in");
        String v = c.query("v");
        body.addProperty("eventDetailsApiVersion", v == null ? 0 : Integer.parseInt(v));

        JsonObject eventJson = new JsonObject();
        eventJson.addProperty("id", eventId);
        eventJson.addProperty("portal", portalId);
        copy(schedule, eventJson, "startDate", "endDate", "timezone");
        eventJson.addProperty("isTicketingConfigured", true);
        body.add("event", eventJson);

        JsonArray eventTranslations = new JsonArray();
        JsonObject eventTranslation = new JsonObject();
        eventTranslation.addProperty("id", eventId + "-" + LANGUAGE);
        eventTranslation.addProperty("event", eventId);
        eventTranslation.addProperty("name", event.get("name").getAsString());
        eventTranslation.addProperty("language", LANGUAGE);
        eventTranslations.add(eventTranslation);
        body.add("eventTranslations", eventTranslations);

        JsonObject eventMeta = new JsonObject();
        eventMeta.addProperty("event", eventId);
        copy(schedule, eventMeta, "eventType");
        body.add("eventMeta", eventMeta);

        JsonObject portalJson = new JsonObject();
        portalJson.addProperty("id", portalId);
        portalJson.addProperty("name", portal.get("name").getAsString());
        portalJson.addProperty("portalName", portal.get("name").getAsString());
        body.add("portal", portalJson);

        JsonObject liveEvent = new JsonObject();
        liveEvent.addProperty("id", "live-" + eventId);
        liveEvent.addProperty("event", eventId);
        liveEvent.addProperty("eventKey", eventId);
        liveEvent.addProperty("portalId", portalId);
        body.add("liveEvent", liveEvent);

        JsonArray languages = new JsonArray();
        JsonObject language = new JsonObject();
        language.addProperty("id", eventId + "-lang-" + LANGUAGE);
        language.addProperty("event", eventId);
        language.addProperty("language", LANGUAGE);
        language.addProperty("isDefault", true);
        languages.add(language);
        body.add("eventLanguages", languages);

        body.add("agendas", rowsOf(s, "agendas", "event", eventId));

        JsonArray tracks = new JsonArray();
        JsonArray trackTranslations = new JsonArray();
        for (JsonElement e : rowsOf(s, "tracks", "event", eventId)) {
            JsonObject track = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            copy(track, t, "id", "event", "index", "color");
            tracks.add(t);
            JsonObject tt = new JsonObject();
            tt.addProperty("id", track.get("id").getAsString() + "-" + LANGUAGE);
            tt.addProperty("track", track.get("id").getAsString());
            tt.addProperty("title", track.get("title").getAsString());
            tt.addProperty("language", LANGUAGE);
            trackTranslations.add(tt);
        }
        body.add("tracks", tracks);
        body.add("trackTranslations", trackTranslations);

        JsonArray sessions = new JsonArray();
        JsonArray sessionTranslations = new JsonArray();
        JsonArray sessionSpeakers = new JsonArray();
        JsonArray speakerIds = new JsonArray();
        for (JsonElement e : rowsOf(s, "sessions", "event", eventId)) {
            JsonObject session = e.getAsJsonObject();
            String sessionId = session.get("id").getAsString();
            JsonObject sj = new JsonObject();
            copy(session, sj, "id", "agenda", "track", "startTime", "endTime", "duration", "sessionType");
            sessions.add(sj);
            JsonObject st = new JsonObject();
            st.addProperty("id", sessionId + "-" + LANGUAGE);
            st.addProperty("session", sessionId);
            copy(session, st, "title", "description");
            st.addProperty("language", LANGUAGE);
            sessionTranslations.add(st);
            for (JsonElement speaker : session.getAsJsonArray("speakers")) {
                String userId = speaker.getAsString();
                JsonObject ss = new JsonObject();
                ss.addProperty("id", sessionId + "-" + userId);
                ss.addProperty("session", sessionId);
                ss.addProperty("speaker", eventId + "-" + userId);
                ss.addProperty("role", 1);
                sessionSpeakers.add(ss);
                if (!speakerIds.contains(speaker)) {
                    speakerIds.add(speaker);
                }
            }
        }
        body.add("sessions", sessions);
        body.add("sessionTranslations", sessionTranslations);
        body.add("sessionSpeakers", sessionSpeakers);

        JsonArray speakers = new JsonArray();
        JsonArray userProfiles = new JsonArray();
        int index = 0;
        for (JsonElement speaker : speakerIds) {
            String userId = speaker.getAsString();
            JsonObject sp = new JsonObject();
            sp.addProperty("id", eventId + "-" + userId);
            sp.addProperty("event", eventId);
            sp.addProperty("userProfile", userId);
            sp.addProperty("index", index++);
            speakers.add(sp);
            userProfiles.add(profile(s, userId, eventId, portalId));
        }
        body.add("speakers", speakers);
        body.add("userProfiles", userProfiles);
        return BackendServer.ok(body);
    }

    /** The user's public profile in the event: the seeded user and profile rows together. */
    static JsonObject profile(BackendServer s, String userId, String eventId, String portalId) {
        JsonObject user = BackendServer.find(s.store().getAsJsonArray("users"), "id", userId);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", userId);
        String[] name = user.get("name").getAsString().split(" ", 2);
        profile.addProperty("name", name[0]);
        profile.addProperty("lastName", name.length > 1 ? name[1] : "");
        profile.addProperty("email", user.get("email").getAsString());
        profile.addProperty("telephone", user.get("mobile").getAsString());
        JsonArray extra = rowsOf(s, "profiles", "user", userId);
        if (!extra.isEmpty()) {
            copy(extra.get(0).getAsJsonObject(), profile, "name", "lastName", "company", "designation", "description", "avatar", "facebook",
                    "twitter", "linkedin", "telegram", "medium");
        }
        profile.addProperty("portal", portalId);
        profile.addProperty("event", eventId);
        return profile;
    }

    private static MockResponse sessionsStatus(BackendServer s, BackendServer.Call c) {
        JsonObject event = event(s, c);
        if (event == null) {
            return BackendServer.error(404, "ZE_404", "event", "No such event");
        }
        String eventId = event.get("id").getAsString();
        JsonArray sessions = new JsonArray();
        for (JsonElement e : rowsOf(s, "sessions", "event", eventId)) {
            JsonObject session = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", session.get("id").getAsString());
            row.addProperty("status", session.get("status").getAsInt());
            row.addProperty("trackId", session.get("track").getAsString());
            sessions.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("sessions", sessions);
        body.add("eventSessionEngagements", rowsOf(s, "sessionEngagements", "event", eventId));
        body.add("trackHostLookup", new JsonArray());
        body.add("eventMemberHostLookups", new JsonArray());
        return BackendServer.ok(body);
    }

    /** The caller's registered sessions in the event, as {id, event, session, userProfile}. */
    private static MockResponse userSessions(BackendServer s, BackendServer.Call c) {
        String eventId = c.query("eventId");
        String userId = c.session.get("userId").getAsString();
        JsonArray rows = new JsonArray();
        for (JsonElement e : rowsOf(s, "sessionRegistrations", "event", eventId == null ? "" : eventId)) {
            JsonObject registration = e.getAsJsonObject();
            if (!registration.get("user").getAsString().equals(userId)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", registration.get("id").getAsString());
            row.addProperty("event", eventId);
            row.addProperty("session", registration.get("session").getAsString());
            row.addProperty("userProfile", userId);
            rows.add(row);
        }
        return BackendServer.ok(rows);
    }
}
