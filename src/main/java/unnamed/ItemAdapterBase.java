package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A list adapter for form rows: each row's view type is its layout id ({@link #getLayoutId}),
 * the row view is inflated from it and {@link FormFieldRenderer} fills it from the row's model
 * ({@link #getItemModel}). While attached to a list it keeps a disposable bag in
 * {@link #disposableSubject}; {@link #loadForm} runs on attach to start loading rows.
 */
public abstract class ItemAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The disposables of the current attachment; a fresh bag on each attach, disposed on detach. */
    public final BehaviorSubject<CompositeDisposable> disposableSubject = BehaviorSubject.create();

    /** The model the row at the position is drawn from. */
    public abstract Object getItemModel(int position);

    /** The layout of the row at the position. */
    public abstract int getLayoutId(int position);

    /** Starts loading the rows; by default there is nothing to load. */
    public void loadForm() {
    }

    /** Redraws every row. */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FormFieldRenderer.bind(holder.itemView, getItemModel(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        disposableSubject.onNext(new CompositeDisposable());
        loadForm();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        CompositeDisposable disposables = disposableSubject.getValue();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
