/*
 * Measure-policy lambda for a lazy list. Given the layout scope and the incoming constraints, it
 * resolves padding and spacing for the orientation, builds a measured-item provider, reads the
 * scroll position from the shared LazyListState, and collects the indices that must stay composed.
 * It then hands the layout itself to LazyListMeasurer. The lambda both reads and changes the same
 * state object, writing back the scroll position, pending scroll, layout info, scroll flags,
 * lookahead bookkeeping and prefetch. Lookahead and post-lookahead passes are kept apart, so only
 * one of them updates the visible state.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Two-argument lambda: the first argument is the lazy layout measure scope and the second the
 * packed Constraints.
 */
public final class LazyListMeasure extends Lambda implements Function2 {

    /**
     * Shared with scrolling and prefetch, and changed on every measure pass.
     */
    public final LazyListState state;

    public final boolean isVertical;

    public final PaddingValues paddingValues;

    public final boolean reverseLayout;

    /**
     * Invoked on each measure pass, so item count, headers and item scope are read fresh every
     * time.
     */
    public final Function0<LazyItemProvider> itemProviderFactory;

    /**
     * Required when isVertical is true; the measure pass throws if it is null.
     */
    public final Arrangement.Vertical verticalArrangement;

    /**
     * Required when isVertical is false; the measure pass throws if it is null.
     */
    public final Arrangement.Horizontal horizontalAlignment;

    /**
     * Not used here; passed unchanged to the measurer.
     */
    public final int spacing;

    public final Alignment.Horizontal horizontalBias;

    public final Alignment.Vertical verticalBias;

    @Override
    public final Object invoke(Object o, Object o1) {
        LazyLayoutMeasureScope scope = (LazyLayoutMeasureScope) o;
        long constraints = ((Constraints) o1).value;
        boolean inLookaheadScope;
        // A pass counts as lookahead-aware once the state has seen any lookahead pass, or when the
        // current pass is itself lookahead.
        if (!this.state.hasLookaheadOccurred && !scope.isLookingAhead()) {
            inLookaheadScope = false;
        } else {
            inLookaheadScope = true;
        }
        ScrollableChecks.checkScrollableContainerConstraints(constraints,
                this.isVertical ? Orientation.Vertical : Orientation.Horizontal);
        int startPadding;
        // Vertical lists take absolute left and right padding on the cross axis. Horizontal lists
        // use start and end, which swap with layout direction, because that is their main axis.
        if (this.isVertical) {
            startPadding = scope.roundToPx(this.paddingValues.calculateLeftPadding(scope.getLayoutDirection()));
        } else {
            startPadding = scope.roundToPx(androidx.compose.foundation.layout.PaddingKt
                    .calculateStartPadding(this.paddingValues, scope.getLayoutDirection()));
        }
        int endPadding;
        if (this.isVertical) {
            endPadding = scope.roundToPx(this.paddingValues.calculateRightPadding(scope.getLayoutDirection()));
        } else {
            endPadding = scope.roundToPx(androidx.compose.foundation.layout.PaddingKt
                    .calculateEndPadding(this.paddingValues, scope.getLayoutDirection()));
        }
        int topPadding = scope.roundToPx(this.paddingValues.calculateTopPadding());
        int bottomPadding = scope.roundToPx(this.paddingValues.calculateBottomPadding());
        int verticalPadding = topPadding + bottomPadding;
        int horizontalPadding = startPadding + endPadding;
        boolean vertical = this.isVertical;
        // Example: vertical with top 8 and bottom 16 gives a main-axis total of 24. Not reversed,
        // before is 8 and after is 16; reversed, before is 16 and after is 8.
        int totalMainAxisPadding = vertical ? verticalPadding : horizontalPadding;
        // Padding placed before the first item along the main axis, depending on direction.
        int beforeContentPadding;
        if (vertical && !this.reverseLayout) {
            beforeContentPadding = topPadding;
        } else if (vertical && this.reverseLayout) {
            beforeContentPadding = bottomPadding;
        } else if (!vertical && !this.reverseLayout) {
            beforeContentPadding = startPadding;
        } else {
            beforeContentPadding = endPadding;
        }
        int afterContentPadding = totalMainAxisPadding - beforeContentPadding;
        // Items are measured inside the constraints shrunk by the padding on both axes.
        long contentConstraints = ConstraintsKt.offset(constraints, -horizontalPadding, -verticalPadding);
        // The scope is kept as the state's density; the lookahead branch later uses it to convert
        // the scroll threshold to pixels.
        this.state.density = scope;
        LazyItemProvider itemProvider = this.itemProviderFactory.invoke();
        LazyItemScope itemScope = itemProvider.getItemScope();
        int maxWidth = Constraints.getMaxWidth(contentConstraints);
        int maxHeight = Constraints.getMaxHeight(contentConstraints);
        // Publishes the content's maximum size into the item scope's state holders before any item
        // is measured.
        itemScope.maxWidthState.setIntValue(maxWidth);
        itemScope.maxHeightState.setIntValue(maxHeight);
        float spacingValue;
        // Spacing comes from whichever arrangement matches the orientation and is rounded to whole
        // pixels.
        if (this.isVertical) {
            Arrangement.Vertical verticalArrangement = this.verticalArrangement;
            if (verticalArrangement == null) {
                throw new IllegalArgumentException("null verticalArrangement when isVertical == true");
            }
            spacingValue = verticalArrangement.getSpacing();
        } else {
            Arrangement.Horizontal horizontalAlignment = this.horizontalAlignment;
            if (horizontalAlignment == null) {
                throw new IllegalArgumentException("null horizontalAlignment when isVertical == false");
            }
            spacingValue = horizontalAlignment.getSpacing();
        }
        int spaceBetweenItems = scope.roundToPx(spacingValue);
        int itemsCount = itemProvider.getItemCount();
        // Taken from the original constraints minus the padding, so it can be zero or negative
        // when the padding fills the space.
        int mainAxisAvailableSize = this.isVertical
                ? Constraints.getMaxHeight(constraints) - verticalPadding
                : Constraints.getMaxWidth(constraints) - horizontalPadding;
        long visualItemOffset;
        // With reverseLayout and no room, the base offset moves back along the main axis by the
        // non-positive size. Example: vertical, top 10, size -4 gives y = 6 and x = start padding.
        if (this.reverseLayout && mainAxisAvailableSize <= 0) {
            boolean verticalLayout = this.isVertical;
            visualItemOffset = IntOffsetKt.IntOffset(
                    !verticalLayout ? startPadding + mainAxisAvailableSize : startPadding,
                    verticalLayout ? topPadding + mainAxisAvailableSize : topPadding);
        } else {
            visualItemOffset = IntOffsetKt.IntOffset(startPadding, topPadding);
        }
        MeasuredItemProvider measuredItemProvider = new MeasuredItemProviderImpl(contentConstraints, this.isVertical,
                itemProvider, scope, itemsCount, spaceBetweenItems, this.horizontalBias, this.verticalBias,
                this.reverseLayout, beforeContentPadding, afterContentPadding, visualItemOffset);
        LazyListState state = this.state;
        // The child constraints are stored on the state before measuring starts.
        state.premeasureConstraints = measuredItemProvider.childConstraints;
        // The reads below run with a transparent snapshot made current. The finally blocks restore
        // the previous snapshot and dispose this one even if a read throws.
        Snapshot snapshot = Snapshots.createTransparentSnapshot((Snapshot) Snapshots.threadSnapshot.get(), null, false);
        int firstVisibleItemIndex;
        int firstVisibleScrollOffset;
        try {
            Snapshot previous = snapshot.makeCurrent();
            try {
                // The stored first index goes through updatePositionIfFirstItemMoved with the
                // current provider, and its result replaces the stored index for this pass.
                firstVisibleItemIndex = state.updatePositionIfFirstItemMoved(itemProvider,
                        state.getFirstVisibleItemIndex());
                firstVisibleScrollOffset = state.getFirstVisibleItemScrollOffset();
            } finally {
                snapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }
        PinnedItemList pinnedItems = this.state.pinnedItems;
        BeyondBoundsInfo beyondBoundsInfo = this.state.beyondBoundsInfo;
        // Indices that must be composed although they are not visible: pinned items and beyond-bounds ranges.
        List pinnedIndices;
        // Without beyond-bounds intervals or pinned items, the shared empty list avoids an
        // allocation.
        if (!beyondBoundsInfo.intervals.isNotEmpty() && pinnedItems.isEmpty()) {
            pinnedIndices = EmptyList.INSTANCE;
        } else {
            ArrayList<Integer> list = new ArrayList<>();
            IntProgression range;
            if (beyondBoundsInfo.intervals.isNotEmpty()) {
                Object companion = IntRange.Companion;
                MutableVector startVector = beyondBoundsInfo.intervals;
                if (startVector.isEmpty()) {
                    throw new NoSuchElementException("MutableVector is empty.");
                }
                // The range runs from the smallest interval start to the largest interval end.
                // Example: intervals 3..5 and 1..4 give 1..5.
                int minIndex = ((BeyondBoundsInfo.Interval) startVector.content[0]).start;
                MutableVector minVector = beyondBoundsInfo.intervals;
                int minCount = minVector.size;
                if (minCount > 0) {
                    Object[] content = minVector.content;
                    int index = 0;
                    do {
                        int start = ((BeyondBoundsInfo.Interval) content[index]).start;
                        if (start < minIndex) {
                            minIndex = start;
                        }
                    } while (++index < minCount);
                }
                // A negative start is rejected with IllegalArgumentException.
                if (!(minIndex >= 0)) {
                    throw new IllegalArgumentException("negative minIndex");
                }
                MutableVector endVector = beyondBoundsInfo.intervals;
                if (endVector.isEmpty()) {
                    throw new NoSuchElementException("MutableVector is empty.");
                }
                int maxIndex = ((BeyondBoundsInfo.Interval) endVector.content[0]).end;
                MutableVector maxVector = beyondBoundsInfo.intervals;
                int maxCount = maxVector.size;
                if (maxCount > 0) {
                    Object[] content = maxVector.content;
                    int index = 0;
                    do {
                        int end = ((BeyondBoundsInfo.Interval) content[index]).end;
                        if (end > maxIndex) {
                            maxIndex = end;
                        }
                    } while (++index < maxCount);
                }
                // The end is clamped to the last item. With 4 items, 1..5 becomes 1..3; with 0
                // items the end is -1, so the range is empty.
                int min = Math.min(maxIndex, itemProvider.getItemCount() - 1);
                range = new IntRange(minIndex, min);
            } else {
                IntRange.Companion companion = IntRange.Companion;
                range = IntRange.EMPTY;
            }
            int size = pinnedItems.size();
            for (int index = 0; index < size; index++) {
                PinnedItemList.PinnedItem item = (PinnedItemList.PinnedItem) pinnedItems.get(index);
                // Each pinned item is found again by key, with its stored index passed as the
                // hint. It is added only if it lies outside the range, so no index appears twice,
                // and only if it is inside the current item count.
                int itemIndex = ItemIndexLookup.findIndexByKey(itemProvider, item.getKey(), item.getIndex());
                int rangeFirst = range.first;
                if (!(itemIndex <= range.last && rangeFirst <= itemIndex)
                        && (itemIndex >= 0 && itemIndex < itemProvider.getItemCount())) {
                    list.add(Integer.valueOf(itemIndex));
                }
            }
            // Appends every index of the range in order, after the pinned ones; an empty range,
            // where first > last, adds nothing.
            int current = range.first;
            int last = range.last;
            if (current <= last) {
                while (true) {
                    list.add(Integer.valueOf(current));
                    if (current == last) {
                        break;
                    }
                    current++;
                }
            }
            pinnedIndices = list;
        }
        // The non-lookahead pass that follows a lookahead uses the animated delta value; every
        // other pass uses the state's pending scroll.
        float scrollToBeConsumed = !scope.isLookingAhead() && inLookaheadScope
                ? ((Number) this.state.scrollDeltaAnimatable.getValue()).floatValue()
                : this.state.scrollToBeConsumed;
        boolean measureVertical = this.isVertical;
        List headerIndexes = itemProvider.getHeaderIndexes();
        LazyListMeasureResult measureResult = LazyListMeasurer.measureLazyList(itemsCount, measuredItemProvider,
                mainAxisAvailableSize, beforeContentPadding, afterContentPadding, spaceBetweenItems,
                firstVisibleItemIndex, firstVisibleScrollOffset, scrollToBeConsumed, contentConstraints,
                measureVertical, headerIndexes, this.verticalArrangement, this.horizontalAlignment,
                this.reverseLayout, scope, this.state.itemAnimator, this.spacing, pinnedIndices, inLookaheadScope,
                scope.isLookingAhead(), this.state.postLookaheadLayoutInfo,
                new MeasureResultLayout(scope, constraints, horizontalPadding, verticalPadding));
        LazyListState resultState = this.state;
        boolean lookingAhead = scope.isLookingAhead();
        // A non-lookahead pass after a lookahead only records its result as post-lookahead info.
        // Scroll position, layout info, scroll flags and prefetch are updated only in the else
        // branch.
        if (!lookingAhead && resultState.hasLookaheadOccurred) {
            resultState.postLookaheadLayoutInfo = measureResult;
        } else {
            if (lookingAhead) {
                resultState.hasLookaheadOccurred = true;
            }
            ScrollPosition scrollPosition = resultState.scrollPosition;
            Objects.requireNonNull(scrollPosition);
            LazyListMeasuredItem firstVisibleItem = measureResult.firstVisibleItem;
            // Records the first visible item's key, or null when nothing is visible.
            scrollPosition.lastKnownFirstItemKey = firstVisibleItem != null ? firstVisibleItem.key : null;
            // Position updates start with the first non-empty layout. After that, empty layouts
            // update it too, with index 0. A negative offset throws IllegalStateException.
            if (scrollPosition.hadFirstNotEmptyLayout || measureResult.totalItemsCount > 0) {
                scrollPosition.hadFirstNotEmptyLayout = true;
                int scrollOffset = measureResult.firstVisibleItemScrollOffset;
                if (!(scrollOffset >= 0.0F)) {
                    throw new IllegalStateException("scrollOffset should be non-negative (" + scrollOffset + ")");
                }
                scrollPosition.update(firstVisibleItem != null ? firstVisibleItem.index : 0, scrollOffset);
            }
            // Subtracts the scroll the measure pass actually consumed from what is pending.
            resultState.scrollToBeConsumed -= measureResult.consumedScroll;
            resultState.layoutInfoState.setValue(measureResult);
            boolean canScrollForward = measureResult.canScrollForward;
            resultState.canScrollForwardState.setValue(canScrollForward);
            LazyListMeasuredItem firstItem = measureResult.firstVisibleItem;
            // Backward scrolling is possible unless the list sits exactly at index 0 with offset
            // 0.
            boolean canScrollBackward = (firstItem != null ? firstItem.index : 0) != 0
                    || measureResult.firstVisibleItemScrollOffset != 0;
            resultState.canScrollBackwardState.setValue(canScrollBackward);
            // In lookahead, a scroll-back larger than the threshold in pixels moves the delta
            // animation. If it is running, it is copied at current minus scroll-back (current 10,
            // scroll-back 30 gives -20) and ScrollDeltaUpdate is launched. Otherwise a new
            // animatable starts at -30 and ScrollDeltaStart is launched. Without a coroutine
            // scope, the new animatable is stored but no coroutine is launched.
            if (lookingAhead) {
                float scrollBackAmount = measureResult.scrollBackAmount;
                Density density = resultState.density;
                float threshold = LazyListDefaults.DELTA_THRESHOLD;
                if (!(scrollBackAmount <= density.toPx(LazyListDefaults.DELTA_THRESHOLD))) {
                    Snapshot deltaSnapshot = Snapshots.createTransparentSnapshot(
                            (Snapshot) Snapshots.threadSnapshot.get(), null, false);
                    try {
                        Snapshot previous = deltaSnapshot.makeCurrent();
                        try {
                            float currentDelta = ((Number) resultState.scrollDeltaAnimatable.getValue()).floatValue();
                            Animatable animatable = resultState.scrollDeltaAnimatable;
                            if (animatable.isRunning) {
                                resultState.scrollDeltaAnimatable = AnimationStates.copy(animatable,
                                        currentDelta - scrollBackAmount);
                                CoroutineScope coroutineScope = resultState.coroutineScope;
                                if (coroutineScope != null) {
                                    Builders.launch(coroutineScope, null, 0, new ScrollDeltaUpdate(resultState, null), 3);
                                }
                            } else {
                                TwoWayConverter converter = VectorConverters.FLOAT;
                                Float initialValue = -scrollBackAmount;
                                resultState.scrollDeltaAnimatable = new Animatable<>(converter, initialValue, null, 60);
                                CoroutineScope coroutineScope = resultState.coroutineScope;
                                if (coroutineScope != null) {
                                    Builders.launch(coroutineScope, null, 0, new ScrollDeltaStart(resultState, null), 3);
                                }
                            }
                        } finally {
                            deltaSnapshot.restoreCurrent(previous);
                        }
                    } finally {
                        deltaSnapshot.dispose();
                    }
                }
            }
            // Drop a pending prefetch that no longer matches the item next to the visible ones.
            if (resultState.indexToPrefetch != -1 && !measureResult.visibleItemsInfo.isEmpty()) {
                // Forward scrolling expects the index after the last visible item; backward
                // expects the one before the first. Example: forward with last visible 7 expects
                // 8, and a pending 9 is cancelled and reset to -1.
                int expectedIndex = resultState.wasScrollingForward
                        ? ListUtils.last(measureResult.visibleItemsInfo).getIndex() + 1
                        : ListUtils.first(measureResult.visibleItemsInfo).getIndex() - 1;
                if (resultState.indexToPrefetch != expectedIndex) {
                    resultState.indexToPrefetch = -1;
                    PrefetchState.Handle handle = resultState.currentPrefetchHandle;
                    if (handle != null) {
                        handle.cancel();
                    }
                    resultState.currentPrefetchHandle = null;
                }
            }
        }
        return measureResult;
    }

    public LazyListMeasure(LazyListState state, boolean isVertical, PaddingValues paddingValues, boolean reverseLayout,
            Function0<? extends LazyItemProvider> itemProviderFactory, Arrangement.Vertical verticalArrangement,
            Arrangement.Horizontal horizontalAlignment, int spacing, Alignment.Horizontal horizontalBias,
            Alignment.Vertical verticalBias) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.state = state;
        this.isVertical = isVertical;
        this.paddingValues = paddingValues;
        this.reverseLayout = reverseLayout;
        this.itemProviderFactory = (Function0<LazyItemProvider>) itemProviderFactory;
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
        this.spacing = spacing;
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
