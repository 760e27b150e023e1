/*
 * A placement block that places each measured child at offset (0, 0), in list order. It is built
 * by BoxMeasurePolicy.measure and runs at placement time over the same list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PlaceChildrenBlock extends Lambda implements Function1 {
    public final List<Flow> placeables;

    public PlaceChildrenBlock(List<? extends Flow> placeables) {
        super(1);
        this.placeables = (List<Flow>) placeables;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Flow.PlacementScope scope = (Flow.PlacementScope) scopeArg;
        List<Flow> placeables = this.placeables;
        int size = placeables.size();

        for (int index = 0; index < size; ++index) {
            // The position and the 0.0F value are the same for every child; the trailing 4 and
            // null are passed straight to placeDefault.
            Flow.PlacementScope.placeDefault(scope, placeables.get(index), 0, 0, 0.0F, 4, null);
        }

        return Unit.INSTANCE;
    }
}
