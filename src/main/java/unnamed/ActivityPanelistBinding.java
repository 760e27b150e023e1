/*
 * Holds the panelist screen's lists and headings for attendees, hosts, co-hosts, speakers and team
 * members, the back button, the screen title and an included empty-state layout reached through
 * its own binding. Every view is found once on the inflated root; with no variables or observed
 * fields, the screen's code fills each list and shows or hides each section and its heading.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_panelist.xml: the views the code reaches by id.
 */
public class ActivityPanelistBinding extends ViewDataBinding {
    public final RecyclerView activityPanelistAttendeesRv;
    public final TextView activityPanelistAttendeesTv;
    public final RecyclerView activityPanelistHostRv;
    public final RecyclerView activityPanelistSpeakersRv;
    public final View backButton;
    /**
     * An included layout, so its views are reached through this nested binding rather than through
     * fields of this class.
     */
    public final OnairEmptyStateBinding emptyStateLayout;
    public final TextView titleText;
    public final TextView panelistTitleTv;
    public final TextView speakersTitleTv;
    public final TextView hostsTitleTv;
    public final TextView coHostsTitleTv;
    public final RecyclerView coHostsRv;
    public final TextView teamMembersTitleTv;
    public final RecyclerView teamMembersRv;

    public ActivityPanelistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each RecyclerView needs a layout manager and an adapter before it shows rows; this
        // binding sets neither.
        this.activityPanelistAttendeesRv = root.findViewById(R.id.activity_panelist_attendees_rv);
        this.activityPanelistAttendeesTv = root.findViewById(R.id.activity_panelist_attendees_tv);
        this.activityPanelistHostRv = root.findViewById(R.id.activity_panelist_host_rv);
        this.activityPanelistSpeakersRv = root.findViewById(R.id.activity_panelist_speakers_rv);
        this.backButton = root.findViewById(R.id.back_button);
        // DataBindingUtil.bind returns the binding already on the include's root or creates one
        // from that root's layout tag; a root that is not a binding layout makes it throw
        // IllegalArgumentException.
        this.emptyStateLayout = DataBindingUtil.bind(root.findViewById(R.id.empty_state_layout));
        this.titleText = root.findViewById(R.id.title_text);
        this.panelistTitleTv = root.findViewById(R.id.panelist_title_tv);
        this.speakersTitleTv = root.findViewById(R.id.speakers_title_tv);
        this.hostsTitleTv = root.findViewById(R.id.hosts_title_tv);
        this.coHostsTitleTv = root.findViewById(R.id.co_hosts_title_tv);
        this.coHostsRv = root.findViewById(R.id.co_hosts_rv);
        this.teamMembersTitleTv = root.findViewById(R.id.team_members_title_tv);
        this.teamMembersRv = root.findViewById(R.id.team_members_rv);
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
        // Rejects every variable, so a call with any id returns false and changes nothing.
        return false;
    }
}
