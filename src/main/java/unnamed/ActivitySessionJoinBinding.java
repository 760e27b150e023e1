package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_session_join.xml: the views the code reaches by id and the variables it sets.
 */
public class ActivitySessionJoinBinding extends ViewDataBinding {
    public final Toolbar activitySessionJoinBottomNav;
    public final View activitySessionJoinCameraOffView;
    public final TextView activitySessionJoinDrawerExhibitorsTv;
    public final TextView activitySessionJoinDrawerExitVirtualSpaceTv;
    public final View activitySessionJoinDrawerLayout;
    public final TextView activitySessionJoinDrawerMyMeetingsTv;
    public final TextView activitySessionJoinDrawerNetworkTablesTv;
    public final TextView activitySessionJoinDrawerSessionsTv;
    public final ImageView activitySessionJoinExitIv;
    public final FrameLayout activitySessionJoinFrameLayout;
    public final View activitySessionJoinLayout;
    public final ImageView activitySessionJoinMenuIv;
    public final TextView activitySessionJoinModuleDetailTv;
    public final View activitySessionJoinModuleView;
    public final TextView activitySessionJoinRecordingTv;
    public final RecyclerView activitySessionJoinRemoteMembersRv;
    public final View activitySessionJoinScreenShareCl;
    public final FrameLayout activitySessionJoinScreenShareContainer;
    public final ImageView activitySessionJoinScreenSharePresenterDiv;
    public final TextView activitySessionJoinScreenSharePresenterTv;
    public final TextView activitySessionJoinScreenShareRoleTv;
    public final View activitySessionJoinScreenShareSvr;
    public final View activitySessionJoinTimer;
    public final TextView activitySessionJoinTitleTv;
    public final Toolbar activitySessionJoinToolbar;
    public Object handlers;

    public ActivitySessionJoinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.activitySessionJoinBottomNav = root.findViewById(R.id.activity_session_join_bottom_nav);
        this.activitySessionJoinCameraOffView = root.findViewById(R.id.activity_session_join_camera_off_view);
        this.activitySessionJoinDrawerExhibitorsTv = root.findViewById(R.id.activity_session_join_drawer_exhibitors_tv);
        this.activitySessionJoinDrawerExitVirtualSpaceTv = root.findViewById(R.id.activity_session_join_drawer_exit_virtual_space_tv);
        this.activitySessionJoinDrawerLayout = root.findViewById(R.id.activity_session_join_drawer_layout);
        this.activitySessionJoinDrawerMyMeetingsTv = root.findViewById(R.id.activity_session_join_drawer_my_meetings_tv);
        this.activitySessionJoinDrawerNetworkTablesTv = root.findViewById(R.id.activity_session_join_drawer_network_tables_tv);
        this.activitySessionJoinDrawerSessionsTv = root.findViewById(R.id.activity_session_join_drawer_sessions_tv);
        this.activitySessionJoinExitIv = root.findViewById(R.id.activity_session_join_exit_iv);
        this.activitySessionJoinFrameLayout = root.findViewById(R.id.activity_session_join_frame_layout);
        this.activitySessionJoinLayout = root.findViewById(R.id.activity_session_join_layout);
        this.activitySessionJoinMenuIv = root.findViewById(R.id.activity_session_join_menu_iv);
        this.activitySessionJoinModuleDetailTv = root.findViewById(R.id.activity_session_join_module_detail_tv);
        this.activitySessionJoinModuleView = root.findViewById(R.id.activity_session_join_module_view);
        this.activitySessionJoinRecordingTv = root.findViewById(R.id.activity_session_join_recording_tv);
        this.activitySessionJoinRemoteMembersRv = root.findViewById(R.id.activity_session_join_remote_members_rv);
        this.activitySessionJoinScreenShareCl = root.findViewById(R.id.activity_session_join_screen_share_cl);
        this.activitySessionJoinScreenShareContainer = root.findViewById(R.id.activity_session_join_screen_share_container);
        this.activitySessionJoinScreenSharePresenterDiv = root.findViewById(R.id.activity_session_join_screen_share_presenter_div);
        this.activitySessionJoinScreenSharePresenterTv = root.findViewById(R.id.activity_session_join_screen_share_presenter_tv);
        this.activitySessionJoinScreenShareRoleTv = root.findViewById(R.id.activity_session_join_screen_share_role_tv);
        this.activitySessionJoinScreenShareSvr = root.findViewById(R.id.activity_session_join_screen_share_svr);
        this.activitySessionJoinTimer = root.findViewById(R.id.activity_session_join_timer);
        this.activitySessionJoinTitleTv = root.findViewById(R.id.activity_session_join_title_tv);
        this.activitySessionJoinToolbar = root.findViewById(R.id.activity_session_join_toolbar);
        root.setTag(null);
        setRootTag(root);
    }

    public void setHandlers(Object handlers) {
        this.handlers = handlers;
    }

    public static ActivitySessionJoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_session_join, parent, attachToParent);
    }

    public static ActivitySessionJoinBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_session_join, null, false);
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
