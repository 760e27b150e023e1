/*
 * Abstract base that acts as a kotlinx.serialization encoder and decoder, a tree-node visitor and
 * a class-keyed instance lookup, alongside small static text, color and drawable helpers. Each
 * encode...Element method calls pushDescriptorIndex with the element's position and then the
 * matching primitive encode, while the decode...Element methods other than decodeInlineElement
 * drop the index and call the primitive decoder directly. The float, double, string, char, boolean
 * and enum decoders throw through unsupportedOperation unless a subclass overrides them.
 * Structures and inline values are decoded by this same instance, and every visit overload walks a
 * node's direct children through visitChain.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class SerialEncoder implements ComponentLookup, Decoder, StructureDecoder, Encoder, StructureEncoder, visitNode
{
	public static final PropertyKey DESTINATION_KEY;
	public static final PropertyKey IMAGE_SIZE_KEY;
	public static final PropertyKey TEXT_IS_LINK_KEY;
	/**
	 * Static, so one holder is shared by all instances; nothing in this class assigns it.
	 */
	public static SharedContext.Holder contextHolder;
	
	static {
		// Built once when the class loads, each key under its own string name.
		DESTINATION_KEY = new PropertyKey("image-destination");
		TEXT_IS_LINK_KEY = new PropertyKey("image-replacement-text-is-link");
		IMAGE_SIZE_KEY = new PropertyKey("image-size");
	}
	
	public SerialEncoder() {
	}
	
	/**
	 * The marker argument is ignored, so this behaves exactly like the no-argument constructor.
	 */
	public SerialEncoder(ConstructorMarker marker) {
	}
	
	public static void appendChar(Appendable out, char aChar) {
		// IOException is rethrown unchecked so callers need no try/catch; a StringBuilder target
		// never throws it anyway.
		try {
			out.append(aChar);
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}
	
	public static void appendSequence(Appendable out, CharSequence cs) {
		try {
			out.append(cs);
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * The interface test must run first because Class.getModifiers also reports ABSTRACT for
	 * interfaces, so reversing the checks would give interfaces the abstract-class message.
	 */
	public static void checkInstantiable(Class clz) {
		int modifiers = clz.getModifiers();
		if (Modifier.isInterface(modifiers)) {
			throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clz.getName());
		}
		if (Modifier.isAbstract(modifiers)) {
			throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clz.getName());
		}
	}
	
	public static boolean hasSpanAt(final int startIndex, final CharSequence content, final Object span) {
		// A plain String or any other non-Spanned text always yields false.
		return content instanceof Spanned && ((Spanned) content).getSpanStart(span) == startIndex;
	}
	
	public static int withAlpha(final int n, final int iteratorNext) {
		// Keeps the low 24 RGB bits of n and puts the second argument in the top byte, for example
		// n 0x80FF0000 with 0x40 gives 0x40FF0000; bits above 255 in the second argument shift out
		// of the int.
		return (n & 0xFFFFFF) | iteratorNext << 24;
	}
	
	public static int withAlphaValue(final int n, final int iteratorNext) {
		return withAlpha(n, iteratorNext);
	}
	
	public static float invertedFraction(final float n, final float n2, final float n3) {
		// Maps n linearly so n equal to n3 gives 1 and n equal to n2 gives 0, for example n 3, n2
		// 10, n3 0 gives 1 - 0.3 = 0.7; equal n2 and n3 divide by zero and yield an infinite or
		// NaN float.
		return 1.0f - (n - n3) / (n2 - n3);
	}
	
	public static void setFullBounds(final Drawable drawable) {
		// Drawables without an intrinsic size report -1 for it, which ends up as the right or
		// bottom bound.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
	}
	
	@Override
	public double decodeDoubleElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeDouble();
	}
	
	public abstract Rect computeClipRect(ClipTarget target, Rect bounds, int position, float fraction);
	
	@Override
	public StructureEncoder beginCollection(SerialDescriptor descriptor)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		// Collections open the same way as any structure; no element count is recorded here.
		return beginEncoderStructure(descriptor);
	}
	
	@Override
	public void encodeByteElement(SerialDescriptor descriptor, int index, byte value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		// The element position is pushed before the value so the implementation can attach the
		// value to that element.
		pushDescriptorIndex(descriptor, index);
		encodeByte(value);
	}
	
	@Override
	public char decodeCharElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeChar();
	}
	
	public abstract void encodeValue(Object value);
	
	@Override
	public abstract void encodeFloat(float value);
	
	@Override
	public short decodeShortElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeShort();
	}
	
	public abstract void encodeCollection(List values);
	
	// Visits each direct child of the node.
	public void visitChain(TreeNode parent) {
		// The successor is read before accept runs, so the walk still reaches the original next
		// sibling if visiting detaches or moves the current child; deeper levels are reached only
		// if accept visits them itself.
		TreeNode next;
		for (TreeNode child = parent.firstChild; child != null; child = next) {
			next = child.next;
			child.accept(this);
		}
	}
	
	@Override
	public abstract short decodeShort();
	
	public abstract void endStructure();
	
	@Override
	public String decodeStringElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeString();
	}
	
	@Override
	public float decodeFloat()
	{
		unsupportedOperation();
		// Unreachable because unsupportedOperation never returns; the throw only tells the
		// compiler no value follows.
		throw null;
	}
	
	public abstract void addSuppressedException(Throwable supressed, Throwable target);
	
	@Override
	public Decoder decodeInlineElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		// The cast requires a StructDescriptor, otherwise a ClassCastException is thrown; the
		// element descriptor is looked up by index and, since decodeInline returns this, decoding
		// continues on this same instance.
		return decodeInline(((StructDescriptor) descriptor).getElementDescriptor(index));
	}
	
	@Override
	public long decodeLongElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeLong();
	}
	
	public abstract LoggingOptions openBuffer();
	
	@Override
	public abstract int decodeInt();
	
	@Override
	public abstract void encodeString(String event);
	
	public abstract long nextLong();
	
	@Override
	public double decodeDouble()
	{
		unsupportedOperation();
		throw null;
	}
	
	@Override
	public abstract void encodeSerializableValue(KSerializer serializer, Object value);
	
	@Override
	public void encodeFloatElement(SerialDescriptor descriptor, int index, float value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		pushDescriptorIndex(descriptor, index);
		encodeFloat(value);
	}
	
	@Override
	public byte decodeByteElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeByte();
	}
	
	@Override
	public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		pushDescriptorIndex(descriptor, index);
		encodeDouble(value);
	}
	
	@Override
	public Object decodeSerializableElement(SerialDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		Intrinsics.checkNotNullParameter(deserializer, "deserializer");
		// previousValue is ignored, so any earlier decoded value is replaced rather than merged.
		return decodeSerializableValue(deserializer);
	}
	
	@Override
	public abstract void encodeChar(char value);
	
	@Override
	public Void decodeNull() {
		// Consumes no input and simply yields null.
		return null;
	}
	
	public abstract List filterByName(List items, String name) throws SSLPeerUnverifiedException;
	
	public abstract boolean matchesToken(Token token);
	
	@Override
	public Decoder decodeInline(SerialDescriptor descriptor)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return this;
	}
	
	// Always throws.
	public Object unsupportedOperation() {
		// Declared to return Object but never returns normally; callers follow it with throw null
		// to end their own paths.
		throw new ConfigurationException(ClassReflection.classOf(getClass()) + " can't retrieve untyped values");
	}
	
	public abstract void setTransform(Transform transform);
	
	/**
	 * Called by every encode...Element method before the value is written, with the element's
	 * position in the descriptor.
	 */
	public abstract void pushDescriptorIndex(SerialDescriptor descriptor, int index);
	
	@Override
	public int decodeIntElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeInt();
	}
	
	public abstract Object evaluate(Token token);
	
	@Override
	public void encodeNotNullMark() {
	}
	
	@Override
	public String decodeString() {
		unsupportedOperation();
		throw null;
	}
	
	public abstract ComposedNode buildNode(ClassRef type, List arguments);
	
	@Override
	public void visit(ContainerNode v) {
		visitChain(v);
	}
	
	public abstract String readLabel();
	
	public abstract Path createRoundedPath(float x1, float y1, float x2, float y2);
	
	public abstract ValueDeserializer createDecoder(ClassRef type, String name);
	
	@Override
	public void completeStructure(SerialDescriptor descriptor)
	{
		// Only validates the argument; this base class keeps no per-structure state to close.
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
	}
	
	public abstract KSerializer createEncoder(ClassRef type, Object value);
	
	@Override
	public StructureDecoder beginStructure(SerialDescriptor descriptor)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		// Nested structures are read by this same instance, with no new decoder or extra state.
		return this;
	}
	
	public abstract String readName();
	
	@Override
	public int decodeEnum(SerialDescriptor enumDescriptor)
	{
		Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
		unsupportedOperation();
		throw null;
	}
	
	public void encodeIfMissing(Object value) {
		Intrinsics.checkNotNullParameter(value, "value");
		// A result of -1 from indexOfValue means the value is absent; only then is it encoded, so
		// a value already found at index 3 is skipped.
		if (indexOfValue(value) == -1L) {
			encodeValue(value);
		}
	}
	
	@Override
	public Object get(Class cls) {
		InstanceProvider provider = getProvider(cls);
		// An unregistered class yields null instead of an exception.
		if (provider == null) {
			return null;
		}
		return provider.get();
	}
	
	// Encodes, as one batch, the values whose index lookup returned -1.
	public void encodeAllMissing(List values) {
		Intrinsics.checkNotNullParameter(values, "values");
		// The result is read as one Number per input value in the same order; for values [a, b, c]
		// and results [4, -1, -1], b and c are collected and encodeCollection runs once with [b,
		// c].
		Iterable indices = filterNonMissing(values);
		ArrayList missing = new ArrayList<>();
		int index = 0;
		for (Object result : indices) {
			int nextIndex = index + 1;
			// The counter becomes negative only after int overflow, which is reported through
			// CollectionErrors instead of indexing with a negative position.
			if (index < 0) {
				CollectionErrors.throwIndexOverflow();
				throw null;
			}
			Object value = null;
			if (((Number) result).longValue() == -1L) {
				// Requires the result sequence to be no longer than values, or get throws
				// IndexOutOfBoundsException; null entries are dropped below even when their result
				// is -1.
				value = values.get(index);
			}
			if (value != null) {
				missing.add(value);
			}
			index = nextIndex;
		}
		// An empty batch becomes null, so encodeCollection is never called with an empty list.
		if (missing.isEmpty()) {
			missing = null;
		}
		if (missing != null) {
			encodeCollection(missing);
		}
	}
	
	@Override
	public abstract long decodeLong();
	
	/**
	 * Returns -1 for a value that is not present; both encodeIfMissing and encodeAllMissing depend
	 * on that sentinel.
	 */
	public abstract long indexOfValue(Object value);
	
	@Override
	public boolean decodeNotNullMark()
	{
		// Always true, so decodeNullableSerializableElement takes its decode branch for any
		// deserializer unless a subclass overrides this.
		return true;
	}
	
	/**
	 * Must return one Number per input value, in input order, for encodeAllMissing to pair results
	 * with values.
	 */
	public abstract List filterNonMissing(List values);
	
	@Override
	public boolean decodeBoolean()
	{
		unsupportedOperation();
		throw null;
	}
	
	@Override
	public void visit(GroupNode sx) {
		visitChain(sx);
	}
	
	@Override
	public Set setOf(Class cls) {
		// Unlike get, the provider result is used without a null check and cast straight to Set.
		return (Set) setOfProvider(cls).get();
	}
	
	public abstract Object newInstance(Class type) throws Exception;
	
	@Override
	public char decodeChar() {
		unsupportedOperation();
		throw null;
	}
	
	@Override
	public void visit(VisitableNode qv) {
		// Each visit overload only forwards to visitChain, so all these node types are traversed
		// identically.
		visitChain(qv);
	}
	
	public abstract void flushBuffer();
	
	@Override
	public void encodeCharElement(SerialDescriptor descriptor, int index, char value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		pushDescriptorIndex(descriptor, index);
		encodeChar(value);
	}
	
	public abstract void writeNamedEntry(MessageChannel channel, int code, String text);
	
	@Override
	public abstract void encodeDouble(double value);
	
	public abstract void writeIndexedEntry(MessageChannel channel, int code, String text);
	
	@Override
	public abstract void encodeShort(short value);
	
	@Override
	public void release() {
	}
	
	public abstract void writeHeaders(String id, String status, String version, String statusMessage, String contentType, Hashtable headers);
	
	@Override
	public void encodeIntElement(SerialDescriptor descriptor, int index, int value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		pushDescriptorIndex(descriptor, index);
		encodeInt(value);
	}
	
	@Override
	public void visit(ParentNode ja) {
		visitChain(ja);
	}
	
	public abstract void writeBoolean(boolean el);
	
	@Override
	public void encodeLongElement(SerialDescriptor descriptor, int index, long value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		pushDescriptorIndex(descriptor, index);
		encodeLong(value);
	}
	
	@Override
	public void encodeStringElement(SerialDescriptor descriptor, int index, String value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		Intrinsics.checkNotNullParameter(value, "value");
		pushDescriptorIndex(descriptor, index);
		encodeString(value);
	}
	
	public abstract void writeError(MessageChannel channel, Throwable error, ChannelResponse response);
	
	@Override
	public abstract void encodeByte(byte value);
	
	public abstract View findViewAt(int position);
	
	@Override
	public float decodeFloatElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeFloat();
	}
	
	public abstract com.google.android.material.carousel.a createCarouselLayout(CarouselHost host, View child);
	
	@Override
	public abstract void encodeInt(int value);
	
	public abstract void setSpacing(int spacing);
	
	public abstract void applyTypeface(Typeface typeface, boolean bold);
	
	public abstract boolean hasPendingFlag();
	
	@Override
	public abstract void encodeBoolean(boolean value);
	
	@Override
	public Encoder encodeInlineElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		pushDescriptorIndex(descriptor, index);
		// The index is pushed before the element descriptor is resolved, and the same
		// StructDescriptor cast as in decodeInlineElement applies.
		return encodeInline(((StructDescriptor) descriptor).getElementDescriptor(index));
	}
	
	public abstract void writeAttribute(MessageChannel channel, ByteBlock bytes);
	
	@Override
	public abstract Encoder encodeInline(SerialDescriptor descriptor);
	
	@Override
	public void encodeShortElement(SerialDescriptor descriptor, int index, short value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		pushDescriptorIndex(descriptor, index);
		encodeShort(value);
	}
	
	public abstract void writeText(MessageChannel channel, String text);
	
	@Override
	public boolean decodeBooleanElement(SerialDescriptor descriptor, int index)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeBoolean();
	}
	
	public abstract void clearState();
	
	@Override
	public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		pushDescriptorIndex(descriptor, index);
		encodeBoolean(value);
	}
	
	@Override
	public abstract void encodeLong(long value);
	
	public abstract void finishWriting();
	
	@Override
	public abstract byte decodeByte();
	
	public abstract void writeMetadata(MessageChannel channel, ChannelResponse response);
	
	public abstract void dispose();
	
	@Override
	public void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		Intrinsics.checkNotNullParameter(serializer, "serializer");
		pushDescriptorIndex(descriptor, index);
		encodeSerializableValue(serializer, value);
	}
	
	@Override
	public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		Intrinsics.checkNotNullParameter(serializer, "serializer");
		pushDescriptorIndex(descriptor, index);
		// A nullable descriptor means the serializer handles null itself; otherwise null becomes
		// encodeNull and a non-null value goes to the serializer, so a null with a non-nullable
		// serializer never reaches it.
		if (serializer.getDescriptor().isNullable()) {
			encodeSerializableValue(serializer, value);
		} else if (value == null) {
			encodeNull();
		} else {
			encodeSerializableValue(serializer, value);
		}
	}
	
	@Override
	public Object decodeSerializableValue(ValueDeserializer deserializer)
	{
		Intrinsics.checkNotNullParameter(deserializer, "deserializer");
		// The deserializer receives this instance and drives decoding by calling its decode
		// methods back.
		return deserializer.deserialize(this);
	}
	
	@Override
	public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue)
	{
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		Intrinsics.checkNotNullParameter(deserializer, "deserializer");
		Object value = null;
		// The descriptor check runs first, so decodeNotNullMark is consulted only for non-nullable
		// deserializers; on the other branch decodeNull is called and value stays null.
		if (deserializer.getDescriptor().isNullable() || decodeNotNullMark()) {
			value = decodeSerializableValue(deserializer);
		} else {
			decodeNull();
		}
		return value;
	}
}
