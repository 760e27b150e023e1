/*
 * A read-only Collection over an int array that yields each entry wrapped as an UnsignedInt. Size,
 * emptiness, contains and the hash all read the array directly, and the iterator walks it by
 * index. Every mutating method throws UnsupportedOperationException. The constructor keeps the
 * array it is given, so later writes to that array show through.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UIntArray implements Collection, ReadOnlyMarker {
    public final int[] storage;

    public UIntArray(int[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean contains(Object element) {
        // Only UnsignedInt elements can match; any other object, including a plain Integer, gives
        // false.
        if (!(element instanceof UnsignedInt)) {
            return false;
        }
        int value = ((UnsignedInt) element).data;
        return IntArrays.contains(this.storage, value);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        NullChecks.checkParameter(elements, "elements");
        int[] storage = this.storage;
        // An empty collection is contained in every array, including an empty one.
        if (elements.isEmpty()) {
            return true;
        }
        for (Object element : elements) {
            // Stops at the first element that is not an UnsignedInt or whose value is not in
            // storage.
            if (!(element instanceof UnsignedInt && IntArrays.contains(storage, ((UnsignedInt) element).data))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        int[] storage = this.storage;
        return other instanceof UIntArray && NullChecks.areEqual(storage, ((UIntArray) other).storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator<UnsignedInt> iterator() {
        int[] storage = this.storage;
        return new UIntArrayIterator(storage);
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final String toString() {
        int[] storage = this.storage;
        return StringBuilderFactory.create("UIntArray(storage=").append(Arrays.toString(storage)).append(')').toString();
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int hashCode() {
        // Hashes the array contents, so two arrays with the same entries in the same order hash
        // alike.
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object[] toArray() {
        // Both toArray forms delegate to ArrayConversions, which gets this collection and, in the
        // second form, the target array.
        return ArrayConversions.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        NullChecks.checkParameter(array, "array");
        return ArrayConversions.toArray(this, array);
    }

    /**
     * Walks the array from index 0, returning each int wrapped in a new UnsignedInt; index only
     * grows.
     */
    public static final class UIntArrayIterator implements Iterator, ReadOnlyMarker {
        public int index;
        public final int[] array;

        @Override
        public final boolean hasNext() {
            boolean hasMore;
            if (this.index < this.array.length) {
                hasMore = true;
            } else {
                hasMore = false;
            }

            return hasMore;
        }

        @Override
        public final Object next() {
            int index = this.index;
            int[] array = this.array;
            // Example: over {5, 7}, two calls return 5 and 7, and a third throws
            // NoSuchElementException with message "2".
            if (index < array.length) {
                this.index = index + 1;
                int next = array[index];
                return new UnsignedInt(next);
            } else {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        public UIntArrayIterator(int[] array) {
            super();
            NullChecks.checkParameter(array, "array");
            this.array = array;
        }
    }
}
