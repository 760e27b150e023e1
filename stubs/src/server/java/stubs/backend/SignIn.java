package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's sign-in: a one-time code for a known e-mail or ticket ID (written to the
 * server's log), its check, which opens a site session (header X-ZE-SITE-SESSIONID), the ticket
 * code check, the switch to another portal, the signed-in user's details and sign-out.
 */
final class SignIn {
    private SignIn() {
    }

    static void register(BackendServer s) {
        s.route("POST", "/public/portals/{portalId}/siteUserSession/{eventId}", false, c -> sendOtp(s, c));
        s.route("POST", "/public/portals/{portalId}/validateOtp/{eventId}", false, c -> validateOtp(s, c));
        s.route("POST", "/portals/{portalId}/events/{eventId}/validateTicketOtp", true, c -> validateTicketOtp(s, c));
        s.route("POST", "/public/portals/{portalId}/siteUserSwitchSession", true, c -> switchPortal(s, c));
        s.route("DELETE", "/public/portals/{portalId}/siteUserSession/{eventId}", true, c -> signOut(s, c));
        s.route("GET", "/public/self", true, c -> self(s, c));
    }

    /** The user a login (e-mail, or ticket ID) names for this event, or null. */
    static JsonObject findUser(BackendServer s, String eventId, String email, String ticketId) {
        if (ticketId != null) {
            JsonObject ticket = BackendServer.find(s.store().getAsJsonArray("tickets"), "ticketId", ticketId);
            if (ticket == null || !eventId.equals(ticket.get("eventId").getAsString())) {
                return null;
            }
            email = ticket.get("email").getAsString();
        }
        JsonObject user = email == null ? null : BackendServer.find(s.store().getAsJsonArray("users"), "email", email);
        if (user == null || ticketId != null || user.has("visitor")) {
            return user;
        }
        // An e-mail signs in to an event only when it holds a ticket for that event.
        for (JsonElement e : s.store().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (eventId.equals(t.get("eventId").getAsString()) && email.equalsIgnoreCase(t.get("email").getAsString())) {
                return user;
            }
        }
        return null;
    }


    private static String otpKey(BackendServer.Call c) {
        String login = c.query("ticketId") != null ? c.query("ticketId") : c.query("email");
        return c.path.group(1) + "/" + c.path.group(2) + "/" + String.valueOf(login).toLowerCase();
    }

    private static MockResponse sendOtp(BackendServer s, BackendServer.Call c) {
        String eventId = c.path.group(2);
        JsonObject user = findUser(s, eventId, c.query("email"), c.query("ticketId"));
        if (user == null && c.query("email") != null && "true".equals(c.query("continueAsVisitor"))) {
            // A visitor signs in with an e-mail that has no ticket: the address becomes a user.
            user = new JsonObject();
            user.addProperty("id", "v" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            user.addProperty("email", c.query("email"));
            user.addProperty("visitor", true);
            s.store().getAsJsonArray("users").add(user);
        }
        if (user == null) {
            // No ticket for this login: the app offers to buy a ticket or get in touch.
            // The error code alone tells the app (no per-field message key).
            return BackendServer.error(400, "ZE_107", null, null);
        }
        String key = otpKey(c);
        String otp = s.newOtp(key);
        long expiry = System.currentTimeMillis() + OTP_LIFETIME_MS;
        expiries(s).put(key, expiry);
        s.log("mail to " + user.get("email").getAsString() + ": your one-time code is " + otp);
        // The OTP screen names the address the code went to and counts down to its expiry.
        JsonObject body = new JsonObject();
        body.addProperty("email", user.get("email").getAsString());
        body.addProperty("otpExpiryTime", expiry);
        return BackendServer.ok(body);
    }

    /** How long a one-time code is good for. */
    private static final long OTP_LIFETIME_MS = 5 * 60 * 1000L;

    /** Each server's code expiry times (epoch ms), by the same key as its pending codes. */
    private static final Map<BackendServer, Map<String, Long>> EXPIRIES =
            Collections.synchronizedMap(new WeakHashMap<>());

    private static Map<String, Long> expiries(BackendServer s) {
        return EXPIRIES.computeIfAbsent(s, k -> new ConcurrentHashMap<>());
    }

    /** True once the code sent for key has passed its expiry time. */
    private static boolean expired(BackendServer s, String key) {
        Long expiry = expiries(s).get(key);
        return expiry != null && expiry < System.currentTimeMillis();
    }

    private static MockResponse validateOtp(BackendServer s, BackendServer.Call c) {
        String portalId = c.path.group(1);
        String eventId = c.path.group(2);
        JsonObject user = findUser(s, eventId, c.query("email"), c.query("ticketId"));
        if (user != null && expired(s, otpKey(c))) {
            return BackendServer.error(400, "ZE_113", "otp", "msg.err.otp.expired");
        }
        if (user == null || !s.takeOtp(otpKey(c), c.query("otp"))) {
            return BackendServer.error(400, "ZE_112", "otp", "msg.err.otp.invalid");
        }
        String sid = s.newSession(portalId, eventId, user.get("id").getAsString());
        s.log("site session opened for " + user.get("email").getAsString());
        return BackendServer.ok(new JsonObject()).setHeader(BackendServer.SESSION_HEADER, sid);
    }

    private static MockResponse validateTicketOtp(BackendServer s, BackendServer.Call c) {
        String eventId = c.path.group(2);
        JsonObject user = BackendServer.find(s.store().getAsJsonArray("users"), "id", c.session.get("userId").getAsString());
        for (JsonElement e : s.store().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            String key = c.path.group(1) + "/" + eventId + "/" + t.get("ticketId").getAsString().toLowerCase();
            if (t.get("eventId").getAsString().equals(eventId)
                    && t.get("email").getAsString().equalsIgnoreCase(user.get("email").getAsString())
                    && s.takeOtp(key, c.query("otp"))) {
                return BackendServer.ok(new JsonObject());
            }
        }
        return BackendServer.error(400, "ZE_112", "otp", "msg.err.otp.invalid");
    }

    private static MockResponse switchPortal(BackendServer s, BackendServer.Call c) {
        String portalId = c.path.group(1);
        if (BackendServer.find(s.store().getAsJsonArray("portals"), "id", portalId) == null) {
            return BackendServer.error(404, "ZE_404", "portal", "No such portal");
        }
        String sid = s.newSession(portalId, c.session.get("eventId").getAsString(), c.session.get("userId").getAsString());
        return BackendServer.ok(new JsonObject()).setHeader(BackendServer.SESSION_HEADER, sid);
    }

    private static MockResponse signOut(BackendServer s, BackendServer.Call c) {
        s.endSession(c.request.getHeader(BackendServer.SESSION_HEADER));
        return BackendServer.ok(new JsonObject());
    }

    private static MockResponse self(BackendServer s, BackendServer.Call c) {
        String userId = c.session.get("userId").getAsString();
        JsonObject user = BackendServer.find(s.store().getAsJsonArray("users"), "id", userId);
        JsonArray attendees = new JsonArray();
        for (JsonElement e : s.store().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("email").getAsString().equalsIgnoreCase(user.get("email").getAsString())
                    && t.get("eventId").getAsString().equals(c.session.get("eventId").getAsString())) {
                JsonObject a = new JsonObject();
                a.addProperty("ticketId", t.get("ticketId").getAsString());
                a.addProperty("emailId", t.get("email").getAsString());
                attendees.add(a);
            }
        }
        JsonArray users = new JsonArray();
        users.add(user);
        JsonObject body = new JsonObject();
        body.add("users", users);
        body.add("attendees", attendees);
        // The user's profile in the asked event, and whether the user staffs one of its booths.
        String eventId = c.query("eventId") != null ? c.query("eventId") : c.session.get("eventId").getAsString();
        String portalId = c.query("portalId") != null ? c.query("portalId") : c.session.get("portalId").getAsString();
        JsonArray profiles = new JsonArray();
        profiles.add(Event.profile(s, userId, eventId, portalId));
        body.add("userProfiles", profiles);
        body.addProperty("isBoothMember", isBoothMember(s, userId, eventId));
        return BackendServer.ok(body);
    }

    /** True when the seeded or added booth members of one of the event's exhibitors hold the user. */
    private static boolean isBoothMember(BackendServer s, String userId, String eventId) {
        for (JsonElement e : s.store().getAsJsonArray("exhibitors")) {
            JsonObject exhibitor = e.getAsJsonObject();
            if (!eventId.equals(exhibitor.get("eventId").getAsString()) || !exhibitor.has("boothMembers")) {
                continue;
            }
            for (JsonElement m : exhibitor.getAsJsonArray("boothMembers")) {
                JsonObject member = m.getAsJsonObject();
                if (member.has("userId") && userId.equals(member.get("userId").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
