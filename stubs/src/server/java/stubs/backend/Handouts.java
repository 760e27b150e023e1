package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The stand-in backend's session handouts (seeded in {@link Venue}: each row a session's handout
 * with its event resource, its document and the file's content) and their downloads: by document
 * id (direct files, file kind 1), by WorkDrive link id, or by session handout id with the x-cli-msg
 * parameter, whose Base64 JSON must carry a signed-in session ("tk") and the handout ("moduleId").
 */
final class Handouts {
    private static final String BP = "/backstage/public/portals/{portalId}";

    private final BackendServer server;
    private final Venue venue;

    private Handouts(BackendServer server, Venue venue) {
        this.server = server;
        this.venue = venue;
    }

    static void register(BackendServer s, Venue venue) {
        Handouts h = new Handouts(s, venue);
        s.route("GET", BP + "/sessionHandouts", true, h::list);
        s.route("GET", BP + "/presentationResources", true, h::presentations);
        s.route("GET", "/public/files/download/{documentId}", true, h::direct);
        s.route("GET", "/workdrive/api/v1/download/{linkId}", true, h::workDrive);
        s.route("GET", "/public/sessionHandout/download", false, h::byHandout);
    }

    /** ?sessionId's handouts as {sessionHandouts, documents, eventResources}. */
    private MockResponse list(BackendServer.Call c) {
        JsonArray handouts = new JsonArray();
        JsonArray documents = new JsonArray();
        JsonArray resources = new JsonArray();
        for (JsonObject row : venue.where("sessionHandouts", "session", c.query("sessionId"))) {
            JsonObject handout = new JsonObject();
            handout.addProperty("id", row.get("id").getAsString());
            handout.addProperty("eventResource", row.get("eventResource").getAsString());
            handouts.add(handout);
            JsonObject resource = new JsonObject();
            resource.addProperty("id", row.get("eventResource").getAsString());
            resource.addProperty("document", row.get("document").getAsString());
            resources.add(resource);
            JsonObject document = new JsonObject();
            document.addProperty("id", row.get("document").getAsString());
            document.addProperty("name", row.get("name").getAsString());
            if (row.has("linkId")) {
                document.addProperty("linkId", row.get("linkId").getAsString());
            }
            document.addProperty("fileKind", row.get("fileKind").getAsInt());
            document.addProperty("fromWDrive", row.has("linkId"));
            documents.add(document);
        }
        JsonObject body = new JsonObject();
        body.add("sessionHandouts", handouts);
        body.add("documents", documents);
        body.add("eventResources", resources);
        return BackendServer.ok(body);
    }

    /** The event's presentation resources: none are seeded, so both lists are empty. */
    private MockResponse presentations(BackendServer.Call c) {
        JsonObject body = new JsonObject();
        body.add("presentationResources", new JsonArray());
        body.add("documents", new JsonArray());
        return BackendServer.ok(body);
    }

    private MockResponse direct(BackendServer.Call c) {
        JsonObject row = BackendServer.find(venue.list("sessionHandouts"), "document", c.path.group(1));
        return file(row);
    }

    private MockResponse workDrive(BackendServer.Call c) {
        return file(BackendServer.find(venue.list("sessionHandouts"), "linkId", c.path.group(1)));
    }

    /** ?sessionHandoutId's file, for the signed-in session that x-cli-msg names. */
    private MockResponse byHandout(BackendServer.Call c) {
        String handoutId = c.query("sessionHandoutId");
        String message = c.query("x-cli-msg");
        if (message == null) {
            return BackendServer.error(401, "ZE_401", "signin", "Sign in to continue");
        }
        JsonObject decoded;
        try {
            // The app sends the Base64 text unescaped: a "+" arrives as a space, and Base64.DEFAULT
            // wraps lines, which the MIME decoder skips.
            decoded = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(message.replace(' ', '+')),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return BackendServer.error(400, "ZE_400", "x-cli-msg", "Unreadable x-cli-msg");
        }
        if (!decoded.has("tk") || !server.hasSession(decoded.get("tk").getAsString())) {
            return BackendServer.error(401, "ZE_401", "signin", "Sign in to continue");
        }
        if (!decoded.has("moduleId") || !decoded.get("moduleId").getAsString().equals(handoutId)) {
            return BackendServer.error(400, "ZE_400", "moduleId", "x-cli-msg names another handout");
        }
        return file(BackendServer.find(venue.list("sessionHandouts"), "id", handoutId));
    }

    private static MockResponse file(JsonObject row) {
        if (row == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", row.get("contentType").getAsString())
                .setHeader("Content-Disposition", "attachment; filename=\"" + row.get("name").getAsString() + "\"")
                .setBody(new Buffer().write(row.get("text").getAsString().getBytes(StandardCharsets.ISO_8859_1)));
    }
}
