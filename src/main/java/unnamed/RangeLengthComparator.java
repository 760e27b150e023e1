/*
 * Orders pairs of numbers by range length, second minus first, shortest first.
 */
package unnamed;

import android.util.Pair;

import java.util.Comparator;

public final class RangeLengthComparator implements Comparator {
    public static final RangeLengthComparator INSTANCE = new RangeLengthComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        int len1 = ((Number) ((Pair) o1).second).intValue() - ((Number) ((Pair) o1).first).intValue();
        int len2 = ((Number) ((Pair) o2).second).intValue() - ((Number) ((Pair) o2).first).intValue();
        // For example, (10,30) against (5,15) gives 20 - 10 = 10, so the first pair sorts after
        // the second.
        return len1 - len2;
    }

    public RangeLengthComparator() {
        super();
    }
}
