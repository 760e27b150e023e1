/*
 * Looks up the booth screen's views once and lets a caller push a state object whose name fills
 * the title text. The two inflate helpers create the binding from the layout through
 * DataBindingUtil. After that, setState is the only path by which this class changes a view; the
 * lists, labels and back button are driven by the screen.
 */
package unnamed;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZRecyclerView;
import com.zoho.backstage.view.ZTextView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_booth_info.xml: the views the code reaches by id and the variables it sets.
 */
public class ActivityBoothInfoBinding extends ViewDataBinding {
    public final ZRecyclerView activityBoothInfoCollateralsRv;
    public final ZTextView activityBoothInfoCollateralsTv;
    public final NestedScrollView activityBoothInfoMaterilasView;
    public final ZRecyclerView activityBoothInfoVideosRv;
    public final ZTextView activityBoothInfoVideosTv;
    public final Button backButton;
    public final TextView activityBoothInfoNameTv;
    /**
     * Holds whatever setState last received, which may be of any type or null.
     */
    public Object state;

    public ActivityBoothInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so a change inside the state object does not update the name. Only
        // a new setState call does.
        super(bindingComponent, root, 0);
        this.activityBoothInfoCollateralsRv = root.findViewById(R.id.activity_booth_info_collaterals_rv);
        this.activityBoothInfoCollateralsTv = root.findViewById(R.id.activity_booth_info_collaterals_tv);
        this.activityBoothInfoMaterilasView = root.findViewById(R.id.activity_booth_info_materilas_view);
        this.activityBoothInfoVideosRv = root.findViewById(R.id.activity_booth_info_videos_rv);
        this.activityBoothInfoVideosTv = root.findViewById(R.id.activity_booth_info_videos_tv);
        this.backButton = root.findViewById(R.id.back_button);
        this.activityBoothInfoNameTv = root.findViewById(R.id.activity_booth_info_name_tv);
        // Clears the plain tag, then stores this binding on the root so DataBindingUtil.getBinding
        // can return it.
        root.setTag(null);
        setRootTag(root);
    }

    public void setState(Object state) {
        this.state = state;
        // Only an ExhibitorInfoState changes the view. Null or any other type is stored but leaves
        // the current name text alone, so a name set earlier stays shown after setState(null).
        if (state instanceof ExhibitorInfoState) {
            // The name is written at once rather than through executeBindings, so no
            // pending-binding pass is needed.
            this.activityBoothInfoNameTv.setText(((ExhibitorInfoState) state).getName());
        }
    }

    public static ActivityBoothInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_booth_info, parent, attachToParent);
    }

    public static ActivityBoothInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_booth_info, null, false);
    }

    /**
     * Empty, because setState writes the view itself.
     */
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

    /**
     * Rejects every id, so the state must go through setState to reach the name view.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
