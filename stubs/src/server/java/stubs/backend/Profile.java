package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The stand-in backend's user profiles: saving a profile's edited fields (whole, or the signed-in
 * user's minimal profile in an event) and putting up, serving and deleting its photo. Profiles live in the store's "userProfiles" array (made on the first save, so
 * every call that lists an event's profiles finds the edits there); photos are kept in memory and
 * served at /profileImages/{userProfileId}, which becomes the profile's avatar address.
 */
final class Profile {
    /** The fields of a profile that a save may change (the social links among them). */
    private static final String[] EDITABLE = {
        "name", "lastName", "company", "designation", "description", "skills", "telephone",
        "alternateTelephone", "address", "email", "facebook", "twitter", "linkedin", "telegram", "medium"
    };

    private Profile() {
    }

    static void register(BackendServer s) {
        // This server's photos by profile id.
        Map<String, Photo> photos = new ConcurrentHashMap<>();
        s.route("PUT", "/public/portals/{portalId}/userProfiles/{userProfileId}", true, c -> save(s, c));
        s.route("PUT", "/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles", true,
                c -> saveMinimal(s, c));
        s.route("PUT", "/public/portals/{portalId}/profileImage/{userProfileId}", true, c -> putPhoto(s, photos, c));
        s.route("POST", "/public/portals/{portalId}/profileImage/{userProfileId}", true, c -> putPhoto(s, photos, c));
        s.route("DELETE", "/public/portals/{portalId}/profileImage/{userProfileId}", true, c -> deletePhoto(s, photos, c));
        s.route("GET", "/profileImages/{userProfileId}", false, c -> photo(photos, c));
    }

    /** The stored profile with this id, made (with its portal and event) when there is none yet. */
    private static JsonObject profile(BackendServer s, String portalId, String eventId, String id) {
        JsonObject store = s.store();
        synchronized (store) {
            if (!store.has("userProfiles")) {
                store.add("userProfiles", new JsonArray());
            }
            JsonArray profiles = store.getAsJsonArray("userProfiles");
            JsonObject profile = BackendServer.find(profiles, "id", id);
            if (profile == null) {
                profile = new JsonObject();
                profile.addProperty("id", id);
                profile.addProperty("portal", portalId);
                profile.addProperty("event", eventId);
                profile.addProperty("avatar", "");
                profiles.add(profile);
            }
            return profile;
        }
    }

    private static MockResponse save(BackendServer s, BackendServer.Call c) {
        JsonObject edited = c.body();
        JsonElement first = edited.get("name");
        if (first == null || first.isJsonNull() || first.getAsString().trim().isEmpty()) {
            return BackendServer.error(400, "ZE_400", "name", "First name cannot be empty");
        }
        JsonObject profile = profile(s, c.path.group(1), c.query("eventId"), c.path.group(2));
        synchronized (s.store()) {
            for (String field : EDITABLE) {
                if (edited.has(field)) {
                    profile.add(field, edited.get(field));
                }
            }
            updateSeedRows(s.store(), c.path.group(2), profile);
            s.log("profile " + c.path.group(2) + " saved: " + edited);
            return BackendServer.ok(profile.deepCopy());
        }
    }

    /**
     * The event's details build a user's profile from the seed's "users" (name) and "profiles" (first and last name, company,
     * designation, description, social links) rows: a saved profile of user [userId] goes there too, so a reload shows it.
     */
    private static void updateSeedRows(JsonObject store, String userId, JsonObject profile) {
        JsonObject user = BackendServer.find(store.getAsJsonArray("users"), "id", userId);
        if (user == null) {
            return;
        }
        String first = text(profile, "name");
        String last = text(profile, "lastName");
        user.addProperty("name", last.isEmpty() ? first : first + " " + last);
        JsonObject row = BackendServer.find(store.getAsJsonArray("profiles"), "user", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user", userId);
            store.getAsJsonArray("profiles").add(row);
        }
        // The first and last names are kept apart, as the app sent them.
        row.addProperty("name", first);
        row.addProperty("lastName", last);
        for (String field : new String[] {"company", "designation", "description", "facebook", "twitter", "linkedin",
                "telegram", "medium"}) {
            if (profile.has(field)) {
                row.add(field, profile.get(field));
            }
        }
    }

    /** The photo of user [userId] goes to their seed "profiles" row too, which the event's details read. */
    private static void seedAvatar(JsonObject store, String userId, JsonObject profile) {
        if (BackendServer.find(store.getAsJsonArray("users"), "id", userId) == null) {
            return;
        }
        JsonObject row = BackendServer.find(store.getAsJsonArray("profiles"), "user", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user", userId);
            store.getAsJsonArray("profiles").add(row);
        }
        row.add("avatar", profile.get("avatar"));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /**
     * The signed-in user's own profile in an event: the stored one marked with their user id
     * ("user"), or a new one with id "{userId}-{eventId}".
     */
    private static JsonObject ownProfile(BackendServer s, BackendServer.Call c, String portalId, String eventId) {
        String userId = c.session.get("userId").getAsString();
        JsonObject store = s.store();
        synchronized (store) {
            if (store.has("userProfiles")) {
                for (JsonElement e : store.getAsJsonArray("userProfiles")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.has("user") && p.get("user").getAsString().equals(userId)
                            && p.has("event") && p.get("event").getAsString().equals(eventId)) {
                        return p;
                    }
                }
            }
            JsonObject profile = profile(s, portalId, eventId, userId + "-" + eventId);
            profile.addProperty("user", userId);
            return profile;
        }
    }

    /** A save of the minimal profile, {"minimalProfileData": {name, lastName, designation, company}}. */
    private static MockResponse saveMinimal(BackendServer s, BackendServer.Call c) {
        JsonObject body = c.body();
        JsonObject edited = body.has("minimalProfileData") ? body.getAsJsonObject("minimalProfileData") : new JsonObject();
        JsonElement first = edited.get("name");
        if (first == null || first.isJsonNull() || first.getAsString().trim().isEmpty()) {
            return BackendServer.error(400, "ZE_400", "name", "First name cannot be empty");
        }
        JsonObject profile = ownProfile(s, c, c.path.group(1), c.path.group(2));
        synchronized (s.store()) {
            for (String field : new String[] {"name", "lastName", "designation", "company"}) {
                if (edited.has(field)) {
                    profile.add(field, edited.get(field));
                }
            }
            String userId = c.session.get("userId").getAsString();
            updateSeedRows(s.store(), userId, profile);
            s.log("minimal profile of " + userId + " in " + c.path.group(2) + " saved: " + edited);
        }
        return new MockResponse().setResponseCode(200);
    }

    private static MockResponse putPhoto(BackendServer s, Map<String, Photo> photos, BackendServer.Call c) {
        String contentType = c.request.getHeader("Content-Type");
        byte[] body = c.request.getBody().readByteArray();
        Photo photo = contentType != null && contentType.startsWith("multipart/")
                ? Photo.fromMultipart(contentType, body) : new Photo(body, contentType);
        if (photo == null || photo.bytes.length == 0) {
            return BackendServer.error(400, "ZE_400", "image", "No image was sent");
        }
        String id = c.path.group(2);
        photos.put(id, photo);
        JsonObject profile = profile(s, c.path.group(1), c.query("eventId"), id);
        synchronized (s.store()) {
            // The version makes a new photo a new address, so no cached copy of the old one shows;
            // like the speakers' cards, the avatar is named as a thumbnail (fs=thumb).
            profile.addProperty("avatar", s.url() + "profileImages/" + id + "?v=" + System.nanoTime() + "&fs=thumb");
            seedAvatar(s.store(), id, profile);
        }
        return new MockResponse().setResponseCode(200);
    }

    private static MockResponse deletePhoto(BackendServer s, Map<String, Photo> photos, BackendServer.Call c) {
        String id = c.path.group(2);
        photos.remove(id);
        JsonObject profile = profile(s, c.path.group(1), c.query("eventId"), id);
        synchronized (s.store()) {
            profile.addProperty("avatar", "");
            seedAvatar(s.store(), id, profile);
        }
        return new MockResponse().setResponseCode(200);
    }

    private static MockResponse photo(Map<String, Photo> photos, BackendServer.Call c) {
        Photo photo = photos.get(c.path.group(1));
        if (photo == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", photo.type == null ? "application/octet-stream" : photo.type)
                .setBody(new Buffer().write(photo.bytes));
    }

    /** An uploaded photo. */
    private static final class Photo {
        final byte[] bytes;
        final String type;

        Photo(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }

        /** The first part of a multipart body, or null when the body has none. */
        static Photo fromMultipart(String contentType, byte[] body) {
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").split(";")[0];
            // ISO-8859-1 maps each byte to one char, so indices in the text are indices in the bytes.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int start = text.indexOf("--" + boundary);
            int headersEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
            int end = headersEnd < 0 ? -1 : text.indexOf("\r\n--" + boundary, headersEnd + 4);
            if (end < 0) {
                return null;
            }
            String type = null;
            for (String line : text.substring(start, headersEnd).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            byte[] bytes = new byte[end - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, bytes, 0, bytes.length);
            return new Photo(bytes, type);
        }
    }
}
