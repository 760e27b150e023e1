/*
 * Models a request with one required string, event, and supplies its kotlinx.serialization
 * serializer by hand. Serializer writes event as element 0 of a one-element descriptor and reads
 * it back, tracking the elements it has seen in a bitmask. The (int, String) constructor rejects a
 * mask missing bit 0, so a payload without event fails. Companion.serializer() returns the shared
 * Serializer, and equals, hashCode and toString depend on event alone.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class TaskEvent {
    public static final Companion Companion = new Companion();
    public final String event;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The final argument 1 is the element count, matching the single addElement call
            // below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.TaskEvent", INSTANCE,
                    1);
            // false marks event as not optional, so input must contain it.
            generatedDescriptor.addElement("event", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One child serializer per element, in element order: StringSerializer for event.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final TaskEvent deserialize(Decoder decoder) {
            String event;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // The result of decodeSequentially is ignored, so decoding always goes through the
            // index loop below, even for decoders that support sequential reads.
            composite.decodeSequentially();
            boolean running = true;
            int fields = 0;
            int seenFields = 0;
            String eventValue = null;
            // Reads indices until -1. Index 0 sets bit 0 of seenFields, and any other index throws
            // UnknownFieldException. A repeated "event" keeps the last value.
            while (running) {
                int index = composite.decodeElementIndex(descriptor2);
                // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                if (index == -1) {
                    running = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    eventValue = composite.decodeStringElement(descriptor2, 0);
                    seenFields |= 1;
                }
            }
            event = eventValue;
            // endStructure runs before the constructor's check, so a missing event is reported
            // only after the whole structure has been read.
            composite.endStructure(descriptor2);
            fields = seenFields;
            // Input without event reaches here with seenFields 0 and eventValue null, and the
            // constructor rejects it.
            return new TaskEvent(fields, event);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // TaskEvent has no type parameters.
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            TaskEvent value = (TaskEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            // event is always written, as element 0, with no check for a default to skip.
            composite.encodeStringElement(descriptor2, 0, value.event);
            composite.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        /**
         * Gives the same Serializer.INSTANCE on every call.
         */
        public final KSerializer<TaskEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TaskEvent(event=" + this.event + ")";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // event must be non-null, or this throws NullPointerException. equals compares through
        // Intrinsics.areEqual instead.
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
        // Intrinsics.areEqual accepts null on either side, so two instances whose event is null
        // compare equal here.
        return Intrinsics.areEqual(this.event, ((TaskEvent) obj).event);
    }

    public TaskEvent(int seenFields, String event) {
        // Bit 0 must be set. For example, seenFields 1 passes, while 0 goes to throwMissingFieldException and then
        // throws.
        if (1 != (seenFields & 1)) {
            Serializer serializer = Serializer.INSTANCE;
            // throwMissingFieldException always throws; it builds its message from the seen mask,
            // the required mask 1 and the descriptor's element names.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, Serializer.descriptor);
            throw null;
        }
        this.event = event;
    }
}
