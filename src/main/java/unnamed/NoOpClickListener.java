package unnamed;

import android.view.View;

/**
 * A click action that does nothing: a snackbar's action when nothing can be done about its message.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
