package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The stand-in backend's expo: the event's exhibitors (the seeded "exhibitors") with their booth
 * materials and files ({@link Venue}), the video booth rooms, their participants, the attendees'
 * interest in exhibitors and the contacts they share with them.
 * <p>
 * An attendee who asks to join a booth becomes its participant: "2" (live) when the booth room is
 * live, else "1" (waiting). The room goes live when one of its booth members joins; then every
 * waiting participant turns live, and so does any participant a booth member sets live, and the
 * participant's user is told over WMS (module "exhibitor", id 28, {"exhibitorParticipants": [p]}).
 * Interests are kept per user, shared contacts per exhibitor (store keys "interestedExhibitors",
 * "sharedContacts").
 */
final class Booths {
    static final int WMS_EXHIBITOR_PARTICIPANTS = 28;

    private static final String BP = "/backstage/public/portals/{portalId}";

    private final BackendServer server;
    private final Venue venue;
    /** Participants by id. */
    private final Map<String, JsonObject> participants = new ConcurrentHashMap<>();

    private Booths(BackendServer server, Venue venue) {
        this.server = server;
        this.venue = venue;
    }

    static void register(BackendServer s, Venue venue) {
        Booths b = new Booths(s, venue);
        s.route("GET", BP + "/eventLiveData", true, b::liveData);
        s.route("GET", BP + "/exhibitors", true, b::exhibitors);
        s.route("GET", "/public/portals/{portalId}/onAirResources/{resourceId}", false, b::resource);
        s.route("GET", BP + "/exhibitorRoomDetails", true, b::roomDetails);
        s.route("POST", BP + "/exhibitorRoom/{exhibitorId}/join", true, b::join);
        s.route("GET", BP + "/exhibitorRoom/{exhibitorId}/members", true, b::members);
        s.route("POST", BP + "/exhibitorRoom/{exhibitorId}/checkInMe", true,
                c -> BackendServer.ok(Venue.checkIn(venue.openRoom("exhibitor", c.path.group(2)), c.query("member"))));
        s.route("POST", BP + "/exhibitorRoom/{exhibitorId}/publishUserJoin", true, b::publishJoin);
        s.route("POST", BP + "/exhibitorRoom/{exhibitorId}/userLeft", true, b::left);
        s.route("POST", BP + "/exhibitorRoom/{exhibitorId}/toggleMyStreamState", true, b::toggle);
        s.route("POST", BP + "/exhibitorParticipants", true, b::participant);
        s.route("PUT", BP + "/exhibitorParticipants/{participantId}", true, b::updateParticipant);
        s.route("GET", BP + "/interestedExhibitors", true, b::interests);
        s.route("POST", BP + "/interestedExhibitors", true, b::addInterest);
        s.route("DELETE", BP + "/interestedExhibitors/{exhibitorId}", true, b::removeInterest);
        s.route("POST", BP + "/siteExhibitorLeads", true, b::shareContact);
        s.route("GET", BP + "/fetchBoothMeta/{eventId}", true, b::boothMeta);
        s.route("GET", BP + "/eventConference/{eventId}/expoMeta", true, b::boothMeta);
    }

    /**
     * The event's (?eventId) expo as eventLiveData: publicExhibitors {id, event, companyName,
     * logoResource, boothCategory}, boothMaterials, expoResources, speakerProfiles.
     */
    private MockResponse liveData(BackendServer.Call c) {
        String eventId = c.query("eventId");
        JsonObject body = new JsonObject();
        body.add("publicExhibitors", publicExhibitors(eventId));
        body.add("boothMaterials", rows("boothMaterials", eventId, false));
        body.add("expoResources", rows("expoResources", eventId, true));
        body.add("speakerProfiles", new JsonArray());
        return BackendServer.ok(body);
    }

    /** {"exhibitors": the event's public exhibitors}. */
    private MockResponse exhibitors(BackendServer.Call c) {
        JsonObject body = new JsonObject();
        body.add("exhibitors", publicExhibitors(c.query("eventId")));
        return BackendServer.ok(body);
    }

    /** A seeded expo file's bytes, as its content type. */
    private MockResponse resource(BackendServer.Call c) {
        JsonObject file = BackendServer.find(venue.list("expoResources"), "id", c.path.group(2));
        if (file == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", file.get("contentType").getAsString())
                .setHeader("Content-Disposition", "attachment; filename=\""
                        + file.get("fileName").getAsString() + "." + file.get("fileExtn").getAsString() + "\"")
                .setBody(new Buffer().write(file.get("text").getAsString().getBytes(StandardCharsets.ISO_8859_1)));
    }

    /**
     * {"exhibitorRoom": {id, exhibitor}} of ?exhibitorId; the booth's room is named by its
     * exhibitor, as the exhibitorRoom/{id}/… routes take it.
     */
    private MockResponse roomDetails(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.query("exhibitorId"));
        if (exhibitor == null) {
            return notFound();
        }
        JsonObject details = new JsonObject();
        details.addProperty("id", exhibitor.get("id").getAsString());
        details.addProperty("exhibitor", exhibitor.get("id").getAsString());
        JsonObject body = new JsonObject();
        body.add("exhibitorRoom", details);
        return BackendServer.ok(body);
    }

    /**
     * Joins the caller to the booth's video room (?isLiveDay): a booth member as host (confRole 1,
     * which makes the room live and lets the waiting participants in), anyone else as attendee
     * (confRole 10) once they are the booth's participant. Answers the join detail; outside a live
     * day the booth is closed (403), and a booth member is refused (403) unless the event has an
     * expo licence or its booths are in test mode.
     */
    private MockResponse join(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.path.group(2));
        if (exhibitor == null) {
            return notFound();
        }
        if (!"true".equals(c.query("isLiveDay"))) {
            return BackendServer.error(403, "ZE_403", "exhibitor", "The booth is open on the event's days only");
        }
        String exhibitorId = exhibitor.get("id").getAsString();
        String me = Venue.caller(c);
        boolean boothMember = isBoothMember(exhibitor, me);
        JsonObject event = BackendServer.find(storeList("events"), "id", exhibitor.get("eventId").getAsString());
        if (boothMember && !flag(event, "hasExhibitorLicense") && !flag(event, "isBoothTestMode")) {
            return BackendServer.error(403, "ZE_403", "exhibitor", "The event has no expo licence");
        }
        Venue.Room room = venue.room("exhibitor", exhibitorId, Venue.WAITING);
        if (boothMember && !Venue.LIVE.equals(room.status)) {
            room.status = Venue.LIVE;
            for (JsonObject p : participants.values()) {
                if (p.get("exhibitor").getAsString().equals(exhibitorId) && Venue.WAITING.equals(p.get("status").getAsString())) {
                    setStatus(p, Venue.LIVE);
                }
            }
        }
        JsonObject member = venue.join(room, me, boothMember ? 1 : 10, 0, 0);
        return BackendServer.ok(venue.joinDetail(room, member, 3, Venue.domain(c)));
    }

    /**
     * The booth room's members: {onAirRoomMembers, activeUsersIds}, the active ones named by their
     * member ids, as the app matches them.
     */
    private MockResponse members(BackendServer.Call c) {
        Venue.Room room = venue.openRoom("exhibitor", c.path.group(2));
        JsonObject body = Venue.members(room);
        JsonArray active = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("onAirRoomMembers")) {
            JsonObject member = e.getAsJsonObject();
            if (member.get("isActive").getAsBoolean()) {
                active.add(member.get("id").getAsString());
            }
        }
        body.add("activeUsersIds", active);
        return BackendServer.ok(body);
    }

    private MockResponse publishJoin(BackendServer.Call c) {
        Venue.Room room = venue.openRoom("exhibitor", c.path.group(2));
        if (room == null || !room.members.containsKey(Venue.caller(c))) {
            return notFound();
        }
        return BackendServer.ok(new JsonObject());
    }

    private MockResponse left(BackendServer.Call c) {
        Venue.leave(venue.openRoom("exhibitor", c.path.group(2)), Venue.caller(c));
        return BackendServer.ok(new JsonObject());
    }

    private MockResponse toggle(BackendServer.Call c) {
        boolean done = Venue.toggle(venue.openRoom("exhibitor", c.path.group(2)), Venue.caller(c),
                c.query("audio"), c.query("video"));
        return done ? BackendServer.ok(new JsonObject()) : notFound();
    }

    /**
     * The caller's participant of ?exhibitorId, made when there is none (status "2" when the booth
     * is live, else "1"): {"exhibitorParticipant": {id, status, roomRun, exhibitor, createdBy,
     * lastModifiedBy, createdTime, lastModifiedTime}}.
     */
    private MockResponse participant(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.query("exhibitorId"));
        if (exhibitor == null) {
            return notFound();
        }
        String exhibitorId = exhibitor.get("id").getAsString();
        String me = Venue.caller(c);
        JsonObject found = null;
        for (JsonObject p : participants.values()) {
            if (p.get("exhibitor").getAsString().equals(exhibitorId) && p.get("createdBy").getAsString().equals(me)) {
                found = p;
            }
        }
        if (found == null) {
            Venue.Room room = venue.room("exhibitor", exhibitorId, Venue.WAITING);
            String now = Instant.now().toString();
            found = new JsonObject();
            found.addProperty("id", venue.newId());
            found.addProperty("status", Venue.LIVE.equals(room.status) ? Venue.LIVE : Venue.WAITING);
            found.addProperty("roomRun", room.run);
            found.addProperty("exhibitor", exhibitorId);
            found.addProperty("createdBy", me);
            found.addProperty("lastModifiedBy", me);
            found.addProperty("createdTime", now);
            found.addProperty("lastModifiedTime", now);
            participants.put(found.get("id").getAsString(), found);
        }
        return participantBody(found);
    }

    /**
     * A participant's new status (body {"exhibitorParticipant": {status}}): set by one of the
     * booth's members, or by the participant themself; the participant's user is told.
     */
    private MockResponse updateParticipant(BackendServer.Call c) {
        JsonObject p = participants.get(c.path.group(2));
        if (p == null) {
            return notFound();
        }
        String me = Venue.caller(c);
        JsonObject exhibitor = exhibitor(p.get("exhibitor").getAsString());
        if (!me.equals(p.get("createdBy").getAsString()) && !isBoothMember(exhibitor, me)) {
            return BackendServer.error(403, "ZE_403", "exhibitor", "Not a member of this booth");
        }
        JsonObject changes = c.body().getAsJsonObject("exhibitorParticipant");
        if (changes == null || !changes.has("status")) {
            return BackendServer.error(400, "ZE_400", "status", "status is required");
        }
        p.addProperty("lastModifiedBy", me);
        setStatus(p, changes.get("status").getAsString());
        return participantBody(p);
    }

    /** {"interestedExhibitors": the caller's interests in the event (?eventId)}. */
    private MockResponse interests(BackendServer.Call c) {
        JsonArray mine = new JsonArray();
        for (JsonObject row : interestRows(c.query("eventId"), Venue.caller(c))) {
            mine.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("interestedExhibitors", mine);
        return BackendServer.ok(body);
    }

    /** Records the caller's interest in ?exhibitorId (once): {"interestedExhibitor": row}. */
    private MockResponse addInterest(BackendServer.Call c) {
        String eventId = c.query("eventId");
        JsonObject exhibitor = exhibitor(c.query("exhibitorId"));
        if (exhibitor == null || !exhibitor.get("eventId").getAsString().equals(eventId)) {
            return notFound();
        }
        String me = Venue.caller(c);
        String exhibitorId = exhibitor.get("id").getAsString();
        JsonObject row = null;
        synchronized (server.store()) {
            for (JsonObject r : interestRows(eventId, me)) {
                if (r.get("exhibitor").getAsString().equals(exhibitorId)) {
                    row = r;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", venue.newId());
                row.addProperty("event", eventId);
                row.addProperty("exhibitor", exhibitorId);
                row.addProperty("createdBy", me);
                row.addProperty("createdTime", Instant.now().toString());
                storeList("interestedExhibitors").add(row);
                server.log("interest of " + me + " in exhibitor " + exhibitorId + " recorded");
            }
        }
        JsonObject body = new JsonObject();
        body.add("interestedExhibitor", row);
        return BackendServer.ok(body);
    }

    /** Drops the caller's interest in the exhibitor of the path. */
    private MockResponse removeInterest(BackendServer.Call c) {
        String me = Venue.caller(c);
        boolean removed = false;
        synchronized (server.store()) {
            JsonArray all = storeList("interestedExhibitors");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                if (r.get("createdBy").getAsString().equals(me) && r.get("exhibitor").getAsString().equals(c.path.group(2))
                        && r.get("event").getAsString().equals(c.query("eventId"))) {
                    all.remove(i);
                    removed = true;
                }
            }
        }
        if (removed) {
            server.log("interest of " + me + " in exhibitor " + c.path.group(2) + " taken back");
        }
        return removed ? BackendServer.ok(new JsonObject()) : notFound();
    }

    /**
     * Keeps the contact the caller shares with ?exhibitorId (body {"userContact": {firstName,
     * lastName, email, contactNumber, designation, company}}) as the exhibitor's site lead:
     * {"exhibitorLead": lead}.
     */
    private MockResponse shareContact(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.query("exhibitorId"));
        if (exhibitor == null) {
            return notFound();
        }
        JsonObject contact = c.body().getAsJsonObject("userContact");
        if (contact == null || !contact.has("email") || contact.get("email").isJsonNull()) {
            return BackendServer.error(400, "ZE_400", "email", "An e-mail address is required");
        }
        JsonObject lead = contact.deepCopy();
        lead.addProperty("id", venue.newId());
        lead.addProperty("exhibitor", exhibitor.get("id").getAsString());
        lead.addProperty("event", c.query("eventId"));
        lead.addProperty("userProfile", Venue.caller(c));
        lead.addProperty("createdTime", Instant.now().toString());
        synchronized (server.store()) {
            storeList("sharedContacts").add(lead);
        }
        server.log("contact of " + Venue.caller(c) + " shared with exhibitor " + exhibitor.get("id").getAsString() + ": "
                + contact.get("email").getAsString());
        JsonObject body = new JsonObject();
        body.add("exhibitorLead", lead);
        return BackendServer.ok(body);
    }

    /**
     * The event's expo licence as the seeded event states it: {hasExhibitorLicense,
     * isBoothTestMode}, each false when the event does not say.
     */
    private MockResponse boothMeta(BackendServer.Call c) {
        JsonObject event = BackendServer.find(storeList("events"), "id", c.path.group(2));
        if (event == null) {
            return BackendServer.error(404, "ZE_404", "event", "No such event");
        }
        JsonObject body = new JsonObject();
        body.addProperty("hasExhibitorLicense", event.has("hasExhibitorLicense") && event.get("hasExhibitorLicense").getAsBoolean());
        body.addProperty("isBoothTestMode", event.has("isBoothTestMode") && event.get("isBoothTestMode").getAsBoolean());
        return BackendServer.ok(body);
    }

    /** The event's flag [name], false when the event does not say. */
    private static boolean flag(JsonObject event, String name) {
        return event != null && event.has(name) && event.get(name).getAsBoolean();
    }

    // ---- helpers ----

    private void setStatus(JsonObject p, String status) {
        p.addProperty("status", status);
        p.addProperty("lastModifiedTime", Instant.now().toString());
        JsonArray list = new JsonArray();
        list.add(p);
        JsonObject msg = new JsonObject();
        msg.add("exhibitorParticipants", list);
        server.wms().push(p.get("createdBy").getAsString(), p.get("exhibitor").getAsString(), "exhibitor",
                WMS_EXHIBITOR_PARTICIPANTS, msg.toString());
    }

    private static MockResponse participantBody(JsonObject p) {
        JsonObject body = new JsonObject();
        body.add("exhibitorParticipant", p);
        return BackendServer.ok(body);
    }

    private JsonArray publicExhibitors(String eventId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : storeList("exhibitors")) {
            JsonObject x = e.getAsJsonObject();
            if (!x.get("eventId").getAsString().equals(eventId)) {
                continue;
            }
            JsonObject pub = new JsonObject();
            pub.addProperty("id", x.get("id").getAsString());
            pub.addProperty("event", eventId);
            pub.addProperty("companyName", x.get("companyName").getAsString());
            pub.addProperty("logoResource", x.has("logoResource") ? x.get("logoResource").getAsString() : "");
            if (x.has("category")) {
                pub.addProperty("boothCategory", x.getAsJsonObject("category").get("id").getAsString());
            }
            list.add(pub);
        }
        return list;
    }

    /** The seeded rows of key in the event, without the stand-in's own file fields when asked. */
    private JsonArray rows(String key, String eventId, boolean withoutContent) {
        JsonArray list = new JsonArray();
        for (JsonObject row : venue.where(key, "event", eventId)) {
            JsonObject copy = row.deepCopy();
            if (withoutContent) {
                copy.remove("text");
                copy.remove("contentType");
            }
            list.add(copy);
        }
        return list;
    }

    private List<JsonObject> interestRows(String eventId, String userId) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (server.store()) {
            for (JsonElement e : storeList("interestedExhibitors")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("event").getAsString().equals(eventId) && r.get("createdBy").getAsString().equals(userId)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    private JsonArray storeList(String key) {
        JsonObject store = server.store();
        synchronized (store) {
            if (!store.has(key)) {
                store.add(key, new JsonArray());
            }
            return store.getAsJsonArray(key);
        }
    }

    private JsonObject exhibitor(String id) {
        return id == null ? null : BackendServer.find(storeList("exhibitors"), "id", id);
    }

    private static boolean isBoothMember(JsonObject exhibitor, String userId) {
        return exhibitor != null && BackendServer.find(exhibitor.getAsJsonArray("boothMembers"), "userId", userId) != null;
    }

    private static MockResponse notFound() {
        return BackendServer.error(404, "ZE_404", "exhibitor", "No such exhibitor");
    }
}
