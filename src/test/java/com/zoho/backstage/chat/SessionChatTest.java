package com.zoho.backstage.chat;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.studymetro.attendee.R;
import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;
import unnamed.SiteDataBridge;
import unnamed.UserSession;

/** In a live session the attendee chats: the room's chat (history, a message sent, one from another attendee arriving live, a blank one not sent) and a direct chat (job 17). */
@RunWith(RobolectricTestRunner.class)
public class SessionChatTest {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final String MESSAGE = "POST /backstage/public/channel/message";

    @Test
    public void attendeeChatsInALiveSession() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Ada, the speaker, is in the room's chat and has already said something.
            String ada = siteSession(backend, "ada@example.com");
            String chatId = call(backend, "POST", "/backstage/public/portals/5001/sessionRoom/8132/chat/addMyself", ada, "{}")
                    .getAsJsonObject("privateChannel").get("wmsChatId").getAsString();
            say(backend, ada, chatId, "Welcome, everyone");

            org.robolectric.shadows.ShadowLog.stream = System.out;
            UnifiedSessionJoinActivity room = joinLiveSession(backend);
            room.getBaseBinding().activitySessionJoinBnv.setSelectedItemId(R.id.menu_chat);
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ChatsFragment")).getDialog().getWindow().getDecorView();
            RecyclerView list = sheet.findViewById(R.id.chat_list);
            assertEquals("Welcome, everyone", await(() -> first(list)));

            // Grace sends a message: the server keeps it and it comes back over the real-time channel.
            EditText input = sheet.findViewById(R.id.message_input);
            input.setText("Hello from Grace");
            sheet.findViewById(R.id.send_button).performClick();
            assertTrue(await(() -> backend.log().stream().filter(line -> line.startsWith(MESSAGE) && line.endsWith("200 OK")).count() == 2 ? true : null));
            assertEquals("Hello from Grace", await(() -> first(list)));

            // Ada's next message arrives live.
            say(backend, ada, chatId, "Glad you could come");
            assertEquals("Glad you could come", await(() -> first(list)));

            // A blank message is not sent.
            long sent = backend.log().stream().filter(line -> line.startsWith(MESSAGE)).count();
            input.setText("   ");
            sheet.findViewById(R.id.send_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sent, backend.log().stream().filter(line -> line.startsWith(MESSAGE)).count());
            assertFalse(input.getText().toString().isEmpty());
        }
    }

    @Test
    public void attendeeChatsDirectlyWithAnotherAttendee() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Ada starts a direct chat with Grace and writes to her.
            String ada = siteSession(backend, "ada@example.com");
            String chatId = call(backend, "POST", "/backstage/public/portals/5001/createDirectChat?eventId=7001&chatWith=9002", ada, "{}")
                    .getAsJsonObject("directChats").get("wmsChatId").getAsString();
            say(backend, ada, chatId, "Coffee after the talk?");

            // Grace, in the live session, finds the chat under the chats' "Direct" tab and opens it.
            UnifiedSessionJoinActivity room = joinLiveSession(backend);
            await(() -> OnAirPreferenceSettings.INSTANCE.getIsDirectChatEnabled() ? true : null);
            room.getBaseBinding().activitySessionJoinBnv.setSelectedItemId(R.id.menu_chat);
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ChatsFragment")).getDialog().getWindow().getDecorView();
            ((ViewPager) sheet.findViewById(R.id.view_pager)).setCurrentItem(1);
            LinearLayout chats = sheet.findViewById(R.id.fragment_direct_chat_list);
            await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return chats.getChildCount() > 0 ? true : null;
            });
            chats.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View chat = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ParticipantChatFragment")).getDialog().getWindow().getDecorView();
            RecyclerView list = chat.findViewById(R.id.fragment_participant_chat_recycler_view);
            assertEquals("Coffee after the talk?", await(() -> first(list)));

            // Grace answers; Ada's reply arrives live.
            ((EditText) chat.findViewById(R.id.fragment_participant_chat_type_text_et)).setText("Yes, see you there");
            chat.findViewById(R.id.fragment_participant_chat_send_data_iv).performClick();
            assertEquals("Yes, see you there", await(() -> first(list)));
            say(backend, ada, chatId, "Great");
            assertEquals("Great", await(() -> first(list)));
        }
    }

    /** The newest message's text as the chat list shows it, or null while the list is empty. */
    private static String first(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        return ((TextView) row.itemView.findViewById(R.id.item_chat_message_tv)).getText().toString();
    }

    /** Grace signs in to the event and joins its live session (Ada speaks in it) from the site. */
    private static UnifiedSessionJoinActivity joinLiveSession(BackendServer backend) throws Exception {
        TestSteps.freshDatabase();
        TestSteps.online();
        PortalApplication app = ApplicationProvider.getApplicationContext();
        Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
        EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
        TestSteps.signIn(event, backend, "grace@example.com");
        await(UserSession::getAuthToken);
        TestSteps.runPageScript(event.getBinding().webView);
        ((SiteDataBridge) shadowOf(event.getBinding().webView).getJavascriptInterface(SiteDataBridge.NAME)).joinSession("8122", false);
        Intent toRoom = await(() -> shadowOf(event).getNextStartedActivity());
        UnifiedSessionJoinActivity room = Robolectric.buildActivity(UnifiedSessionJoinActivity.class, toRoom).setup().get();
        await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST /backstage/public/portals/5001/sessionRoom/8132/publishUserJoin")) ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    private static void say(BackendServer backend, String session, String chatId, String text) throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        message.addProperty("senderJid", "9001");
        message.addProperty("channelId", chatId);
        message.addProperty("timestamp", System.currentTimeMillis());
        JsonObject body = new JsonObject();
        body.add("channelMessage", message);
        call(backend, "POST", "/backstage/public/channel/message?portalId=5001", session, body.toString());
    }

    /** A site session for [email] in the live event, opened with the one-time code from the mail as a browser would. */
    private static String siteSession(BackendServer backend, String email) throws Exception {
        call(backend, "POST", "/public/portals/5001/siteUserSession/7001?email=" + email, null, "{}");
        String code = null;
        for (String line : backend.log()) {
            Matcher m = Pattern.compile("mail to " + Pattern.quote(email) + ": your one-time code is (\\d+)").matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        Request validate = new Request.Builder().url(backend.url() + "public/portals/5001/validateOtp/7001?email=" + email + "&otp=" + code)
                .post(RequestBody.create(new byte[0])).build();
        try (okhttp3.Response response = HTTP.newCall(validate).execute()) {
            return response.header(BackendServer.SESSION_HEADER);
        }
    }

    private static JsonObject call(BackendServer backend, String method, String path, String session, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path.substring(1))
                .method(method, json == null ? null : RequestBody.create(json, okhttp3.MediaType.get("application/json")));
        if (session != null) {
            request.header(BackendServer.SESSION_HEADER, session);
        }
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            assertEquals(path, 200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
