package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's polls of session rooms and network tables, kept in memory. A poll is
 * {id, state, roomRun, formBytesString} (its form as the Base64 protobuf the app decodes); an
 * organizer's side ({@link #publish}) puts one in a room. A user who calls a room's poll routes is
 * in the room. Each list answers the polls with the caller's own answers (formDatas,
 * isPollAnswered); a submitted answer ({@code {"onAirRoomPollResult": {"formData": {fieldId:
 * value}}}}) is stored once per user and the results are counted from all stored answers (per
 * field, how many chose each value). Pushes over the real-time channel ({@link Wms}), as a
 * "session" envelope whose sId is the room's module id, with the app's message ids
 * (unnamed.OnAirConstants): 12 a poll published ({"onAirRoomPoll": poll}, state 3 is shown as the
 * live pop-up), 10 a poll updated, 13 a result stored ({"onAirRoomPollResult": {onAirRoomPoll,
 * member, formData}}, to the user who answered).
 */
public final class Polls {
    static final int POLL_UPDATED = 10;
    static final int POLL_PUBLISHED = 12;
    static final int POLL_RESULT = 13;
    /** The poll states as the app reads them: 0 open, 1 answered, 2 closed, 3 projected (the live pop-up). */
    public static final int STATE_OPEN = 0;
    public static final int STATE_ANSWERED = 1;
    public static final int STATE_CLOSED = 2;
    public static final int STATE_PROJECTED = 3;

    private static final String BP = "/backstage/public/portals/{portalId}";
    private static final String[] KINDS = {"sessionRoom", "networkTables"};

    private final BackendServer server;
    /** Per room ("kind/moduleId"): the users in it and its polls by id. */
    private final Map<String, Set<String>> present = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> polls = new ConcurrentHashMap<>();
    /** Answers by poll id, then by user id: {member, formData}. */
    private final Map<String, Map<String, JsonObject>> answers = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(90001);

    private Polls(BackendServer server) {
        this.server = server;
    }

    static Polls register(BackendServer s) {
        Polls p = new Polls(s);
        for (String kind : KINDS) {
            String room = BP + "/" + kind + "/{moduleId}";
            s.route("GET", room + "/polls", true, c -> p.list(kind, c));
            s.route("POST", room + "/polls/{pollId}/submitResult", true, c -> p.submit(kind, c));
            s.route("GET", room + "/polls/{pollId}/results", true, c -> p.results(kind, c));
        }
        return p;
    }

    /**
     * Puts a poll in a room (kind "sessionRoom" or "networkTables") as an organizer publishes it,
     * and tells the users in the room. Returns the poll's id.
     */
    public String publish(String kind, String moduleId, String formBytesString, int state) {
        String room = kind + "/" + moduleId;
        JsonObject poll = new JsonObject();
        poll.addProperty("id", String.valueOf(nextId.getAndIncrement()));
        poll.addProperty("state", state);
        poll.addProperty("roomRun", moduleId);
        poll.addProperty("formBytesString", formBytesString);
        polls.computeIfAbsent(room, k -> new ConcurrentHashMap<>()).put(poll.get("id").getAsString(), poll);
        JsonObject msg = new JsonObject();
        msg.add("onAirRoomPoll", poll);
        pushAll(room, moduleId, POLL_PUBLISHED, msg);
        return poll.get("id").getAsString();
    }

    /** Changes a poll's state (e.g. closes it) and tells the users in its room. */
    public void setState(String kind, String moduleId, String pollId, int state) {
        String room = kind + "/" + moduleId;
        JsonObject poll = polls.getOrDefault(room, Map.of()).get(pollId);
        if (poll == null) {
            throw new IllegalArgumentException("No poll " + pollId + " in " + room);
        }
        poll.addProperty("state", state);
        JsonObject msg = new JsonObject();
        msg.add("onAirRoomPoll", poll);
        pushAll(room, moduleId, POLL_UPDATED, msg);
    }

    private String enter(String kind, BackendServer.Call c) {
        String room = kind + "/" + c.path.group(2);
        present.computeIfAbsent(room, k -> ConcurrentHashMap.newKeySet()).add(userId(c));
        return room;
    }

    private MockResponse list(String kind, BackendServer.Call c) {
        String room = enter(kind, c);
        JsonArray rows = new JsonArray();
        for (JsonObject poll : polls.getOrDefault(room, Map.of()).values()) {
            rows.add(forUser(poll, userId(c)));
        }
        JsonObject body = new JsonObject();
        body.add("onAirRoomPolls", rows);
        return BackendServer.ok(body);
    }

    private MockResponse submit(String kind, BackendServer.Call c) {
        String room = enter(kind, c);
        String pollId = c.path.group(3);
        JsonObject poll = polls.getOrDefault(room, Map.of()).get(pollId);
        if (poll == null) {
            return BackendServer.error(404, "ZE_404", "pollId", "No such poll");
        }
        if (poll.get("state").getAsInt() == STATE_CLOSED) {
            return BackendServer.error(400, "ZE_400", "pollId", "The poll is closed");
        }
        JsonObject sent = c.body().getAsJsonObject("onAirRoomPollResult");
        JsonObject formData = sent == null ? null : sent.getAsJsonObject("formData");
        if (formData == null || formData.size() == 0) {
            return BackendServer.error(400, "ZE_400", "formData", "The answer is missing");
        }
        Map<String, JsonObject> given = answers.computeIfAbsent(pollId, k -> new ConcurrentHashMap<>());
        if (given.containsKey(userId(c))) {
            return BackendServer.error(400, "ZE_400", "pollId", "The poll is already answered");
        }
        String member = c.query("member") != null ? c.query("member") : userId(c);
        JsonObject answer = new JsonObject();
        answer.addProperty("onAirRoomPoll", pollId);
        answer.addProperty("member", member);
        answer.add("formData", formData.deepCopy());
        given.put(userId(c), answer);

        JsonObject msg = new JsonObject();
        msg.add("onAirRoomPollResult", answer);
        server.wms().push(userId(c), c.path.group(2), "session", POLL_RESULT, msg.toString());

        JsonObject body = new JsonObject();
        body.add("onAirRoomPoll", forUser(poll, userId(c)));
        body.add("results", count(pollId));
        return BackendServer.ok(body);
    }

    private MockResponse results(String kind, BackendServer.Call c) {
        String room = enter(kind, c);
        String pollId = c.path.group(3);
        if (!polls.getOrDefault(room, Map.of()).containsKey(pollId)) {
            return BackendServer.error(404, "ZE_404", "pollId", "No such poll");
        }
        JsonObject body = new JsonObject();
        body.addProperty("pollId", pollId);
        body.addProperty("responses", answers.getOrDefault(pollId, Map.of()).size());
        body.add("results", count(pollId));
        return BackendServer.ok(body);
    }

    /** The poll as a user sees it: with that user's answer, if any. */
    private JsonObject forUser(JsonObject poll, String userId) {
        JsonObject copy = poll.deepCopy();
        JsonObject answer = answers.getOrDefault(poll.get("id").getAsString(), Map.of()).get(userId);
        copy.addProperty("isPollAnswered", answer != null);
        if (answer != null) {
            // An open poll the user has answered is, for that user, answered (its results show).
            if (copy.get("state").getAsInt() == STATE_OPEN) {
                copy.addProperty("state", STATE_ANSWERED);
            }
            copy.add("formDatas", answer.get("formData").deepCopy());
        }
        return copy;
    }

    /** {fieldId: {value: how many answers chose it}}; a list of values counts each value once. */
    private JsonObject count(String pollId) {
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        for (JsonObject answer : answers.getOrDefault(pollId, Map.of()).values()) {
            for (Map.Entry<String, JsonElement> field : answer.getAsJsonObject("formData").entrySet()) {
                Map<String, Integer> byValue = counts.computeIfAbsent(field.getKey(), k -> new LinkedHashMap<>());
                JsonElement value = field.getValue();
                if (value.isJsonArray()) {
                    for (JsonElement each : value.getAsJsonArray()) {
                        byValue.merge(each.getAsString(), 1, Integer::sum);
                    }
                } else if (!value.isJsonNull()) {
                    byValue.merge(value.isJsonPrimitive() ? value.getAsString() : value.toString(), 1, Integer::sum);
                }
            }
        }
        JsonObject out = new JsonObject();
        counts.forEach((field, byValue) -> {
            JsonObject values = new JsonObject();
            byValue.forEach(values::addProperty);
            out.add(field, values);
        });
        return out;
    }

    private void pushAll(String room, String moduleId, int messageId, JsonObject msg) {
        for (String user : present.getOrDefault(room, Set.of())) {
            server.wms().push(user, moduleId, "session", messageId, msg.toString());
        }
    }

    private static String userId(BackendServer.Call c) {
        return c.session.get("userId").getAsString();
    }
}
