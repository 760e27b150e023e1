/*
 * Zero-argument function object that dismisses a held dialog when invoked and returns Unit, so
 * dismissal can be passed wherever a Function0 is expected.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {
    public final DialogInterface dialog;

    public DismissDialogAction(DialogInterface dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
