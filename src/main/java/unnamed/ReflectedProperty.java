/*
 * A property reference that serves as its own reflected callable and, when invoked with no
 * arguments, reads the property through get.
 */
package unnamed;

import java.util.Objects;

/**
 * Wraps a property type reference to enable reflection.
 *
 */
public class ReflectedProperty extends PropertyReferenceBase implements PropertyAccessor {

    public ReflectedProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // Throws NullPointerException if the reflection factory is unset, and otherwise returns
        // this unchanged.
        Objects.requireNonNull(ReflectionSupport.factory);
        return this;
    }

    @Override
    public final Object invoke() {
        return this.get();
    }
}
