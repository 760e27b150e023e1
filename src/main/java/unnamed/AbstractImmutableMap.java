package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Base for an immutable map whose key, value and entry views are created lazily over the
 * backing array of {@link ArrayBackedMap}. Mutating methods always throw.
 */
public abstract class AbstractImmutableMap implements Map, Serializable {
  /**
   * Views are transient, so after deserialization they are null and are rebuilt on next access.
   */
  @CheckForNull public transient KeySetView keySetView;

  @CheckForNull public transient AlternatingArrayList valuesView;

  @CheckForNull public transient EntrySetView entrySetView;

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @CheckForNull
  @Override
  public final Object put(Object key, Object value) {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @CheckForNull
  @Override
  public final Object remove(@CheckForNull Object o) {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void putAll(Map map) {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the key set view, creating it on first use.
   */
  @Override
  public final Set keySet() {
    KeySetView result = keySetView;
    if (result == null) {
      // Every subclass must be an ArrayBackedMap; anything else throws ClassCastException here.
      ArrayBackedMap self = (ArrayBackedMap) this;
      // Keys and values share one backing array; keys are read from offset 0 and values from
      // offset 1.
      AlternatingArrayList keys = new AlternatingArrayList(self.keysAndValues, 0, 1);
      return keySetView = new KeySetView(self, keys);
    }

    return result;
  }

  /**
   * Returns the values view, creating it on first use.
   */
  @Override
  public final Collection values() {
    AlternatingArrayList result = valuesView;
    if (result == null) {
      ArrayBackedMap self = (ArrayBackedMap) this;
      result = valuesView = new AlternatingArrayList(self.keysAndValues, 1, 1);
    }
    return result;
  }

  @Override
  public final boolean containsValue(@CheckForNull Object value) {
    return values().contains(value);
  }

  @Override
  public final boolean containsKey(@CheckForNull Object key) {
    // A key mapped to null reports as absent, because presence is tested through get.
    return get(key) != null;
  }

  // Overriding to mark it Nullable
  @CheckForNull
  @Override
  public abstract Object get(@CheckForNull Object key);

  // Overriding to mark it Nullable
  @CheckForNull
  @Override
  public final Object getOrDefault(@CheckForNull Object key, @CheckForNull Object defaultValue) {
    Object result = get(key);
    // A stored null also falls back to defaultValue.
    return (result != null) ? result : defaultValue;
  }

  @Override
  public final boolean isEmpty() {
    // Always false, so subclasses are expected to hold at least one entry.
    return false;
  }

  /**
   * Returns the entry set view, creating it on first use.
   */
  @Override
  public final Set entrySet() {
    EntrySetView result = entrySetView;
    if (result == null) {
      ArrayBackedMap self = (ArrayBackedMap) this;
      return entrySetView = new EntrySetView(self, self.keysAndValues, 1);
    }

    return result;
  }

  @Override
  public final boolean equals(@CheckForNull Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof Map) {
      Map that = (Map) o;
      // Equal to any Map with an equal entry set, whatever its implementation.
      return entrySet().equals(that.entrySet());
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Derived from the entry set, so it stays consistent with equals.
    return CollectionUtils.setHashCode(entrySet());
  }

  @Override
  public final String toString() {
    // Starts with room for 8 characters; the builder grows as needed.
    int newCapacity = (int) Math.min(1L * 8L, 1073741824L);
    StringBuilder result = new StringBuilder(newCapacity);
    result.append('{');
    boolean first = true;

    for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) entrySet()) {
      if (!first) {
        result.append(", ");
      }
      result.append(entry.getKey()).append('=').append(entry.getValue());
      first = false;
    }

    return result.append('}').toString();
  }
}
