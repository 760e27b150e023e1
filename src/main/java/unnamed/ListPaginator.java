/*
 * Wraps a list and creates a result for it, with the kind chosen at construction: 0 gives a
 * PrimaryListResult, and any other value gives a SecondaryListResult over the same items.
 */
package unnamed;

import java.util.List;

public final class ListPaginator extends ListValue {
    public final int kind;

    @Override
    public final ListValueResult create() {
        switch (this.kind) {
            case 0:
                return new PrimaryListResult((List) this.items);
            default:
                return createSecondary();
        }
    }

    public ListPaginator(List list, int kind) {
        super(list);
        this.kind = kind;
    }

    public final SecondaryListResult createSecondary() {
        return new SecondaryListResult((List) this.items);
    }
}
