/*
 * Plays a session room's polls against the local backend. The backend publishes polls as
 * Base64-encoded protobuf forms built by form(). Each test joins the live session through
 * joinLiveSession, opens the polls list from the session's bottom bar, and builds each following
 * screen from the Intent its click started. Answers are checked in the backend's request log, by
 * matching POST lines for the poll's submitResult path together with the response status. row()
 * and find() poll or walk the view tree, because list rows and form options appear only after the
 * main looper has run.
 */
package com.zoho.backstage.polls;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.PollSubmitActivity;
import com.zoho.backstage.activity.PollsActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.eventz.proto.community.LocaleValue;
import com.zoho.eventz.proto.community.LocalizedString;
import com.zoho.eventz.proto.form.CustomForm;
import com.zoho.eventz.proto.form.FormField;
import com.zoho.eventz.proto.form.FormItem;

import java.time.Duration;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Polls;
import unnamed.PollsProjectorFragment;

/** In a live session the attendee sees the room's polls, answers one, sees its results and gets the live poll pop-up. */
@RunWith(RobolectricTestRunner.class)
public class PollsTest {
    /**
     * This is the path prefix of the room's poll requests. It matches log lines both for the first
     * GET and for each submitResult POST.
     */
    private static final String POLLS = "/backstage/public/portals/5001/sessionRoom/8122/polls";

    @Test
    public void attendeeAnswersPollsAndSeesResults() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            UnifiedSessionJoinActivity room = joinLiveSession(backend);
            // publish returns the poll's id, and the submit checks use that id to find this poll's
            // POST in the log.
            String pollId = backend.polls().publish("sessionRoom", "8122", form("Favourite language?"), Polls.STATE_OPEN);

            // The polls item opens the room's polls; the new poll is among the unanswered ones.
            room.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_polls).performClick();
            Intent toPolls = await(() -> shadowOf(room).getNextStartedActivity());
            PollsActivity polls = Robolectric.buildActivity(PollsActivity.class, toPolls).setup().get();
            RecyclerView list = polls.getBinding().activityPollsListRv;
            // The first row is the new poll, since it is the only poll published so far.
            assertEquals("Favourite language?", row(list).getText().toString());

            // The attendee opens it, picks an answer and submits it; the server stores it.
            ((View) row(list).getParent()).performClick();
            Intent toForm = shadowOf(polls).getNextStartedActivity();
            PollSubmitActivity form = Robolectric.buildActivity(PollSubmitActivity.class, toForm).setup().get();
            // The options appear only after the form is rendered, so find is retried until the
            // Kotlin radio button exists.
            await(() -> find(form.getBinding().customFormWidget, "Kotlin")).performClick();
            form.getBinding().submitButton.performClick();
            // Log lines start with the method and path and end with the status. This check
            // therefore matches only a successful submit for this poll's id.
            assertTrue(await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST " + POLLS + "/" + pollId + "/submitResult")
                    && line.endsWith("200 OK")) ? true : null));
            // The form closes itself after a successful submit.
            await(() -> form.isFinishing() ? true : null);

            // Back on the list the poll is answered; opening it shows the results the server counted.
            shadowOf(polls).receiveResult(toForm, -1, null);
            // Tab 1 holds the answered polls. The 200 ms idle lets the tab switch and the list
            // update run before the first row is read again.
            polls.getBinding().activityPollsTabLayout.getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            ((View) row(list).getParent()).performClick();
            // The wait returns null until the result fragment is added and has a view, then yields
            // the first result label.
            View result = await(() -> {
                Fragment shown = polls.getSupportFragmentManager().findFragmentByTag("PollResultFragment");
                return shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.item_poll_result_label_tv);
            });
            // The label joins the option text, its vote count and its share. One vote out of one
            // gives 100%.
            assertEquals("Kotlin  1 (100%)", ((TextView) result).getText().toString());

            // The organizer makes a poll live: it pops up on the session screen, and the answer reaches the server.
            String liveId = backend.polls().publish("sessionRoom", "8122", form("Ready for the demo?"), Polls.STATE_PROJECTED);
            // Idling the main looper inside the wait lets the live poll's arrival be handled, and
            // the wait ends once a fragment with this tag is attached to the session screen.
            PollsProjectorFragment popUp = await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return (PollsProjectorFragment) room.getSupportFragmentManager().findFragmentByTag("PollsProjectorFragment");
            });
            // The pop-up's Java option is found the same way, and its submit is matched by the
            // live poll's own id.
            await(() -> find(popUp.getBaseBinding().customFormWidget, "Java")).performClick();
            popUp.getBaseBinding().submitButton.performClick();
            assertTrue(await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST " + POLLS + "/" + liveId + "/submitResult")
                    && line.endsWith("200 OK")) ? true : null));
        }
    }

    /** The organizer closes a poll while the attendee has its form open: the submit dims, and the server keeps no answer. */
    @Test
    public void closedPollIsNotAnswered() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            UnifiedSessionJoinActivity room = joinLiveSession(backend);
            String pollId = backend.polls().publish("sessionRoom", "8122", form("Favourite language?"), Polls.STATE_OPEN);
            room.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_polls).performClick();
            PollsActivity polls = Robolectric.buildActivity(PollsActivity.class, await(() -> shadowOf(room).getNextStartedActivity())).setup().get();
            ((View) row(polls.getBinding().activityPollsListRv).getParent()).performClick();
            PollSubmitActivity form = Robolectric.buildActivity(PollSubmitActivity.class, shadowOf(polls).getNextStartedActivity()).setup().get();

            backend.polls().setState("sessionRoom", "8122", pollId, Polls.STATE_CLOSED);
            // The open form picks up the closed state without a reload. The wait ends once the
            // submit button's alpha is exactly 0.5.
            assertEquals(Float.valueOf(0.5f), await(() -> form.getBinding().submitButton.getAlpha() == 0.5f ? 0.5f : null));
            await(() -> find(form.getBinding().customFormWidget, "Kotlin")).performClick();
            form.getBinding().submitButton.performClick();
            // The submit is still sent and the backend answers 400. The form then stays open
            // instead of finishing.
            assertTrue(await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST " + POLLS + "/" + pollId + "/submitResult")
                    && line.contains(" 400 ")) ? true : null));
            assertFalse(form.isFinishing());
        }
    }

    /** Grace signs in to the event and joins its live session from the site. */
    private static UnifiedSessionJoinActivity joinLiveSession(BackendServer backend) throws Exception {
        UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, "grace@example.com", "7001", "8122");
        // Waits until the app has requested the room's polls, then idles the main looper so that
        // response is handled before the polls screens are opened.
        await(() -> backend.log().stream().anyMatch(line -> line.startsWith("GET " + POLLS)) ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    /** The title of the first row of the polls list, once it shows. */
    private static TextView row(RecyclerView list) throws Exception {
        // Each try idles the main looper so the adapter can bind, and it yields null until the
        // list has a first child.
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            View first = list.getChildAt(0);
            return first == null ? null : (TextView) first.findViewById(R.id.item_polls_title_tv);
        });
    }

    /** The radio option whose text is [text] in the form. */
    private static RadioButton find(View view, String text) {
        // A depth-first search matches any radio button whose text contains the string, so a
        // longer label also matches. It returns null when nothing matches, which keeps the
        // callers' await trying.
        if (view instanceof RadioButton && ((RadioButton) view).getText().toString().contains(text)) {
            return (RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioButton found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A one-question poll form (kotlin / java), as the organizer builds it: Base64 protobuf. */
    private static String form(String title) {
        // A radio select with two options: the value kotlin is shown as Kotlin and java as Java.
        // The shown text is what find matches.
        FormField.SelectField select = new FormField.SelectField.Builder()
                .fieldType(FormField.SelectField.SelectFieldType.RADIO)
                .values(new FormField.SelectField.ValuePairs.Builder().values(List.of(
                        new FormField.SelectField.ValuePair.Builder().value("kotlin").text(text("Kotlin")).build(),
                        new FormField.SelectField.ValuePair.Builder().value("java").text(text("Java")).build())).build())
                .build();
        FormField field = new FormField.Builder().id("language").title(text(title)).select(select).build();
        // The form id is "form-" plus the title's length, for example form-19 for "Favourite
        // language?".
        CustomForm form = new CustomForm.Builder().id("form-" + title.length()).title(text(title))
                .items(List.of(new FormItem.Builder().field(field).build())).build();
        // encode() turns the protobuf message into bytes, which are sent as Base64 text.
        return Base64.getEncoder().encodeToString(form.encode());
    }

    private static LocalizedString text(String value) {
        // Wraps the value as a localized string holding a single locale value.
        return new LocalizedString.Builder().localeValues(List.of(new LocaleValue.Builder().value(value).build())).build();
    }
}
