package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's live session rooms: joining a session (or rehearsing it as one of its
 * speakers), checking in, publishing the join, the room's members (and those present in all the
 * event's rooms), the member's own mic and camera
 * states, leaving, the room's stage display and the event's webcast streams (as seeded), session
 * registrations and session feedback, kept in memory.
 *
 * <p>A session is a live room when the seed has a session engagement for it ("sessionEngagements":
 * {id, session, event, serviceMode}); the engagement id is the room's module id, as the app's
 * sessionRoom/{moduleId} paths use it. A room opens with the session's speakers on stage (allowed
 * audio and video, both on); an attendee who joins comes in with no access and both states off.
 * The member's "rDet" is "roomRun&status" with the session's seeded status (2 live, 3 ended). The
 * room's chat is the Chat group's (sessionRoom/{moduleId}/chat/addMyself), so the join names none.
 *
 * <p>Changes are pushed over the real-time channel ({@link Wms}) to the others in the room as
 * "session" envelopes whose sId is the room's module id, with the app's message ids
 * (unnamed.OnAirConstants): 1 a member joined ({member}), 2 a member left (sId the member's
 * profile), 3 a member was put on or taken off the stage by a speaker, 4 a member's mic/camera
 * states changed (3 and 4 carry {ruId, audioState, videoState, allowedAccess}; 3 goes to the
 * member too).
 */
final class SessionJoin {
    static final int MEMBER_JOINED = 1;
    static final int MEMBER_REMOVED = 2;
    static final int ACCESS_UPDATED = 3;
    static final int ACCESS_CHANGED = 4;

    /** Media states and access bits as the app reads them (OnAirConstants). */
    static final int MEDIA_ON = 1;
    static final int MEDIA_OFF = 2;
    static final int ACCESS_AUDIO = 1;
    static final int ACCESS_VIDEO = 2;
    /** Conference roles: 0 a speaker on stage, 10 an attendee (as the app reads them). */
    static final int ROLE_SPEAKER = 0;
    static final int ROLE_ATTENDEE = 10;

    private static final String BP = "/backstage/public/portals/{portalId}";

    private final BackendServer server;
    /** Rooms by module id: {moduleId, session, roomRun, members: {profile → member}}. */
    private final Map<String, JsonObject> rooms = new ConcurrentHashMap<>();
    /** Registrations added through the app, by id. */
    private final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();
    /** Media tokens of the members, by ruId; only the member itself is told its token. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Check-ins: "moduleId/profile". */
    private final Set<String> checkIns = ConcurrentHashMap.newKeySet();
    /** Submitted feedbacks, by "user/session/sessionId" or "user/sessionSpeaker/sessionSpeakerId". */
    private final Map<String, JsonObject> feedbacks = new ConcurrentHashMap<>();
    /** Departures as the app reported them, in order: {moduleId, profile, body, notifyAll}. */
    private final JsonArray departures = new JsonArray();
    private final AtomicLong nextId = new AtomicLong(91001);

    private SessionJoin(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        SessionJoin j = new SessionJoin(s);
        s.route("GET", BP + "/sessionJoin/{sessionId}", true, c -> j.join(c, false));
        s.route("GET", BP + "/sessionRehearseJoin/{sessionId}", true, c -> j.join(c, true));
        s.route("POST", BP + "/sessionRoom/{moduleId}/checkInMe", true, j::checkIn);
        s.route("POST", BP + "/sessionRoom/{moduleId}/publishUserJoin", true, j::publishJoin);
        s.route("GET", BP + "/sessionRoom/{moduleId}/members", true, j::members);
        s.route("GET", BP + "/roomMembers", true, j::roomMembers);
        s.route("POST", BP + "/sessionRoom/{moduleId}/toggleMyStreamState", true, j::toggle);
        s.route("POST", BP + "/sessionRoom/{moduleId}/userLeft", true, j::userLeft);
        s.route("POST", BP + "/sessionRoom/{moduleId}/stageMembers", true, c -> j.stage(c, true));
        s.route("DELETE", BP + "/sessionRoom/{moduleId}/stageMembers", true, c -> j.stage(c, false));
        s.route("GET", BP + "/sessionRoom/{moduleId}/activeRecording", true, j::activeRecording);
        s.route("GET", "/public/portals/{portalId}/sessionRoom/{moduleId}/loadStageDisplayData", true, j::stageDisplay);
        s.route("GET", BP + "/agendaWebcastStreams", true, j::webcastStreams);
        s.route("GET", BP + "/sessionRegistrations", true, j::listRegistrations);
        s.route("POST", BP + "/sessionRegistrations", true, j::register);
        s.route("GET", BP + "/sessionFeedbacks", true, j::listFeedbacks);
        s.route("POST", BP + "/sessionFeedbacks", true, j::submitFeedback);
    }

    // ---- joining ----

    private MockResponse join(BackendServer.Call c, boolean rehearsal) {
        String sessionId = c.path.group(2);
        JsonObject session = seeded("sessions", "id", sessionId);
        if (session == null || !session.get("event").getAsString().equals(eventOf(c))) {
            return BackendServer.error(404, "ZE_404", "session", "No such session");
        }
        JsonObject engagement = seeded("sessionEngagements", "session", sessionId);
        if (engagement == null) {
            return BackendServer.error(404, "ZE_404", "session", "This session has no live room");
        }
        String userId = userId(c);
        boolean speaker = isSpeaker(session, userId);
        if (rehearsal && !speaker) {
            return BackendServer.error(403, "ZE_403", "session", "Only the session's speakers can rehearse");
        }
        JsonObject room = room(engagement.get("id").getAsString(), session);
        JsonObject members = room.getAsJsonObject("members");
        JsonObject member;
        synchronized (room) {
            member = members.has(userId) ? members.getAsJsonObject(userId)
                    : newMember(room, userId, speaker ? ROLE_SPEAKER : ROLE_ATTENDEE, false);
            members.add(userId, member);
        }
        JsonObject body = member.deepCopy();
        body.addProperty("moduleId", room.get("moduleId").getAsString());
        body.addProperty("confRole", member.get("confRole").getAsString());
        body.addProperty("rDet", room.get("roomRun").getAsString() + "&" + session.get("status").getAsString());
        body.addProperty("rType", 0);
        body.addProperty("crId", room.get("crId").getAsString());
        body.addProperty("token", tokens.get(member.get("ruId").getAsString()));
        body.addProperty("domain", c.url.host() + ":" + c.url.port());
        body.remove("isActive");
        server.log("session " + sessionId + (rehearsal ? " rehearsal" : "") + " joined by " + userId);
        return BackendServer.ok(body);
    }

    /** Query member (the user's id); the check-in is the member record's id and status 1. */
    private MockResponse checkIn(BackendServer.Call c) {
        JsonObject room = rooms.get(c.path.group(2));
        String userId = userId(c);
        JsonObject member = room == null ? null : room.getAsJsonObject("members").getAsJsonObject(userId);
        if (member == null) {
            return BackendServer.error(404, "ZE_404", "member", "Join the session first");
        }
        checkIns.add(room.get("moduleId").getAsString() + "/" + userId);
        JsonObject body = new JsonObject();
        body.addProperty("id", member.get("id").getAsString());
        body.addProperty("member", c.query("member") == null ? userId : c.query("member"));
        body.addProperty("status", 1);
        return BackendServer.ok(body);
    }

    /** Body: the member record as the join gave it; the member is active and the room is told. */
    private MockResponse publishJoin(BackendServer.Call c) {
        JsonObject room = rooms.get(c.path.group(2));
        String userId = userId(c);
        JsonObject member = room == null ? null : room.getAsJsonObject("members").getAsJsonObject(userId);
        if (member == null) {
            return BackendServer.error(404, "ZE_404", "member", "Join the session first");
        }
        JsonObject sent = c.body();
        if (sent.has("ruId") && !sent.get("ruId").isJsonNull()
                && !sent.get("ruId").getAsString().equals(member.get("ruId").getAsString())) {
            return BackendServer.error(400, "ZE_400", "ruId", "Not this member's room user id");
        }
        member.addProperty("isActive", true);
        push(room, userId, MEMBER_JOINED, room.get("moduleId").getAsString(), member);
        return BackendServer.ok(new JsonObject());
    }

    /** {"onAirRoomMembers": [...], "activeUsersIds": [...]}: the room's members and who is in. */
    private MockResponse members(BackendServer.Call c) {
        JsonObject room = rooms.get(c.path.group(2));
        JsonArray all = new JsonArray();
        JsonArray active = new JsonArray();
        if (room != null) {
            for (Map.Entry<String, JsonElement> e : room.getAsJsonObject("members").entrySet()) {
                JsonObject member = e.getValue().getAsJsonObject();
                all.add(member);
                if (member.get("isActive").getAsBoolean()) {
                    active.add(member.get("id").getAsString());
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("onAirRoomMembers", all);
        body.add("activeUsersIds", active);
        return BackendServer.ok(body);
    }

    /**
     * The members now in the event's (?eventId) live rooms, in the members route's shape: {onAirRoomMembers, each with
     * its room's moduleId, and activeUsersIds}.
     */
    private MockResponse roomMembers(BackendServer.Call c) {
        String eventId = eventOf(c);
        JsonArray present = new JsonArray();
        JsonArray active = new JsonArray();
        for (JsonObject room : rooms.values()) {
            JsonObject session = seeded("sessions", "id", room.get("session").getAsString());
            if (session == null || !session.get("event").getAsString().equals(eventId)) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : room.getAsJsonObject("members").entrySet()) {
                JsonObject member = e.getValue().getAsJsonObject();
                if (member.get("isActive").getAsBoolean()) {
                    JsonObject row = member.deepCopy();
                    row.addProperty("moduleId", room.get("moduleId").getAsString());
                    present.add(row);
                    active.add(member.get("id").getAsString());
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("onAirRoomMembers", present);
        body.add("activeUsersIds", active);
        return BackendServer.ok(body);
    }

    /**
     * Query audio and video (1 on, 2 off, 3 requested: the member asks the host to let it speak
     * or show itself): the caller's own states. Turning one on needs the member's allowed access for it.
     */
    private MockResponse toggle(BackendServer.Call c) {
        JsonObject room = rooms.get(c.path.group(2));
        String userId = userId(c);
        JsonObject member = room == null ? null : room.getAsJsonObject("members").getAsJsonObject(userId);
        if (member == null) {
            return BackendServer.error(404, "ZE_404", "member", "Join the session first");
        }
        int audio;
        int video;
        try {
            audio = Integer.parseInt(c.query("audio"));
            video = Integer.parseInt(c.query("video"));
        } catch (RuntimeException e) {
            return BackendServer.error(400, "ZE_400", "audio", "audio and video must be numbers");
        }
        int allowed = member.get("allowedAccess").getAsInt();
        if ((audio == MEDIA_ON && (allowed & ACCESS_AUDIO) == 0)
                || (video == MEDIA_ON && (allowed & ACCESS_VIDEO) == 0)) {
            return BackendServer.error(403, "ZE_403", "access", "Not allowed to turn this on");
        }
        member.addProperty("audioState", audio);
        member.addProperty("videoState", video);
        server.log("member " + userId + " in room " + room.get("moduleId").getAsString()
                + ": audio " + audio + ", video " + video);
        JsonObject msg = new JsonObject();
        msg.addProperty("ruId", member.get("ruId").getAsString());
        msg.addProperty("audioState", audio);
        msg.addProperty("videoState", video);
        msg.addProperty("allowedAccess", allowed);
        push(room, userId, ACCESS_CHANGED, room.get("moduleId").getAsString(), msg);
        return BackendServer.ok(new JsonObject());
    }

    /** Body: what the app says of the departure; query notifyAll tells the others in the room. */
    private MockResponse userLeft(BackendServer.Call c) {
        JsonObject room = rooms.get(c.path.group(2));
        String userId = userId(c);
        JsonObject member = room == null ? null : room.getAsJsonObject("members").getAsJsonObject(userId);
        if (member == null) {
            return BackendServer.error(404, "ZE_404", "member", "Not in this room");
        }
        member.addProperty("isActive", false);
        JsonObject departure = new JsonObject();
        departure.addProperty("moduleId", room.get("moduleId").getAsString());
        departure.addProperty("profile", userId);
        departure.add("body", c.body());
        departure.addProperty("notifyAll", "true".equals(c.query("notifyAll")));
        synchronized (departures) {
            departures.add(departure);
        }
        server.log("member " + userId + " left room " + room.get("moduleId").getAsString());
        if ("true".equals(c.query("notifyAll"))) {
            push(room, userId, MEMBER_REMOVED, userId, new JsonObject());
        }
        return BackendServer.ok(new JsonObject());
    }

    /**
     * Body {"member": member record id or profile}: a speaker of the room puts the member on the
     * stage (allowed audio and video, both off until the member turns them on) or takes it off
     * (no access, both off).
     */
    private MockResponse stage(BackendServer.Call c, boolean onStage) {
        JsonObject room = rooms.get(c.path.group(2));
        String userId = userId(c);
        JsonObject caller = room == null ? null : room.getAsJsonObject("members").getAsJsonObject(userId);
        if (caller == null || caller.get("confRole").getAsInt() != ROLE_SPEAKER) {
            return BackendServer.error(403, "ZE_403", "member", "Only the session's speakers manage the stage");
        }
        JsonObject sent = c.body();
        String wanted = sent.has("member") ? sent.get("member").getAsString() : null;
        JsonObject member = null;
        for (Map.Entry<String, JsonElement> e : room.getAsJsonObject("members").entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            if (m.get("id").getAsString().equals(wanted) || e.getKey().equals(wanted)) {
                member = m;
            }
        }
        if (member == null) {
            return BackendServer.error(404, "ZE_404", "member", "No such member in this room");
        }
        member.addProperty("allowedAccess", onStage ? ACCESS_AUDIO | ACCESS_VIDEO : 0);
        member.addProperty("audioState", MEDIA_OFF);
        member.addProperty("videoState", MEDIA_OFF);
        server.log("member " + member.get("profile").getAsString() + (onStage ? " put on" : " taken off")
                + " the stage of room " + room.get("moduleId").getAsString());
        JsonObject msg = new JsonObject();
        msg.addProperty("ruId", member.get("ruId").getAsString());
        msg.addProperty("audioState", MEDIA_OFF);
        msg.addProperty("videoState", MEDIA_OFF);
        msg.addProperty("allowedAccess", member.get("allowedAccess").getAsInt());
        push(room, null, ACCESS_UPDATED, room.get("moduleId").getAsString(), msg);
        return BackendServer.ok(new JsonObject());
    }

    /** Nothing in this backend records a room, so no recording is ever active. */
    private MockResponse activeRecording(BackendServer.Call c) {
        return BackendServer.ok(new JsonObject());
    }

    /** The seeded stage display of the room ("stageDisplayData": {moduleId, …}), if any. */
    private MockResponse stageDisplay(BackendServer.Call c) {
        JsonObject body = new JsonObject();
        JsonObject data = seeded("stageDisplayData", "moduleId", c.path.group(2));
        if (data != null) {
            body.add("stageDisplayData", data);
        }
        return BackendServer.ok(body);
    }

    /** Query eventId: the event's seeded webcast streams, by agenda lane and by session. */
    private MockResponse webcastStreams(BackendServer.Call c) {
        String eventId = eventOf(c);
        JsonObject body = new JsonObject();
        for (String table : new String[] {"agendaLaneWebcastStreams", "sessionWebcastStreams"}) {
            JsonArray rows = new JsonArray();
            JsonArray seededRows = server.store().getAsJsonArray(table);
            if (seededRows != null) {
                for (JsonElement e : seededRows) {
                    JsonObject row = e.getAsJsonObject();
                    if (!row.has("event") || row.get("event").getAsString().equals(eventId)) {
                        rows.add(row);
                    }
                }
            }
            body.add(table, rows);
        }
        return BackendServer.ok(body);
    }

    // ---- registrations ----

    /** Query eventId: the caller's registrations in the event, seeded and added. */
    private MockResponse listRegistrations(BackendServer.Call c) {
        String eventId = c.query("eventId") != null ? c.query("eventId") : eventOf(c);
        JsonArray rows = new JsonArray();
        for (JsonObject r : registrationsOf(userId(c))) {
            if (r.get("event").getAsString().equals(eventId)) {
                rows.add(r);
            }
        }
        JsonObject body = new JsonObject();
        body.add("sessionRegistrations", rows);
        return BackendServer.ok(body);
    }

    /** Body {"sessionRegistration": {status, isAttended, isCheckedIn, event, session}}. */
    private MockResponse register(BackendServer.Call c) {
        JsonObject sent = c.body().getAsJsonObject("sessionRegistration");
        if (sent == null || !sent.has("session") || !sent.has("event")) {
            return BackendServer.error(400, "ZE_400", "sessionRegistration", "The session is missing");
        }
        String sessionId = sent.get("session").getAsString();
        JsonObject session = seeded("sessions", "id", sessionId);
        if (session == null || !session.get("event").getAsString().equals(sent.get("event").getAsString())) {
            return BackendServer.error(404, "ZE_404", "session", "No such session in this event");
        }
        String userId = userId(c);
        for (JsonObject r : registrationsOf(userId)) {
            if (r.get("session").getAsString().equals(sessionId)) {
                return BackendServer.error(409, "ZE_409", "session", "Already registered for this session");
            }
        }
        JsonObject row = sent.deepCopy();
        row.addProperty("id", String.valueOf(nextId.getAndIncrement()));
        row.addProperty("user", userId);
        registrations.put(row.get("id").getAsString(), row);
        server.log("session " + sessionId + " registration by " + userId);
        JsonObject body = new JsonObject();
        body.add("sessionRegistration", row);
        return BackendServer.ok(body);
    }

    private java.util.List<JsonObject> registrationsOf(String userId) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        JsonArray seededRows = server.store().getAsJsonArray("sessionRegistrations");
        if (seededRows != null) {
            for (JsonElement e : seededRows) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("user").getAsString().equals(userId)) {
                    JsonObject row = r.deepCopy();
                    if (!row.has("status")) {
                        row.addProperty("status", 0);
                    }
                    rows.add(row);
                }
            }
        }
        for (JsonObject r : registrations.values()) {
            if (r.get("user").getAsString().equals(userId)) {
                rows.add(r);
            }
        }
        return rows;
    }

    // ---- feedback ----

    /** The user's feedbacks at the event (?eventId): {sessionFeedbacks, sessionSpeakerFeedbacks}. */
    private MockResponse listFeedbacks(BackendServer.Call c) {
        return BackendServer.ok(feedbacksOf(userId(c), eventOf(c)));
    }

    /**
     * Query sessionId; the body is the filled forms as the feedback dialog sends them, {form id: form data}. A form id
     * that is one of the session's session-speaker records ("session-user", as the event's sessionSpeakers name them)
     * is that speaker's feedback; the other is the session's own form. Each answer replaces the user's earlier one and
     * is kept as {id, session | sessionSpeaker, formData: {field id: value}}, the shape the form reads back.
     */
    private MockResponse submitFeedback(BackendServer.Call c) {
        String sessionId = c.query("sessionId");
        JsonObject session = sessionId == null ? null : seeded("sessions", "id", sessionId);
        if (session == null) {
            return BackendServer.error(404, "ZE_404", "sessionId", "No such session");
        }
        JsonObject forms;
        try {
            forms = com.google.gson.JsonParser.parseString(c.request.getBody().readUtf8()).getAsJsonObject();
        } catch (RuntimeException notAnObject) {
            return BackendServer.error(400, "ZE_400", "formData", "The feedback is not a set of filled forms");
        }
        String userId = userId(c);
        String eventId = session.get("event").getAsString();
        for (Map.Entry<String, JsonElement> form : forms.entrySet()) {
            if (!form.getValue().isJsonObject()) {
                return BackendServer.error(400, "ZE_400", form.getKey(), "The form's answers are not a set of fields");
            }
            boolean speakerForm = false;
            for (JsonElement speaker : session.getAsJsonArray("speakers")) {
                speakerForm |= form.getKey().equals(sessionId + "-" + speaker.getAsString());
            }
            String about = speakerForm ? "sessionSpeaker" : "session";
            String subject = speakerForm ? form.getKey() : sessionId;
            String key = userId + "/" + about + "/" + subject;
            JsonObject row = new JsonObject();
            JsonObject earlier = feedbacks.get(key);
            row.addProperty("id", earlier != null ? earlier.get("id").getAsString() : String.valueOf(nextId.getAndIncrement()));
            row.addProperty(about, subject);
            row.addProperty("user", userId);
            row.addProperty("event", eventId);
            row.add("formData", form.getValue());
            feedbacks.put(key, row);
        }
        server.log("session " + sessionId + " feedback by " + userId);
        return BackendServer.ok(feedbacksOf(userId, eventId));
    }

    private JsonObject feedbacksOf(String userId, String eventId) {
        JsonArray sessionRows = new JsonArray();
        JsonArray speakerRows = new JsonArray();
        for (JsonObject f : feedbacks.values()) {
            if (f.get("user").getAsString().equals(userId) && f.get("event").getAsString().equals(eventId)) {
                (f.has("session") ? sessionRows : speakerRows).add(f);
            }
        }
        JsonObject body = new JsonObject();
        body.add("sessionFeedbacks", sessionRows);
        body.add("sessionSpeakerFeedbacks", speakerRows);
        return body;
    }

    // ---- the store ----

    /** The room of an engagement, opened with the session's speakers on stage on first use. */
    private JsonObject room(String moduleId, JsonObject session) {
        return rooms.computeIfAbsent(moduleId, id -> {
            JsonObject room = new JsonObject();
            room.addProperty("moduleId", id);
            room.addProperty("session", session.get("id").getAsString());
            room.addProperty("roomRun", String.valueOf(nextId.getAndIncrement()));
            room.addProperty("crId", String.valueOf(nextId.getAndIncrement()));
            room.add("members", new JsonObject());
            if (session.has("speakers")) {
                for (JsonElement speaker : session.getAsJsonArray("speakers")) {
                    String profile = speaker.getAsString();
                    room.getAsJsonObject("members").add(profile, newMember(room, profile, ROLE_SPEAKER, true));
                }
            }
            return room;
        });
    }

    /** A member record; speakers are allowed audio and video, on stage with both on. */
    private JsonObject newMember(JsonObject room, String profile, int role, boolean onStage) {
        JsonObject member = new JsonObject();
        member.addProperty("id", String.valueOf(nextId.getAndIncrement()));
        member.addProperty("profile", profile);
        member.addProperty("ruId", String.valueOf(nextId.getAndIncrement()));
        member.addProperty("confRole", role);
        member.addProperty("allowedAccess", role == ROLE_SPEAKER ? ACCESS_AUDIO | ACCESS_VIDEO : 0);
        member.addProperty("audioState", onStage ? MEDIA_ON : MEDIA_OFF);
        member.addProperty("videoState", onStage ? MEDIA_ON : MEDIA_OFF);
        member.addProperty("requestedAccess", 0);
        member.addProperty("isPinned", false);
        member.addProperty("isHandRaised", false);
        member.addProperty("roomRun", room.get("roomRun").getAsString());
        member.addProperty("isActive", onStage);
        member.addProperty("createdTime", System.currentTimeMillis());
        tokens.put(member.get("ruId").getAsString(), UUID.randomUUID().toString().replace("-", ""));
        return member;
    }

    private static boolean isSpeaker(JsonObject session, String userId) {
        if (session.has("speakers")) {
            for (JsonElement e : session.getAsJsonArray("speakers")) {
                if (e.getAsString().equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject seeded(String table, String key, String value) {
        JsonArray rows = server.store().getAsJsonArray(table);
        return rows == null ? null : BackendServer.find(rows, key, value);
    }

    /** Sends msg to every active member of the room but the sender (none when null), with the given envelope sId. */
    private void push(JsonObject room, String sender, int messageId, String sId, JsonObject msg) {
        String text = msg.toString();
        for (Map.Entry<String, JsonElement> e : room.getAsJsonObject("members").entrySet()) {
            if (!e.getKey().equals(sender) && e.getValue().getAsJsonObject().get("isActive").getAsBoolean()) {
                server.wms().push(e.getKey(), sId, "session", messageId, text);
            }
        }
    }

    private static String userId(BackendServer.Call c) {
        return c.session.get("userId").getAsString();
    }

    private static String eventOf(BackendServer.Call c) {
        String eventId = c.query("eventId");
        return eventId != null ? eventId : c.session.get("eventId").getAsString();
    }
}
