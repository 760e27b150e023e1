/*
 * Function that maps a non-null View to its parent when that parent is itself a View; one shared
 * INSTANCE serves all callers.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewParent;

public final class GetParentViewFunction extends Lambda implements Function1 {
    public static final GetParentViewFunction INSTANCE = new GetParentViewFunction();

    public GetParentViewFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ViewParent parent = view.getParent();
        // A null parent, as for a detached view, or a parent that isn't a View gives null.
        if (parent instanceof View) {
            return (View) parent;
        }
        return null;
    }
}
