/*
 * Placement callback built by FractionSizeNode: it places the captured measured content at offset
 * 0, 0 in the given scope and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlacementBlock extends Lambda implements Function1 {
    public final MeasuredContent flow;

    public PlacementBlock(MeasuredContent flow) {
        super(1);
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasuredContent.PlacementScope.placeDefault((MeasuredContent.PlacementScope) obj, this.flow, 0, 0, 0.0f, 4, null);
        return Unit.INSTANCE;
    }
}
