/*
 * Maps each mipmap name to a fixed int ID so that other code can refer to an image resource by
 * field rather than by a raw number. The class holds only public static final int fields with
 * constant initializers, so javac copies each value into every class that reads it, and a changed
 * value here reaches a reader only after that reader is recompiled. Every ID shares the upper 16
 * bits 0x7f0c. The lower 16 bits count up by one from 0x0000 in the order of the names, which
 * keeps the IDs unique within the class. There are no methods, no mutable state and no call order
 * to keep.
 */
package com.dl.leidian.loud;

/**
 * Declared final, so it cannot be subclassed; all of its fields are static, so an instance would
 * carry no state of its own.
 */
public final class R$mipmap {

    /**
     * First entry, lower half 0x0000. Names here sort by character code, and the values rise by
     * one in that same order, so the position of a name in the sorted list fixes its value.
     */
    public static final int app_about_us_item_arrow = 0x7f0c0000;
    public static final int app_common_back_arrow = 0x7f0c0001;
    public static final int app_common_left_arrow = 0x7f0c0002;
    public static final int app_help_item_arrow = 0x7f0c0003;
    public static final int app_help_tip_icon = 0x7f0c0004;
    public static final int app_home_bottom_vip_icon = 0x7f0c0005;
    public static final int app_home_mic_center = 0x7f0c0006;
    public static final int app_home_tips_center = 0x7f0c0007;
    public static final int app_home_top_mine_entrance_icon = 0x7f0c0008;
    public static final int app_home_vip_guide_desc = 0x7f0c0009;
    public static final int app_icon = 0x7f0c000a;
    public static final int app_me_item_about_us = 0x7f0c000b;
    public static final int app_me_item_ad_recommend = 0x7f0c000c;
    public static final int app_me_item_ad_recommend_question = 0x7f0c000d;
    public static final int app_me_item_arrow = 0x7f0c000e;
    public static final int app_me_item_complain_report = 0x7f0c000f;
    public static final int app_me_item_feed_back = 0x7f0c0010;
    public static final int app_me_item_help = 0x7f0c0011;
    public static final int app_me_item_score = 0x7f0c0012;
    public static final int app_me_item_setting = 0x7f0c0013;
    public static final int app_me_item_update = 0x7f0c0014;
    public static final int app_oval = 0x7f0c0015;
    public static final int app_real_time_phone = 0x7f0c0016;
    public static final int app_score_dialog_close_icon = 0x7f0c0017;
    public static final int app_score_guide_start_not_select = 0x7f0c0018;
    public static final int app_score_guide_start_select = 0x7f0c0019;
    public static final int app_seek_bar_thumb = 0x7f0c001a;
    /**
     * A name that is a prefix of another sorts first: app_seek_bar_thumb2 takes 0x001b and
     * app_seek_bar_thumb2_yellow takes the next value, 0x001c.
     */
    public static final int app_seek_bar_thumb2 = 0x7f0c001b;
    public static final int app_seek_bar_thumb2_yellow = 0x7f0c001c;
    public static final int app_splash_bottom = 0x7f0c001d;
    public static final int app_splash_top = 0x7f0c001e;
    public static final int app_tab_cycle_select = 0x7f0c001f;
    public static final int app_tab_cycle_unselect = 0x7f0c0020;
    public static final int app_tab_home_pause_select = 0x7f0c0021;
    public static final int app_tab_home_pause_select2 = 0x7f0c0022;
    public static final int app_tab_home_pause_unselect = 0x7f0c0023;
    public static final int app_tab_home_pause_unselect2 = 0x7f0c0024;
    public static final int app_tab_mine_select = 0x7f0c0025;
    public static final int app_tab_mine_unselect = 0x7f0c0026;
    public static final int app_tab_real_time_select = 0x7f0c0027;
    public static final int app_tab_real_time_unselect = 0x7f0c0028;
    public static final int app_tab_voioce_control_select = 0x7f0c0029;
    public static final int app_tab_voioce_control_unselect = 0x7f0c002a;
    /**
     * app_unregister (0x002b) follows the app_tab_ run, which ends at 0x002a, because 'u' sorts
     * after 't'.
     */
    public static final int app_unregister = 0x7f0c002b;
    public static final int app_vip_guide_dialog_lock = 0x7f0c002c;
    public static final int app_volume_control_icon = 0x7f0c002d;
    public static final int app_volume_control_music = 0x7f0c002e;
    public static final int app_volume_fix_oval_center = 0x7f0c002f;
    /**
     * appn_dialog_close (0x0030) comes after every app_ name, ending with 0x002f, because '_' has
     * a lower character code than 'n'.
     */
    public static final int appn_dialog_close = 0x7f0c0030;
    public static final int cl_backicon_white_1 = 0x7f0c0031;
    public static final int common_oval_close_img = 0x7f0c0032;
    public static final int common_tip_close = 0x7f0c0033;
    public static final int frag_me_vip_item_huangguan = 0x7f0c0034;
    public static final int guide_price_btn_bg = 0x7f0c0035;
    public static final int guide_price_root_bg = 0x7f0c0036;
    public static final int live_loading = 0x7f0c0037;
    public static final int live_loading_cancel = 0x7f0c0038;
    public static final int main_base_drawable = 0x7f0c0039;
    public static final int main_tab_wall = 0x7f0c003a;
    public static final int main_tab_wall_select = 0x7f0c003b;
    public static final int me_page_ad_market = 0x7f0c003c;
    public static final int me_page_user_login_head = 0x7f0c003d;
    public static final int me_page_user_not_login_head = 0x7f0c003e;
    public static final int pay_login_wx_login_icon = 0x7f0c003f;
    public static final int pay_shape_price_guide_item_title_bg = 0x7f0c0040;
    public static final int pay_vip_open_dialog_root_bg = 0x7f0c0041;
    public static final int paysdk_guide_price_close = 0x7f0c0042;
    public static final int paysdk_guide_price_duigou = 0x7f0c0043;
    public static final int paysdk_pay_gude_btn_arrow_left = 0x7f0c0044;
    public static final int paysdk_pay_gude_btn_arrow_right = 0x7f0c0045;
    public static final int paysdk_pay_guide_intro_left = 0x7f0c0046;
    public static final int paysdk_pay_guide_intro_right = 0x7f0c0047;
    public static final int paysdk_pay_guide_tltle = 0x7f0c0048;
    public static final int paysdk_pay_guide_tuijian_bg = 0x7f0c0049;
    public static final int paysdk_pre_price_arrow = 0x7f0c004a;
    public static final int paysdk_price_view_desc_bottom = 0x7f0c004b;
    public static final int paysdk_price_view_desc_icon = 0x7f0c004c;
    public static final int vip_discount_close = 0x7f0c004d;
    public static final int vip_pay_guide_bottom_bg = 0x7f0c004e;
    public static final int voice_record_cycle = 0x7f0c004f;
    public static final int voice_record_pause = 0x7f0c0050;
    public static final int voice_record_start = 0x7f0c0051;
    public static final int voice_user_feed_back_add_pic_bg = 0x7f0c0052;
    public static final int voice_user_feed_back_delete_icon = 0x7f0c0053;
    public static final int voice_user_feed_back_pic_delete = 0x7f0c0054;
    /**
     * voice_vip_guide1, 2 and 3 take 0x0055 to 0x0057 in digit order, and voice_vip_guide_next
     * follows at 0x0058 because '_' sorts after '3'.
     */
    public static final int voice_vip_guide1 = 0x7f0c0055;
    public static final int voice_vip_guide2 = 0x7f0c0056;
    public static final int voice_vip_guide3 = 0x7f0c0057;
    public static final int voice_vip_guide_next = 0x7f0c0058;
    public static final int voice_vip_guide_next_use = 0x7f0c0059;
    public static final int voice_vip_guide_short_cut = 0x7f0c005a;
    public static final int voice_vip_user_root_bg = 0x7f0c005b;
    /**
     * Last entry, lower half 0x005c, so the class holds 93 IDs, from 0x0000 to 0x005c with no
     * gaps.
     */
    public static final int voice_vip_user_top_desc = 0x7f0c005c;
}
