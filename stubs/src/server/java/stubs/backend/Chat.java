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
 * to every member, the sender included, as a chat message of that chat id, and kept: a member
 * reads a channel's messages, oldest first, with {@code GET /backstage/public/channel/{wmsChatId}/transcript}
 * ({"chatMessage": [{msgid, sender, dname, msg, time}]}, those sent before toTime when it is given).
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
        for (String member : users) {
            server.wms().pushChat(member, chatId, userId(c), name, sent.toString());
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

    private static String userId(BackendServer.Call c) {
        return c.session.get("userId").getAsString();
    }
}
