/*
 * Answers four GET routes from the shared store: counts of live and completed events, the event
 * list filtered by exact status and case-insensitive name substring and optionally cut into pages,
 * and the store's terms and time-zone objects, with an empty object when either is absent.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's portal calls: the event counts by status, the event list (by status, page
 * and name search), the portal's legal documents and the time zones, all from the seeded store.
 */
final class Portal {
    /** Events per page of the event list. */
    static final int PAGE_SIZE = 30;

    private Portal() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/public/portal/eventsMeta", false, c -> eventsMeta(s));
        s.route("GET", "/public/portal/events", false, c -> events(s, c));
        s.route("GET", "/public/portal/termsAndConditions", false,
                c -> BackendServer.ok(member(s.store(), "termsAndConditions")));
        s.route("GET", "/timezones", false, c -> BackendServer.ok(member(s.store(), "timezones")));
    }

    private static JsonObject member(JsonObject store, String name) {
        return store.has(name) ? store.getAsJsonObject(name) : new JsonObject();
    }

    private static MockResponse eventsMeta(BackendServer s) {
        int live = 0;
        int completed = 0;
        for (JsonElement e : s.store().getAsJsonArray("events")) {
            String status = e.getAsJsonObject().get("status").getAsString();
            if ("live".equals(status)) {
                live++;
            } else if ("completed".equals(status)) {
                completed++;
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("liveCount", live);
        meta.addProperty("completedCount", completed);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        return BackendServer.ok(body);
    }

    /** Rows {eventId, name, status, portalId}; with no page, every event of the portal. */
    private static MockResponse events(BackendServer s, BackendServer.Call c) {
        String status = c.query("status");
        String search = c.query("searchKey");
        String page = c.query("page");
        JsonArray all = new JsonArray();
        for (JsonElement e : s.store().getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            String name = event.get("name").getAsString();
            if (status != null && !status.equals(event.get("status").getAsString())) {
                continue;
            }
            if (search != null && !search.isEmpty() && !name.toLowerCase().contains(search.toLowerCase())) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("eventId", event.get("id").getAsString());
            row.addProperty("name", name);
            row.addProperty("status", event.get("status").getAsString());
            row.addProperty("portalId", event.get("portalId").getAsString());
            all.add(row);
        }
        if (page == null) {
            return BackendServer.ok(all);
        }
        int from = (Math.max(1, Integer.parseInt(page)) - 1) * PAGE_SIZE;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            rows.add(all.get(i));
        }
        return BackendServer.ok(rows);
    }
}
