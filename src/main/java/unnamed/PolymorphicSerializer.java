/*
 * Serializer for values of a base class whose concrete subtype varies. It exposes that class and a
 * descriptor that PolymorphicDescriptorFactory builds lazily, the first time it is asked for.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.lang.annotation.Annotation;
import java.util.List;

public final class PolymorphicSerializer<T> extends SerializerBase<T> {
    public List<? extends Annotation> _annotations;
    public final KClass<T> baseClass;
    public final Lazy descriptor$delegate;

    public PolymorphicSerializer(KClass<T> baseClass, Annotation[] annotationsArr) {
        this.baseClass = baseClass;
        // _annotations starts empty and is replaced by the given annotations only after the lazy
        // descriptor has been set up.
        this._annotations = EmptyListProvider.INSTANCE;
        // The factory does not run here; the first getDescriptor call triggers it through the
        // Lazy.
        this.descriptor$delegate = LazyKt.lazy(2, new PolymorphicDescriptorFactory((PolymorphicSerializer<Object>) this));
        this._annotations = ArrayUtils.asList(annotationsArr);
    }

    @Override
    public final String toString() {
        StringBuilder m = StringBuilderFactory.create("kotlinx.serialization.PolymorphicSerializer(baseClass: ");
        m.append(this.baseClass);
        m.append(')');
        return m.toString();
    }

    @Override // unnamed.SerializerBase
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor$delegate.getValue();
    }

    @Override // unnamed.SerializerBase
    public final KClass<T> getBaseClass() {
        return this.baseClass;
    }
}
