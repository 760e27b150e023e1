/*
 * Shared two-argument function that reads the element at an int index from a BaseDao through
 * getAt.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IndexedLookupLambda extends Lambda implements Function2 {
    public static final IndexedLookupLambda instance = new IndexedLookupLambda();

    public IndexedLookupLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The index may be any Number and is truncated by intValue, so 2.7 becomes 2.
        return ((BaseDao)arg1).getAt(((Number)arg2).intValue());
    }
}
