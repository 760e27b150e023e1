/*
 * Composable lambda of three arguments (a content function, a Composer and an int of change flags)
 * that holds a top app bar's title, state flags, colors, shape, typography, sizes and slot
 * functions. Each call either skips to the group end or forwards the stored values and the content
 * to TopAppBarFunctions.TopAppBar. With them it passes a nested composable lambda that carries
 * enabled, elevated, colors, typography, insets, elevation, minHeight and maxHeight into
 * TopAppBarContentLambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TopAppBarContent extends Lambda implements ComposableFunction {
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final ContentShape shape;
    public final TopAppBarColors colors;
    public final boolean elevated;
    public final Function2<Composer, Integer, Unit> navigationIconSlot;
    public final Function2<Composer, Integer, Unit> actionsSlot;
    public final Function2<Composer, Integer, Unit> titleSlot;
    public final Function2<Composer, Integer, Unit> bottomSlot;
    public final Function2<Composer, Integer, Unit> headerSlot;
    public final Function2<Composer, Integer, Unit> footerSlot;
    public final Function2<Composer, Integer, Unit> overlaySlot;
    public final Typography typography;
    /**
     * Besides reaching TopAppBarContentLambda, elevation, minHeight and maxHeight are shifted and
     * masked into the flag ints passed to TopAppBar.
     */
    public final int elevation;
    public final int minHeight;
    public final int maxHeight;
    /**
     * Reaches only the nested lambda, not TopAppBar directly.
     */
    public final Insets insets;

    public TopAppBarContent(String title, boolean enabled, boolean visible, ContentShape shape, TopAppBarColors colors, boolean elevated, Function2<? super Composer, ? super Integer, Unit> navigationIconSlot, Function2<? super Composer, ? super Integer, Unit> actionsSlot, Function2<? super Composer, ? super Integer, Unit> titleSlot, Function2<? super Composer, ? super Integer, Unit> bottomSlot, Function2<? super Composer, ? super Integer, Unit> headerSlot, Function2<? super Composer, ? super Integer, Unit> footerSlot, Function2<? super Composer, ? super Integer, Unit> overlaySlot, Typography typography, int elevation, int minHeight, int maxHeight, Insets insets) {
        super(3);
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.shape = shape;
        this.colors = colors;
        this.elevated = elevated;
        this.navigationIconSlot = (Function2<Composer, Integer, Unit>) navigationIconSlot;
        this.actionsSlot = (Function2<Composer, Integer, Unit>) actionsSlot;
        this.titleSlot = (Function2<Composer, Integer, Unit>) titleSlot;
        this.bottomSlot = (Function2<Composer, Integer, Unit>) bottomSlot;
        this.headerSlot = (Function2<Composer, Integer, Unit>) headerSlot;
        this.footerSlot = (Function2<Composer, Integer, Unit>) footerSlot;
        this.overlaySlot = (Function2<Composer, Integer, Unit>) overlaySlot;
        this.typography = typography;
        this.elevation = elevation;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 content = (Function2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When none of the bits in 14 are set, one is filled in from composer.changed(content),
        // which compares content with the value the composer recorded: 4 if different, 2 if not.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(content) ? 4 : 2;
        }
        // The body is skipped only if the masked flags equal 18 and the composer allows skipping;
        // e.g. 18 or 22 pass the mask check since 4 is outside 91, while 2 or 6 do not.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The caller's flags for content move up three bits, masked by 112, into the first
            // flag int; the other bits of both flag ints come from elevation, minHeight and
            // maxHeight, with a fixed constant in the second and 32768 passed last.
            TopAppBarFunctions.INSTANCE.TopAppBar(this.title, content, this.enabled, this.visible, this.shape, this.colors, this.elevated, this.navigationIconSlot, this.actionsSlot, this.titleSlot, this.bottomSlot, this.headerSlot, this.footerSlot, this.overlaySlot, this.typography, null, (Function2<? super Composer, ? super Integer, ? extends Unit>) ComposeLambdas.composableLambda(composer, 2108828640, new TopAppBarContentLambda(this.enabled, this.elevated, this.colors, this.typography, this.insets, this.elevation, this.minHeight, this.maxHeight)), composer, (this.elevation & 14) | (intValue << 3 & 112) | ((this.elevation >> 3) & 896) | ((this.minHeight >> 12) & 7168) | (57344 & this.minHeight) | ((this.maxHeight << 15) & 458752) | ((this.minHeight << 9) & 3670016) | ((this.elevation << 3) & 29360128) | ((this.elevation << 3) & 234881024) | ((this.elevation << 3) & 1879048192), ((this.elevation >> 27) & 14) | 14155776 | ((this.minHeight << 3) & 112) | ((this.minHeight << 3) & 896) | ((this.minHeight << 3) & 7168) | ((this.maxHeight << 6) & 57344), 32768);
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
