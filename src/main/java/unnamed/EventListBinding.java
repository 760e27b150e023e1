/*
 * Holds the views of the event list layout, found by id once in the constructor, and setRootTag
 * stores this binding on the root view. With no variables or observed fields, bindings never
 * become pending and every setVariable call is refused.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/event_list.xml: the views the code reaches by id.
 */
public class EventListBinding extends ViewDataBinding {
    public final TextView noResults;
    public final LottieAnimationView noResultsAnimation;
    public final RecyclerView recyclerView;
    public final ProgressBar viewMore;

    public EventListBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the count of locally observed fields; there are none.
        super(bindingComponent, root, 0);
        this.noResults = root.findViewById(R.id.no_results);
        this.noResultsAnimation = root.findViewById(R.id.no_results_animation);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.viewMore = root.findViewById(R.id.view_more);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports that this binding doesn't accept the given variable id.
        return false;
    }
}
