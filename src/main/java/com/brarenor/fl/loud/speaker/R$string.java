/*
 * Maps each named string resource to the fixed int ID that the Android resource system uses to
 * find its text at run time, as public static final constants inside one holder class. Each value
 * packs three parts: the top byte 0x7F, a middle byte 0x0E shared by every constant here, and a
 * low 16-bit entry index. Entry indices rise by one as the names go in ASCII order. Callers pass
 * these IDs to lookups such as Context.getString or Resources.getString, or to widgets that take a
 * string resource ID. Nothing here is computed at run time and there is no shared mutable state,
 * so the class needs no initialisation order.
 */
package com.brarenor.fl.loud.speaker;

/**
 * The class is final and holds only constants, so nothing extends it and no instance is needed;
 * every member is read statically as R$string.name. Each field is a constant variable in the Java
 * sense, an int literal in a static final field. Code that reads one therefore has the literal
 * built into its own class, not a reference here. If an ID changes, every class that uses it must
 * be rebuilt from source, or it keeps asking for the old number and may get another string or a
 * Resources.NotFoundException.
 */
public final class R$string {
  /**
   * Decoding 0x7F0E0000 gives package byte 0x7F, type byte 0x0E and entry index 0x0000, which is
   * 0, the first entry of this type. As a signed int the whole value is 127 * 16777216 + 14 *
   * 65536 = 2131623936. It is positive because the top byte 0x7F is below 0x80. A zero entry index
   * is still a valid resource, because only the full int 0 means "no resource" in Android lookups,
   * and no constant here is 0.
   */
  public static final int abc_action_bar_home_description = 0x7F0E0000;

  /**
   * Entry 1 follows entry 0 because "abc_action_bar_home" sorts before "abc_action_bar_up" at the
   * first differing character, 'h' before 'u'. Each entry in this file takes the next index in
   * that same name order.
   */
  public static final int abc_action_bar_up_description = 0x7F0E0001;

  /**
   * Entry 2. "abc_action_menu" sorts after both "abc_action_bar" names because 'm' comes after
   * 'b', so it is numbered after them.
   */
  public static final int abc_action_menu_overflow_description = 0x7F0E0002;

  /**
   * Entry 3. "abc_action_mode" sorts after "abc_action_menu" because the fifth letter of the word
   * decides it: 'o' after 'e'.
   */
  public static final int abc_action_mode_done = 0x7F0E0003;

  /**
   * Entry 4. "activity_" sorts before "activitychooserview" below because '_' (0x5F) is below 'c'
   * (0x63) in ASCII, even though the longer name shares more of the word.
   */
  public static final int abc_activity_chooser_view_see_all = 0x7F0E0004;

  public static final int abc_activitychooserview_choose_application = 0x7F0E0005;

  /**
   * Entries 6 and 7 come out in the order "off" then "on" because 'f' is below 'n'. Code that
   * wants a matching pair must pick each field by name, not by assuming the first is "on".
   */
  public static final int abc_capital_off = 0x7F0E0006;

  public static final int abc_capital_on = 0x7F0E0007;

  /**
   * The shortcut-label run below, from alt to sym, takes entries 8 through 16 (0x0008 to 0x0010)
   * in letter order of the key word. The prepend label at 0x0011 follows because "abc_p" sorts
   * after every "abc_m" name.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7F0E0008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7F0E0009;

  public static final int abc_menu_delete_shortcut_label = 0x7F0E000A;

  public static final int abc_menu_enter_shortcut_label = 0x7F0E000B;

  public static final int abc_menu_function_shortcut_label = 0x7F0E000C;

  public static final int abc_menu_meta_shortcut_label = 0x7F0E000D;

  public static final int abc_menu_shift_shortcut_label = 0x7F0E000E;

  public static final int abc_menu_space_shortcut_label = 0x7F0E000F;

  public static final int abc_menu_sym_shortcut_label = 0x7F0E0010;

  public static final int abc_prepend_shortcut_label = 0x7F0E0011;

  /**
   * Entry 0x0012 = 18. "abc_search_hint" sorts before the "abc_searchview_" names because '_' is
   * below 'v'. This is the same rule that split the activity chooser names above.
   */
  public static final int abc_search_hint = 0x7F0E0012;

  public static final int abc_searchview_description_clear = 0x7F0E0013;

  public static final int abc_searchview_description_query = 0x7F0E0014;

  /**
   * The five searchview descriptions take entries 0x0013 to 0x0017, 19 to 23, ordered clear,
   * query, search, submit, voice, which is plain letter order of the last word.
   */
  public static final int abc_searchview_description_search = 0x7F0E0015;

  public static final int abc_searchview_description_submit = 0x7F0E0016;

  public static final int abc_searchview_description_voice = 0x7F0E0017;

  /**
   * "share_with" at 0x0018 = 24 comes before "share_with_application" at 0x0019 = 25. When one
   * name is a prefix of another, the shorter name sorts first, so the longer variant always gets
   * the next index.
   */
  public static final int abc_shareactionprovider_share_with = 0x7F0E0018;

  public static final int abc_shareactionprovider_share_with_application = 0x7F0E0019;

  /**
   * Entry 0x001A = 26 is the last "abc_" name. Any string added with that prefix and sorting
   * before this one would push this entry and every later entry up by one.
   */
  public static final int abc_toolbar_collapse_description = 0x7F0E001A;

  /**
   * Entry 0x001B = 27. "ad_" sorts after every "abc_" name because 'd' is above 'b' at the second
   * character.
   */
  public static final int ad_recommend = 0x7F0E001B;

  /**
   * Entry 0x001C = 28. "app_main_name" comes before "app_name" at 0x001D = 29 because the fifth
   * character decides: 'm' before 'n'. The two IDs differ by exactly 1, but callers must not
   * derive one from the other, since an insert between them would break that gap.
   */
  public static final int app_main_name = 0x7F0E001C;

  public static final int app_name = 0x7F0E001D;

  /**
   * Entries 0x001E and 0x001F, 30 and 31, hold names that read like class references for layout
   * behaviours. Their values are still plain string resource IDs, resolved like any other entry in
   * this file.
   */
  public static final int appbar_scrolling_view_behavior = 0x7F0E001E;

  public static final int bottom_sheet_behavior = 0x7F0E001F;

  /**
   * The four names with this prefix take entries 0x0020 to 0x0023, 32 to 35. "loading" at 35 sorts
   * last because "load_" is below "loadi", with '_' below 'i'.
   */
  public static final int brvah_load_complete = 0x7F0E0020;

  public static final int brvah_load_end = 0x7F0E0021;

  public static final int brvah_load_failed = 0x7F0E0022;

  public static final int brvah_loading = 0x7F0E0023;

  /**
   * Entries 36 and 37. "content_description" sorts before "pattern" at the third word, 'c' before
   * 'p'.
   */
  public static final int character_counter_content_description = 0x7F0E0024;

  public static final int character_counter_pattern = 0x7F0E0025;

  /**
   * Entry 0x0026 = 38, the last name before the long run of same-prefix entries that begins on the
   * next constant.
   */
  public static final int dialog_title = 0x7F0E0026;

  /**
   * Entry 0x0027 = 39 opens a run that reaches 0x0346 = 838, so this prefix holds 800 of the
   * indices. The suffixes are ordered character by character, and the trailing digits do not order
   * them numerically. For example, "aamnasb44" precedes "aamrfhw579" because 'n' is below 'r' at
   * the fourth letter.
   */
  public static final int edeswqaz_aamnasb44 = 0x7F0E0027;

  public static final int edeswqaz_aamrfhw579 = 0x7F0E0028;

  public static final int edeswqaz_aaspnar442 = 0x7F0E0029;

  public static final int edeswqaz_acbbxuj254 = 0x7F0E002A;

  public static final int edeswqaz_acdzvyr466 = 0x7F0E002B;

  public static final int edeswqaz_adnsduh202 = 0x7F0E002C;

  public static final int edeswqaz_adryume116 = 0x7F0E002D;

  public static final int edeswqaz_ahkpant507 = 0x7F0E002E;

  public static final int edeswqaz_aihobqcb744 = 0x7F0E002F;

  public static final int edeswqaz_aiuxyjab685 = 0x7F0E0030;

  public static final int edeswqaz_akhnwcr444 = 0x7F0E0031;

  public static final int edeswqaz_alcqenf143 = 0x7F0E0032;

  public static final int edeswqaz_alfabbn339 = 0x7F0E0033;

  public static final int edeswqaz_almeirbb719 = 0x7F0E0034;

  public static final int edeswqaz_annpcht501 = 0x7F0E0035;

  public static final int edeswqaz_anzybpw587 = 0x7F0E0036;

  public static final int edeswqaz_aoewyzm337 = 0x7F0E0037;

  public static final int edeswqaz_apdyvcu522 = 0x7F0E0038;

  public static final int edeswqaz_aplarldb765 = 0x7F0E0039;

  public static final int edeswqaz_aqrahgi214 = 0x7F0E003A;

  public static final int edeswqaz_aqtmabq417 = 0x7F0E003B;

  public static final int edeswqaz_arqshix606 = 0x7F0E003C;

  public static final int edeswqaz_asjgbow586 = 0x7F0E003D;

  public static final int edeswqaz_auwmcxm335 = 0x7F0E003E;

  public static final int edeswqaz_awmsoao364 = 0x7F0E003F;

  public static final int edeswqaz_awwsbce106 = 0x7F0E0040;

  public static final int edeswqaz_axlohhab683 = 0x7F0E0041;

  public static final int edeswqaz_ayicqmz662 = 0x7F0E0042;

  public static final int edeswqaz_baackrq433 = 0x7F0E0043;

  public static final int edeswqaz_bapbazo389 = 0x7F0E0044;

  public static final int edeswqaz_bavstpt509 = 0x7F0E0045;

  public static final int edeswqaz_bbasclbb713 = 0x7F0E0046;

  public static final int edeswqaz_bbdzyfk265 = 0x7F0E0047;

  /**
   * Entry 0x0048 = 72. A suffix with fewer letters before its digits, "becgag6", still sorts by
   * each character in turn. It lands before "begwtmk272" at 0x0049 because 'c' is below 'g' at the
   * third letter, and its shorter length plays no part.
   */
  public static final int edeswqaz_becgag6 = 0x7F0E0048;

  public static final int edeswqaz_begwtmk272 = 0x7F0E0049;

  /**
   * Entry 0x004A = 74. "beingec56" comes after "begwtmk272" because at the third letter 'i' is
   * above 'g', which shows again that the numeric tail has no effect on placement.
   */
  public static final int edeswqaz_beingec56 = 0x7F0E004A;

  public static final int edeswqaz_bfdngbt495 = 0x7F0E004B;

  public static final int edeswqaz_bfoqwrr459 = 0x7F0E004C;

  public static final int edeswqaz_bgdlffi213 = 0x7F0E004D;

  public static final int edeswqaz_bgpklgl292 = 0x7F0E004E;

  public static final int edeswqaz_bheseui228 = 0x7F0E004F;

  public static final int edeswqaz_bkmwaubb722 = 0x7F0E0050;

  public static final int edeswqaz_bleeiwu542 = 0x7F0E0051;

  public static final int edeswqaz_bnpyzil294 = 0x7F0E0052;

  public static final int edeswqaz_boppsaw572 = 0x7F0E0053;

  public static final int edeswqaz_boxsbnz663 = 0x7F0E0054;

  public static final int edeswqaz_brdxkgbb708 = 0x7F0E0055;

  public static final int edeswqaz_brwwkzc77 = 0x7F0E0056;

  public static final int edeswqaz_bsnseyf154 = 0x7F0E0057;

  public static final int edeswqaz_bugdpjs477 = 0x7F0E0058;

  public static final int edeswqaz_bvcccae104 = 0x7F0E0059;

  public static final int edeswqaz_bwhtmacb728 = 0x7F0E005A;

  public static final int edeswqaz_bwrrfbbb703 = 0x7F0E005B;

  public static final int edeswqaz_bwwcqdz653 = 0x7F0E005C;

  public static final int edeswqaz_bxqstkb36 = 0x7F0E005D;

  public static final int edeswqaz_bzmebuo384 = 0x7F0E005E;

  public static final int edeswqaz_bzsqdgw578 = 0x7F0E005F;

  public static final int edeswqaz_bzvlycv548 = 0x7F0E0060;

  public static final int edeswqaz_bzvzqun358 = 0x7F0E0061;

  public static final int edeswqaz_caurbis476 = 0x7F0E0062;

  public static final int edeswqaz_cbiihni221 = 0x7F0E0063;

  public static final int edeswqaz_cbmbvvw593 = 0x7F0E0064;

  public static final int edeswqaz_ccejvfh187 = 0x7F0E0065;

  public static final int edeswqaz_ccmlyti227 = 0x7F0E0066;

  public static final int edeswqaz_ccnyspf145 = 0x7F0E0067;

  public static final int edeswqaz_cctynxbb725 = 0x7F0E0068;

  public static final int edeswqaz_cddulhn345 = 0x7F0E0069;

  public static final int edeswqaz_cdfhmmm324 = 0x7F0E006A;

  public static final int edeswqaz_cdgytdg159 = 0x7F0E006B;

  public static final int edeswqaz_cdsbxob40 = 0x7F0E006C;

  public static final int edeswqaz_cfhpegg162 = 0x7F0E006D;

  public static final int edeswqaz_cfisnwb48 = 0x7F0E006E;

  public static final int edeswqaz_cfswpsx616 = 0x7F0E006F;

  public static final int edeswqaz_cgmrzcz652 = 0x7F0E0070;

  public static final int edeswqaz_cibolnr455 = 0x7F0E0071;

  public static final int edeswqaz_civqsqi224 = 0x7F0E0072;

  public static final int edeswqaz_cjzcpgt500 = 0x7F0E0073;

  public static final int edeswqaz_cketrddb757 = 0x7F0E0074;

  public static final int edeswqaz_clfgtxc75 = 0x7F0E0075;

  public static final int edeswqaz_clvyeqh198 = 0x7F0E0076;

  public static final int edeswqaz_clzjhnk273 = 0x7F0E0077;

  public static final int edeswqaz_cmnznko374 = 0x7F0E0078;

  public static final int edeswqaz_cnhltz25 = 0x7F0E0079;

  public static final int edeswqaz_cntqnxo387 = 0x7F0E007A;

  public static final int edeswqaz_cpjebsu538 = 0x7F0E007B;

  public static final int edeswqaz_cpjuekd88 = 0x7F0E007C;

  public static final int edeswqaz_cqwhyhk267 = 0x7F0E007D;

  public static final int edeswqaz_crddcdt497 = 0x7F0E007E;

  public static final int edeswqaz_crrecsi226 = 0x7F0E007F;

  public static final int edeswqaz_csoxcgb32 = 0x7F0E0080;

  public static final int edeswqaz_cssryfs473 = 0x7F0E0081;

  public static final int edeswqaz_ctczjm12 = 0x7F0E0082;

  public static final int edeswqaz_ctyohmn350 = 0x7F0E0083;

  public static final int edeswqaz_cutnxvn359 = 0x7F0E0084;

  public static final int edeswqaz_cxsdsef134 = 0x7F0E0085;

  public static final int edeswqaz_cysqopb41 = 0x7F0E0086;

  public static final int edeswqaz_dagukaz650 = 0x7F0E0087;

  public static final int edeswqaz_dalnrmdb766 = 0x7F0E0088;

  public static final int edeswqaz_davyrro381 = 0x7F0E0089;

  public static final int edeswqaz_dcfaimw584 = 0x7F0E008A;

  public static final int edeswqaz_dcpnjyy648 = 0x7F0E008B;

  public static final int edeswqaz_ddcmsleb791 = 0x7F0E008C;

  public static final int edeswqaz_ddifxgo370 = 0x7F0E008D;

  public static final int edeswqaz_ddigtof144 = 0x7F0E008E;

  public static final int edeswqaz_ddqokbb27 = 0x7F0E008F;

  public static final int edeswqaz_dewzdl11 = 0x7F0E0090;

  public static final int edeswqaz_dfedoyi232 = 0x7F0E0091;

  public static final int edeswqaz_dfjazbe105 = 0x7F0E0092;

  public static final int edeswqaz_dfsvowt516 = 0x7F0E0093;

  public static final int edeswqaz_dgekckx608 = 0x7F0E0094;

  public static final int edeswqaz_dgjxobr443 = 0x7F0E0095;

  public static final int edeswqaz_dglynzv571 = 0x7F0E0096;

  public static final int edeswqaz_dgnphlab687 = 0x7F0E0097;

  public static final int edeswqaz_dhdqsle115 = 0x7F0E0098;

  public static final int edeswqaz_dmeinrh199 = 0x7F0E0099;

  public static final int edeswqaz_dmxbpuk280 = 0x7F0E009A;

  public static final int edeswqaz_dnrlvsg174 = 0x7F0E009B;

  public static final int edeswqaz_docucxi231 = 0x7F0E009C;

  public static final int edeswqaz_dojpatt513 = 0x7F0E009D;

  public static final int edeswqaz_dpqurou534 = 0x7F0E009E;

  public static final int edeswqaz_dpsrqie112 = 0x7F0E009F;

  public static final int edeswqaz_dqahjhh189 = 0x7F0E00A0;

  public static final int edeswqaz_dqilnxw595 = 0x7F0E00A1;

  public static final int edeswqaz_dqwtwteb799 = 0x7F0E00A2;

  public static final int edeswqaz_drehjfc57 = 0x7F0E00A3;

  public static final int edeswqaz_drujsed82 = 0x7F0E00A4;

  public static final int edeswqaz_dsuoiom326 = 0x7F0E00A5;

  public static final int edeswqaz_ductdpm327 = 0x7F0E00A6;

  public static final int edeswqaz_duggcrl303 = 0x7F0E00A7;

  public static final int edeswqaz_dvbsltb45 = 0x7F0E00A8;

  public static final int edeswqaz_dwbejxcb751 = 0x7F0E00A9;

  public static final int edeswqaz_dwqdeqz666 = 0x7F0E00AA;

  public static final int edeswqaz_dxslwqf146 = 0x7F0E00AB;

  public static final int edeswqaz_dzegmaq416 = 0x7F0E00AC;

  public static final int edeswqaz_dzxfreu524 = 0x7F0E00AD;

  public static final int edeswqaz_eahromd90 = 0x7F0E00AE;

  public static final int edeswqaz_ebizbor456 = 0x7F0E00AF;

  public static final int edeswqaz_ebyuomp402 = 0x7F0E00B0;

  public static final int edeswqaz_ecdltwo386 = 0x7F0E00B1;

  public static final int edeswqaz_ecglctr461 = 0x7F0E00B2;

  public static final int edeswqaz_ecgnvkq426 = 0x7F0E00B3;

  public static final int edeswqaz_ecnfpaab676 = 0x7F0E00B4;

  public static final int edeswqaz_efmyebg157 = 0x7F0E00B5;

  public static final int edeswqaz_egvyknp403 = 0x7F0E00B6;

  public static final int edeswqaz_ektoscw574 = 0x7F0E00B7;

  public static final int edeswqaz_ekvzlku530 = 0x7F0E00B8;

  public static final int edeswqaz_elguxjk269 = 0x7F0E00B9;

  public static final int edeswqaz_emlxlld89 = 0x7F0E00BA;

  public static final int edeswqaz_enabyeeb784 = 0x7F0E00BB;

  public static final int edeswqaz_enezplcb739 = 0x7F0E00BC;

  public static final int edeswqaz_ephddab26 = 0x7F0E00BD;

  public static final int edeswqaz_eqdcejd87 = 0x7F0E00BE;

  public static final int edeswqaz_eqyfvsy642 = 0x7F0E00BF;

  public static final int edeswqaz_erqhlde107 = 0x7F0E00C0;

  public static final int edeswqaz_escjpww594 = 0x7F0E00C1;

  public static final int edeswqaz_etbjwcl288 = 0x7F0E00C2;

  public static final int edeswqaz_euyidph197 = 0x7F0E00C3;

  public static final int edeswqaz_evwbqfq421 = 0x7F0E00C4;

  public static final int edeswqaz_exivfep394 = 0x7F0E00C5;

  public static final int edeswqaz_eytkcjm321 = 0x7F0E00C6;

  public static final int edeswqaz_ezcbsiw580 = 0x7F0E00C7;

  /**
   * Entry 0x00C8 = 200. In "ezhcmj9", a letter sorts after any digit at the same position. Here,
   * though, the decision is made earlier: "ezh" is above "ezc" and below "ezn", so the entry falls
   * between 0x00C7 and 0x00C9.
   */
  public static final int edeswqaz_ezhcmj9 = 0x7F0E00C8;

  public static final int edeswqaz_eznbhxt517 = 0x7F0E00C9;

  public static final int edeswqaz_eznqbup410 = 0x7F0E00CA;

  public static final int edeswqaz_fdllavo385 = 0x7F0E00CB;

  public static final int edeswqaz_fdwgqkh192 = 0x7F0E00CC;

  public static final int edeswqaz_fferpoab690 = 0x7F0E00CD;

  /**
   * Entry 0x00CE = 206. "fffzfe4" follows "fferpoab690" at 0x00CD because the third letter 'f' is
   * above 'e', so the name length and digit count are irrelevant.
   */
  public static final int edeswqaz_fffzfe4 = 0x7F0E00CE;

  public static final int edeswqaz_ffzjccn340 = 0x7F0E00CF;

  public static final int edeswqaz_fichnpd93 = 0x7F0E00D0;

  public static final int edeswqaz_fionnqx614 = 0x7F0E00D1;

  public static final int edeswqaz_fjsdyij242 = 0x7F0E00D2;

  public static final int edeswqaz_fkzhlmv558 = 0x7F0E00D3;

  public static final int edeswqaz_flulvmi220 = 0x7F0E00D4;

  public static final int edeswqaz_fnrsoco366 = 0x7F0E00D5;

  public static final int edeswqaz_fnvfjlz661 = 0x7F0E00D6;

  public static final int edeswqaz_fpishzt519 = 0x7F0E00D7;

  public static final int edeswqaz_fpoleer446 = 0x7F0E00D8;

  public static final int edeswqaz_fqksrwd100 = 0x7F0E00D9;

  public static final int edeswqaz_frgoney628 = 0x7F0E00DA;

  public static final int edeswqaz_frxftfz655 = 0x7F0E00DB;

  public static final int edeswqaz_fsdlcvab697 = 0x7F0E00DC;

  public static final int edeswqaz_fskplhc59 = 0x7F0E00DD;

  public static final int edeswqaz_ftjtoecb732 = 0x7F0E00DE;

  public static final int edeswqaz_ftoaytc71 = 0x7F0E00DF;

  public static final int edeswqaz_ftulihz657 = 0x7F0E00E0;

  public static final int edeswqaz_fucgftu539 = 0x7F0E00E1;

  public static final int edeswqaz_fuvhvuf150 = 0x7F0E00E2;

  public static final int edeswqaz_fvyrrjp399 = 0x7F0E00E3;

  public static final int edeswqaz_fwsfvki218 = 0x7F0E00E4;

  public static final int edeswqaz_fzfnape119 = 0x7F0E00E5;

  public static final int edeswqaz_fztuwneb793 = 0x7F0E00E6;

  public static final int edeswqaz_gcbebrp407 = 0x7F0E00E7;

  public static final int edeswqaz_gcbqrcc54 = 0x7F0E00E8;

  public static final int edeswqaz_gcshmib34 = 0x7F0E00E9;

  public static final int edeswqaz_gdmlbne117 = 0x7F0E00EA;

  public static final int edeswqaz_gerzgrs485 = 0x7F0E00EB;

  public static final int edeswqaz_gfzixcm314 = 0x7F0E00EC;

  public static final int edeswqaz_ggiyqoq430 = 0x7F0E00ED;

  public static final int edeswqaz_gioovjx607 = 0x7F0E00EE;

  public static final int edeswqaz_gldfdev550 = 0x7F0E00EF;

  public static final int edeswqaz_glycowv568 = 0x7F0E00F0;

  public static final int edeswqaz_gmayuje113 = 0x7F0E00F1;

  public static final int edeswqaz_gmxysav546 = 0x7F0E00F2;

  public static final int edeswqaz_gnvjldeb783 = 0x7F0E00F3;

  public static final int edeswqaz_govfmdf133 = 0x7F0E00F4;

  public static final int edeswqaz_gpgifo14 = 0x7F0E00F5;

  public static final int edeswqaz_gpgmbbd79 = 0x7F0E00F6;

  public static final int edeswqaz_gplieu20 = 0x7F0E00F7;

  public static final int edeswqaz_gpscvwc74 = 0x7F0E00F8;

  public static final int edeswqaz_gpxrewj256 = 0x7F0E00F9;

  public static final int edeswqaz_grguvci210 = 0x7F0E00FA;

  public static final int edeswqaz_gsswvdl289 = 0x7F0E00FB;

  public static final int edeswqaz_gtawhyh206 = 0x7F0E00FC;

  public static final int edeswqaz_gtjwapc67 = 0x7F0E00FD;

  public static final int edeswqaz_gttxribb710 = 0x7F0E00FE;

  /**
   * Entry 0x00FF = 255 is the largest index whose high byte is 0x00. The next constant, 0x0100 =
   * 256, only carries into the second byte of the 16-bit entry field, and the type byte 0x0E is
   * untouched. The entry field has room for 65536 names per type.
   */
  public static final int edeswqaz_gumgycs470 = 0x7F0E00FF;

  public static final int edeswqaz_gvblvkeb790 = 0x7F0E0100;

  public static final int edeswqaz_gvhxsicb736 = 0x7F0E0101;

  public static final int edeswqaz_gvkfsve125 = 0x7F0E0102;

  public static final int edeswqaz_gvnajlf141 = 0x7F0E0103;

  public static final int edeswqaz_gvpymnl299 = 0x7F0E0104;

  public static final int edeswqaz_gvsahvdb775 = 0x7F0E0105;

  public static final int edeswqaz_gwvmnpy639 = 0x7F0E0106;

  public static final int edeswqaz_gxptmot508 = 0x7F0E0107;

  public static final int edeswqaz_gynwwdx601 = 0x7F0E0108;

  public static final int edeswqaz_hbablzy649 = 0x7F0E0109;

  public static final int edeswqaz_hckfcyj258 = 0x7F0E010A;

  public static final int edeswqaz_hckfqsab694 = 0x7F0E010B;

  public static final int edeswqaz_hdsxwpx613 = 0x7F0E010C;

  public static final int edeswqaz_hffuerdb771 = 0x7F0E010D;

  public static final int edeswqaz_hfwsmut514 = 0x7F0E010E;

  /**
   * Entry 0x010F = 271. "hgkrph7" sorts before "hjightg175" because 'g' is below 'j' at the second
   * letter of the suffix.
   */
  public static final int edeswqaz_hgkrph7 = 0x7F0E010F;

  public static final int edeswqaz_hjightg175 = 0x7F0E0110;

  public static final int edeswqaz_hjitgtq435 = 0x7F0E0111;

  public static final int edeswqaz_hjnxyzdb779 = 0x7F0E0112;

  public static final int edeswqaz_hliphxd101 = 0x7F0E0113;

  public static final int edeswqaz_hnqedes472 = 0x7F0E0114;

  public static final int edeswqaz_hpsekqs484 = 0x7F0E0115;

  public static final int edeswqaz_hqejukf140 = 0x7F0E0116;

  public static final int edeswqaz_hqzekjbb711 = 0x7F0E0117;

  public static final int edeswqaz_hqzqsxv569 = 0x7F0E0118;

  public static final int edeswqaz_hruwxdo367 = 0x7F0E0119;

  public static final int edeswqaz_hsjszfo369 = 0x7F0E011A;

  public static final int edeswqaz_hsyhzeab680 = 0x7F0E011B;

  public static final int edeswqaz_htawadi211 = 0x7F0E011C;

  public static final int edeswqaz_htynueg160 = 0x7F0E011D;

  public static final int edeswqaz_hujxnew576 = 0x7F0E011E;

  public static final int edeswqaz_hulbyiu528 = 0x7F0E011F;

  public static final int edeswqaz_hurvqmeb792 = 0x7F0E0120;

  public static final int edeswqaz_hvgvzzn363 = 0x7F0E0121;

  public static final int edeswqaz_hxmumsr460 = 0x7F0E0122;

  public static final int edeswqaz_hxokdmab688 = 0x7F0E0123;

  public static final int edeswqaz_hzqvkkv556 = 0x7F0E0124;

  public static final int edeswqaz_hzzyfmq428 = 0x7F0E0125;

  public static final int edeswqaz_iaenjfb31 = 0x7F0E0126;

  public static final int edeswqaz_ibsmhuv566 = 0x7F0E0127;

  public static final int edeswqaz_ifufvlg167 = 0x7F0E0128;

  public static final int edeswqaz_ifvlqwe126 = 0x7F0E0129;

  public static final int edeswqaz_iidpyig164 = 0x7F0E012A;

  public static final int edeswqaz_iigjsjdb763 = 0x7F0E012B;

  public static final int edeswqaz_ijmoxuc72 = 0x7F0E012C;

  public static final int edeswqaz_ijyyjih190 = 0x7F0E012D;

  public static final int edeswqaz_ilygdcg158 = 0x7F0E012E;

  public static final int edeswqaz_imjmfin346 = 0x7F0E012F;

  public static final int edeswqaz_iowsdkn348 = 0x7F0E0130;

  public static final int edeswqaz_irbdnwk282 = 0x7F0E0131;

  public static final int edeswqaz_isiwnit502 = 0x7F0E0132;

  public static final int edeswqaz_iufhoxf153 = 0x7F0E0133;

  public static final int edeswqaz_iuuwedv549 = 0x7F0E0134;

  public static final int edeswqaz_ixnngyt518 = 0x7F0E0135;

  public static final int edeswqaz_iydopxn361 = 0x7F0E0136;

  public static final int edeswqaz_iysvqng169 = 0x7F0E0137;

  public static final int edeswqaz_izzzqwcb750 = 0x7F0E0138;

  public static final int edeswqaz_jccylqr458 = 0x7F0E0139;

  public static final int edeswqaz_jcxmzhm319 = 0x7F0E013A;

  public static final int edeswqaz_jejmfoh196 = 0x7F0E013B;

  public static final int edeswqaz_jgduqceb782 = 0x7F0E013C;

  public static final int edeswqaz_jizltndb767 = 0x7F0E013D;

  public static final int edeswqaz_jkntarb43 = 0x7F0E013E;

  public static final int edeswqaz_jkttnpq431 = 0x7F0E013F;

  public static final int edeswqaz_jlsqfpg171 = 0x7F0E0140;

  public static final int edeswqaz_jmvcihe111 = 0x7F0E0141;

  public static final int edeswqaz_jnvzwdr445 = 0x7F0E0142;

  public static final int edeswqaz_jolacaeb780 = 0x7F0E0143;

  public static final int edeswqaz_jprkyrw589 = 0x7F0E0144;

  public static final int edeswqaz_jqhzfvc73 = 0x7F0E0145;

  public static final int edeswqaz_jsygjydb778 = 0x7F0E0146;

  public static final int edeswqaz_jtodeky634 = 0x7F0E0147;

  public static final int edeswqaz_jumsien342 = 0x7F0E0148;

  public static final int edeswqaz_juwpnhdb761 = 0x7F0E0149;

  public static final int edeswqaz_jwdqezk285 = 0x7F0E014A;

  public static final int edeswqaz_jxksxgj240 = 0x7F0E014B;

  public static final int edeswqaz_jxrmwzq441 = 0x7F0E014C;

  public static final int edeswqaz_jyhadzb51 = 0x7F0E014D;

  public static final int edeswqaz_jzxnyodb768 = 0x7F0E014E;

  public static final int edeswqaz_kaqszyk284 = 0x7F0E014F;

  public static final int edeswqaz_kauftli219 = 0x7F0E0150;

  public static final int edeswqaz_kcieulv557 = 0x7F0E0151;

  public static final int edeswqaz_kduiwjo373 = 0x7F0E0152;

  public static final int edeswqaz_kegvife109 = 0x7F0E0153;

  public static final int edeswqaz_kersegcb734 = 0x7F0E0154;

  public static final int edeswqaz_kfprqkt504 = 0x7F0E0155;

  public static final int edeswqaz_khwqbzl311 = 0x7F0E0156;

  public static final int edeswqaz_kijgivh203 = 0x7F0E0157;

  public static final int edeswqaz_kjdclll297 = 0x7F0E0158;

  public static final int edeswqaz_kjkyuls479 = 0x7F0E0159;

  public static final int edeswqaz_kjqnixl309 = 0x7F0E015A;

  public static final int edeswqaz_kkqcyxp413 = 0x7F0E015B;

  public static final int edeswqaz_kkxszsq434 = 0x7F0E015C;

  public static final int edeswqaz_klbfdfp395 = 0x7F0E015D;

  public static final int edeswqaz_kluvpfx603 = 0x7F0E015E;

  public static final int edeswqaz_kmeiguu540 = 0x7F0E015F;

  public static final int edeswqaz_knaxoud98 = 0x7F0E0160;

  public static final int edeswqaz_knykpze129 = 0x7F0E0161;

  public static final int edeswqaz_kopvdtk279 = 0x7F0E0162;

  public static final int edeswqaz_kplvkhp397 = 0x7F0E0163;

  public static final int edeswqaz_kpswjlm323 = 0x7F0E0164;

  public static final int edeswqaz_krypzwz672 = 0x7F0E0165;

  public static final int edeswqaz_kumdnjw581 = 0x7F0E0166;

  public static final int edeswqaz_kuykktz669 = 0x7F0E0167;

  public static final int edeswqaz_kxkhxhy631 = 0x7F0E0168;

  public static final int edeswqaz_kywkonu533 = 0x7F0E0169;

  public static final int edeswqaz_kzdrnrcb745 = 0x7F0E016A;

  public static final int edeswqaz_kzlhskm322 = 0x7F0E016B;

  public static final int edeswqaz_laujqbf131 = 0x7F0E016C;

  public static final int edeswqaz_lawfhri225 = 0x7F0E016D;

  public static final int edeswqaz_laxywux618 = 0x7F0E016E;

  public static final int edeswqaz_lcjooqab692 = 0x7F0E016F;

  public static final int edeswqaz_ldtwmdw575 = 0x7F0E0170;

  public static final int edeswqaz_lezueag156 = 0x7F0E0171;

  public static final int edeswqaz_lgfjloo378 = 0x7F0E0172;

  public static final int edeswqaz_lhmrwrk277 = 0x7F0E0173;

  public static final int edeswqaz_lhupzx23 = 0x7F0E0174;

  public static final int edeswqaz_lihxdqq432 = 0x7F0E0175;

  public static final int edeswqaz_lihzbyq440 = 0x7F0E0176;

  public static final int edeswqaz_lnbkyug176 = 0x7F0E0177;

  public static final int edeswqaz_lnksdge110 = 0x7F0E0178;

  public static final int edeswqaz_lnwekon352 = 0x7F0E0179;

  public static final int edeswqaz_lputugz656 = 0x7F0E017A;

  public static final int edeswqaz_lroapmx610 = 0x7F0E017B;

  public static final int edeswqaz_ltedyfeb785 = 0x7F0E017C;

  public static final int edeswqaz_lvpemccb730 = 0x7F0E017D;

  public static final int edeswqaz_lvsezrj251 = 0x7F0E017E;

  public static final int edeswqaz_lwyugmb38 = 0x7F0E017F;

  public static final int edeswqaz_lyfnieh186 = 0x7F0E0180;

  public static final int edeswqaz_lyvnwnm325 = 0x7F0E0181;

  public static final int edeswqaz_lyxdcoe118 = 0x7F0E0182;

  public static final int edeswqaz_lyyhsr17 = 0x7F0E0183;

  public static final int edeswqaz_maguvkdb764 = 0x7F0E0184;

  public static final int edeswqaz_maipadn341 = 0x7F0E0185;

  public static final int edeswqaz_mbfuruab696 = 0x7F0E0186;

  public static final int edeswqaz_mcdolke114 = 0x7F0E0187;

  public static final int edeswqaz_mclyrkbb712 = 0x7F0E0188;

  public static final int edeswqaz_mdhqejv555 = 0x7F0E0189;

  public static final int edeswqaz_meplzbz651 = 0x7F0E018A;

  public static final int edeswqaz_mfsupbu521 = 0x7F0E018B;

  public static final int edeswqaz_mghjdpr457 = 0x7F0E018C;

  public static final int edeswqaz_mhadhdb29 = 0x7F0E018D;

  public static final int edeswqaz_mhynsvv567 = 0x7F0E018E;

  public static final int edeswqaz_mibmyju529 = 0x7F0E018F;

  public static final int edeswqaz_mjhdqfw577 = 0x7F0E0190;

  public static final int edeswqaz_mlxgogq422 = 0x7F0E0191;

  public static final int edeswqaz_mnchnff135 = 0x7F0E0192;

  public static final int edeswqaz_mneblzz675 = 0x7F0E0193;

  public static final int edeswqaz_mnzqvjcb737 = 0x7F0E0194;

  public static final int edeswqaz_mongnvd99 = 0x7F0E0195;

  public static final int edeswqaz_mottisz668 = 0x7F0E0196;

  public static final int edeswqaz_mrhzpqb42 = 0x7F0E0197;

  public static final int edeswqaz_mscobmh194 = 0x7F0E0198;

  public static final int edeswqaz_msshsmf142 = 0x7F0E0199;

  public static final int edeswqaz_mtdcngs474 = 0x7F0E019A;

  public static final int edeswqaz_mtvglxh205 = 0x7F0E019B;

  public static final int edeswqaz_mtydptv565 = 0x7F0E019C;

  public static final int edeswqaz_mugyow22 = 0x7F0E019D;

  public static final int edeswqaz_mulfdjz659 = 0x7F0E019E;

  public static final int edeswqaz_muqommbb714 = 0x7F0E019F;

  public static final int edeswqaz_muurndq419 = 0x7F0E01A0;

  public static final int edeswqaz_muwzatf149 = 0x7F0E01A1;

  public static final int edeswqaz_myibkvj255 = 0x7F0E01A2;

  public static final int edeswqaz_mymxejt503 = 0x7F0E01A3;

  public static final int edeswqaz_ncwazpp405 = 0x7F0E01A4;

  public static final int edeswqaz_ncxfzobb716 = 0x7F0E01A5;

  public static final int edeswqaz_nfkriieb788 = 0x7F0E01A6;

  public static final int edeswqaz_nfoczedb758 = 0x7F0E01A7;

  public static final int edeswqaz_ngwpcuw592 = 0x7F0E01A8;

  public static final int edeswqaz_nimcrbeb781 = 0x7F0E01A9;

  public static final int edeswqaz_nimtzdd81 = 0x7F0E01AA;

  public static final int edeswqaz_niovrzi233 = 0x7F0E01AB;

  public static final int edeswqaz_nkeuisv564 = 0x7F0E01AC;

  public static final int edeswqaz_noudukcb738 = 0x7F0E01AD;

  public static final int edeswqaz_npjkzgr448 = 0x7F0E01AE;

  public static final int edeswqaz_nptupsl304 = 0x7F0E01AF;

  public static final int edeswqaz_nreneiab684 = 0x7F0E01B0;

  public static final int edeswqaz_nrjekpeb795 = 0x7F0E01B1;

  public static final int edeswqaz_nrnriej238 = 0x7F0E01B2;

  /**
   * Entry 0x01B3 = 435. "nspyfc2" sits between "nrnriej238" and "nsutncx600". 'r' is below 's' at
   * the second letter, and within the "ns" pair 'p' is below 'u'.
   */
  public static final int edeswqaz_nspyfc2 = 0x7F0E01B3;

  public static final int edeswqaz_nsutncx600 = 0x7F0E01B4;

  public static final int edeswqaz_ntgarfl291 = 0x7F0E01B5;

  public static final int edeswqaz_ntnkbnq429 = 0x7F0E01B6;

  public static final int edeswqaz_nummpft499 = 0x7F0E01B7;

  public static final int edeswqaz_nusqadj237 = 0x7F0E01B8;

  public static final int edeswqaz_nvalblh193 = 0x7F0E01B9;

  public static final int edeswqaz_nwdqkjn347 = 0x7F0E01BA;

  public static final int edeswqaz_nwmmmrc69 = 0x7F0E01BB;

  public static final int edeswqaz_nwskcyw596 = 0x7F0E01BC;

  public static final int edeswqaz_nxlqnqo380 = 0x7F0E01BD;

  public static final int edeswqaz_nyatalj245 = 0x7F0E01BE;

  public static final int edeswqaz_nyoemsn356 = 0x7F0E01BF;

  public static final int edeswqaz_oafhabk261 = 0x7F0E01C0;

  public static final int edeswqaz_oblgkvt515 = 0x7F0E01C1;

  public static final int edeswqaz_obxgqws490 = 0x7F0E01C2;

  public static final int edeswqaz_ocpmufv551 = 0x7F0E01C3;

  public static final int edeswqaz_odajdv21 = 0x7F0E01C4;

  public static final int edeswqaz_oevmlwl308 = 0x7F0E01C5;

  public static final int edeswqaz_ohjqapbb717 = 0x7F0E01C6;

  public static final int edeswqaz_ohnwzbab677 = 0x7F0E01C7;

  public static final int edeswqaz_ojjqagn344 = 0x7F0E01C8;

  public static final int edeswqaz_ojqipys492 = 0x7F0E01C9;

  public static final int edeswqaz_okihrul306 = 0x7F0E01CA;

  public static final int edeswqaz_olrdnic60 = 0x7F0E01CB;

  public static final int edeswqaz_olukplu531 = 0x7F0E01CC;

  public static final int edeswqaz_omapitp409 = 0x7F0E01CD;

  public static final int edeswqaz_omqmylc63 = 0x7F0E01CE;

  public static final int edeswqaz_onkbjch184 = 0x7F0E01CF;

  public static final int edeswqaz_onrcqvx619 = 0x7F0E01D0;

  public static final int edeswqaz_onvjkabb702 = 0x7F0E01D1;

  public static final int edeswqaz_oogfwan338 = 0x7F0E01D2;

  public static final int edeswqaz_oprdqpab691 = 0x7F0E01D3;

  public static final int edeswqaz_opyzuiq424 = 0x7F0E01D4;

  public static final int edeswqaz_oqqubs18 = 0x7F0E01D5;

  public static final int edeswqaz_osaxhheb787 = 0x7F0E01D6;

  public static final int edeswqaz_ospdradb754 = 0x7F0E01D7;

  public static final int edeswqaz_ospzhgv552 = 0x7F0E01D8;

  public static final int edeswqaz_ossgckj244 = 0x7F0E01D9;

  public static final int edeswqaz_oswaglp401 = 0x7F0E01DA;

  public static final int edeswqaz_owebxhs475 = 0x7F0E01DB;

  public static final int edeswqaz_owjcxik268 = 0x7F0E01DC;

  public static final int edeswqaz_owzljkr452 = 0x7F0E01DD;

  public static final int edeswqaz_oylijyg180 = 0x7F0E01DE;

  public static final int edeswqaz_ozpcznw585 = 0x7F0E01DF;

  public static final int edeswqaz_ozreaqbb718 = 0x7F0E01E0;

  public static final int edeswqaz_papsawq438 = 0x7F0E01E1;

  public static final int edeswqaz_pcgujts487 = 0x7F0E01E2;

  public static final int edeswqaz_pdrovgf136 = 0x7F0E01E3;

  public static final int edeswqaz_pegtrmt506 = 0x7F0E01E4;

  public static final int edeswqaz_pesgctdb773 = 0x7F0E01E5;

  public static final int edeswqaz_pfccsqu536 = 0x7F0E01E6;

  public static final int edeswqaz_pfloorm329 = 0x7F0E01E7;

  public static final int edeswqaz_pgcymah182 = 0x7F0E01E8;

  public static final int edeswqaz_pgozjvcb749 = 0x7F0E01E9;

  public static final int edeswqaz_pgqwijeb789 = 0x7F0E01EA;

  public static final int edeswqaz_pgrmjim320 = 0x7F0E01EB;

  public static final int edeswqaz_phgrtjr451 = 0x7F0E01EC;

  public static final int edeswqaz_phwwhmc64 = 0x7F0E01ED;

  public static final int edeswqaz_piggyy24 = 0x7F0E01EE;

  public static final int edeswqaz_piksasp408 = 0x7F0E01EF;

  public static final int edeswqaz_pildsfn343 = 0x7F0E01F0;

  public static final int edeswqaz_piqikum332 = 0x7F0E01F1;

  public static final int edeswqaz_plbrluz670 = 0x7F0E01F2;

  public static final int edeswqaz_pmhtdaf130 = 0x7F0E01F3;

  public static final int edeswqaz_pnbqmpdb769 = 0x7F0E01F4;

  public static final int edeswqaz_ppmgjst512 = 0x7F0E01F5;

  public static final int edeswqaz_pprssbs469 = 0x7F0E01F6;

  public static final int edeswqaz_ppzaewx620 = 0x7F0E01F7;

  public static final int edeswqaz_pqcjdscb746 = 0x7F0E01F8;

  public static final int edeswqaz_pqmwvjh191 = 0x7F0E01F9;

  public static final int edeswqaz_ptbiewr464 = 0x7F0E01FA;

  public static final int edeswqaz_ptdlfhcb735 = 0x7F0E01FB;

  public static final int edeswqaz_ptxjhre121 = 0x7F0E01FC;

  public static final int edeswqaz_pukmlqy640 = 0x7F0E01FD;

  public static final int edeswqaz_pvtyrzu545 = 0x7F0E01FE;

  public static final int edeswqaz_pvymxbdb755 = 0x7F0E01FF;

  public static final int edeswqaz_pwpwauy644 = 0x7F0E0200;

  public static final int edeswqaz_pwxftqdb770 = 0x7F0E0201;

  public static final int edeswqaz_pyybyqj250 = 0x7F0E0202;

  public static final int edeswqaz_pzrvnoy638 = 0x7F0E0203;

  public static final int edeswqaz_qaasmse122 = 0x7F0E0204;

  public static final int edeswqaz_qbdscrd95 = 0x7F0E0205;

  public static final int edeswqaz_qbolxgdb760 = 0x7F0E0206;

  public static final int edeswqaz_qbqylmg168 = 0x7F0E0207;

  public static final int edeswqaz_qbsadid86 = 0x7F0E0208;

  public static final int edeswqaz_qbtfbvr463 = 0x7F0E0209;

  public static final int edeswqaz_qccujbl287 = 0x7F0E020A;

  public static final int edeswqaz_qdnrswi230 = 0x7F0E020B;

  public static final int edeswqaz_qdpgrnv559 = 0x7F0E020C;

  public static final int edeswqaz_qdxnmyz674 = 0x7F0E020D;

  public static final int edeswqaz_qhxttoeb794 = 0x7F0E020E;

  public static final int edeswqaz_qiwgzrt511 = 0x7F0E020F;

  public static final int edeswqaz_qjflzps483 = 0x7F0E0210;

  public static final int edeswqaz_qjmnlgm318 = 0x7F0E0211;

  public static final int edeswqaz_qjqvxyd102 = 0x7F0E0212;

  public static final int edeswqaz_qkbuykg166 = 0x7F0E0213;

  public static final int edeswqaz_qkbzoudb774 = 0x7F0E0214;

  public static final int edeswqaz_qlymxoc66 = 0x7F0E0215;

  public static final int edeswqaz_qmegosf148 = 0x7F0E0216;

  public static final int edeswqaz_qmpdqxz673 = 0x7F0E0217;

  public static final int edeswqaz_qnsutnab689 = 0x7F0E0218;

  public static final int edeswqaz_qoqpsol300 = 0x7F0E0219;

  public static final int edeswqaz_qovmhrf147 = 0x7F0E021A;

  public static final int edeswqaz_qpuauio372 = 0x7F0E021B;

  public static final int edeswqaz_qqqfrvu541 = 0x7F0E021C;

  public static final int edeswqaz_qrpilzab701 = 0x7F0E021D;

  public static final int edeswqaz_qsfurqn354 = 0x7F0E021E;

  public static final int edeswqaz_qsmajrab693 = 0x7F0E021F;

  /**
   * Entry 0x0220 = 544. "qssdlp15" precedes "qsyytcf132" at 0x0221 because at the third letter 's'
   * is below 'y'.
   */
  public static final int edeswqaz_qssdlp15 = 0x7F0E0220;

  public static final int edeswqaz_qsyytcf132 = 0x7F0E0221;

  public static final int edeswqaz_qszpeqv562 = 0x7F0E0222;

  public static final int edeswqaz_qtzycoi222 = 0x7F0E0223;

  public static final int edeswqaz_quvtcqd94 = 0x7F0E0224;

  public static final int edeswqaz_qwkuayv570 = 0x7F0E0225;

  public static final int edeswqaz_qxgmliy632 = 0x7F0E0226;

  public static final int edeswqaz_qxiwbho371 = 0x7F0E0227;

  public static final int edeswqaz_qylydfu525 = 0x7F0E0228;

  public static final int edeswqaz_qzerwok274 = 0x7F0E0229;

  public static final int edeswqaz_razrigu526 = 0x7F0E022A;

  public static final int edeswqaz_rbiqttx617 = 0x7F0E022B;

  public static final int edeswqaz_rcyvpgab682 = 0x7F0E022C;

  public static final int edeswqaz_rdpucur462 = 0x7F0E022D;

  public static final int edeswqaz_rewmwgy630 = 0x7F0E022E;

  public static final int edeswqaz_rfsxdhq423 = 0x7F0E022F;

  public static final int edeswqaz_rgijrpo379 = 0x7F0E0230;

  public static final int edeswqaz_rhgihyo388 = 0x7F0E0231;

  public static final int edeswqaz_riojcn13 = 0x7F0E0232;

  public static final int edeswqaz_ripwhrn355 = 0x7F0E0233;

  public static final int edeswqaz_rizsfap390 = 0x7F0E0234;

  public static final int edeswqaz_rjerwseb798 = 0x7F0E0235;

  public static final int edeswqaz_rjmrnnx611 = 0x7F0E0236;

  public static final int edeswqaz_rjrxprv563 = 0x7F0E0237;

  public static final int edeswqaz_rkxexzh207 = 0x7F0E0238;

  public static final int edeswqaz_rlknyvi229 = 0x7F0E0239;

  public static final int edeswqaz_rmypebv547 = 0x7F0E023A;

  public static final int edeswqaz_rosebcy626 = 0x7F0E023B;

  public static final int edeswqaz_rrobqvz671 = 0x7F0E023C;

  public static final int edeswqaz_rsrpwcd80 = 0x7F0E023D;

  public static final int edeswqaz_rtghgxj257 = 0x7F0E023E;

  public static final int edeswqaz_rtohfzx623 = 0x7F0E023F;

  public static final int edeswqaz_rtwgxncb741 = 0x7F0E0240;

  public static final int edeswqaz_rvgvkks478 = 0x7F0E0241;

  public static final int edeswqaz_scfzrmu532 = 0x7F0E0242;

  public static final int edeswqaz_scnzmxab699 = 0x7F0E0243;

  public static final int edeswqaz_sdvzifbb707 = 0x7F0E0244;

  public static final int edeswqaz_sehpwzp415 = 0x7F0E0245;

  public static final int edeswqaz_seijisk278 = 0x7F0E0246;

  /**
   * Entry 0x0247 = 583. "seyami8" falls after "seijisk278" because at the third letter 'y' is
   * above 'i'. The "sg" names follow it.
   */
  public static final int edeswqaz_seyami8 = 0x7F0E0247;

  public static final int edeswqaz_sgmkdnc65 = 0x7F0E0248;

  public static final int edeswqaz_sgtxqdbb705 = 0x7F0E0249;

  public static final int edeswqaz_shhruji217 = 0x7F0E024A;

  public static final int edeswqaz_shxurlw583 = 0x7F0E024B;

  public static final int edeswqaz_siavhocb742 = 0x7F0E024C;

  public static final int edeswqaz_skqcqln349 = 0x7F0E024D;

  public static final int edeswqaz_sksqjth201 = 0x7F0E024E;

  public static final int edeswqaz_sksqony637 = 0x7F0E024F;

  public static final int edeswqaz_slicuzbb727 = 0x7F0E0250;

  public static final int edeswqaz_snaboqw588 = 0x7F0E0251;

  public static final int edeswqaz_snfnzmr454 = 0x7F0E0252;

  public static final int edeswqaz_sngcezs493 = 0x7F0E0253;

  public static final int edeswqaz_sqkmtpu535 = 0x7F0E0254;

  public static final int edeswqaz_sqslpop404 = 0x7F0E0255;

  public static final int edeswqaz_srjbfal286 = 0x7F0E0256;

  public static final int edeswqaz_ssxghfj239 = 0x7F0E0257;

  public static final int edeswqaz_staltry641 = 0x7F0E0258;

  public static final int edeswqaz_stgniad78 = 0x7F0E0259;

  public static final int edeswqaz_stozhdk263 = 0x7F0E025A;

  public static final int edeswqaz_sulakat494 = 0x7F0E025B;

  public static final int edeswqaz_sxwlxgk266 = 0x7F0E025C;

  public static final int edeswqaz_syjukvp411 = 0x7F0E025D;

  public static final int edeswqaz_syyjyvy645 = 0x7F0E025E;

  public static final int edeswqaz_szlhxfd83 = 0x7F0E025F;

  public static final int edeswqaz_szqgonn351 = 0x7F0E0260;

  public static final int edeswqaz_taiemlq427 = 0x7F0E0261;

  public static final int edeswqaz_tbbwobh183 = 0x7F0E0262;

  public static final int edeswqaz_tchhwhj241 = 0x7F0E0263;

  public static final int edeswqaz_tcmjtyu544 = 0x7F0E0264;

  public static final int edeswqaz_tcyhiyab700 = 0x7F0E0265;

  public static final int edeswqaz_tdivxto383 = 0x7F0E0266;

  public static final int edeswqaz_tdwudez654 = 0x7F0E0267;

  public static final int edeswqaz_tfdvwhf137 = 0x7F0E0268;

  public static final int edeswqaz_tfmpzfy629 = 0x7F0E0269;

  public static final int edeswqaz_tgopncb28 = 0x7F0E026A;

  public static final int edeswqaz_thghud3 = 0x7F0E026B;

  public static final int edeswqaz_thymqbi209 = 0x7F0E026C;

  public static final int edeswqaz_tihgfct496 = 0x7F0E026D;

  public static final int edeswqaz_tjcswwg178 = 0x7F0E026E;

  public static final int edeswqaz_tjozfjl295 = 0x7F0E026F;

  public static final int edeswqaz_tlicpkl296 = 0x7F0E0270;

  public static final int edeswqaz_tnmugog170 = 0x7F0E0271;

  public static final int edeswqaz_todcyvl307 = 0x7F0E0272;

  public static final int edeswqaz_tqitdcab678 = 0x7F0E0273;

  public static final int edeswqaz_tqmkuyl310 = 0x7F0E0274;

  public static final int edeswqaz_tqvezpk275 = 0x7F0E0275;

  public static final int edeswqaz_tsddtdp393 = 0x7F0E0276;

  public static final int edeswqaz_tsfcrbcb729 = 0x7F0E0277;

  public static final int edeswqaz_ttvzjnb39 = 0x7F0E0278;

  public static final int edeswqaz_tuywrxu543 = 0x7F0E0279;

  public static final int edeswqaz_tvasdos482 = 0x7F0E027A;

  public static final int edeswqaz_tvwaddh185 = 0x7F0E027B;

  public static final int edeswqaz_txfudwh204 = 0x7F0E027C;

  public static final int edeswqaz_txizubj235 = 0x7F0E027D;

  public static final int edeswqaz_txkldee108 = 0x7F0E027E;

  public static final int edeswqaz_txpmuxr465 = 0x7F0E027F;

  public static final int edeswqaz_txyshlo375 = 0x7F0E0280;

  public static final int edeswqaz_tyfrhycb752 = 0x7F0E0281;

  public static final int edeswqaz_tygyrnbb715 = 0x7F0E0282;

  public static final int edeswqaz_tzbvxfr447 = 0x7F0E0283;

  public static final int edeswqaz_tzuldtn357 = 0x7F0E0284;

  public static final int edeswqaz_tzymvhr449 = 0x7F0E0285;

  public static final int edeswqaz_uazclzcb753 = 0x7F0E0286;

  public static final int edeswqaz_ubccodc55 = 0x7F0E0287;

  public static final int edeswqaz_ubtbtrg173 = 0x7F0E0288;

  public static final int edeswqaz_ucbgjgc58 = 0x7F0E0289;

  public static final int edeswqaz_uchwnrx615 = 0x7F0E028A;

  public static final int edeswqaz_udxjroj248 = 0x7F0E028B;

  public static final int edeswqaz_ufhatfg161 = 0x7F0E028C;

  public static final int edeswqaz_ufovvqt510 = 0x7F0E028D;

  public static final int edeswqaz_ufppzkw582 = 0x7F0E028E;

  public static final int edeswqaz_ugcxcmcb740 = 0x7F0E028F;

  public static final int edeswqaz_ugrpupv561 = 0x7F0E0290;

  public static final int edeswqaz_uhebegx604 = 0x7F0E0291;

  public static final int edeswqaz_ujlrvel290 = 0x7F0E0292;

  public static final int edeswqaz_ujnjisc70 = 0x7F0E0293;

  public static final int edeswqaz_ukdgfhu527 = 0x7F0E0294;

  public static final int edeswqaz_ukjfzsw590 = 0x7F0E0295;

  public static final int edeswqaz_ulaeiwp412 = 0x7F0E0296;

  public static final int edeswqaz_ulupsau520 = 0x7F0E0297;

  public static final int edeswqaz_umltxjg165 = 0x7F0E0298;

  public static final int edeswqaz_ummmpye128 = 0x7F0E0299;

  public static final int edeswqaz_uncfxly635 = 0x7F0E029A;

  public static final int edeswqaz_unjcgmy636 = 0x7F0E029B;

  public static final int edeswqaz_unsiyty643 = 0x7F0E029C;

  public static final int edeswqaz_unuktym336 = 0x7F0E029D;

  public static final int edeswqaz_unzduvf151 = 0x7F0E029E;

  public static final int edeswqaz_uodgnss486 = 0x7F0E029F;

  public static final int edeswqaz_uoibyxe127 = 0x7F0E02A0;

  public static final int edeswqaz_uptjjox612 = 0x7F0E02A1;

  public static final int edeswqaz_upzoshb33 = 0x7F0E02A2;

  public static final int edeswqaz_uragxvm333 = 0x7F0E02A3;

  public static final int edeswqaz_urgxevb47 = 0x7F0E02A4;

  public static final int edeswqaz_uteyqsh200 = 0x7F0E02A5;

  public static final int edeswqaz_utplfip398 = 0x7F0E02A6;

  public static final int edeswqaz_uvidktm331 = 0x7F0E02A7;

  public static final int edeswqaz_uvqnvjc61 = 0x7F0E02A8;

  public static final int edeswqaz_uweavds471 = 0x7F0E02A9;

  public static final int edeswqaz_uwgpbhl293 = 0x7F0E02AA;

  public static final int edeswqaz_uwusway624 = 0x7F0E02AB;

  public static final int edeswqaz_uxaaneb30 = 0x7F0E02AC;

  public static final int edeswqaz_uyqeons481 = 0x7F0E02AD;

  public static final int edeswqaz_uyqksif138 = 0x7F0E02AE;

  public static final int edeswqaz_uyvuyzf155 = 0x7F0E02AF;

  public static final int edeswqaz_uzjhlem316 = 0x7F0E02B0;

  public static final int edeswqaz_uztztjb35 = 0x7F0E02B1;

  public static final int edeswqaz_vbsbctd97 = 0x7F0E02B2;

  public static final int edeswqaz_vcjetvg177 = 0x7F0E02B3;

  public static final int edeswqaz_vdgtqtl305 = 0x7F0E02B4;

  public static final int edeswqaz_vdkazjf139 = 0x7F0E02B5;

  public static final int edeswqaz_vdqxeqe120 = 0x7F0E02B6;

  public static final int edeswqaz_vdtaoxb49 = 0x7F0E02B7;

  public static final int edeswqaz_vfkmkbp391 = 0x7F0E02B8;

  public static final int edeswqaz_vgsptqeb796 = 0x7F0E02B9;

  public static final int edeswqaz_vhpogsdb772 = 0x7F0E02BA;

  public static final int edeswqaz_vjctxvq437 = 0x7F0E02BB;

  public static final int edeswqaz_vknldxs491 = 0x7F0E02BC;

  public static final int edeswqaz_vkrmowy646 = 0x7F0E02BD;

  public static final int edeswqaz_vmetylt505 = 0x7F0E02BE;

  public static final int edeswqaz_vmidipj249 = 0x7F0E02BF;

  public static final int edeswqaz_vmnopxy647 = 0x7F0E02C0;

  public static final int edeswqaz_vmpwwsbb720 = 0x7F0E02C1;

  public static final int edeswqaz_vmqqxyn362 = 0x7F0E02C2;

  public static final int edeswqaz_vnagcpz665 = 0x7F0E02C3;

  public static final int edeswqaz_vnssbdm315 = 0x7F0E02C4;

  public static final int edeswqaz_vpftgtab695 = 0x7F0E02C5;

  public static final int edeswqaz_vracuhbb709 = 0x7F0E02C6;

  public static final int edeswqaz_vrjzjxg179 = 0x7F0E02C7;

  public static final int edeswqaz_vsadrpi223 = 0x7F0E02C8;

  public static final int edeswqaz_vslmreq420 = 0x7F0E02C9;

  public static final int edeswqaz_vtdjjdcb731 = 0x7F0E02CA;

  /**
   * Entry 0x02CB = 715. "vtmepa0" follows "vtdjjdcb731" because 'm' is above 'd' at the third
   * letter, and precedes "vuytljq425" because 't' is below 'u' at the second.
   */
  public static final int edeswqaz_vtmepa0 = 0x7F0E02CB;

  public static final int edeswqaz_vuytljq425 = 0x7F0E02CC;

  public static final int edeswqaz_vwijxwbb724 = 0x7F0E02CD;

  public static final int edeswqaz_vwmboas468 = 0x7F0E02CE;

  public static final int edeswqaz_vwtmgxx621 = 0x7F0E02CF;

  public static final int edeswqaz_vwxhchd85 = 0x7F0E02D0;

  public static final int edeswqaz_vzyoiak260 = 0x7F0E02D1;

  public static final int edeswqaz_wbqyqov560 = 0x7F0E02D2;

  public static final int edeswqaz_wcpigyp414 = 0x7F0E02D3;

  public static final int edeswqaz_wcxgrbc53 = 0x7F0E02D4;

  public static final int edeswqaz_wdhbvsm330 = 0x7F0E02D5;

  public static final int edeswqaz_wdzxbk10 = 0x7F0E02D6;

  public static final int edeswqaz_wearoqg172 = 0x7F0E02D7;

  public static final int edeswqaz_wgmigml298 = 0x7F0E02D8;

  public static final int edeswqaz_whsudpl301 = 0x7F0E02D9;

  public static final int edeswqaz_whueuhi215 = 0x7F0E02DA;

  public static final int edeswqaz_wicycvbb723 = 0x7F0E02DB;

  public static final int edeswqaz_widctcbb704 = 0x7F0E02DC;

  public static final int edeswqaz_wizmioz664 = 0x7F0E02DD;

  public static final int edeswqaz_wizxmgp396 = 0x7F0E02DE;

  public static final int edeswqaz_wkskqgh188 = 0x7F0E02DF;

  public static final int edeswqaz_wkzxaybb726 = 0x7F0E02E0;

  public static final int edeswqaz_wmamcxq439 = 0x7F0E02E1;

  public static final int edeswqaz_wmwgmiv554 = 0x7F0E02E2;

  public static final int edeswqaz_wncyuvk281 = 0x7F0E02E3;

  public static final int edeswqaz_wngqcvs489 = 0x7F0E02E4;

  public static final int edeswqaz_wnwnown360 = 0x7F0E02E5;

  public static final int edeswqaz_wonnfei212 = 0x7F0E02E6;

  public static final int edeswqaz_woukqbx599 = 0x7F0E02E7;

  public static final int edeswqaz_wpuixlk271 = 0x7F0E02E8;

  public static final int edeswqaz_wqbwsbo365 = 0x7F0E02E9;

  public static final int edeswqaz_wqgrgkc62 = 0x7F0E02EA;

  public static final int edeswqaz_wraabii216 = 0x7F0E02EB;

  public static final int edeswqaz_wrirphv553 = 0x7F0E02EC;

  public static final int edeswqaz_wriziucb748 = 0x7F0E02ED;

  public static final int edeswqaz_wrutjkz660 = 0x7F0E02EE;

  public static final int edeswqaz_wrwvwt19 = 0x7F0E02EF;

  public static final int edeswqaz_wuscrf5 = 0x7F0E02F0;

  public static final int edeswqaz_wvtumfdb759 = 0x7F0E02F1;

  public static final int edeswqaz_wwffnxk283 = 0x7F0E02F2;

  public static final int edeswqaz_wwhyvqc68 = 0x7F0E02F3;

  public static final int edeswqaz_wxppxhg163 = 0x7F0E02F4;

  public static final int edeswqaz_wyoodbm313 = 0x7F0E02F5;

  public static final int edeswqaz_wytabhx605 = 0x7F0E02F6;

  public static final int edeswqaz_wzxwbrz667 = 0x7F0E02F7;

  public static final int edeswqaz_xaazsql302 = 0x7F0E02F8;

  public static final int edeswqaz_xcvpwtj253 = 0x7F0E02F9;

  public static final int edeswqaz_xdtdzuq436 = 0x7F0E02FA;

  public static final int edeswqaz_xdvamwdb776 = 0x7F0E02FB;

  public static final int edeswqaz_xgplakab686 = 0x7F0E02FC;

  public static final int edeswqaz_xhahxxdb777 = 0x7F0E02FD;

  public static final int edeswqaz_xhxkhdu523 = 0x7F0E02FE;

  public static final int edeswqaz_xhxpvbw573 = 0x7F0E02FF;

  public static final int edeswqaz_xiaqcno377 = 0x7F0E0300;

  public static final int edeswqaz_xlfuaso382 = 0x7F0E0301;

  public static final int edeswqaz_xlksvue124 = 0x7F0E0302;

  public static final int edeswqaz_xlulnax598 = 0x7F0E0303;

  public static final int edeswqaz_xpxtgreb797 = 0x7F0E0304;

  public static final int edeswqaz_xscxeck262 = 0x7F0E0305;

  public static final int edeswqaz_xtfmute123 = 0x7F0E0306;

  public static final int edeswqaz_xtszrtcb747 = 0x7F0E0307;

  public static final int edeswqaz_xwlwedab679 = 0x7F0E0308;

  public static final int edeswqaz_xwsgblb37 = 0x7F0E0309;

  public static final int edeswqaz_xxvaysj252 = 0x7F0E030A;

  public static final int edeswqaz_xxxfiek264 = 0x7F0E030B;

  public static final int edeswqaz_xyqaftbb721 = 0x7F0E030C;

  public static final int edeswqaz_yaywgyb50 = 0x7F0E030D;

  public static final int edeswqaz_ycirrmo376 = 0x7F0E030E;

  public static final int edeswqaz_ydgzukk270 = 0x7F0E030F;

  /**
   * Entry 0x0310 = 784. "yeqscb1" follows "ydgzukk270" and precedes "ygyzmebb706" because 'e' lies
   * between 'd' and 'g' at the second letter.
   */
  public static final int edeswqaz_yeqscb1 = 0x7F0E0310;

  public static final int edeswqaz_ygyzmebb706 = 0x7F0E0311;

  public static final int edeswqaz_yhfqcgeb786 = 0x7F0E0312;

  public static final int edeswqaz_yhljdmj246 = 0x7F0E0313;

  public static final int edeswqaz_yhrgkiz658 = 0x7F0E0314;

  public static final int edeswqaz_yhvoxnd91 = 0x7F0E0315;

  public static final int edeswqaz_yiklvnh195 = 0x7F0E0316;

  public static final int edeswqaz_yktvfzg181 = 0x7F0E0317;

  public static final int edeswqaz_ykzfuod92 = 0x7F0E0318;

  public static final int edeswqaz_ylggtqm328 = 0x7F0E0319;

  public static final int edeswqaz_ylunhus488 = 0x7F0E031A;

  public static final int edeswqaz_ynkmteo368 = 0x7F0E031B;

  public static final int edeswqaz_ynonakp400 = 0x7F0E031C;

  public static final int edeswqaz_ynrgdyx622 = 0x7F0E031D;

  public static final int edeswqaz_ynwwvgd84 = 0x7F0E031E;

  public static final int edeswqaz_yprgglx609 = 0x7F0E031F;

  public static final int edeswqaz_yputqpn353 = 0x7F0E0320;

  public static final int edeswqaz_yqkjcaj234 = 0x7F0E0321;

  public static final int edeswqaz_yrjjajy633 = 0x7F0E0322;

  public static final int edeswqaz_yscxyyc76 = 0x7F0E0323;

  public static final int edeswqaz_ytnggfab681 = 0x7F0E0324;

  public static final int edeswqaz_yuaaowm334 = 0x7F0E0325;

  public static final int edeswqaz_yuacswf152 = 0x7F0E0326;

  public static final int edeswqaz_yvgvszj259 = 0x7F0E0327;

  public static final int edeswqaz_yxiloqp406 = 0x7F0E0328;

  public static final int edeswqaz_yzekvru537 = 0x7F0E0329;

  public static final int edeswqaz_zbhofzd103 = 0x7F0E032A;

  public static final int edeswqaz_zbxvufcb733 = 0x7F0E032B;

  public static final int edeswqaz_zcignms480 = 0x7F0E032C;

  public static final int edeswqaz_zeqgezw597 = 0x7F0E032D;

  public static final int edeswqaz_zfeofex602 = 0x7F0E032E;

  public static final int edeswqaz_zffqgcq418 = 0x7F0E032F;

  public static final int edeswqaz_zgwmtjj243 = 0x7F0E0330;

  public static final int edeswqaz_zgzexam312 = 0x7F0E0331;

  /**
   * Entry 0x0332 = 818. "zhbsnq16" leads the three "zh" names because its third letter 'b' is
   * below the 'f' and 'g' of the next two.
   */
  public static final int edeswqaz_zhbsnq16 = 0x7F0E0332;

  public static final int edeswqaz_zhfbjby625 = 0x7F0E0333;

  public static final int edeswqaz_zhgovai208 = 0x7F0E0334;

  public static final int edeswqaz_zkxbecdb756 = 0x7F0E0335;

  public static final int edeswqaz_zlkmnidb762 = 0x7F0E0336;

  public static final int edeswqaz_znbjucp392 = 0x7F0E0337;

  public static final int edeswqaz_zpcnfnj247 = 0x7F0E0338;

  public static final int edeswqaz_zpkcdir450 = 0x7F0E0339;

  public static final int edeswqaz_zqcrzlr453 = 0x7F0E033A;

  public static final int edeswqaz_zqoestw591 = 0x7F0E033B;

  public static final int edeswqaz_zreuzfm317 = 0x7F0E033C;

  public static final int edeswqaz_zuktset498 = 0x7F0E033D;

  public static final int edeswqaz_zutogpcb743 = 0x7F0E033E;

  public static final int edeswqaz_zvenmub46 = 0x7F0E033F;

  public static final int edeswqaz_zvjipcj236 = 0x7F0E0340;

  public static final int edeswqaz_zvuyvzr467 = 0x7F0E0341;

  public static final int edeswqaz_zwgexqk276 = 0x7F0E0342;

  public static final int edeswqaz_zwopdac52 = 0x7F0E0343;

  public static final int edeswqaz_zycipwab698 = 0x7F0E0344;

  public static final int edeswqaz_zzftddy627 = 0x7F0E0345;

  /**
   * Entry 0x0346 = 838, the last of the run that started at 39. The next prefix, "fab_", takes
   * 839.
   */
  public static final int edeswqaz_zzxrysd96 = 0x7F0E0346;

  /**
   * Entries 0x0347 and 0x0348, 839 and 840. Both names share "fab_transformation_", so the words
   * "scrim" and "sheet" decide the order, 'c' before 'h'.
   */
  public static final int fab_transformation_scrim_behavior = 0x7F0E0347;

  public static final int fab_transformation_sheet_behavior = 0x7F0E0348;

  /**
   * The three gravity names take 0x0349 to 0x034B, 841 to 843, in the order center, left, right.
   * That is letter order, not their side-to-side order on screen.
   */
  public static final int gravity_center = 0x7F0E0349;

  public static final int gravity_left = 0x7F0E034A;

  public static final int gravity_right = 0x7F0E034B;

  /**
   * Entry 0x034C = 844 ends the single-word "h" names. The "ksad_" run follows from 0x034D = 845.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 0x7F0E034C;

  /**
   * The "ksad_" prefix runs from 0x034D = 845 to 0x0374 = 884, forty consecutive indices. Inside
   * it, names beginning with the same word group together, for example the page-loading names from
   * 0x035E to 0x0363.
   */
  public static final int ksad_ad_default_username_normal = 0x7F0E034D;

  public static final int ksad_card_tips_interested = 0x7F0E034E;

  public static final int ksad_card_tips_pre = 0x7F0E034F;

  public static final int ksad_click_immediate = 0x7F0E0350;

  public static final int ksad_data_error_toast = 0x7F0E0351;

  public static final int ksad_deep_link_dialog_content = 0x7F0E0352;

  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7F0E0353;

  public static final int ksad_download_kwai_waiting = 0x7F0E0354;

  public static final int ksad_half_page_loading_error_tip = 0x7F0E0355;

  public static final int ksad_install_tips = 0x7F0E0356;

  public static final int ksad_launch_tips = 0x7F0E0357;

  public static final int ksad_leave_persist = 0x7F0E0358;

  public static final int ksad_left_slide_to_next = 0x7F0E0359;

  public static final int ksad_live_end = 0x7F0E035A;

  public static final int ksad_network_error_toast = 0x7F0E035B;

  /**
   * Entries 0x035C and 0x035D, 860 and 861, differ only in "negativebtn" versus "positivebtn", and
   * 'n' before 'p' fixes the order. Picking a dialog button's label must go by field name.
   */
  public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7F0E035C;

  public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7F0E035D;

  public static final int ksad_page_load_no_more_tip = 0x7F0E035E;

  public static final int ksad_page_loading_data_error_sub_title = 0x7F0E035F;

  public static final int ksad_page_loading_data_error_title = 0x7F0E0360;

  public static final int ksad_page_loading_error_retry = 0x7F0E0361;

  public static final int ksad_page_loading_network_error_sub_title = 0x7F0E0362;

  public static final int ksad_page_loading_network_error_title = 0x7F0E0363;

  public static final int ksad_request_install_content = 0x7F0E0364;

  /**
   * Entry 0x0365 = 869. The spelling "nagative" is part of the resource name, so it must be
   * written exactly that way in code or in the resource that defines it.
   */
  public static final int ksad_request_install_nagative = 0x7F0E0365;

  public static final int ksad_request_install_positive = 0x7F0E0366;

  public static final int ksad_request_install_title = 0x7F0E0367;

  public static final int ksad_reward_playable_load_error_toast = 0x7F0E0368;

  public static final int ksad_reward_success_tip = 0x7F0E0369;

  public static final int ksad_right_slide_to_return = 0x7F0E036A;

  public static final int ksad_see_detail = 0x7F0E036B;

  public static final int ksad_skip_text = 0x7F0E036C;

  /**
   * The "ksad_splash_" names take 0x036D to 0x0373, 877 to 883. Each name is its own resource with
   * its own index, even where two names share long prefixes such as "slide_combo_".
   */
  public static final int ksad_splash_preload_tips_text = 0x7F0E036D;

  public static final int ksad_splash_rotate_combo_rotate_text = 0x7F0E036E;

  public static final int ksad_splash_shake_combo_action_text = 0x7F0E036F;

  public static final int ksad_splash_shake_combo_sub_text = 0x7F0E0370;

  public static final int ksad_splash_slide_combo_guide_text = 0x7F0E0371;

  public static final int ksad_splash_slide_combo_sub_text = 0x7F0E0372;

  public static final int ksad_splash_slide_guide_text = 0x7F0E0373;

  public static final int ksad_watch_continue = 0x7F0E0374;

  /**
   * Entries 0x0375 and 0x0376, 885 and 886. "live_in_loading" precedes "live_in_loading_failed"
   * because a name that is a prefix of another sorts first.
   */
  public static final int live_in_loading = 0x7F0E0375;

  public static final int live_in_loading_failed = 0x7F0E0376;

  public static final int mtrl_chip_close_icon_content_description = 0x7F0E0377;

  /**
   * "no" is entry 0x0378 = 888, while "yes" is 0x0437 = 1079 at the end of the file. Alphabetical
   * numbering pays no attention to pairs that belong together, so their IDs are far apart.
   */
  public static final int no = 0x7F0E0378;

  public static final int password_toggle_content_description = 0x7F0E0379;

  /**
   * The four "path_password_" names take 0x037A to 0x037D, 890 to 893. "eye" sorts before
   * "eye_mask_...", and both "eye" names come before "strike_through" because 'e' is below 's'.
   */
  public static final int path_password_eye = 0x7F0E037A;

  public static final int path_password_eye_mask_strike_through = 0x7F0E037B;

  public static final int path_password_eye_mask_visible = 0x7F0E037C;

  public static final int path_password_strike_through = 0x7F0E037D;

  /**
   * Entry 0x037E = 894. The suffix "REAL" sorts before "xunhuan" at 0x037F because the uppercase
   * 'R' (0x52) is below the lowercase 'x' (0x78). The comparison is by ASCII code, not by
   * case-folded letters.
   */
  public static final int record_permission_tip_for_REAL = 0x7F0E037E;

  public static final int record_permission_tip_for_xunhuan = 0x7F0E037F;

  public static final int search_menu_title = 0x7F0E0380;

  public static final int status_bar_notification_info_overflow = 0x7F0E0381;

  /**
   * Entry 0x0382 = 898. "tt_00_00" comes first among the "tt_" names because the digit '0' (0x30)
   * is below every lowercase letter. "tt_ad" follows at 0x0383 = 899.
   */
  public static final int tt_00_00 = 0x7F0E0382;

  public static final int tt_ad = 0x7F0E0383;

  public static final int tt_ad_logo_txt = 0x7F0E0384;

  public static final int tt_agg_page_close = 0x7F0E0385;

  public static final int tt_app_name = 0x7F0E0386;

  public static final int tt_app_privacy_dialog_title = 0x7F0E0387;

  /**
   * The "tt_appdownloader_" names take 0x0388 to 0x03B8, 904 to 952. "button_", "download_",
   * "duration_", "jump_", "label_", "notification_", "resume_", "tip" and "wifi_" follow each
   * other in that order by their first differing letter.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7F0E0388;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7F0E0389;

  public static final int tt_appdownloader_button_start_now = 0x7F0E038A;

  public static final int tt_appdownloader_download_percent = 0x7F0E038B;

  public static final int tt_appdownloader_download_remaining = 0x7F0E038C;

  public static final int tt_appdownloader_download_unknown_title = 0x7F0E038D;

  public static final int tt_appdownloader_duration_hours = 0x7F0E038E;

  public static final int tt_appdownloader_duration_minutes = 0x7F0E038F;

  public static final int tt_appdownloader_duration_seconds = 0x7F0E0390;

  public static final int tt_appdownloader_jump_unknown_source = 0x7F0E0391;

  /**
   * Entries 0x0392 and 0x0393. "label_cancel" precedes "label_cancel_directly" by the prefix rule.
   * "label_ok" at 0x0394 follows because 'o' is above 'c'.
   */
  public static final int tt_appdownloader_label_cancel = 0x7F0E0392;

  public static final int tt_appdownloader_label_cancel_directly = 0x7F0E0393;

  public static final int tt_appdownloader_label_ok = 0x7F0E0394;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7F0E0395;

  public static final int tt_appdownloader_notification_download = 0x7F0E0396;

  /**
   * The three "download_complete_" entries run open, with_install, without_install at 0x0397 to
   * 0x0399. "with_" sorts before "witho" because '_' is below 'o', so "with_install" takes the
   * lower index.
   */
  public static final int tt_appdownloader_notification_download_complete_open = 0x7F0E0397;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7F0E0398;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7F0E0399;

  public static final int tt_appdownloader_notification_download_continue = 0x7F0E039A;

  public static final int tt_appdownloader_notification_download_delete = 0x7F0E039B;

  public static final int tt_appdownloader_notification_download_failed = 0x7F0E039C;

  public static final int tt_appdownloader_notification_download_install = 0x7F0E039D;

  public static final int tt_appdownloader_notification_download_open = 0x7F0E039E;

  public static final int tt_appdownloader_notification_download_pause = 0x7F0E039F;

  public static final int tt_appdownloader_notification_download_restart = 0x7F0E03A0;

  public static final int tt_appdownloader_notification_download_resume = 0x7F0E03A1;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7F0E03A2;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7F0E03A3;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7F0E03A4;

  public static final int tt_appdownloader_notification_downloading = 0x7F0E03A5;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7F0E03A6;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7F0E03A7;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7F0E03A8;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7F0E03A9;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7F0E03AA;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7F0E03AB;

  public static final int tt_appdownloader_notification_pausing = 0x7F0E03AC;

  public static final int tt_appdownloader_notification_prepare = 0x7F0E03AD;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7F0E03AE;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7F0E03AF;

  public static final int tt_appdownloader_notification_request_message = 0x7F0E03B0;

  public static final int tt_appdownloader_notification_request_title = 0x7F0E03B1;

  /**
   * Entry 0x03B2 = 946 has the longest name in this group, but length plays no part in the
   * numbering. "notification_w" sorts after "notification_r", so it closes the notification names.
   */
  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7F0E03B2;

  public static final int tt_appdownloader_resume_in_wifi = 0x7F0E03B3;

  public static final int tt_appdownloader_tip = 0x7F0E03B4;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7F0E03B5;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7F0E03B6;

  public static final int tt_appdownloader_wifi_required_body = 0x7F0E03B7;

  public static final int tt_appdownloader_wifi_required_title = 0x7F0E03B8;

  public static final int tt_application_detail = 0x7F0E03B9;

  public static final int tt_auto_play_cancel_text = 0x7F0E03BA;

  public static final int tt_cancel = 0x7F0E03BB;

  public static final int tt_change_other = 0x7F0E03BC;

  public static final int tt_click_replay = 0x7F0E03BD;

  /**
   * Entries 0x03BE and 0x03BF. "comment_num" precedes "comment_num_backup" by the prefix rule, and
   * "comment_score" follows at 0x03C0 because 's' is above 'n'.
   */
  public static final int tt_comment_num = 0x7F0E03BE;

  public static final int tt_comment_num_backup = 0x7F0E03BF;

  public static final int tt_comment_score = 0x7F0E03C0;

  public static final int tt_common_download_app_detail = 0x7F0E03C1;

  public static final int tt_common_download_app_privacy = 0x7F0E03C2;

  public static final int tt_common_download_cancel = 0x7F0E03C3;

  public static final int tt_confirm_download = 0x7F0E03C4;

  public static final int tt_confirm_download_have_app_name = 0x7F0E03C5;

  public static final int tt_dislike_comment_hint = 0x7F0E03C6;

  public static final int tt_dislike_feedback_repeat = 0x7F0E03C7;

  public static final int tt_dislike_feedback_success = 0x7F0E03C8;

  public static final int tt_dislike_header_tv_back = 0x7F0E03C9;

  public static final int tt_dislike_header_tv_title = 0x7F0E03CA;

  public static final int tt_dislike_other_suggest = 0x7F0E03CB;

  public static final int tt_dislike_other_suggest_out = 0x7F0E03CC;

  public static final int tt_dislike_submit = 0x7F0E03CD;

  public static final int tt_download = 0x7F0E03CE;

  public static final int tt_download_finish = 0x7F0E03CF;

  public static final int tt_ecomm_page_reward_acquire = 0x7F0E03D0;

  public static final int tt_ecomm_page_reward_slide_tip = 0x7F0E03D1;

  public static final int tt_ecomm_page_reward_tip = 0x7F0E03D2;

  public static final int tt_ensure_exit = 0x7F0E03D3;

  public static final int tt_feedback = 0x7F0E03D4;

  public static final int tt_full_screen_skip_tx = 0x7F0E03D5;

  public static final int tt_image_download_apk = 0x7F0E03D6;

  public static final int tt_install = 0x7F0E03D7;

  public static final int tt_label_cancel = 0x7F0E03D8;

  public static final int tt_label_ok = 0x7F0E03D9;

  public static final int tt_live_back_btn = 0x7F0E03DA;

  public static final int tt_live_fans_text = 0x7F0E03DB;

  public static final int tt_live_feed_btn = 0x7F0E03DC;

  public static final int tt_live_feed_logo = 0x7F0E03DD;

  public static final int tt_live_finish = 0x7F0E03DE;

  public static final int tt_live_full_reward_btn = 0x7F0E03DF;

  public static final int tt_live_loading_btn = 0x7F0E03E0;

  public static final int tt_live_loading_text = 0x7F0E03E1;

  public static final int tt_live_watch_text = 0x7F0E03E2;

  /**
   * Entries 0x03E3 and 0x03E4, 995 and 996. The suffixes "cn" and "en" order them, 'c' before 'e'.
   * Code that picks one at run time must branch on its own condition, because the IDs encode no
   * locale.
   */
  public static final int tt_logo_cn = 0x7F0E03E3;

  public static final int tt_logo_en = 0x7F0E03E4;

  /**
   * The "tt_mediation_" names take 0x03E5 = 997 to 0x03F0 = 1008. The three
   * "request_permission_descript_" variants here are separate resources from the same-suffix
   * "tt_request_permission_" entries at 0x03FE to 0x0400.
   */
  public static final int tt_mediation_format_adapter_name = 0x7F0E03E5;

  public static final int tt_mediation_format_error_msg = 0x7F0E03E6;

  public static final int tt_mediation_format_no_ad_error_msg = 0x7F0E03E7;

  public static final int tt_mediation_format_setting_error_msg = 0x7F0E03E8;

  public static final int tt_mediation_format_show_success_msg = 0x7F0E03E9;

  public static final int tt_mediation_format_success_msg = 0x7F0E03EA;

  public static final int tt_mediation_label_cancel = 0x7F0E03EB;

  public static final int tt_mediation_label_ok = 0x7F0E03EC;

  public static final int tt_mediation_permission_denied = 0x7F0E03ED;

  public static final int tt_mediation_request_permission_descript_external_storage = 0x7F0E03EE;

  public static final int tt_mediation_request_permission_descript_location = 0x7F0E03EF;

  public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7F0E03F0;

  public static final int tt_no_network = 0x7F0E03F1;

  public static final int tt_open_app_detail_developer = 0x7F0E03F2;

  public static final int tt_open_app_detail_privacy = 0x7F0E03F3;

  public static final int tt_open_app_detail_privacy_list = 0x7F0E03F4;

  public static final int tt_open_app_name = 0x7F0E03F5;

  /**
   * Entry 0x03F6 = 1014, followed by "tt_open_landing_page_app_name" at 0x03F7. "landing" sorts
   * after "app_" because 'l' is above 'a'.
   */
  public static final int tt_open_app_version = 0x7F0E03F6;

  public static final int tt_open_landing_page_app_name = 0x7F0E03F7;

  public static final int tt_permission_denied = 0x7F0E03F8;

  public static final int tt_permission_list = 0x7F0E03F9;

  public static final int tt_privacy_back = 0x7F0E03FA;

  public static final int tt_privacy_policy = 0x7F0E03FB;

  public static final int tt_privacy_start_download = 0x7F0E03FC;

  public static final int tt_quit = 0x7F0E03FD;

  public static final int tt_request_permission_descript_external_storage = 0x7F0E03FE;

  public static final int tt_request_permission_descript_location = 0x7F0E03FF;

  public static final int tt_request_permission_descript_read_phone_state = 0x7F0E0400;

  public static final int tt_retain_tips_message = 0x7F0E0401;

  public static final int tt_reward_auto_jump_live = 0x7F0E0402;

  public static final int tt_reward_empty = 0x7F0E0403;

  public static final int tt_reward_feedback = 0x7F0E0404;

  /**
   * Entry 0x0405 = 1029. "reward_full_skip_count_down" sits between "reward_feedback" and the
   * "reward_live_" names because 'u' is above 'e' and below 'i'... at the next position, 'f' is
   * below 'l'.
   */
  public static final int tt_reward_full_skip_count_down = 0x7F0E0405;

  public static final int tt_reward_live_dialog_btn_text = 0x7F0E0406;

  public static final int tt_reward_live_dialog_cancel_count_down_text = 0x7F0E0407;

  public static final int tt_reward_live_dialog_cancel_text = 0x7F0E0408;

  public static final int tt_reward_live_grant = 0x7F0E0409;

  public static final int tt_reward_screen_skip_tx = 0x7F0E040A;

  public static final int tt_reward_slip_up_lp_tip = 0x7F0E040B;

  /**
   * Entries 0x040C and 0x040D, 1036 and 1037. "tip" precedes "tip2" by the prefix rule, and
   * "slip_up_lp_tip" at 0x040B comes before both because 'l' is below 't'.
   */
  public static final int tt_reward_slip_up_tip = 0x7F0E040C;

  public static final int tt_reward_slip_up_tip2 = 0x7F0E040D;

  public static final int tt_slide_up_3d = 0x7F0E040E;

  /**
   * The "tt_splash_" names take 0x040F = 1039 to 0x041C = 1052. "rock_top" precedes
   * "rock_top_text", and "wriggle_top_text" precedes its "_style_17" variant at 0x041C, both by
   * the prefix rule.
   */
  public static final int tt_splash_backup_ad_btn = 0x7F0E040F;

  public static final int tt_splash_backup_ad_title = 0x7F0E0410;

  public static final int tt_splash_brush_mask_hint = 0x7F0E0411;

  public static final int tt_splash_brush_mask_title = 0x7F0E0412;

  public static final int tt_splash_click_bar_text = 0x7F0E0413;

  public static final int tt_splash_default_click_shake = 0x7F0E0414;

  public static final int tt_splash_rock_desc = 0x7F0E0415;

  public static final int tt_splash_rock_text = 0x7F0E0416;

  public static final int tt_splash_rock_top = 0x7F0E0417;

  public static final int tt_splash_rock_top_text = 0x7F0E0418;

  public static final int tt_splash_skip_tv_text = 0x7F0E0419;

  public static final int tt_splash_wriggle_text = 0x7F0E041A;

  public static final int tt_splash_wriggle_top_text = 0x7F0E041B;

  public static final int tt_splash_wriggle_top_text_style_17 = 0x7F0E041C;

  public static final int tt_text_privacy_app_version = 0x7F0E041D;

  public static final int tt_text_privacy_development = 0x7F0E041E;

  public static final int tt_tip = 0x7F0E041F;

  public static final int tt_unlike = 0x7F0E0420;

  /**
   * The three "video_bytesize" entries take 0x0421 to 0x0423, 1057 to 1059. The plain name comes
   * first, then "_M", then "_MB", each a prefix of the next.
   */
  public static final int tt_video_bytesize = 0x7F0E0421;

  public static final int tt_video_bytesize_M = 0x7F0E0422;

  public static final int tt_video_bytesize_MB = 0x7F0E0423;

  public static final int tt_video_continue_play = 0x7F0E0424;

  public static final int tt_video_dial_phone = 0x7F0E0425;

  public static final int tt_video_dial_replay = 0x7F0E0426;

  public static final int tt_video_download_apk = 0x7F0E0427;

  public static final int tt_video_mobile_go_detail = 0x7F0E0428;

  public static final int tt_video_retry_des_txt = 0x7F0E0429;

  public static final int tt_video_without_wifi_tips = 0x7F0E042A;

  /**
   * Entry 0x042B = 1067. "web_" sorts after "video_" because 'w' is above 'v', and "will_play" at
   * 0x042C follows because 'i' is above 'e'.
   */
  public static final int tt_web_title_default = 0x7F0E042B;

  public static final int tt_will_play = 0x7F0E042C;

  /**
   * Entry 0x042D = 1069. "vip_" sorts after every "tt_" name because 'v' is above 't', and before
   * "voice_" because 'i' is below 'o'.
   */
  public static final int vip_change_day_price_desc = 0x7F0E042D;

  /**
   * The "voice_" names take 0x042E to 0x0436, 1070 to 1078. "privacy" before "red_package" before
   * "string" before "vip" before "webview" is plain letter order of the second word.
   */
  public static final int voice_privacy_tips = 0x7F0E042E;

  public static final int voice_red_package_coupons_price = 0x7F0E042F;

  public static final int voice_red_package_coupons_send_desc = 0x7F0E0430;

  /**
   * Entry 0x0431 = 1073. The name repeats the word "voice" after the prefix, and it must be
   * referenced exactly as spelled. Lookup matches the whole name, not its parts.
   */
  public static final int voice_string_voice_record_time_format = 0x7F0E0431;

  public static final int voice_vip_bottom_coupons_desc = 0x7F0E0432;

  public static final int voice_vip_common_update_super_tips = 0x7F0E0433;

  public static final int voice_webview_network_retry_btn_text = 0x7F0E0434;

  public static final int voice_webview_network_text = 0x7F0E0435;

  public static final int voice_webview_no_network_tips = 0x7F0E0436;

  /**
   * Entry 0x0437 = 1079, the highest index in this class, giving the full value 2131623936 + 1079
   * = 2131625015. A new name sorting after "yes" would take 0x0438 and leave existing IDs
   * unchanged. A new name sorting anywhere earlier shifts this constant and all that follow it.
   */
  public static final int yes = 0x7F0E0437;
}
