package com.zoho.backstage.sessionJoin;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.TestSteps;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import unnamed.NetworkTablesStore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;

/**
 * In a live session the attendee sends a reaction, asks to speak and, put on stage by the speaker, turns the mic on and off;
 * registers for another session that goes live.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionControlsTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Test
    public void attendeeReactsAndSpeaksOnStage() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            UnifiedSessionJoinActivity room = joinLiveSession(backend);

            // A reaction picked from the reactions button reaches the room.
            room.getBaseBinding().activitySessionJoinReactionsFab.performClick();
            AlertDialog reactions = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(reactions.getListView()).performItemClick(0);
            assertTrue(await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST /backstage/public/portals/5001/sessionRoom/8132/roomReact")
                    && line.endsWith("200 OK")) ? true : null));

            // Not on stage yet, the attendee asks to speak: the dialog's send button tells the server.
            room.getBaseBinding().activitySessionJoinSpeakerFab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment request = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("MicRequestFragment");
            ((AlertDialog) request.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(await(() -> backend.log().stream().anyMatch(line -> line.startsWith("member 9002 in room 8132: audio 3")) ? true : null));

            // The speaker, in the room too, puts the attendee on stage; the access reaches the app over the real-time channel.
            String ada = TestSteps.siteSession(backend, "ada@example.com", "7001");
            call(backend, "GET", "/backstage/public/portals/5001/sessionJoin/8122?eventId=7001", ada, null);
            call(backend, "POST", "/backstage/public/portals/5001/sessionRoom/8132/stageMembers", ada, "{\"member\":\"9002\"}");
            assertEquals(Integer.valueOf(3), await(() -> room.getAllowedAccess() == 3 ? 3 : null));
            shadowOf(Looper.getMainLooper()).idle();

            shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            room.getBaseBinding().activitySessionJoinSpeakerFab.performClick();
            assertTrue(await(() -> backend.log().contains("member 9002 in room 8132: audio 1, video 2") ? true : null));
            // The buttons draw their icons' own colours, so on and off look apart.
            assertNull(room.getBaseBinding().activitySessionJoinSpeakerFab.getImageTintList());
            room.getBaseBinding().activitySessionJoinSpeakerFab.performClick();
            assertTrue(await(() -> backend.log().contains("member 9002 in room 8132: audio 2, video 2") ? true : null));
        }
    }

    @Test
    public void attendeeRegistersForASessionGoingLive() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            UnifiedSessionJoinActivity room = joinLiveSession(backend);

            // Another session of the event (its row stored, and the room holding the event's sessions) goes live; the
            // room offers it with a register button.
            await(() -> BackstageDatabase.getInstance().sessionDao().getSession("8123", "7001"));
            await(() -> NetworkTablesStore.getSession("8123"));
            backend.wms().sessionStatus("8123", 2, "8111");
            assertEquals("Storage engines panel", await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                CharSequence title = room.getBaseBinding().activitySessionJoinTitleTv.getText();
                return "Storage engines panel".contentEquals(title) ? title.toString() : null;
            }));
            room.getBaseBinding().activitySessionJoinRegisterBtn.performClick();
            assertTrue(await(() -> backend.log().contains("session 8123 registration by 9002") ? true : null));
            assertEquals("Registered", await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                String text = room.getBaseBinding().activitySessionJoinRegisterBtn.getText().toString();
                return text.equals("Registered") ? text : null;
            }));
        }
    }

    /** Grace signs in to the event and joins its live session (Ada speaks in it) from the site. */
    private static UnifiedSessionJoinActivity joinLiveSession(BackendServer backend) throws Exception {
        UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, "grace@example.com", "7001", "8122");
        await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST /backstage/public/portals/5001/sessionRoom/8132/publishUserJoin")) ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    private static void call(BackendServer backend, String method, String path, String session, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path.substring(1))
                .method(method, json == null ? null : RequestBody.create(json, okhttp3.MediaType.get("application/json")));
        if (session != null) {
            request.header(BackendServer.SESSION_HEADER, session);
        }
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            assertEquals(path, 200, response.code());
        }
    }
}
