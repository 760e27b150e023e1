/*
 * Abstract value with a code and a priority; of wraps an item at VERY_LOW priority.
 */
package unnamed;

public abstract class PrioritizedValue<T> {
    public abstract Integer getCode();
    public abstract T getValue();
    public abstract Priority getPriority();

    public static <T> PrioritizedValue<T> of(T item) {
        return new PrioritizedValueImpl<T>(item, Priority.VERY_LOW);
    }
}
