package com.zoho.backstage.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.Msg;
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings;

import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import java.util.ArrayList;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;
import unnamed.NetworkTablesStore;

/** In a live session the attendee chats: the room's chat (history, a message sent, one from another attendee arriving live, a blank one not sent) and a direct chat; at a lounge table, the table's chat. */
@RunWith(RobolectricTestRunner.class)
public class SessionChatTest {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final String MESSAGE = "POST /backstage/public/channel/message";

    @Test
    public void attendeeChatsInALiveSession() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Ada, the speaker, has written in the room's chat and started a direct chat with Grace.
            String ada = TestSteps.siteSession(backend, "ada@example.com", "7001");
            String roomChat = call(backend, "POST", "/backstage/public/portals/5001/sessionRoom/8132/chat/addMyself", ada, "{}")
                    .getAsJsonObject("privateChannel").get("wmsChatId").getAsString();
            say(backend, ada, "9001", roomChat, "Welcome, everyone");
            String direct = call(backend, "POST", "/backstage/public/portals/5001/createDirectChat?eventId=7001&chatWith=9002", ada, "{}")
                    .getAsJsonObject("directChats").get("wmsChatId").getAsString();
            say(backend, ada, "9001", direct, "Coffee after the talk?");

            // Grace, in the live session, opens the chats: the room's chat shows its history.
            UnifiedSessionJoinActivity room = joinLiveSession(backend);
            await(() -> OnAirPreferenceSettings.INSTANCE.getIsDirectChatEnabled() ? true : null);
            room.getBaseBinding().activitySessionJoinBnv.setSelectedItemId(R.id.menu_chat);
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ChatsFragment")).getDialog().getWindow().getDecorView();
            assertShows("Welcome, everyone", sheet, R.id.chat_list);
            // With messages in the list, the empty state is not shown over them.
            assertEquals(View.GONE, sheet.findViewById(R.id.chat_state).getVisibility());

            // Grace sends a message: the server keeps it and it comes back over the real-time channel.
            EditText input = sheet.findViewById(R.id.message_input);
            input.setText("Hello from Grace");
            sheet.findViewById(R.id.send_button).performClick();
            assertShows("Hello from Grace", sheet, R.id.chat_list);
            // The server logs the call once it has answered, which may be after the app has shown the pushed message.
            assertTrue(await(() -> backend.log().stream().filter(line -> line.startsWith(MESSAGE) && line.endsWith("200 OK")).count() == 3 ? true : null));

            // Ada's next message arrives live.
            say(backend, ada, "9001", roomChat, "Glad you could come");
            assertShows("Glad you could come", sheet, R.id.chat_list);

            // A blank message is not sent.
            input.setText("   ");
            sheet.findViewById(R.id.send_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(4, backend.log().stream().filter(line -> line.startsWith(MESSAGE)).count());
            assertEquals("   ", input.getText().toString());

            // Under "Direct", Ada's chat opens with her message; Grace answers and Ada's reply arrives live.
            ((ViewPager) sheet.findViewById(R.id.view_pager)).setCurrentItem(1);
            LinearLayout chats = sheet.findViewById(R.id.fragment_direct_chat_list);
            await(() -> chats.getChildCount() > 0 ? true : null);
            chats.getChildAt(0).performClick();
            View chat = await(() -> {
                View latest = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                return latest.findViewById(R.id.fragment_participant_chat_recycler_view) == null ? null : latest;
            });
            assertShows("Coffee after the talk?", chat, R.id.fragment_participant_chat_recycler_view);
            // Its header names the member it is with: Ada, Principal Engineer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            ArrayList<View> header = new ArrayList<>();
            chat.findViewsWithText(header, "Principal Engineer", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, header.size());
            ((EditText) chat.findViewById(R.id.fragment_participant_chat_type_text_et)).setText("Yes, see you there");
            chat.findViewById(R.id.fragment_participant_chat_send_data_iv).performClick();
            assertShows("Yes, see you there", chat, R.id.fragment_participant_chat_recycler_view);
            say(backend, ada, "9001", direct, "Great");
            assertShows("Great", chat, R.id.fragment_participant_chat_recycler_view);
        }
    }

    @Test
    public void attendeeChatsAtALoungeTable() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Grace, signed in on the portal's site, has written in the lounge table's chat.
            String grace = TestSteps.siteSession(backend, "grace@example.com", "7001");
            String tableChat = call(backend, "POST", "/backstage/public/portals/5001/networkTables/8503/chat/addMyself", grace, "{}")
                    .getAsJsonObject("privateChannel").get("wmsChatId").getAsString();
            say(backend, grace, "9002", tableChat, "Anyone here?");

            // Ada joins the table and opens its chat (not the chat of the room she came from): Grace's message is there,
            // Ada's answer is kept and shown, and Grace's next message arrives live.
            UnifiedSessionJoinActivity table = TestSteps.joinLoungeTable(backend);
            table.getBaseBinding().activitySessionJoinBnv.setSelectedItemId(R.id.menu_chat);
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = ((DialogFragment) table.getSupportFragmentManager().findFragmentByTag("ChatsFragment")).getDialog().getWindow().getDecorView();
            assertShows("Anyone here?", sheet, R.id.chat_list);
            ((EditText) sheet.findViewById(R.id.message_input)).setText("Yes, just joined");
            sheet.findViewById(R.id.send_button).performClick();
            assertShows("Yes, just joined", sheet, R.id.chat_list);
            assertTrue(await(() -> backend.log().stream().filter(line -> line.startsWith(MESSAGE) && line.endsWith("200 OK")).count() == 2 ? true : null));
            say(backend, grace, "9002", tableChat, "Welcome to the table");
            assertShows("Welcome to the table", sheet, R.id.chat_list);
            // Each message is in the list once, though the session screen Ada came from heard the channel too.
            assertEquals(NetworkTablesStore.chatMessages.size(),
                    NetworkTablesStore.chatMessages.stream().map(Msg::getMsgid).distinct().count());
        }
    }

    /** As TestSteps.await, for up to about forty seconds: the real-time channel is slow on a busy machine. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            T result = TestSteps.await(value);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /** Waits until the newest message in the list is [expected]. */
    private static void assertShows(String expected, View screen, int listId) throws InterruptedException {
        await(() -> expected.equals(first(screen, listId)) ? true : null);
        assertEquals(expected, first(screen, listId));
    }

    /** The newest message's text as the chat list shows it, or null while the list is empty. */
    private static String first(View screen, int listId) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(listId);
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
        UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, "grace@example.com", "7001", "8122");
        await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST /backstage/public/portals/5001/sessionRoom/8132/publishUserJoin")) ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    private static void say(BackendServer backend, String session, String userId, String chatId, String text) throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        message.addProperty("senderJid", userId);
        message.addProperty("channelId", chatId);
        message.addProperty("timestamp", System.currentTimeMillis());
        JsonObject body = new JsonObject();
        body.add("channelMessage", message);
        call(backend, "POST", "/backstage/public/channel/message?portalId=5001", session, body.toString());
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
