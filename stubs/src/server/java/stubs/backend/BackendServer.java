package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend, on this machine only. It keeps users, tickets, one-time codes,
 * site sessions, portals and events in memory, seeded from {@code seed.json} beside this class, and
 * answers each call from that store, at the paths exactly as the app's Retrofit interface
 * (unnamed.BackstageApi) writes them. A one-time code is written to the server's log, as a mail
 * server would deliver it.
 */
public final class BackendServer implements Closeable {
    /** The session header that the app sends and that sign-in answers with. */
    public static final String SESSION_HEADER = "X-ZE-SITE-SESSIONID";

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    /** The seeded store: portals, events, users, tickets. */
    private final JsonObject store;
    /** Pending one-time codes, by "portalId/eventId/login". */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Site sessions: session id → {portalId, eventId, userId}. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** The real-time channel (WMS) at /wms; REST handlers push to it. */
    private final Wms wms;
    /** The rooms' polls; a test publishes one through it as an organizer would. */
    private final Polls polls;
    /** The rooms' questions; a test puts one on the stage through it as the host would. */
    private final SessionRoom sessionRooms;
    /** The media server's rooms; a test puts a member on stage through it. */
    private final MediaRooms mediaRooms;

    private BackendServer(JsonObject store) {
        this.store = store;
        SignIn.register(this);
        Portal.register(this);
        Site.register(this);
        Profile.register(this);
        Event.register(this);
        wms = new Wms(this);
        Leads.register(this);
        TicketForms.register(this);
        Chat.register(this);
        sessionRooms = SessionRoom.register(this);
        SessionJoin.register(this);
        polls = Polls.register(this);
        Venue venue = Venue.load();
        Booths.register(this, venue);
        Lounge.register(this, venue);
        Meetings.register(this, venue);
        Handouts.register(this, venue);
        Legal.register(this);
        Push.register(this);
        People.register(this);
        SessionScreen.register(this);
        Feedback.register(this);
        mediaRooms = MediaRooms.register(this, MediaServer.register(this));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BackendServer.this.dispatch(request);
            }
        });
    }

    /** Starts the server on 127.0.0.1 at the given port (0 for any free port) with the seed data. */
    public static BackendServer start(int port) throws IOException {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = shiftDates(JsonParser.parseReader(reader)).getAsJsonObject();
        }
        BackendServer backend = new BackendServer(seed);
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        backend.log("backend listening on " + backend.url());
        return backend;
    }

    /** The day the seeds were written for: their dates move with today, so the live event stays live. */
    private static final LocalDate SEED_DAY = LocalDate.of(2026, 12, 15);
    private static final Pattern SEED_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}(T.*Z)?");

    /** [seed] with each of its dates and times ("2026-12-14", "2026-12-14T11:00:00Z") moved by the days since SEED_DAY. */
    static JsonElement shiftDates(JsonElement seed) {
        long days = ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now(ZoneOffset.UTC));
        if (seed.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject().entrySet()) {
                entry.setValue(shiftDates(entry.getValue()));
            }
        } else if (seed.isJsonArray()) {
            JsonArray array = seed.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, shiftDates(array.get(i)));
            }
        } else if (seed.isJsonPrimitive() && seed.getAsJsonPrimitive().isString()) {
            String text = seed.getAsString();
            if (SEED_DATE.matcher(text).matches()) {
                return new JsonPrimitive(text.length() == 10 ? LocalDate.parse(text).plusDays(days).toString()
                        : Instant.parse(text).plus(days, ChronoUnit.DAYS).toString());
            }
        }
        return seed;
    }

    /** The base URL, e.g. http://127.0.0.1:8089/ . */
    public String url() {
        return server.url("/").toString();
    }

    /** Everything the server has logged so far, a line an entry. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The real-time channel, e.g. wms().push(userId, "event", 24, json). */
    public Wms wms() {
        return wms;
    }

    /** The rooms' polls, e.g. polls().publish("sessionRoom", moduleId, formBytesString, Polls.STATE_PROJECTED). */
    public Polls polls() {
        return polls;
    }

    /** The rooms' questions, e.g. sessionRooms().putOnStage("sessionRoom", moduleId, questionId). */
    public SessionRoom sessionRooms() {
        return sessionRooms;
    }

    /** The media server's rooms, e.g. mediaRooms().putOnStage(roomId, userId, name). */
    public MediaRooms mediaRooms() {
        return mediaRooms;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    // ---- used by the route groups ----

    interface Handler {
        MockResponse handle(Call call);
    }

    /** One request as a handler sees it. */
    static final class Call {
        final RecordedRequest request;
        final Matcher path;
        final HttpUrl url;
        /** The caller's site session, or null when the header is missing or unknown. */
        final JsonObject session;

        Call(RecordedRequest request, Matcher path, JsonObject session) {
            this.request = request;
            this.path = path;
            this.url = request.getRequestUrl();
            this.session = session;
        }

        String query(String name) {
            return url.queryParameter(name);
        }

        JsonObject body() {
            String text = request.getBody().readUtf8();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean needsSession;
        final Handler handler;

        Route(String method, String path, boolean needsSession, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    void route(String method, String path, boolean needsSession, Handler handler) {
        routes.add(new Route(method, path, needsSession, handler));
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    /** What the server stores: the seed and what it was sent (a test sets up there what the seed leaves out). */
    public JsonObject store() {
        return store;
    }

    String newOtp(String key) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(key, otp);
        return otp;
    }

    /** Takes the pending code for key if it equals otp; a code is good once. */
    boolean takeOtp(String key, String otp) {
        return otp != null && otps.remove(key, otp);
    }

    String newSession(String portalId, String eventId, String userId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("portalId", portalId);
        session.addProperty("eventId", eventId);
        session.addProperty("userId", userId);
        sessions.put(id, session);
        return id;
    }

    /** Whether id is a signed-in site session. */
    boolean hasSession(String id) {
        return sessions.containsKey(id);
    }

    void endSession(String id) {
        sessions.remove(id);
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    static MockResponse ok(JsonElement body) {
        return json(200, body);
    }

    /** An error body as the app reads it: {"errors": {key: [message], "errorCode": [code]}}. */
    static MockResponse error(int code, String errorCode, String key, String message) {
        JsonObject errors = new JsonObject();
        JsonArray codes = new JsonArray();
        codes.add(errorCode);
        errors.add("errorCode", codes);
        if (key != null) {
            JsonArray messages = new JsonArray();
            messages.add(message);
            errors.add(key, messages);
        }
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return json(code, body);
    }

    /** The object in array whose key equals value (ignoring case), or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        for (Route route : routes) {
            if (!route.method.equals(request.getMethod())) {
                continue;
            }
            Matcher m = route.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            String sid = request.getHeader(SESSION_HEADER);
            if (sid == null && request.getHeader("Cookie") != null) {
                // The event site's pages carry the session as the cookie the app sets.
                for (String cookie : request.getHeader("Cookie").split(";\\s*")) {
                    if (cookie.startsWith(SESSION_HEADER + "=")) {
                        sid = cookie.substring(SESSION_HEADER.length() + 1);
                    }
                }
            }
            JsonObject session = sid == null ? null : sessions.get(sid);
            if (route.needsSession && session == null) {
                log(request.getMethod() + " " + path + " -> 401");
                return error(401, "ZE_401", "signin", "Sign in to continue");
            }
            try {
                MockResponse response = route.handler.handle(new Call(request, m, session));
                log(request.getMethod() + " " + path + " -> " + response.getStatus());
                return response;
            } catch (RuntimeException e) {
                log(request.getMethod() + " " + path + " -> 500 " + e);
                return error(500, "ZE_500", null, null);
            }
        }
        log(request.getMethod() + " " + path + " -> 404");
        return new MockResponse().setResponseCode(404);
    }
}
