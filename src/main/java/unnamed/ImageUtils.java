/*
 * Gathers unrelated static helpers and one shared object that implements several small interfaces.
 * The helpers cover guards that require the Json format of kotlinx serialization, error collection
 * for coroutine undelivered-element handlers, and two searches over the Compose modifier-node
 * tree: invalidateFocusAncestors calls getFocusState for each event node it reaches. They also
 * cover a lazily created process-wide image loader, binary search and capacity growth for sorted
 * primitive arrays, and one-line adapters for locales, Play-services status codes, camera image
 * repacking, map construction and a monotonic clock. The only guarded shared state is
 * singletonComponent, which is written under the LOCK monitor.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import androidx.compose.runtime.ComposeRuntimeError;
import androidx.compose.ui.focus.FocusEventNode;
import com.bumptech.glide.manager.LifecycleListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.camera.core.ImageProcessingUtil;
import androidx.compose.ui.focus.FocusTargetNode;

import com.google.android.gms.common.api.Status;
import com.studymetro.attendee.R;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.CheckForNull;

public final class ImageUtils implements ValueConverter, ServiceProvider, ListenerLifecycle, StatusExceptionMapper, ObjectConstructor, ShutdownHandler, ComponentFactory {
    public static final ImageUtils INSTANCE = new ImageUtils();
    /**
     * getImageLoader synchronises on this instance while it creates the shared loader.
     */
    public static final ImageUtils LOCK = new ImageUtils();
    /**
     * Zero-length arrays cannot be modified, so one instance of each can be shared by every caller
     * that needs an empty array.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static ImageCacheStore imageCache;
    public static JsonProviderSource jsonProvider;
    public static Dimensions dimensions;
    /**
     * Volatile, so a loader stored inside the lock is seen fully built by threads that read it
     * without locking in getImageLoader's first check.
     */
    public static volatile SharedImageLoader singletonComponent;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static final int[] AVATAR_VIEW_ATTRS = new int[]{R.attr.avatar_shape, R.attr.openSpeakerOnClick, R.attr.shortNameTextSize, R.attr.showBorder, R.attr.useAuthorization, R.attr.useViewSizeForImage};
    public static final int[] SEPARATOR_ATTRS = new int[]{R.attr.separator};
    public static final int[] CIRCLE_VIEW_ATTRS = new int[]{R.attr.borderColor, R.attr.circleBackground, R.attr.showBorder};
    public static final int[] ANCHOR_ATTRS = new int[]{R.attr.anchorPoint};
    public static final int[] EMBED_ATTRS = new int[]{R.attr.embedCode};
    public static final int[] TITLE_FONT_ATTRS = new int[]{R.attr.collapsedTitleFontVariant, R.attr.expandedTitleFontVariant};
    public static final int[] FORM_FONT_ATTRS = new int[]{R.attr.customFormFontVariant, R.attr.fontVariant, R.attr.showMarkdownHelper};
    public static final int[] FOREGROUND_ATTRS = new int[]{android.R.attr.foreground};
    public static final int[] MAX_HEIGHT_ATTRS = new int[]{R.attr.hideKeyboardOnScroll, R.attr.maxHeight, R.attr.maxHeightPercentage, R.attr.notifyDataOnAttach, R.attr.useMaxChildHeight, R.attr.useSameAdapter};
    public static final int[] FONT_VARIANT_ATTRS = new int[]{R.attr.fontVariant};
    public static final int[] FONT_VARIANT_ATTRS_ALT = new int[]{R.attr.fontVariant};
    public static final int[] TEXT_VIEW_ATTRS = new int[]{R.attr.autoLinkWebUrls, R.attr.containsEmoji, R.attr.containsMarkdown, R.attr.containsMessageMarkdown, R.attr.customFormFontVariant, R.attr.customTextColor, R.attr.fontVariant, R.attr.linkMovement, R.attr.truncateMaxLines, R.attr.useTransparentForHighlight};
    public static final ImageUtils SHARED = new ImageUtils();
    public static final ImageUtils DEFAULT = new ImageUtils();

    /**
     * Acts as a guard: it returns normally only for a JsonSerialEncoder, and otherwise throws
     * IllegalStateException naming the encoder's runtime Kotlin class.
     */
    public static final void ensureJsonEncoder(SerialEncoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        if ((encoder instanceof JsonSerialEncoder ? (JsonSerialEncoder) encoder : null) == null) {
            throw new IllegalStateException(StringBuilders.of("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ")
                    .append(KotlinReflection.getKotlinClass(encoder.getClass())).toString());
        }
    }

    /**
     * Works like ensureJsonEncoder but returns the cast decoder, so the caller gets the
     * Json-specific type in one step.
     */
    public static final JsonSerialDecoder asJsonDecoder(SerialDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        JsonSerialDecoder jsonDecoder;
        if (decoder instanceof JsonSerialDecoder) {
            jsonDecoder = (JsonSerialDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            throw new IllegalStateException(StringBuilders.of("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ")
                    .append(KotlinReflection.getKotlinClass(decoder.getClass())).toString());
        }
        return jsonDecoder;
    }

    /**
     * Passes null as the previous error, so any exception from the handler becomes a new
     * UndeliveredElementError. That error goes to the context's exception handling instead of
     * being thrown to the caller.
     */
    public static final void callUndeliveredElement(Function1 onUndeliveredElement, Object element, CoroutineContextValue context) {
        UndeliveredElementError error = callUndeliveredElementCatching(onUndeliveredElement, element, null);
        if (error != null) {
            CoroutineExceptionHandling.handle(context, error);
        }
    }

    /**
     * If the handler returns normally, previous comes back unchanged, possibly null. If the
     * handler throws and there is no previous error, or the thrown exception is already previous's
     * cause, a new wrapping error is built. Otherwise the exception is added as suppressed to
     * previous, and previous is returned. A loop over many elements that threads the result back
     * in therefore ends with a single error carrying the later failures.
     */
    public static final UndeliveredElementError callUndeliveredElementCatching(Function1 onUndeliveredElement, Object element, UndeliveredElementError previous) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable e) {
            if (previous == null || previous.getCause() == e) {
                return new UndeliveredElementError(Intrinsics.stringPlus("Exception in undelivered element handler for ", element), e);
            }
            ExceptionsKt.addSuppressed(previous, e);
        }
        return previous;
    }

    // Returns the first active or captured focus state found in the node itself or its children.
    public static final FocusState getFocusState(FocusEventNode eventNode) {
        // The first phase searches the event node itself and the delegates hanging off it,
        // depth-first.
        androidx.compose.ui.Modifier.Node cVar = eventNode.getNode();
        NodeVector stack = null;
        while (cVar != null) {
            if (cVar instanceof FocusTargetNode) {
                FocusStateValue focusState = ((FocusTargetNode) cVar).g1();
                int ordinal = focusState.ordinal();
                // Only these three ordinals end the search; a target with any other ordinal is
                // passed over.
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    return focusState;
                }
            } else if ((cVar.r & 1024) != 0 && cVar instanceof NodeDelegator) {
                androidx.compose.ui.Modifier.Node delegate = ((NodeDelegator) cVar).delegate;
                int count = 0;
                for (; delegate != null; delegate = delegate.u) {
                    if ((delegate.r & 1024) != 0) {
                        if (++count == 1) {
                            cVar = delegate;
                        } else {
                            if (stack == null) {
                                stack = new NodeVector<>(new androidx.compose.ui.Modifier.Node[16]);
                            }
                            if (cVar != null) {
                                stack.add(cVar);
                                cVar = null;
                            }
                            stack.add(delegate);
                        }
                    }
                }
                // With exactly one match the loop continues on that delegate. With none or
                // several, the next pending node comes from the stack.
                if (count == 1) {
                    continue;
                }
            }
            cVar = NodeUtils.pop(stack);
        }
        // The second phase requires the node's B flag to be set, and throws IllegalStateException
        // otherwise.
        if (!eventNode.getNode().B) {
            throw new IllegalStateException("visitChildren called on an unattached node".toString());
        }
        // Seeds the work list with the node's u successor, or with its layout node's children when
        // there is none.
        NodeVector branches = new NodeVector<>(new androidx.compose.ui.Modifier.Node[16]);
        androidx.compose.ui.Modifier.Node child = eventNode.getNode().u;
        if (child == null) {
            NodeUtils.addLayoutNodeChildren(branches, eventNode.getNode());
        } else {
            branches.add(child);
        }
        while (branches.isNotEmpty()) {
            // Taking items from the end makes the list a stack, so subtrees are searched
            // depth-first.
            androidx.compose.ui.Modifier.Node branch = (androidx.compose.ui.Modifier.Node) branches.removeAt(branches.size - 1);
            // A branch whose s field lacks bit 1024 is not searched itself; its layout children
            // are queued in its place.
            if ((branch.s & 1024) == 0) {
                NodeUtils.addLayoutNodeChildren(branches, branch);
                continue;
            }
            // Along the chain only the first node with bit 1024 in r is searched, together with
            // its delegates. The break then abandons that chain, so nothing below such a node is
            // queued.
            for (; branch != null; branch = branch.u) {
                if ((branch.r & 1024) != 0) {
                    NodeVector innerStack = null;
                    while (branch != null) {
                        if (branch instanceof FocusTargetNode) {
                            FocusStateValue focusState = ((FocusTargetNode) branch).g1();
                            int ordinal = focusState.ordinal();
                            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                return focusState;
                            }
                        } else if ((branch.r & 1024) != 0 && branch instanceof NodeDelegator) {
                            androidx.compose.ui.Modifier.Node delegate = ((NodeDelegator) branch).delegate;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.u) {
                                if ((delegate.r & 1024) != 0) {
                                    if (++count == 1) {
                                        branch = delegate;
                                    } else {
                                        if (innerStack == null) {
                                            innerStack = new NodeVector<>(new androidx.compose.ui.Modifier.Node[16]);
                                        }
                                        if (branch != null) {
                                            innerStack.add(branch);
                                            branch = null;
                                        }
                                        innerStack.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        branch = NodeUtils.pop(innerStack);
                    }
                    break;
                }
            }
        }
        // Reached when no node in either phase reported one of the three ordinals.
        return FocusStateValue.Inactive;
    }

    public static final SharedImageLoader getImageLoader(Context context) {
        // Double-checked locking: the unlocked read serves every call after the first, and the
        // second read inside the lock stops two racing threads from each creating a loader.
        SharedImageLoader component = ImageUtils.singletonComponent;
        if (component == null) {
            synchronized (LOCK) {
                component = ImageUtils.singletonComponent;
                if (component == null) {
                    ImageLoaderProvider provider = null;
                    Context applicationContext = context.getApplicationContext();
                    // An application context that implements ImageLoaderProvider supplies the
                    // loader. Otherwise a default loader is built from the context passed in.
                    // After the first call, every later call returns the same loader whatever
                    // context it passes.
                    if (applicationContext instanceof ImageLoaderProvider) {
                        provider = (ImageLoaderProvider) applicationContext;
                    }
                    if (provider != null) {
                        component = provider.createImageLoader();
                    } else {
                        component = DefaultImageLoaders.create(context);
                    }
                    ImageUtils.singletonComponent = component;
                }
            }
        }
        return component;
    }

    // Sends a fresh focus state to every focus event node above the given target.
    public static final void invalidateFocusAncestors(FocusTargetNode node) {
        androidx.compose.ui.Modifier.Node selfNode = node.p;
        // Requires the target's p node to have its B flag set, and throws IllegalStateException
        // otherwise.
        if (!selfNode.B) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        LayoutTreeNode layoutNode = NodeUtils.requireLayoutNode(node);
        androidx.compose.ui.Modifier.Node cVar = selfNode;
        while (layoutNode != null) {
            // 5120 is 1024 | 4096. A layout node whose head has neither bit in its s field is
            // skipped whole, and the walk moves on to its parent.
            if ((layoutNode.nodes.head.s & 5120) != 0) {
                // Moves from the current node toward the head through t, so in the starting layout
                // node only the target and the nodes before it are visited.
                for (; cVar != null; cVar = cVar.t) {
                    int kindSet = cVar.r;
                    if ((kindSet & 5120) != 0) {
                        // The whole walk stops at the first node other than the target whose r
                        // field has bit 1024. Event nodes beyond that node are not notified.
                        if (cVar != selfNode && (kindSet & 1024) != 0) {
                            return;
                        }
                        if ((kindSet & 4096) != 0) {
                            androidx.compose.ui.Modifier.Node cVar2 = cVar;
                            NodeVector stack = null;
                            while (cVar2 != null) {
                                if (cVar2 instanceof FocusEventNode) {
                                    FocusEventNode eventNode = (FocusEventNode) cVar2;
                                    // The state is recomputed from each event node's own subtree,
                                    // so different event nodes can receive different states.
                                    eventNode.onFocusEvent(getFocusState(eventNode));
                                } else if ((cVar2.r & 4096) != 0 && cVar2 instanceof NodeDelegator) {
                                    androidx.compose.ui.Modifier.Node delegate = ((NodeDelegator) cVar2).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.u) {
                                        if ((delegate.r & 4096) != 0) {
                                            if (++count == 1) {
                                                cVar2 = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeVector<>(new androidx.compose.ui.Modifier.Node[16]);
                                                }
                                                if (cVar2 != null) {
                                                    stack.add(cVar2);
                                                    cVar2 = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                cVar2 = NodeUtils.pop(stack);
                            }
                        }
                    }
                }
            }
            // Moves up one layout node and resumes at its tail. When there is no parent,
            // layoutNode becomes null and the outer loop ends.
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                ModifierNodeChain nodes = layoutNode.nodes;
                if (nodes != null) {
                    cVar = nodes.tail;
                    continue;
                }
            }
            cVar = null;
        }
    }

    // Murmur3-style hash smearing.
    public static int smearHash(@CheckForNull Object o) {
        // Multiplies as long and truncates to int, rotates left by 15, then multiplies and
        // truncates again. A null argument hashes as 0 and stays 0 through each step.
        return (int) (Integer.rotateLeft((int) ((o == null ? 0 : o.hashCode()) * -862048943L), 15) * 461845907L);
    }

    @Override
    public Object convert(Object var1) throws IOException {
        // Reads the next value as a primitive double and boxes it as a Double.
        return Double.valueOf(((ResponseWrapper) var1).nextDouble());
    }

    @Override
    public Exception getException(Status status) {
        // A q value of 8 yields InternalStatusException and every other value yields
        // StatusApiException, both built from status.e().
        if (status.q == 8) {
            return new InternalStatusException(status.e());
        }
        return new StatusApiException(status.e());
    }

    public Object processImage(Object o) throws ImageCaptureError {
        ImagePacket image = (ImagePacket) o;
        // The reader takes the packet's width and height, so the produced image matches the
        // packet's dimensions. The constants 256 and 2 are passed through unchanged.
        androidx.camera.core.f reader = new androidx.camera.core.f(ComposeRuntimeError.newImageReader(image.getSize().getWidth(), image.getSize().getHeight(), 256, 2));
        androidx.camera.core.d imageProxy = ImageProcessingUtil.b(reader, (byte[]) image.getData());
        reader.a();
        // Throws NullPointerException when no proxy came back or the packet has no Exif data,
        // instead of building a packet with nulls.
        Objects.requireNonNull(imageProxy);
        ExifData exif = image.getExif();
        Objects.requireNonNull(exif);
        // Only the image is replaced; the Exif data, crop rectangle, rotation, transform and
        // capture result are carried over from the input packet.
        return ImagePacket.of(imageProxy, exif, image.getCropRect(), image.getRotationDegrees(), image.getSensorToBufferTransform(), image.getCameraCaptureResult());
    }

    /**
     * Searches only the first size entries, which must be sorted ascending. It returns the index
     * of a match, or the complement of the insertion point. Example: keys 1, 3, 5 and value 4 end
     * with lo 2, which returns ~2, that is -3.
     */
    public static int binarySearchInts(int[] keys,  int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // Addition binds tighter than >>>, so this is (lo + hi) >>> 1. The unsigned shift
            // keeps mid non-negative even if the sum overflows int.
            int mid = lo + hi >>> 1;
            int midVal = keys[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else {
                if (midVal <= value) {
                    return mid;
                }

                hi = mid - 1;
            }
        }

        // ~lo equals -lo - 1, which is always negative; applying ~ to the result recovers the
        // insertion point.
        return ~lo;
    }

    /**
     * Same search as binarySearchInts over long keys; when midVal is neither below nor above value
     * it equals value.
     */
    public static int binarySearchLongs(long[] keys,  int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            int mid = lo + hi >>> 1;
            long midVal = keys[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else {
                if (midVal <= value) {
                    return mid;
                }

                hi = mid - 1;
            }
        }

        return ~lo;
    }

    // Rounds the byte size up to the next power of two minus 12 and converts it back to an element count.
    public static int growIntCapacity( int minCapacity) {
        int bytesSize = minCapacity * 4;

        int roundedSize;
        // Tries 2^4 - 12, 2^5 - 12 and so on, and stops at the first that holds the bytes.
        // Example: minCapacity 10 gives 40 bytes; 4 and 20 are too small and 52 fits, so 13 ints
        // are returned.
        for(roundedSize = 4; roundedSize < 32; ++roundedSize) {
            int powerOfTwoMinusTwelve = (1 << roundedSize) - 4 * 3;
            if (bytesSize <= powerOfTwoMinusTwelve) {
                bytesSize = powerOfTwoMinusTwelve;
                break;
            }
        }

        return bytesSize / 4;
    }

    public static int growLongCapacity( int minCapacity) {
        // Same rounding with 8-byte elements. Example: minCapacity 3 gives 24 bytes, which rounds
        // to 52, and 52 / 8 truncates to 6.
        int bytesSize = minCapacity * 8;

        int roundedSize;
        for(roundedSize = 4; roundedSize < 32; ++roundedSize) {
            int powerOfTwoMinusTwelve = (1 << roundedSize) - 4 * 3;
            if (bytesSize <= powerOfTwoMinusTwelve) {
                bytesSize = powerOfTwoMinusTwelve;
                break;
            }
        }

        return bytesSize / 8;
    }

    public static final void invalidateFocusEvent(FocusEventNode node) {
        // Schedules the invalidation with the owner's focus owner instead of notifying the node
        // right away.
        NodeUtils.requireOwner(node).getFocusOwner().scheduleInvalidation(node);
    }

    @Override
    public LocaleListValue getCurrentLocales() {
        // Returns a one-element list holding the JVM default locale as it is at call time.
        return new LocaleListValue(CollectionsKt.listOf(new IdWrapper(new AndroidLocale(Locale.getDefault()))));
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // Starts the listener as soon as it is registered; removeListener does nothing, so no stop
        // call ever comes from this object.
        listener.onStart();
    }

    @Override
    public PlatformLocaleValue parseLanguageTag(String languageTag) {
        // Locale.forLanguageTag does not throw on an ill-formed tag; it keeps whatever part it can
        // parse.
        return new AndroidLocale(Locale.forLanguageTag(languageTag));
    }

    @Override
    public Object create(ComponentContainer container) {
        // The cast throws ClassCastException for any other container type.
        return new MlKitComponent(((RestrictedComponentContainer) container).get(MlKitContext.class));
    }

    public Object unsupportedCall(Function1 function) {
        throw null;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public Object construct() {
        // Returns a new, empty, insertion-ordered map on every call.
        return new LinkedHashMap<>();
    }

    public long nowMicros() {
        // nanoTime has an arbitrary origin, so only differences between results are meaningful;
        // the conversion also drops sub-microsecond precision.
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }
}
