/*
 * Adapts a list of content intervals to the lazy item API. Each global index is mapped to the
 * interval that contains it and to an index local to that interval. That local index is then
 * passed to the interval's key, type or item content. Keys come first from keyIndexMap, and
 * rendering goes through ItemRenderer with the state's slots. Equality and hash code depend only
 * on the intervals.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class LazyListItemProvider implements LazyItemProvider {
    public final LazyListState state;
    public final IntervalSource intervals;
    public final ItemScope itemScope;
    public final KeyIndexMap keyIndexMap;

    public LazyListItemProvider(LazyListState state, IntervalSource intervals, ItemScope itemScope, KeyIndexMap keyIndexMap) {
        this.state = state;
        this.intervals = intervals;
        this.itemScope = itemScope;
        this.keyIndexMap = keyIndexMap;
    }

    @Override
    public final Object getKey(int index) {
        // A key from keyIndexMap wins. Otherwise the interval's key factory is asked, and a
        // missing factory or a null key falls back to IndexKey(index). With intervals starting at
        // 0 and 5, index 7 falls in the second interval at local index 2.
        Object key = this.keyIndexMap.getKey(index);
        if (key == null) {
            IntervalHolder.Interval interval = ((IntervalList) this.intervals.getIntervals()).intervalAt(index);
            int localIndex = index - interval.startIndex;
            Function1<Integer, Object> keyFactory = ((ItemContentProvider.Content) interval.content).getKey();
            if (keyFactory != null) {
                key = keyFactory.invoke(localIndex);
                if (key != null) {
                    return key;
                }
            }
            // no user key: fall back to an index based key
            key = new IndexKey(index);
        }
        return key;
    }

    @Override
    public final int getIndex(Object obj) {
        return this.keyIndexMap.getIndex(obj);
    }

    @Override
    public final int getItemCount() {
        return ((IntervalList) this.intervals.getIntervals()).size();
    }

    @Override
    public final void Item(final int index, final Object obj, Composer composer, final int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-462424778);
        final class ItemContentLambda extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object flags) {
                Composer itemComposer = (Composer) o;
                // When the flags masked with 0xb equal 2 and the composer is skipping, the group
                // is skipped instead of running the item content again.
                if ((((Number) flags).intValue() & 0xb) == 2 && itemComposer.getSkipping()) {
                    itemComposer.skipToGroupEnd();
                } else {
                    LazyListItemProvider provider = LazyListItemProvider.this;
                    IntervalSource source = provider.intervals;
                    int itemIndex = index;
                    IntervalHolder.Interval interval = ((IntervalList) source.getIntervals()).intervalAt(itemIndex);
                    // The interval is resolved when the lambda runs, and the item is then drawn
                    // with the shared itemScope and its local index.
                    int localIndex = itemIndex - interval.startIndex;
                    ((ListIntervalContent) interval.content).item.invoke(provider.itemScope, localIndex, itemComposer, 0);
                }
                return Unit.INSTANCE;
            }

            public ItemContentLambda() {
                super(2);
            }
        }
        ItemRenderer.render(obj, index, this.state.slots, (Function2) ComposableLambdas.composableLambda(startRestartGroup, -824725566, new ItemContentLambda()), startRestartGroup, ((changed << 3) & 112) | 0xe08);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // When a restart scope exists, it gets a lambda that calls Item again with the same index
        // and object and updated changed flags.
        if (endRestartGroup != null) {
            final class RecomposeLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object flags) {
                    Composer arg0 = (Composer) o;
                    ((Number) flags).intValue();
                    LazyListItemProvider.this.Item(index, obj, arg0, ChangedFlags.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public RecomposeLambda() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RecomposeLambda());
        }
    }

    @Override
    public final Object getContentType(int index) {
        // Uses the same global-to-local mapping as getKey, then calls the interval's type function
        // directly.
        IntervalHolder.Interval interval = ((IntervalList) this.intervals.getIntervals()).intervalAt(index);
        int localIndex = index - interval.startIndex;
        return ((ItemContentProvider.Content) interval.content).getType().invoke(localIndex);
    }

    @Override
    public final boolean equals(Object other) {
        // Two providers with equal intervals are equal even if their state, scope or key map
        // differ; hashCode agrees by using only intervals as well.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyListItemProvider)) {
            return false;
        }
        return Intrinsics.areEqual(this.intervals, ((LazyListItemProvider) other).intervals);
    }

    @Override
    public final ItemScope getItemScope() {
        return this.itemScope;
    }

    @Override
    public final KeyIndexMap getKeyIndexMap() {
        return this.keyIndexMap;
    }

    @Override
    public final void checkIntervals() {
        // Throws NullPointerException when intervals is null and does nothing otherwise.
        Objects.requireNonNull(this.intervals);
    }

    @Override
    public final int hashCode() {
        return this.intervals.hashCode();
    }
}
