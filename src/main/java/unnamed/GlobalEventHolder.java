package unnamed;

/**
 * The screens and helpers of the open event that other code has to reach without a reference of
 * its own: the current event activity, the listeners a screen registers while it is shown, and the
 * live controls of a joined room. Each is null while no such screen or control exists.
 */
public final class GlobalEventHolder {

    /** The event activity in front. */
    public static BaseEventActivity currentActivity;

    /** The open polls screen, refreshed when polls change. */
    public static Refreshable pollsScreen;

    public static ExhibitorUpdateListener exhibitorListener;

    public static StatusListener statusListener;

    public static StatusListener chatStatusListener;

    public static LiveSessionController liveSessionController;

    public static Poller poller;

    public static Refreshable questionsListener;

    public static DismissListener dismissListener;

    public static DayChangeListener dayChangeListener;

    public static ExhibitorChannel exhibitorChannel;

    public static RefreshListener refreshListener;

    public static UpdateListener updateListener;

    /** The event view model's state, refreshed when ticket classes arrive. */
    public static Refreshable vmState;

    /** The event's session list, told when registrations change. */
    public static EventStream eventStream;

    /** The request that keeps the exhibitor's interest up to date. */
    public static Cancellable listener;

    public static ChatListener messageCallback;

    private GlobalEventHolder() {
    }

    public static void setMessageCallback(ChatListener callback) {
        messageCallback = callback;
    }

    /** Moves the focus into the view. */
    public static void requestInputFocus(android.view.View view) {
        view.requestFocus();
    }

    /** Opens the soft keyboard for the view. */
    public static void showKeyboard(android.view.View view) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The joined room's conference, left when the room closes. */
    public interface LiveSessionController {
        void leave();
    }

    /** Repeats a request until stopped. */
    public interface Poller {
        void stop();
    }

    public interface DismissListener {
        void onDialogDismissed();
    }

    public interface DayChangeListener {
        void onDayChanged(int dayIndex);
    }

    /** The exhibitor booth's channel, closed when the booth is left. */
    public interface ExhibitorChannel {
        void close();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface UpdateListener {
        void onUpdate();
    }

    public interface EventStream {
        void notifyChanged();
    }

    public interface Cancellable {
        void cancel();
    }
}
