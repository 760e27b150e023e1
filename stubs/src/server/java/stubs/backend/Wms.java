package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's real-time channel (WMS): {@code GET /wms} with the site session header
 * upgrades to a WebSocket. The server first sends the handshake (mtype 0: uname, orgid, rsid, sid,
 * xa, nname, emailid, t, ttl), then "ready" (mtype -11). A reconnect that brings back its sid and xa
 * (query parameters) keeps them. Every frame is one JSON object {"mtype": .., "msg": ..}; the type
 * numbers are those of the app's unnamed.MessageTypes (3 product message, 5 chat message, 17
 * custom).
 *
 * <p>The REST handlers (route groups Leads, Chat, SessionRoom) send through {@link #push}: the app
 * envelope {@code {sId, module, msg: "<JSON string>", id: "<int>"}} as a product message of
 * product "BS".
 * The app sorts envelopes by module: "session", "event", "exhibitor", "networkTable", "profile",
 * "republish", "gallery".
 */
public final class Wms {
    /** Pass as user id to send to every connected user. */
    public static final String ALL = null;

    static final int PRODUCT_MESSAGE = 3;
    static final int CHAT_MESSAGE = 5;
    static final int CUSTOM = 17;
    /** The chat type of event channel chats (unnamed.MessageTypes.CHANNEL_CHAT). */
    static final String CHANNEL_CHAT = "1";
    /** How long a WMS session stays good, in milliseconds, as told in the handshake. */
    static final long SESSION_TTL = 24 * 60 * 60 * 1000L;

    private final BackendServer server;
    /** Open sockets by user id. */
    private final Map<String, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    /** WMS sessions: sid → {userId, xa}. */
    private final Map<String, JsonObject> wmsSessions = new ConcurrentHashMap<>();

    Wms(BackendServer server) {
        this.server = server;
        server.route("GET", "/wms", true, this::upgrade);
    }

    /**
     * Sends an app envelope to userId's sockets, or to every open socket when userId is
     * {@link #ALL}. msgJson is the JSON text of the message; id its numeric type.
     */
    public void push(String userId, String module, int id, String msgJson) {
        push(userId, "", module, id, msgJson);
    }

    /** As {@link #push(String, String, int, String)}, with the envelope's sId set (e.g. a profile id). */
    public void push(String userId, String sId, String module, int id, String msgJson) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("sId", sId);
        envelope.addProperty("module", module);
        envelope.addProperty("msg", msgJson);
        envelope.addProperty("id", String.valueOf(id));
        JsonObject frame = new JsonObject();
        frame.addProperty("mtype", PRODUCT_MESSAGE);
        frame.addProperty("prd", "BS");
        frame.add("msg", envelope);
        send(userId, frame);
    }

    /**
     * Sends a chat message of channel chid: msgJson is the message object (e.g. {message,
     * senderJid, timestamp, messageId, channelId}); sender and name are the sender's user id and
     * display name.
     */
    public void pushChat(String userId, String chid, String sender, String name, String msgJson) {
        JsonObject msg = new JsonObject();
        msg.addProperty("ctype", CHANNEL_CHAT);
        msg.addProperty("chid", chid);
        msg.addProperty("sender", sender);
        msg.addProperty("dname", name);
        msg.add("msg", JsonParser.parseString(msgJson));
        msg.addProperty("msgid", UUID.randomUUID().toString());
        msg.addProperty("time", String.valueOf(System.currentTimeMillis()));
        JsonObject frame = new JsonObject();
        frame.addProperty("mtype", CHAT_MESSAGE);
        frame.add("msg", msg);
        send(userId, frame);
    }

    /** Sends a custom message, e.g. {"module":"sessionStatus","data":{...}}, as JSON text. */
    public void pushCustom(String userId, String json) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "custom");
        msg.addProperty("data", json);
        JsonObject frame = new JsonObject();
        frame.addProperty("mtype", CUSTOM);
        frame.add("msg", msg);
        send(userId, frame);
    }

    /**
     * A session went live (status 2) or ended (status 3), as the organiser's side sets it: every
     * connected user is told by the custom message
     * {"module": "sessionStatus", "data": {"session": {id, status, trackId}}}.
     */
    public void sessionStatus(String sessionId, int status, String trackId) {
        JsonObject session = new JsonObject();
        session.addProperty("id", sessionId);
        session.addProperty("status", status);
        session.addProperty("trackId", trackId);
        JsonObject data = new JsonObject();
        data.add("session", session);
        JsonObject message = new JsonObject();
        message.addProperty("module", "sessionStatus");
        message.add("data", data);
        pushCustom(ALL, message.toString());
    }

    private void send(String userId, JsonObject frame) {
        String text = frame.toString();
        int sent = 0;
        for (Map.Entry<String, List<WebSocket>> entry : sockets.entrySet()) {
            if (userId == null || userId.equals(entry.getKey())) {
                for (WebSocket socket : entry.getValue()) {
                    if (socket.send(text)) {
                        sent++;
                    }
                }
            }
        }
        server.log("wms to " + (userId == null ? "all" : userId) + " (" + sent + " sockets): " + text);
    }

    private MockResponse upgrade(BackendServer.Call c) {
        String userId = c.session.get("userId").getAsString();
        JsonObject user = BackendServer.find(server.store().getAsJsonArray("users"), "id", userId);
        String sid = c.query("sid");
        String xa = c.query("xa");
        JsonObject known = sid == null ? null : wmsSessions.get(sid);
        if (known == null || !known.get("userId").getAsString().equals(userId)
                || !known.get("xa").getAsString().equals(xa)) {
            sid = UUID.randomUUID().toString().replace("-", "");
            xa = UUID.randomUUID().toString().replace("-", "");
            JsonObject session = new JsonObject();
            session.addProperty("userId", userId);
            session.addProperty("xa", xa);
            wmsSessions.put(sid, session);
        }
        JsonObject handshake = new JsonObject();
        handshake.addProperty("uname", userId);
        handshake.addProperty("orgid", c.session.get("portalId").getAsString());
        handshake.addProperty("rsid", UUID.randomUUID().toString().replace("-", ""));
        handshake.addProperty("sid", sid);
        handshake.addProperty("xa", xa);
        if (user != null) {
            handshake.addProperty("nname", user.get("name").getAsString());
            handshake.addProperty("emailid", user.get("email").getAsString());
        }
        handshake.addProperty("t", String.valueOf(System.currentTimeMillis()));
        handshake.addProperty("ttl", String.valueOf(SESSION_TTL));
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                sockets.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(socket);
                JsonObject frame = new JsonObject();
                frame.addProperty("mtype", 0);
                frame.add("msg", handshake);
                socket.send(frame.toString());
                JsonObject ready = new JsonObject();
                ready.addProperty("mtype", -11);
                socket.send(ready.toString());
                server.log("wms socket opened for " + userId);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                drop(userId, socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                drop(userId, socket);
            }
        });
    }

    private void drop(String userId, WebSocket socket) {
        List<WebSocket> list = sockets.get(userId);
        if (list != null && list.remove(socket)) {
            server.log("wms socket closed for " + userId);
        }
    }
}
