/*
 * Routes each decoded server envelope, a Hashtable keyed by mtype, to the ChatObserver lists in
 * listeners chosen by the envelope's chat type, to the single WmsEventListener, to the
 * ConnectionStateHandler for session setup and teardown, or to nobody. MessageHandler.onMessage
 * does this routing and writes connection state back into the enclosing ChatClient: type 0 stores
 * sid and xa, -11 and -25 set ready, and -25 also stores a new host. scheduleReconnect runs a
 * self-rescheduling Timer chain that reconnects with the stored host, sid and xa, waiting the
 * retryDelays entry picked by retryCount. The chain stops once state is 4 or closed is true, which
 * -3, -4, -5 and shutdown arrange. Any exception inside onMessage is caught and logged under the
 * WMSLibrary tag.
 */
package unnamed;

import androidx.compose.runtime.State;

import android.util.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shared state for one server connection. MessageHandler reads and writes these public fields
 * directly, and the task started by scheduleReconnect reads them from the Timer's background
 * thread.
 */
public final class ChatClient{
    /**
     * Receives the session headers on a type-0 envelope and reset or clearState on -3 or -4. When
     * it is null, type 0 skips reading its msg entirely, so sessionId and authToken keep their
     * previous values.
     */
    public ConnectionStateHandler chatHandler;
    /**
     * Used by the reconnect path and the mtype -1 branch: scheduleReconnect rewrites its url host
     * and calls connect with the stored session, while -1 calls connect with no session when it is
     * not connected.
     */
    public Connection connection;
    /**
     * Each scheduleReconnect cancels the previous Timer and installs a new one; shutdown and the
     * -3, -4 and -5 handlers cancel and purge it to stop a pending attempt. It stays null until
     * the first scheduleReconnect.
     */
    public Timer reconnectTimer;
    /**
     * Receives envelopes that carry no chat type (raw, product, product-message and custom codes)
     * plus every code no earlier branch matched except -1, -25 and 250 to 253. Each call site
     * checks it for null first.
     */
    public WmsEventListener listener;
    /**
     * Starts at 2; the -3 and -4 handlers set it to 4, and the reconnect task reschedules itself
     * only while it is not 4.
     */
    public int state;
    /**
     * Set by shutdown and by a -5 envelope; once true, a running reconnect task does not schedule
     * the next attempt.
     */
    public boolean closed;
    /**
     * Index into retryDelays. scheduleReconnect increments it after each attempt but never past 3,
     * so it stays within the four list entries; shutdown, -3, -4 and -5 put it back to 0.
     */
    public int retryCount;
    /**
     * Set to false by the -3 and -4 handlers.
     */
    public boolean active;
    /**
     * Session id from the type-0 msg sid entry; passed as the first argument of connect on each
     * reconnect and nulled by clearSession.
     */
    public String sessionId;
    /**
     * Token from the type-0 msg xa entry, passed with sessionId to connect on reconnect; a type-0
     * msg without xa sets it to null.
     */
    public String authToken;
    public Object lock;
    /**
     * Reconnect delays in milliseconds, picked by retryCount: attempts wait 3000, 5000 and 15000
     * ms, then 30000 ms for every later attempt, since retryCount stops at 3.
     */
    public List<Long> retryDelays;
    /**
     * Time in milliseconds of the latest reconnect attempt, from System.currentTimeMillis; a
     * type-0, -3 or -4 envelope resets it to 0, the value the constructor also uses.
     */
    public Long lastActivity;
    /**
     * Set true by a -11 envelope and by a -25 envelope that carries a domain.
     */
    public boolean ready;
    /**
     * Observers grouped by chat type. Handlers parse the envelope's ctype string with
     * Integer.valueOf, so ctype "11" looks up key 11; a type with no entry is skipped, and a
     * non-numeric ctype throws and is logged by onMessage.
     */
    public HashMap<Integer, ArrayList<ChatObserver>> listeners;
    /**
     * Host set by a -25 envelope; when it is non-null, each reconnect puts it into connection.url
     * in place of the current host.
     */
    public String domain;

    public ChatClient() {
        this.state = 2;
        this.closed = false;
        this.retryCount = 0;
        this.active = false;
        this.sessionId = null;
        this.authToken = null;
        this.lock = new Object();
        // Arrays.asList gives a fixed-size list: get works, but add or remove would throw
        // UnsupportedOperationException.
        this.retryDelays = Arrays.asList(3000L, 5000L, 15000L, 30000L);
        this.lastActivity = 0L;
        this.ready = false;
        this.listeners = new HashMap<>();
        this.domain = null;
    }

    /**
     * Drops the stored session so the next reconnect calls connect with null sid and xa. The -25
     * handler calls this right after changing domain, so the reconnect to the new host carries no
     * session.
     */
    public final void clearSession() {
        sessionId = null;
        authToken = null;
        // Also removes the JVM-wide sid and xa system properties; System.clearProperty simply
        // returns null when a key is absent.
        System.clearProperty("sid");
        System.clearProperty("xa");
    }

    /**
     * Stops reconnecting from outside. A task that is already running sees closed and does not
     * reschedule, and a pending one is cancelled with the timer. Session, state and connection are
     * left as they are.
     */
    public final void shutdown() {
        closed = true;
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer.purge();
        }
        retryCount = 0;
    }

    /**
     * Callback the connection feeds with each decoded envelope. As an inner class it reads and
     * writes the enclosing ChatClient's fields directly, and it also owns reconnect scheduling.
     */
    public final class MessageHandler implements MessageCallback {

        /**
         * Dispatches one envelope by mtype through an if chain in which each branch returns, so
         * the first matching test wins. The MessageTypes.code values are tested before the fixed
         * codes -25, 250 to 253 and -5, and -1 is handled last by reconnecting. Any exception not
         * caught inside a branch, such as a missing msg or a wrong cast, ends processing of that
         * envelope and is logged.
         */
        public final void onMessage(final Hashtable message) {
            Hashtable params;
            int mtype;
            try {
                // Reading through toString accepts any value whose text is an integer, such as 5
                // or "5"; a missing mtype throws NullPointerException here and the outer catch
                // drops the envelope.
                mtype = Integer.valueOf(message.get("mtype").toString());

                // Type 0 carries the session: its msg supplies the user, org and channel ids, the
                // sid and xa kept on ChatClient for later reconnects, and optional entries copied
                // into channelData only when present.
                if (mtype == 0) {
                    if (lastActivity != 0L) {
                        lastActivity = 0L;
                    }
                    Hashtable channelData = new Hashtable();
                    if (chatHandler != null) {
                        params = (Hashtable) message.get("msg");
                        final String userId = (String) params.get("uname");
                        final String orgId = (String) params.get("orgid");
                        final String channelId = (String) params.get("rsid");
                        final String deprecated = (String) params.get("deprecated");
                        if (deprecated != null) {
                            channelData.put("deprecated", deprecated);
                        }
                        final String nickname = (String) params.get("nname");
                        if (nickname != null) {
                            channelData.put("nname", nickname);
                        }
                        // Assigned even when absent, so a type-0 msg without xa clears any earlier
                        // token; sid below behaves the same way.
                        authToken = (String) params.get("xa");
                        final String emailId = (String) params.get("emailid");
                        if (emailId != null) {
                            channelData.put("emailid", emailId);
                        }
                        sessionId = (String) params.get("sid");
                        final String t = (String) params.get("t");
                        if (t != null) {
                            channelData.put("t", t);
                        }
                        final String ttl = (String) params.get("ttl");
                        if (ttl != null) {
                            channelData.put("ttl", ttl);
                        }
                        // The handler receives the freshly stored sessionId and authToken, the
                        // same values a later reconnect will send.
                        chatHandler.writeHeaders(userId, orgId, channelId, sessionId, authToken, channelData);
                    }
                    return;
                }

                // Types -3 and -4 stop reconnecting: both set state to 4, clear active, cancel the
                // timer and zero retryCount, and differ only in calling chatHandler.reset or
                // chatHandler.clearState.
                if (mtype == -3) {
                    final Hashtable closeInfo = new Hashtable();
                    // Reading the optional t value has its own catch, so a msg that is missing or
                    // not a Hashtable still lets the state changes below run.
                    try {
                        params = (Hashtable) message.get("msg");
                        if (params.containsKey("t")) {
                            final String sst = (String) params.get("t");
                            if (sst != null) {
                                closeInfo.put("t", sst);
                            }
                        }
                    } catch (Exception f) {
                        Log.e("WMSLibrary", Log.getStackTraceString(f));
                    }
                    try {
                        if (lastActivity != 0L) {
                            lastActivity = 0L;
                        }
                        // With state set to 4, a reconnect task that is already past its connect
                        // call also declines to reschedule.
                        state = 4;
                        active = false;
                        if (reconnectTimer != null) {
                            reconnectTimer.cancel();
                            reconnectTimer.purge();
                        }
                        retryCount = 0;
                        // chatHandler is not null-checked here; if it is null the call throws
                        // after the state changes above, and the catch only logs it.
                        chatHandler.reset();
                    } catch (Exception f) {
                        Log.e("WMSLibrary", Log.getStackTraceString(f));
                    }
                    return;
                }

                // Same sequence as -3, ending with clearState instead of reset.
                if (mtype == -4) {
                    final Hashtable closeInfo = new Hashtable();
                    try {
                        params = (Hashtable) message.get("msg");
                        if (params.containsKey("t")) {
                            final String sst = (String) params.get("t");
                            if (sst != null) {
                                closeInfo.put("t", sst);
                            }
                        }
                    } catch (Exception f) {
                        Log.e("WMSLibrary", Log.getStackTraceString(f));
                    }
                    try {
                        if (lastActivity != 0L) {
                            lastActivity = 0L;
                        }
                        state = 4;
                        active = false;
                        if (reconnectTimer != null) {
                            reconnectTimer.cancel();
                            reconnectTimer.purge();
                        }
                        retryCount = 0;
                        chatHandler.clearState();
                    } catch (Exception f) {
                        Log.e("WMSLibrary", Log.getStackTraceString(f));
                    }
                    return;
                }

                // -11 only marks the client ready; nothing else is read from the envelope.
                if (mtype == -11) {
                    ready = true;
                    return;
                }

                // Chat creation: reads the chat attributes and builds chatData from optional keys,
                // then notifies the observers registered for ctype through the argument-less
                // onChatCreated.
                if (mtype == MessageTypes.code(4)) {
                    params = (Hashtable) message.get("msg");
                    final String ctype = (String) params.get("ctype");
                    final String chid = (String) params.get("chid");
                    final String customGroup = (String) params.get("customgroup");
                    final String title = (String) params.get("title");
                    final String history = (String) params.get("history");
                    final String pcount = (String) params.get("pcount");
                    final String blockInterval = (String) params.get("blockpnsinterval");
                    final ArrayList users = (ArrayList) params.get("users");
                    final String persistAnonUsers = (String) params.get("persistannonusers");
                    final String creator = (String) params.get("creator");
                    final String addinfo = (String) params.get("addinfo");
                    final Hashtable chatData = new Hashtable();
                    // isfollower must be a Boolean object; any other type throws
                    // ClassCastException, which the outer catch logs, and no observer is notified.
                    if (params.containsKey("isfollower")) {
                        chatData.put("isfollower", ((Boolean) params.get("isfollower")).booleanValue());
                    }
                    if (params.containsKey("parentchatid")) {
                        chatData.put("parentchatid", (String) params.get("parentchatid"));
                    }
                    if (params.containsKey("threadmsguid")) {
                        chatData.put("threadmsguid", (String) params.get("threadmsguid"));
                    }
                    final Object context = params.get("context");
                    if (context != null) {
                        chatData.put("context", context);
                    }
                    if (customGroup != null) {
                        chatData.put("customgroup", customGroup);
                    }
                    if (persistAnonUsers != null) {
                        // persistannonusers arrives as text; a non-numeric value such as "yes"
                        // throws NumberFormatException and drops the envelope.
                        chatData.put("persistannonusers", Integer.parseInt(persistAnonUsers));
                    }
                    // The trim check skips creators that are empty or only spaces, for example "
                    // ".
                    if (creator != null && creator.trim().length() > 0) {
                        chatData.put("creator", creator);
                    }
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onChatCreated();
                        }
                    }
                    return;
                }

                // New messages: one envelope holds either a single message in msg itself or
                // several in msg.msglist, and each item is dispatched separately to the observers
                // for the envelope-level ctype.
                if (mtype == MessageTypes.code(5)) {
                    final Hashtable messages = new Hashtable();
                    params = (Hashtable) message.get("msg");
                    final String type = (String) params.get("ctype");
                    // nc is read once for the whole envelope; Boolean.parseBoolean yields true
                    // only for "true" in any letter case, so "1" or "yes" give false.
                    boolean nc = params.containsKey("nc") ? Boolean.parseBoolean((String) params.get("nc")) : false;
                    ArrayList msgList = new ArrayList<>();
                    if (params.containsKey("msglist")) {
                        msgList = (ArrayList) params.get("msglist");
                    } else {
                        // Wrapping the lone msg in a list lets single and batched envelopes share
                        // the loop below.
                        msgList.add(params);
                    }
                    for (Object item : msgList) {
                        final Hashtable msgParams = (Hashtable) item;
                        String chid = (String) msgParams.get("chid");
                        final String sender = (String) msgParams.get("sender");
                        final String dname = (String) msgParams.get("dname");
                        final String customGroup = (String) msgParams.get("customgroup");
                        final Object msg = msgParams.get("msg");
                        final Object meta = msgParams.get("meta");
                        try {
                            // The cast needs a Boolean object; a string "true" throws and is
                            // logged here, leaving the unread flag unset while the item carries
                            // on.
                            if (msgParams.containsKey("includesenderinunread") && (Boolean) msgParams.get("includesenderinunread")) {
                                messages.put("unread", true);
                            }
                        } catch (Exception f) {
                            Log.e("WMSLibrary", Log.getStackTraceString(f));
                        }
                        final String msgid = (String) msgParams.get("msgid");
                        final String uuid = (String) msgParams.get("msguid");
                        // -1 marks that neither version nor revision was found, and version wins
                        // when both are present. A value that is not an Integer throws before
                        // title is copied, because both sit in one try.
                        int version = -1;
                        try {
                            if (msgParams.containsKey("version")) {
                                version = Integer.valueOf((Integer) msgParams.get("version"));
                            } else if (msgParams.containsKey("revision")) {
                                version = Integer.valueOf((Integer) msgParams.get("revision"));
                            }
                            if (msgParams.containsKey("title")) {
                                messages.put("title", (String) msgParams.get("title"));
                            }
                        } catch (Exception f) {
                            Log.e("WMSLibrary", Log.getStackTraceString(f));
                        }
                        // ctype is compared as the string "11"; these thread keys are copied only
                        // for that chat type, and a failure in one copy skips the copies after it
                        // in the same try.
                        if (type.equals("11")) {
                            try {
                                // thread messages are reported under the thread's chat id
                                if (msgParams.containsKey("threadchatid")) {
                                    chid = (String) msgParams.get("threadchatid");
                                }
                                if (msgParams.containsKey("channelData")) {
                                    messages.put("channelData", msgParams.get("channelData"));
                                }
                                if (msgParams.containsKey("isfirstthreadmessage")) {
                                    messages.put("isfirstthreadmessage", (Boolean) msgParams.get("isfirstthreadmessage"));
                                }
                                if (msgParams.containsKey("post_in_parent")) {
                                    messages.put("post_in_parent", (Boolean) msgParams.get("post_in_parent"));
                                }
                                if (msgParams.containsKey("parentchatid")) {
                                    messages.put("parentchatid", (String) msgParams.get("parentchatid"));
                                }
                                if (msgParams.containsKey("parentmsguid")) {
                                    messages.put("parentmsguid", (String) msgParams.get("parentmsguid"));
                                }
                                if (msgParams.containsKey("parentmessagesenderid")) {
                                    messages.put("parentmessagesenderid", (String) msgParams.get("parentmessagesenderid"));
                                }
                                if (msgParams.containsKey("title")) {
                                    messages.put("threadtitle", (String) msgParams.get("title"));
                                }
                                if (msgParams.containsKey("pcount")) {
                                    messages.put("pcount", Integer.valueOf((String) msgParams.get("pcount")));
                                }
                            } catch (Exception f) {
                                Log.e("WMSLibrary", Log.getStackTraceString(f));
                            }
                        }
                        // The spacing reads as version != -1, so revision is recorded only when
                        // one of the two keys supplied it.
                        if (version !=- 1) {
                            messages.put("revision", version);
                        }
                        if (customGroup != null) {
                            messages.put("customgroup", customGroup);
                        }
                        final String message1 = (String) msgParams.get("m");
                        final String h = (String) msgParams.get("h");
                        final String ht = (String) msgParams.get("ht");
                        final String history = (String) msgParams.get("history");
                        // String.valueOf turns a missing time into the four-letter text "null"
                        // rather than a null reference.
                        final String time = String.valueOf(msgParams.get("time"));
                        // An item-level mtype picks which callback fires below; it is parsed from
                        // text and stored in the envelope's mtype variable, so it also applies to
                        // following items that lack their own.
                        if (msgParams.containsKey("mtype")) {
                            mtype = Integer.valueOf((String) msgParams.get("mtype"));
                        }
                        final Object replyTo = (Object) msgParams.get("reply_to");
                        if (replyTo != null) {
                            messages.put("reply_to", replyTo);
                        }
                        final Object lmsgaddinfo = (Object) msgParams.get("lmsgaddinfo");
                        if (lmsgaddinfo != null) {
                            messages.put("lmsgaddinfo", lmsgaddinfo);
                        }
                        final Object lmsgtime = (Object) msgParams.get("lmsgtime");
                        if (lmsgtime != null) {
                            messages.put("lmsgtime", lmsgtime);
                        }
                        final Object lmsguid = (Object) msgParams.get("lmsguid");
                        if (lmsguid != null) {
                            messages.put("lmsguid", lmsguid);
                        }
                        if (h != null) {
                            messages.put("h", h);
                        }
                        if (ht != null) {
                            messages.put("ht", ht);
                        }
                        if (msgParams.containsKey("temp_info")) {
                            messages.put("temp_info", msgParams.get("temp_info"));
                        }
                        if (msgParams.containsKey("schMsgInfo")) {
                            messages.put("schMsgInfo", msgParams.get("schMsgInfo"));
                        }
                        try {
                            // Translation data is gathered separately and attached only when at
                            // least one of the three keys was present.
                            Hashtable translations = new Hashtable();
                            if (msgParams.containsKey("language_detection_version")) {
                                translations.put("language_detection_version", msgParams.get("language_detection_version"));
                            }
                            if (msgParams.containsKey("detected_language")) {
                                translations.put("detected_language", msgParams.get("detected_language"));
                            }
                            if (msgParams.containsKey("translation")) {
                                translations.put("translation", msgParams.get("translation"));
                            }
                            if (!translations.isEmpty()) {
                                messages.put("translations", translations);
                            }
                        } catch (Exception ignore) {
                            Log.e("WMSLibrary", Log.getStackTraceString(ignore));
                        }
                        final String addinfo = (String) msgParams.get("addinfo");
                        // Observers are looked up per item but with the envelope-level type, so
                        // every item in one envelope reaches the same observer list.
                        final ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(type));
                        if (observers != null) {
                            // With no item mtype the value is still the envelope's code(5), so
                            // onMessages fires with the item's fields; an item marked code(11)
                            // fires onMessageRead instead, and any other value notifies nobody.
                            if (mtype == MessageTypes.code(5)) {
                                for (ChatObserver item1 : observers) {
                                    item1.onMessages(chid, sender, dname, msg, msgid, uuid, time, nc, addinfo);
                                }
                            } else if (mtype == MessageTypes.code(11)) {
                                final String mode = (String) msgParams.get("mod");
                                for (ChatObserver item1 : observers) {
                                    item1.onMessageRead();
                                }
                            }
                        }
                    }
                    return;
                }

                // Read receipts: same single-or-list layout as new messages; each item notifies
                // the ctype observers through onMessageRead.
                if (mtype == MessageTypes.code(11)) {
                    Hashtable msgHash = new Hashtable();
                    params = (Hashtable) message.get("msg");
                    final String ctype = (String) params.get("ctype");
                    if (params.containsKey("nc")) {
                        Boolean.parseBoolean((String) params.get("nc"));
                    }
                    ArrayList msgList = new ArrayList<>();
                    if (params.containsKey("msglist")) {
                        msgList = (ArrayList) params.get("msglist");
                    } else {
                        msgList.add(params);
                    }
                    for (Object msgObj : msgList) {
                        Hashtable msgObj1 = (Hashtable) msgObj;
                        final String chid = (String) msgObj1.get("chid");
                        final String sender = (String) msgObj1.get("sender");
                        final String customGroup = (String) msgObj1.get("customgroup");
                        final Object meta = (Object) msgObj1.get("meta");
                        final String time = String.valueOf(msgObj1.get("time"));
                        final String mod = (String) msgObj1.get("mod");
                        final String msg = (String) msgObj1.get("m");
                        final String h = (String) msgObj1.get("h");
                        final String ht = (String) msgObj1.get("ht");
                        final String history = (String) msgObj1.get("history");
                        final String msgid = (String) msgObj1.get("msgid");
                        final String uuid = (String) msgObj1.get("msguid");
                        final Object replyTo = (Object) msgObj1.get("reply_to");
                        if (replyTo != null) {
                            msgHash.put("reply_to", replyTo);
                        }
                        final Object lmsgaddinfo = (Object) msgObj1.get("lmsgaddinfo");
                        if (lmsgaddinfo != null) {
                            msgHash.put("lmsgaddinfo", lmsgaddinfo);
                        }
                        final Object lmsgtime = (Object) msgObj1.get("lmsgtime");
                        if (lmsgtime != null) {
                            msgHash.put("lmsgtime", lmsgtime);
                        }
                        final Object lmsguid = (Object) msgObj1.get("lmsguid");
                        if (lmsguid != null) {
                            msgHash.put("lmsguid", lmsguid);
                        }
                        if (msgObj1.containsKey("schMsgInfo")) {
                            msgHash.put("schMsgInfo", msgObj1.get("schMsgInfo"));
                        }
                        // Same thread-only keys as in the new-message branch, copied only for
                        // ctype "11".
                        if (ctype.equals("11")) {
                            try {
                                if (msgObj1.containsKey("threadchatid")) {
                                    final String threadid = (String) msgObj1.get("threadchatid");
                                }
                                if (msgObj1.containsKey("channelData")) {
                                    msgHash.put("channelData", msgObj1.get("channelData"));
                                }
                                if (msgObj1.containsKey("parentchatid")) {
                                    msgHash.put("parentchatid", (String) msgObj1.get("parentchatid"));
                                }
                                if (msgObj1.containsKey("parentmsguid")) {
                                    msgHash.put("parentmsguid", (String) msgObj1.get("parentmsguid"));
                                }
                                if (msgObj1.containsKey("parentmessagesenderid")) {
                                    msgHash.put("parentmessagesenderid", (String) msgObj1.get("parentmessagesenderid"));
                                }
                                if (msgObj1.containsKey("title")) {
                                    msgHash.put("threadtitle", (String) msgObj1.get("title"));
                                }
                                if (msgObj1.containsKey("pcount")) {
                                    msgHash.put("pcount", Integer.valueOf((String) msgObj1.get("pcount")));
                                }
                            } catch (Exception t) {
                                Log.e("WMSLibrary", Log.getStackTraceString(t));
                            }
                        }
                        if (h != null) {
                            msgHash.put("h", h);
                        }
                        if (ht != null) {
                            msgHash.put("ht", ht);
                        }
                        try {
                            if (msgObj1.containsKey("includesenderinunread") && (Boolean) msgObj1.get("includesenderinunread")) {
                                msgHash.put("unread", true);
                            }
                        } catch (Exception t) {
                            Log.e("WMSLibrary", Log.getStackTraceString(t));
                        }
                        int version = -1;
                        try {
                            if (msgObj1.containsKey("version")) {
                                version = Integer.valueOf((Integer) msgObj1.get("version"));
                            } else if (msgObj1.containsKey("revision")) {
                                version = Integer.valueOf((Integer) msgObj1.get("revision"));
                            }
                            if (msgObj1.containsKey("title")) {
                                msgHash.put("title", (String) msgObj1.get("title"));
                            }
                        } catch (Exception t) {
                            Log.e("WMSLibrary", Log.getStackTraceString(t));
                        }
                        if (version !=- 1) {
                            msgHash.put("revision", version);
                        }
                        if (customGroup != null) {
                            msgHash.put("customgroup", customGroup);
                        }
                        final String addinfo= (String) msgObj1.get("addinfo");
                        final String msg1 = (String) msgObj1.get("dname");
                        final Object msg2 = (Object) msgObj1.get("msg");
                        // A non-numeric ctype throws here, after the item's keys were read, and
                        // ends the loop for the remaining items.
                        ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                        if (observers != null) {
                            for (ChatObserver observer : observers) {
                                observer.onMessageRead();
                            }
                        }
                    }
                    return;
                }

                // Agent presence: status "1" maps to onAgentJoined and "0" to onAgentLeft; any
                // other status notifies nobody, and a missing status throws inside the loop and is
                // logged.
                if (mtype == MessageTypes.code(6)) {
                    params = (Hashtable) message.get("msg");
                    final String chid = (String) params.get("chid");
                    final String uname = (String) params.get("uname");
                    final String dname = (String) params.get("dname");
                    final String scode = (String) params.get("scode");
                    final String smsg = (String) params.get("smsg");
                    final String status = (String) params.get("status");
                    final String ctype = (String) params.get("ctype");
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            if (status.equals("1")) {
                                observer.onAgentJoined();
                            } else if(status.equals("0")) {
                                observer.onAgentLeft();
                            }
                        }
                    }
                    return;
                }

                // Chat update, and modification in the next branch, share one layout: an opruser
                // table whose uname is read without a null check, so a missing opruser throws, and
                // a ctype that selects the observers.
                if (mtype == MessageTypes.code(7)) {
                    params = (Hashtable) message.get("msg");
                    final String chid = (String) params.get("chid");
                    final String timeline = (String) params.get("time");
                    final Hashtable opruser = (Hashtable) params.get("opruser");
                    final String pcount = (String) params.get("pcount");
                    final String uname = (String) opruser.get("uname");
                    String zuid = null;
                    if (opruser.containsKey("zuid")) {
                        zuid = (String) opruser.get("zuid");
                    }
                    final String name = (String) opruser.get("nname");
                    final ArrayList<String> users = (ArrayList<String>) params.get("users");
                    final String ctype = (String) params.get("ctype");
                    if (ctype.equals("11")) {
                        String threadId = null;
                        if (params.containsKey("threadchatid")) {
                            threadId = (String) params.get("threadchatid");
                        }
                    }
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onChatUpdated();
                        }
                    }
                    return;
                }

                // Same reads as the previous branch; only the callback differs, onChatModified.
                if (mtype == MessageTypes.code(8)) {
                    params = (Hashtable) message.get("msg");
                    final String chid = (String) params.get("chid");
                    final String timeline = (String) params.get("time");
                    final Hashtable opruser = (Hashtable) params.get("opruser");
                    final String pcount = (String) params.get("pcount");
                    final String uname = (String) opruser.get("uname");
                    String zuid = null;
                    if (opruser.containsKey("zuid")) {
                        zuid = (String) opruser.get("zuid");
                    }
                    final String name = (String) opruser.get("nname");
                    final ArrayList<String> users = (ArrayList<String>) params.get("users");
                    final String ctype = (String) params.get("ctype");
                    if (ctype.equals("11")) {
                        String threadId = null;
                        if (params.containsKey("threadchatid")) {
                            threadId = (String) params.get("threadchatid");
                        }
                    }
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onChatModified();
                        }
                    }
                    return;
                }

                // User join, and user leave in the next branch, read chid, zuid, nname and ctype
                // from msg and notify the ctype observers.
                if (mtype == MessageTypes.code(12)) {
                    params = (Hashtable) message.get("msg");
                    final String chid = (String) params.get("chid");
                    final String zuid = (String) params.get("zuid");
                    final String name = (String) params.get("nname");
                    final String ctype = (String) params.get("ctype");
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onUserJoined();
                        }
                    }
                    return;
                }

                if (mtype == MessageTypes.code(13)) {
                    params = (Hashtable) message.get("msg");
                    final String chid = (String) params.get("chid");
                    final String zuid = (String) params.get("zuid");
                    final String name = (String) params.get("nname");
                    final String ctype = (String) params.get("ctype");
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onUserLeft();
                        }
                    }
                    return;
                }

                // Chat details: the operation data sits one level deeper, in msg.msg, while ids
                // and timing stay on the outer msg. opruser inside the inner table must exist
                // because its zuid is read directly.
                if (mtype == MessageTypes.code(9)) {
                    params = (Hashtable) message.get("msg");
                    final String chid = (String) params.get("chid");
                    final Hashtable msg = (Hashtable) params.get("msg");
                    final String channelMode = (String) msg.get("mode");
                    final String title = (String) msg.get("title");
                    String access = (String) msg.get("access");
                    final Hashtable user = (Hashtable) msg.get("opruser");
                    final Hashtable context = (Hashtable) msg.get("oprcontext");
                    final Object lmsgtime = (Object) params.get("lmsgtime");
                    final Hashtable additional = new Hashtable();
                    if (context != null) {
                        additional.put("oprcontext", context);
                    }
                    if (lmsgtime != null) {
                        additional.put("lmsgtime", lmsgtime);
                    }
                    final Object lmsguid = (Object) params.get("lmsguid");
                    if (lmsguid != null) {
                        additional.put("lmsguid", lmsguid);
                    }
                    final String pcount = (String) params.get("pcount");
                    // pcount is kept only when it has non-blank text.
                    if (pcount != null && pcount.trim().length() > 0) {
                        additional.put("pcount", pcount);
                    }
                    final String zuid = (String) user.get("zuid");
                    final String name = (String) user.get("nname");
                    final String ctype = (String) params.get("ctype");
                    if (ctype.equals("11")) {
                        String threadId = null;
                        if (params.containsKey("threadchatid")) {
                            threadId = (String) params.get("threadchatid");
                        }
                    }
                    final String timeline = (String) params.get("msguid");
                    final String tname = (String) params.get("addinfo");
                    final String time = (String) params.get("time");
                    final Object userslist = (Object) msg.get("userslist");
                    final String customGroup = (String) params.get("customgroup");
                    Object data = null;
                    // data is taken from the inner msg only when userslist is not a non-empty
                    // Hashtable: a missing userslist, an empty table or a non-table value all
                    // qualify, while a table with entries leaves data null.
                    if (!(userslist instanceof Hashtable && !((Hashtable) userslist).isEmpty())){
                        if (msg.containsKey("msg")) {
                            data = msg.get("msg");
                        }
                    }
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onChatDetails();
                        }
                    }
                    return;
                }

                // Deletion, edit, reaction and title-change events name their target through one
                // oc string of colon-separated parts: chat id, chat type, entry id and, with the
                // limit of 4, everything after as a single fourth part.
                if (mtype == MessageTypes.code(19)) {
                    final String timeline = (String) ((Hashtable) message.get("msg")).get("oc");
                    // Example: "c1:11:e9:x:y" splits into "c1", "11", "e9" and "x:y". With fewer
                    // than three parts, reading params2[2] throws ArrayIndexOutOfBoundsException
                    // and no observer is notified.
                    final String[] params2 = timeline.split(":",4);
                    final String chid = params2[0];
                    final String ctype = params2[1];
                    final String entryId = params2[2];
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onMessageDeleted();
                        }
                    }
                    return;
                }

                // Edits use the same oc layout as deletions and notify through onMessageEdited.
                if (mtype == MessageTypes.code(20)) {
                    final String timeline = (String) ((Hashtable) message.get("msg")).get("oc");
                    final String[] params2 = timeline.split(":",4);
                    final String chid = params2[0];
                    final String ctype = params2[1];
                    final String entryId = params2[2];
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onMessageEdited();
                        }
                    }
                    return;
                }

                // Reactions use the same oc layout and notify through onMessageReacted.
                if (mtype == MessageTypes.code(21)) {
                    final String timeline = (String) ((Hashtable) message.get("msg")).get("oc");
                    final String[] params2 = timeline.split(":",4);
                    final String chid = params2[0];
                    final String ctype = params2[1];
                    final String entryId = params2[2];
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onMessageReacted();
                        }
                    }
                    return;
                }

                // Title changes carry oc on msg and the new title in msg.msg, so a missing inner
                // table throws before any observer runs.
                if (mtype == MessageTypes.code(10)) {
                    params = (Hashtable) message.get("msg");
                    final String timeline = (String) params.get("oc");
                    final String[] params2 = timeline.split(":",4);
                    final String chid = params2[0];
                    final String ctype = params2[1];
                    final String entryId = params2[2];
                    final String tname = (String) ((Hashtable)params.get("msg")).get("title");
                    final String time = (String) params.get("time");
                    ArrayList<ChatObserver> observers = listeners.get(Integer.valueOf(ctype));
                    if (observers != null) {
                        for (ChatObserver observer : observers) {
                            observer.onChatTitleChanged();
                        }
                    }
                    return;
                }

                // This code and code(14), code(15) and code(16) notify nobody; returning here
                // keeps them out of the generic path at the end, which would otherwise forward
                // them through listener.onMessage.
                if (mtype == MessageTypes.code(18)) {
                    params = (Hashtable)message.get("msg");
                    final String status = (String) params.get("status");
                    final String zuid = (String) params.get("zuid");
                    final String name = (String) params.get("uname");
                    final String email = (String) params.get("email");
                    final String dname = (String) params.get("dname");
                    final String statusTimestamp = (String) params.get("st");
                    final String scode = (String) params.get("scode");
                    final String smsg = (String) params.get("smsg");
                    return;
                }

                if (mtype == MessageTypes.code(14)) {
                    params = (Hashtable)message.get("msg");
                    return;
                }

                // Envelopes without chat routing go to the single listener: code(2) passes the raw
                // msg unchanged.
                if (mtype == MessageTypes.code(2)) {
                    final Object msg = (Object) message.get("msg");
                    if (listener != null) {
                        listener.onRaw(msg);
                    }
                    return;
                }

                // code(3) wraps the envelope-level prd in a new Product and passes msg alongside
                // it.
                if (mtype == MessageTypes.code(3)) {
                    final String prd = (String) message.get("prd");
                    final Object msg = (Object) message.get("msg");
                    if (listener != null) {
                        listener.onProduct(new Product(prd), msg);
                    }
                    return;
                }

                // code(1) reads upper-case keys from msg, while prd comes from the envelope
                // itself; the PARAMS value is passed in the uuid position of onProductMessage.
                if (mtype == MessageTypes.code(1)) {
                    params = (Hashtable) message.get("msg");
                    final String prd = (String) message.get("prd");
                    final Object msg = (Object) params.get("MSG");
                    final String url = (String) params.get("URL");
                    final String urlString = (String) params.get("URLSTRING");
                    final String cat = (String) params.get("CATEGORY");
                    final String sender = (String) params.get("SENDER");
                    final Object attachments = (Object) params.get("ATTACHMENTS");
                    final String uuid = (String) params.get("PARAMS");
                    final String id = (String) params.get("ID");
                    final String name = (String) params.get("DNAME");
                    final String orgs = (String) params.get("ORGS");
                    final String groups = (String) params.get("GROUPS");
                    if (listener != null) {
                        listener.onProductMessage(new Product(prd), msg, url, urlString, cat, sender, attachments, uuid, id, name, orgs, groups);
                    }
                    return;
                }

                // code(17) passes the custom type name and its data through listener.onCustom.
                if (mtype == MessageTypes.code(17)) {
                    params = (Hashtable) message.get("msg");
                    final String type = (String) params.get("type");
                    final Object data = (Object) params.get("data");
                    if (listener != null) {
                        listener.onCustom(type, data);
                    }
                    return;
                }

                if (mtype == MessageTypes.code(15) || mtype == MessageTypes.code(16)) {
                    params = (Hashtable)message.get("msg");
                    if (message.containsKey("meta")) {
                        Hashtable meta = (Hashtable) message.get("meta");
                        if (meta.containsKey("count")) {
                            final String count = String.valueOf(meta.get("count"));
                        }
                    }
                    return;
                }

                // Reached only when mtype matched none of the branches above. Every code except -1
                // ends inside this block; -1 falls through to the reconnect check.
                if (mtype != -1) {
                    // -25 moves the client to another host: only when domain is present does it
                    // store it, mark ready and drop the session, so the next reconnect rewrites
                    // connection.url and connects without sid or xa.
                    if (mtype == -25) {
                        if (message.containsKey("domain")) {
                            final String domain = (String) message.get("domain");
                            ChatClient.this.domain = domain;
                            ready = true;
                            clearSession();
                        }
                        return;
                    }
                    // Codes 250 through 253 inclusive are dropped without notifying anyone.
                    if (mtype >= 250 && mtype <= 253) {
                        return;
                    }
                    // -5 stops reconnecting the same way shutdown does, and unlike -3 and -4 it is
                    // still forwarded to the listener below.
                    if (mtype == -5) {
                        closed = true;
                        if (reconnectTimer != null) {
                            reconnectTimer.cancel();
                            reconnectTimer.purge();
                        }
                        retryCount = 0;
                    }
                    // Every remaining code, -5 included, reaches the listener with its code and
                    // msg.
                    final Object msg = message.get("msg");
                    if (listener != null) {
                        listener.onMessage(mtype, msg);
                    }
                    return;
                }

                // -1 triggers a fresh connect with no session when the connection reports it is
                // down; when it is already connected nothing happens.
                if (!this.outer().connection.isConnected()) {
                    try {
                        this.outer().connection.connect(null,null);
                    } catch (final ConnectionException mConnectionException) {
                        Log.e("WMSLibrary", Log.getStackTraceString(mConnectionException));
                    }
                }

            } catch (Exception m) {
                // Last-resort catch: any exception from a branch is logged with its stack trace
                // and the envelope is discarded, so callers of onMessage never see it.
                Log.e("WMSLibrary", Log.getStackTraceString(m));
            }
        }

        /**
         * Starts or restarts the reconnect chain. Each run makes one connect attempt, raises
         * retryCount toward 3 and schedules the next run unless the client is closed or in state
         * 4.
         */
        public final void scheduleReconnect() {
           if (reconnectTimer != null) {
                // Cancelling first keeps only one chain alive; when called from inside a running
                // task, Timer.cancel lets that task finish and stops later ones.
                reconnectTimer.cancel();
                reconnectTimer.purge();
            }
            // A fresh Timer is needed because a cancelled Timer rejects new tasks with
            // IllegalStateException.
            reconnectTimer = new Timer();
            // The delay is read from retryDelays when the task is scheduled, not when it runs.
            // Trace from retryCount 0: wait 3000 ms, attempt, count becomes 1; then 5000 ms, count
            // 2; then 15000 ms, count 3; then 30000 ms for every further attempt.
            reconnectTimer.schedule(new TimerTask() {
                public final void run() {
                    try {
                        // Stamped at the start of each attempt, before connect, even if the
                        // attempt then fails.
                        lastActivity = System.currentTimeMillis();
                        connection.isReconnecting = false;
                        // Copied into locals, so this attempt uses the domain, sid and xa read at
                        // its start even if an envelope changes the fields meanwhile.
                        String domain = ChatClient.this.domain;
                        String sid = sessionId;
                        String xa = authToken;
                        if (domain != null) {
                            // The current host is parsed from the url and every occurrence of that
                            // text is replaced, so with host "h1" and domain "h2" the url keeps
                            // its scheme, port and path with "h2" in place of "h1". A url that
                            // does not parse, or has no host, throws and skips connect for this
                            // run.
                            final String oldDomain = new URI(connection.url).getHost();
                            connection.url = connection.url.replace(oldDomain, domain);
                        }
                        connection.connect(sid,xa);
                    } catch (Exception t) {
                      Log.e("WMSLibrary", Log.getStackTraceString(t));
                    }
                    // retryCount still rises when the attempt threw, since this runs after the
                    // catch; capping it at 3 keeps retryDelays.get in range.
                    if (retryCount < 3) {
                        retryCount++;
                    }
                    // The task keeps scheduling itself until a -3 or -4 message sets state to 4,
                    // or shutdown or a -5 message sets closed.
                    // Those handlers also cancel the timer and reset retryCount, so the next chain
                    // starts again at 3000 ms.
                    if (state != 4 && !closed) {
                        scheduleReconnect();
                    }
                }
            }, (Long) retryDelays.get(retryCount));
        }

        /**
         * Gives the inner class a reference to the enclosing ChatClient; onMessage uses it to
         * reach connection in the -1 branch.
         */
        final ChatClient outer() {
            return ChatClient.this;
        }
    }
}
