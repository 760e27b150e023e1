/*
 * Immutable sorted map from long keys to objects, kept as parallel key and value arrays.
 * indexOfKey binary-searches the first size keys. put builds a new map with the entry inserted in
 * key order, leaving this map unchanged and dropping any slots whose value is null.
 */
package unnamed;

public final class LongKeyMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongKeyMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Returns the key's index, or minus one plus the insertion point when the key is absent; for
     * keys 10, 20, 30 and key 25, low ends at 2 and the result is -3.
     */
    public final int indexOfKey(long key) {
        int high = this.size - 1;
        if (high == -1) {
            return -1;
        }
        int low = 0;
        // With one key the same rule holds: -1 means insert before it, and -2 means insert after
        // it.
        if (high == 0) {
            long[] keys = this.keys;
            if (keys[0] == key) {
                return 0;
            }
            return keys[0] > key ? -1 : -2;
        }
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long diff = this.keys[mid] - key;
            if (diff < 0) {
                low = mid + 1;
            } else {
                if (diff <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public final LongKeyMap put(long key, Object value) {
        int size = this.size;
        Object[] values = this.values;
        int length = values.length;
        int index = 0;
        int count = 0;
        // The new size counts non-null values across the whole values array, so null slots are not
        // carried over.
        for (int i = 0; i < length; i++) {
            if (values[i] != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize <= 1) {
            newKeys[0] = key;
            newValues[0] = value;
        } else {
            int source = 0;
            while (index < newSize && source < size) {
                long existingKey = this.keys[source];
                Object existingValue = this.values[source];
                // The new entry goes in before the first larger existing key. The break leaves
                // source on that key, so the second loop copies it; for keys 10, 30 and new key 20
                // the result is 10, 20, 30.
                if (existingKey > key) {
                    newKeys[index] = key;
                    newValues[index] = value;
                    index++;
                    break;
                }
                if (existingValue != null) {
                    newKeys[index] = existingKey;
                    newValues[index] = existingValue;
                    index++;
                }
                source++;
            }
            // Reaching the end of the old keys means no key was larger, so the entry is placed in
            // the last slot.
            if (source == size) {
                newKeys[newSize - 1] = key;
                newValues[newSize - 1] = value;
            } else {
                // copy the remaining live entries after the inserted key
                while (index < newSize) {
                    long existingKey = this.keys[source];
                    Object existingValue = this.values[source];
                    if (existingValue != null) {
                        newKeys[index] = existingKey;
                        newValues[index] = existingValue;
                        index++;
                    }
                    source++;
                }
            }
        }
        return new LongKeyMap(newSize, newKeys, newValues);
    }
}
