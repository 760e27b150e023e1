package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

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
                + handOver(s, event)
                + "</script></body></html>";
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    /**
     * The script by which the page hands the app what it knows about the site, through the app's
     * bridge (window.NativeApp.onSiteData(name, json)) when there is one: the site's portal, event
     * and ticket container, its template (a navigation link per seeded site page, titled in each language), its
     * languages and the portal's plan flags.
     */
    private static String handOver(BackendServer s, JsonObject event) {
        String portalId = event.get("portalId").getAsString();
        JsonObject ids = new JsonObject();
        ids.addProperty("portalId", portalId);
        ids.addProperty("eventId", event.get("id").getAsString());
        if (event.has("ticketContainer")) {
            ids.add("ticketContainerId", event.get("ticketContainer"));
        }
        JsonObject meta = new JsonObject();
        meta.add("data", ids);

        JsonArray links = new JsonArray();
        JsonArray pages = new JsonArray();
        for (JsonElement e : s.store().getAsJsonArray("sitePages")) {
            JsonObject page = e.getAsJsonObject();
            String name = page.get("name").getAsString();
            JsonArray values = new JsonArray();
            for (Map.Entry<String, JsonElement> title : page.getAsJsonObject("title").entrySet()) {
                JsonObject value = new JsonObject();
                value.addProperty("languageId", title.getKey());
                value.add("value", title.getValue());
                values.add(value);
            }
            JsonObject text = new JsonObject();
            text.add("localeValues", values);
            JsonObject linkProps = new JsonObject();
            linkProps.addProperty("pageId", name);
            JsonObject link = new JsonObject();
            link.addProperty("id", "link-" + name);
            link.add("text", text);
            link.add("linkProps", linkProps);
            JsonObject entry = new JsonObject();
            entry.add("link", link);
            entry.addProperty("hidden", false);
            links.add(entry);
            JsonObject pageJson = new JsonObject();
            pageJson.addProperty("name", name);
            pages.add(pageJson);
        }
        JsonObject navbar = new JsonObject();
        navbar.add("links", links);
        JsonObject template = new JsonObject();
        template.add("navbar", navbar);
        template.add("pages", pages);

        JsonObject portal = BackendServer.find(s.store().getAsJsonArray("portals"), "id", portalId);
        JsonObject flags = new JsonObject();
        flags.add("planFlagProps", portal != null && portal.has("planFlags") ? portal.get("planFlags") : new JsonObject());
        JsonObject planFlags = new JsonObject();
        planFlags.add("data", flags);

        return "(function () { var app = window.NativeApp; if (!app) { return; }"
                + " app.onSiteData('siteMetaData', " + quote(meta) + ");"
                + " app.onSiteData('siteTemplate', " + quote(template) + ");"
                + " app.onSiteData('languages', " + quote(s.store().getAsJsonArray("siteLanguages")) + ");"
                + " app.onSiteData('planFlags', " + quote(planFlags) + "); })();";
    }

    /** [json] as a JavaScript string literal holding its JSON text. */
    private static String quote(JsonElement json) {
        return new JsonPrimitive(json.toString()).toString().replace("</", "<\\/");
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
