package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's lounge: the event's networking tables (seeded in {@link Venue}), each a
 * video room that is live from its first join on. Joining takes a seat while the table has one
 * (capacity counts the members still at the table); leaving frees it.
 */
final class Lounge {
    private static final String BP = "/backstage/public/portals/{portalId}";

    private final Venue venue;

    private Lounge(Venue venue) {
        this.venue = venue;
    }

    static void register(BackendServer s, Venue venue) {
        Lounge l = new Lounge(venue);
        s.route("GET", BP + "/networkTables", true, l::tables);
        s.route("GET", BP + "/networkTableConfSetting", true, l::settings);
        s.route("GET", BP + "/networkTables/activeUsers", true, l::activeUsers);
        s.route("GET", BP + "/networkTables/{tableId}", true, l::table);
        s.route("GET", BP + "/networkTables/{tableId}/members", true,
                c -> BackendServer.ok(Venue.members(venue.openRoom("networkTable", c.path.group(2)))));
        s.route("GET", BP + "/networkTables/{tableId}/activeRun", true, l::activeRun);
        s.route("PUT", BP + "/networkTables/{tableId}/join", true, l::join);
        s.route("POST", BP + "/networkTables/{tableId}/checkInMe", true,
                c -> BackendServer.ok(Venue.checkIn(venue.openRoom("networkTable", c.path.group(2)), c.query("member"))));
        s.route("POST", BP + "/networkTables/{tableId}/publishUserJoin", true, l::publishJoin);
        s.route("POST", BP + "/networkTables/{tableId}/userLeft", true, l::left);
        s.route("POST", BP + "/networkTables/{tableId}/toggleMyStreamState", true, l::toggle);
        // Going to a table, the user first leaves the session they were in (a leave from no session is harmless).
        s.route("POST", BP + "/eventConference/{eventId}/sessions/{sessionId}/leave", true, c -> {
            s.log(Venue.caller(c) + " left session " + c.path.group(3));
            return BackendServer.ok(new JsonObject());
        });
    }

    /** {"networkTables": the event's (?eventId) tables}. */
    private MockResponse tables(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject t : venue.where("networkTables", "event", c.query("eventId"))) {
            list.add(t);
        }
        JsonObject body = new JsonObject();
        body.add("networkTables", list);
        return BackendServer.ok(body);
    }

    /** One table as {"networkTable": table}. */
    private MockResponse table(BackendServer.Call c) {
        JsonObject t = BackendServer.find(venue.list("networkTables"), "id", c.path.group(2));
        if (t == null) {
            return notFound();
        }
        JsonObject body = new JsonObject();
        body.add("networkTable", t);
        return BackendServer.ok(body);
    }

    /**
     * The tables' room settings, {"networkTables": [{id}]}: no table has settings of its own, so no
     * confRoomSettingsProto is sent and the app keeps its defaults.
     */
    private MockResponse settings(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject t : venue.where("networkTables", "event", c.query("eventId"))) {
            JsonObject setting = new JsonObject();
            setting.addProperty("id", t.get("id").getAsString());
            list.add(setting);
        }
        JsonObject body = new JsonObject();
        body.add("networkTables", list);
        return BackendServer.ok(body);
    }

    /** Who sits at each table of the event: {"activeUsers": [{networkTable, profiles: [ids]}]}. */
    private MockResponse activeUsers(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject t : venue.where("networkTables", "event", c.query("eventId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("networkTable", t.get("id").getAsString());
            row.add("profiles", Venue.members(venue.openRoom("networkTable", t.get("id").getAsString()))
                    .getAsJsonArray("activeUsersIds"));
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("activeUsers", list);
        return BackendServer.ok(body);
    }

    /** {roomRun, status}: the table's current run (status 2), or none (status 0). */
    private MockResponse activeRun(BackendServer.Call c) {
        Venue.Room room = venue.openRoom("networkTable", c.path.group(2));
        JsonObject body = new JsonObject();
        if (room != null) {
            body.addProperty("roomRun", room.run);
        }
        body.addProperty("status", room == null ? 0 : Integer.parseInt(room.status));
        return BackendServer.ok(body);
    }

    /** Seats the caller (?audio, ?video) when the table has room: {"joinDetail": detail}. */
    private MockResponse join(BackendServer.Call c) {
        JsonObject t = BackendServer.find(venue.list("networkTables"), "id", c.path.group(2));
        if (t == null) {
            return notFound();
        }
        String me = Venue.caller(c);
        Venue.Room room = venue.room("networkTable", t.get("id").getAsString(), Venue.LIVE);
        int seated = Venue.members(room).getAsJsonArray("activeUsersIds").size();
        boolean alreadyIn = room.members.containsKey(me) && room.members.get(me).get("isActive").getAsBoolean();
        if (!alreadyIn && seated >= t.get("capacity").getAsInt()) {
            return BackendServer.error(409, "ZE_409", "networkTable", "This table is full");
        }
        JsonObject member = venue.join(room, me, 4, intQuery(c, "audio"), intQuery(c, "video"));
        JsonObject body = new JsonObject();
        body.add("joinDetail", venue.joinDetail(room, member, 2, Venue.domain(c)));
        return BackendServer.ok(body);
    }

    private MockResponse publishJoin(BackendServer.Call c) {
        Venue.Room room = venue.openRoom("networkTable", c.path.group(2));
        if (room == null || !room.members.containsKey(Venue.caller(c))) {
            return notFound();
        }
        return BackendServer.ok(new JsonObject());
    }

    private MockResponse left(BackendServer.Call c) {
        Venue.leave(venue.openRoom("networkTable", c.path.group(2)), Venue.caller(c));
        return BackendServer.ok(new JsonObject());
    }

    private MockResponse toggle(BackendServer.Call c) {
        boolean done = Venue.toggle(venue.openRoom("networkTable", c.path.group(2)), Venue.caller(c),
                c.query("audio"), c.query("video"));
        return done ? BackendServer.ok(new JsonObject()) : notFound();
    }

    private static int intQuery(BackendServer.Call c, String name) {
        String value = c.query(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static MockResponse notFound() {
        return BackendServer.error(404, "ZE_404", "networkTable", "No such table");
    }
}
