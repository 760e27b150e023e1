package unnamed;

import android.widget.TextView;

import io.noties.markwon.Markwon;

/**
 * The one Markwon instance that renders markdown in the app's text views, built on first use.
 */
public final class MarkwonProvider {
    private static Markwon markwon;

    private MarkwonProvider() {
    }

    public static synchronized Markwon markwon(TextView view) {
        if (markwon == null) {
            markwon = Markwon.create(view.getContext().getApplicationContext());
        }
        return markwon;
    }
}
