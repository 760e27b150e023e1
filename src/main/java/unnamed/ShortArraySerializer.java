/*
 * Serializer for short arrays built on a shared array base. Writing sends the first size elements
 * in order, reading appends each decoded short to a growable builder, and empty supplies a
 * zero-length array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShortArraySerializer extends ArraySerializerBase {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer();

    public ShortArraySerializer() {
        super(ShortElementSerializer.INSTANCE);
    }

    @Override
    public Object empty() {
        return new short[0];
    }

    @Override
    public void writeContent(StructureEncoder encoder, Object value, int size) {
        short[] content = (short[]) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Only the first size elements are written, so size must not exceed the array's length.
        for (int i = 0; i < size; i++) {
            encoder.encodeShortElement(descriptor, i, content[i]);
        }
    }

    @Override
    public int collectionSize(Object value) {
        short[] s = (short[]) value;
        Intrinsics.checkNotNullParameter(s, "<this>");
        return s.length;
    }

    @Override
    public Object toBuilder(Object value) {
        short[] array = (short[]) value;
        Intrinsics.checkNotNullParameter(array, "<this>");
        // The builder starts from the given array's contents, so decoding appends after them.
        return new ShortArrayBuilder(array);
    }

    @Override
    public void readElement(StructureDecoder decoder, int index, Object value, boolean isUpdated) {
        ShortArrayBuilder builder = (ShortArrayBuilder) value;
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index is used only to decode; values are appended in the order they arrive, not
        // stored at that index.
        short decoded = decoder.decodeShortElement(descriptor, index);
        // Room is ensured before the write, so appending at position cannot overrun the buffer.
        Builder.ensureCapacityDefault(builder, 0, 1, null);
        short[] storage = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        storage[position] = decoded;
    }
}
