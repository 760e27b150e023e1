/*
 * Static helpers on a singleton that also acts as a ComponentFactory. JSON text goes from
 * parseJson into parseReader, and the exception builders pass input through abbreviate so messages
 * quote only a short window. The Compose helpers keep a remembered MutableState from
 * mutableStateOf. rememberState updates it on every call, while produceStateWithOwner feeds it
 * from a launched effect; their group start and end calls must stay balanced. The rest pack floats
 * into a long, resolve alignment lines through a parent node, and format names, colors and lists.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.LayoutNode;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

import android.graphics.Color;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public final class JsonUtils implements ComponentFactory {
    public static final JsonUtils INSTANCE = new JsonUtils();

    @Override
    public Object createInstance(ComponentContainer container) {
        // The container must be a ScopedContainer; the instance-ID object is built from four
        // components looked up in it by class.
        ScopedContainer scoped = (ScopedContainer) container;
        return new FirebaseInstanceId(scoped.get(FirebaseAppHandle.class), scoped.get(UserAgentSource.class),
                scoped.get(HeartbeatSource.class), scoped.get(InstallationsSource.class));
    }

    public JsonElement parseReader(JsonReader u) throws JsonIOException, JsonParseException {
        boolean lenient = u.lenient;
        // Lenient mode is forced on for the read, and the caller's setting is put back in finally
        // whether parsing succeeds or throws.
        u.lenient = true;
        try {
            return JsonStreams.readElement(u);
        } catch (StackOverflowError exc) {
            throw new JsonFailureException("Failed parsing JSON source: " + u + " to Json", exc);
        } catch (OutOfMemoryError exc2) {
            throw new JsonFailureException("Failed parsing JSON source: " + u + " to Json", exc2);
        } finally {
            u.lenient = lenient;
        }
    }

    public JsonElement parseJson(String input) throws JsonParseException {
        StringReader stringReader = new StringReader(input);
        try {
            JsonReader jsonReader = new JsonReader(stringReader);
            JsonElement hash = parseReader(jsonReader);
            // Unless the result is a JsonBaseMethod, the next peeked token must be 10; otherwise
            // content is left over and the parse is rejected.
            if (!(hash instanceof JsonBaseMethod) && jsonReader.peek() != 10) {
                throw new JsonParseException("Did not consume the entire document.");
            }
            return hash;
        } catch (MalformedJsonFailure jsonSyntaxException) {
            throw new JsonParseException(jsonSyntaxException);
        } catch (IOException iOException) {
            throw new JsonIOException(iOException);
        } catch (NumberFormatException numberFormatException) {
            throw new JsonParseException(numberFormatException);
        }
    }

    /**
     * Scans only the class's own declared fields, not inherited ones, and returns the first exact
     * name match; no match, or any exception during lookup, gives null.
     */
    public static final Field findDeclaredField(Class<?> cls, String str) {
        try {
            Field[] declaredFields = cls.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "declaredFields");
            for (Field field : declaredFields) {
                if (Intrinsics.areEqual(field.getName(), str)) {
                    return field;
                }
            }
        } catch (Exception e) {
            // lookup failures are treated as "not found"
        }
        return null;
    }

    /**
     * Builds but does not throw the error; the output is abbreviated with context -1, so only its
     * last 60 characters are quoted once it reaches 200 characters.
     */
    public static final JsonEncodingException unexpectedFloatingPointValue(Number showArguments, String input) {
        Intrinsics.checkNotNullParameter(showArguments, "value");
        Intrinsics.checkNotNullParameter(input, "output");
        return new JsonEncodingException("Unexpected special floating-point value " + showArguments + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + JsonUtils.abbreviate(input, -1));
    }

    public static final JsonEncodingException invalidMapKey(SerialDescriptor descriptor2) {
        StringBuilder sb = StringBuilders.create("Value of type '");
        sb.append(descriptor2.getSerialName());
        sb.append("' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '");
        sb.append(descriptor2.getKind());
        sb.append("'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
        return new JsonEncodingException(sb.toString());
    }

    public static final JsonDecodingException unexpectedFloatingPointKey(Number showArguments, String keyBytes, String input) {
        Intrinsics.checkNotNullParameter(showArguments, "value");
        Intrinsics.checkNotNullParameter(keyBytes, "key");
        Intrinsics.checkNotNullParameter(input, "output");
        // Passes offset -1, so unexpectedTokenAt adds no offset prefix.
        return unexpectedTokenAt(-1, "Unexpected special floating-point value " + showArguments + " with key " + keyBytes + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + JsonUtils.abbreviate(input, -1));
    }

    public static final JsonDecodingException unexpectedTokenAt(int index, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // A negative index drops the prefix: index 12 with message m gives "Unexpected JSON token
        // at offset 12: m", while index -1 gives just m.
        return new JsonDecodingException(index >= 0 ? "Unexpected JSON token at offset " + index + ": " + message : message);
    }

    public static final JsonDecodingException unexpectedTokenWithInput(int index, String message, CharSequence input) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(input, "input");
        return JsonUtils.unexpectedTokenAt(index, message + "\nJSON input: " + JsonUtils.abbreviate(input, index));

    }

    /**
     * 截取输入中 context 附近的片段；context 为 -1 时只保留末尾
     *
     * @param input 原始Json字符串
     * @param context Int
     * @return CharSequence
     */
    public static final CharSequence abbreviate(CharSequence input, int context) {
        // Inputs under 200 characters come back unchanged, whatever the context.
        if (input.length() < 200) {
            return input;
        }
        String str = ".....";
        // Tail mode keeps the last 60 characters: for a 250-character input subLen is 190, and the
        // result is "....." followed by characters 190 to 249.
        if (context == -1) {
            int subLen = input.length() - 60;
            if (subLen <= 0) {
                return input;
            }
            StringBuilder sb = StringBuilders.create(".....");
            CharSequence substring = input.subSequence(subLen, input.length());
            sb.append(substring.toString());
            return sb.toString();
        }
        // Otherwise a window from 30 before to 30 after context is kept: context 100 in 250
        // characters covers 70 to 129 and gets "....." on both sides.
        int startIndex = context - 30;
        int endIndex = context + 30;
        // The leading marker is dropped when the window starts at or before 0, and the trailing
        // one when it reaches the end; for context 10 the start clamps to 0 and there is no
        // prefix.
        String startPrefix = startIndex <= 0 ? "" : ".....";
        if (endIndex >= input.length()) {
            str = "";
        }
        StringBuilder sb2 = StringBuilders.create(startPrefix);
        int i = startIndex < 0 ? 0 : startIndex;
        int length = input.length();
        if (endIndex > length) {
            endIndex = length;
        }
        CharSequence substring2 = input.subSequence(i, endIndex);
        sb2.append(substring2.toString());
        sb2.append(str);
        return sb2.toString();
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false.
     */
    public static void require(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }

    public static final long packFloats(float val1, float val2) {
        long v1 = (long) Float.floatToIntBits(val1);
        // The bits of val1 fill the high 32 bits and those of val2 the low 32; the mask stops a
        // negative val2 from sign-extending over the high half. packFloats(1f, 2f) gives
        // 0x3F80000040000000.
        long packed = (v1 << 32) | (4294967295L & ((long) Float.floatToIntBits(val2)));
        int mask = FloatUtils.FLOAT_MASK;
        return packed;
    }

    public static final int calculateAlignment(LayoutNode layoutNode, AlignmentLine alignmentLine) {
        LayoutNode parent = layoutNode.getParent();
        // A node without a parent throws IllegalStateException; otherwise Integer.MIN_VALUE is
        // returned when the line cannot be resolved.
        if ((parent != null ? 1 : 0) != 0) {
            // A line already recorded for this node wins, and a null entry there also maps to
            // Integer.MIN_VALUE.
            if (layoutNode.getLayoutDelegate().getAlignmentLines().containsKey(alignmentLine)) {
                Integer num = (Integer) layoutNode.getLayoutDelegate().getAlignmentLines().get(alignmentLine);
                return num != null ? num.intValue() : Integer.MIN_VALUE;
            }
            int parentPosition = parent.getAlignmentLine(alignmentLine);
            if (parentPosition != Integer.MIN_VALUE) {
                parent.measuringInProgress = true;
                layoutNode.placingInProgress = true;
                layoutNode.remeasure();
                parent.measuringInProgress = false;
                layoutNode.placingInProgress = false;
                // The parent's position is moved into this node's terms by adding the parent's
                // placement offset: through Units.toIntValue for a horizontal line, otherwise from
                // the offset's high 32 bits.
                if (alignmentLine instanceof HorizontalAlignmentLine) {
                    return Units.toIntValue(parent.getPlacementOffset()) + parentPosition;
                }
                long offset = parent.getPlacementOffset();
                Units.Holder holder = Units.DEFAULT;
                return ((int) (offset >> 32)) + parentPosition;
            }
            return Integer.MIN_VALUE;
        }
        String str = "Child of " + layoutNode + " cannot be null when calculating alignment line";
        throw new IllegalStateException(str.toString());
    }

    public static final State produceStateWithOwner(ProducerScope collector, Object value, CoroutineContext owner, Composer composer, int defaults) {
        composer.startReplaceableGroup(-606625098);
        // When bit 2 of defaults is set, owner is replaced with EmptyContext.INSTANCE, as for a
        // defaulted argument.
        if ((defaults & 2) != 0) {
            owner = EmptyContext.INSTANCE;
        }
        CollectFlowBlock block = new CollectFlowBlock(owner, collector, null);
        composer.startReplaceableGroup(-1703169085);
        composer.startReplaceableGroup(-492369756);
        // The state is created from value only on the first composition; later calls reuse the
        // remembered state and ignore value.
        Object result = composer.rememberedValue();
        if (result == Composer.Companion.getEmpty()) {
            result = mutableStateOf(value);
            composer.updateRememberedValue(result);
        }
        composer.endReplaceableGroup();
        MutableState state = (MutableState) result;
        // LaunchedEffect is keyed on collector and owner, so the effect restarts when either of
        // them changes.
        EffectsKt.LaunchedEffect(collector, owner, new ProduceStateEffect(block, state, null), composer);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return state;
    }

    public static String wrapWithDelimiters(String network) {
        return Strings.concat(".", network, ",.", network, " *");
    }

    /**
     * The first call with no stored set creates one with no observers and stores it in the holder;
     * later calls get that same set back.
     */
    public static final SnapshotSet currentSnapshotSet() {
        ThreadLocalHolder holder = SnapshotLocals.currentSet;
        SnapshotSet set = (SnapshotSet) holder.get();
        if (set == null) {
            set = new SnapshotSet(new StateObserver[0]);
            holder.set(set);
        }
        return set;
    }

    public static final State createRootScope(Function0 calculation) {
        ThreadLocalHolder level = SnapshotLocals.nestingLevel;
        return new RootScope(calculation, null);
    }

    /**
     * The separator goes before every item except the first. CharSequences and null are appended
     * as is, with null shown as "null", Characters as a char and other values through
     * String.valueOf. With separator "-", the list "a", 'b', 3 gives "a-b-3".
     */
    public static String joinItems(List pathSegments, CharSequence input) {
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "");
        int size = pathSegments.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            Object it = pathSegments.get(i);
            if (++count > 1) {
                builder.append(input);
            }
            if ((it == null ? true : it instanceof CharSequence)) {
                builder.append((CharSequence) it);
            } else if (it instanceof Character) {
                builder.append(((Character) it).charValue());
            } else {
                builder.append((CharSequence) String.valueOf(it));
            }
        }
        builder.append((CharSequence) "");
        return builder.toString();
    }

    /**
     * Scales each axis on its own, the width by the first component of times and the height by the
     * second, then packs the two back into one long.
     */
    public static final long multiplySizes(long size, long times) {
        float size2 = Sizes.unpackWidth(size);
        return SizePacker.packSize(size2 * FloatUtils.first(times), Sizes.unpackHeight(size) * FloatUtils.second(times));
    }

    public static final State rememberState(Object data, Composer root) {
        root.startReplaceableGroup(-1058319986);
        root.startReplaceableGroup(-492369756);
        Object remembered = root.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = mutableStateOf(data);
            root.updateRememberedValue(remembered);
        }
        root.endReplaceableGroup();
        MutableState state = (MutableState) remembered;
        // Unlike produceStateWithOwner, the value is written on every call, so the state always
        // holds the latest argument.
        state.setValue(data);
        root.endReplaceableGroup();
        return state;
    }

    public static final MutableState createState(Object translator, SnapshotPolicy policy) {
        SnapshotHandle current = Snapshots.current;
        return new MutableStateImpl(translator, policy);
    }

    public static MutableState mutableStateOf(Object data) {
        return createState(data, StructuralEqualityPolicy.INSTANCE);
    }

    public static final String identityToString(Object obj) {
        String currentId;
        // Anonymous classes use the full binary name because they have no simple name.
        if ((obj.getClass().isAnonymousClass())) {
            currentId = obj.getClass().getName();
        } else {
            currentId = obj.getClass().getSimpleName();
        }
        // The identity hash is printed in hex, zero-padded to at least seven digits, so hash 0xABC
        // gives "Foo@0000abc".
        String format = String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1));
        return currentId + "@" + format;
    }

    public static final ProducerScope createFlow(Function0 block) {
        FlowBuilder builder = new FlowBuilder(block, null);
        return new FlowState(builder);
    }

    public static String colorToRgbaString(int mTextColor) {
        // Alpha is divided by 255.0 for the fourth field, so alpha 128 shows as about 0.502 with
        // three decimals.
        return StringFormatter.format("rgba(%d,%d,%d,%.3f)", Color.red(mTextColor), Color.green(mTextColor), Color.blue(mTextColor), Color.alpha(mTextColor) / 255.0);
    }

    public static final Void throwSpecialFloat(JsonBuilderScope jsonBuilderScope, Number number) {
        Intrinsics.checkNotNullParameter(jsonBuilderScope, "<this>");
        Intrinsics.checkNotNullParameter(number, "result");
        JsonBuilderScope.fail$default(jsonBuilderScope, "Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification", 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2, (Object) null);
        throw null;
    }
}
