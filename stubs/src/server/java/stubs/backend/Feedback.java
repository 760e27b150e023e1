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

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's session feedback forms: each event's forms as seeded in feedback.json (formType 3 is the
 * session's form, 4 a speaker's). The answers themselves (sessionFeedbacks GET/POST) are kept by {@link SessionJoin}.
 */
final class Feedback {
    private static final String BP = "/backstage/public/portals/{portalId}";

    private final JsonArray forms;

    private Feedback(JsonArray forms) {
        this.forms = forms;
    }

    static void register(BackendServer s) {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(
                Feedback.class.getResourceAsStream("feedback.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Feedback f = new Feedback(seed.getAsJsonArray("sessionFeedbackForms"));
        s.route("GET", BP + "/eventSessionFeedbackForms", true, f::forms);
    }

    /** {"customFormFormats": the event's (?eventId) feedback forms}. */
    private MockResponse forms(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : forms) {
            if (e.getAsJsonObject().get("event").getAsString().equals(c.query("eventId"))) {
                list.add(e);
            }
        }
        JsonObject body = new JsonObject();
        body.add("customFormFormats", list);
        return BackendServer.ok(body);
    }
}
