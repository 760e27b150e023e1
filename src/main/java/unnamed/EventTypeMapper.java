/*
 * Maps the single-event flag to a portal type: true gives CLUB and false gives INDIVIDUAL, while a
 * null flag fails the null check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventTypeMapper extends Lambda implements Function1 {
    public static final EventTypeMapper INSTANCE = new EventTypeMapper();

    @Override
    public final Object invoke(Object value) {
        Boolean isSingleEvent = (Boolean)value;
        Intrinsics.checkNotNullParameter(isSingleEvent, "isSingleEvent");
        return Intrinsics.areEqual(isSingleEvent, true) ? PortalType.CLUB : PortalType.INDIVIDUAL;
    }

    public EventTypeMapper() {
        // Declares arity 1 to the Kotlin Lambda base.
        super(1);
    }
}
