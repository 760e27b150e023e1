package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;

/**
 * The rooms of the stand-in media server: the conference REST calls (room_determine_media_server,
 * get_room, room_update_user GET/DELETE, room_handle_user_media_connection) and the Janus-style
 * operations a client posts or sends on the room's event stream ({@link MediaServer}). It keeps per
 * room its members, plugin handles and published feeds, and answers each operation from them
 * (see PROTOCOL.md of the conference types: request body, results and events).
 *
 * <p>An operation posted over HTTP is answered {@code {"event", "transactionId"}} at once; its ACK
 * and SUCCESS (or SERVER_ERROR) frames and the events it causes follow on the room's stream. A
 * member is in the room's conference once its stream opens (or it joins); when a member publishes,
 * every other member in the conference hears NEW_PUBLISHER and STREAM_INFO (a member whose stream
 * opens later hears of the feeds already published), and PUBLISHER_LEFT when the feed goes; such a room event is addressed to the receiving member
 * ({@code "feedId"}: its room user id, {@code "handleId"}: its video-room publisher handle, if any).
 * Events of one handle (SDP_OFFER, WEBRTC_UP, AUDIO/VIDEO_PROPERTY_CHANGE, DETACH_PLUGIN) carry that
 * handle's id. There is no media: an SDP answer or offer is built from the publisher's offer.
 *
 * <p>A test puts a member on stage with {@link #putOnStage} (a member who joins and publishes a
 * camera feed through the same steps a client's operations take) and takes it off with
 * {@link #leave}.
 */
public final class MediaRooms {
    /** Retries a client may make, as get_room tells it. */
    static final String MAX_RETRIES = "2";
    /** Error code of a request for a feed or stream that does not exist. */
    static final int NO_SUCH_STREAM = 428;
    /** Error code of a request on a handle that does not exist. */
    static final int NO_SUCH_HANDLE = 458;
    /** Milliseconds between an HTTP reply and the frames that follow it on the stream. */
    private static final long FRAME_DELAY_MS = 50;

    /** A room user who determined the media server. */
    private static final class Member {
        final long userId;
        final String name;
        final String sessionId;
        /** The feeds (by key) this member has already been told of. */
        final Set<String> announced = ConcurrentHashMap.newKeySet();
        boolean joined;

        Member(long userId, String name, String sessionId) {
            this.userId = userId;
            this.name = name;
            this.sessionId = sessionId;
        }
    }

    /** A plugin handle (INIT_PLUGIN) of a member. */
    private static final class Handle {
        final long id;
        final long userId;
        final String plugin;
        final boolean publisher;
        final int source;
        /** Publisher: its feed once published; subscriber: the feed it subscribes to. */
        Feed feed;
        /** Subscriber: the sound and picture it asked to receive. */
        boolean audio = true;
        boolean video = true;
        int candidates;
        boolean trickleCompleted;

        Handle(long id, long userId, String plugin, boolean publisher, int source) {
            this.id = id;
            this.userId = userId;
            this.plugin = plugin;
            this.publisher = publisher;
            this.source = source;
        }
    }

    /** A published feed: a member's camera (source 1) or screen (source 2) on one handle. */
    private static final class Feed {
        final String plugin;
        final long userId;
        final int source;
        final long streamId;
        final long handleId;
        String offer;
        boolean audio;
        boolean video;
        long publishedAt;

        Feed(String plugin, long userId, int source, long streamId, long handleId) {
            this.plugin = plugin;
            this.userId = userId;
            this.source = source;
            this.streamId = streamId;
            this.handleId = handleId;
        }

        String key() {
            return key(plugin, userId, source);
        }

        static String key(String plugin, long userId, int source) {
            return plugin + ":" + userId + ":" + source;
        }
    }

    private static final class Room {
        final String id;
        final Map<Long, Member> members = new ConcurrentHashMap<>();
        final Map<Long, Handle> handles = new ConcurrentHashMap<>();
        /** Feeds by {@link Feed#key()}, once published. */
        final Map<String, Feed> feeds = new ConcurrentHashMap<>();

        Room(String id) {
            this.id = id;
        }
    }

    private final BackendServer server;
    private final MediaServer media;
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** Room id by media session id. */
    private final Map<String, String> sessionRooms = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(4_000_000_000L);
    /** Sends the frames and events of the operations, in the order the operations were made. */
    private final ScheduledExecutorService frames = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "media-rooms");
        thread.setDaemon(true);
        return thread;
    });

    private MediaRooms(BackendServer server, MediaServer media) {
        this.server = server;
        this.media = media;
    }

    /** Adds the conference REST calls and the media operations to the backend and its media server. */
    static MediaRooms register(BackendServer s, MediaServer media) {
        MediaRooms rooms = new MediaRooms(s, media);
        String user = "/conference/accounts/{roomId}/users/{userId}";
        s.route("POST", user + "/mediaServer", false, rooms::determineMediaServer);
        s.route("GET", "/conference/accounts/{roomId}/room", false, rooms::getRoom);
        s.route("GET", user, false, rooms::getUser);
        s.route("DELETE", user, false, rooms::deleteUser);
        s.route("POST", "/conference/media/{first}/{second}", false, rooms::post);
        for (String name : new String[]{"INIT_CONNECTION", "JOIN_SESSION", "KEEP_CONNECTION_ALIVE", "INIT_PLUGIN",
                "MAP_ROOM_TO_PLUGIN", "PUBLISH_STREAM", "SUBSCRIBE_TO_STREAM", "START_STREAM", "TRICKLE",
                "TRICKLE_COMPLETED", "AUDIO_PROPERTY_CHANGE", "VIDEO_PROPERTY_CHANGE", "DETACH_PLUGIN"}) {
            media.operation(name, (roomId, request) -> rooms.onStream(roomId, name, request));
        }
        media.onStreamOpened(rooms::streamOpened);
        return rooms;
    }

    // ---- REST ----

    /** DETERMINE_MEDIASERVER: {"mediaServer": {"baseUrl", "path"}, "session": {"id", "token", "timeout"}}. */
    private MockResponse determineMediaServer(BackendServer.Call c) {
        String roomId = c.path.group(1);
        long userId;
        try {
            userId = Long.parseLong(c.path.group(2));
        } catch (NumberFormatException e) {
            return BackendServer.error(400, "MS_400", "user", "The user id is not a number");
        }
        if (isBlank(c.request.getHeader("serviceId"))) {
            return BackendServer.error(400, "MS_400", "serviceId", "No service id");
        }
        JsonObject session = media.newSession(roomId);
        String sessionId = session.get("id").getAsString();
        Room room = rooms.computeIfAbsent(roomId, Room::new);
        synchronized (room) {
            Member old = room.members.get(userId);
            if (old != null) {
                leave(room, old);
            }
            room.members.put(userId, new Member(userId, userName(userId), sessionId));
        }
        sessionRooms.put(sessionId, roomId);
        JsonObject mediaServer = new JsonObject();
        String host = c.request.getHeader("Host");
        mediaServer.addProperty("baseUrl", isBlank(host) ? c.url.host() + ":" + c.url.port() : host);
        mediaServer.addProperty("path", "janus");
        JsonObject answer = session.deepCopy();
        answer.remove("roomId");
        JsonObject body = new JsonObject();
        body.add("mediaServer", mediaServer);
        body.add("session", answer);
        return BackendServer.ok(body);
    }

    /** INIT_ROOM: the room and its retry limit. */
    private MockResponse getRoom(BackendServer.Call c) {
        Room room = rooms.get(c.path.group(1));
        if (room == null) {
            return BackendServer.error(404, "MS_404", "room", "No such room");
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", room.id);
        body.addProperty("maxRetries", MAX_RETRIES);
        return BackendServer.ok(body);
    }

    /** GET_USER_DATA: {"data": "<{"id", "name"} as JSON text>"}. */
    private MockResponse getUser(BackendServer.Call c) {
        Room room = rooms.get(c.path.group(1));
        Member member = room == null ? null : room.members.get(parseLong(c.path.group(2)));
        if (member == null) {
            return BackendServer.error(404, "MS_404", "user", "No such user in the room");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", member.userId);
        record.addProperty("name", member.name);
        JsonObject body = new JsonObject();
        body.addProperty("data", record.toString());
        return BackendServer.ok(body);
    }

    /** ROOM_EXIT: the user leaves the room; its feeds go. */
    private MockResponse deleteUser(BackendServer.Call c) {
        Room room = rooms.get(c.path.group(1));
        Member member = room == null ? null : room.members.get(parseLong(c.path.group(2)));
        if (member == null) {
            return BackendServer.error(404, "MS_404", "user", "No such user in the room");
        }
        synchronized (room) {
            leave(room, member);
        }
        return BackendServer.ok(new JsonObject());
    }

    /**
     * An operation posted to room_handle_user_media_connection, at /conference/media/{sessionId}/{userId}
     * (or /{userId}/{roomId}, as the property changes post it).
     */
    private MockResponse post(BackendServer.Call c) {
        String first = c.path.group(1);
        String second = c.path.group(2);
        JsonObject body = c.body();
        String roomId = sessionRooms.get(first);
        String userText = second;
        if (roomId == null && body.has("sessionId")) {
            roomId = sessionRooms.get(body.get("sessionId").getAsString());
        }
        if (roomId == null && rooms.containsKey(second)) {
            roomId = second;
            userText = first;
        }
        Room room = roomId == null ? null : rooms.get(roomId);
        Member member = room == null ? null : room.members.get(parseLong(userText));
        JsonObject message = message(body);
        String name = operationName(message);
        JsonObject reply = new JsonObject();
        reply.addProperty("event", name);
        if (room == null || member == null || name == null) {
            reply.add("transactionId", null);
            reply.addProperty("errorMessage", room == null ? "No such media session"
                    : member == null ? "Not a member of the room" : "No operation named");
            return BackendServer.json(400, reply);
        }
        String transactionId = media.newTransaction();
        reply.addProperty("transactionId", transactionId);
        List<Runnable> after = new ArrayList<>();
        JsonElement result;
        try {
            synchronized (room) {
                result = operate(room, member, name, message, after);
            }
        } catch (MediaServer.Failure f) {
            String id = room.id;
            frames.schedule(() -> media.fail(id, transactionId, name, f.code, f.getMessage()),
                    FRAME_DELAY_MS, TimeUnit.MILLISECONDS);
            return BackendServer.ok(reply);
        }
        String id = room.id;
        frames.schedule(() -> {
            media.respond(id, transactionId, name, result);
            after.forEach(Runnable::run);
        }, FRAME_DELAY_MS, TimeUnit.MILLISECONDS);
        return BackendServer.ok(reply);
    }

    /**
     * An operation sent on the room's event stream; the member is the request's "userId", or the
     * member whose media session the request's "sessionId" (or its message's request.sessionId) names.
     */
    private JsonElement onStream(String roomId, String name, JsonObject request) {
        Room room = rooms.get(roomId);
        Member member = room == null || !request.has("userId") ? null
                : room.members.get(parseLong(request.get("userId").getAsString()));
        String sessionId = string(request, "sessionId", string(object(message(request), "request"), "sessionId", null));
        if (member == null && room != null && sessionId != null) {
            member = room.members.values().stream().filter(m -> m.sessionId.equals(sessionId)).findFirst().orElse(null);
        }
        if (member == null) {
            throw new MediaServer.Failure(403, "Not a member of the room.");
        }
        List<Runnable> after = new ArrayList<>();
        JsonElement result;
        synchronized (room) {
            result = operate(room, member, name, message(request), after);
        }
        frames.schedule(() -> after.forEach(Runnable::run), FRAME_DELAY_MS, TimeUnit.MILLISECONDS);
        return result;
    }

    /**
     * The stream of a member's media session opened: the member is in the room's conference from
     * now on and hears of every feed published in it (again, after a reconnection).
     */
    private void streamOpened(String roomId, String sessionId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return;
        }
        List<Runnable> after = new ArrayList<>();
        synchronized (room) {
            for (Member member : room.members.values()) {
                if (member.sessionId.equals(sessionId)) {
                    member.joined = true;
                    member.announced.clear();
                    announceAll(room, member, after);
                }
            }
        }
        frames.schedule(() -> after.forEach(Runnable::run), FRAME_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    // ---- operations ----

    /**
     * Carries out operation name of member and gives its result; the events it causes go to after,
     * to be sent once its SUCCESS frame is out.
     */
    private JsonElement operate(Room room, Member member, String name, JsonObject message, List<Runnable> after) {
        JsonObject request = object(message, "request");
        JsonObject body = object(request, "body");
        JsonObject result = new JsonObject();
        switch (name) {
            case "INIT_CONNECTION": {
                result.addProperty("connectionId", member.sessionId);
                result.addProperty("iceTransportPolicy", "all");
                result.addProperty("fallbackIceTransportPolicy", "relay");
                result.add("stunServers", new JsonArray());
                result.add("stunUdpServers", new JsonArray());
                result.add("secondaryServers", new JsonArray());
                return result;
            }
            case "JOIN_SESSION": {
                member.joined = true;
                JsonArray members = new JsonArray();
                room.members.values().forEach(m -> members.add(m.userId));
                result.addProperty("roomSessionId", room.id);
                result.add("members", members);
                result.add("publishers", publishers(room, member.userId));
                announceAll(room, member, after);
                return result;
            }
            case "KEEP_CONNECTION_ALIVE":
                result.addProperty("timeout", MediaServer.SESSION_TIMEOUT_SECONDS);
                return result;
            case "INIT_PLUGIN": {
                String plugin = string(body, "plugin", string(message, "plugin", "VIDEOROOM"));
                Handle handle = new Handle(ids.incrementAndGet(), member.userId, plugin,
                        bool(body, "isPublisher", false), integer(body, "source", 1));
                room.handles.put(handle.id, handle);
                result.addProperty("handleId", handle.id);
                return result;
            }
            default:
                break;
        }
        Handle handle = room.handles.get(longOf(request, "handleId", -1));
        if (handle == null || handle.userId != member.userId) {
            throw new MediaServer.Failure(NO_SUCH_HANDLE, "No such handle.");
        }
        switch (name) {
            case "MAP_ROOM_TO_PLUGIN":
                return map(room, member, handle, body, after);
            case "PUBLISH_STREAM": {
                String offer = string(body, "jsep_offer", null);
                if (!handle.publisher || offer == null) {
                    throw new MediaServer.Failure(400, "A publisher's offer is needed.");
                }
                String answer = Sdp.answer(offer);
                publish(room, handle, offer, bool(body, "audio", true), bool(body, "video", true), after);
                result.addProperty("jsep_answer", answer);
                return result;
            }
            case "SUBSCRIBE_TO_STREAM":
            case "START_STREAM": {
                if (!handle.publisher && "SUBSCRIBE_TO_STREAM".equals(name) && !body.has("jsep_answer")
                        && body.has("feedId")) {
                    return subscribe(room, handle, body, after);
                }
                if (handle.publisher || handle.feed == null) {
                    throw new MediaServer.Failure(NO_SUCH_STREAM, "The handle subscribes to no stream.");
                }
                String answer = string(body, "jsep_answer", string(body, "sdp", null));
                if (answer == null) {
                    throw new MediaServer.Failure(400, "The subscriber's answer is needed.");
                }
                long id = handle.id;
                after.add(() -> media.pushEvent(room.id, event("WEBRTC_UP", id, null, new JsonObject())));
                result.addProperty("streamId", handle.feed.streamId);
                return result;
            }
            case "TRICKLE":
                handle.candidates++;
                return result;
            case "TRICKLE_COMPLETED":
                handle.trickleCompleted = true;
                return result;
            case "AUDIO_PROPERTY_CHANGE":
            case "VIDEO_PROPERTY_CHANGE":
                return propertyChange(room, handle, name, body, after);
            case "DETACH_PLUGIN":
                detach(room, handle, after);
                return result;
            default:
                throw new MediaServer.Failure(404, "Unknown operation " + name + ".");
        }
    }

    /**
     * MAP_ROOM_TO_PLUGIN: a publisher's handle joins the room under its own feed id ({streamId,
     * publishers}); a subscriber's handle joins as a subscriber of the feed it names ({streamId}),
     * and the feed's offer follows as SDP_OFFER.
     */
    private JsonElement map(Room room, Member member, Handle handle, JsonObject body, List<Runnable> after) {
        JsonObject result = new JsonObject();
        int source = integer(body, "source", handle.source);
        if (handle.publisher) {
            if (handle.feed == null) {
                handle.feed = new Feed(handle.plugin, member.userId, source, ids.incrementAndGet(), handle.id);
            }
            member.joined = true;
            result.addProperty("streamId", handle.feed.streamId);
            result.add("publishers", publishers(room, member.userId));
            announceAll(room, member, after);
            return result;
        }
        long feedId = longOf(body, "feedId", -1);
        Feed feed = room.feeds.get(Feed.key(handle.plugin, feedId, source));
        if (feed == null) {
            feed = room.feeds.values().stream().filter(f -> f.streamId == feedId && f.plugin.equals(handle.plugin))
                    .findFirst().orElse(null);
        }
        if (feed == null) {
            throw new MediaServer.Failure(NO_SUCH_STREAM, "No such feed " + feedId + ".");
        }
        handle.feed = feed;
        handle.audio = bool(body, "audio", true);
        handle.video = bool(body, "video", true);
        JsonObject offer = new JsonObject();
        offer.addProperty("type", "offer");
        offer.addProperty("sdp", Sdp.subscriberOffer(feed.offer, feed.userId));
        long id = handle.id;
        after.add(() -> media.pushEvent(room.id, event("SDP_OFFER", id, null, offer)));
        result.addProperty("streamId", feed.streamId);
        return result;
    }

    /**
     * SUBSCRIBE_TO_STREAM asked without an answer (a subscription to the feed the body names): the
     * handle's SUBSCRIBE_TO_STREAM event follows with the feed's streams and the server's offer
     * ({streamInfo, offer}), to be answered with START_STREAM. Gives {streamId}.
     */
    private JsonElement subscribe(Room room, Handle handle, JsonObject body, List<Runnable> after) {
        long feedId = longOf(body, "feedId", -1);
        Feed feed = room.feeds.get(Feed.key(handle.plugin, feedId, integer(body, "source", handle.source)));
        if (feed == null) {
            throw new MediaServer.Failure(NO_SUCH_STREAM, "No such feed " + feedId + ".");
        }
        handle.feed = feed;
        handle.audio = bool(body, "audio", true);
        handle.video = bool(body, "video", true);
        JsonObject offer = new JsonObject();
        offer.addProperty("type", "offer");
        offer.addProperty("sdp", Sdp.subscriberOffer(feed.offer, feed.userId));
        JsonObject event = new JsonObject();
        event.add("streamInfo", streamInfo(feed));
        event.addProperty("offer", offer.toString());
        long id = handle.id;
        after.add(() -> media.pushEvent(room.id, event("SUBSCRIBE_TO_STREAM", id, null, event)));
        JsonObject result = new JsonObject();
        result.addProperty("streamId", feed.streamId);
        return result;
    }

    /** The handle's feed is published with offer: WEBRTC_UP to it, and the room's other members hear of it. */
    private void publish(Room room, Handle handle, String offer, boolean audio, boolean video, List<Runnable> after) {
        if (handle.feed == null) {
            handle.feed = new Feed(handle.plugin, handle.userId, handle.source, ids.incrementAndGet(), handle.id);
        }
        Feed feed = handle.feed;
        feed.offer = offer;
        feed.audio = audio && Sdp.sends(offer, "audio");
        feed.video = video && Sdp.sends(offer, "video");
        feed.publishedAt = System.currentTimeMillis();
        boolean renewed = room.feeds.put(feed.key(), feed) != null;
        long id = handle.id;
        after.add(() -> media.pushEvent(room.id, event("WEBRTC_UP", id, null, new JsonObject())));
        if (!"VIDEOROOM".equals(handle.plugin) || renewed) {
            return;
        }
        for (Member other : room.members.values()) {
            if (other.userId != feed.userId && other.joined) {
                announce(room, other, feed, after);
            }
        }
    }

    /** Tells member of feed (NEW_PUBLISHER, then STREAM_INFO), once. */
    private void announce(Room room, Member member, Feed feed, List<Runnable> after) {
        if (!member.announced.add(feed.key())) {
            return;
        }
        JsonObject publisher = publisher(room, feed);
        JsonObject info = streamInfo(feed);
        Long handleId = publisherHandle(room, member.userId);
        String to = String.valueOf(member.userId);
        after.add(() -> {
            media.pushEvent(room.id, event("NEW_PUBLISHER", handleId, to, publisher));
            media.pushEvent(room.id, event("STREAM_INFO", handleId, to, info));
        });
    }

    /** Tells member of every feed of the room's other members it has not heard of. */
    private void announceAll(Room room, Member member, List<Runnable> after) {
        for (Feed feed : room.feeds.values()) {
            if (feed.userId != member.userId && isVideoRoom(room, feed)) {
                announce(room, member, feed, after);
            }
        }
    }

    /** AUDIO/VIDEO_PROPERTY_CHANGE: {audio, publisherAudio} or {video, publisherVideo}. */
    private JsonElement propertyChange(Room room, Handle handle, String name, JsonObject body, List<Runnable> after) {
        boolean audio = name.startsWith("AUDIO");
        boolean value = bool(body, "value", true);
        Feed feed = handle.feed;
        if (feed == null) {
            throw new MediaServer.Failure(NO_SUCH_STREAM, "The handle has no stream.");
        }
        if (handle.publisher) {
            if (audio) {
                feed.audio = value;
            } else {
                feed.video = value;
            }
        } else if (audio) {
            handle.audio = value;
        } else {
            handle.video = value;
        }
        String kind = audio ? "audio" : "video";
        String publisherKey = audio ? "publisherAudio" : "publisherVideo";
        boolean published = audio ? feed.audio : feed.video;
        JsonObject result = new JsonObject();
        result.addProperty(kind, handle.publisher ? value : (audio ? handle.audio : handle.video));
        result.addProperty(publisherKey, published);
        if (handle.publisher) {
            for (Handle subscriber : room.handles.values()) {
                if (!subscriber.publisher && subscriber.feed == feed) {
                    JsonObject state = new JsonObject();
                    state.addProperty(kind, audio ? subscriber.audio : subscriber.video);
                    state.addProperty(publisherKey, published);
                    long id = subscriber.id;
                    after.add(() -> media.pushEvent(room.id, event(name, id, null, state)));
                }
            }
        }
        return result;
    }

    /** DETACH_PLUGIN: the handle goes; a publisher's feed goes with it. */
    private void detach(Room room, Handle handle, List<Runnable> after) {
        room.handles.remove(handle.id);
        Feed feed = handle.feed;
        if (handle.publisher && feed != null && room.feeds.remove(feed.key(), feed)) {
            unpublished(room, feed, after);
        }
    }

    /** The feed is gone: its subscribers' handles are detached, the other members hear PUBLISHER_LEFT. */
    private void unpublished(Room room, Feed feed, List<Runnable> after) {
        for (Handle subscriber : new ArrayList<>(room.handles.values())) {
            if (!subscriber.publisher && subscriber.feed == feed) {
                room.handles.remove(subscriber.id);
                long id = subscriber.id;
                after.add(() -> media.pushEvent(room.id, event("DETACH_PLUGIN", id, null, new JsonObject())));
            }
        }
        for (Member other : room.members.values()) {
            if (other.announced.remove(feed.key())) {
                JsonObject left = new JsonObject();
                left.addProperty("id", feed.userId);
                left.addProperty("userId", feed.userId);
                left.addProperty("streamId", feed.streamId);
                left.addProperty("source", feed.source);
                Long handleId = publisherHandle(room, other.userId);
                String to = String.valueOf(other.userId);
                after.add(() -> media.pushEvent(room.id, event("PUBLISHER_LEFT", handleId, to, left)));
            }
        }
    }

    /** member leaves room: its handles are detached and its feeds go. */
    private void leave(Room room, Member member) {
        List<Runnable> after = new ArrayList<>();
        room.members.remove(member.userId, member);
        sessionRooms.remove(member.sessionId);
        for (Handle handle : new ArrayList<>(room.handles.values())) {
            if (handle.userId == member.userId) {
                detach(room, handle, after);
            }
        }
        frames.schedule(() -> after.forEach(Runnable::run), FRAME_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    // ---- for tests ----

    /**
     * Puts userId (named name) on stage in roomId, as another client would: the user joins the room
     * and publishes its camera (sound and picture) on a video-room handle; the room's members hear
     * NEW_PUBLISHER and STREAM_INFO. Gives the feed's stream id.
     */
    public long putOnStage(String roomId, long userId, String name) {
        Room room = rooms.computeIfAbsent(roomId, Room::new);
        List<Runnable> after = new ArrayList<>();
        long streamId;
        synchronized (room) {
            Member member = room.members.get(userId);
            if (member == null) {
                String sessionId = media.newSession(roomId).get("id").getAsString();
                member = new Member(userId, name != null ? name : userName(userId), sessionId);
                room.members.put(userId, member);
                sessionRooms.put(sessionId, roomId);
            }
            member.joined = true;
            Handle handle = new Handle(ids.incrementAndGet(), userId, "VIDEOROOM", true, 1);
            room.handles.put(handle.id, handle);
            handle.feed = new Feed("VIDEOROOM", userId, 1, ids.incrementAndGet(), handle.id);
            publish(room, handle, Sdp.publisherOffer(userId), true, true, after);
            streamId = handle.feed.streamId;
        }
        frames.schedule(() -> after.forEach(Runnable::run), FRAME_DELAY_MS, TimeUnit.MILLISECONDS);
        return streamId;
    }

    /** userId leaves roomId (as room_update_user DELETE does): its feeds go, the room hears PUBLISHER_LEFT. */
    public void leave(String roomId, long userId) {
        Room room = rooms.get(roomId);
        if (room != null) {
            synchronized (room) {
                Member member = room.members.get(userId);
                if (member != null) {
                    leave(room, member);
                }
            }
        }
    }

    // ---- payloads ----

    /** The feeds of room's members other than userId, as NEW_PUBLISHER payloads. */
    private JsonArray publishers(Room room, long userId) {
        JsonArray list = new JsonArray();
        for (Feed feed : room.feeds.values()) {
            if (feed.userId != userId && isVideoRoom(room, feed)) {
                list.add(publisher(room, feed));
            }
        }
        return list;
    }

    /** NEW_PUBLISHER's payload: {id, userId, display, streamId, source, audio, video}. */
    private static JsonObject publisher(Room room, Feed feed) {
        Member member = room.members.get(feed.userId);
        JsonObject publisher = new JsonObject();
        publisher.addProperty("id", feed.userId);
        publisher.addProperty("userId", feed.userId);
        publisher.addProperty("display", member == null ? null : member.name);
        publisher.addProperty("streamId", feed.streamId);
        publisher.addProperty("source", feed.source);
        publisher.addProperty("audio", feed.audio);
        publisher.addProperty("video", feed.video);
        return publisher;
    }

    /** STREAM_INFO's payload as the member layer reads it (StreamInfoJson): {memberId, streams}. */
    private static JsonObject streamInfo(Feed feed) {
        JsonArray streams = new JsonArray();
        for (Sdp.Section section : Sdp.sections(feed.offer)) {
            if (!section.sends()) {
                continue;
            }
            boolean audio = "audio".equals(section.kind);
            JsonObject stream = new JsonObject();
            stream.addProperty("id", section.trackId != null ? section.trackId : feed.streamId + "-" + section.mid);
            stream.addProperty("timestamp", feed.publishedAt);
            stream.addProperty("kind", section.kind);
            stream.addProperty("source", feed.source == 2 ? "screen" : "camera");
            stream.addProperty("streamId", String.valueOf(feed.streamId));
            stream.addProperty("feedId", feed.userId);
            stream.addProperty("feedMId", section.mid);
            stream.addProperty("mid", section.mid);
            stream.addProperty("audioEnabled", feed.audio);
            stream.addProperty("videoEnabled", feed.video);
            stream.addProperty("disabled", audio ? !feed.audio : !feed.video);
            stream.addProperty("active", true);
            streams.add(stream);
        }
        JsonObject info = new JsonObject();
        info.addProperty("memberId", feed.userId);
        info.add("streams", streams);
        return info;
    }

    /** An event frame: {"event", "handleId", "feedId", "payload"}. */
    private static JsonObject event(String name, Long handleId, String feedId, JsonObject payload) {
        JsonObject event = new JsonObject();
        event.addProperty("event", name);
        if (handleId != null) {
            event.addProperty("handleId", String.valueOf(handleId));
        }
        if (feedId != null) {
            event.addProperty("feedId", feedId);
        }
        event.add("payload", payload);
        return event;
    }

    private static Long publisherHandle(Room room, long userId) {
        for (Handle handle : room.handles.values()) {
            if (handle.userId == userId && handle.publisher && "VIDEOROOM".equals(handle.plugin)) {
                return handle.id;
            }
        }
        return null;
    }

    private static boolean isVideoRoom(Room room, Feed feed) {
        return "VIDEOROOM".equals(feed.plugin);
    }

    /** The user's name in the backend's store, or null. */
    private String userName(long userId) {
        JsonObject user = BackendServer.find(server.store().getAsJsonArray("users"), "id", String.valueOf(userId));
        return user == null || !user.has("name") ? null : user.get("name").getAsString();
    }

    // ---- request reading ----

    /** The message of a request body: payload.message (or the body itself when it has a header). */
    private static JsonObject message(JsonObject body) {
        JsonObject payload = object(body, "payload");
        return payload.has("message") ? object(payload, "message") : body;
    }

    private static String operationName(JsonObject message) {
        return string(object(message, "header"), "name", null);
    }

    private static JsonObject object(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static String string(JsonObject o, String key, String otherwise) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : otherwise;
    }

    private static boolean bool(JsonObject o, String key, boolean otherwise) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsBoolean() : otherwise;
    }

    private static int integer(JsonObject o, String key, int otherwise) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : otherwise;
    }

    private static long longOf(JsonObject o, String key, long otherwise) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsLong() : otherwise;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Session descriptions of the stand-in: read the m-sections of one, build answers and offers from them. */
    static final class Sdp {
        /** One m-section: kind, port, protocol, formats, mid, direction, track id and codec lines. */
        static final class Section {
            String kind;
            String port;
            String proto;
            String formats;
            String mid;
            String direction = "sendrecv";
            String trackId;
            final List<String> codecs = new ArrayList<>();

            boolean sends() {
                return !"0".equals(port) && ("sendrecv".equals(direction) || "sendonly".equals(direction));
            }
        }

        static List<Section> sections(String sdp) {
            List<Section> sections = new ArrayList<>();
            Section section = null;
            for (String line : sdp.split("\r?\n")) {
                if (line.startsWith("m=")) {
                    section = new Section();
                    String[] parts = line.substring(2).split(" ", 4);
                    section.kind = parts[0];
                    section.port = parts.length > 1 ? parts[1] : "9";
                    section.proto = parts.length > 2 ? parts[2] : "UDP/TLS/RTP/SAVPF";
                    section.formats = parts.length > 3 ? parts[3] : "";
                    section.mid = String.valueOf(sections.size());
                    sections.add(section);
                } else if (section == null) {
                    continue;
                } else if (line.startsWith("a=mid:")) {
                    section.mid = line.substring(6).trim();
                } else if (line.startsWith("a=msid:")) {
                    String[] parts = line.substring(7).trim().split(" ");
                    section.trackId = parts.length > 1 ? parts[1] : null;
                } else if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                    section.direction = line.substring(2);
                } else if (line.startsWith("a=rtpmap:") || line.startsWith("a=fmtp:") || line.startsWith("a=rtcp-fb:")) {
                    section.codecs.add(line);
                }
            }
            return sections;
        }

        /** Whether the SDP sends a stream of kind ("audio", "video"). */
        static boolean sends(String sdp, String kind) {
            return sections(sdp).stream().anyMatch(s -> kind.equals(s.kind) && s.sends());
        }

        /** The server's answer to a publisher's offer: it receives what the publisher sends. */
        static String answer(String offer) {
            List<Section> sections = sections(offer);
            StringBuilder sdp = head(sections);
            for (Section s : sections) {
                String direction;
                switch (s.direction) {
                    case "sendrecv":
                    case "sendonly":
                        direction = "recvonly";
                        break;
                    default:
                        direction = "inactive";
                        break;
                }
                section(sdp, s, direction, "passive", null);
            }
            return sdp.toString();
        }

        /** The server's offer to a subscriber of a feed published with offer: it sends what the publisher sends. */
        static String subscriberOffer(String publisherOffer, long feedId) {
            List<Section> sections = new ArrayList<>();
            for (Section s : sections(publisherOffer)) {
                if (s.sends()) {
                    sections.add(s);
                }
            }
            StringBuilder sdp = head(sections);
            for (Section s : sections) {
                section(sdp, s, "sendonly", "actpass", "feed" + feedId + " feed" + feedId + s.kind);
            }
            return sdp.toString();
        }

        /** The offer of a member put on stage by the server: sound (opus) and picture (VP8), both sent. */
        static String publisherOffer(long userId) {
            String stream = "stage" + userId;
            return "v=0\r\no=- " + userId + " 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1\r\n"
                    + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendonly\r\n"
                    + "a=msid:" + stream + " " + stream + "audio\r\na=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\n"
                    + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=sendonly\r\n"
                    + "a=msid:" + stream + " " + stream + "video\r\na=rtcp-mux\r\na=rtpmap:96 VP8/90000\r\n";
        }

        private static StringBuilder head(List<Section> sections) {
            StringBuilder sdp = new StringBuilder();
            sdp.append("v=0\r\n");
            sdp.append("o=- ").append(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1_000_000_000_000L))
                    .append(" 2 IN IP4 127.0.0.1\r\n");
            sdp.append("s=media-server\r\n");
            sdp.append("t=0 0\r\n");
            StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
            for (Section s : sections) {
                bundle.append(' ').append(s.mid);
            }
            sdp.append(bundle).append("\r\n");
            sdp.append("a=ice-lite\r\n");
            return sdp;
        }

        private static void section(StringBuilder sdp, Section s, String direction, String setup, String msid) {
            String ufrag = UUID.randomUUID().toString().substring(0, 8);
            String pwd = UUID.randomUUID().toString().replace("-", "");
            sdp.append("m=").append(s.kind).append(' ').append("0".equals(s.port) ? "0" : "9").append(' ')
                    .append(s.proto).append(' ').append(s.formats).append("\r\n");
            sdp.append("c=IN IP4 127.0.0.1\r\n");
            sdp.append("a=ice-ufrag:").append(ufrag).append("\r\n");
            sdp.append("a=ice-pwd:").append(pwd).append("\r\n");
            sdp.append("a=ice-options:trickle\r\n");
            sdp.append("a=fingerprint:sha-256 ").append(fingerprint()).append("\r\n");
            sdp.append("a=setup:").append(setup).append("\r\n");
            sdp.append("a=mid:").append(s.mid).append("\r\n");
            sdp.append("a=").append(direction).append("\r\n");
            if (msid != null) {
                sdp.append("a=msid:").append(msid).append("\r\n");
            }
            sdp.append("a=rtcp-mux\r\n");
            for (String codec : s.codecs) {
                sdp.append(codec).append("\r\n");
            }
        }

        private static String fingerprint() {
            byte[] bytes = new byte[32];
            new java.security.SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                hex.append(i == 0 ? "" : ":").append(String.format("%02X", bytes[i]));
            }
            return hex.toString();
        }
    }
}
