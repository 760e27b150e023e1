/*
 * Descriptor-building function for a polymorphic serializer. It adds a "type" element described by
 * PrimitiveSerializers.descriptor and a "value" element whose contextual descriptor is named after
 * the base class. It then copies the serializer's annotations onto the builder. Elements are added
 * in that order, so type is index 0 and value index 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.lang.annotation.Annotation;
import java.util.List;

public final class PolymorphicSerializerFn extends Lambda implements Function1 {
    public final PolymorphicSerializer<Object> serializer;

    public PolymorphicSerializerFn(PolymorphicSerializer<Object> serializer) {
        super(1);
        this.serializer = serializer;
    }

    @Override
    public final Object invoke(Object obj) {
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
        PrimitiveSerializers serializers = PrimitiveSerializers.INSTANCE;
        ClassSerialDescriptorBuilder.element(builder, "type", PrimitiveSerializers.descriptor);
        // A base class with simple name Shape yields "kotlinx.serialization.Polymorphic<Shape>",
        // with no child descriptors.
        ClassSerialDescriptorBuilder.element(builder, "value", SerialDescriptors.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + this.serializer.baseClass.getSimpleName() + ">",
                SerialKinds.Contextual.INSTANCE,
                new SerialDescriptor[0]));
        List<? extends Annotation> annotations = serializer._annotations;
        Intrinsics.checkNotNullParameter(annotations, "<set-?>");
        builder.annotations = annotations;
        return Unit.INSTANCE;
    }
}
