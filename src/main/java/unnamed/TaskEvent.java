package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class TaskEvent {
    public static final Companion Companion = new Companion();
    public final String event;

    public static final class Serializer implements bd2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final mm4 descriptor;

        static {
            // One element, "event", at index 0. Its index must match the bit that the int
            // constructor tests.
            mm4 generatedDescriptor = new mm4("com.zoho.showtime.conference.model.request.TaskEvent", INSTANCE,
                    1);
            generatedDescriptor.k("event", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer<?>[] e() {
            // Element serializers in index order; the single entry serializes event.
            return new KSerializer[]{t66.a};
        }

        @Override
        public final Object b(Decoder decoder) {
            String event;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            mm4 descriptor2 = descriptor;
            ao0 composite = decoder.c_4(descriptor2);
            composite.m0();
            boolean running = true;
            int fields = 0;
            int seenFields = 0;
            String eventValue = null;
            // Reads indices until -1. Index 0 sets bit 0 of seenFields, and any other index throws
            // tx6. A repeated "event" keeps the last value.
            while (running) {
                int index = composite.t(descriptor2);
                if (index == -1) {
                    running = false;
                } else {
                    if (index != 0) {
                        throw new tx6(index);
                    }
                    eventValue = composite.G(descriptor2, 0);
                    seenFields |= 1;
                }
            }
            event = eventValue;
            composite.b(descriptor2);
            // If "event" never appeared, seenFields stays 0 and the constructor below fails.
            fields = seenFields;
            return new TaskEvent(fields, event);
        }

        @Override
        public final ml5 a() {
            return descriptor;
        }

        @Override
        public final void c() {
        }

        @Override
        public final void d(Encoder encoder, Object obj) {
            TaskEvent value = (TaskEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            mm4 descriptor2 = descriptor;
            co0 composite = encoder.c(descriptor2);
            composite.o0(descriptor2, 0, value.event);
            composite.b(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<TaskEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return qg.i("TaskEvent(event=", this.event, ")");
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // event must be non-null, or this throws NullPointerException. equals compares through
        // Intrinsics.a instead.
        return this.event.hashCode();
    }

    public TaskEvent(String event) {
        this.event = event;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.event, ((TaskEvent) obj).event);
    }

    public TaskEvent(int seenFields, String event) {
        // Bit 0 must be set. For example, seenFields 1 passes, while 0 goes to e41.B0 and then
        // throws.
        if (1 != (seenFields & 1)) {
            Serializer serializer = Serializer.INSTANCE;
            e41.B0(seenFields, 1, Serializer.descriptor);
            throw null;
        }
        this.event = event;
    }
}
