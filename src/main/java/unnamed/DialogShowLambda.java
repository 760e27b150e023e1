/*
 * A one-argument function that shows the captured dialog each time it is called and returns Unit.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;

public final class DialogShowLambda extends Lambda implements Function1 {
    public final Dialog dialog;

    public DialogShowLambda(Dialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Disposable; otherwise the cast throws ClassCastException before
        // the dialog is shown.
        Disposable d = (Disposable)object;
        this.dialog.show();
        return Unit.INSTANCE;
    }
}
