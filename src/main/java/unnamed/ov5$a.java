/*
 * A one-argument Kotlin lambda that places the captured placeable at position 0, 0 in the
 * placement scope it receives, then returns Unit; ov5 builds one on each measure pass.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ov5$a extends Lambda implements Function1 {
    public final Placeable val$p;

    public ov5$a(Placeable placeable) {
        super(1);
        this.val$p = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope.g((Placeable.PlacementScope) obj, this.val$p, 0, 0, 0.0F, 4, null);
        return Unit.INSTANCE;
    }
}
