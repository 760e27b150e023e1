/*
 * Collects cursor rows into a shared map from item id to a set of rows; the no-argument
 * constructor instead wraps an AtomicInteger counter. map needs the target to be a Map, and
 * addToCounter needs the counter form; each path throws ClassCastException on the other.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapLoader implements CursorLoaders.CursorMapper {
    public final Object target;

    public CursorMapLoader(Object updateStatsCursor) {
        target = updateStatsCursor;
    }

    // Counter mode: the shared object is an AtomicInteger
    public CursorMapLoader() {
        target = new java.util.concurrent.atomic.AtomicInteger(0);
    }

    public final int addToCounter(int value) {
        return ((java.util.concurrent.atomic.AtomicInteger) target).addAndGet(value);
    }

    @Override
    public final Object map(Object cursorObj) {
        java.util.Map map = (java.util.Map) target;
        Cursor cursor = (Cursor) cursorObj;
        LoaderLog loaderLog = CursorLoaders.defaultLog;

        // Column 0 is the key, and columns 1 and 2 form a Row in that key's set; a Row equal to
        // one already in the set is dropped by the HashSet.
        while (cursor.moveToNext()) {
            long itemId = cursor.getLong(0);
            java.util.Set statsSet = (java.util.Set) map.get(itemId);

            // The set for a new id is put into the map before the first row is added to it.
            if (statsSet == null) {
                statsSet = new java.util.HashSet();
                map.put(itemId, statsSet);
            }

            statsSet.add(new CursorLoaders.Row(cursor.getString(1), cursor.getString(2)));
        }

        // Results live only in the target map, so the return value is always null.
        return null;
    }
}
