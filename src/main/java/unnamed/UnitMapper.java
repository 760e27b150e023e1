/*
 * Singleton function that ignores its argument and returns Unit; ignoreResult uses it to turn any
 * success value into Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitMapper extends Lambda<Unit> implements Function1<Object, Unit> {

    public static final UnitMapper INSTANCE = new UnitMapper();

    public UnitMapper() {
        super(1);
    }

    @Override
    public final Unit invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
