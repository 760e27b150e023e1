package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's ticket registration forms: the forms of a ticket container (the seeded
 * "ticketForms", one per event's ticket container), as {"customFormFormats": [{id, formType,
 * customForm {id, title, items [{itemId, field}]}}]}; formType 0 is the attendee's form.
 */
final class TicketForms {
    private TicketForms() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/public/portals/{portalId}/ticketCustomForms/{ticketContainerId}", true, c -> forms(s, c));
    }

    private static MockResponse forms(BackendServer s, BackendServer.Call c) {
        JsonObject forms = BackendServer.find(s.store().getAsJsonArray("ticketForms"), "ticketContainer", c.path.group(2));
        if (forms == null) {
            return BackendServer.error(404, "ZE_404", "ticketContainer", "No such ticket container");
        }
        JsonObject event = BackendServer.find(s.store().getAsJsonArray("events"), "id", forms.get("eventId").getAsString());
        if (event == null || !event.get("portalId").getAsString().equals(c.path.group(1))) {
            return BackendServer.error(404, "ZE_404", "ticketContainer", "No such ticket container");
        }
        JsonObject body = new JsonObject();
        JsonElement formats = forms.get("customFormFormats");
        body.add("customFormFormats", formats.deepCopy());
        return BackendServer.ok(body);
    }
}
