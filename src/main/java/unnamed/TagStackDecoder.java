/*
 * Decodes values by tags rather than by stream position. Subclasses map a descriptor element to a
 * tag in decodeTag and read a value for a tag in the decodeXValue methods. Element methods taking
 * a descriptor and index decode straight from the derived tag, while the argument-less value
 * methods pop the top of tagStack. N and a0 push an element's tag, run the nested deserializer
 * through U, and pop afterwards only if nothing nested already popped, which the popped flag
 * records.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class TagStackDecoder<Tag> implements Decoder, ao0 {
    /**
     * Set by every popTag and cleared at the end of N and a0, so those methods know whether nested
     * decoding already consumed the tag they pushed.
     */
    public boolean popped;
    /**
     * pushTag appends to this list; the value methods, S and d0 all take their tag from it through
     * popTag.
     */
    public final ArrayList<Tag> tagStack = new ArrayList<>();

    @Override
    public final <T> T N(final ml5 descriptor, int index, final n51<? extends T> deserializer,
            final T defaultValue) {
        Intrinsics.f(descriptor, "descriptor");
        Intrinsics.f(deserializer, "deserializer");
        // The tag is derived before the push, so decodeTag sees the parent's stack unchanged.
        Tag tag = decodeTag(descriptor, index);
        Function0<T> function0 = new Function0<T>() {
            @Override
            public final T invoke() {
                return U(deserializer);
            }
        };
        // Example: for a field holding a single int, the deserializer calls I(), which pops this
        // tag and sets popped. The check below then skips a second pop that would otherwise remove
        // the parent's tag.
        pushTag(tag);
        T t = function0.invoke();
        if (!this.popped) {
            popTag();
        }
        // Reset for the next element call; without it a later N or a0 would skip its own pop and
        // leave a stale tag on the stack.
        this.popped = false;
        return t;
    }

    @Override
    public final <T> T a0(final ml5 descriptor, int index, final n51<? extends T> deserializer,
            final T defaultValue) {
        Intrinsics.f(descriptor, "descriptor");
        Intrinsics.f(deserializer, "deserializer");
        Tag tag = decodeTag(descriptor, index);
        Function0<T> function0 = new Function0<T>() {
            @Override
            public final T invoke() {
                // When g0 is false the deserializer never runs and returns null. Nothing has
                // popped the pushed tag then, so the check below removes it.
                if (g0()) {
                    return U(deserializer);
                }
                return null;
            }
        };
        pushTag(tag);
        T t = function0.invoke();
        if (!this.popped) {
            popTag();
        }
        this.popped = false;
        return t;
    }

    public final Tag popTag() {
        // Removes the entry at the index e41.O gives for the stack and sets popped, which N and a0
        // read to avoid popping twice.
        Tag remove = (Tag) this.tagStack.remove(e41.O(this.tagStack));
        this.popped = true;
        return remove;
    }

    @Override
    public final float q(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeFloatValue(decodeTag(descriptor, index));
    }

    @Override
    public final short D0(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeShortValue(decodeTag(descriptor, index));
    }

    @Override
    public final char C0(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeCharValue(decodeTag(descriptor, index));
    }

    @Override
    public final boolean w0(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeBooleanValue(decodeTag(descriptor, index));
    }

    @Override
    public final long H0(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeLongValue(decodeTag(descriptor, index));
    }

    @Override
    public final byte L(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeByteValue(decodeTag(descriptor, index));
    }

    @Override
    public Decoder S(ml5 descriptor) {
        Intrinsics.f(descriptor, "descriptor");
        // Inline decoding takes the tag already on the stack rather than deriving one, so a caller
        // must have pushed it first.
        return decodeInlineValue(popTag(), descriptor);
    }

    @Override
    public abstract <T> T U(n51<? extends T> deserializer);

    @Override
    public final int V(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeIntValue(decodeTag(descriptor, index));
    }

    @Override
    public final int d0(ml5 enumDescriptor) {
        Intrinsics.f(enumDescriptor, "enumDescriptor");
        // Like S, this needs a tag already pushed, here the one for the enum value.
        return decodeEnumValue(popTag(), enumDescriptor);
    }

    @Override
    public final boolean h() {
        return decodeBooleanValue(popTag());
    }

    @Override
    public final byte y0() {
        return decodeByteValue(popTag());
    }

    @Override
    public abstract boolean g0();

    @Override
    public final short F0() {
        return decodeShortValue(popTag());
    }

    @Override
    public final int I() {
        return decodeIntValue(popTag());
    }

    @Override
    public final String G(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeStringValue(decodeTag(descriptor, index));
    }

    @Override
    public final void m0() {
    }

    @Override
    public final float G0() {
        return decodeFloatValue(popTag());
    }

    @Override
    public final double A0(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeDoubleValue(decodeTag(descriptor, index));
    }

    @Override
    public final double J0() {
        return decodeDoubleValue(popTag());
    }

    @Override
    public final char j() {
        return decodeCharValue(popTag());
    }

    @Override
    public final String X() {
        return decodeStringValue(popTag());
    }

    @Override
    public final long f0() {
        return decodeLongValue(popTag());
    }

    @Override
    public final void Q() {
    }

    public final Tag currentTag() {
        // Reads through ji0.i1 without changing tagStack or popped.
        return (Tag) ji0.i1(this.tagStack);
    }

    public abstract boolean decodeBooleanValue(Tag tag);

    public abstract byte decodeByteValue(Tag tag);

    public abstract char decodeCharValue(Tag tag);

    public abstract double decodeDoubleValue(Tag tag);

    public abstract int decodeEnumValue(Tag tag, ml5 enumDescriptor);

    public abstract float decodeFloatValue(Tag tag);

    public abstract Decoder decodeInlineValue(Tag tag, ml5 inlineDescriptor);

    public abstract int decodeIntValue(Tag tag);

    public abstract long decodeLongValue(Tag tag);

    public abstract short decodeShortValue(Tag tag);

    public abstract String decodeStringValue(Tag tag);

    /**
     * Maps one element of descriptor to the tag its value is read under; every element-level
     * method calls it before decoding.
     */
    public abstract Tag decodeTag(ml5 descriptor, int index);

    public final void pushTag(Tag tag) {
        this.tagStack.add(tag);
    }

    @Override
    public final Decoder H(ml5 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        // The inline decoder gets the element's own descriptor from sb3.i(index), so descriptor
        // must be an sb3 or the cast throws ClassCastException.
        return decodeInlineValue(decodeTag(descriptor, index), ((sb3) descriptor).i(index));
    }
}
