/*
 * Data-binding base for a layout with an empty-state header binding and a RecyclerView, both fixed
 * at construction; the 1 passed to ViewDataBinding is its count of observed local fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerBinding(Object dataComponent, View root, OnairEmptyStateBinding header,
                              RecyclerView recycler) {
        super(dataComponent, root, 1);
        this.headerBinding = header;
        this.recyclerView = recycler;
    }

    public final OnairEmptyStateBinding headerBinding;

    public final RecyclerView recyclerView;
}
