/*
 * Compose measure policy for a text field that lays out its text, reusing the last layout when
 * nothing that affects it has changed. measure reads the previous result from the field state,
 * decides between a cache hit and a new MultiParagraph, then stores the new result, runs onLayout
 * and updates the focused rectangle. It also publishes a minimum height for single-line fields and
 * reports the first and last baselines. Intrinsic sizes other than max width fall back to default
 * helpers.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.IntSize;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LayoutMeasurePolicy implements MeasurePolicy {
    public final Density densityScope;
    public final TextFieldValue layoutCache;
    public final Function1<TextLayoutResult, Unit> onLayout;
    /**
     * This is the policy's own line count; it only decides whether a single-line minimum height is
     * published.
     */
    public final int maxLines;
    public final OffsetMapping density;
    public final TextFieldState state;

    public LayoutMeasurePolicy(TextFieldState state2, Function1<? super TextLayoutResult, Unit> onLayout2, TextFieldValue layoutCache2, OffsetMapping density2, Density densityScope2, int maxLines2) {
        this.state = state2;
        this.onLayout = (Function1<TextLayoutResult, Unit>) onLayout2;
        this.layoutCache = layoutCache2;
        this.density = density2;
        this.densityScope = densityScope2;
        this.maxLines = maxLines2;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List<? extends BaseDao> measurables, int height) {
        // Intrinsics must be computed for the layout direction before the width is read. The
        // field's max intrinsic width is the text's unwrapped width.
        this.state.textDelegate.layoutIntrinsics(((LayoutNodeScope) scope).layoutNode.layoutDirection);
        return this.state.textDelegate.maxIntrinsicWidth();
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends EventFlowProvider> ignoredMeasurables, long constraints) {
        TextFieldState fieldState = this.state;
        Snapshot currentSnapshot = (Snapshot) Snapshots.threadSnapshot.get();
        TextLayoutResult previousLayoutResult = null;
        // The previous layout result is read inside a temporary transparent snapshot with no read
        // observer of its own. The nested finally blocks restore the prior snapshot and dispose
        // the temporary one even if the read throws.
        Snapshot snapshot = Snapshots.createTransparentSnapshot(currentSnapshot, null, false);
        try {
            Snapshot previous = snapshot.makeCurrent();
            try {
                TextLayoutResultProxy previousTextLayoutResultWrapper = fieldState.getLayoutResult();
                if (previousTextLayoutResultWrapper != null) {
                    previousLayoutResult = previousTextLayoutResultWrapper.value;
                }
            } finally {
                snapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }
        TextDelegate textDelegate = this.state.textDelegate;
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        TextLayoutResult localLayoutResult;
        computeLayout:
        {
            // A cache hit needs the same text, layout-affecting style, placeholders, line
            // settings, density, direction, font resolver and min width. Max width and max height
            // matter only when the text can wrap or overflow is 2. For example, with softWrap
            // false and overflow not 2, a new max width of 200 instead of 300 still reuses the old
            // paragraph, while with softWrap true it forces a new layout.
            if (previousLayoutResult != null) {
                AnnotatedString text = textDelegate.text;
                TextStyle style = textDelegate.style;
                List<AnnotatedString.Range<Placeholder>> placeholders = textDelegate.placeholders;
                int maxLines2 = textDelegate.maxLines;
                boolean softWrap = textDelegate.softWrap;
                int overflow = textDelegate.overflow;
                Density density2 = textDelegate.density;
                FontFamily.Resolver resourceLoader = textDelegate.fontFamilyResolver;
                TextLayoutInput previousInput = previousLayoutResult.layoutInput;
                // The previous layout is reused when nothing that affects it has changed.
                boolean newInputWithConstraintsCacheHit = !previousLayoutResult.multiParagraph.intrinsics.hasStaleResolvedFonts()
                        && Intrinsics.areEqual(previousInput.text, text)
                        && previousInput.style.hasSameLayoutAffectingAttributes(style)
                        && Intrinsics.areEqual(previousInput.placeholders, placeholders)
                        && previousInput.maxLines == maxLines2
                        && previousInput.softWrap == softWrap
                        && previousInput.overflow == overflow
                        && Intrinsics.areEqual(previousInput.density, density2)
                        && previousInput.layoutDirection == layoutDirection
                        && Intrinsics.areEqual(previousInput.fontFamilyResolver, resourceLoader)
                        && Constraints.minWidth(constraints) == Constraints.minWidth(previousInput.constraints)
                        && !((softWrap || overflow == 2)
                                && (Constraints.maxWidth(constraints) != Constraints.maxWidth(previousInput.constraints)
                                        || Constraints.maxHeight(constraints) != Constraints.maxHeight(previousInput.constraints)));
                if (newInputWithConstraintsCacheHit) {
                    // On a hit the old paragraph is reused under a new input that carries the new
                    // constraints and the current style, which may differ in attributes that do
                    // not affect layout.
                    TextLayoutInput input = new TextLayoutInput(previousInput.text, textDelegate.style, previousInput.placeholders, previousInput.maxLines, previousInput.softWrap, previousInput.overflow, previousInput.density, previousInput.layoutDirection, previousInput.fontFamilyResolver, constraints, null);
                    long size = ConstraintsUtils.constrain(constraints, IntSizeUtils.of(TextDelegateUtils.ceilToIntPx(previousLayoutResult.multiParagraph.width), TextDelegateUtils.ceilToIntPx(previousLayoutResult.multiParagraph.height)));
                    localLayoutResult = new TextLayoutResult(input, previousLayoutResult.multiParagraph, size);
                    break computeLayout;
                }
            }
            // Intrinsics must be laid out for this direction before paragraphIntrinsics is read,
            // or the check below throws.
            textDelegate.layoutIntrinsics(layoutDirection);
            int minWidth = Constraints.minWidth(constraints);
            int maxWidth;
            // Width is bounded only when the text may wrap or overflow is 2 and the constraints
            // give a bound; otherwise the text is measured unwrapped.
            if ((textDelegate.softWrap || textDelegate.overflow == 2) && Constraints.hasBoundedWidth(constraints)) {
                maxWidth = Constraints.maxWidth(constraints);
            } else {
                maxWidth = Integer.MAX_VALUE;
            }
            // With no soft wrap and overflow 2 the text is limited to one line; otherwise the
            // delegate's maxLines applies.
            int lineLimit = !textDelegate.softWrap && textDelegate.overflow == 2 ? 1 : textDelegate.maxLines;
            // When the width is not fixed, it becomes the intrinsic width clamped to the range.
            // For example, with min 0 and max 500, an intrinsic width of 320 gives 320 and 800
            // gives 500; an unbounded max leaves the intrinsic width as it is.
            if (minWidth != maxWidth) {
                maxWidth = ZhPinyinUtil.coerceIn(textDelegate.maxIntrinsicWidth(), minWidth, maxWidth);
            }
            MultiParagraphIntrinsics layoutIntrinsics = textDelegate.paragraphIntrinsics;
            if (layoutIntrinsics == null) {
                throw new IllegalStateException("layoutIntrinsics must be called first");
            }
            MultiParagraph multiParagraph = new MultiParagraph(layoutIntrinsics, ConstraintsUtils.create(maxWidth, Constraints.maxHeight(constraints), 5), lineLimit, textDelegate.overflow == 2);
            // The paragraph's size is rounded up to whole pixels and clamped into the constraints,
            // so a width of 120.3 becomes 121 before clamping.
            long size = ConstraintsUtils.constrain(constraints, IntSizeUtils.of(TextDelegateUtils.ceilToIntPx(multiParagraph.width), TextDelegateUtils.ceilToIntPx(multiParagraph.height)));
            TextLayoutInput input = new TextLayoutInput(textDelegate.text, textDelegate.style, textDelegate.placeholders, textDelegate.maxLines, textDelegate.softWrap, textDelegate.overflow, textDelegate.density, layoutDirection, textDelegate.fontFamilyResolver, constraints, null);
            localLayoutResult = new TextLayoutResult(input, multiParagraph, size);
        }
        // The packed size keeps the width in the upper 32 bits.
        int width = (int) (localLayoutResult.size >> 32);
        int height = IntSize.height(localLayoutResult.size);
        // State, the onLayout callback and the focused rectangle are updated only when the result
        // differs from the previous one, so a repeated measure with an equal result triggers none
        // of them.
        if (!Intrinsics.areEqual(previousLayoutResult, localLayoutResult)) {
            TextFieldState updatedState = this.state;
            updatedState.layoutResultState.setValue(new TextLayoutResultProxy(localLayoutResult));
            updatedState.isLayoutResultStale = false;
            this.onLayout.invoke(localLayoutResult);
            CoreTextFieldUtils.notifyFocusedRect(this.state, this.layoutCache, this.density);
        }
        // Only when this policy's maxLines is 1, the bottom of the first line, rounded up to
        // pixels and converted to dp, becomes the minimum height; otherwise it is 0.
        float minHeight = this.densityScope.toDp(this.maxLines == 1 ? TextDelegateUtils.ceilToIntPx(localLayoutResult.getLineBottom(0)) : 0);
        this.state.minHeightForSingleLineField.setValue(new DpFormatter(minHeight));
        // The baselines are rounded to whole pixels, and the placement block places nothing.
        return scope.layout(width, height, Analytics.mapOf(new Pair[]{
                new Pair<>(AlignmentLines.FIRST_BASELINE, SharedHelpers.roundToInteger(localLayoutResult.firstBaseline)),
                new Pair<>(AlignmentLines.LAST_BASELINE, SharedHelpers.roundToInteger(localLayoutResult.lastBaseline))
        }), PlacementScopeLambda.INSTANCE);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        return BuilderUtils.defaultMinIntrinsicWidth(this, scope, measurables, height);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return BuilderUtils.defaultMinIntrinsicHeight(this, scope, measurables, width);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return BuilderUtils.defaultMaxIntrinsicHeight(this, scope, measurables, width);
    }
}
