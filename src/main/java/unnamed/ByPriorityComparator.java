/*
 * Orders RowVariable objects by their id field in ascending order, so a lower id sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class ByPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((RowVariable) obj).id - ((RowVariable) obj2).id;
    }
}
