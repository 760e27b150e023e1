package stubs.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's event web site: one plain page per event, with the JavaScript functions
 * the app calls on it (window.AppUtil). Each call writes what it received into the page, so that a
 * call from the app shows its effect.
 */
final class Site {
    private Site() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/", false, c -> page(s, c));
    }

    private static MockResponse page(BackendServer s, BackendServer.Call c) {
        String eventId = c.query("eventId");
        JsonObject event = eventId == null ? null : BackendServer.find(s.store().getAsJsonArray("events"), "id", eventId);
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
}
