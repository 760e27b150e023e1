package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * The transport side of the stand-in media server: a room's event stream, a WebSocket at
 * {@code GET /conference/rooms/{roomId}/ws?path=..&timeout=..&token=..} (the app's
 * room_web_socket_stream template). The token must be one that {@link #newSession} gave for that
 * room.
 *
 * <p>Every frame is one JSON object. A request the client sends is answered first with
 * {@code {"status": "ACK", "clientMappingId", "transactionId", "event"}} and then with
 * {@code {"status": "SUCCESS", ..., "responseString": "<result JSON>"}} (or "SERVER_ERROR" with
 * {@code "apiError": {"code", "text"}}), from the {@link Operation} registered under the request's
 * operation name. An operation the app posts over HTTP gets its ACK and SUCCESS frames through
 * {@link #respond}. The keep-alive: the server sends {@code {"type": "PONG"}}, the client answers
 * with {@code {"type": "PING_PONG", "timeout"}}, and the next PONG follows after
 * {@link #PONG_INTERVAL_SECONDS}. Events for a plugin handle or feed go out through
 * {@link #pushEvent}.
 */
public final class MediaServer {
    /** Seconds between a PING_PONG and the next PONG (and from the opening to the first PONG). */
    static final int PONG_INTERVAL_SECONDS = 15;
    /** The session timeout given by {@link #newSession}, in seconds. */
    static final int SESSION_TIMEOUT_SECONDS = 60;

    /** What the server does for one operation of a room's stream. */
    public interface Operation {
        /**
         * The result of the operation named by the request (its JSON object), for the SUCCESS
         * frame; throws {@link Failure} for a SERVER_ERROR frame.
         */
        JsonElement handle(String roomId, JsonObject request);
    }

    /** An operation failed: the SERVER_ERROR frame carries code and message. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final BackendServer server;
    /** Open event streams by room id. */
    private final Map<String, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    /** Media sessions by token: {roomId, id, token, timeout}. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** Operations by name (e.g. "INIT_PLUGIN"). */
    private final Map<String, Operation> operations = new ConcurrentHashMap<>();
    private final AtomicInteger transactions = new AtomicInteger();
    private final ScheduledExecutorService pongs = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "media-server-pong");
        thread.setDaemon(true);
        return thread;
    });

    private MediaServer(BackendServer server) {
        this.server = server;
        server.route("GET", "/conference/rooms/{roomId}/ws", false, this::upgrade);
    }

    /** The media server of each backend, for the route groups and tests that work with it. */
    private static final Map<BackendServer, MediaServer> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());

    /** Adds the media server's event stream to the backend. */
    static MediaServer register(BackendServer server) {
        MediaServer mediaServer = new MediaServer(server);
        INSTANCES.put(server, mediaServer);
        return mediaServer;
    }

    /** The media server registered on server. */
    public static MediaServer of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** Hears (roomId, media session id) each time a room's stream opens. */
    private volatile java.util.function.BiConsumer<String, String> streamOpened = (roomId, sessionId) -> { };

    /** listener hears (roomId, media session id) each time a room's stream opens. */
    public void onStreamOpened(java.util.function.BiConsumer<String, String> listener) {
        streamOpened = listener;
    }

    /** Serves the operation name with op. */
    public void operation(String name, Operation op) {
        operations.put(name, op);
    }

    /** A new media session for roomId: {id, token, timeout}; its token opens the room's stream. */
    public JsonObject newSession(String roomId) {
        JsonObject session = new JsonObject();
        session.addProperty("roomId", roomId);
        session.addProperty("id", String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1_000_000_000L)));
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("timeout", SESSION_TIMEOUT_SECONDS);
        sessions.put(session.get("token").getAsString(), session);
        return session;
    }

    /** A new transaction id, e.g. for the HTTP reply of an operation posted to the server. */
    public String newTransaction() {
        return String.valueOf(transactions.incrementAndGet());
    }

    /**
     * Sends the ACK and then the SUCCESS frame of transaction transactionId (an operation posted
     * over HTTP) to roomId's streams.
     */
    public void respond(String roomId, String transactionId, String event, JsonElement result) {
        send(roomId, frame("ACK", null, transactionId, event));
        JsonObject success = frame("SUCCESS", null, transactionId, event);
        success.addProperty("responseString", result == null ? "{}" : result.toString());
        send(roomId, success);
    }

    /**
     * Sends the ACK and then the SERVER_ERROR frame (code, message) of transaction transactionId (an
     * operation posted over HTTP that failed) to roomId's streams.
     */
    public void fail(String roomId, String transactionId, String event, int code, String message) {
        send(roomId, frame("ACK", null, transactionId, event));
        JsonObject error = frame("SERVER_ERROR", null, transactionId, event);
        JsonObject apiError = new JsonObject();
        apiError.addProperty("code", code);
        apiError.addProperty("text", message);
        error.add("apiError", apiError);
        send(roomId, error);
    }

    /** Sends an event frame (for a plugin handle or feed) to roomId's streams. */
    public void pushEvent(String roomId, JsonObject event) {
        send(roomId, event);
    }

    private void send(String roomId, JsonObject frame) {
        List<WebSocket> list = sockets.get(roomId);
        if (list != null) {
            for (WebSocket socket : list) {
                socket.send(frame.toString());
            }
        }
    }

    private static JsonObject frame(String status, Integer clientMappingId, String transactionId, String event) {
        JsonObject frame = new JsonObject();
        frame.addProperty("status", status);
        if (clientMappingId != null) {
            frame.addProperty("clientMappingId", clientMappingId);
        }
        frame.addProperty("transactionId", transactionId);
        frame.addProperty("event", event);
        return frame;
    }

    private MockResponse upgrade(BackendServer.Call c) {
        String roomId = c.path.group(1);
        String token = c.query("token");
        JsonObject session = token == null ? null : sessions.get(token);
        if (session == null || !roomId.equals(session.get("roomId").getAsString())) {
            return BackendServer.error(403, "MS_403", "token", "No media session for this token");
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                sockets.computeIfAbsent(roomId, k -> new CopyOnWriteArrayList<>()).add(socket);
                server.log("media stream opened for room " + roomId);
                schedulePong(socket);
                streamOpened.accept(roomId, session.get("id").getAsString());
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                receive(roomId, socket, text);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                drop(roomId, socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                drop(roomId, socket);
            }
        });
    }

    private void receive(String roomId, WebSocket socket, String text) {
        JsonObject request;
        try {
            request = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            server.log("media stream " + roomId + ": not a JSON object: " + text);
            return;
        }
        String name = operationName(request);
        if ("PING_PONG".equals(name)) {
            schedulePong(socket);
            return;
        }
        Integer clientMappingId = request.has("clientMappingId") && !request.get("clientMappingId").isJsonNull()
                ? request.get("clientMappingId").getAsInt() : null;
        String transactionId = newTransaction();
        socket.send(frame("ACK", clientMappingId, transactionId, name).toString());
        JsonObject answer;
        Operation op = name == null ? null : operations.get(name);
        try {
            if (op == null) {
                throw new Failure(404, "Unknown operation " + name + ".");
            }
            JsonElement result = op.handle(roomId, request);
            answer = frame("SUCCESS", clientMappingId, transactionId, name);
            answer.addProperty("responseString", result == null ? "{}" : result.toString());
        } catch (Failure f) {
            answer = frame("SERVER_ERROR", clientMappingId, transactionId, name);
            JsonObject apiError = new JsonObject();
            apiError.addProperty("code", f.code);
            apiError.addProperty("text", f.getMessage());
            answer.add("apiError", apiError);
        }
        server.log("media stream " + roomId + ": " + name + " -> " + answer.get("status").getAsString());
        socket.send(answer.toString());
    }

    /** The operation a request names: its "event" or "type", or the name in its message header. */
    private static String operationName(JsonObject request) {
        for (String key : new String[]{"event", "type"}) {
            if (request.has(key) && request.get(key).isJsonPrimitive()) {
                return request.get(key).getAsString();
            }
        }
        try {
            return request.getAsJsonObject("payload").getAsJsonObject("message")
                    .getAsJsonObject("header").get("name").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void schedulePong(WebSocket socket) {
        pongs.schedule(() -> {
            JsonObject pong = new JsonObject();
            pong.addProperty("type", "PONG");
            socket.send(pong.toString());
        }, PONG_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    private void drop(String roomId, WebSocket socket) {
        List<WebSocket> list = sockets.get(roomId);
        if (list != null && list.remove(socket)) {
            server.log("media stream closed for room " + roomId);
        }
    }
}
