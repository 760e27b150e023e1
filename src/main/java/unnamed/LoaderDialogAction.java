package unnamed;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a loader dialog when a task is subscribed to; the task's end closes it.
 */
public final class LoaderDialogAction extends Lambda implements Function1 {
    private final Dialog dialog;

    public LoaderDialogAction(Dialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object disposable) {
        dialog.show();
        return Unit.INSTANCE;
    }
}
