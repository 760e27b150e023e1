package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's push side: devices register their push token for a portal under a signed-in site
 * session (notifications/register) and update it when it changes (notifications/updateDeviceToken); the tokens
 * are kept by portal and user. The announcements an organizer sent (announcements.json beside this class) are
 * served by id to the portal's signed-in users (announcements/{id}), as the app fetches an announcement's text
 * after its push.
 */
final class Push {
    /** Registered device tokens: "portalId/userId" → token. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final JsonArray announcements;

    private Push(JsonArray announcements) {
        this.announcements = announcements;
    }

    static void register(BackendServer s) {
        JsonArray announcements;
        try (Reader reader = new InputStreamReader(
                Push.class.getResourceAsStream("announcements.json"), StandardCharsets.UTF_8)) {
            announcements = JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Push push = new Push(announcements);
        s.route("POST", "/public/portals/{portalId}/notifications/register", true, c -> push.store(s, c, c.body()));
        s.route("POST", "/public/portals/{portalId}/notifications/updateDeviceToken", true, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("deviceToken", c.query("deviceToken"));
            return push.store(s, c, body);
        });
        s.route("GET", "/public/portals/{portalId}/announcements/{announcementId}", true, push::announcement);
    }

    private MockResponse store(BackendServer s, BackendServer.Call c, JsonObject body) {
        String portalId = c.path.group(1);
        if (!body.has("deviceToken") || body.get("deviceToken").isJsonNull()) {
            return BackendServer.error(400, "ZE_400", "deviceToken", "A device token is required");
        }
        String token = body.get("deviceToken").getAsString();
        tokens.put(portalId + "/" + c.session.get("userId").getAsString(), token);
        s.log("device token of user " + c.session.get("userId").getAsString() + " in portal " + portalId + ": " + token);
        return BackendServer.ok(new JsonObject());
    }

    private MockResponse announcement(BackendServer.Call c) {
        JsonObject found = BackendServer.find(announcements, "id", c.path.group(2));
        if (found == null || !found.get("portal").getAsString().equals(c.path.group(1))) {
            return BackendServer.error(404, "ZE_404", "announcement", "No such announcement");
        }
        return BackendServer.ok(found);
    }
}
