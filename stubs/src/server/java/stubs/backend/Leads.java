package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's exhibitor leads: a booth member of an exhibitor (the seeded
 * "exhibitors", each with its boothMembers {id, userId}) lists, adds (from a form or by a scanned
 * ticket), changes and deletes the exhibitor's leads. Leads are kept in memory. Every stored change
 * is pushed over the real-time channel ({@link Wms}) to the exhibitor's booth members as an "event"
 * envelope whose sId is the event's id: id 24 a lead added and 25 a lead changed
 * ({"exhibitorLead": lead}), 26 a lead deleted ({"id": leadId}).
 */
final class Leads {
    static final int LEAD_ADDED = 24;
    static final int LEAD_UPDATED = 25;
    static final int LEAD_DELETED = 26;

    private static final String BP = "/backstage/public/portals/{portalId}";

    private final BackendServer server;
    /** Leads by id. */
    private final Map<String, JsonObject> leads = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(60001);

    private Leads(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        Leads leads = new Leads(s);
        s.route("GET", BP + "/exhibitorLeads", true, leads::list);
        s.route("POST", BP + "/exhibitorLeads", true, leads::add);
        s.route("PUT", BP + "/exhibitorLeads/{exhibitorLeadId}", true, leads::update);
        s.route("DELETE", BP + "/exhibitorLeads/{exhibitorLeadId}", true, leads::delete);
        s.route("POST", BP + "/exhibitors/{exhibitorId}/addLead", true, leads::addByTicket);
    }

    private MockResponse list(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.query("exhibitorId"));
        if (exhibitor == null || member(exhibitor, c) == null) {
            return notMember();
        }
        JsonArray rows = new JsonArray();
        for (JsonObject lead : leads.values()) {
            if (exhibitor.get("id").getAsString().equals(lead.get("exhibitor").getAsString())) {
                rows.add(lead);
            }
        }
        JsonObject body = new JsonObject();
        body.add("exhibitorLeads", rows);
        return BackendServer.ok(body);
    }

    /** Body {"exhibitorLead": {boothMember?, exhibitor, leadQuality, leadSource, leadRole, leadInfo, …}}. */
    private MockResponse add(BackendServer.Call c) {
        JsonObject sent = c.body().getAsJsonObject("exhibitorLead");
        if (sent == null || !sent.has("exhibitor")) {
            return BackendServer.error(400, "ZE_400", "exhibitorLead", "The lead is missing");
        }
        JsonObject exhibitor = exhibitor(sent.get("exhibitor").getAsString());
        JsonObject member = exhibitor == null ? null : member(exhibitor, c);
        if (member == null) {
            return notMember();
        }
        JsonObject lead = sent.deepCopy();
        lead.addProperty("id", String.valueOf(nextId.getAndIncrement()));
        if (!lead.has("boothMember")) {
            lead.addProperty("boothMember", member.get("id").getAsString());
        }
        if (c.query("ticketId") != null) {
            lead.addProperty("ticketId", c.query("ticketId"));
        }
        lead.addProperty("createdTime", String.valueOf(System.currentTimeMillis()));
        return store(exhibitor, lead, LEAD_ADDED);
    }

    /** A lead from a scanned ticket: the contact details are those of the ticket's holder. */
    private MockResponse addByTicket(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.path.group(2));
        JsonObject member = exhibitor == null ? null : member(exhibitor, c);
        if (member == null) {
            return notMember();
        }
        JsonObject ticket = BackendServer.find(server.store().getAsJsonArray("tickets"), "ticketId",
                String.valueOf(c.query("ticketId")));
        if (ticket == null || !ticket.get("eventId").getAsString().equals(exhibitor.get("eventId").getAsString())) {
            return BackendServer.error(404, "ZE_404", "ticketId", "No such ticket for this event");
        }
        JsonObject user = BackendServer.find(server.store().getAsJsonArray("users"), "email",
                ticket.get("email").getAsString());
        JsonObject info = new JsonObject();
        String name = user == null ? "" : user.get("name").getAsString();
        int space = name.indexOf(' ');
        info.addProperty("firstName", space < 0 ? name : name.substring(0, space));
        info.addProperty("lastName", space < 0 ? "" : name.substring(space + 1));
        info.addProperty("email", ticket.get("email").getAsString());
        info.addProperty("contactNumber", user == null || !user.has("mobile") ? "" : user.get("mobile").getAsString());
        JsonObject lead = new JsonObject();
        lead.addProperty("id", String.valueOf(nextId.getAndIncrement()));
        lead.addProperty("boothMember", member.get("id").getAsString());
        lead.addProperty("exhibitor", exhibitor.get("id").getAsString());
        lead.addProperty("ticketId", ticket.get("ticketId").getAsString());
        lead.addProperty("createdTime", String.valueOf(System.currentTimeMillis()));
        lead.add("leadInfo", info);
        return store(exhibitor, lead, LEAD_ADDED);
    }

    /** The sent fields replace the stored ones; id, exhibitor and createdTime stay. */
    private MockResponse update(BackendServer.Call c) {
        JsonObject lead = leads.get(c.path.group(2));
        if (lead == null) {
            return BackendServer.error(404, "ZE_404", "exhibitorLeadId", "No such lead");
        }
        JsonObject exhibitor = exhibitor(lead.get("exhibitor").getAsString());
        if (exhibitor == null || member(exhibitor, c) == null) {
            return notMember();
        }
        JsonObject sent = c.body().getAsJsonObject("exhibitorLead");
        JsonObject changed = lead.deepCopy();
        if (sent != null) {
            for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                if (!field.getKey().equals("id") && !field.getKey().equals("exhibitor")
                        && !field.getKey().equals("createdTime")) {
                    changed.add(field.getKey(), field.getValue());
                }
            }
        }
        return store(exhibitor, changed, LEAD_UPDATED);
    }

    private MockResponse delete(BackendServer.Call c) {
        String id = c.path.group(2);
        JsonObject lead = leads.get(id);
        if (lead == null) {
            return BackendServer.error(404, "ZE_404", "exhibitorLeadId", "No such lead");
        }
        JsonObject exhibitor = exhibitor(lead.get("exhibitor").getAsString());
        if (exhibitor == null || member(exhibitor, c) == null) {
            return notMember();
        }
        leads.remove(id);
        JsonObject msg = new JsonObject();
        msg.addProperty("id", id);
        pushToMembers(exhibitor, LEAD_DELETED, msg);
        return BackendServer.ok(new JsonObject());
    }

    /** Stores the lead, tells the booth members and answers {"exhibitorLead": lead}. */
    private MockResponse store(JsonObject exhibitor, JsonObject lead, int messageId) {
        leads.put(lead.get("id").getAsString(), lead);
        JsonObject body = new JsonObject();
        body.add("exhibitorLead", lead);
        pushToMembers(exhibitor, messageId, body);
        return BackendServer.ok(body);
    }

    private void pushToMembers(JsonObject exhibitor, int messageId, JsonObject msg) {
        for (JsonElement e : exhibitor.getAsJsonArray("boothMembers")) {
            server.wms().push(e.getAsJsonObject().get("userId").getAsString(), exhibitor.get("eventId").getAsString(),
                    "event", messageId, msg.toString());
        }
    }

    private JsonObject exhibitor(String id) {
        JsonArray exhibitors = server.store().getAsJsonArray("exhibitors");
        return id == null || exhibitors == null ? null : BackendServer.find(exhibitors, "id", id);
    }

    /** The caller's booth member row in the exhibitor, or null when the caller is not one. */
    private static JsonObject member(JsonObject exhibitor, BackendServer.Call c) {
        return BackendServer.find(exhibitor.getAsJsonArray("boothMembers"), "userId",
                c.session.get("userId").getAsString());
    }

    private static MockResponse notMember() {
        return BackendServer.error(403, "ZE_403", "exhibitor", "Not a member of this booth");
    }
}
