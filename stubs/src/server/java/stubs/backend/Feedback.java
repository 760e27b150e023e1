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
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's session feedback: the event's feedback forms (seeded in feedback.json, formType 3 the
 * session's form) and the signed-in user's answers. A submission is {formId: {fieldId: value}}; the answers to the
 * session's form are kept per user and session (a new one replaces the old), and one with no answer at all is
 * refused with an error on each of the form's fields.
 */
final class Feedback {
    private static final String BP = "/backstage/public/portals/{portalId}";

    private final BackendServer server;
    private final JsonArray forms;
    /** Every user's submitted session feedbacks: {id, user, event, session, formData}. */
    private final JsonArray answers = new JsonArray();

    private Feedback(BackendServer server, JsonArray forms) {
        this.server = server;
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
        Feedback f = new Feedback(s, seed.getAsJsonArray("sessionFeedbackForms"));
        s.route("GET", BP + "/eventSessionFeedbackForms", true, f::forms);
        s.route("GET", BP + "/sessionFeedbacks", true, f::mine);
        s.route("POST", BP + "/sessionFeedbacks", true, f::submit);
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

    /** The caller's feedbacks in the event: {"sessionFeedbacks": [...], "sessionSpeakerFeedbacks": []}. */
    private MockResponse mine(BackendServer.Call c) {
        String user = c.session.get("userId").getAsString();
        JsonArray list = new JsonArray();
        synchronized (answers) {
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("user").getAsString().equals(user) && a.get("event").getAsString().equals(c.query("eventId"))) {
                    list.add(a.deepCopy());
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("sessionFeedbacks", list);
        body.add("sessionSpeakerFeedbacks", new JsonArray());
        return BackendServer.ok(body);
    }

    private MockResponse submit(BackendServer.Call c) {
        String user = c.session.get("userId").getAsString();
        String eventId = c.query("eventId");
        String sessionId = c.query("sessionId");
        JsonObject sent = c.body();
        JsonObject sessionForm = null;
        for (JsonElement e : forms) {
            JsonObject form = e.getAsJsonObject();
            if (form.get("event").getAsString().equals(eventId) && form.get("formType").getAsInt() == 3) {
                sessionForm = form;
            }
        }
        if (sessionId == null || sessionForm == null) {
            return BackendServer.error(404, "ZE_404", "sessionId", "This session takes no feedback");
        }
        JsonObject customForm = sessionForm.getAsJsonObject("customForm");
        String formId = customForm.get("id").getAsString();
        JsonObject formData = sent.has(formId) ? sent.getAsJsonObject(formId) : new JsonObject();
        boolean answered = false;
        for (Map.Entry<String, JsonElement> value : formData.entrySet()) {
            JsonElement v = value.getValue();
            answered |= !v.isJsonNull() && !(v.isJsonPrimitive() && v.getAsString().trim().isEmpty());
        }
        if (!answered) {
            JsonObject fieldErrors = new JsonObject();
            for (JsonElement item : customForm.getAsJsonArray("items")) {
                fieldErrors.addProperty(item.getAsJsonObject().getAsJsonObject("field").get("id").getAsString(),
                        "Please answer before sending");
            }
            JsonObject errors = new JsonObject();
            errors.add(formId, fieldErrors);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            server.log("feedback of " + user + " for session " + sessionId + " refused: no answer");
            return BackendServer.json(400, body);
        }
        synchronized (answers) {
            for (int i = answers.size() - 1; i >= 0; i--) {
                JsonObject a = answers.get(i).getAsJsonObject();
                if (a.get("user").getAsString().equals(user) && a.get("session").getAsString().equals(sessionId)) {
                    answers.remove(i);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", sessionId + "-" + user);
            answer.addProperty("user", user);
            answer.addProperty("event", eventId);
            answer.addProperty("session", sessionId);
            answer.add("formData", formData);
            answers.add(answer);
        }
        server.log("feedback of " + user + " for session " + sessionId + " stored: " + formData);
        return mine(c);
    }
}
