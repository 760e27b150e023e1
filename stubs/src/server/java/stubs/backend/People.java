package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The stand-in's conference profile cards and the photos they name: a card is a seeded user's
 * name, designation, company and description; a user with a seeded profile ("profiles") has a
 * photo, served at /speakerPhotos/{userId} as a PNG made here, smaller with ?fs=thumb (the card's
 * avatar address is the thumbnail's). Cards are answered bare, or as {"profileMetas": card} when
 * the app asks with fullView.
 */
final class People {
    private static final int PHOTO_SIZE = 320;
    private static final int THUMB_SIZE = 48;

    private People() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles/{profileId}", true,
                c -> card(s, c));
        s.route("GET", "/speakerPhotos/{userId}", false, c -> photo(s, c));
    }

    private static MockResponse card(BackendServer s, BackendServer.Call c) {
        String userId = c.path.group(3);
        if (BackendServer.find(s.store().getAsJsonArray("users"), "id", userId) == null) {
            return BackendServer.error(404, "ZE_404", "profile", "No such profile");
        }
        JsonObject profile = Event.profile(s, userId, c.path.group(2), c.path.group(1));
        JsonObject card = new JsonObject();
        card.addProperty("id", userId);
        card.addProperty("profile", userId);
        for (String field : new String[] {"name", "lastName", "designation", "company", "description"}) {
            if (profile.has(field)) {
                card.add(field, profile.get(field));
            }
        }
        if (hasPhoto(s, userId)) {
            card.addProperty("avatar", c.url.newBuilder().encodedPath("/speakerPhotos/" + userId).query("fs=thumb").build().toString());
        }
        if (c.query("fullView") == null) {
            return BackendServer.ok(card);
        }
        JsonObject body = new JsonObject();
        body.add("profileMetas", card);
        return BackendServer.ok(body);
    }

    private static MockResponse photo(BackendServer s, BackendServer.Call c) {
        String userId = c.path.group(1);
        if (!hasPhoto(s, userId)) {
            return new MockResponse().setResponseCode(404);
        }
        boolean thumb = "thumb".equals(c.query("fs"));
        s.log("photo of " + userId + " served" + (thumb ? " as a thumbnail" : " in full"));
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(png(thumb ? THUMB_SIZE : PHOTO_SIZE, userId.hashCode())));
    }

    private static boolean hasPhoto(BackendServer s, String userId) {
        JsonArray profiles = s.store().getAsJsonArray("profiles");
        return profiles != null && BackendServer.find(profiles, "user", userId) != null;
    }

    /** A square PNG of [size] pixels in one colour picked from [seed]. */
    private static byte[] png(int size, int seed) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (seed & 0x7f7f7f)));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
