package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.backstage.activity.EventActivity;

/**
 * Runs after a language change, once the new header is set: rebuilds the drawer's page list
 * (its labels follow the language), applies the pending bindings and lays the screen out again.
 */
public final class LayoutRunnable implements Runnable {
    public final ConstraintLayout rootLayout;
    public final EventActivity activity;
    public final ActivityEventBaseBinding binding;

    public LayoutRunnable(ConstraintLayout rootLayout, EventActivity activity, ActivityEventBaseBinding binding) {
        this.rootLayout = rootLayout;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        new EventActivityTask(this.activity, 2).run();
        this.binding.executePendingBindings();
        this.rootLayout.requestLayout();
    }
}
