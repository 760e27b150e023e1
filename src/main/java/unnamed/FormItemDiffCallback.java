package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Compares an old and a new list of custom-form rows: the same row is the same kind with the same
 * id; its content is unchanged when the two models are equal.
 */
public final class FormItemDiffCallback extends DiffUtil.Callback {
    private final List<? extends FormItemModel> oldList;
    private final List<? extends FormItemModel> newList;

    public FormItemDiffCallback(List<? extends FormItemModel> oldList, List<? extends FormItemModel> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        FormItemModel a = oldList.get(oldPosition);
        FormItemModel b = newList.get(newPosition);
        return a.getClass() == b.getClass() && Objects.equals(a.id, b.id);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldList.get(oldPosition).equals(newList.get(newPosition));
    }
}
