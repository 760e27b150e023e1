/*
 * One shared, stateless two-argument function that calls get on a BaseDao receiver with the index
 * narrowed to an int. Other argument types throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IndexedGetter extends Lambda implements Function2 {
    public static final IndexedGetter INSTANCE = new IndexedGetter();

    public IndexedGetter() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object index) {
        return ((BaseDao) receiver).get(((Number) index).intValue());
    }
}
