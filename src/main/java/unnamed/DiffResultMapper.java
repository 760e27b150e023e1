package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.core.util.Pair;
import io.reactivex.functions.Function;
import java.util.List;

/**
 * Maps a pair of the previous and the current item list to the current list and its diff.
 */
public final class DiffResultMapper<T, R> implements
        Function<Object, Object> {

    @Override
    public final Object apply(Object input) {
        // The input is a two-element window: the previous list, then the current list.
        List<?> it = (List<?>) input;

        Object first = it.get(0);
        Object second = it.get(1);
        List newList = (List) second;
        List oldList = (List) first;

        // With move detection off, reordered rows appear as removals and insertions.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new FormItemDiffCallback(oldList, newList), false
        );

        return new Pair<>(newList, diffResult);
    }
}
