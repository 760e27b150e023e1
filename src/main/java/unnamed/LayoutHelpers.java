/*
 * Gathers small, unrelated helpers. The class has four stateless instances, each meant to be used
 * through a different interface: a drawer insets listener, a link resolver, a colour transfer
 * curve and a range predicate. Static helpers turn view layout params and sizes into pixel
 * targets. Others map small integer codes to joins, verbs, flags or stage names, or concatenate
 * strings.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Map;

public final class LayoutHelpers implements InsetsListener, LinkHandling.LinkResolver, TransferFunction, ValuePredicate {
    /**
     * The instances hold no state and behave the same; each field only hands out the object under
     * the name of one role.
     */
    public static final LayoutHelpers linkOpener = new LayoutHelpers();
    public static final LayoutHelpers insetsListener = new LayoutHelpers();
    public static final LayoutHelpers luminanceTransform = new LayoutHelpers();
    public static final LayoutHelpers rangePredicate = new LayoutHelpers();

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        int[] iArr = DrawerLayout.U;
        DrawerLayout drawerLayout = (DrawerLayout) view;
        // Any positive top system-window inset counts; the flag and the insets are written to the
        // drawer before its drawing flag is updated.
        boolean hasTopInset = insets.impl.systemWindowInsets().top > 0;
        drawerLayout.O = insets;
        drawerLayout.P = hasTopInset;
        // Drawing is skipped only when there is no top inset and no background. A top inset keeps
        // drawing on so the area under it can be painted.
        drawerLayout.setWillNotDraw((hasTopInset || drawerLayout.getBackground() != null) ? false : true);
        drawerLayout.requestLayout();
        // Returns the consumed insets, so the drawer's children do not get them again.
        return insets.consumed();
    }

    // sRGB decoding curve: linearizes an encoded component, keeping its sign.
    @Override
    public final double apply(double d) {
        ColorSpaceRegistry registry = ColorSpaceRegistry.INSTANCE;
        double abs = d < 0.0d ? -d : d;
        // Example: 0.5 becomes (0.5·0.94787+0.05213)^2.4 ≈ 0.214, while -0.02 is below the 0.04045
        // threshold and becomes -0.02·0.0774 ≈ -0.00155, keeping its sign.
        return Math.copySign(abs >= 0.04045d ? Math.pow((abs * 0.9478672985781991d) + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, d);
    }

    public static ValueVector combine(VectorSpec vectorSpec, ValueVector vector, ValueVector vector2, ValueVector vector3) {
        // The duration found for the three vectors is passed back in as the time at which the
        // velocity is read.
        return vectorSpec.velocityFromNanos(vectorSpec.durationNanos(vector, vector2, vector3), vector, vector2, vector3);
    }

    public static LayoutResult createResult(LayoutScope scope, int i, int i2, Map map, Function1 function1) {
        // Argument order differs here: width and height come first, and the scope is passed fourth
        // to the result.
        return new SimpleLayoutResult(i, i2, map, scope, function1);
    }

    @Override
    public final boolean test(Object obj) {
        Float f = (Float) obj;
        // Both bounds are inclusive, so -1.0 and 1.0 pass; NaN fails both comparisons.
        return f.floatValue() >= -1.0f && f.floatValue() <= 1.0f;
    }

    public static SizeDimension toSpec(int i, int i2, int i3) {
        // -2 is WRAP_CONTENT, which has no fixed pixel size.
        if (i == -2) {
            return SizeDimension.Undefined.INSTANCE;
        }
        // The layout param is tried first, and the view's measured size is the fallback. Example:
        // MATCH_PARENT (-1), width 300 and padding 20 give -21, then 280, so the result is
        // Pixels(280). A fixed width of 100 gives Pixels(80) at once. Null means neither is
        // positive yet.
        int i4 = i - i3;
        if (i4 > 0) {
            return new SizeDimension.Pixels(i4);
        }
        int i5 = i2 - i3;
        if (i5 > 0) {
            return new SizeDimension.Pixels(i5);
        }
        return null;
    }

    public static TargetSize measureSize(ViewSizeSource source) {
        int i;
        int i2;
        int i3;
        ViewGroup.LayoutParams layoutParams = source.getView().getLayoutParams();
        int i4 = -1;
        // A view with no layout params is treated like MATCH_PARENT (-1), so its current size
        // decides.
        if (layoutParams != null) {
            i = layoutParams.width;
        } else {
            i = -1;
        }
        int width = source.getView().getWidth();
        if (source.subtractPadding()) {
            i2 = source.getView().getPaddingLeft() + source.getView().getPaddingRight();
        } else {
            i2 = 0;
        }
        SizeDimension spec = toSpec(i, width, i2);
        // Width is resolved first; if it fails, the height is never read.
        if (spec == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = source.getView().getLayoutParams();
        if (layoutParams2 != null) {
            i4 = layoutParams2.height;
        }
        int height = source.getView().getHeight();
        if (source.subtractPadding()) {
            i3 = source.getView().getPaddingTop() + source.getView().getPaddingBottom();
        } else {
            i3 = 0;
        }
        SizeDimension spec2 = toSpec(i4, height, i3);
        if (spec2 == null) {
            return null;
        }
        return new TargetSize(spec, spec2);
    }

    public static final Paint.Join toJoin(int i) {
        // Codes 1, 2 and 3 map to MITER, ROUND and BEVEL. Code 0 throws a NullPointerException,
        // and any other code gives null.
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    return null;
                }
                return Paint.Join.BEVEL;
            }
            return Paint.Join.ROUND;
        }
        return Paint.Join.MITER;
    }

    public static void removePreDrawListener(ViewSizeSource source, ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnPreDrawListener preDrawListener) {
        // A dead observer can no longer remove listeners, so the listener is taken off the view's
        // current observer instead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener);
        } else {
            source.getView().getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    // The given map, mask and marker are ignored; alignment lines are always empty.
    public static LayoutResult loadWithDefaults(LayoutScope layout, int i, int i2, Map map, Function1 function1, int i3, Object obj) {
        return layout.layout(i, i2, EmptyMapProvider.INSTANCE, function1);
    }

    public static String joinWithInts(String str, int i, String str2, int i2) {
        // For example ("w=", 3, ",h=", 4) gives "w=3,h=4".
        return str + i + str2 + i2;
    }

    public static String join(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str, String str2) {
        // Fails when str is null, with str2 as the message. The builder it returns is empty and
        // does not contain str.
        Intrinsics.checkNotNullExpressionValue(str, str2);
        return new StringBuilder();
    }

    public static void sendAll(StringSink sink, String str, String str2, String str3, String str4) {
        sink.write(str);
        sink.write(str2);
        sink.write(str3);
        sink.write(str4);
    }

    /**
     * The link must be non-null; it is opened with the context of the root view.
     */
    @Override
    public final void resolve(View root, String link) {
        LinkRouting routing = LinkRouting.INSTANCE;
        Intrinsics.checkNotNullParameter(link, "link");
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        JoinDialogs.openLink(context, link);
    }

    public static boolean isCacheable(int i) {
        // Codes 1 and 2 give true and codes 3 and 4 give false. Any other code throws a
        // NullPointerException.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        return true;
    }

    public static String methodName(int i) {
        // Codes 1 to 4 map to GET, POST, PUT and DELETE; any other code throws, unlike httpVerb
        // below.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    return "DELETE";
                }
                return "PUT";
            }
            return "POST";
        }
        return "GET";
    }

    public static boolean isFlagSet(int i) {
        // Odd codes 1 and 3 give true and 2 and 4 give false; other codes throw.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public static int hashFloat(float f, int i, int i2) {
        // Int arithmetic wraps on overflow. For 0.0f the bits are 0, so the result is just i·i2.
        return (Float.floatToIntBits(f) + i) * i2;
    }

    public static String stageName(int i) {
        // Codes outside 1 to 6 give the text "null" instead of throwing.
        switch (i) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static String passName(int i) {
        // Codes outside 1 to 5 give the text "null".
        switch (i) {
            case 1:
                return "Measuring";
            case 2:
                return "LookaheadMeasuring";
            case 3:
                return "LayingOut";
            case 4:
                return "LookaheadLayingOut";
            case 5:
                return "Idle";
            default:
                return "null";
        }
    }

    public static String httpVerb(int i) {
        // Same mapping as methodName, except that unknown codes give the text "null".
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return "null";
                    }
                    return "DELETE";
                }
                return "PUT";
            }
            return "POST";
        }
        return "GET";
    }
}
