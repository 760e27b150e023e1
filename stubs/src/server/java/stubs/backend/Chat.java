package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's chat channels: each session room, exhibitor room and network table has one
 * channel (a WMS chat id), created on first use. "addMyself" makes the caller a member and answers
 * {"privateChannel": {id, wmsChatId}}; the GETs only answer the channel. A message sent to a channel
 * ({@code POST /backstage/public/channel/message}, body {"channelMessage": {message, senderJid,
 * timestamp, messageId, channelId, extraProps}}) is pushed over the real-time channel ({@link Wms})
 * to every member, the sender included, as a chat message of that chat id (the message sent with
 * the server's record of it: msgid, sender, dname, msg, time), and kept: a member
 * reads a channel's messages, oldest first, with {@code GET /backstage/public/channel/{wmsChatId}/transcript}
 * ({"chatMessage": [{msgid, sender, dname, msg, time}]}, those sent before toTime when it is given).
 * A direct chat ({@code POST .../createDirectChat?eventId&chatWith}, chatWith a user id) is a channel
 * of two members, the same one whichever of them creates it; {@code GET .../getAllDirectChats?eventId}
 * answers the caller's direct chats of that event as {"directChats": [{id, event, chatWith, wmsChatId,
 * createdBy}]}; {@code POST .../joinAllChat} ({"chatInfo": {event, sid}}) makes the caller a member of
 * each of them again.
 */
final class Chat {
    private static final String BP = "/backstage/public/portals/{portalId}";

    private final BackendServer server;
    /** Channels by "kind/moduleId": {id, wmsChatId}. */
    private final Map<String, JsonObject> channels = new ConcurrentHashMap<>();
    /** Member user ids by wmsChatId. */
    private final Map<String, Set<String>> members = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(40001);
    /** Messages by wmsChatId, oldest first. */
    private final Map<String, List<JsonObject>> transcripts = new ConcurrentHashMap<>();
    /** Direct chats by "eventId/userId/userId" (the two user ids in order). */
    private final Map<String, JsonObject> directChats = new ConcurrentHashMap<>();

    private Chat(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        Chat chat = new Chat(s);
        s.route("POST", BP + "/sessionRoom/{moduleId}/chat/addMyself", true, c -> chat.answer("sessionRoom", c, true));
        s.route("POST", BP + "/exhibitorRoom/{exhibitorId}/chat/addMyself", true, c -> chat.answer("exhibitorRoom", c, true));
        s.route("GET", BP + "/exhibitorRoom/{exhibitorId}/chat", true, c -> chat.answer("exhibitorRoom", c, false));
        s.route("POST", BP + "/networkTables/{tableId}/chat/addMyself", true, c -> chat.answer("networkTables", c, true));
        s.route("GET", BP + "/networkTables/{tableId}/chat", true, c -> chat.answer("networkTables", c, false));
        s.route("POST", "/backstage/public/channel/message", true, chat::message);
        s.route("GET", "/backstage/public/channel/{wmsChatId}/transcript", true, chat::transcript);
        s.route("POST", BP + "/createDirectChat", true, chat::createDirectChat);
        s.route("GET", BP + "/getAllDirectChats", true, chat::directChats);
        s.route("POST", BP + "/joinAllChat", true, chat::joinAllChat);
        s.route("GET", BP + "/eventConfSettings", true, chat::confSettings);
    }

    private MockResponse answer(String kind, BackendServer.Call c, boolean join) {
        JsonObject channel = channels.computeIfAbsent(kind + "/" + c.path.group(2), k -> {
            JsonObject created = new JsonObject();
            created.addProperty("id", String.valueOf(nextId.getAndIncrement()));
            created.addProperty("wmsChatId", "CT_" + nextId.getAndIncrement());
            return created;
        });
        String chatId = channel.get("wmsChatId").getAsString();
        if (join) {
            members.computeIfAbsent(chatId, k -> ConcurrentHashMap.newKeySet()).add(userId(c));
        }
        JsonObject body = new JsonObject();
        body.add("privateChannel", channel);
        return BackendServer.ok(body);
    }

    private MockResponse message(BackendServer.Call c) {
        JsonObject sent = c.body().getAsJsonObject("channelMessage");
        String chatId = sent == null || !sent.has("channelId") ? null : sent.get("channelId").getAsString();
        Set<String> users = chatId == null ? null : members.get(chatId);
        if (users == null || !users.contains(userId(c))) {
            server.log("message of " + userId(c) + " to chat " + chatId + " refused: not a member");
            return BackendServer.error(403, "ZE_403", "channelId", "Not a member of this chat");
        }
        JsonObject user = BackendServer.find(server.store().getAsJsonArray("users"), "id", userId(c));
        String name = user == null ? "" : user.get("name").getAsString();
        JsonObject kept = new JsonObject();
        kept.addProperty("msgid", String.valueOf(nextId.getAndIncrement()));
        kept.addProperty("sender", userId(c));
        kept.addProperty("dname", name);
        kept.addProperty("msg", sent.has("message") ? sent.get("message").getAsString() : "");
        kept.addProperty("time", String.valueOf(System.currentTimeMillis()));
        List<JsonObject> messages = transcripts.computeIfAbsent(chatId, k -> new ArrayList<>());
        synchronized (messages) {
            messages.add(kept);
        }
        // The pushed message is the one sent, with the server's record of it (msgid, sender,
        // dname, msg, time) as the transcript answers it.
        JsonObject pushed = sent.deepCopy();
        for (String field : kept.keySet()) {
            pushed.add(field, kept.get(field));
        }
        for (String member : users) {
            server.wms().pushChat(member, chatId, userId(c), name, pushed.toString());
        }
        return BackendServer.ok(new JsonObject());
    }

    private MockResponse transcript(BackendServer.Call c) {
        String chatId = c.path.group(1);
        Set<String> users = members.get(chatId);
        if (users == null || !users.contains(userId(c))) {
            return BackendServer.error(403, "ZE_403", "wmsChatId", "Not a member of this chat");
        }
        String toTime = c.query("toTime");
        JsonArray rows = new JsonArray();
        List<JsonObject> kept = transcripts.getOrDefault(chatId, List.of());
        synchronized (kept) {
            for (JsonObject message : kept) {
                if (toTime == null || Long.parseLong(message.get("time").getAsString()) < Long.parseLong(toTime)) {
                    rows.add(message);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("chatMessage", rows);
        return BackendServer.ok(body);
    }

    private MockResponse createDirectChat(BackendServer.Call c) {
        String eventId = c.query("eventId");
        String with = c.query("chatWith");
        if (eventId == null || with == null || with.equals(userId(c))
                || BackendServer.find(server.store().getAsJsonArray("users"), "id", with) == null) {
            return BackendServer.error(400, "ZE_400", "chatWith", "No such member to chat with");
        }
        String me = userId(c);
        String key = eventId + "/" + (me.compareTo(with) < 0 ? me + "/" + with : with + "/" + me);
        JsonObject chat = directChats.computeIfAbsent(key, k -> {
            JsonObject created = new JsonObject();
            created.addProperty("id", String.valueOf(nextId.getAndIncrement()));
            created.addProperty("event", eventId);
            created.addProperty("chatWith", with);
            created.addProperty("wmsChatId", "DM_" + nextId.getAndIncrement());
            created.addProperty("createdBy", me);
            Set<String> both = ConcurrentHashMap.newKeySet();
            both.add(me);
            both.add(with);
            members.put(created.get("wmsChatId").getAsString(), both);
            return created;
        });
        JsonObject body = new JsonObject();
        body.add("directChats", seenBy(chat, me));
        return BackendServer.ok(body);
    }

    private MockResponse directChats(BackendServer.Call c) {
        String eventId = c.query("eventId");
        JsonArray rows = new JsonArray();
        for (JsonObject chat : directChats.values()) {
            boolean mine = chat.get("createdBy").getAsString().equals(userId(c))
                    || chat.get("chatWith").getAsString().equals(userId(c));
            if (mine && chat.get("event").getAsString().equals(eventId)) {
                rows.add(seenBy(chat, userId(c)));
            }
        }
        JsonObject body = new JsonObject();
        body.add("directChats", rows);
        return BackendServer.ok(body);
    }

    private MockResponse joinAllChat(BackendServer.Call c) {
        JsonObject info = c.body().getAsJsonObject("chatInfo");
        if (info == null || !info.has("event")) {
            return BackendServer.error(400, "ZE_400", "chatInfo", "The event is missing");
        }
        String eventId = info.get("event").getAsString();
        for (JsonObject chat : directChats.values()) {
            boolean mine = chat.get("createdBy").getAsString().equals(userId(c))
                    || chat.get("chatWith").getAsString().equals(userId(c));
            if (mine && chat.get("event").getAsString().equals(eventId)) {
                members.computeIfAbsent(chat.get("wmsChatId").getAsString(), k -> ConcurrentHashMap.newKeySet())
                        .add(userId(c));
            }
        }
        return BackendServer.ok(new JsonObject());
    }

    /**
     * The event's conference settings: its rooms offer chat, polls and participants, and its
     * attendees may chat directly. The settings are sent as JSON text (the app reads no other form).
     */
    private MockResponse confSettings(BackendServer.Call c) {
        String eventId = c.query("eventId");
        if (eventId == null || BackendServer.find(server.store().getAsJsonArray("events"), "id", eventId) == null) {
            return BackendServer.error(404, "ZE_404", "eventId", "No such event");
        }
        JsonObject conf = new JsonObject();
        conf.addProperty("allowChat", true);
        conf.addProperty("allowPolls", true);
        conf.addProperty("allowParticipant", true);
        JsonObject engagement = new JsonObject();
        engagement.addProperty("allowDirectChat", true);
        JsonObject setting = new JsonObject();
        setting.addProperty("confProtoStr", conf.toString());
        setting.addProperty("siteEngagementProtoStr", engagement.toString());
        JsonObject body = new JsonObject();
        body.add("eventConfSetting", setting);
        return BackendServer.ok(body);
    }

    /** A direct chat as one of its two members sees it: chatWith is the other member. */
    private static JsonObject seenBy(JsonObject chat, String userId) {
        JsonObject copy = chat.deepCopy();
        if (copy.get("chatWith").getAsString().equals(userId)) {
            copy.addProperty("chatWith", copy.get("createdBy").getAsString());
        }
        return copy;
    }

    private static String userId(BackendServer.Call c) {
        return c.session.get("userId").getAsString();
    }
}
