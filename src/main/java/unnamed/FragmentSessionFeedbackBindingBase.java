/*
 * Abstract base that stores four views of the fragment_session_feedback layout: two text views, an
 * image view and a recycler view, which a subclass constructor passes in already resolved. inflate
 * goes through DataBindingUtil, which picks the concrete binding for the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.studymetro.attendee.R;
import com.zoho.backstage.view.ZRecyclerView;
import com.zoho.backstage.view.ZTextView;

/**
 * The views of layout/fragment_session_feedback.xml: the form list and its three actions (cancel, close, submit).
 */
public abstract class FragmentSessionFeedbackBindingBase extends ViewDataBinding {
    public final ZTextView firstAction;
    public final ImageView secondAction;
    public final ZRecyclerView formList;
    public final ZTextView thirdAction;

    protected FragmentSessionFeedbackBindingBase(Object bindingComponent, View root, ZTextView firstAction, ImageView secondAction, ZRecyclerView formList, ZTextView thirdAction) {
        // The views arrive as arguments instead of being found by id, so this class relies on the
        // subclass to pass the right ones in the right order.
        super(bindingComponent, root, 0);
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.formList = formList;
        this.thirdAction = thirdAction;
    }

    public static FragmentSessionFeedbackBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_session_feedback, parent, attachToParent);
    }
}
