/*
 * Shared two-argument function that calls BaseDao.get with the int value of the second argument
 * and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PairAccessor extends Lambda implements Function2 {
    public static final PairAccessor INSTANCE = new PairAccessor();

    public PairAccessor() {
        super(2);
    }

    @Override
    public final Object invoke(Object baseDao, Object i) {
        return ((BaseDao) baseDao).get(((Number) i).intValue());
    }
}
