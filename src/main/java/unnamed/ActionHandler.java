package unnamed;

import android.view.View;

/**
 * Receives the clicks on the action buttons of a ticket plan row.
 */
public interface ActionHandler {
    void handleClick(View view);
}
