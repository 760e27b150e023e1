/*
 * Holds the onboarding screen's action button, Lottie illustration, indicator list and view pager,
 * each looked up once by id when the binding is built. No variable or observed field exists, so
 * the screen's code gives the pager its adapter, fills the indicator list and runs the animation
 * itself.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_onboarding.xml: the views the code reaches by id.
 */
public class ActivityOnboardingBinding extends ViewDataBinding {
    public final Button actionButton;
    /**
     * A LottieAnimationView plays only after an animation is set on it and it is started, or when
     * the layout turns on autoplay.
     */
    public final LottieAnimationView illustration;
    /**
     * A RecyclerView lays out nothing until it has a layout manager, from the XML or from code,
     * and an adapter set by the screen.
     */
    public final RecyclerView indicatorRecycler;
    public final ViewPager viewPager;

    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.actionButton = root.findViewById(R.id.action_button);
        this.illustration = root.findViewById(R.id.illustration);
        this.indicatorRecycler = root.findViewById(R.id.indicator_recycler);
        this.viewPager = root.findViewById(R.id.view_pager);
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
        return false;
    }
}
