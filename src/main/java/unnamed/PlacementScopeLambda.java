/*
 * Shared placement block that does nothing; LayoutMeasurePolicy passes it to layout because it has
 * no children to place.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlacementScopeLambda extends Lambda implements Function1 {
    public static final PlacementScopeLambda INSTANCE = new PlacementScopeLambda();

    public PlacementScopeLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        return Unit.INSTANCE;
    }
}
