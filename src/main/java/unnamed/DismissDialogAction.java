package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismisses the held dialog when invoked and returns Unit.
 */
public final class DismissDialogAction extends Lambda implements Function0 {
    public final DismissibleDialog dialog;

    public DismissDialogAction(DismissibleDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
