/*
 * Builds the event screen's binding around a DrawerLayout root and attaches bindings for three
 * included layouts. Unlike the flat bindings, it forwards the binding lifecycle. Executing,
 * invalidating and checking pending work each pass through to the app bar, the account header and
 * the drawer list, so updates set on those children take effect when this parent is executed.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.zoho.backstage.view.CustomWebView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_event_base.xml, the event screen's content: the drawer, the app bar
 * (header, inside toolbar), the site's web view in its scroll view, and the drawer's account header
 * (eventHeader) and page list with the time-zone and language rows (headerLayout). The included
 * layouts get the bindings DataBinderMapperImpl gives them.
 */
public class ActivityEventBaseBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final ConstraintLayout rootLayout;
    public final FrameLayout toolbar;
    public final PageAppBarBinding header;
    public final NestedScrollView scrollView;
    public final CustomWebView webView;
    public final AccountMenuBinding eventHeader;
    public final NavigationViewBinding headerLayout;

    public ActivityEventBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root itself is the drawer; any other root type throws ClassCastException here.
        this.drawerLayout = (DrawerLayout) root;
        this.rootLayout = root.findViewById(R.id.root_layout);
        this.toolbar = root.findViewById(R.id.toolbar);
        // bindingComponent is passed on so that each include uses the same binding component as
        // this parent.
        this.header = DataBindingUtil.bind(root.findViewById(R.id.header), bindingComponent);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.webView = root.findViewById(R.id.web_view);
        this.eventHeader = DataBindingUtil.bind(root.findViewById(R.id.event_header), bindingComponent);
        this.headerLayout = DataBindingUtil.bind(root.findViewById(R.id.header_layout), bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        // Runs the included bindings in this order: app bar, account header, then drawer list.
        // Each include must have been found, because these calls have no null check.
        executeBindingsOn(header);
        executeBindingsOn(eventHeader);
        executeBindingsOn(headerLayout);
    }

    @Override
    public void invalidateAll() {
        // Marks all three includes dirty, so the next execute rebinds every one of them.
        header.invalidateAll();
        eventHeader.invalidateAll();
        headerLayout.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Short-circuits: it is true as soon as one include has pending work. For example, a
        // changed app bar makes it true without asking the other two.
        return header.hasPendingBindings() || eventHeader.hasPendingBindings() || headerLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The variables belong to the included bindings, so they must be set on header, eventHeader or
     * headerLayout directly.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
