/*
 * Resolves four views by id at construction and keeps no binding state. The screen reads the
 * search box and fills the time-zone list itself, and no expressions are recomputed here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_change_time_zone.xml: the back button, the search box, the progress bar
 * and the list of time zones.
 */
public class ActivityChangeTimeZoneBinding extends ViewDataBinding {
    public final ImageView back;
    public final EditText searchText;
    public final ProgressBar progressBar;
    public final RecyclerView timezoneList;

    public ActivityChangeTimeZoneBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so typing in the search box does not reach this binding.
        super(bindingComponent, root, 0);
        this.back = root.findViewById(R.id.back);
        this.searchText = root.findViewById(R.id.search_text);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.timezoneList = root.findViewById(R.id.timezone_list);
        root.setTag(null);
        // Clears the plain tag, then registers this binding on the root for later lookup.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * False in every case, so executePendingBindings is a no-op.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
