/*
 * Tests the lead-capture screens, which are built with Compose, by searching and acting on their
 * semantics trees instead of their views. start registers a callback that collects every Compose
 * root as it is created. node searches the attached roots for a node by its text or description
 * and, optionally, an action; tap and type invoke that node's click or set-text action and then
 * call settle to run about a second of frames. openMyLeads signs in, opens My Leads through the
 * event screen and pauses the Choreographer; openScanner adds the camera permission; scan feeds a
 * QR image to the preview's controller. server reads the backend's data with the signed-in session
 * to check what a test changed.
 */
package com.zoho.backstage.myLeads;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.room.BackstageDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.backend.BackendServer;
import stubs.camera.ImageFileCamera;
import unnamed.ActivityRunnable;
import unnamed.UserSession;

/** A booth member scans badges, adds, edits, views and deletes a lead and manages the booth's members. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeadCaptureTest {
    /**
     * Every Compose root created during the test, in creation order. node searches only the roots
     * still attached, so roots of closed screens are skipped.
     */
    private final List<ViewRootForTest> roots = new ArrayList<>();
    private BackendServer backend;
    private Application app;
    /**
     * The auth token set by openMyLeads. server sends it as the session header, so server is only
     * usable after openMyLeads has run.
     */
    private String session;
    /**
     * Set only by openMyLeads; stop tears the screen down only when it is non-null.
     */
    private ActivityController<MyLeadsActivity> screen;

    @Before
    public void start() throws Exception {
        // Each test gets its own backend on this port; stop closes it.
        backend = BackendServer.start(8089);
        app = ApplicationProvider.getApplicationContext();
        // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
        ViewRootForTest.Companion.setOnViewCreatedCallback(root -> {
            roots.add(root);
            return Unit.INSTANCE;
        });
        // Robolectric empties the main Choreographer's queues between tests, while Compose's dispatcher may still
        // wait for a frame it asked for in an earlier test (and then asks for none again): ask for it once more.
        AndroidUiDispatcher ui = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        // Reads the dispatcher's private frame callback by reflection, so it can be posted once
        // more to the dispatcher's own Choreographer below.
        Field frame = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
        frame.setAccessible(true);
        ui.getChoreographer().postFrameCallback((Choreographer.FrameCallback) frame.get(ui));
    }

    @After
    public void stop() throws Exception {
        // The callback holds this test's list of roots; clearing it stops roots created later from
        // being added here.
        ViewRootForTest.Companion.setOnViewCreatedCallback(null);
        if (screen != null) {
            // Its composition ends, so no animation asks for frames after the test.
            screen.pause().stop().destroy();
            // Frames after destroy let the composition's teardown and its exit fades run before
            // the backend closes.
            settle();
        }
        // Undoes the pause set in openMyLeads, so the next test starts with frames running
        // normally.
        ShadowChoreographer.setPaused(false);
        backend.close();
    }

    @Test
    public void quickScanOfABadgeAddsTheLead() throws Exception {
        MyLeadsActivity leads = openScanner();
        // Switches quick scan on, so the scanned ticket is added straight away; the next test
        // shows the details flow that runs with the switch off.
        tap(toggle());
        scan(leads, "TK-1002");
        // Success is judged by the success message in the semantics tree.
        assertNotNull(await(() -> node(app.getString(R.string.add_lead_success), null)));
        // The server's lead list for exhibitor 8001 must now hold the scanned ticket.
        assertTrue(server("exhibitorLeads?exhibitorId=8001").contains("\"ticketId\":\"TK-1002\""));
    }

    /** With quick scan off, the lead's details are shown and submitted as the user's booth member's (8101). */
    @Test
    public void scannedLeadWithDetailsIsTheMembers() throws Exception {
        MyLeadsActivity leads = openScanner();
        // Quick scan is left as it is, which is off, so the lead's details are shown.
        scan(leads, "TK-1002");
        // The phone number is optional: the edited details are kept without one.
        tap(app.getString(R.string.contact_form_edit));
        // Typing an empty string clears the field.
        type(app.getString(R.string.phone_number), "");
        tap(app.getString(R.string.lead_update));
        tap(app.getString(R.string.submit));
        // The submitted lead must carry booth member 8101 in the server's JSON.
        assertEquals(Boolean.TRUE, await(() -> server("exhibitorLeads?exhibitorId=8001").contains("\"boothMember\":\"8101\"") ? true : null));
    }

    @Test
    public void unknownTicketShowsTheInvalidTicketAlert() throws Exception {
        MyLeadsActivity leads = openScanner();
        // The backend issued no such ticket.
        scan(leads, "TK-9999");
        assertNotNull(await(() -> node(app.getString(R.string.invalid_ticket), null)));
        // Checked once, right after the alert has appeared, to confirm the details screen never
        // opened.
        assertEquals(null, node(app.getString(R.string.lead_details), null));
    }

    @Test
    public void leadAddedByHandIsEditedViewedAndDeleted() throws Exception {
        openMyLeads();
        tap(app.getString(R.string.leads));
        tap("Add Lead");
        type(app.getString(R.string.first_name), "Lin");
        type(app.getString(R.string.last_name), "Chen");
        type(app.getString(R.string.email), "lin@example.com");
        tap(app.getString(R.string.lead_save));
        assertEquals(Boolean.TRUE, await(() -> server("exhibitorLeads?exhibitorId=8001").contains("lin@example.com") ? true : null));

        // The row is awaited inside the callable, so each try finds it again if the list has been
        // refreshed. Tapping repeats until the details screen shows.
        tapUntil(() -> await(() -> node("Lin Chen", SemanticsActions.INSTANCE.getOnClick())), () -> node(app.getString(R.string.lead_details), null));
        // The action icon opens a menu; it is tapped until the clickable Edit item appears, and
        // that item is then tapped.
        tap(tapUntil(this::actionIcon, () -> node(app.getString(R.string.edit), SemanticsActions.INSTANCE.getOnClick())));
        type(app.getString(R.string.company_name), "Fabrikam");
        tap(app.getString(R.string.lead_update));
        assertEquals(Boolean.TRUE, await(() -> server("exhibitorLeads?exhibitorId=8001").contains("Fabrikam") ? true : null));
        assertNotNull(await(() -> node("Fabrikam", null)));

        tap(tapUntil(this::actionIcon, () -> node(app.getString(R.string.delete), SemanticsActions.INSTANCE.getOnClick())));
        // The confirm button shows the delete text in upper case. Locale.ROOT keeps the
        // upper-casing independent of the device's default locale.
        tap(app.getString(R.string.delete).toUpperCase(Locale.ROOT));
        // The condition is inverted: await yields true once the email is gone from the server's
        // list.
        assertEquals(Boolean.TRUE, await(() -> server("exhibitorLeads?exhibitorId=8001").contains("lin@example.com") ? null : true));
    }

    @Test
    public void boothMemberIsAddedViewedAndDeleted() throws Exception {
        openMyLeads();
        tap(app.getString(R.string.booth_members));
        tap(app.getString(R.string.add_member));
        tap(app.getString(R.string.fill_details));
        type(app.getString(R.string.first_name), "Lin");
        type(app.getString(R.string.last_name), "Chen");
        type(app.getString(R.string.email), "lin@example.com");
        tap(app.getString(R.string.add_member));
        assertEquals(Boolean.TRUE, await(() -> server("boothMembers?exhibitorId=8001").contains("lin@example.com") ? true : null));

        // Returns to the members tab, so the new member's row can be found.
        tap(app.getString(R.string.booth_members));
        // The options button is tapped until View member appears, and that item is then tapped.
        tap(tapUntil(() -> moreButton("Lin Chen"), () -> node(app.getString(R.string.view_member), SemanticsActions.INSTANCE.getOnClick())));
        assertNotNull(await(() -> node(app.getString(R.string.profile), null)));
        assertNotNull(node("lin@example.com", null));
        // The node described as "Navigation Icon" leaves the profile.
        tap("Navigation Icon");
        tap(app.getString(R.string.booth_members));
        tap(tapUntil(() -> moreButton("Lin Chen"), () -> node(app.getString(R.string.delete_member), SemanticsActions.INSTANCE.getOnClick())));
        tap(app.getString(R.string.delete_member).toUpperCase(Locale.ROOT));
        assertEquals(Boolean.TRUE, await(() -> server("boothMembers?exhibitorId=8001").contains("lin@example.com") ? null : true));
    }

    /** Opens the event, signs in as Ada (Contoso Labs' booth owner), runs the site's script and opens My Leads from the drawer. */
    private MyLeadsActivity openMyLeads() throws Exception {
        TestSteps.freshDatabase();
        TestSteps.online();
        Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
        ActivityController<EventActivity> eventScreen = Robolectric.buildActivity(EventActivity.class, open).setup();
        EventActivity signingIn = eventScreen.get();
        TestSteps.signIn(signingIn, backend, "ada@example.com");
        // Kept for server(), which sends it with every read.
        session = await(UserSession::getAuthToken);
        // A new sign-in ends with the event's load (which stores Ada's booth) and the event screen rebuilt for her.
        assertEquals("8001", await(() -> BackstageDatabase.getInstance().eventUserDao().getExhibitorId("7001" + "5001")));
        EventActivity event = await(() -> eventScreen.get() != signingIn ? eventScreen.get() : null);
        // Runs the site's script in the rebuilt screen's web view before My Leads is opened.
        TestSteps.runPageScript(event.getBinding().webView);
        // The runnable is run on the UI thread; the intent it starts is caught on the next line.
        event.runOnUiThread(new ActivityRunnable(event, 0));
        Intent toLeads = await(() -> shadowOf(event).getNextStartedActivity());
        // A loading indicator or the scanner's line moves for ever: frames come only as the clock moves, so the looper goes idle.
        ShadowChoreographer.setPaused(true);
        // Built from the captured intent only after the pause, so its endless animations do not
        // keep the looper busy.
        screen = Robolectric.buildActivity(MyLeadsActivity.class, toLeads).setup();
        MyLeadsActivity leads = screen.get();
        // The empty-list message becomes clickable once My Leads has loaded with no leads, and the
        // tests start from that state.
        await(() -> node(app.getString(R.string.lead_empty_msg), SemanticsActions.INSTANCE.getOnClick()));
        return leads;
    }

    /** My Leads with no leads yet: the empty overview's tap opens the scanner (the camera allowed). */
    private MyLeadsActivity openScanner() throws Exception {
        MyLeadsActivity leads = openMyLeads();
        // The permission is granted before the tap, so the scanner finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(app.getString(R.string.lead_empty_msg));
        return leads;
    }

    /** Shows a badge holding [ticketId] as a QR code to the scanner's camera. */
    private void scan(MyLeadsActivity leads, String ticketId) throws Exception {
        // The ticket id is encoded as a 240 by 240 module matrix, matching the bitmap drawn below.
        BitMatrix matrix = new QRCodeWriter().encode(ticketId, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap badge = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Each set module becomes an opaque black pixel and each unset one an opaque white
                // pixel.
                badge.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // The camera stub is fed from a file, so the badge is written as a JPEG at quality 95.
        File file = File.createTempFile("badge", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            badge.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Polls the window's views until the scanner's PreviewView exists.
        PreviewView preview = await(() -> find(leads.getWindow().getDecorView()));
        // feed must return true, or the image never reached the camera.
        assertTrue(ImageFileCamera.feed(preview.getController(), file));
    }

    /**
     * Searches depth first and returns the first PreviewView in child order. A view that is not a
     * ViewGroup fails the loop condition at once, so the method returns null for it.
     */
    private static PreviewView find(View view) {
        if (view instanceof PreviewView) {
            return (PreviewView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PreviewView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the server answers the signed-in user for [path] under the portal. */
    private String server(String path) {
        // The base address is fixed to the port the backend was started on, and only the path
        // under portal 5001 varies.
        Request request = new Request.Builder().url("http://127.0.0.1:8089/backstage/public/portals/5001/" + path)
                .header(BackendServer.SESSION_HEADER, session).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            // Wrapped as unchecked so server can be called inside lambdas passed to await.
            throw new UncheckedIOException(e);
        }
    }

    /** The shown node (children merged in) with a text, label or description [text] and, when given, the [action]. */
    private SemanticsNode node(String text, SemanticsPropertyKey<?> action) {
        // Roots are tried in creation order, and the first match wins.
        for (ViewRootForTest root : roots) {
            if (root.getView().isAttachedToWindow()) {
                SemanticsNode found = node(root.getSemanticsOwner().getRootSemanticsNode(), text, action);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Children are searched before the node itself, so the deepest matching node is returned
     * instead of an ancestor that shows the same text.
     */
    private static SemanticsNode node(SemanticsNode node, String text, SemanticsPropertyKey<?> action) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, text, action);
            if (found != null) {
                return found;
            }
        }
        SemanticsConfiguration config = node.getConfig();
        List<Object> texts = new ArrayList<>();
        // Both keys hold lists, so every text and every description of the node is gathered.
        for (SemanticsPropertyKey<? extends List<?>> key : List.of(SemanticsProperties.INSTANCE.getText(),
                SemanticsProperties.INSTANCE.getContentDescription())) {
            if (config.contains(key)) {
                texts.addAll(config.get(key));
            }
        }
        // A label followed by " *" also matches, so "Email" finds a field labelled "Email *".
        boolean shows = texts.stream().map(String::valueOf).anyMatch(t -> t.equals(text) || t.equals(text + " *"));
        // A null action accepts any node that shows the text.
        return shows && (action == null || config.contains(action)) ? node : null;
    }

    /** Taps what [target] finds until [shown] gives something (a tap may land on a list still being refreshed); returns that. */
    private SemanticsNode tapUntil(Callable<SemanticsNode> target, Supplier<SemanticsNode> shown) throws Exception {
        SemanticsNode found = null;
        // Stops at ten tries or at the first non-null result from shown.
        for (int i = 0; i < 10 && found == null; i++) {
            tap(target.call());
            found = shown.get();
        }
        // Fails the test if ten tries did not produce the awaited node.
        assertNotNull(found);
        return found;
    }

    private SemanticsNode actionIcon() throws InterruptedException {
        return await(() -> node("Action Icon", SemanticsActions.INSTANCE.getOnClick()));
    }

    /** The options button (no text of its own) beside the list that shows [text]. */
    private SemanticsNode moreButton(String text) throws InterruptedException {
        SemanticsNode list = await(() -> node(text, null));
        // Among the direct children of the node showing the text, picks the first clickable one
        // with neither text nor editable text. get() throws if there is none.
        return list.getChildren().stream().filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && !n.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && !n.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())).findFirst().get();
    }

    /** The quick-scan switch. */
    private SemanticsNode toggle() {
        // The label's parent is the switch's row, and the switch is the child of that row with a
        // toggleable state.
        SemanticsNode row = node(app.getString(R.string.quick_scan), null).getParent();
        return row.getChildren().stream()
                .filter(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())).findFirst().get();
    }

    /** Lets the main looper run for over a second, frame by frame (screen changes fade in and out). */
    private static void settle() {
        // Sixty steps of 20 ms advance the clock by 1.2 s; while the Choreographer is paused, each
        // step lets the frames due by then run.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private void tap(String text) throws InterruptedException {
        // Only a node that shows the text and has a click action is accepted.
        SemanticsNode node = await(() -> node(text, SemanticsActions.INSTANCE.getOnClick()));
        assertNotNull(text, node);
        tap(node);
    }

    @SuppressWarnings("unchecked")
    private static void tap(SemanticsNode node) {
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                .getAction().invoke();
        // Lets the screen change and its fades finish before the next lookup.
        settle();
    }

    /** Types [value] into the text field labelled [label]. */
    @SuppressWarnings("unchecked")
    private void type(String label, String value) throws InterruptedException {
        // The field is found by its label together with a set-text action, so a plain text node
        // with the same wording is not picked.
        SemanticsNode field = await(() -> node(label, SemanticsActions.INSTANCE.getSetText()));
        assertNotNull(label, field);
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) field.getConfig()
                .get(SemanticsActions.INSTANCE.getSetText())).getAction().invoke(new AnnotatedString(value, List.of(), List.of()));
        settle();
    }
}
