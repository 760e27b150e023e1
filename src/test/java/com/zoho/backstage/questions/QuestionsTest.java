package com.zoho.backstage.questions;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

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
import unnamed.QuestionProjectorFragment;

/**
 * In a live session the attendee asks a question, sees another attendee's question arrive, likes it and sees it pop up
 * when the host puts it on the stage.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    private static final String ROOM = "/backstage/public/portals/5001/sessionRoom/8132";
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Test
    public void attendeeAsksAndLikesQuestions() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            UnifiedSessionJoinActivity room = joinLiveSession(backend);

            // The questions item opens the room's Q&A; the attendee asks, and the question comes back from the server.
            room.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_questions).performClick();
            Intent toQuestions = await(() -> shadowOf(room).getNextStartedActivity());
            QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, toQuestions).setup().get();
            await(() -> backend.log().stream().anyMatch(line -> line.startsWith("GET " + ROOM + "/questions")) ? true : null);
            questions.getBaseBinding().activityQuestionMsgEt.setText("Does it work offline?");
            questions.getBaseBinding().activityQuestionSendIv.performClick();
            RecyclerView list = questions.getBaseBinding().activityQuestionListRv;
            assertTrue(await(() -> backend.log().contains("POST " + ROOM + "/questions -> HTTP/1.1 200 OK") ? true : null));
            assertEquals("0", likes(row(list, "Does it work offline?")));

            // Ada, in the room too, asks a question: it arrives live.
            String ada = TestSteps.siteSession(backend, "ada@example.com", "7001");
            call(backend, "POST", ROOM + "/questions", ada, "{\"onAirRoomQuestion\":{\"question\":\"How is sync done?\",\"status\":0}}");
            View adas = row(list, "How is sync done?");

            // The attendee likes it: the server stores the reaction and the count shows it.
            adas.findViewById(R.id.item_question_alt_likes_tv).performClick();
            assertTrue(await(() -> backend.log().contains("POST " + ROOM + "/question/react -> HTTP/1.1 200 OK") ? true : null));
            assertEquals("1", await(() -> "1".equals(likes(row(list, "How is sync done?"))) ? "1" : null));

            // The host puts Ada's question on the stage: it pops up over the Q&A (and the session screen) with its text.
            String adasId = questions.getQuestions().stream().filter(q -> "How is sync done?".equals(q.getQuestion())).findFirst().get().getId();
            assertTrue(backend.sessionRooms().putOnStage("sessionRoom", "8132", adasId));
            QuestionProjectorFragment popUp = await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                Fragment shown = questions.getSupportFragmentManager().findFragmentByTag("QuestionProjectorFragment");
                return shown == null || shown.getView() == null ? null : (QuestionProjectorFragment) shown;
            });
            assertEquals("How is sync done?", popUp.itemQuestionBinding.titleText.getText().toString());
            assertNotNull(room.getSupportFragmentManager().findFragmentByTag("QuestionProjectorFragment"));

            // A question that can't be sent stays in the field.
            backend.close();
            questions.getBaseBinding().activityQuestionMsgEt.setText("Is it recorded?");
            questions.getBaseBinding().activityQuestionSendIv.performClick();
            assertEquals("Is it recorded?", await(() -> {
                String typed = questions.getBaseBinding().activityQuestionMsgEt.getText().toString();
                return typed.isEmpty() ? null : typed;
            }));
        }
    }

    /** Grace signs in to the event and joins its live session from the site. */
    private static UnifiedSessionJoinActivity joinLiveSession(BackendServer backend) throws Exception {
        UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, "grace@example.com", "7001", "8122");
        await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST " + ROOM + "/publishUserJoin")) ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    /** The row of the questions list showing [text], once it shows. */
    private static View row(RecyclerView list, String text) {
        try {
            return await(() -> {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (text.equals(((TextView) row.findViewById(R.id.item_question_alt_text_tv)).getText().toString())) {
                        return row;
                    }
                }
                return null;
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String likes(View row) {
        return ((TextView) row.findViewById(R.id.item_question_alt_likes_tv)).getText().toString();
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
