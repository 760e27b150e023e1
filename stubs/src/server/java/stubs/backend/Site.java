package stubs.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's event web site: one plain page per event, with the JavaScript functions
 * the app calls on it (window.AppUtil). Each call writes what it received into the page, so that a
 * call from the app shows its effect. Without an event, the portal's own page.
 */
final class Site {
    private Site() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/", false, c -> page(s, c));
    }

    private static MockResponse page(BackendServer s, BackendServer.Call c) {
        String eventId = c.query("eventId");
        if (eventId == null) {
            return portalPage(s, c);
        }
        JsonObject event = BackendServer.find(s.store().getAsJsonArray("events"), "id", eventId);
        if (event == null) {
            return new MockResponse().setResponseCode(404);
        }
        String signedIn = c.session == null ? "visitor" : "signed in";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + event.get("name").getAsString()
                + "</title></head><body><h1>" + event.get("name").getAsString() + "</h1>"
                + "<p id=\"who\">" + signedIn + "</p><p id=\"page\">home</p><p id=\"language\">en</p>"
                + "<ul id=\"calls\"></ul><script>"
                + "function note(name, value) { var li = document.createElement('li');"
                + " li.textContent = name + ': ' + JSON.stringify(value); document.getElementById('calls').appendChild(li); }"
                + "window.AppUtil = {"
                + " navigateToPage: function (page) { document.getElementById('page').textContent = page; note('navigateToPage', page); },"
                + " changeLanguage: function (code) { document.getElementById('language').textContent = code; note('changeLanguage', code); },"
                + " showModal: function (name) { note('showModal', name); },"
                + " setAcsPrdCode: function (key) { note('setAcsPrdCode', key); },"
                + " pushAcsData: function (data) { note('pushAcsData', data); } };"
                + "</script></body></html>";
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    /**
     * The portal's own page (the address without an event, e.g. the exhibitor dashboard the drawer
     * opens at {@code #/exhibitor-dashboard/overview}): the portal's name, who is signed in, and the
     * page route the address names after '#', shown again whenever it changes.
     */
    private static MockResponse portalPage(BackendServer s, BackendServer.Call c) {
        JsonObject portal = c.session == null || !c.session.has("portalId") || c.session.get("portalId").isJsonNull() ? null
                : BackendServer.find(s.store().getAsJsonArray("portals"), "id", c.session.get("portalId").getAsString());
        if (portal == null) {
            portal = s.store().getAsJsonArray("portals").get(0).getAsJsonObject();
        }
        String signedIn = c.session == null ? "visitor" : "signed in";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + portal.get("name").getAsString()
                + "</title></head><body><h1>" + portal.get("name").getAsString() + "</h1>"
                + "<p id=\"who\">" + signedIn + "</p><p id=\"route\"></p><script>"
                + "function show() { document.getElementById('route').textContent = location.hash.replace(/^#/, ''); }"
                + "window.addEventListener('hashchange', show); show();"
                + "</script></body></html>";
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }
}
