package unnamed;

import android.view.View;

/**
 * Receives the clicks on the links of a ZTextView, with the view and the link's URL.
 */
public interface LinkClickCallback {
    void onLinkClick(View view, String url);
}
