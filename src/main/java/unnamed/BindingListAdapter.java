package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are data-bound layouts: a subclass names each row's layout and builds the
 * object the row shows, which is given to the row's binding as its {@link #ITEM} variable.
 */
public abstract class BindingListAdapter extends RecyclerView.Adapter<BindingListAdapter.BindingHolder> {
    /** The variable id under which a row's binding receives the row's object. */
    public static final int ITEM = 1;

    public abstract int getLayoutId(int position);

    public abstract Object createItem(int position);

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        holder.binding.setVariable(ITEM, createItem(position));
        holder.binding.executePendingBindings();
    }

    /** A row and its binding. */
    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
