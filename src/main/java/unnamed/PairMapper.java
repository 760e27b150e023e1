package unnamed;

import kotlin.Pair;

public final class PairMapper extends Mapper {
    public final Pair pairHolder;
    public final Mapper mapper;
    public final Item result;

    public PairMapper(Pair pairHolder, Mapper mapper, Item result) {
        this.pairHolder = pairHolder;
        this.mapper = mapper;
        this.result = result;
    }

    // Maps the texts of both items, then copies the mapped text into the reused result
    // with the remaining values of the item that the progress points at.
    @Override
    public final Object apply(Pair pair) {
        // pairHolder is reused on every call, so its fields hold only the latest pair's texts.
        pairHolder.first = ((Item) pair.first).text;
        pairHolder.second = ((Item) pair.second).text;
        pairHolder.progress = pair.progress;
        String str = (String) mapper.apply(pairHolder);
        // Only a progress of exactly 1f takes the second item. For example, 0.99 still uses the
        // first item's font, size and colors.
        Item item = (Item) (pair.progress == 1f ? pair.second : pair.first);
        result.set(str, item.fontName, item.size, item.justification, item.tracking, item.lineHeight,
                item.baselineShift, item.color, item.strokeColor, item.strokeWidth, item.strokeOverFill,
                item.boxPosition, item.boxSize);
        // The same result object is returned on every call, so a caller that keeps it must copy it
        // before the next apply.
        return result;
    }
}
