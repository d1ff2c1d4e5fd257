/*
 * Maps each string resource name to a fixed int identifier, one public static final int per name,
 * so other code can refer to a string by a named constant rather than by a raw number. There are
 * no methods and no mutable state; each value is a literal set at compile time. Every value shares
 * the upper 16 bits 0x7f0e. The lower 16 bits rise with the alphabetical order of the field names,
 * from 0x0000 up to 0x042c. The values fall into four unbroken runs with jumps between them: the
 * abc_ names, app_name alone, the ksad_ and live_ names, and search_menu_title through the tt_
 * names.
 */
package com.zalnono.module.ad;

/**
 * The class holds only static constants and nothing here creates an instance. Each field is an int
 * constant set from a literal, so javac copies the value into every class that reads it; a changed
 * value reaches those readers only when they are compiled again.
 */
public final class R$string  {
    /**
     * This first abc_ entry has lower bits 0x0000, which is 2131623936 in decimal. Each following
     * abc_ name adds exactly one. Because the top byte 0x7f is below 0x80, this value and every
     * later one stays positive as an int.
     */
    public static final int abc_action_bar_home_description = 0x7f0e0000;
    public static final int abc_action_bar_up_description = 0x7f0e0001;
    public static final int abc_action_menu_overflow_description = 0x7f0e0002;
    public static final int abc_action_mode_done = 0x7f0e0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
    public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
    public static final int abc_capital_off = 0x7f0e0006;
    public static final int abc_capital_on = 0x7f0e0007;
    public static final int abc_menu_alt_shortcut_label = 0x7f0e0008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
    public static final int abc_menu_delete_shortcut_label = 0x7f0e000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f0e000b;
    public static final int abc_menu_function_shortcut_label = 0x7f0e000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f0e000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f0e000e;
    public static final int abc_menu_space_shortcut_label = 0x7f0e000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f0e0010;
    public static final int abc_prepend_shortcut_label = 0x7f0e0011;
    public static final int abc_search_hint = 0x7f0e0012;
    public static final int abc_searchview_description_clear = 0x7f0e0013;
    public static final int abc_searchview_description_query = 0x7f0e0014;
    public static final int abc_searchview_description_search = 0x7f0e0015;
    public static final int abc_searchview_description_submit = 0x7f0e0016;
    public static final int abc_searchview_description_voice = 0x7f0e0017;
    public static final int abc_shareactionprovider_share_with = 0x7f0e0018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;
    /**
     * This closes the abc_ run: 27 constants covering 0x0000 to 0x001a. The next value in the
     * class is 0x001d, not 0x001b. A neighbour's ID plus an offset therefore does not reliably
     * give another constant, so each ID has to be read by its name.
     */
    public static final int abc_toolbar_collapse_description = 0x7f0e001a;

    /**
     * app_name stands alone at 0x001d. No field here uses 0x001b or 0x001c. It is also separate
     * from tt_app_name at 0x0386; the two are different constants, and passing one where the other
     * is expected selects a different resource.
     */
    public static final int app_name = 0x7f0e001d;

    /**
     * The ksad_ run begins at 0x034d, which is 0x330 (816) above app_name. From here through
     * live_in_loading_failed the values step by exactly one, giving 42 constants from 0x034d to
     * 0x0376.
     */
    public static final int ksad_ad_default_username_normal = 0x7f0e034d;
    public static final int ksad_card_tips_interested = 0x7f0e034e;
    public static final int ksad_card_tips_pre = 0x7f0e034f;
    public static final int ksad_click_immediate = 0x7f0e0350;
    public static final int ksad_data_error_toast = 0x7f0e0351;
    public static final int ksad_deep_link_dialog_content = 0x7f0e0352;
    public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f0e0353;
    public static final int ksad_download_kwai_waiting = 0x7f0e0354;
    public static final int ksad_half_page_loading_error_tip = 0x7f0e0355;
    public static final int ksad_install_tips = 0x7f0e0356;
    public static final int ksad_launch_tips = 0x7f0e0357;
    public static final int ksad_leave_persist = 0x7f0e0358;
    public static final int ksad_left_slide_to_next = 0x7f0e0359;
    public static final int ksad_live_end = 0x7f0e035a;
    public static final int ksad_network_error_toast = 0x7f0e035b;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f0e035c;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f0e035d;
    public static final int ksad_page_load_no_more_tip = 0x7f0e035e;
    public static final int ksad_page_loading_data_error_sub_title = 0x7f0e035f;
    public static final int ksad_page_loading_data_error_title = 0x7f0e0360;
    public static final int ksad_page_loading_error_retry = 0x7f0e0361;
    public static final int ksad_page_loading_network_error_sub_title = 0x7f0e0362;
    public static final int ksad_page_loading_network_error_title = 0x7f0e0363;
    public static final int ksad_request_install_content = 0x7f0e0364;
    /**
     * Both this and ksad_request_install_positive belong to the same four-entry request_install
     * group, 0x0364 to 0x0367. Their IDs follow the alphabetical order of their suffixes, not the
     * order the strings might appear on screen.
     */
    public static final int ksad_request_install_nagative = 0x7f0e0365;
    public static final int ksad_request_install_positive = 0x7f0e0366;
    public static final int ksad_request_install_title = 0x7f0e0367;
    public static final int ksad_reward_playable_load_error_toast = 0x7f0e0368;
    public static final int ksad_reward_success_tip = 0x7f0e0369;
    public static final int ksad_right_slide_to_return = 0x7f0e036a;
    public static final int ksad_see_detail = 0x7f0e036b;
    public static final int ksad_skip_text = 0x7f0e036c;
    public static final int ksad_splash_preload_tips_text = 0x7f0e036d;
    public static final int ksad_splash_rotate_combo_rotate_text = 0x7f0e036e;
    public static final int ksad_splash_shake_combo_action_text = 0x7f0e036f;
    public static final int ksad_splash_shake_combo_sub_text = 0x7f0e0370;
    public static final int ksad_splash_slide_combo_guide_text = 0x7f0e0371;
    public static final int ksad_splash_slide_combo_sub_text = 0x7f0e0372;
    public static final int ksad_splash_slide_guide_text = 0x7f0e0373;
    public static final int ksad_watch_continue = 0x7f0e0374;
    /**
     * live_in_loading and live_in_loading_failed carry no ksad_ prefix, yet they continue the same
     * sequence at 0x0375 and 0x0376. That fits the alphabetical order seen across the whole class,
     * where "live" sorts after "ksad".
     */
    public static final int live_in_loading = 0x7f0e0375;
    public static final int live_in_loading_failed = 0x7f0e0376;

    /**
     * Numbering starts again at 0x0380 after 0x0376, so the nine values 0x0377 to 0x037f have no
     * constant here. From search_menu_title to tt_will_play the run has no breaks: 173 constants
     * from 0x0380 to 0x042c.
     */
    public static final int search_menu_title = 0x7f0e0380;
    public static final int status_bar_notification_info_overflow = 0x7f0e0381;
    /**
     * tt_00_00 sorts ahead of tt_ad because the digit '0' (0x30) comes before the letter 'a'
     * (0x61). It therefore takes the lower ID, 0x0382.
     */
    public static final int tt_00_00 = 0x7f0e0382;
    public static final int tt_ad = 0x7f0e0383;
    public static final int tt_ad_logo_txt = 0x7f0e0384;
    public static final int tt_agg_page_close = 0x7f0e0385;
    public static final int tt_app_name = 0x7f0e0386;
    public static final int tt_app_privacy_dialog_title = 0x7f0e0387;
    /**
     * The tt_appdownloader_ entries form one unbroken block of 49 constants, 0x0388 to 0x03b8.
     * Several are near-duplicates of names outside the block, such as
     * tt_appdownloader_label_cancel at 0x0392 beside tt_label_cancel at 0x03d8, and each still has
     * its own ID.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f0e0388;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f0e0389;
    public static final int tt_appdownloader_button_start_now = 0x7f0e038a;
    public static final int tt_appdownloader_download_percent = 0x7f0e038b;
    public static final int tt_appdownloader_download_remaining = 0x7f0e038c;
    public static final int tt_appdownloader_download_unknown_title = 0x7f0e038d;
    public static final int tt_appdownloader_duration_hours = 0x7f0e038e;
    public static final int tt_appdownloader_duration_minutes = 0x7f0e038f;
    public static final int tt_appdownloader_duration_seconds = 0x7f0e0390;
    public static final int tt_appdownloader_jump_unknown_source = 0x7f0e0391;
    public static final int tt_appdownloader_label_cancel = 0x7f0e0392;
    public static final int tt_appdownloader_label_cancel_directly = 0x7f0e0393;
    public static final int tt_appdownloader_label_ok = 0x7f0e0394;
    public static final int tt_appdownloader_label_reserve_wifi = 0x7f0e0395;
    public static final int tt_appdownloader_notification_download = 0x7f0e0396;
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f0e0397;
    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f0e0398;
    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f0e0399;
    public static final int tt_appdownloader_notification_download_continue = 0x7f0e039a;
    public static final int tt_appdownloader_notification_download_delete = 0x7f0e039b;
    public static final int tt_appdownloader_notification_download_failed = 0x7f0e039c;
    public static final int tt_appdownloader_notification_download_install = 0x7f0e039d;
    public static final int tt_appdownloader_notification_download_open = 0x7f0e039e;
    public static final int tt_appdownloader_notification_download_pause = 0x7f0e039f;
    public static final int tt_appdownloader_notification_download_restart = 0x7f0e03a0;
    public static final int tt_appdownloader_notification_download_resume = 0x7f0e03a1;
    public static final int tt_appdownloader_notification_download_space_failed = 0x7f0e03a2;
    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f0e03a3;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f0e03a4;
    public static final int tt_appdownloader_notification_downloading = 0x7f0e03a5;
    public static final int tt_appdownloader_notification_install_finished_open = 0x7f0e03a6;
    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f0e03a7;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f0e03a8;
    public static final int tt_appdownloader_notification_no_internet_error = 0x7f0e03a9;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f0e03aa;
    public static final int tt_appdownloader_notification_paused_in_background = 0x7f0e03ab;
    public static final int tt_appdownloader_notification_pausing = 0x7f0e03ac;
    public static final int tt_appdownloader_notification_prepare = 0x7f0e03ad;
    public static final int tt_appdownloader_notification_request_btn_no = 0x7f0e03ae;
    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f0e03af;
    public static final int tt_appdownloader_notification_request_message = 0x7f0e03b0;
    public static final int tt_appdownloader_notification_request_title = 0x7f0e03b1;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f0e03b2;
    public static final int tt_appdownloader_resume_in_wifi = 0x7f0e03b3;
    public static final int tt_appdownloader_tip = 0x7f0e03b4;
    public static final int tt_appdownloader_wifi_recommended_body = 0x7f0e03b5;
    public static final int tt_appdownloader_wifi_recommended_title = 0x7f0e03b6;
    public static final int tt_appdownloader_wifi_required_body = 0x7f0e03b7;
    public static final int tt_appdownloader_wifi_required_title = 0x7f0e03b8;
    public static final int tt_application_detail = 0x7f0e03b9;
    public static final int tt_auto_play_cancel_text = 0x7f0e03ba;
    /**
     * Four cancel-named constants hold four different values: tt_cancel 0x03bb,
     * tt_appdownloader_label_cancel 0x0392, tt_label_cancel 0x03d8 and tt_mediation_label_cancel
     * 0x03eb. Each points to its own resource, so swapping one for another changes which string is
     * loaded.
     */
    public static final int tt_cancel = 0x7f0e03bb;
    public static final int tt_change_other = 0x7f0e03bc;
    public static final int tt_click_replay = 0x7f0e03bd;
    /**
     * tt_comment_num_backup comes right after tt_comment_num, because a name that extends another
     * name sorts after it. The same rule places tt_reward_slip_up_tip2 after
     * tt_reward_slip_up_tip.
     */
    public static final int tt_comment_num = 0x7f0e03be;
    public static final int tt_comment_num_backup = 0x7f0e03bf;
    public static final int tt_comment_score = 0x7f0e03c0;
    public static final int tt_common_download_app_detail = 0x7f0e03c1;
    public static final int tt_common_download_app_privacy = 0x7f0e03c2;
    public static final int tt_common_download_cancel = 0x7f0e03c3;
    public static final int tt_confirm_download = 0x7f0e03c4;
    public static final int tt_confirm_download_have_app_name = 0x7f0e03c5;
    public static final int tt_dislike_comment_hint = 0x7f0e03c6;
    public static final int tt_dislike_feedback_repeat = 0x7f0e03c7;
    public static final int tt_dislike_feedback_success = 0x7f0e03c8;
    public static final int tt_dislike_header_tv_back = 0x7f0e03c9;
    public static final int tt_dislike_header_tv_title = 0x7f0e03ca;
    public static final int tt_dislike_other_suggest = 0x7f0e03cb;
    public static final int tt_dislike_other_suggest_out = 0x7f0e03cc;
    public static final int tt_dislike_submit = 0x7f0e03cd;
    public static final int tt_download = 0x7f0e03ce;
    public static final int tt_download_finish = 0x7f0e03cf;
    public static final int tt_ecomm_page_reward_acquire = 0x7f0e03d0;
    public static final int tt_ecomm_page_reward_slide_tip = 0x7f0e03d1;
    public static final int tt_ecomm_page_reward_tip = 0x7f0e03d2;
    public static final int tt_ensure_exit = 0x7f0e03d3;
    public static final int tt_feedback = 0x7f0e03d4;
    public static final int tt_full_screen_skip_tx = 0x7f0e03d5;
    public static final int tt_image_download_apk = 0x7f0e03d6;
    public static final int tt_install = 0x7f0e03d7;
    public static final int tt_label_cancel = 0x7f0e03d8;
    public static final int tt_label_ok = 0x7f0e03d9;
    public static final int tt_live_back_btn = 0x7f0e03da;
    public static final int tt_live_fans_text = 0x7f0e03db;
    public static final int tt_live_feed_btn = 0x7f0e03dc;
    public static final int tt_live_feed_logo = 0x7f0e03dd;
    public static final int tt_live_finish = 0x7f0e03de;
    public static final int tt_live_full_reward_btn = 0x7f0e03df;
    public static final int tt_live_loading_btn = 0x7f0e03e0;
    public static final int tt_live_loading_text = 0x7f0e03e1;
    public static final int tt_live_watch_text = 0x7f0e03e2;
    public static final int tt_logo_cn = 0x7f0e03e3;
    public static final int tt_logo_en = 0x7f0e03e4;
    /**
     * The tt_mediation_ entries run unbroken from 0x03e5 to 0x03f0, twelve constants. Their
     * permission-description names mirror tt_request_permission_descript_* further down, but the
     * IDs differ, so each pair refers to two separate resources.
     */
    public static final int tt_mediation_format_adapter_name = 0x7f0e03e5;
    public static final int tt_mediation_format_error_msg = 0x7f0e03e6;
    public static final int tt_mediation_format_no_ad_error_msg = 0x7f0e03e7;
    public static final int tt_mediation_format_setting_error_msg = 0x7f0e03e8;
    public static final int tt_mediation_format_show_success_msg = 0x7f0e03e9;
    public static final int tt_mediation_format_success_msg = 0x7f0e03ea;
    public static final int tt_mediation_label_cancel = 0x7f0e03eb;
    public static final int tt_mediation_label_ok = 0x7f0e03ec;
    public static final int tt_mediation_permission_denied = 0x7f0e03ed;
    public static final int tt_mediation_request_permission_descript_external_storage = 0x7f0e03ee;
    public static final int tt_mediation_request_permission_descript_location = 0x7f0e03ef;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f0e03f0;
    public static final int tt_no_network = 0x7f0e03f1;
    public static final int tt_open_app_detail_developer = 0x7f0e03f2;
    public static final int tt_open_app_detail_privacy = 0x7f0e03f3;
    public static final int tt_open_app_detail_privacy_list = 0x7f0e03f4;
    public static final int tt_open_app_name = 0x7f0e03f5;
    public static final int tt_open_app_version = 0x7f0e03f6;
    public static final int tt_open_landing_page_app_name = 0x7f0e03f7;
    public static final int tt_permission_denied = 0x7f0e03f8;
    public static final int tt_permission_list = 0x7f0e03f9;
    public static final int tt_privacy_back = 0x7f0e03fa;
    public static final int tt_privacy_policy = 0x7f0e03fb;
    public static final int tt_privacy_start_download = 0x7f0e03fc;
    public static final int tt_quit = 0x7f0e03fd;
    /**
     * The three tt_request_permission_descript_ constants take 0x03fe, 0x03ff and 0x0400. The last
     * step shows that the low byte wraps from 0xff to 0x00 while the 16-bit index keeps rising by
     * one. Any code that compares IDs must use the full value, not only its lowest byte.
     */
    public static final int tt_request_permission_descript_external_storage = 0x7f0e03fe;
    public static final int tt_request_permission_descript_location = 0x7f0e03ff;
    public static final int tt_request_permission_descript_read_phone_state = 0x7f0e0400;
    public static final int tt_retain_tips_message = 0x7f0e0401;
    public static final int tt_reward_auto_jump_live = 0x7f0e0402;
    public static final int tt_reward_empty = 0x7f0e0403;
    public static final int tt_reward_feedback = 0x7f0e0404;
    public static final int tt_reward_full_skip_count_down = 0x7f0e0405;
    public static final int tt_reward_live_dialog_btn_text = 0x7f0e0406;
    public static final int tt_reward_live_dialog_cancel_count_down_text = 0x7f0e0407;
    public static final int tt_reward_live_dialog_cancel_text = 0x7f0e0408;
    public static final int tt_reward_live_grant = 0x7f0e0409;
    public static final int tt_reward_screen_skip_tx = 0x7f0e040a;
    public static final int tt_reward_slip_up_lp_tip = 0x7f0e040b;
    public static final int tt_reward_slip_up_tip = 0x7f0e040c;
    public static final int tt_reward_slip_up_tip2 = 0x7f0e040d;
    /**
     * tt_slide_up_3d sorts after the tt_reward_ names and before the tt_splash_ names. This keeps
     * the unbroken rise from 0x040d to 0x040e to 0x040f.
     */
    public static final int tt_slide_up_3d = 0x7f0e040e;
    public static final int tt_splash_backup_ad_btn = 0x7f0e040f;
    public static final int tt_splash_backup_ad_title = 0x7f0e0410;
    public static final int tt_splash_brush_mask_hint = 0x7f0e0411;
    public static final int tt_splash_brush_mask_title = 0x7f0e0412;
    public static final int tt_splash_click_bar_text = 0x7f0e0413;
    public static final int tt_splash_default_click_shake = 0x7f0e0414;
    public static final int tt_splash_rock_desc = 0x7f0e0415;
    public static final int tt_splash_rock_text = 0x7f0e0416;
    public static final int tt_splash_rock_top = 0x7f0e0417;
    public static final int tt_splash_rock_top_text = 0x7f0e0418;
    public static final int tt_splash_skip_tv_text = 0x7f0e0419;
    public static final int tt_splash_wriggle_text = 0x7f0e041a;
    public static final int tt_splash_wriggle_top_text = 0x7f0e041b;
    /**
     * The _style_17 suffix makes this a separate constant from tt_splash_wriggle_top_text: 0x041c
     * against 0x041b. Adding or removing a suffix in source code switches to the neighbouring ID.
     */
    public static final int tt_splash_wriggle_top_text_style_17 = 0x7f0e041c;
    public static final int tt_text_privacy_app_version = 0x7f0e041d;
    public static final int tt_text_privacy_development = 0x7f0e041e;
    public static final int tt_tip = 0x7f0e041f;
    public static final int tt_unlike = 0x7f0e0420;
    public static final int tt_video_bytesize = 0x7f0e0421;
    /**
     * Field names are case-sensitive. tt_video_bytesize, tt_video_bytesize_M and
     * tt_video_bytesize_MB are three distinct constants at 0x0421, 0x0422 and 0x0423, ordered by
     * name length after their shared prefix.
     */
    public static final int tt_video_bytesize_M = 0x7f0e0422;
    public static final int tt_video_bytesize_MB = 0x7f0e0423;
    public static final int tt_video_continue_play = 0x7f0e0424;
    public static final int tt_video_dial_phone = 0x7f0e0425;
    public static final int tt_video_dial_replay = 0x7f0e0426;
    public static final int tt_video_download_apk = 0x7f0e0427;
    public static final int tt_video_mobile_go_detail = 0x7f0e0428;
    public static final int tt_video_retry_des_txt = 0x7f0e0429;
    public static final int tt_video_without_wifi_tips = 0x7f0e042a;
    public static final int tt_web_title_default = 0x7f0e042b;
    /**
     * This is the highest value in the class: 0x7f0e042c, which is 2131625004 in decimal, found as
     * 2131623936 plus 0x042c (1068). It closes the last unbroken run.
     */
    public static final int tt_will_play = 0x7f0e042c;
}
