/*
 * Holds string identifiers as named int constants, one field per text entry, grouped by name
 * prefix and ordered so that the values rise strictly from the first field to the last. There are
 * no methods and no mutable state; other code reads a field and passes its int on to whatever
 * lookup accepts these identifiers. Every field is a static final primitive with a literal
 * initializer, so each is a compile-time constant that Java copies into the bytecode of any class
 * using it. Editing a value here therefore has no effect on callers until they are recompiled too.
 */
package com.dl.leidian.loud.speaker.ads;

/**
 * Declared final and holding only static constants, so nothing can extend it and an instance would
 * carry no data; the implicit default constructor is the only constructor it has. Because the
 * values are constant expressions, they can serve as case labels in a switch, and the strictly
 * rising values mean no two labels taken from here can collide.
 */
public final class R$string {
  /**
   * The first block runs from 2131623936 through 2131623962 with no gaps, 27 consecutive values in
   * declaration order. Code may rely on each name's own value, but not on a field's position or on
   * adding an offset to a neighbour, because later blocks break the sequence.
   */
  public static final int abc_action_bar_home_description = 2131623936;
  public static final int abc_action_bar_up_description = 2131623937;
  public static final int abc_action_menu_overflow_description = 2131623938;
  public static final int abc_action_mode_done = 2131623939;
  public static final int abc_activity_chooser_view_see_all = 2131623940;
  public static final int abc_activitychooserview_choose_application = 2131623941;
  public static final int abc_capital_off = 2131623942;
  public static final int abc_capital_on = 2131623943;
  public static final int abc_menu_alt_shortcut_label = 2131623944;
  public static final int abc_menu_ctrl_shortcut_label = 2131623945;
  public static final int abc_menu_delete_shortcut_label = 2131623946;
  public static final int abc_menu_enter_shortcut_label = 2131623947;
  public static final int abc_menu_function_shortcut_label = 2131623948;
  public static final int abc_menu_meta_shortcut_label = 2131623949;
  public static final int abc_menu_shift_shortcut_label = 2131623950;
  public static final int abc_menu_space_shortcut_label = 2131623951;
  public static final int abc_menu_sym_shortcut_label = 2131623952;
  public static final int abc_prepend_shortcut_label = 2131623953;
  public static final int abc_search_hint = 2131623954;
  public static final int abc_searchview_description_clear = 2131623955;
  public static final int abc_searchview_description_query = 2131623956;
  public static final int abc_searchview_description_search = 2131623957;
  public static final int abc_searchview_description_submit = 2131623958;
  public static final int abc_searchview_description_voice = 2131623959;
  public static final int abc_shareactionprovider_share_with = 2131623960;
  public static final int abc_shareactionprovider_share_with_application = 2131623961;
  public static final int abc_toolbar_collapse_description = 2131623962;
  /**
   * The sequence jumps here: abc_toolbar_collapse_description is 2131623962 and app_name is
   * 2131623965, a step of 3 rather than 1. Adding one to an identifier therefore does not always
   * give the next declared field.
   */
  public static final int app_name = 2131623965;
  public static final int appbar_scrolling_view_behavior = 2131623966;
  public static final int bottom_sheet_behavior = 2131623967;
  /**
   * Another break, a step of 5 from bottom_sheet_behavior at 2131623967 to 2131623972. Values stay
   * unique because every field is larger than the one declared above it.
   */
  public static final int character_counter_content_description = 2131623972;
  public static final int character_counter_pattern = 2131623973;
  /**
   * This is the largest jump in the class, from 2131623973 to 2131624775, a difference of 802.
   * Value order still matches declaration order, so a search that assumes sorted values works on
   * these fields taken in the order written.
   */
  public static final int fab_transformation_scrim_behavior = 2131624775;
  public static final int fab_transformation_sheet_behavior = 2131624776;
  /**
   * A step of 4, from fab_transformation_sheet_behavior at 2131624776 to 2131624780, comes just
   * before the ksad_ entries begin.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131624780;
  /**
   * The ksad_ names take 40 consecutive values, 2131624781 through 2131624820. The two
   * live_in_loading entries and the mtrl_ entry continue that run without a break up to
   * 2131624823.
   */
  public static final int ksad_ad_default_username_normal = 2131624781;
  public static final int ksad_card_tips_interested = 2131624782;
  public static final int ksad_card_tips_pre = 2131624783;
  public static final int ksad_click_immediate = 2131624784;
  public static final int ksad_data_error_toast = 2131624785;
  public static final int ksad_deep_link_dialog_content = 2131624786;
  public static final int ksad_default_no_more_tip_or_toast_txt = 2131624787;
  public static final int ksad_download_kwai_waiting = 2131624788;
  public static final int ksad_half_page_loading_error_tip = 2131624789;
  public static final int ksad_install_tips = 2131624790;
  public static final int ksad_launch_tips = 2131624791;
  public static final int ksad_leave_persist = 2131624792;
  public static final int ksad_left_slide_to_next = 2131624793;
  public static final int ksad_live_end = 2131624794;
  public static final int ksad_network_error_toast = 2131624795;
  /**
   * The negative and positive button titles are separate identifiers with adjacent values,
   * 2131624796 and 2131624797. Swapping the two names at a call site would still compile, so the
   * compiler does not catch a mixed-up pair.
   */
  public static final int ksad_no_title_common_dialog_negativebtn_title = 2131624796;
  public static final int ksad_no_title_common_dialog_positivebtn_title = 2131624797;
  public static final int ksad_page_load_no_more_tip = 2131624798;
  public static final int ksad_page_loading_data_error_sub_title = 2131624799;
  public static final int ksad_page_loading_data_error_title = 2131624800;
  public static final int ksad_page_loading_error_retry = 2131624801;
  public static final int ksad_page_loading_network_error_sub_title = 2131624802;
  public static final int ksad_page_loading_network_error_title = 2131624803;
  /**
   * Four request_install entries share one prefix and sit on the consecutive values 2131624804 to
   * 2131624807. Nothing here ties them together beyond their names.
   */
  public static final int ksad_request_install_content = 2131624804;
  public static final int ksad_request_install_nagative = 2131624805;
  public static final int ksad_request_install_positive = 2131624806;
  public static final int ksad_request_install_title = 2131624807;
  public static final int ksad_reward_playable_load_error_toast = 2131624808;
  public static final int ksad_reward_success_tip = 2131624809;
  public static final int ksad_right_slide_to_return = 2131624810;
  public static final int ksad_see_detail = 2131624811;
  public static final int ksad_skip_text = 2131624812;
  public static final int ksad_splash_preload_tips_text = 2131624813;
  public static final int ksad_splash_rotate_combo_rotate_text = 2131624814;
  public static final int ksad_splash_shake_combo_action_text = 2131624815;
  public static final int ksad_splash_shake_combo_sub_text = 2131624816;
  public static final int ksad_splash_slide_combo_guide_text = 2131624817;
  public static final int ksad_splash_slide_combo_sub_text = 2131624818;
  public static final int ksad_splash_slide_guide_text = 2131624819;
  public static final int ksad_watch_continue = 2131624820;
  /**
   * These two names carry no ksad_ or tt_ prefix, yet their values, 2131624821 and 2131624822,
   * follow straight on from the ksad_ run. Grouping by prefix and grouping by value do not line up
   * exactly.
   */
  public static final int live_in_loading = 2131624821;
  public static final int live_in_loading_failed = 2131624822;
  public static final int mtrl_chip_close_icon_content_description = 2131624823;
  /**
   * Skips one value: mtrl_chip_close_icon_content_description is 2131624823 and this field is
   * 2131624825.
   */
  public static final int password_toggle_content_description = 2131624825;
  /**
   * The four path_password_ entries take 2131624826 to 2131624829 in a row. The int names only the
   * entry, not its content.
   */
  public static final int path_password_eye = 2131624826;
  public static final int path_password_eye_mask_strike_through = 2131624827;
  public static final int path_password_eye_mask_visible = 2131624828;
  public static final int path_password_strike_through = 2131624829;
  /**
   * Skips two values, from path_password_strike_through at 2131624829 to 2131624832. This is the
   * last gap in the class.
   */
  public static final int search_menu_title = 2131624832;
  public static final int status_bar_notification_info_overflow = 2131624833;
  /**
   * From here to the end, each value is exactly one more than the one above. 2131624834 plus 170
   * steps gives 2131625004 for tt_will_play, the last field, so this tt_ run has 171 members.
   */
  public static final int tt_00_00 = 2131624834;
  public static final int tt_ad = 2131624835;
  public static final int tt_ad_logo_txt = 2131624836;
  public static final int tt_agg_page_close = 2131624837;
  public static final int tt_app_name = 2131624838;
  public static final int tt_app_privacy_dialog_title = 2131624839;
  /**
   * The tt_appdownloader_ entries run contiguously from 2131624840 to 2131624888, 49 fields. An
   * int here names an entry but says nothing about whether its text expects format arguments; that
   * must be checked where the text itself is defined.
   */
  public static final int tt_appdownloader_button_cancel_download = 2131624840;
  public static final int tt_appdownloader_button_queue_for_wifi = 2131624841;
  public static final int tt_appdownloader_button_start_now = 2131624842;
  public static final int tt_appdownloader_download_percent = 2131624843;
  public static final int tt_appdownloader_download_remaining = 2131624844;
  public static final int tt_appdownloader_download_unknown_title = 2131624845;
  public static final int tt_appdownloader_duration_hours = 2131624846;
  public static final int tt_appdownloader_duration_minutes = 2131624847;
  public static final int tt_appdownloader_duration_seconds = 2131624848;
  public static final int tt_appdownloader_jump_unknown_source = 2131624849;
  public static final int tt_appdownloader_label_cancel = 2131624850;
  public static final int tt_appdownloader_label_cancel_directly = 2131624851;
  public static final int tt_appdownloader_label_ok = 2131624852;
  public static final int tt_appdownloader_label_reserve_wifi = 2131624853;
  public static final int tt_appdownloader_notification_download = 2131624854;
  public static final int tt_appdownloader_notification_download_complete_open = 2131624855;
  public static final int tt_appdownloader_notification_download_complete_with_install = 2131624856;
  public static final int tt_appdownloader_notification_download_complete_without_install = 2131624857;
  public static final int tt_appdownloader_notification_download_continue = 2131624858;
  public static final int tt_appdownloader_notification_download_delete = 2131624859;
  public static final int tt_appdownloader_notification_download_failed = 2131624860;
  public static final int tt_appdownloader_notification_download_install = 2131624861;
  public static final int tt_appdownloader_notification_download_open = 2131624862;
  public static final int tt_appdownloader_notification_download_pause = 2131624863;
  public static final int tt_appdownloader_notification_download_restart = 2131624864;
  public static final int tt_appdownloader_notification_download_resume = 2131624865;
  public static final int tt_appdownloader_notification_download_space_failed = 2131624866;
  public static final int tt_appdownloader_notification_download_waiting_net = 2131624867;
  public static final int tt_appdownloader_notification_download_waiting_wifi = 2131624868;
  public static final int tt_appdownloader_notification_downloading = 2131624869;
  public static final int tt_appdownloader_notification_install_finished_open = 2131624870;
  public static final int tt_appdownloader_notification_insufficient_space_error = 2131624871;
  public static final int tt_appdownloader_notification_need_wifi_for_size = 2131624872;
  public static final int tt_appdownloader_notification_no_internet_error = 2131624873;
  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131624874;
  public static final int tt_appdownloader_notification_paused_in_background = 2131624875;
  public static final int tt_appdownloader_notification_pausing = 2131624876;
  public static final int tt_appdownloader_notification_prepare = 2131624877;
  public static final int tt_appdownloader_notification_request_btn_no = 2131624878;
  public static final int tt_appdownloader_notification_request_btn_yes = 2131624879;
  public static final int tt_appdownloader_notification_request_message = 2131624880;
  public static final int tt_appdownloader_notification_request_title = 2131624881;
  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131624882;
  public static final int tt_appdownloader_resume_in_wifi = 2131624883;
  public static final int tt_appdownloader_tip = 2131624884;
  public static final int tt_appdownloader_wifi_recommended_body = 2131624885;
  public static final int tt_appdownloader_wifi_recommended_title = 2131624886;
  public static final int tt_appdownloader_wifi_required_body = 2131624887;
  public static final int tt_appdownloader_wifi_required_title = 2131624888;
  /**
   * Everything from here to the end is named with the tt_ prefix but is not in alphabetical order
   * by suffix in every case. Value order is what stays strictly ascending, so sort by value rather
   * than by name when comparing against another listing.
   */
  public static final int tt_application_detail = 2131624889;
  public static final int tt_auto_play_cancel_text = 2131624890;
  public static final int tt_cancel = 2131624891;
  public static final int tt_change_other = 2131624892;
  public static final int tt_click_replay = 2131624893;
  public static final int tt_comment_num = 2131624894;
  public static final int tt_comment_num_backup = 2131624895;
  public static final int tt_comment_score = 2131624896;
  public static final int tt_common_download_app_detail = 2131624897;
  public static final int tt_common_download_app_privacy = 2131624898;
  public static final int tt_common_download_cancel = 2131624899;
  public static final int tt_confirm_download = 2131624900;
  public static final int tt_confirm_download_have_app_name = 2131624901;
  public static final int tt_dislike_comment_hint = 2131624902;
  public static final int tt_dislike_feedback_repeat = 2131624903;
  public static final int tt_dislike_feedback_success = 2131624904;
  public static final int tt_dislike_header_tv_back = 2131624905;
  public static final int tt_dislike_header_tv_title = 2131624906;
  public static final int tt_dislike_other_suggest = 2131624907;
  public static final int tt_dislike_other_suggest_out = 2131624908;
  public static final int tt_dislike_submit = 2131624909;
  public static final int tt_download = 2131624910;
  public static final int tt_download_finish = 2131624911;
  public static final int tt_ecomm_page_reward_acquire = 2131624912;
  public static final int tt_ecomm_page_reward_slide_tip = 2131624913;
  public static final int tt_ecomm_page_reward_tip = 2131624914;
  public static final int tt_ensure_exit = 2131624915;
  public static final int tt_feedback = 2131624916;
  public static final int tt_full_screen_skip_tx = 2131624917;
  public static final int tt_image_download_apk = 2131624918;
  public static final int tt_install = 2131624919;
  public static final int tt_label_cancel = 2131624920;
  public static final int tt_label_ok = 2131624921;
  public static final int tt_live_back_btn = 2131624922;
  public static final int tt_live_fans_text = 2131624923;
  public static final int tt_live_feed_btn = 2131624924;
  public static final int tt_live_feed_logo = 2131624925;
  public static final int tt_live_finish = 2131624926;
  public static final int tt_live_full_reward_btn = 2131624927;
  public static final int tt_live_loading_btn = 2131624928;
  public static final int tt_live_loading_text = 2131624929;
  public static final int tt_live_watch_text = 2131624930;
  /**
   * Two distinct identifiers, 2131624931 and 2131624932, rather than one entry. This class holds
   * no logic, so choosing between them happens wherever the value is used.
   */
  public static final int tt_logo_cn = 2131624931;
  public static final int tt_logo_en = 2131624932;
  /**
   * Six tt_mediation_format_ names take 2131624933 to 2131624938. Changing the wording or
   * placeholders of those entries needs no change here, because only the identifier lives in this
   * class.
   */
  public static final int tt_mediation_format_adapter_name = 2131624933;
  public static final int tt_mediation_format_error_msg = 2131624934;
  public static final int tt_mediation_format_no_ad_error_msg = 2131624935;
  public static final int tt_mediation_format_setting_error_msg = 2131624936;
  public static final int tt_mediation_format_show_success_msg = 2131624937;
  public static final int tt_mediation_format_success_msg = 2131624938;
  /**
   * tt_mediation_label_cancel and tt_mediation_label_ok duplicate the suffixes of tt_label_cancel
   * and tt_label_ok at 2131624920 and 2131624921, yet each has its own value. Picking the wrong
   * prefix compiles fine and silently refers to the other entry.
   */
  public static final int tt_mediation_label_cancel = 2131624939;
  public static final int tt_mediation_label_ok = 2131624940;
  public static final int tt_mediation_permission_denied = 2131624941;
  /**
   * The three tt_mediation_request_permission_descript_ entries mirror the three
   * tt_request_permission_descript_ entries at 2131624958 to 2131624960, with different values.
   * Each pair is independent: updating one name's target does not affect its counterpart.
   */
  public static final int tt_mediation_request_permission_descript_external_storage = 2131624942;
  public static final int tt_mediation_request_permission_descript_location = 2131624943;
  public static final int tt_mediation_request_permission_descript_read_phone_state = 2131624944;
  public static final int tt_no_network = 2131624945;
  public static final int tt_open_app_detail_developer = 2131624946;
  public static final int tt_open_app_detail_privacy = 2131624947;
  public static final int tt_open_app_detail_privacy_list = 2131624948;
  public static final int tt_open_app_name = 2131624949;
  public static final int tt_open_app_version = 2131624950;
  public static final int tt_open_landing_page_app_name = 2131624951;
  public static final int tt_permission_denied = 2131624952;
  public static final int tt_permission_list = 2131624953;
  public static final int tt_privacy_back = 2131624954;
  public static final int tt_privacy_policy = 2131624955;
  public static final int tt_privacy_start_download = 2131624956;
  public static final int tt_quit = 2131624957;
  public static final int tt_request_permission_descript_external_storage = 2131624958;
  public static final int tt_request_permission_descript_location = 2131624959;
  public static final int tt_request_permission_descript_read_phone_state = 2131624960;
  public static final int tt_retain_tips_message = 2131624961;
  public static final int tt_reward_auto_jump_live = 2131624962;
  public static final int tt_reward_empty = 2131624963;
  public static final int tt_reward_feedback = 2131624964;
  /**
   * tt_reward_full_skip_count_down and tt_reward_live_dialog_cancel_count_down_text are separate
   * entries, 2131624965 and 2131624967. Only the text behind each id, not this class, decides what
   * is displayed.
   */
  public static final int tt_reward_full_skip_count_down = 2131624965;
  public static final int tt_reward_live_dialog_btn_text = 2131624966;
  public static final int tt_reward_live_dialog_cancel_count_down_text = 2131624967;
  public static final int tt_reward_live_dialog_cancel_text = 2131624968;
  public static final int tt_reward_live_grant = 2131624969;
  public static final int tt_reward_screen_skip_tx = 2131624970;
  public static final int tt_reward_slip_up_lp_tip = 2131624971;
  public static final int tt_reward_slip_up_tip = 2131624972;
  public static final int tt_reward_slip_up_tip2 = 2131624973;
  public static final int tt_slide_up_3d = 2131624974;
  public static final int tt_splash_backup_ad_btn = 2131624975;
  public static final int tt_splash_backup_ad_title = 2131624976;
  public static final int tt_splash_brush_mask_hint = 2131624977;
  public static final int tt_splash_brush_mask_title = 2131624978;
  public static final int tt_splash_click_bar_text = 2131624979;
  public static final int tt_splash_default_click_shake = 2131624980;
  public static final int tt_splash_rock_desc = 2131624981;
  public static final int tt_splash_rock_text = 2131624982;
  public static final int tt_splash_rock_top = 2131624983;
  public static final int tt_splash_rock_top_text = 2131624984;
  public static final int tt_splash_skip_tv_text = 2131624985;
  public static final int tt_splash_wriggle_text = 2131624986;
  public static final int tt_splash_wriggle_top_text = 2131624987;
  /**
   * The trailing 17 is part of the name only. The field's value, 2131624988, bears no arithmetic
   * relation to it.
   */
  public static final int tt_splash_wriggle_top_text_style_17 = 2131624988;
  public static final int tt_text_privacy_app_version = 2131624989;
  public static final int tt_text_privacy_development = 2131624990;
  public static final int tt_tip = 2131624991;
  public static final int tt_unlike = 2131624992;
  /**
   * The names differ only by the case-sensitive suffixes _M and _MB. Java treats them as three
   * separate members, with values 2131624993, 2131624994 and 2131624995.
   */
  public static final int tt_video_bytesize = 2131624993;
  public static final int tt_video_bytesize_M = 2131624994;
  public static final int tt_video_bytesize_MB = 2131624995;
  public static final int tt_video_continue_play = 2131624996;
  public static final int tt_video_dial_phone = 2131624997;
  public static final int tt_video_dial_replay = 2131624998;
  public static final int tt_video_download_apk = 2131624999;
  public static final int tt_video_mobile_go_detail = 2131625000;
  public static final int tt_video_retry_des_txt = 2131625001;
  public static final int tt_video_without_wifi_tips = 2131625002;
  public static final int tt_web_title_default = 2131625003;
  /**
   * Last and largest value in the class. Any field added after it with a larger value keeps the
   * strict ascending order that the comments above describe.
   */
  public static final int tt_will_play = 2131625004;
}
