/*
 * Shared predicate that returns Boolean true for every ChannelEvent except
 * ChannelEvent.Open.INSTANCE, compared by equality; a null event throws from the not-null check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotUnknownFilter extends Lambda implements Function1 {
    public static final NotUnknownFilter INSTANCE = new NotUnknownFilter();

    public NotUnknownFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ChannelEvent message = (ChannelEvent) obj;
        Intrinsics.checkNotNullParameter(message, "it");
        return Boolean.valueOf(!Intrinsics.areEqual(message, ChannelEvent.Open.INSTANCE));
    }
}
