/*
 * Holds every view the session join screen's code reaches: toolbar and header, drawer entries,
 * audio and video controls, screen-share area, expo waiting-room and registration panels, the
 * webcast web view, and the content, empty-state and placeholder views. Each is found once by id
 * on the inflated root, and six included session-card layouts are bound through their own
 * bindings. The handlers object is only stored; with no observed fields and an empty
 * executeBindings, only the screen's own code changes these views after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.backstage.view.CustomWebView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.ZImageView;
import org.webrtc.SurfaceViewRenderer;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_session_join.xml: the views the code reaches by id and the variables it sets.
 */
public class ActivitySessionJoinBinding extends ViewDataBinding {
    /**
     * Typed as TextView although used as an action control, so only TextView methods are reachable
     * through this field.
     */
    public final TextView activitySessionJoinActionBtn;
    /**
     * One of six fields holding an ItemSessionCardBinding; each comes from DataBindingUtil.bind on
     * an included layout's root, so a card's inner views are reached through that binding rather
     * than through fields here.
     */
    public final ItemSessionCardBinding activitySessionJoinAttendeeView;
    public final ProgressBar activitySessionJoinAudioPb;
    public final BottomNavigationView activitySessionJoinBnv;
    /**
     * The bottom navigation bar here is typed as a Toolbar and is a separate view from the
     * BottomNavigationView in the previous field.
     */
    public final Toolbar activitySessionJoinBottomNav;
    public final ConstraintLayout activitySessionJoinBroadcastStatusCl;
    public final ImageView activitySessionJoinBroadcastStatusIv;
    public final View activitySessionJoinCameraOffView;
    public final ItemSessionCardBinding activitySessionJoinCardIncludeView;
    /**
     * A Chronometer counts from the base it is given in elapsedRealtime terms and only ticks after
     * start is called; the binding sets neither.
     */
    public final Chronometer activitySessionJoinChronometer;
    public final View activitySessionJoinContent;
    public final NestedScrollView activitySessionJoinDataNsv;
    public final View activitySessionJoinDiv1;
    /**
     * The drawer entries from here on mix ZTextView and plain TextView fields, each typed as its
     * view is declared in the layout; changing a view's class in the XML must be matched here or
     * the constructor's assignment throws ClassCastException.
     */
    public final ZTextView activitySessionJoinDrawerExhibitorTv;
    public final TextView activitySessionJoinDrawerExhibitorsTv;
    public final TextView activitySessionJoinDrawerExitVirtualSpaceTv;
    public final View activitySessionJoinDrawerLayout;
    public final TextView activitySessionJoinDrawerMyMeetingsTv;
    public final TextView activitySessionJoinDrawerNetworkTablesTv;
    public final ZTextView activitySessionJoinDrawerNetworkTv;
    public final TextView activitySessionJoinDrawerNetworkingTv;
    public final TextView activitySessionJoinDrawerSessionsTv;
    public final TextView activitySessionJoinDurationTv;
    public final View activitySessionJoinEmojiAnchor;
    public final ZTextView activitySessionJoinEndedNextTimeTv;
    public final ZImageView activitySessionJoinEventIv;
    public final TextView activitySessionJoinEventNameTv;
    public final ImageView activitySessionJoinExitIv;
    public final ImageView activitySessionJoinExpoBackIv;
    public final Button activitySessionJoinExpoEnterBtn;
    public final ZImageView activitySessionJoinExpoIconIv;
    public final TextView activitySessionJoinExpoNameTv;
    public final ConstraintLayout activitySessionJoinExpoWaitingRoomCl;
    public final FrameLayout activitySessionJoinDisplayDataContainer;
    public final FrameLayout activitySessionJoinFrameLayout;
    public final ConstraintLayout activitySessionJoinHeaderView;
    public final ItemSessionCardBinding activitySessionJoinIncludeView;
    /**
     * The Lottie view plays only after an animation is set and started, or when autoplay is set in
     * the layout.
     */
    public final LottieAnimationView activitySessionJoinLav;
    public final View activitySessionJoinLayout;
    public final ZTextView activitySessionJoinLiveLabelTv;
    public final View activitySessionJoinLoader;
    public final ImageView activitySessionJoinMenuIv;
    /**
     * The mic and request controls are plain ImageViews, while the reactions, speaker and video
     * controls are FloatingActionButtons, so FAB-only calls such as show and hide exist only on
     * those three.
     */
    public final ImageView activitySessionJoinMicFab;
    public final TextView activitySessionJoinModuleDetailTv;
    public final ItemSessionCardBinding activitySessionJoinModuleView;
    public final CardView activitySessionJoinProgressCard;
    public final FloatingActionButton activitySessionJoinReactionsFab;
    public final TextView activitySessionJoinRecordingTv;
    public final TextView activitySessionJoinRegisterBtn;
    public final ConstraintLayout activitySessionJoinRegisterCl;
    public final ProgressBar activitySessionJoinRegisterPb;
    /**
     * This binding holds two RecyclerViews, this one and the general list below; each lays out
     * nothing until the screen gives it a layout manager, unless the XML names one, and an
     * adapter.
     */
    public final RecyclerView activitySessionJoinRemoteMembersRv;
    public final ImageView activitySessionJoinRequestFab;
    public final ImageView activitySessionJoinRoundIv;
    public final RecyclerView activitySessionJoinRv;
    /**
     * The screen-share group runs from here to the share view: a container layout, a FrameLayout
     * holder, presenter and role texts, a divider and the WebRTC renderer.
     */
    public final ConstraintLayout activitySessionJoinScreenShareCl;
    public final FrameLayout activitySessionJoinScreenShareContainer;
    public final View activitySessionJoinScreenSharePresenterDiv;
    public final TextView activitySessionJoinScreenSharePresenterTv;
    public final ZTextView activitySessionJoinScreenShareRoleTv;
    /**
     * WebRTC's SurfaceViewRenderer shows frames only after init with an EGL context and must be
     * released when no longer used; the binding does neither.
     */
    public final SurfaceViewRenderer activitySessionJoinScreenShareSvr;
    public final View activitySessionJoinScreenShareView;
    public final ItemSessionCardBinding activitySessionJoinSessionCardIncludeView;
    public final ZTextView activitySessionJoinSessionEndContentTv;
    public final ZTextView activitySessionJoinSessionNameTv;
    public final TextView activitySessionJoinSessionOngoingContentTv;
    public final ZTextView activitySessionJoinSessionTimeTv;
    public final FloatingActionButton activitySessionJoinSpeakerFab;
    public final ImageView activitySessionJoinStatusIv;
    public final TextView activitySessionJoinSubtitleTv;
    public final View activitySessionJoinTimer;
    public final TextView activitySessionJoinTitleTv;
    public final Toolbar activitySessionJoinToolbar;
    public final TextView activitySessionJoinTrackTv;
    public final ItemSessionCardBinding activitySessionJoinUserView;
    public final FloatingActionButton activitySessionJoinVideoFab;
    public final ProgressBar activitySessionJoinVideoPb;
    public final ZTextView activitySessionJoinViewModuleBtn;
    public final CustomWebView activitySessionJoinWebcastWv;
    public final View activitySessionJoinWebrtcView;
    /**
     * The content, empty-state and placeholder views are stored side by side; the binding never
     * toggles their visibility, so showing one and hiding the others is the screen's job.
     */
    public final View contentView;
    public final View emptyStateView;
    public final View placeholderView;
    /**
     * Holds whatever object setHandlers was given; it is typed Object and no view's listener is
     * wired to it by this class.
     */
    public Object handlers;

    public ActivitySessionJoinBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed here is the observed-field count, so the base class never calls
        // onFieldChange for this binding.
        super(bindingComponent, root, 0);
        // findViewById is generic, so each assignment casts to the field's type; a view of another
        // class at that id throws ClassCastException, and an id absent from the layout leaves the
        // field null.
        this.activitySessionJoinActionBtn = root.findViewById(R.id.activity_session_join_action_btn);
        // DataBindingUtil.bind returns the binding already attached to the included root or
        // creates one from that root's layout tag, and throws IllegalArgumentException when the
        // root is not a binding layout.
        this.activitySessionJoinAttendeeView = DataBindingUtil.bind(root.findViewById(R.id.activity_session_join_attendee_view));
        this.activitySessionJoinAudioPb = root.findViewById(R.id.activity_session_join_audio_pb);
        this.activitySessionJoinBnv = root.findViewById(R.id.activity_session_join_bnv);
        this.activitySessionJoinBottomNav = root.findViewById(R.id.activity_session_join_bottom_nav);
        this.activitySessionJoinBroadcastStatusCl = root.findViewById(R.id.activity_session_join_broadcast_status_cl);
        this.activitySessionJoinBroadcastStatusIv = root.findViewById(R.id.activity_session_join_broadcast_status_iv);
        this.activitySessionJoinCameraOffView = root.findViewById(R.id.activity_session_join_camera_off_view);
        this.activitySessionJoinCardIncludeView = DataBindingUtil.bind(root.findViewById(R.id.activity_session_join_card_include_view));
        this.activitySessionJoinChronometer = root.findViewById(R.id.activity_session_join_chronometer);
        this.activitySessionJoinContent = root.findViewById(R.id.activity_session_join_content);
        this.activitySessionJoinDataNsv = root.findViewById(R.id.activity_session_join_data_nsv);
        this.activitySessionJoinDiv1 = root.findViewById(R.id.activity_session_join_div1);
        this.activitySessionJoinDrawerExhibitorTv = root.findViewById(R.id.activity_session_join_drawer_exhibitor_tv);
        this.activitySessionJoinDrawerExhibitorsTv = root.findViewById(R.id.activity_session_join_drawer_exhibitors_tv);
        this.activitySessionJoinDrawerExitVirtualSpaceTv = root.findViewById(R.id.activity_session_join_drawer_exit_virtual_space_tv);
        this.activitySessionJoinDrawerLayout = root.findViewById(R.id.activity_session_join_drawer_layout);
        this.activitySessionJoinDrawerMyMeetingsTv = root.findViewById(R.id.activity_session_join_drawer_my_meetings_tv);
        this.activitySessionJoinDrawerNetworkTablesTv = root.findViewById(R.id.activity_session_join_drawer_network_tables_tv);
        this.activitySessionJoinDrawerNetworkTv = root.findViewById(R.id.activity_session_join_drawer_network_tv);
        this.activitySessionJoinDrawerNetworkingTv = root.findViewById(R.id.activity_session_join_drawer_networking_tv);
        this.activitySessionJoinDrawerSessionsTv = root.findViewById(R.id.activity_session_join_drawer_sessions_tv);
        this.activitySessionJoinDurationTv = root.findViewById(R.id.activity_session_join_duration_tv);
        this.activitySessionJoinEmojiAnchor = root.findViewById(R.id.activity_session_join_emoji_anchor);
        this.activitySessionJoinEndedNextTimeTv = root.findViewById(R.id.activity_session_join_ended_next_time_tv);
        this.activitySessionJoinEventIv = root.findViewById(R.id.activity_session_join_event_iv);
        this.activitySessionJoinEventNameTv = root.findViewById(R.id.activity_session_join_event_name_tv);
        this.activitySessionJoinExitIv = root.findViewById(R.id.activity_session_join_exit_iv);
        this.activitySessionJoinExpoBackIv = root.findViewById(R.id.activity_session_join_expo_back_iv);
        this.activitySessionJoinExpoEnterBtn = root.findViewById(R.id.activity_session_join_expo_enter_btn);
        this.activitySessionJoinExpoIconIv = root.findViewById(R.id.activity_session_join_expo_icon_iv);
        this.activitySessionJoinExpoNameTv = root.findViewById(R.id.activity_session_join_expo_name_tv);
        this.activitySessionJoinExpoWaitingRoomCl = root.findViewById(R.id.activity_session_join_expo_waiting_room_cl);
        this.activitySessionJoinDisplayDataContainer = root.findViewById(R.id.activity_session_join_display_data_container);
        this.activitySessionJoinFrameLayout = root.findViewById(R.id.activity_session_join_frame_layout);
        this.activitySessionJoinHeaderView = root.findViewById(R.id.activity_session_join_header_view);
        // Each included card is bound separately, so each nested binding finds its own inner views
        // even where their ids repeat across the cards.
        this.activitySessionJoinIncludeView = DataBindingUtil.bind(root.findViewById(R.id.activity_session_join_include_view));
        this.activitySessionJoinLav = root.findViewById(R.id.activity_session_join_lav);
        this.activitySessionJoinLayout = root.findViewById(R.id.activity_session_join_layout);
        this.activitySessionJoinLiveLabelTv = root.findViewById(R.id.activity_session_join_live_label_tv);
        this.activitySessionJoinLoader = root.findViewById(R.id.activity_session_join_loader);
        this.activitySessionJoinMenuIv = root.findViewById(R.id.activity_session_join_menu_iv);
        this.activitySessionJoinMicFab = root.findViewById(R.id.activity_session_join_mic_fab);
        this.activitySessionJoinModuleDetailTv = root.findViewById(R.id.activity_session_join_module_detail_tv);
        this.activitySessionJoinModuleView = DataBindingUtil.bind(root.findViewById(R.id.activity_session_join_module_view));
        this.activitySessionJoinProgressCard = root.findViewById(R.id.activity_session_join_progress_card);
        this.activitySessionJoinReactionsFab = root.findViewById(R.id.activity_session_join_reactions_fab);
        this.activitySessionJoinRecordingTv = root.findViewById(R.id.activity_session_join_recording_tv);
        this.activitySessionJoinRegisterBtn = root.findViewById(R.id.activity_session_join_register_btn);
        this.activitySessionJoinRegisterCl = root.findViewById(R.id.activity_session_join_register_cl);
        this.activitySessionJoinRegisterPb = root.findViewById(R.id.activity_session_join_register_pb);
        this.activitySessionJoinRemoteMembersRv = root.findViewById(R.id.activity_session_join_remote_members_rv);
        this.activitySessionJoinRequestFab = root.findViewById(R.id.activity_session_join_request_fab);
        this.activitySessionJoinRoundIv = root.findViewById(R.id.activity_session_join_round_iv);
        this.activitySessionJoinRv = root.findViewById(R.id.activity_session_join_rv);
        this.activitySessionJoinScreenShareCl = root.findViewById(R.id.activity_session_join_screen_share_cl);
        this.activitySessionJoinScreenShareContainer = root.findViewById(R.id.activity_session_join_screen_share_container);
        this.activitySessionJoinScreenSharePresenterDiv = root.findViewById(R.id.activity_session_join_screen_share_presenter_div);
        this.activitySessionJoinScreenSharePresenterTv = root.findViewById(R.id.activity_session_join_screen_share_presenter_tv);
        this.activitySessionJoinScreenShareRoleTv = root.findViewById(R.id.activity_session_join_screen_share_role_tv);
        this.activitySessionJoinScreenShareSvr = root.findViewById(R.id.activity_session_join_screen_share_svr);
        this.activitySessionJoinScreenShareView = root.findViewById(R.id.activity_session_join_screen_share_view);
        this.activitySessionJoinSessionCardIncludeView = DataBindingUtil.bind(root.findViewById(R.id.activity_session_join_session_card_include_view));
        this.activitySessionJoinSessionEndContentTv = root.findViewById(R.id.activity_session_join_session_end_content_tv);
        this.activitySessionJoinSessionNameTv = root.findViewById(R.id.activity_session_join_session_name_tv);
        this.activitySessionJoinSessionOngoingContentTv = root.findViewById(R.id.activity_session_join_session_ongoing_content_tv);
        this.activitySessionJoinSessionTimeTv = root.findViewById(R.id.activity_session_join_session_time_tv);
        this.activitySessionJoinSpeakerFab = root.findViewById(R.id.activity_session_join_speaker_fab);
        this.activitySessionJoinStatusIv = root.findViewById(R.id.activity_session_join_status_iv);
        this.activitySessionJoinSubtitleTv = root.findViewById(R.id.activity_session_join_subtitle_tv);
        this.activitySessionJoinTimer = root.findViewById(R.id.activity_session_join_timer);
        this.activitySessionJoinTitleTv = root.findViewById(R.id.activity_session_join_title_tv);
        this.activitySessionJoinToolbar = root.findViewById(R.id.activity_session_join_toolbar);
        this.activitySessionJoinTrackTv = root.findViewById(R.id.activity_session_join_track_tv);
        this.activitySessionJoinUserView = DataBindingUtil.bind(root.findViewById(R.id.activity_session_join_user_view));
        this.activitySessionJoinVideoFab = root.findViewById(R.id.activity_session_join_video_fab);
        this.activitySessionJoinVideoPb = root.findViewById(R.id.activity_session_join_video_pb);
        this.activitySessionJoinViewModuleBtn = root.findViewById(R.id.activity_session_join_view_module_btn);
        this.activitySessionJoinWebcastWv = root.findViewById(R.id.activity_session_join_webcast_wv);
        this.activitySessionJoinWebrtcView = root.findViewById(R.id.activity_session_join_webrtc_view);
        // findViewById searches the whole tree depth first, including the included cards, so if
        // one of these ids also appears inside an include, whichever view comes first in tree
        // order is returned.
        this.contentView = root.findViewById(R.id.content_view);
        this.emptyStateView = root.findViewById(R.id.empty_state_view);
        this.placeholderView = root.findViewById(R.id.placeholder_view);
        // Clears the root's plain tag, then setRootTag stores this binding on the root so
        // DataBindingUtil.getBinding returns it for that view.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Stores the object without requesting a rebind, and executeBindings does nothing with it, so
     * setting handlers changes no view here.
     */
    public void setHandlers(Object handlers) {
        this.handlers = handlers;
    }

    /**
     * With attachToParent true the root is added to parent at once; a non-null parent also
     * supplies the root's layout params.
     */
    public static ActivitySessionJoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_session_join, parent, attachToParent);
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not applied until the
     * caller adds the root to a container.
     */
    public static ActivitySessionJoinBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_session_join, null, false);
    }

    /**
     * Empty, so executePendingBindings leaves every view in this binding as the screen's code last
     * set it.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, even right after setHandlers, so a check for pending work before
     * executePendingBindings never finds any.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * With no observed fields there is never a change to handle, so this returns false for every
     * input.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id and value, so handlers can be set only through setHandlers, not
     * through the generic setVariable path.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
