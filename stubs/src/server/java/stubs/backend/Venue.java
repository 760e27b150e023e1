package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The virtual venue's seeded things (booth materials and their files, lounge tables, meeting
 * preferences and availabilities, session handouts: {@code venue.json} beside this class) and the
 * live rooms that booths, lounge tables and 1:1 meetings open, shared by the route groups
 * {@link Booths}, {@link Lounge}, {@link Meetings} and {@link Handouts}.
 */
final class Venue {
    /** Room and participant statuses as the app reads them. */
    static final String WAITING = "1";
    static final String LIVE = "2";
    static final String ENDED = "3";

    final JsonObject data;
    /** Live rooms by "kind/id" (e.g. "exhibitor/8001"). */
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(90001);

    /** One open room: its current run, its status and its members by profile id. */
    static final class Room {
        final String id;
        final String run;
        volatile String status;
        final Map<String, JsonObject> members = new ConcurrentHashMap<>();

        Room(String id, String run, String status) {
            this.id = id;
            this.run = run;
            this.status = status;
        }
    }

    private Venue(JsonObject data) {
        this.data = data;
    }

    static Venue load() {
        try (Reader reader = new InputStreamReader(
                Venue.class.getResourceAsStream("venue.json"), StandardCharsets.UTF_8)) {
            return new Venue(BackendServer.shiftDates(JsonParser.parseReader(reader)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String newId() {
        return String.valueOf(nextId.getAndIncrement());
    }

    /** The room of this kind and id, opened (with a new run, in the given status) if it is not open. */
    Room room(String kind, String id, String status) {
        return rooms.computeIfAbsent(kind + "/" + id, k -> new Room(id, newId(), status));
    }

    /** The open room of this kind and id, or null. */
    Room openRoom(String kind, String id) {
        return rooms.get(kind + "/" + id);
    }

    /** The seeded list under key (an empty list when there is none). */
    JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The rows of the seeded list under key whose field equals value. */
    List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (data) {
            for (JsonElement e : list(key)) {
                JsonObject row = e.getAsJsonObject();
                if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The caller's user id, which is also their profile id in every event. */
    static String caller(BackendServer.Call c) {
        return c.session.get("userId").getAsString();
    }

    /**
     * The member the caller becomes when joining room (with the media states asked for), as the app
     * stores a room member and reads a join detail: {id, profile, ruId, roomRun, confRole,
     * allowedAccess, audioState, videoState, requestedAccess, isPinned, isHandRaised, isActive}.
     */
    JsonObject join(Room room, String profile, int confRole, int audio, int video) {
        JsonObject member = room.members.get(profile);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("id", newId());
            member.addProperty("profile", profile);
            member.addProperty("ruId", profile);
            member.addProperty("roomRun", room.run);
            member.addProperty("confRole", confRole);
            member.addProperty("allowedAccess", 1);
            member.addProperty("requestedAccess", 0);
            member.addProperty("isPinned", false);
            member.addProperty("isHandRaised", false);
            room.members.put(profile, member);
        }
        member.addProperty("audioState", audio);
        member.addProperty("videoState", video);
        member.addProperty("isActive", true);
        return member;
    }

    /**
     * The join detail the app keeps for a joined room (JoinSessionDetailsResponse): the member's
     * fields, the module id, rDet "roomRun&status", the media domain and the room's chat channel.
     */
    JsonObject joinDetail(Room room, JsonObject member, int roomType, String domain) {
        JsonObject detail = member.deepCopy();
        detail.addProperty("moduleId", room.id);
        detail.addProperty("rDet", room.run + "&" + room.status);
        detail.addProperty("rType", roomType);
        detail.addProperty("crId", room.run);
        detail.addProperty("token", room.run + "-" + member.get("id").getAsString());
        detail.addProperty("domain", domain);
        JsonObject chat = new JsonObject();
        chat.addProperty("channelId", "room-" + room.id);
        detail.add("chat", chat);
        return detail;
    }

    /** {onAirRoomMembers, activeUsersIds} of room (empty when it is not open). */
    static JsonObject members(Room room) {
        JsonArray members = new JsonArray();
        JsonArray active = new JsonArray();
        if (room != null) {
            for (JsonObject member : room.members.values()) {
                members.add(member);
                if (member.get("isActive").getAsBoolean()) {
                    active.add(member.get("profile").getAsString());
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("onAirRoomMembers", members);
        body.add("activeUsersIds", active);
        return body;
    }

    /** Marks the caller's member of room as gone; the member row stays for the run. */
    static void leave(Room room, String profile) {
        JsonObject member = room == null ? null : room.members.get(profile);
        if (member != null) {
            member.addProperty("isActive", false);
        }
    }

    /** Sets the caller's audio and video state in room, when they are a member. */
    static boolean toggle(Room room, String profile, String audio, String video) {
        JsonObject member = room == null ? null : room.members.get(profile);
        if (member == null) {
            return false;
        }
        if (audio != null) {
            member.addProperty("audioState", Integer.parseInt(audio));
        }
        if (video != null) {
            member.addProperty("videoState", Integer.parseInt(video));
        }
        return true;
    }

    /** A check-in answer {id, member, status}: status 1 when the member is in the room. */
    static JsonObject checkIn(Room room, String memberId) {
        boolean in = false;
        if (room != null) {
            for (JsonObject member : room.members.values()) {
                in |= member.get("id").getAsString().equals(memberId) && member.get("isActive").getAsBoolean();
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", room == null ? "" : room.run);
        body.addProperty("member", memberId);
        body.addProperty("status", in ? 1 : 0);
        return body;
    }

    /** The media server's domain for joined rooms: this server's host. */
    static String domain(BackendServer.Call c) {
        return c.url.host();
    }
}
