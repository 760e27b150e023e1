package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The editor action listener a binding puts on a text field that calls back into it: the IME
 * action is handed to the binding, whose answer says whether it was handled.
 */
public final class EditorActionListenerFactory implements TextView.OnEditorActionListener {
    /** The binding side: handles an IME action of the field. */
    public interface EditorActionCallback {
        boolean onEditorAction(TextView view, int actionId);
    }

    private final EditorActionCallback callback;
    private final int sourceId;

    public EditorActionListenerFactory(EditorActionCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return callback.onEditorAction(view, actionId);
    }
}
