package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
 * ({"exhibitorLead": lead}), 26 a lead deleted ({"id": leadId}). It also serves what My Leads reads
 * around the leads: the caller's booth (exhibitorDetails), lead analytics counted from the stored
 * leads, a scanned ticket's holder as form data, booth members listed, added and removed, and the requests
 * to mail the leads (kept in the store's "leadReports").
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
        s.route("GET", BP + "/exhibitorDetails", true, leads::exhibitorDetails);
        s.route("GET", BP + "/exhibitors/{exhibitorId}/leadAnalytics", true, leads::analytics);
        s.route("GET", BP + "/getFormattedAttendeeFormData", true, leads::formattedAttendee);
        s.route("GET", "/public/portals/{portalId}/getAttendeeFormDataById", true, leads::attendeeFormData);
        s.route("GET", BP + "/boothMembers", true, leads::members);
        s.route("POST", BP + "/boothMembers", true, leads::addMember);
        s.route("DELETE", BP + "/boothMembers/{boothMemberId}", true, leads::deleteMember);
        s.route("POST", "/public/portals/{portalId}/exhibitors/{exhibitorId}/leadReport", true, leads::leadReport);
    }

    /**
     * The booth of the caller in the event (?eventId): {exhibitorInfo, boothCategories, boothMembers
     * {id, userProfile, role, status, email}, userProfiles, expoFacilities, boothCategoryFacilities}; the
     * exhibitor's memberLimit is the count of its one booth facility (type 0).
     */
    private MockResponse exhibitorDetails(BackendServer.Call c) {
        JsonObject exhibitor = null;
        for (JsonElement e : server.store().getAsJsonArray("exhibitors")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("eventId").getAsString().equals(c.query("eventId")) && member(x, c) != null) {
                exhibitor = x;
            }
        }
        if (exhibitor == null) {
            return notMember();
        }
        String exhibitorId = exhibitor.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("exhibitor", exhibitorId);
        info.addProperty("companyName", exhibitor.get("companyName").getAsString());
        JsonArray categories = new JsonArray();
        if (exhibitor.has("category")) {
            categories.add(exhibitor.get("category"));
        }
        JsonArray members = new JsonArray();
        JsonArray profiles = new JsonArray();
        for (JsonElement e : exhibitor.getAsJsonArray("boothMembers")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject profile = profile(row, exhibitor.get("eventId").getAsString(), c.path.group(1));
            members.add(memberJson(row, profile));
            profiles.add(profile);
        }
        JsonObject facility = new JsonObject();
        facility.addProperty("id", exhibitorId + "-booth");
        facility.addProperty("facilityType", 0);
        JsonArray facilities = new JsonArray();
        facilities.add(facility);
        JsonObject count = new JsonObject();
        count.addProperty("expoFacility", exhibitorId + "-booth");
        count.addProperty("count", exhibitor.has("memberLimit") ? exhibitor.get("memberLimit").getAsInt() : 0);
        JsonArray counts = new JsonArray();
        counts.add(count);
        JsonObject body = new JsonObject();
        body.add("exhibitorInfo", info);
        body.add("boothCategories", categories);
        body.add("boothMembers", members);
        body.add("userProfiles", profiles);
        body.add("expoFacilities", facilities);
        body.add("boothCategoryFacilities", counts);
        return BackendServer.ok(body);
    }

    /**
     * {"leadAnalytics": {totalLeads, leadQualityReport, currentMemberReport, boothMembersReport}},
     * counted from the stored leads: quality 0 hot, 1 cold, 2 warm; the current member's report counts
     * the caller's own leads; boothMembersReport is each booth member's lead count by member id.
     */
    private MockResponse analytics(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.path.group(2));
        JsonObject caller = exhibitor == null ? null : member(exhibitor, c);
        if (caller == null) {
            return notMember();
        }
        long[] all = new long[4];
        long[] mine = new long[4];
        Map<String, Long> byMember = new LinkedHashMap<>();
        for (JsonElement e : exhibitor.getAsJsonArray("boothMembers")) {
            byMember.put(e.getAsJsonObject().get("id").getAsString(), 0L);
        }
        for (JsonObject lead : leadsOf(exhibitor)) {
            int quality = lead.has("leadQuality") ? lead.get("leadQuality").getAsInt() : 0;
            String by = lead.has("boothMember") ? lead.get("boothMember").getAsString() : "";
            count(all, quality);
            if (by.equals(caller.get("id").getAsString())) {
                count(mine, quality);
            }
            byMember.merge(by, 1L, Long::sum);
        }
        JsonObject members = new JsonObject();
        byMember.forEach(members::addProperty);
        JsonObject analytics = new JsonObject();
        analytics.addProperty("totalLeads", all[0]);
        analytics.add("leadQualityReport", report(all));
        analytics.add("currentMemberReport", report(mine));
        analytics.add("boothMembersReport", members);
        JsonObject body = new JsonObject();
        body.add("leadAnalytics", analytics);
        return BackendServer.ok(body);
    }

    private static void count(long[] counts, int quality) {
        counts[0]++;
        if (quality >= 0 && quality <= 2) {
            counts[quality + 1]++;
        }
    }

    private static JsonObject report(long[] counts) {
        JsonObject report = new JsonObject();
        report.addProperty("totalLeads", counts[0]);
        report.addProperty("hot", counts[1]);
        report.addProperty("warm", counts[3]);
        report.addProperty("cold", counts[2]);
        return report;
    }

    /**
     * The holder of a scanned ticket (?exhibitorId&ticketId) as the lead form fills it:
     * {"customFormDatas": {key: answer}, "formFields": {key: role}} with the roles first_name,
     * last_name, email, mobile_no; a ticket of another event or none at all is "not found".
     */
    private MockResponse formattedAttendee(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.query("exhibitorId"));
        if (exhibitor == null || member(exhibitor, c) == null) {
            return notMember();
        }
        JsonObject answers = ticketHolder(exhibitor, c.query("ticketId"));
        if (answers == null) {
            return noTicket();
        }
        JsonObject fields = new JsonObject();
        for (String key : answers.keySet()) {
            fields.addProperty(key, key);
        }
        JsonObject body = new JsonObject();
        body.add("customFormDatas", answers);
        body.add("formFields", fields);
        return BackendServer.ok(body);
    }

    /**
     * The registration answers of an attendee (?exhibitorId&attendeeId, the attendee being known here
     * by the ticket id): {"customFormDatas": {id, formData: {key: answer}}}.
     */
    private MockResponse attendeeFormData(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.query("exhibitorId"));
        if (exhibitor == null || member(exhibitor, c) == null) {
            return notMember();
        }
        JsonObject answers = ticketHolder(exhibitor, c.query("attendeeId"));
        if (answers == null) {
            return noTicket();
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", c.query("attendeeId"));
        data.add("formData", answers);
        JsonObject body = new JsonObject();
        body.add("customFormDatas", data);
        return BackendServer.ok(body);
    }

    /** The ticket holder's answers by form key, or null when the ticket is not one of the exhibitor's event. */
    private JsonObject ticketHolder(JsonObject exhibitor, String ticketId) {
        JsonObject ticket = BackendServer.find(server.store().getAsJsonArray("tickets"), "ticketId",
                String.valueOf(ticketId));
        if (ticket == null || !ticket.get("eventId").getAsString().equals(exhibitor.get("eventId").getAsString())) {
            return null;
        }
        JsonObject user = BackendServer.find(server.store().getAsJsonArray("users"), "email",
                ticket.get("email").getAsString());
        String name = user == null ? "" : user.get("name").getAsString();
        int space = name.indexOf(' ');
        JsonObject answers = new JsonObject();
        answers.addProperty("first_name", space < 0 ? name : name.substring(0, space));
        answers.addProperty("last_name", space < 0 ? "" : name.substring(space + 1));
        answers.addProperty("email", ticket.get("email").getAsString());
        answers.addProperty("mobile_no", user == null || !user.has("mobile") ? "" : user.get("mobile").getAsString());
        return answers;
    }

    /**
     * Adds a booth member from {"boothMemberDetails": {exhibitor, role, firstName, lastName, email,
     * designation, organization}}, up to the exhibitor's memberLimit and once per e-mail; a known user's
     * e-mail makes that user the member. Answers {"boothMembers": member, "userProfiles": profile}.
     */
    private MockResponse addMember(BackendServer.Call c) {
        JsonObject sent = c.body().getAsJsonObject("boothMemberDetails");
        if (sent == null || !sent.has("exhibitor") || !sent.has("email")) {
            return BackendServer.error(400, "ZE_400", "boothMemberDetails", "The member is missing");
        }
        JsonObject exhibitor = exhibitor(sent.get("exhibitor").getAsString());
        if (exhibitor == null || member(exhibitor, c) == null) {
            return notMember();
        }
        JsonArray rows = exhibitor.getAsJsonArray("boothMembers");
        String email = sent.get("email").getAsString();
        JsonObject user = BackendServer.find(server.store().getAsJsonArray("users"), "email", email);
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (email.equalsIgnoreCase(emailOf(row)) || (user != null && user.get("id").getAsString()
                    .equals(row.get("userId").getAsString()))) {
                return BackendServer.error(400, "ZE_400", "email", "Already a member of this booth");
            }
        }
        if (exhibitor.has("memberLimit") && rows.size() >= exhibitor.get("memberLimit").getAsInt()) {
            return BackendServer.error(400, "ZE_400", "boothMembers", "The booth has no room for more members");
        }
        String id = String.valueOf(nextId.getAndIncrement());
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("userId", user == null ? "P" + id : user.get("id").getAsString());
        row.addProperty("role", sent.has("role") ? sent.get("role").getAsInt() : 1);
        for (String key : new String[] {"firstName", "lastName", "email", "designation", "organization"}) {
            if (sent.has(key)) {
                row.add(key, sent.get(key));
            }
        }
        synchronized (rows) {
            rows.add(row);
        }
        JsonObject profile = profile(row, exhibitor.get("eventId").getAsString(), c.path.group(1));
        JsonObject body = new JsonObject();
        body.add("boothMembers", memberJson(row, profile));
        body.add("userProfiles", profile);
        return BackendServer.ok(body);
    }

    /**
     * Removes a booth member; one who has added leads goes only with ?forceDelete=true (the leads
     * stay).
     */
    private MockResponse deleteMember(BackendServer.Call c) {
        String id = c.path.group(2);
        for (JsonElement e : server.store().getAsJsonArray("exhibitors")) {
            JsonObject exhibitor = e.getAsJsonObject();
            JsonArray rows = exhibitor.getAsJsonArray("boothMembers");
            JsonObject row = BackendServer.find(rows, "id", id);
            if (row == null) {
                continue;
            }
            if (member(exhibitor, c) == null) {
                return notMember();
            }
            boolean hasLeads = leadsOf(exhibitor).stream()
                    .anyMatch(l -> l.has("boothMember") && id.equals(l.get("boothMember").getAsString()));
            if (hasLeads && !"true".equals(c.query("forceDelete"))) {
                return BackendServer.error(400, "ZE_400", "boothMemberId", "The member has leads");
            }
            synchronized (rows) {
                rows.remove(row);
            }
            return BackendServer.ok(new JsonObject());
        }
        return BackendServer.error(404, "ZE_404", "boothMemberId", "No such booth member");
    }

    /**
     * Records a request to mail the exhibitor's leads (?members&qualities: comma-separated booth member
     * ids and lead qualities, none meaning all; recipients: comma-separated addresses) in the store's
     * "leadReports" with the ids of the leads it covers, and logs it.
     */
    private MockResponse leadReport(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.path.group(2));
        if (exhibitor == null || member(exhibitor, c) == null) {
            return notMember();
        }
        String recipients = c.query("recipients");
        if (recipients == null || recipients.trim().isEmpty()) {
            return BackendServer.error(400, "ZE_400", "recipients", "No recipients");
        }
        List<String> members = split(c.query("members"));
        List<String> qualities = split(c.query("qualities"));
        JsonArray covered = new JsonArray();
        for (JsonObject lead : leadsOf(exhibitor)) {
            String by = lead.has("boothMember") ? lead.get("boothMember").getAsString() : "";
            String quality = lead.has("leadQuality") ? lead.get("leadQuality").getAsString() : "";
            if ((members.isEmpty() || members.contains(by)) && (qualities.isEmpty() || qualities.contains(quality))) {
                covered.add(lead.get("id").getAsString());
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("exhibitor", exhibitor.get("id").getAsString());
        report.addProperty("requestedBy", c.session.get("userId").getAsString());
        report.add("recipients", toArray(split(recipients)));
        report.add("members", toArray(members));
        report.add("qualities", toArray(qualities));
        report.add("leads", covered);
        synchronized (server.store()) {
            if (!server.store().has("leadReports")) {
                server.store().add("leadReports", new JsonArray());
            }
            server.store().getAsJsonArray("leadReports").add(report);
        }
        server.log("leadReport " + report);
        return BackendServer.ok(new JsonObject());
    }

    private static List<String> split(String list) {
        List<String> parts = new ArrayList<>();
        if (list != null) {
            for (String part : list.split(",")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    private static JsonArray toArray(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    private List<JsonObject> leadsOf(JsonObject exhibitor) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject lead : leads.values()) {
            if (exhibitor.get("id").getAsString().equals(lead.get("exhibitor").getAsString())) {
                rows.add(lead);
            }
        }
        return rows;
    }

    /** A booth member as the app reads it: {id, userProfile, role, status, email}. */
    private static JsonObject memberJson(JsonObject row, JsonObject profile) {
        JsonObject member = new JsonObject();
        member.addProperty("id", row.get("id").getAsString());
        member.addProperty("userProfile", profile.get("id").getAsString());
        if (row.has("role")) {
            member.add("role", row.get("role"));
        }
        if (row.has("status")) {
            member.add("status", row.get("status"));
        }
        member.addProperty("email", profile.get("email").getAsString());
        return member;
    }

    /**
     * The member's profile in the event (its id is the user's id): the seeded user's name, e-mail and
     * phone, or the names the member was added with.
     */
    private JsonObject profile(JsonObject row, String eventId, String portalId) {
        String userId = row.get("userId").getAsString();
        JsonObject user = BackendServer.find(server.store().getAsJsonArray("users"), "id", userId);
        String name = user == null ? "" : user.get("name").getAsString();
        int space = name.indexOf(' ');
        JsonObject profile = new JsonObject();
        profile.addProperty("id", userId);
        profile.addProperty("name", row.has("firstName") ? row.get("firstName").getAsString()
                : space < 0 ? name : name.substring(0, space));
        profile.addProperty("lastName", row.has("lastName") ? row.get("lastName").getAsString()
                : space < 0 ? "" : name.substring(space + 1));
        profile.addProperty("email", emailOf(row, user));
        if (user != null && user.has("mobile")) {
            profile.addProperty("telephone", user.get("mobile").getAsString());
        }
        if (row.has("organization")) {
            profile.add("company", row.get("organization"));
        }
        if (row.has("designation")) {
            profile.add("designation", row.get("designation"));
        }
        profile.addProperty("portal", portalId);
        profile.addProperty("event", eventId);
        return profile;
    }

    private String emailOf(JsonObject row) {
        return emailOf(row, BackendServer.find(server.store().getAsJsonArray("users"), "id",
                row.get("userId").getAsString()));
    }

    private static String emailOf(JsonObject row, JsonObject user) {
        return row.has("email") ? row.get("email").getAsString() : user == null ? "" : user.get("email").getAsString();
    }

    private static MockResponse noTicket() {
        return BackendServer.error(404, "ZE_404", "ticketId", "No such ticket for this event");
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
        lead.addProperty("createdTime", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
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
        lead.addProperty("createdTime", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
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

    /**
     * The members of an exhibitor's booth (?exhibitorId) with their profiles, as {"boothMembers",
     * "userProfiles"}; 404 for an unknown exhibitor.
     */
    private MockResponse members(BackendServer.Call c) {
        JsonObject exhibitor = exhibitor(c.query("exhibitorId"));
        if (exhibitor == null) {
            return BackendServer.error(404, "ZE_404", "exhibitor", "No such exhibitor");
        }
        JsonArray members = new JsonArray();
        JsonArray profiles = new JsonArray();
        for (JsonElement e : exhibitor.getAsJsonArray("boothMembers")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject profile = profile(row, exhibitor.get("eventId").getAsString(), c.path.group(1));
            members.add(memberJson(row, profile));
            profiles.add(profile);
        }
        JsonObject body = new JsonObject();
        body.add("boothMembers", members);
        body.add("userProfiles", profiles);
        return BackendServer.ok(body);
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
