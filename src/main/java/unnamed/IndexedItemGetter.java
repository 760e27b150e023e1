package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A shared two-argument function that casts its arguments to BaseDao and Number and returns itemAt
 * at that int index. Other argument types cause a ClassCastException.
 */
public final class IndexedItemGetter extends Lambda implements Function2 {
    public static final IndexedItemGetter instance = new IndexedItemGetter();

    public IndexedItemGetter() {
        super(2);
    }

    @Override
    public final Object invoke(Object source, Object index) {
        return ((BaseDao) source).itemAt(((Number) index).intValue());
    }
}
