package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * What the session screen loads about the event besides its rooms, built from the seeded store:
 * the sessions' speakers (as the event details name them: id "session-user", speaker
 * "event-user", role 1) and which ticket classes may join which sessions (the seed's
 * "sessionTicketClassLookups" of the event; without them every ticket may join).
 */
final class SessionScreen {
    private static final String BP = "/backstage/public/portals/{portalId}";

    private SessionScreen() {
    }

    static void register(BackendServer s) {
        s.route("GET", BP + "/sessionSpeakers", true, c -> sessionSpeakers(s, c));
        s.route("GET", BP + "/sessionTicketDetails", true, c -> sessionTicketDetails(s, c));
    }

    /** Query eventId: the speakers of the event's seeded sessions. */
    private static MockResponse sessionSpeakers(BackendServer s, BackendServer.Call c) {
        String eventId = c.query("eventId");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.store().getAsJsonArray("sessions")) {
            JsonObject session = e.getAsJsonObject();
            if (!session.get("event").getAsString().equals(eventId) || !session.has("speakers")) {
                continue;
            }
            String sessionId = session.get("id").getAsString();
            for (JsonElement speaker : session.getAsJsonArray("speakers")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", sessionId + "-" + speaker.getAsString());
                row.addProperty("session", sessionId);
                row.addProperty("speaker", eventId + "-" + speaker.getAsString());
                row.addProperty("role", 1);
                rows.add(row);
            }
        }
        JsonObject body = new JsonObject();
        body.add("sessionSpeakers", rows);
        return BackendServer.ok(body);
    }

    /** Query eventId: the event's seeded session ticket class lookups. */
    private static MockResponse sessionTicketDetails(BackendServer s, BackendServer.Call c) {
        String eventId = c.query("eventId");
        JsonArray rows = new JsonArray();
        if (s.store().has("sessionTicketClassLookups")) {
            for (JsonElement e : s.store().getAsJsonArray("sessionTicketClassLookups")) {
                if (e.getAsJsonObject().get("event").getAsString().equals(eventId)) {
                    rows.add(e);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("sessionTicketClassLookups", rows);
        return BackendServer.ok(body);
    }
}
