package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's Q&A and reactions of session rooms and exhibitor rooms (and the emoji
 * reactions of network tables), kept in memory.
 * A user who calls any of a room's routes is in the room; every stored change is pushed over the
 * real-time channel ({@link Wms}) to the users in the room as a "session" envelope whose sId is the
 * room's module id, with the app's message ids (unnamed.OnAirConstants): 5 a question added
 * ({"onAirRoomQuestion": question}), 8 a reaction to a question added ({"onAirRoomQnReaction":
 * reaction}), 30 a reaction removed ({"id": reactionId}), 16 an emoji sent to the room
 * ({"emoji": reaction}), 15 a question the host put on the stage ({"onAirRoomQuestion": question}).
 */
public final class SessionRoom {
    static final int QUESTION_ADDED = 5;
    static final int REACTION_ADDED = 8;
    static final int EMOJI = 16;
    static final int QUESTION_ON_STAGE = 15;
    static final int REACTION_REMOVED = 30;

    private static final String BP = "/backstage/public/portals/{portalId}";
    private static final String[] KINDS = {"sessionRoom", "exhibitorRoom"};

    private final BackendServer server;
    /** Per room ("kind/moduleId"): the users in it, its questions and its reactions by id. */
    private final Map<String, Set<String>> present = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> questions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> reactions = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(70001);

    private SessionRoom(BackendServer server) {
        this.server = server;
    }

    static SessionRoom register(BackendServer s) {
        SessionRoom rooms = new SessionRoom(s);
        for (String kind : KINDS) {
            String room = BP + "/" + kind + "/{moduleId}";
            s.route("GET", room + "/questions", true, c -> rooms.listQuestions(kind, c));
            s.route("POST", room + "/questions", true, c -> rooms.addQuestion(kind, c));
            s.route("POST", room + "/question/react", true, c -> rooms.react(kind, c));
            s.route("DELETE", room + "/question/removeReaction", true, c -> rooms.removeReaction(kind, c));
            s.route("POST", room + "/roomReact", true, c -> rooms.roomReact(kind, c));
        }
        s.route("POST", BP + "/networkTables/{tableId}/roomReact", true, c -> rooms.roomReact("networkTables", c));
        return rooms;
    }

    /**
     * The host puts a stored question of a room (kind "sessionRoom" or "exhibitorRoom") on the
     * stage and the users in the room are told. False when the room has no such question.
     */
    public boolean putOnStage(String kind, String moduleId, String questionId) {
        String room = kind + "/" + moduleId;
        JsonObject question = questions.getOrDefault(room, Map.of()).get(questionId);
        if (question == null) {
            return false;
        }
        server.log("question " + questionId + " put on the stage of " + room);
        JsonObject msg = new JsonObject();
        msg.add("onAirRoomQuestion", question);
        for (String user : present.get(room)) {
            server.wms().push(user, moduleId, "session", QUESTION_ON_STAGE, msg.toString());
        }
        return true;
    }

    /** The room's key, after noting the caller as in it. */
    private String enter(String kind, BackendServer.Call c) {
        String room = kind + "/" + c.path.group(2);
        present.computeIfAbsent(room, k -> ConcurrentHashMap.newKeySet()).add(userId(c));
        return room;
    }

    private MockResponse listQuestions(String kind, BackendServer.Call c) {
        String room = enter(kind, c);
        JsonObject body = new JsonObject();
        body.add("onAirRoomQuestions", rows(questions, room));
        body.add("onAirRoomQnReactions", rows(reactions, room));
        body.add("onAirRoomQnReplies", new JsonArray());
        return BackendServer.ok(body);
    }

    /** Body {"onAirRoomQuestion": {question, status, roomRun, isAnnon}}. */
    private MockResponse addQuestion(String kind, BackendServer.Call c) {
        String room = enter(kind, c);
        JsonObject sent = c.body().getAsJsonObject("onAirRoomQuestion");
        if (sent == null || !sent.has("question")) {
            return BackendServer.error(400, "ZE_400", "onAirRoomQuestion", "The question is missing");
        }
        JsonObject question = sent.deepCopy();
        question.addProperty("id", String.valueOf(nextId.getAndIncrement()));
        question.addProperty("createdBy", userId(c));
        question.addProperty("createdTime", String.valueOf(System.currentTimeMillis()));
        questions.computeIfAbsent(room, k -> new ConcurrentHashMap<>()).put(question.get("id").getAsString(), question);
        JsonObject body = new JsonObject();
        body.add("onAirRoomQuestion", question);
        push(room, c, QUESTION_ADDED, body);
        return BackendServer.ok(body);
    }

    /** Body {"onAirRoomQnReaction": {reactionType, createdBy, onAirRoomQuestion}}. */
    private MockResponse react(String kind, BackendServer.Call c) {
        String room = enter(kind, c);
        JsonObject sent = c.body().getAsJsonObject("onAirRoomQnReaction");
        Map<String, JsonObject> asked = questions.get(room);
        if (sent == null || !sent.has("onAirRoomQuestion") || asked == null
                || !asked.containsKey(sent.get("onAirRoomQuestion").getAsString())) {
            return BackendServer.error(404, "ZE_404", "onAirRoomQuestion", "No such question");
        }
        JsonObject reaction = sent.deepCopy();
        reaction.addProperty("id", String.valueOf(nextId.getAndIncrement()));
        if (!reaction.has("createdBy")) {
            reaction.addProperty("createdBy", userId(c));
        }
        reactions.computeIfAbsent(room, k -> new ConcurrentHashMap<>()).put(reaction.get("id").getAsString(), reaction);
        JsonObject body = new JsonObject();
        body.add("onAirRoomQnReaction", reaction);
        push(room, c, REACTION_ADDED, body);
        return BackendServer.ok(body);
    }

    private MockResponse removeReaction(String kind, BackendServer.Call c) {
        String room = enter(kind, c);
        String id = c.query("onAirRoomQnReactionId");
        Map<String, JsonObject> given = reactions.get(room);
        if (id == null || given == null || given.remove(id) == null) {
            return BackendServer.error(404, "ZE_404", "onAirRoomQnReactionId", "No such reaction");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("id", id);
        push(room, c, REACTION_REMOVED, msg);
        return BackendServer.ok(new JsonObject());
    }

    /** Query member and reaction (the emoji); nothing is stored, the room sees it at once. */
    private MockResponse roomReact(String kind, BackendServer.Call c) {
        String room = enter(kind, c);
        String reaction = c.query("reaction");
        if (reaction == null) {
            return BackendServer.error(400, "ZE_400", "reaction", "The reaction is missing");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("emoji", reaction);
        push(room, c, EMOJI, msg);
        return BackendServer.ok(new JsonObject());
    }

    private void push(String room, BackendServer.Call c, int messageId, JsonObject msg) {
        for (String user : present.get(room)) {
            server.wms().push(user, c.path.group(2), "session", messageId, msg.toString());
        }
    }

    private static JsonArray rows(Map<String, Map<String, JsonObject>> byRoom, String room) {
        JsonArray rows = new JsonArray();
        Map<String, JsonObject> items = byRoom.get(room);
        if (items != null) {
            items.values().forEach(rows::add);
        }
        return rows;
    }

    private static String userId(BackendServer.Call c) {
        return c.session.get("userId").getAsString();
    }
}
