package unnamed;

import android.view.View;

/**
 * The click listener a binding puts on a view that calls back into it: a click is handed to the
 * binding together with the id this listener was made with, so one binding method serves all of
 * its clickable views.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    /** The binding side: receives each click with the id of the listener that saw it. */
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public ClickListenerFactory(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
