package com.zoho.backstage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAccountSettingsBinding;
import unnamed.FragmentExhibitorBinding;
import unnamed.ItemRegistrationDetailBinding;
import unnamed.SocialProfileEditTextBinding;
import unnamed.ActivityMyTicketBinding;
import unnamed.FragmentFeedbackBinding;
import unnamed.FragmentParticipantBinding;
import unnamed.LeadsDisabledAlertBinding;
import unnamed.ItemAddTimeBinding;
import unnamed.ActivityAppSettingsBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.AppSettingsItemBinding;
import unnamed.EventListBinding;
import unnamed.SlotTimePickerBinding;
import unnamed.ItemRemoteMemberCardBinding;
import unnamed.SocialProfileSpinnerDropDownBinding2;
import unnamed.FragmentParticipantChatBindingImpl;
import unnamed.FragmentTicketSigninBinding;
import unnamed.TextviewBinding;
import unnamed.ItemChatBinding;
import unnamed.ReplyItemBinding;
import unnamed.ActivityAttendeesBinding;
import unnamed.ActivityOnboardingBinding;
import unnamed.EventListItemBinding;
import unnamed.SocialProfileSpinnerSelectedItemBinding;
import unnamed.FragmentPollResultBinding;
import unnamed.ItemChatsBinding;
import unnamed.ItemSessionCardBinding;
import unnamed.ActivityBaseEventBinding;
import unnamed.DialogBookMeetingSuccessBinding;
import unnamed.ItemSessionSpeakerBinding;
import unnamed.ActivityPanelistBinding;
import unnamed.FragmentPollsProjectorBinding;
import unnamed.LoginEmailBenfitsFragmentBinding;
import unnamed.PageAppBarBinding;
import unnamed.ItemCustomFormBinding;
import unnamed.ItemSessionUserBinding;
import unnamed.ActivityBoothInfoBinding;
import unnamed.ActivityPdfViewerBinding;
import unnamed.FragmentPortalEventListBinding;
import unnamed.EventListingItemHeaderBinding;
import unnamed.ItemExhibitorBinding;
import unnamed.ItemSessionsBinding;
import unnamed.NavigationViewBinding;
import unnamed.NavigationViewBindingImpl;
import unnamed.ActivityChangeTimeZoneBinding;
import unnamed.SectionEmbeddedBinding;
import unnamed.ProfileEditBinding;
import unnamed.ProfileViewAddressBinding;
import unnamed.ItemSettingSlotBinding;
import unnamed.NavListItemBinding;
import unnamed.ActivityPollSubmitBinding;
import unnamed.FragmentMeetingMoreBinding;
import unnamed.FragmentQuestionProjectorBinding;
import unnamed.SectionTestimonialItemBinding;
import unnamed.ProfileViewDescriptionBinding;
import unnamed.ItemHandoutBinding;
import unnamed.ContainerBinding;
import unnamed.BottomSheetDialogWrapperBinding;
import unnamed.ActivityChatBinding;
import unnamed.FragmentAvailabilityBinding;
import unnamed.ProfileEditCameraOptionsDialogBinding;
import unnamed.ProfileViewEmailBinding;
import unnamed.ItemMeetingBinding;
import unnamed.ItemSlotBinding;
import unnamed.ActivityPollsBinding;
import unnamed.FragmentMeetingSettingsBinding;
import unnamed.FragmentReactionBinding;
import unnamed.SignInBinding;
import unnamed.WidgetImageWithTextCarouselBinding;
import unnamed.HomePageTabBinding;
import unnamed.ItemSubNavListBinding;
import unnamed.FragmentBookMeetingBinding;
import unnamed.FragmentUserDetailsBinding;
import unnamed.OnairEmptyStateBinding;
import unnamed.ProfileViewPhoneBinding;
import unnamed.ItemNetworkingCardBinding;
import unnamed.ActivityCustomLinkBinding;
import unnamed.ActivityPortalMainBinding;
import unnamed.ActivitySessionJoinBinding;
import unnamed.FragmentMeetingsBinding;
import unnamed.FragmentScanMoreBinding;
import unnamed.ActionButtonsBinding;
import unnamed.ProfileViewSkillsBinding;
import unnamed.ItemParticipantBinding;
import unnamed.ItemTrackBinding;
import unnamed.FragmentChatMoreBinding;
import unnamed.OnboardingContentBinding;
import unnamed.EventOverBinding;
import unnamed.ActivityEditProfileBinding;
import unnamed.PdfWebViewBinding;
import unnamed.SettingsFooterBinding;
import unnamed.FragmentMicRequestBinding;
import unnamed.FragmentScheduledBinding;
import unnamed.OnboardingPageIndicatorBinding;
import unnamed.ImageDialogBinding;
import unnamed.SessionStatusBinding2;
import unnamed.ItemPollProgressBinding;
import unnamed.ItemVenueBinding;
import unnamed.FragmentChatsBinding;
import unnamed.ItemPollResultBinding;
import unnamed.ActivityEventBaseBinding;
import unnamed.ActivityProfileEditBinding;
import unnamed.FragmentModuleChatBinding;
import unnamed.FragmentSessionDetailsBinding;
import unnamed.LoginOtpValidatorFragmentBinding;
import unnamed.ItemPollsBinding;
import unnamed.ItemVideoBinding;
import unnamed.FragmentCompletedEventListBinding;
import unnamed.SessionDrawerHeaderBinding;
import unnamed.ProgressDialogBinding;
import unnamed.LanguageChooserDialogBinding;
import unnamed.ActivityQuestionsBinding;
import unnamed.FragmentMoreBinding;
import unnamed.FragmentSessionFeedbackBinding;
import unnamed.ItemQuestionAltBinding;
import unnamed.CustomSpeakAlertBinding;
import unnamed.ActivityHandoutBinding;
import unnamed.FragmentCustomPageBinding;
import unnamed.FragmentNetworkTablesBinding;
import unnamed.FragmentSessionsBinding;
import unnamed.AccountMenuBinding;
import unnamed.AccountMenuBindingImpl;
import unnamed.EmptyStateNewBinding;
import unnamed.ItemQuestionBinding;
import unnamed.CustomSpinnerSelectedItemBinding;
import androidx.databinding.DataBindingComponent;
import unnamed.LanguageChooserItemBinding;
import unnamed.FragmentDirectChatBinding;
import unnamed.CityChooserDialogBinding;
import unnamed.LoginUpdateEmailFragmentBinding;
import unnamed.ActivityLoginBinding;
import unnamed.CityChooserItemBinding;
import unnamed.MaterialPreviewBinding;
import unnamed.ItemReactBinding;
import unnamed.CustomStreamDisableBinding;

/**
 * Turns an inflated root view into its binding. It first finds the layout's index in layoutIds,
 * then checks the root view's tag against the one string accepted for that layout. Layout ids
 * outside the table give null, a known layout without a tag throws RuntimeException, and a known
 * layout with a different tag throws IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to internal binding indices (1-based).
    public static final SparseIntArray layoutIds = new SparseIntArray(132);

    static {
        // The rules the dispatch relies on: indices run without gaps from 1 to 132 in the same
        // order as the case labels, and each R.layout id appears once. A second put with the same
        // id would overwrite the first index and leave its case unreachable. A reused index would
        // make two layouts share one case, and the tag check would then reject one of them.
        layoutIds.put(R.layout.activity_account_settings, 1);
        layoutIds.put(R.layout.activity_app_settings, 2);
        layoutIds.put(R.layout.activity_attendees, 3);
        layoutIds.put(R.layout.activity_base_event, 4);
        layoutIds.put(R.layout.activity_booth_info, 5);
        layoutIds.put(R.layout.activity_change_time_zone, 6);
        layoutIds.put(R.layout.activity_chat, 7);
        layoutIds.put(R.layout.activity_custom_link, 8);
        layoutIds.put(R.layout.activity_edit_profile, 9);
        layoutIds.put(R.layout.activity_event_base, 10);
        layoutIds.put(R.layout.activity_handout, 11);
        layoutIds.put(R.layout.activity_login, 12);
        layoutIds.put(R.layout.activity_my_ticket, 13);
        layoutIds.put(R.layout.activity_onboarding, 14);
        layoutIds.put(R.layout.activity_panelist, 15);
        layoutIds.put(R.layout.activity_pdf_viewer, 16);
        layoutIds.put(R.layout.activity_poll_submit, 17);
        layoutIds.put(R.layout.activity_polls, 18);
        layoutIds.put(R.layout.activity_portal_main, 19);
        // This layout's case builds PdfWebViewBinding. The binding class is found through this
        // index and its case, not from the layout name.
        layoutIds.put(R.layout.activity_privacy_policy, 20);
        layoutIds.put(R.layout.activity_profile_edit, 21);
        layoutIds.put(R.layout.activity_questions, 22);
        layoutIds.put(R.layout.activity_session_join, 23);
        layoutIds.put(R.layout.activity_settings, 24);
        layoutIds.put(R.layout.app_settings_item, 25);
        layoutIds.put(R.layout.bottom_sheet_dialog_wrapper, 26);
        layoutIds.put(R.layout.city_chooser_dialog, 27);
        layoutIds.put(R.layout.city_chooser_item, 28);
        layoutIds.put(R.layout.custom_speak_alert, 29);
        layoutIds.put(R.layout.custom_spinner_selected_item, 30);
        layoutIds.put(R.layout.custom_stream_disable, 31);
        layoutIds.put(R.layout.dialog_book_meeting_success, 32);
        layoutIds.put(R.layout.drawer_header, 33);
        layoutIds.put(R.layout.empty_state_new, 34);
        layoutIds.put(R.layout.event_list, 35);
        layoutIds.put(R.layout.event_list_item, 36);
        layoutIds.put(R.layout.event_listing_item_header, 37);
        layoutIds.put(R.layout.event_over, 38);
        layoutIds.put(R.layout.fragment_availability, 39);
        layoutIds.put(R.layout.fragment_book_meeting, 40);
        layoutIds.put(R.layout.fragment_chat_more, 41);
        layoutIds.put(R.layout.fragment_chats, 42);
        layoutIds.put(R.layout.fragment_completed_event_list, 43);
        layoutIds.put(R.layout.fragment_custom_page, 44);
        layoutIds.put(R.layout.fragment_direct_chat, 45);
        layoutIds.put(R.layout.fragment_exhibitor, 46);
        layoutIds.put(R.layout.fragment_feedback, 47);
        layoutIds.put(R.layout.fragment_meeting_more, 48);
        layoutIds.put(R.layout.fragment_meeting_settings, 49);
        // Index 50 is the last index in block 0, since (50 - 1) / 50 = 0. Its case sits at the end
        // of the first switch.
        layoutIds.put(R.layout.fragment_meetings, 50);
        // Index 51 starts block 1, since (51 - 1) / 50 = 1. Its case is the first one in the
        // second switch.
        layoutIds.put(R.layout.fragment_mic_request, 51);
        layoutIds.put(R.layout.fragment_module_chat, 52);
        layoutIds.put(R.layout.fragment_more, 53);
        layoutIds.put(R.layout.fragment_network_tables, 54);
        layoutIds.put(R.layout.fragment_participant, 55);
        layoutIds.put(R.layout.fragment_participant_chat, 56);
        layoutIds.put(R.layout.fragment_poll_result, 57);
        layoutIds.put(R.layout.fragment_polls_projector, 58);
        layoutIds.put(R.layout.fragment_portal_event_list, 59);
        layoutIds.put(R.layout.fragment_question_projector, 60);
        layoutIds.put(R.layout.fragment_reaction, 61);
        layoutIds.put(R.layout.fragment_scan_more, 62);
        layoutIds.put(R.layout.fragment_scheduled, 63);
        layoutIds.put(R.layout.fragment_session_details, 64);
        layoutIds.put(R.layout.fragment_session_feedback, 65);
        layoutIds.put(R.layout.fragment_sessions, 66);
        layoutIds.put(R.layout.fragment_ticket_signin, 67);
        layoutIds.put(R.layout.fragment_user_details, 68);
        layoutIds.put(R.layout.home_page_tab, 69);
        layoutIds.put(R.layout.image_dialog, 70);
        layoutIds.put(R.layout.item_add_time, 71);
        layoutIds.put(R.layout.item_chat, 72);
        layoutIds.put(R.layout.item_chats, 73);
        layoutIds.put(R.layout.item_custom_form, 74);
        layoutIds.put(R.layout.item_exhibitor, 75);
        layoutIds.put(R.layout.item_handout, 76);
        layoutIds.put(R.layout.item_meeting, 77);
        layoutIds.put(R.layout.item_networking_card, 78);
        layoutIds.put(R.layout.item_participant, 79);
        layoutIds.put(R.layout.item_poll_progress, 80);
        layoutIds.put(R.layout.item_poll_result, 81);
        layoutIds.put(R.layout.item_polls, 82);
        layoutIds.put(R.layout.item_question, 83);
        layoutIds.put(R.layout.item_question_alt, 84);
        layoutIds.put(R.layout.item_react, 85);
        layoutIds.put(R.layout.item_registration_detail, 86);
        layoutIds.put(R.layout.item_remote_member_card, 87);
        layoutIds.put(R.layout.item_reply, 88);
        layoutIds.put(R.layout.item_session_card, 89);
        layoutIds.put(R.layout.item_session_speaker, 90);
        layoutIds.put(R.layout.item_session_user, 91);
        layoutIds.put(R.layout.item_sessions, 92);
        layoutIds.put(R.layout.item_setting_slot, 93);
        layoutIds.put(R.layout.item_skill, 94);
        layoutIds.put(R.layout.item_slot, 95);
        layoutIds.put(R.layout.item_sub_nav_list, 96);
        layoutIds.put(R.layout.item_track, 97);
        layoutIds.put(R.layout.item_venue, 98);
        layoutIds.put(R.layout.item_video, 99);
        // Index 100 is the last index handled inside getDataBinder itself, since (100 - 1) / 50 =
        // 1.
        layoutIds.put(R.layout.language_chooser_dialog, 100);
        // Index 101 is the first index delegated to getDataBinderForTag, since (101 - 1) / 50 = 2.
        layoutIds.put(R.layout.language_chooser_item, 101);
        layoutIds.put(R.layout.leads_disabled_alert, 102);
        layoutIds.put(R.layout.login_email_benfits_fragment, 103);
        layoutIds.put(R.layout.login_id_enter_fragment, 104);
        layoutIds.put(R.layout.login_otp_validator_fragment, 105);
        layoutIds.put(R.layout.login_update_email_fragment, 106);
        layoutIds.put(R.layout.material_preview, 107);
        layoutIds.put(R.layout.nav_list_item, 108);
        layoutIds.put(R.layout.navigation_view, 109);
        layoutIds.put(R.layout.onair_empty_state, 110);
        layoutIds.put(R.layout.onboarding_content, 111);
        layoutIds.put(R.layout.onboarding_page_indicator, 112);
        layoutIds.put(R.layout.page_app_bar, 113);
        layoutIds.put(R.layout.profile_edit, 114);
        layoutIds.put(R.layout.profile_edit_camera_options_dialog, 115);
        layoutIds.put(R.layout.profile_view_address, 116);
        layoutIds.put(R.layout.profile_view_description, 117);
        layoutIds.put(R.layout.profile_view_email, 118);
        layoutIds.put(R.layout.profile_view_phone, 119);
        layoutIds.put(R.layout.profile_view_skills, 120);
        layoutIds.put(R.layout.profile_view_social_links, 121);
        layoutIds.put(R.layout.progress_dialog, 122);
        layoutIds.put(R.layout.section_embedded, 123);
        layoutIds.put(R.layout.section_testimonial_item, 124);
        layoutIds.put(R.layout.session_drawer_header, 125);
        layoutIds.put(R.layout.slot_time_picker, 126);
        layoutIds.put(R.layout.social_profile_edit_text, 127);
        layoutIds.put(R.layout.social_profile_spinner_drop_down, 128);
        layoutIds.put(R.layout.social_profile_spinner_selected_item, 129);
        layoutIds.put(R.layout.textview, 130);
        layoutIds.put(R.layout.ticket_plan_item, 131);
        // Index 132 is the highest index and equals the capacity given to layoutIds. It is also
        // the last case in getDataBinderForTag.
        layoutIds.put(R.layout.widget_image_with_text_carousel, 132);
    }

    /** The root tag of each layout in the table ("layout/<name>_0") and its layout id. */
    private static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(132);

    static {
        tagLayoutIds.put("layout/activity_account_settings_0", R.layout.activity_account_settings);
        tagLayoutIds.put("layout/activity_app_settings_0", R.layout.activity_app_settings);
        tagLayoutIds.put("layout/activity_attendees_0", R.layout.activity_attendees);
        tagLayoutIds.put("layout/activity_base_event_0", R.layout.activity_base_event);
        tagLayoutIds.put("layout/activity_booth_info_0", R.layout.activity_booth_info);
        tagLayoutIds.put("layout/activity_change_time_zone_0", R.layout.activity_change_time_zone);
        tagLayoutIds.put("layout/activity_chat_0", R.layout.activity_chat);
        tagLayoutIds.put("layout/activity_custom_link_0", R.layout.activity_custom_link);
        tagLayoutIds.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
        tagLayoutIds.put("layout/activity_event_base_0", R.layout.activity_event_base);
        tagLayoutIds.put("layout/activity_handout_0", R.layout.activity_handout);
        tagLayoutIds.put("layout/activity_login_0", R.layout.activity_login);
        tagLayoutIds.put("layout/activity_my_ticket_0", R.layout.activity_my_ticket);
        tagLayoutIds.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
        tagLayoutIds.put("layout/activity_panelist_0", R.layout.activity_panelist);
        tagLayoutIds.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
        tagLayoutIds.put("layout/activity_poll_submit_0", R.layout.activity_poll_submit);
        tagLayoutIds.put("layout/activity_polls_0", R.layout.activity_polls);
        tagLayoutIds.put("layout/activity_portal_main_0", R.layout.activity_portal_main);
        tagLayoutIds.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
        tagLayoutIds.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
        tagLayoutIds.put("layout/activity_questions_0", R.layout.activity_questions);
        tagLayoutIds.put("layout/activity_session_join_0", R.layout.activity_session_join);
        tagLayoutIds.put("layout/activity_settings_0", R.layout.activity_settings);
        tagLayoutIds.put("layout/app_settings_item_0", R.layout.app_settings_item);
        tagLayoutIds.put("layout/bottom_sheet_dialog_wrapper_0", R.layout.bottom_sheet_dialog_wrapper);
        tagLayoutIds.put("layout/city_chooser_dialog_0", R.layout.city_chooser_dialog);
        tagLayoutIds.put("layout/city_chooser_item_0", R.layout.city_chooser_item);
        tagLayoutIds.put("layout/custom_speak_alert_0", R.layout.custom_speak_alert);
        tagLayoutIds.put("layout/custom_spinner_selected_item_0", R.layout.custom_spinner_selected_item);
        tagLayoutIds.put("layout/custom_stream_disable_0", R.layout.custom_stream_disable);
        tagLayoutIds.put("layout/dialog_book_meeting_success_0", R.layout.dialog_book_meeting_success);
        tagLayoutIds.put("layout/drawer_header_0", R.layout.drawer_header);
        tagLayoutIds.put("layout/empty_state_new_0", R.layout.empty_state_new);
        tagLayoutIds.put("layout/event_list_0", R.layout.event_list);
        tagLayoutIds.put("layout/event_list_item_0", R.layout.event_list_item);
        tagLayoutIds.put("layout/event_listing_item_header_0", R.layout.event_listing_item_header);
        tagLayoutIds.put("layout/event_over_0", R.layout.event_over);
        tagLayoutIds.put("layout/fragment_availability_0", R.layout.fragment_availability);
        tagLayoutIds.put("layout/fragment_book_meeting_0", R.layout.fragment_book_meeting);
        tagLayoutIds.put("layout/fragment_chat_more_0", R.layout.fragment_chat_more);
        tagLayoutIds.put("layout/fragment_chats_0", R.layout.fragment_chats);
        tagLayoutIds.put("layout/fragment_completed_event_list_0", R.layout.fragment_completed_event_list);
        tagLayoutIds.put("layout/fragment_custom_page_0", R.layout.fragment_custom_page);
        tagLayoutIds.put("layout/fragment_direct_chat_0", R.layout.fragment_direct_chat);
        tagLayoutIds.put("layout/fragment_exhibitor_0", R.layout.fragment_exhibitor);
        tagLayoutIds.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
        tagLayoutIds.put("layout/fragment_meeting_more_0", R.layout.fragment_meeting_more);
        tagLayoutIds.put("layout/fragment_meeting_settings_0", R.layout.fragment_meeting_settings);
        tagLayoutIds.put("layout/fragment_meetings_0", R.layout.fragment_meetings);
        tagLayoutIds.put("layout/fragment_mic_request_0", R.layout.fragment_mic_request);
        tagLayoutIds.put("layout/fragment_module_chat_0", R.layout.fragment_module_chat);
        tagLayoutIds.put("layout/fragment_more_0", R.layout.fragment_more);
        tagLayoutIds.put("layout/fragment_network_tables_0", R.layout.fragment_network_tables);
        tagLayoutIds.put("layout/fragment_participant_0", R.layout.fragment_participant);
        tagLayoutIds.put("layout/fragment_participant_chat_0", R.layout.fragment_participant_chat);
        tagLayoutIds.put("layout/fragment_poll_result_0", R.layout.fragment_poll_result);
        tagLayoutIds.put("layout/fragment_polls_projector_0", R.layout.fragment_polls_projector);
        tagLayoutIds.put("layout/fragment_portal_event_list_0", R.layout.fragment_portal_event_list);
        tagLayoutIds.put("layout/fragment_question_projector_0", R.layout.fragment_question_projector);
        tagLayoutIds.put("layout/fragment_reaction_0", R.layout.fragment_reaction);
        tagLayoutIds.put("layout/fragment_scan_more_0", R.layout.fragment_scan_more);
        tagLayoutIds.put("layout/fragment_scheduled_0", R.layout.fragment_scheduled);
        tagLayoutIds.put("layout/fragment_session_details_0", R.layout.fragment_session_details);
        tagLayoutIds.put("layout/fragment_session_feedback_0", R.layout.fragment_session_feedback);
        tagLayoutIds.put("layout/fragment_sessions_0", R.layout.fragment_sessions);
        tagLayoutIds.put("layout/fragment_ticket_signin_0", R.layout.fragment_ticket_signin);
        tagLayoutIds.put("layout/fragment_user_details_0", R.layout.fragment_user_details);
        tagLayoutIds.put("layout/home_page_tab_0", R.layout.home_page_tab);
        tagLayoutIds.put("layout/image_dialog_0", R.layout.image_dialog);
        tagLayoutIds.put("layout/item_add_time_0", R.layout.item_add_time);
        tagLayoutIds.put("layout/item_chat_0", R.layout.item_chat);
        tagLayoutIds.put("layout/item_chats_0", R.layout.item_chats);
        tagLayoutIds.put("layout/item_custom_form_0", R.layout.item_custom_form);
        tagLayoutIds.put("layout/item_exhibitor_0", R.layout.item_exhibitor);
        tagLayoutIds.put("layout/item_handout_0", R.layout.item_handout);
        tagLayoutIds.put("layout/item_meeting_0", R.layout.item_meeting);
        tagLayoutIds.put("layout/item_networking_card_0", R.layout.item_networking_card);
        tagLayoutIds.put("layout/item_participant_0", R.layout.item_participant);
        tagLayoutIds.put("layout/item_poll_progress_0", R.layout.item_poll_progress);
        tagLayoutIds.put("layout/item_poll_result_0", R.layout.item_poll_result);
        tagLayoutIds.put("layout/item_polls_0", R.layout.item_polls);
        tagLayoutIds.put("layout/item_question_0", R.layout.item_question);
        tagLayoutIds.put("layout/item_question_alt_0", R.layout.item_question_alt);
        tagLayoutIds.put("layout/item_react_0", R.layout.item_react);
        tagLayoutIds.put("layout/item_registration_detail_0", R.layout.item_registration_detail);
        tagLayoutIds.put("layout/item_remote_member_card_0", R.layout.item_remote_member_card);
        tagLayoutIds.put("layout/item_reply_0", R.layout.item_reply);
        tagLayoutIds.put("layout/item_session_card_0", R.layout.item_session_card);
        tagLayoutIds.put("layout/item_session_speaker_0", R.layout.item_session_speaker);
        tagLayoutIds.put("layout/item_session_user_0", R.layout.item_session_user);
        tagLayoutIds.put("layout/item_sessions_0", R.layout.item_sessions);
        tagLayoutIds.put("layout/item_setting_slot_0", R.layout.item_setting_slot);
        tagLayoutIds.put("layout/item_skill_0", R.layout.item_skill);
        tagLayoutIds.put("layout/item_slot_0", R.layout.item_slot);
        tagLayoutIds.put("layout/item_sub_nav_list_0", R.layout.item_sub_nav_list);
        tagLayoutIds.put("layout/item_track_0", R.layout.item_track);
        tagLayoutIds.put("layout/item_venue_0", R.layout.item_venue);
        tagLayoutIds.put("layout/item_video_0", R.layout.item_video);
        tagLayoutIds.put("layout/language_chooser_dialog_0", R.layout.language_chooser_dialog);
        tagLayoutIds.put("layout/language_chooser_item_0", R.layout.language_chooser_item);
        tagLayoutIds.put("layout/leads_disabled_alert_0", R.layout.leads_disabled_alert);
        tagLayoutIds.put("layout/login_email_benfits_fragment_0", R.layout.login_email_benfits_fragment);
        tagLayoutIds.put("layout/login_id_enter_fragment_0", R.layout.login_id_enter_fragment);
        tagLayoutIds.put("layout/login_otp_validator_fragment_0", R.layout.login_otp_validator_fragment);
        tagLayoutIds.put("layout/login_update_email_fragment_0", R.layout.login_update_email_fragment);
        tagLayoutIds.put("layout/material_preview_0", R.layout.material_preview);
        tagLayoutIds.put("layout/nav_list_item_0", R.layout.nav_list_item);
        tagLayoutIds.put("layout/navigation_view_0", R.layout.navigation_view);
        tagLayoutIds.put("layout/onair_empty_state_0", R.layout.onair_empty_state);
        tagLayoutIds.put("layout/onboarding_content_0", R.layout.onboarding_content);
        tagLayoutIds.put("layout/onboarding_page_indicator_0", R.layout.onboarding_page_indicator);
        tagLayoutIds.put("layout/page_app_bar_0", R.layout.page_app_bar);
        tagLayoutIds.put("layout/profile_edit_0", R.layout.profile_edit);
        tagLayoutIds.put("layout/profile_edit_camera_options_dialog_0", R.layout.profile_edit_camera_options_dialog);
        tagLayoutIds.put("layout/profile_view_address_0", R.layout.profile_view_address);
        tagLayoutIds.put("layout/profile_view_description_0", R.layout.profile_view_description);
        tagLayoutIds.put("layout/profile_view_email_0", R.layout.profile_view_email);
        tagLayoutIds.put("layout/profile_view_phone_0", R.layout.profile_view_phone);
        tagLayoutIds.put("layout/profile_view_skills_0", R.layout.profile_view_skills);
        tagLayoutIds.put("layout/profile_view_social_links_0", R.layout.profile_view_social_links);
        tagLayoutIds.put("layout/progress_dialog_0", R.layout.progress_dialog);
        tagLayoutIds.put("layout/section_embedded_0", R.layout.section_embedded);
        tagLayoutIds.put("layout/section_testimonial_item_0", R.layout.section_testimonial_item);
        tagLayoutIds.put("layout/session_drawer_header_0", R.layout.session_drawer_header);
        tagLayoutIds.put("layout/slot_time_picker_0", R.layout.slot_time_picker);
        tagLayoutIds.put("layout/social_profile_edit_text_0", R.layout.social_profile_edit_text);
        tagLayoutIds.put("layout/social_profile_spinner_drop_down_0", R.layout.social_profile_spinner_drop_down);
        tagLayoutIds.put("layout/social_profile_spinner_selected_item_0", R.layout.social_profile_spinner_selected_item);
        tagLayoutIds.put("layout/textview_0", R.layout.textview);
        tagLayoutIds.put("layout/ticket_plan_item_0", R.layout.ticket_plan_item);
        tagLayoutIds.put("layout/widget_image_with_text_carousel_0", R.layout.widget_image_with_text_carousel);
    }

    /** The layout id whose root view carries this tag, or 0 for a tag of no layout in the table. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /** This module keeps no table of binding variable names (no BR class), so no id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zoho.backstageandroid.commons.DataBinderMapperImpl());
        return result;
    }

    /**
     * A null result means the layout id is not in this module's table. A thrown exception means
     * the layout is known but its root view's tag is missing or wrong.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, which is why the indices start
        // at 1 and not 0. A layout id that is not in the table gives 0, fails the check below and
        // ends at the null return at the bottom of the method. It never reaches the tag check or
        // any exception.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag on the root view decides whether a binding is built at all. The layoutId
            // only selects which single tag string is accepted.
            Object tag = view.getTag();
            // The null check comes before the block computation, so a known layout with no tag
            // always ends in the RuntimeException below. It never reaches a switch.
            if (tag != null) {
                // Layouts are dispatched in blocks of 50.
                int i = (localizedLayoutId - 1) / 50;
                // The block number picks which switch handles an index. Worked values: (1 - 1) /
                // 50 = 0 and (50 - 1) / 50 = 0, so 1..50 go to the first switch. (51 - 1) / 50 = 1
                // and (100 - 1) / 50 = 1, so 51..100 go to the second. (101 - 1) / 50 = 2 through
                // (132 - 1) / 50 = 2, so 101..132 go to getDataBinderForTag. If an index is
                // renumbered across a multiple of 50, its case has to move to the matching switch.
                // Otherwise the lookup finds no case, skips the remaining branches and returns
                // null. An index of 151 or more would give block 3, which no branch handles, so it
                // would also end in null without an error.
                if (i == 0) {
                    // Block 0 covers indices 1..50. Each case returns the binding for its layout
                    // or throws, and none falls through to the next case.
                    switch (localizedLayoutId) {
                        case 1:
                            // The literal is the receiver of equals, so a tag that is not a
                            // String, or a String with other text, gives false without throwing.
                            // The IllegalArgumentException on the next line then reports it. Only
                            // the "_0" form of the tag is accepted for this layout.
                            if ("layout/activity_account_settings_0".equals(tag)) {
                                return new ActivityAccountSettingsBinding(bindingComponent, view);
                            }
                            // No case falls through. Every case either returns a binding or
                            // throws, so a known layout with the wrong tag never reaches the null
                            // return at the end of getDataBinder.
                            throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
                        case 2:
                            if ("layout/activity_app_settings_0".equals(tag)) {
                                return new ActivityAppSettingsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_app_settings is invalid. Received: " + tag);
                        case 3:
                            if ("layout/activity_attendees_0".equals(tag)) {
                                return new ActivityAttendeesBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_attendees is invalid. Received: " + tag);
                        case 4:
                            if ("layout/activity_base_event_0".equals(tag)) {
                                return new ActivityBaseEventBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_base_event is invalid. Received: " + tag);
                        case 5:
                            if ("layout/activity_booth_info_0".equals(tag)) {
                                return new ActivityBoothInfoBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_booth_info is invalid. Received: " + tag);
                        case 6:
                            if ("layout/activity_change_time_zone_0".equals(tag)) {
                                return new ActivityChangeTimeZoneBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_change_time_zone is invalid. Received: " + tag);
                        case 7:
                            if ("layout/activity_chat_0".equals(tag)) {
                                // For activity_chat the class built is ActivityChatBinding. The
                                // case, not the class name, decides which binding this layout
                                // gets.
                                return new ActivityChatBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                        case 8:
                            if ("layout/activity_custom_link_0".equals(tag)) {
                                return new ActivityCustomLinkBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_custom_link is invalid. Received: " + tag);
                        case 9:
                            if ("layout/activity_edit_profile_0".equals(tag)) {
                                return new ActivityEditProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
                        case 10:
                            if ("layout/activity_event_base_0".equals(tag)) {
                                return new ActivityEventBaseBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_event_base is invalid. Received: " + tag);
                        case 11:
                            if ("layout/activity_handout_0".equals(tag)) {
                                return new ActivityHandoutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_handout is invalid. Received: " + tag);
                        case 12:
                            if ("layout/activity_login_0".equals(tag)) {
                                return new ActivityLoginBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                        case 13:
                            if ("layout/activity_my_ticket_0".equals(tag)) {
                                return new ActivityMyTicketBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_my_ticket is invalid. Received: " + tag);
                        case 14:
                            if ("layout/activity_onboarding_0".equals(tag)) {
                                return new ActivityOnboardingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                        case 15:
                            if ("layout/activity_panelist_0".equals(tag)) {
                                return new ActivityPanelistBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_panelist is invalid. Received: " + tag);
                        case 16:
                            if ("layout/activity_pdf_viewer_0".equals(tag)) {
                                return new ActivityPdfViewerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
                        case 17:
                            if ("layout/activity_poll_submit_0".equals(tag)) {
                                return new ActivityPollSubmitBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_poll_submit is invalid. Received: " + tag);
                        case 18:
                            if ("layout/activity_polls_0".equals(tag)) {
                                return new ActivityPollsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_polls is invalid. Received: " + tag);
                        case 19:
                            if ("layout/activity_portal_main_0".equals(tag)) {
                                return new ActivityPortalMainBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_portal_main is invalid. Received: " + tag);
                        case 20:
                            if ("layout/activity_privacy_policy_0".equals(tag)) {
                                // For activity_privacy_policy the class built is
                                // PdfWebViewBinding. The pairing holds only through this case, so
                                // renaming either side needs this case updated too.
                                return new PdfWebViewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                        case 21:
                            if ("layout/activity_profile_edit_0".equals(tag)) {
                                return new ActivityProfileEditBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
                        case 22:
                            if ("layout/activity_questions_0".equals(tag)) {
                                return new ActivityQuestionsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_questions is invalid. Received: " + tag);
                        case 23:
                            if ("layout/activity_session_join_0".equals(tag)) {
                                return new ActivitySessionJoinBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_session_join is invalid. Received: " + tag);
                        case 24:
                            if ("layout/activity_settings_0".equals(tag)) {
                                // For activity_settings the class built is SettingsFooterBinding.
                                // Only this case ties the layout to that class.
                                return new SettingsFooterBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                        case 25:
                            if ("layout/app_settings_item_0".equals(tag)) {
                                return new AppSettingsItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for app_settings_item is invalid. Received: " + tag);
                        case 26:
                            if ("layout/bottom_sheet_dialog_wrapper_0".equals(tag)) {
                                return new BottomSheetDialogWrapperBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for bottom_sheet_dialog_wrapper is invalid. Received: " + tag);
                        case 27:
                            if ("layout/city_chooser_dialog_0".equals(tag)) {
                                return new CityChooserDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for city_chooser_dialog is invalid. Received: " + tag);
                        case 28:
                            if ("layout/city_chooser_item_0".equals(tag)) {
                                return new CityChooserItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for city_chooser_item is invalid. Received: " + tag);
                        case 29:
                            if ("layout/custom_speak_alert_0".equals(tag)) {
                                return new CustomSpeakAlertBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_speak_alert is invalid. Received: " + tag);
                        case 30:
                            if ("layout/custom_spinner_selected_item_0".equals(tag)) {
                                return new CustomSpinnerSelectedItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_spinner_selected_item is invalid. Received: " + tag);
                        case 31:
                            if ("layout/custom_stream_disable_0".equals(tag)) {
                                return new CustomStreamDisableBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_stream_disable is invalid. Received: " + tag);
                        case 32:
                            if ("layout/dialog_book_meeting_success_0".equals(tag)) {
                                return new DialogBookMeetingSuccessBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_book_meeting_success is invalid. Received: " + tag);
                        case 33:
                            if ("layout/drawer_header_0".equals(tag)) {
                                // For drawer_header the class built is AccountMenuBindingImpl, which binds
                                // the header's view model to the views. Only this case ties the layout to it.
                                return new AccountMenuBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
                        case 34:
                            if ("layout/empty_state_new_0".equals(tag)) {
                                return new EmptyStateNewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for empty_state_new is invalid. Received: " + tag);
                        case 35:
                            if ("layout/event_list_0".equals(tag)) {
                                return new EventListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for event_list is invalid. Received: " + tag);
                        case 36:
                            if ("layout/event_list_item_0".equals(tag)) {
                                return new EventListItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
                        case 37:
                            if ("layout/event_listing_item_header_0".equals(tag)) {
                                return new EventListingItemHeaderBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for event_listing_item_header is invalid. Received: " + tag);
                        case 38:
                            if ("layout/event_over_0".equals(tag)) {
                                return new EventOverBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for event_over is invalid. Received: " + tag);
                        case 39:
                            if ("layout/fragment_availability_0".equals(tag)) {
                                return new FragmentAvailabilityBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_availability is invalid. Received: " + tag);
                        case 40:
                            if ("layout/fragment_book_meeting_0".equals(tag)) {
                                return new FragmentBookMeetingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_book_meeting is invalid. Received: " + tag);
                        case 41:
                            if ("layout/fragment_chat_more_0".equals(tag)) {
                                return new FragmentChatMoreBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_chat_more is invalid. Received: " + tag);
                        case 42:
                            if ("layout/fragment_chats_0".equals(tag)) {
                                return new FragmentChatsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
                        case 43:
                            if ("layout/fragment_completed_event_list_0".equals(tag)) {
                                return new FragmentCompletedEventListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_completed_event_list is invalid. Received: " + tag);
                        case 44:
                            if ("layout/fragment_custom_page_0".equals(tag)) {
                                return new FragmentCustomPageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_custom_page is invalid. Received: " + tag);
                        case 45:
                            if ("layout/fragment_direct_chat_0".equals(tag)) {
                                return new FragmentDirectChatBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_direct_chat is invalid. Received: " + tag);
                        case 46:
                            if ("layout/fragment_exhibitor_0".equals(tag)) {
                                return new FragmentExhibitorBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_exhibitor is invalid. Received: " + tag);
                        case 47:
                            if ("layout/fragment_feedback_0".equals(tag)) {
                                return new FragmentFeedbackBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                        case 48:
                            if ("layout/fragment_meeting_more_0".equals(tag)) {
                                return new FragmentMeetingMoreBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_meeting_more is invalid. Received: " + tag);
                        case 49:
                            if ("layout/fragment_meeting_settings_0".equals(tag)) {
                                return new FragmentMeetingSettingsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_meeting_settings is invalid. Received: " + tag);
                        case 50:
                            if ("layout/fragment_meetings_0".equals(tag)) {
                                return new FragmentMeetingsBinding(bindingComponent, view);
                            }
                            // This is the last case of block 0. Any index from 1..50 without a
                            // case here would leave the switch and end at the null return.
                            throw new IllegalArgumentException("The tag for fragment_meetings is invalid. Received: " + tag);
                    }
                } else if (i == 1) {
                    // Block 1 covers indices 51..100 and follows the same return-or-throw rule as
                    // block 0.
                    switch (localizedLayoutId) {
                        // Index 51 is the first index of block 1, since (51 - 1) / 50 = 1.
                        case 51:
                            if ("layout/fragment_mic_request_0".equals(tag)) {
                                return new FragmentMicRequestBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_mic_request is invalid. Received: " + tag);
                        case 52:
                            if ("layout/fragment_module_chat_0".equals(tag)) {
                                return new FragmentModuleChatBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_module_chat is invalid. Received: " + tag);
                        case 53:
                            if ("layout/fragment_more_0".equals(tag)) {
                                return new FragmentMoreBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                        case 54:
                            if ("layout/fragment_network_tables_0".equals(tag)) {
                                return new FragmentNetworkTablesBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_network_tables is invalid. Received: " + tag);
                        case 55:
                            if ("layout/fragment_participant_0".equals(tag)) {
                                return new FragmentParticipantBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_participant is invalid. Received: " + tag);
                        case 56:
                            if ("layout/fragment_participant_chat_0".equals(tag)) {
                                return new FragmentParticipantChatBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_participant_chat is invalid. Received: " + tag);
                        case 57:
                            if ("layout/fragment_poll_result_0".equals(tag)) {
                                return new FragmentPollResultBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_poll_result is invalid. Received: " + tag);
                        case 58:
                            if ("layout/fragment_polls_projector_0".equals(tag)) {
                                return new FragmentPollsProjectorBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_polls_projector is invalid. Received: " + tag);
                        case 59:
                            if ("layout/fragment_portal_event_list_0".equals(tag)) {
                                // For fragment_portal_event_list the class built is
                                // FragmentPortalEventListBinding. The case decides the pairing.
                                return new FragmentPortalEventListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_portal_event_list is invalid. Received: " + tag);
                        case 60:
                            if ("layout/fragment_question_projector_0".equals(tag)) {
                                return new FragmentQuestionProjectorBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_question_projector is invalid. Received: " + tag);
                        case 61:
                            if ("layout/fragment_reaction_0".equals(tag)) {
                                return new FragmentReactionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_reaction is invalid. Received: " + tag);
                        case 62:
                            if ("layout/fragment_scan_more_0".equals(tag)) {
                                return new FragmentScanMoreBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_scan_more is invalid. Received: " + tag);
                        case 63:
                            if ("layout/fragment_scheduled_0".equals(tag)) {
                                return new FragmentScheduledBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_scheduled is invalid. Received: " + tag);
                        case 64:
                            if ("layout/fragment_session_details_0".equals(tag)) {
                                return new FragmentSessionDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_session_details is invalid. Received: " + tag);
                        case 65:
                            if ("layout/fragment_session_feedback_0".equals(tag)) {
                                return new FragmentSessionFeedbackBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_session_feedback is invalid. Received: " + tag);
                        case 66:
                            if ("layout/fragment_sessions_0".equals(tag)) {
                                return new FragmentSessionsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_sessions is invalid. Received: " + tag);
                        case 67:
                            if ("layout/fragment_ticket_signin_0".equals(tag)) {
                                return new FragmentTicketSigninBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_ticket_signin is invalid. Received: " + tag);
                        case 68:
                            if ("layout/fragment_user_details_0".equals(tag)) {
                                return new FragmentUserDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
                        case 69:
                            if ("layout/home_page_tab_0".equals(tag)) {
                                return new HomePageTabBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_tab is invalid. Received: " + tag);
                        case 70:
                            if ("layout/image_dialog_0".equals(tag)) {
                                return new ImageDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for image_dialog is invalid. Received: " + tag);
                        case 71:
                            if ("layout/item_add_time_0".equals(tag)) {
                                return new ItemAddTimeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_add_time is invalid. Received: " + tag);
                        case 72:
                            if ("layout/item_chat_0".equals(tag)) {
                                return new ItemChatBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
                        case 73:
                            if ("layout/item_chats_0".equals(tag)) {
                                return new ItemChatsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_chats is invalid. Received: " + tag);
                        case 74:
                            if ("layout/item_custom_form_0".equals(tag)) {
                                return new ItemCustomFormBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_custom_form is invalid. Received: " + tag);
                        case 75:
                            if ("layout/item_exhibitor_0".equals(tag)) {
                                return new ItemExhibitorBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_exhibitor is invalid. Received: " + tag);
                        case 76:
                            if ("layout/item_handout_0".equals(tag)) {
                                return new ItemHandoutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_handout is invalid. Received: " + tag);
                        case 77:
                            if ("layout/item_meeting_0".equals(tag)) {
                                return new ItemMeetingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_meeting is invalid. Received: " + tag);
                        case 78:
                            if ("layout/item_networking_card_0".equals(tag)) {
                                return new ItemNetworkingCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_networking_card is invalid. Received: " + tag);
                        case 79:
                            if ("layout/item_participant_0".equals(tag)) {
                                return new ItemParticipantBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_participant is invalid. Received: " + tag);
                        case 80:
                            if ("layout/item_poll_progress_0".equals(tag)) {
                                return new ItemPollProgressBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_poll_progress is invalid. Received: " + tag);
                        case 81:
                            if ("layout/item_poll_result_0".equals(tag)) {
                                return new ItemPollResultBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_poll_result is invalid. Received: " + tag);
                        case 82:
                            if ("layout/item_polls_0".equals(tag)) {
                                return new ItemPollsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_polls is invalid. Received: " + tag);
                        case 83:
                            if ("layout/item_question_0".equals(tag)) {
                                return new ItemQuestionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
                        case 84:
                            if ("layout/item_question_alt_0".equals(tag)) {
                                return new ItemQuestionAltBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_question_alt is invalid. Received: " + tag);
                        case 85:
                            if ("layout/item_react_0".equals(tag)) {
                                return new ItemReactBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_react is invalid. Received: " + tag);
                        case 86:
                            if ("layout/item_registration_detail_0".equals(tag)) {
                                return new ItemRegistrationDetailBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_registration_detail is invalid. Received: " + tag);
                        case 87:
                            if ("layout/item_remote_member_card_0".equals(tag)) {
                                return new ItemRemoteMemberCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_remote_member_card is invalid. Received: " + tag);
                        case 88:
                            if ("layout/item_reply_0".equals(tag)) {
                                // For item_reply the class built is ReplyItemBinding. The pairing
                                // comes from this case, not from matching names.
                                return new ReplyItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
                        case 89:
                            if ("layout/item_session_card_0".equals(tag)) {
                                return new ItemSessionCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_session_card is invalid. Received: " + tag);
                        case 90:
                            if ("layout/item_session_speaker_0".equals(tag)) {
                                return new ItemSessionSpeakerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_session_speaker is invalid. Received: " + tag);
                        case 91:
                            if ("layout/item_session_user_0".equals(tag)) {
                                return new ItemSessionUserBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_session_user is invalid. Received: " + tag);
                        case 92:
                            if ("layout/item_sessions_0".equals(tag)) {
                                return new ItemSessionsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_sessions is invalid. Received: " + tag);
                        case 93:
                            if ("layout/item_setting_slot_0".equals(tag)) {
                                return new ItemSettingSlotBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_setting_slot is invalid. Received: " + tag);
                        case 94:
                            if ("layout/item_skill_0".equals(tag)) {
                                // For item_skill the class built is ContainerBinding. Only this
                                // case ties the layout to that class.
                                return new ContainerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_skill is invalid. Received: " + tag);
                        case 95:
                            if ("layout/item_slot_0".equals(tag)) {
                                return new ItemSlotBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_slot is invalid. Received: " + tag);
                        case 96:
                            if ("layout/item_sub_nav_list_0".equals(tag)) {
                                return new ItemSubNavListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_sub_nav_list is invalid. Received: " + tag);
                        case 97:
                            if ("layout/item_track_0".equals(tag)) {
                                return new ItemTrackBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_track is invalid. Received: " + tag);
                        case 98:
                            if ("layout/item_venue_0".equals(tag)) {
                                return new ItemVenueBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_venue is invalid. Received: " + tag);
                        case 99:
                            if ("layout/item_video_0".equals(tag)) {
                                return new ItemVideoBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                        // Index 100 is the last case handled inline. From 101 onward the work
                        // moves to getDataBinderForTag.
                        case 100:
                            if ("layout/language_chooser_dialog_0".equals(tag)) {
                                return new LanguageChooserDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for language_chooser_dialog is invalid. Received: " + tag);
                    }
                } else if (i == 2) {
                    // Indices 101..132 are handled by a separate method, and its result is
                    // returned as is. Because every case there returns or throws, this branch
                    // gives null only through that method's default.
                    return getDataBinderForTag(bindingComponent, view, localizedLayoutId, tag);
                }
            } else {
                // A layout id that is in the table but whose root view has no tag throws here
                // instead of returning null. The caller can therefore tell "not this module's
                // layout" (null) apart from "this module's layout without a tag" (exception).
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null is returned for layout ids that are not in the table. It is also returned for an
        // index whose case is missing from the switch its block selects. Once the tag has been
        // checked, a known index never ends here.
        return null;
    }

    /**
     * This overload receives several root views for one layout. It never builds a binding itself,
     * and it only throws when the layout is in the table and the first view carries no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions are checked left to right. An empty array returns null before views[0] is
        // read, so it never raises ArrayIndexOutOfBoundsException. An unknown layout also returns
        // null. Only the first view's tag is looked at. When it is set, the result is still null,
        // because this mapper has no case that builds a binding from several root views.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // This is reached only for a layout in the table whose first root view has no tag. That
        // matches the single-view overload, where a known layout without a tag is an error rather
        // than a null result.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Handles indices 101..132 with the same rule as getDataBinder: a matching "layout/<name>_0"
     * tag returns the binding, and any other tag throws IllegalArgumentException. The method is
     * public. If it is called directly with a null tag, equals gives false, so a case in range
     * throws IllegalArgumentException, not the RuntimeException used in getDataBinder.
     */
    public final ViewDataBinding getDataBinderForTag(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The case labels must stay equal to the values put in layoutIds for these layouts. A
        // renumbered put with an unchanged case sends that layout to the default and returns null.
        switch (localizedLayoutId) {
            // Index 101 is the first index that reaches this method from getDataBinder, since (101
            // - 1) / 50 = 2.
            case 101:
                if ("layout/language_chooser_item_0".equals(tag)) {
                    return new LanguageChooserItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for language_chooser_item is invalid. Received: " + tag);
            case 102:
                if ("layout/leads_disabled_alert_0".equals(tag)) {
                    return new LeadsDisabledAlertBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for leads_disabled_alert is invalid. Received: " + tag);
            case 103:
                if ("layout/login_email_benfits_fragment_0".equals(tag)) {
                    return new LoginEmailBenfitsFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_email_benfits_fragment is invalid. Received: " + tag);
            case 104:
                if ("layout/login_id_enter_fragment_0".equals(tag)) {
                    // For login_id_enter_fragment the class built is SignInBinding. Only this case
                    // ties the layout to that class.
                    return new SignInBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_id_enter_fragment is invalid. Received: " + tag);
            case 105:
                if ("layout/login_otp_validator_fragment_0".equals(tag)) {
                    return new LoginOtpValidatorFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_otp_validator_fragment is invalid. Received: " + tag);
            case 106:
                if ("layout/login_update_email_fragment_0".equals(tag)) {
                    return new LoginUpdateEmailFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_update_email_fragment is invalid. Received: " + tag);
            case 107:
                if ("layout/material_preview_0".equals(tag)) {
                    return new MaterialPreviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for material_preview is invalid. Received: " + tag);
            case 108:
                if ("layout/nav_list_item_0".equals(tag)) {
                    return new NavListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for nav_list_item is invalid. Received: " + tag);
            case 109:
                if ("layout/navigation_view_0".equals(tag)) {
                    return new NavigationViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for navigation_view is invalid. Received: " + tag);
            case 110:
                if ("layout/onair_empty_state_0".equals(tag)) {
                    return new OnairEmptyStateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onair_empty_state is invalid. Received: " + tag);
            case 111:
                if ("layout/onboarding_content_0".equals(tag)) {
                    return new OnboardingContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_content is invalid. Received: " + tag);
            case 112:
                if ("layout/onboarding_page_indicator_0".equals(tag)) {
                    return new OnboardingPageIndicatorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_page_indicator is invalid. Received: " + tag);
            case 113:
                if ("layout/page_app_bar_0".equals(tag)) {
                    return new PageAppBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for page_app_bar is invalid. Received: " + tag);
            case 114:
                if ("layout/profile_edit_0".equals(tag)) {
                    return new ProfileEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_edit is invalid. Received: " + tag);
            case 115:
                if ("layout/profile_edit_camera_options_dialog_0".equals(tag)) {
                    return new ProfileEditCameraOptionsDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_edit_camera_options_dialog is invalid. Received: " + tag);
            case 116:
                if ("layout/profile_view_address_0".equals(tag)) {
                    return new ProfileViewAddressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_view_address is invalid. Received: " + tag);
            case 117:
                if ("layout/profile_view_description_0".equals(tag)) {
                    return new ProfileViewDescriptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_view_description is invalid. Received: " + tag);
            case 118:
                if ("layout/profile_view_email_0".equals(tag)) {
                    return new ProfileViewEmailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_view_email is invalid. Received: " + tag);
            case 119:
                if ("layout/profile_view_phone_0".equals(tag)) {
                    return new ProfileViewPhoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_view_phone is invalid. Received: " + tag);
            case 120:
                if ("layout/profile_view_skills_0".equals(tag)) {
                    return new ProfileViewSkillsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_view_skills is invalid. Received: " + tag);
            case 121:
                if ("layout/profile_view_social_links_0".equals(tag)) {
                    // For profile_view_social_links the class built is SessionStatusBinding2. Only
                    // this case ties the layout to that class.
                    return new SessionStatusBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_view_social_links is invalid. Received: " + tag);
            case 122:
                if ("layout/progress_dialog_0".equals(tag)) {
                    return new ProgressDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
            case 123:
                if ("layout/section_embedded_0".equals(tag)) {
                    return new SectionEmbeddedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for section_embedded is invalid. Received: " + tag);
            case 124:
                if ("layout/section_testimonial_item_0".equals(tag)) {
                    return new SectionTestimonialItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for section_testimonial_item is invalid. Received: " + tag);
            case 125:
                if ("layout/session_drawer_header_0".equals(tag)) {
                    return new SessionDrawerHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for session_drawer_header is invalid. Received: " + tag);
            case 126:
                if ("layout/slot_time_picker_0".equals(tag)) {
                    return new SlotTimePickerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for slot_time_picker is invalid. Received: " + tag);
            case 127:
                if ("layout/social_profile_edit_text_0".equals(tag)) {
                    return new SocialProfileEditTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for social_profile_edit_text is invalid. Received: " + tag);
            case 128:
                if ("layout/social_profile_spinner_drop_down_0".equals(tag)) {
                    // For social_profile_spinner_drop_down the class built is
                    // SocialProfileSpinnerDropDownBinding2. The case decides the pairing.
                    return new SocialProfileSpinnerDropDownBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for social_profile_spinner_drop_down is invalid. Received: " + tag);
            case 129:
                if ("layout/social_profile_spinner_selected_item_0".equals(tag)) {
                    return new SocialProfileSpinnerSelectedItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for social_profile_spinner_selected_item is invalid. Received: " + tag);
            case 130:
                if ("layout/textview_0".equals(tag)) {
                    return new TextviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for textview is invalid. Received: " + tag);
            case 131:
                if ("layout/ticket_plan_item_0".equals(tag)) {
                    // For ticket_plan_item the class built is ActionButtonsBinding. Only this case
                    // ties the layout to that class.
                    return new ActionButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ticket_plan_item is invalid. Received: " + tag);
            // Index 132 is the last case and matches the last put in layoutIds.
            case 132:
                if ("layout/widget_image_with_text_carousel_0".equals(tag)) {
                    return new WidgetImageWithTextCarouselBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for widget_image_with_text_carousel is invalid. Received: " + tag);
            // Any index outside 101..132 returns null here, including 1..100. Those indices are
            // only served through getDataBinder, so passing them here directly yields no binding.
            default:
                return null;
        }
    }
}
