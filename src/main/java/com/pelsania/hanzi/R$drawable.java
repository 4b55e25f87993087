/*
 * Holds 406 public static final int constants, one per named resource entry, whose values rise by
 * one per field from 2130837504 (hex 7F020000) to 2130837909 (hex 7F020195). No method,
 * constructor body or mutable state is declared; callers read a field by name and pass the int to
 * platform calls that take a resource ID. Every initializer is an int literal, so each field is a
 * compile-time constant that the Java compiler copies into the bytecode of any class reading it,
 * and a changed value reaches a caller only when that caller is recompiled.
 */
package com.pelsania.hanzi;

/**
 * Declared final, so it cannot be subclassed. With no constructor declared, Java supplies an
 * implicit public no-argument one, but an instance holds nothing because every member is static.
 * The dollar sign is a legal identifier character, so references and imports must spell the name
 * exactly as R$drawable. The numbers are only fixed within one build of the resources, so an ID
 * saved to preferences, a file or a database can point at a different entry after the resource set
 * changes.
 */
public final class R$drawable
{
  /**
   * The first entry fixes the base of the numbering. 2130837504 is hex 7F020000: the top byte 7F
   * is the application's own resource package, the next byte 02 is the type byte shared by every
   * field here, and the low 16 bits are the entry index, 0 for this field. Those 16 bits allow up
   * to 65536 entries. The largest value, 2130837909, is still below Integer.MAX_VALUE
   * (2147483647), so every ID here is a positive int and sign checks or comparisons on them behave
   * normally.
   */
  public static final int account_team_reply_gb = 2130837504;
  public static final int account_user_feedback_gb = 2130837505;
  public static final int alert_dialog_icon = 2130837506;
  public static final int bg_title_button_num = 2130837507;
  public static final int bg_title_button_sel = 2130837508;
  public static final int bg_top = 2130837509;
  public static final int btn_price_detail_normal = 2130837510;
  public static final int btn_price_detail_sel = 2130837511;
  public static final int btn_submit_selector = 2130837512;
  public static final int common_blackboard = 2130837513;
  public static final int common_box = 2130837514;
  public static final int common_btn_choice_bg = 2130837515;
  public static final int common_forward = 2130837516;
  public static final int common_left_normal = 2130837517;
  public static final int common_left_pressed = 2130837518;
  public static final int common_leftbtn_selector = 2130837519;
  public static final int common_loadmore_progress_bar = 2130837520;
  /**
   * common_progress1 through common_progress6 hold the adjacent values 2130837521 to 2130837526,
   * so in this build common_progress1 + 2 equals common_progress3. That adjacency is a property of
   * the generated numbering and not a rule this class enforces. Code that picks a frame by number
   * keeps working across renumbering if it indexes an explicit int array of these six fields,
   * positions 0 to 5, instead of adding an offset to common_progress1.
   */
  public static final int common_progress1 = 2130837521;
  public static final int common_progress2 = 2130837522;
  public static final int common_progress3 = 2130837523;
  public static final int common_progress4 = 2130837524;
  public static final int common_progress5 = 2130837525;
  public static final int common_progress6 = 2130837526;
  public static final int common_return_normal = 2130837527;
  public static final int common_return_pressed = 2130837528;
  public static final int common_returnbtn_selector = 2130837529;
  public static final int common_right = 2130837530;
  public static final int common_rightbtn_selector = 2130837531;
  public static final int common_rigth_normal = 2130837532;
  public static final int common_rigth_pressed = 2130837533;
  public static final int common_wrong = 2130837534;
  public static final int dialog_title_image = 2130837535;
  public static final int down1 = 2130837536;
  public static final int down2 = 2130837537;
  /**
   * The field named empty holds 2130837538, a nonzero ID like every other field, so it refers to a
   * real entry. No value in the class is 0. Platform calls such as View.setBackgroundResource and
   * ImageView.setImageResource treat 0 as no resource and clear the image, so 0 can serve as an
   * absent marker next to these fields without colliding with any of them.
   */
  public static final int empty = 2130837538;
  public static final int fd_bac = 2130837539;
  public static final int fd_bac_01 = 2130837540;
  public static final int fd_head_bac = 2130837541;
  public static final int fd_re_bac = 2130837542;
  public static final int fd_send_bac = 2130837543;
  /**
   * Any field's entry index is its value minus 2130837504. For icon that is 2130837544 -
   * 2130837504 = 40, or hex 7F020028, and it matches the field's position: icon is the forty-first
   * declaration, index 40 counting from zero. That position match holds only for the name-ordered
   * run that ends at zs_menu_15.
   */
  public static final int icon = 2130837544;
  public static final int icon_myapp = 2130837545;
  /**
   * Within each trio the bare name sorts first, so jigsaw67_btn_mark (2130837546) is one below
   * jigsaw67_btn_mark_normal (2130837547) and two below jigsaw67_btn_mark_pressed (2130837548).
   * The read and rewrite trios repeat the pattern and end at 2130837554. The three fields of a
   * trio are distinct IDs, and passing one of them resolves only that entry, not its partners.
   */
  public static final int jigsaw67_btn_mark = 2130837546;
  public static final int jigsaw67_btn_mark_normal = 2130837547;
  public static final int jigsaw67_btn_mark_pressed = 2130837548;
  public static final int jigsaw67_btn_read = 2130837549;
  public static final int jigsaw67_btn_read_normal = 2130837550;
  public static final int jigsaw67_btn_read_pressed = 2130837551;
  public static final int jigsaw67_btn_rewrite = 2130837552;
  public static final int jigsaw67_btn_rewrite_normal = 2130837553;
  public static final int jigsaw67_btn_rewrite_pressed = 2130837554;
  public static final int logo_paper_bg = 2130837555;
  public static final int logo_paper_bg_nomal = 2130837556;
  public static final int menu_bg = 2130837557;
  public static final int menu_btn_advanced_normal = 2130837558;
  public static final int menu_btn_advanced_pressed = 2130837559;
  public static final int menu_btn_intermediate_normal = 2130837560;
  public static final int menu_btn_intermediate_pressed = 2130837561;
  public static final int menu_btn_more_normal = 2130837562;
  public static final int menu_btn_more_pressed = 2130837563;
  public static final int menu_btn_primary_normal = 2130837564;
  public static final int menu_btn_primary_pressed = 2130837565;
  public static final int menu_learn_advanced = 2130837566;
  public static final int menu_learn_btn_quiz_normal = 2130837567;
  public static final int menu_learn_btn_quiz_pressed = 2130837568;
  public static final int menu_learn_btn_review_normal = 2130837569;
  public static final int menu_learn_btn_review_pressed = 2130837570;
  public static final int menu_learn_btn_study_normal = 2130837571;
  public static final int menu_learn_btn_study_pressed = 2130837572;
  public static final int menu_learn_intermediate = 2130837573;
  public static final int menu_learn_more_bg = 2130837574;
  public static final int menu_learn_primary = 2130837575;
  public static final int menu_select_level = 2130837576;
  public static final int more_bac = 2130837577;
  public static final int more_btn_bottom = 2130837578;
  public static final int more_btn_middle = 2130837579;
  public static final int more_btn_more = 2130837580;
  public static final int more_head_btn = 2130837581;
  public static final int more_item_bottom_num = 2130837582;
  public static final int more_item_bottom_sel = 2130837583;
  public static final int more_item_middle_num = 2130837584;
  public static final int more_item_middle_sel = 2130837585;
  public static final int more_item_top_num = 2130837586;
  public static final int more_item_top_sel = 2130837587;
  public static final int more_menu_bac = 2130837588;
  public static final int more_middletext_background = 2130837589;
  public static final int moreapp_item_icon_def = 2130837590;
  public static final int msg_feedback_img = 2130837591;
  public static final int qqicon = 2130837592;
  public static final int review67_hint = 2130837593;
  public static final int round_background = 2130837594;
  public static final int round_button_all = 2130837595;
  public static final int search_input_bg = 2130837596;
  public static final int set_buton = 2130837597;
  public static final int shape_rounded_rectangle = 2130837598;
  public static final int swipeback_shadow_bottom = 2130837599;
  public static final int swipeback_shadow_left = 2130837600;
  public static final int swipeback_shadow_right = 2130837601;
  public static final int testresult_divide = 2130837602;
  public static final int testresult_next_group_normal = 2130837603;
  public static final int testresult_next_group_pressed = 2130837604;
  public static final int tips_error = 2130837605;
  public static final int tips_error_no_network = 2130837606;
  public static final int tipslayout_background = 2130837607;
  public static final int tipslayout_loading_progress = 2130837608;
  /**
   * Like the progress group, tipslayout_zh1 to tipslayout_zh6 fill six adjacent values, 2130837609
   * to 2130837614. Their single-digit suffixes keep numeric order equal to name order. Under the
   * name ordering used above, a name ending in zh10 would sort between zh1 and zh2, so the suffix
   * is a label and not a dependable offset from tipslayout_zh1.
   */
  public static final int tipslayout_zh1 = 2130837609;
  public static final int tipslayout_zh2 = 2130837610;
  public static final int tipslayout_zh3 = 2130837611;
  public static final int tipslayout_zh4 = 2130837612;
  public static final int tipslayout_zh5 = 2130837613;
  public static final int tipslayout_zh6 = 2130837614;
  public static final int titlebar_back = 2130837615;
  public static final int titlebar_back_line = 2130837616;
  public static final int titlebar_back_normal = 2130837617;
  public static final int titlebar_back_press = 2130837618;
  public static final int top_back = 2130837619;
  public static final int top_back_sel = 2130837620;
  public static final int top_bg = 2130837621;
  public static final int top_bg_2 = 2130837622;
  public static final int top_bg_repeat = 2130837623;
  /**
   * Names with the umeng_ prefix form one unbroken block from 2130837624 to 2130837881, 258 IDs,
   * because they sort together between top_bg_repeat and userinfo_head_img_def. No field without
   * that prefix falls inside the range. A test such as id >= umeng_common_gradient_green && id <=
   * umeng_xp_zhanwei therefore matches exactly the prefixed fields, but only for as long as the
   * numbering stays as shown.
   */
  public static final int umeng_common_gradient_green = 2130837624;
  public static final int umeng_common_gradient_orange = 2130837625;
  public static final int umeng_common_gradient_red = 2130837626;
  public static final int umeng_socialize_action_back = 2130837627;
  public static final int umeng_socialize_action_back_normal = 2130837628;
  public static final int umeng_socialize_action_back_selected = 2130837629;
  public static final int umeng_socialize_action_comment_normal = 2130837630;
  public static final int umeng_socialize_action_comment_selected = 2130837631;
  public static final int umeng_socialize_action_item_bg = 2130837632;
  public static final int umeng_socialize_action_like = 2130837633;
  public static final int umeng_socialize_action_personal_icon = 2130837634;
  public static final int umeng_socialize_action_personal_normal = 2130837635;
  public static final int umeng_socialize_action_personal_selected = 2130837636;
  public static final int umeng_socialize_action_share_icon = 2130837637;
  public static final int umeng_socialize_action_share_normal = 2130837638;
  public static final int umeng_socialize_action_share_selected = 2130837639;
  public static final int umeng_socialize_action_unlike = 2130837640;
  public static final int umeng_socialize_actionbar_bg = 2130837641;
  public static final int umeng_socialize_at_button = 2130837642;
  public static final int umeng_socialize_at_label_bg = 2130837643;
  public static final int umeng_socialize_at_normal = 2130837644;
  public static final int umeng_socialize_at_search_bg = 2130837645;
  public static final int umeng_socialize_at_selected = 2130837646;
  public static final int umeng_socialize_bind_bg = 2130837647;
  public static final int umeng_socialize_bind_bt = 2130837648;
  public static final int umeng_socialize_bind_select_bg = 2130837649;
  public static final int umeng_socialize_button_blue = 2130837650;
  public static final int umeng_socialize_button_grey = 2130837651;
  public static final int umeng_socialize_button_grey_blue = 2130837652;
  public static final int umeng_socialize_button_login = 2130837653;
  public static final int umeng_socialize_button_login_normal = 2130837654;
  public static final int umeng_socialize_button_login_pressed = 2130837655;
  public static final int umeng_socialize_button_red = 2130837656;
  public static final int umeng_socialize_button_red_blue = 2130837657;
  public static final int umeng_socialize_button_white = 2130837658;
  public static final int umeng_socialize_button_white_blue = 2130837659;
  public static final int umeng_socialize_checked = 2130837660;
  public static final int umeng_socialize_comment_bg = 2130837661;
  public static final int umeng_socialize_comment_icon = 2130837662;
  public static final int umeng_socialize_comment_item_bg_shape = 2130837663;
  public static final int umeng_socialize_comment_normal = 2130837664;
  public static final int umeng_socialize_comment_selected = 2130837665;
  public static final int umeng_socialize_commnet_header_bg = 2130837666;
  public static final int umeng_socialize_default_avatar = 2130837667;
  public static final int umeng_socialize_divider_line = 2130837668;
  public static final int umeng_socialize_douban_off = 2130837669;
  public static final int umeng_socialize_douban_on = 2130837670;
  public static final int umeng_socialize_facebook = 2130837671;
  public static final int umeng_socialize_facebook_off = 2130837672;
  public static final int umeng_socialize_fetch_image = 2130837673;
  public static final int umeng_socialize_fetch_image_disabled = 2130837674;
  public static final int umeng_socialize_fetch_location = 2130837675;
  public static final int umeng_socialize_fetch_location_disabled = 2130837676;
  public static final int umeng_socialize_follow_check = 2130837677;
  public static final int umeng_socialize_follow_off = 2130837678;
  public static final int umeng_socialize_follow_on = 2130837679;
  public static final int umeng_socialize_gmail = 2130837680;
  public static final int umeng_socialize_gmail_off = 2130837681;
  public static final int umeng_socialize_google = 2130837682;
  public static final int umeng_socialize_google_off = 2130837683;
  public static final int umeng_socialize_input_bar = 2130837684;
  public static final int umeng_socialize_light_bar_bg = 2130837685;
  public static final int umeng_socialize_light_bar_bg_pad = 2130837686;
  public static final int umeng_socialize_location_grey = 2130837687;
  public static final int umeng_socialize_location_ic = 2130837688;
  public static final int umeng_socialize_location_mark = 2130837689;
  public static final int umeng_socialize_location_off = 2130837690;
  public static final int umeng_socialize_location_on = 2130837691;
  public static final int umeng_socialize_nav_bar_bg = 2130837692;
  public static final int umeng_socialize_nav_bar_bg_pad = 2130837693;
  public static final int umeng_socialize_oauth_check = 2130837694;
  public static final int umeng_socialize_oauth_check_off = 2130837695;
  public static final int umeng_socialize_oauth_check_on = 2130837696;
  public static final int umeng_socialize_pulltorefresh_arrow = 2130837697;
  public static final int umeng_socialize_pv = 2130837698;
  public static final int umeng_socialize_qq_login = 2130837699;
  public static final int umeng_socialize_qq_off = 2130837700;
  public static final int umeng_socialize_qq_on = 2130837701;
  public static final int umeng_socialize_qzone_off = 2130837702;
  public static final int umeng_socialize_qzone_on = 2130837703;
  public static final int umeng_socialize_refersh = 2130837704;
  public static final int umeng_socialize_renren_off = 2130837705;
  public static final int umeng_socialize_renren_on = 2130837706;
  public static final int umeng_socialize_search_icon = 2130837707;
  public static final int umeng_socialize_shape_bt = 2130837708;
  public static final int umeng_socialize_shape_cyan = 2130837709;
  public static final int umeng_socialize_shape_hollow_grey = 2130837710;
  public static final int umeng_socialize_shape_red = 2130837711;
  public static final int umeng_socialize_shape_solid_black = 2130837712;
  public static final int umeng_socialize_shape_solid_grey = 2130837713;
  public static final int umeng_socialize_shape_yellow = 2130837714;
  public static final int umeng_socialize_share_music = 2130837715;
  public static final int umeng_socialize_share_pic = 2130837716;
  public static final int umeng_socialize_share_to_button = 2130837717;
  public static final int umeng_socialize_share_transparent_corner = 2130837718;
  public static final int umeng_socialize_share_video = 2130837719;
  public static final int umeng_socialize_shareboard_item_background = 2130837720;
  public static final int umeng_socialize_sidebar_normal = 2130837721;
  public static final int umeng_socialize_sidebar_selected = 2130837722;
  public static final int umeng_socialize_sidebar_selector = 2130837723;
  public static final int umeng_socialize_sina_off = 2130837724;
  public static final int umeng_socialize_sina_on = 2130837725;
  public static final int umeng_socialize_slate_bg = 2130837726;
  public static final int umeng_socialize_sms = 2130837727;
  public static final int umeng_socialize_sms_off = 2130837728;
  public static final int umeng_socialize_switchbutton_bottom = 2130837729;
  public static final int umeng_socialize_switchbutton_btn_pressed = 2130837730;
  public static final int umeng_socialize_switchbutton_btn_unpressed = 2130837731;
  public static final int umeng_socialize_switchbutton_frame = 2130837732;
  public static final int umeng_socialize_switchbutton_mask = 2130837733;
  public static final int umeng_socialize_switchimage_choose = 2130837734;
  public static final int umeng_socialize_switchimage_unchoose = 2130837735;
  public static final int umeng_socialize_title_back_bt = 2130837736;
  public static final int umeng_socialize_title_back_bt_normal = 2130837737;
  public static final int umeng_socialize_title_back_bt_selected = 2130837738;
  public static final int umeng_socialize_title_right_bt = 2130837739;
  public static final int umeng_socialize_title_right_bt_normal = 2130837740;
  public static final int umeng_socialize_title_right_bt_selected = 2130837741;
  public static final int umeng_socialize_title_tab_button_left = 2130837742;
  public static final int umeng_socialize_title_tab_button_right = 2130837743;
  public static final int umeng_socialize_title_tab_left_normal = 2130837744;
  public static final int umeng_socialize_title_tab_left_pressed = 2130837745;
  public static final int umeng_socialize_title_tab_right_normal = 2130837746;
  public static final int umeng_socialize_title_tab_right_pressed = 2130837747;
  public static final int umeng_socialize_twitter = 2130837748;
  public static final int umeng_socialize_twitter_off = 2130837749;
  public static final int umeng_socialize_tx_off = 2130837750;
  public static final int umeng_socialize_tx_on = 2130837751;
  public static final int umeng_socialize_ucenter_hbg = 2130837752;
  public static final int umeng_socialize_wechat = 2130837753;
  public static final int umeng_socialize_wechat_gray = 2130837754;
  public static final int umeng_socialize_window_shadow_pad = 2130837755;
  public static final int umeng_socialize_wxcircle = 2130837756;
  public static final int umeng_socialize_wxcircle_gray = 2130837757;
  public static final int umeng_socialize_x_button = 2130837758;
  /**
   * Each sub-prefix inside the umeng_ block also forms its own unbroken run. umeng_common_ takes
   * the first three values, 2130837624 to 2130837626. umeng_socialize_ runs from 2130837627 to
   * 2130837758. umeng_update_ starts here and covers 2130837759 to 2130837779, and umeng_xp_
   * continues at 2130837780.
   */
  public static final int umeng_update_btn_check_off_focused_holo_light = 2130837759;
  public static final int umeng_update_btn_check_off_holo_light = 2130837760;
  public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837761;
  public static final int umeng_update_btn_check_on_focused_holo_light = 2130837762;
  public static final int umeng_update_btn_check_on_holo_light = 2130837763;
  public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837764;
  public static final int umeng_update_button_cancel_bg_focused = 2130837765;
  public static final int umeng_update_button_cancel_bg_normal = 2130837766;
  public static final int umeng_update_button_cancel_bg_selector = 2130837767;
  public static final int umeng_update_button_cancel_bg_tap = 2130837768;
  public static final int umeng_update_button_check_selector = 2130837769;
  public static final int umeng_update_button_close_bg_selector = 2130837770;
  public static final int umeng_update_button_ok_bg_focused = 2130837771;
  public static final int umeng_update_button_ok_bg_normal = 2130837772;
  public static final int umeng_update_button_ok_bg_selector = 2130837773;
  public static final int umeng_update_button_ok_bg_tap = 2130837774;
  public static final int umeng_update_close_bg_normal = 2130837775;
  public static final int umeng_update_close_bg_tap = 2130837776;
  public static final int umeng_update_dialog_bg = 2130837777;
  public static final int umeng_update_title_bg = 2130837778;
  public static final int umeng_update_wifi_disable = 2130837779;
  /**
   * The umeng_xp_ad_action_ entries come in threes: a base name, a _clicked name and a _selector
   * name. For bg these are 2130837780, 2130837781 and 2130837782. The five triples, bg, browse,
   * download, open and phone, fill 2130837780 to 2130837794 in name order, and the base name of
   * each triple is always its lowest value.
   */
  public static final int umeng_xp_ad_action_bg = 2130837780;
  public static final int umeng_xp_ad_action_bg_clicked = 2130837781;
  public static final int umeng_xp_ad_action_bg_selector = 2130837782;
  public static final int umeng_xp_ad_action_browse = 2130837783;
  public static final int umeng_xp_ad_action_browse_clicked = 2130837784;
  public static final int umeng_xp_ad_action_browse_selector = 2130837785;
  public static final int umeng_xp_ad_action_download = 2130837786;
  public static final int umeng_xp_ad_action_download_clicked = 2130837787;
  public static final int umeng_xp_ad_action_download_selector = 2130837788;
  public static final int umeng_xp_ad_action_open = 2130837789;
  public static final int umeng_xp_ad_action_open_clicked = 2130837790;
  public static final int umeng_xp_ad_action_open_selector = 2130837791;
  public static final int umeng_xp_ad_action_phone = 2130837792;
  public static final int umeng_xp_ad_action_phone_clicked = 2130837793;
  public static final int umeng_xp_ad_action_phone_selector = 2130837794;
  public static final int umeng_xp_back = 2130837795;
  public static final int umeng_xp_back_button = 2130837796;
  public static final int umeng_xp_back_button_normal = 2130837797;
  public static final int umeng_xp_back_button_selected = 2130837798;
  public static final int umeng_xp_back_click = 2130837799;
  public static final int umeng_xp_banner_grey = 2130837800;
  public static final int umeng_xp_btn_gradient_dark_grey = 2130837801;
  public static final int umeng_xp_btn_gradient_grey = 2130837802;
  public static final int umeng_xp_button_cancel = 2130837803;
  public static final int umeng_xp_button_cancel_click = 2130837804;
  public static final int umeng_xp_button_cancel_selector = 2130837805;
  public static final int umeng_xp_button_download = 2130837806;
  public static final int umeng_xp_button_download_click = 2130837807;
  public static final int umeng_xp_button_download_selector = 2130837808;
  public static final int umeng_xp_container_banner_background_selector = 2130837809;
  public static final int umeng_xp_darkbg = 2130837810;
  public static final int umeng_xp_detail = 2130837811;
  public static final int umeng_xp_detail365 = 2130837812;
  public static final int umeng_xp_detail_bg = 2130837813;
  public static final int umeng_xp_download_dialog_bg = 2130837814;
  public static final int umeng_xp_download_dialog_close = 2130837815;
  public static final int umeng_xp_download_dialog_close_clicked = 2130837816;
  public static final int umeng_xp_download_dialog_close_selector = 2130837817;
  public static final int umeng_xp_download_gradient_grey = 2130837818;
  public static final int umeng_xp_gradient_grey = 2130837819;
  public static final int umeng_xp_gradient_grey1 = 2130837820;
  public static final int umeng_xp_gradient_grey2 = 2130837821;
  public static final int umeng_xp_greenbg_selector = 2130837822;
  public static final int umeng_xp_handler_rc = 2130837823;
  public static final int umeng_xp_highlight_banner_background_selector = 2130837824;
  public static final int umeng_xp_highlight_banner_bg = 2130837825;
  public static final int umeng_xp_highlight_footview_dashed_line = 2130837826;
  public static final int umeng_xp_highlight_footview_loading = 2130837827;
  public static final int umeng_xp_highlight_item_bg = 2130837828;
  public static final int umeng_xp_highlight_item_bg_clicked = 2130837829;
  public static final int umeng_xp_highlight_item_bg_selector = 2130837830;
  public static final int umeng_xp_horizontal_divider = 2130837831;
  public static final int umeng_xp_icon_background = 2130837832;
  public static final int umeng_xp_icon_background_clicked = 2130837833;
  public static final int umeng_xp_icon_background_selector = 2130837834;
  public static final int umeng_xp_kaijuan_bg = 2130837835;
  public static final int umeng_xp_large_gallery_failed = 2130837836;
  public static final int umeng_xp_large_gallery_item_bg = 2130837837;
  public static final int umeng_xp_link_radius_shape = 2130837838;
  public static final int umeng_xp_list_item_text_selector = 2130837839;
  public static final int umeng_xp_loading = 2130837840;
  public static final int umeng_xp_loading_seek = 2130837841;
  public static final int umeng_xp_more_bottom = 2130837842;
  public static final int umeng_xp_more_top = 2130837843;
  public static final int umeng_xp_new_tip = 2130837844;
  public static final int umeng_xp_new_tip_bg = 2130837845;
  public static final int umeng_xp_new_tip_button = 2130837846;
  public static final int umeng_xp_normal_banner_background_selector = 2130837847;
  public static final int umeng_xp_point_normal = 2130837848;
  public static final int umeng_xp_point_selected = 2130837849;
  public static final int umeng_xp_progressbar = 2130837850;
  public static final int umeng_xp_radius_shape = 2130837851;
  public static final int umeng_xp_recommend_titile_bg = 2130837852;
  public static final int umeng_xp_recoright = 2130837853;
  public static final int umeng_xp_seek = 2130837854;
  public static final int umeng_xp_seek_bg = 2130837855;
  public static final int umeng_xp_selector_back = 2130837856;
  public static final int umeng_xp_selector_cancel = 2130837857;
  public static final int umeng_xp_selector_download = 2130837858;
  public static final int umeng_xp_shadow_bg = 2130837859;
  public static final int umeng_xp_shape_conner_blackish_green = 2130837860;
  public static final int umeng_xp_shape_conner_green = 2130837861;
  public static final int umeng_xp_shape_gradient_blue = 2130837862;
  public static final int umeng_xp_shape_gradient_blue_container = 2130837863;
  public static final int umeng_xp_shape_gradient_blue_v2 = 2130837864;
  public static final int umeng_xp_shape_gradient_gray_stroke = 2130837865;
  public static final int umeng_xp_shape_gradient_grey_0 = 2130837866;
  public static final int umeng_xp_shape_gradient_grey_1 = 2130837867;
  public static final int umeng_xp_shape_gradient_grey_2 = 2130837868;
  public static final int umeng_xp_shape_gradient_grey_3 = 2130837869;
  public static final int umeng_xp_shape_gradient_grey_4 = 2130837870;
  public static final int umeng_xp_shape_gradient_grey_5 = 2130837871;
  /**
   * umeng_xp_shape_gradient_grey_0 through _5 hold 2130837866 to 2130837871, and _7 directly
   * follows _5 at 2130837872. Because of that, the digit in the name cannot be added to the _0
   * value to reach a field: 2130837866 + 7 would land on umeng_xp_shape_gradient_grey_list, which
   * is 2130837873.
   */
  public static final int umeng_xp_shape_gradient_grey_7 = 2130837872;
  public static final int umeng_xp_shape_gradient_grey_list = 2130837873;
  public static final int umeng_xp_shape_grey = 2130837874;
  public static final int umeng_xp_standalone_bg = 2130837875;
  public static final int umeng_xp_strock_bg_1 = 2130837876;
  public static final int umeng_xp_vertical_divider = 2130837877;
  public static final int umeng_xp_x_button = 2130837878;
  public static final int umeng_xp_x_button_clicked = 2130837879;
  public static final int umeng_xp_x_button_selector = 2130837880;
  public static final int umeng_xp_zhanwei = 2130837881;
  public static final int userinfo_head_img_def = 2130837882;
  public static final int web_goback = 2130837883;
  public static final int web_goback0 = 2130837884;
  public static final int web_goback_disabled = 2130837885;
  public static final int web_reload = 2130837886;
  public static final int web_reload0 = 2130837887;
  public static final int welcome_bg = 2130837888;
  public static final int welcome_logo = 2130837889;
  public static final int welcome_logo_nomal = 2130837890;
  public static final int welcome_logo_text = 2130837891;
  public static final int xlistview_arrow = 2130837892;
  /**
   * The zs_menu_ suffixes jump from 03 to 15, yet the values run without gaps. zs_menu_07 is
   * 2130837897 and zs_menu_10 is 2130837898, so a suffix does not convert to an ID by arithmetic,
   * and each field has to be named directly. The zero padding keeps name order equal to numeric
   * order, so zs_menu_03 is the lowest value of the group and zs_menu_15, at 2130837901, the
   * highest.
   */
  public static final int zs_menu_03 = 2130837893;
  public static final int zs_menu_04 = 2130837894;
  public static final int zs_menu_05 = 2130837895;
  public static final int zs_menu_06 = 2130837896;
  public static final int zs_menu_07 = 2130837897;
  public static final int zs_menu_10 = 2130837898;
  public static final int zs_menu_11 = 2130837899;
  public static final int zs_menu_13 = 2130837900;
  public static final int zs_menu_15 = 2130837901;
  /**
   * The fields from here to the end, 2130837902 to 2130837909, do not follow name order.
   * titlebar_background sorts before zs_menu_15 yet comes after it, so its value is far from
   * titlebar_back at 2130837615. These IDs continue the count instead of taking slots inside the
   * sorted run above. As a result, a name's alphabetical position predicts its value only up to
   * zs_menu_15.
   */
  public static final int titlebar_background = 2130837902;
  public static final int titlebar_item_background = 2130837903;
  public static final int xlistview_divider_line = 2130837904;
  /**
   * seekBar is the only mixed-case name in the class. Java identifiers are case-sensitive, so a
   * reference written as seekbar or seek_bar does not compile. Its value, 2130837905, also sits
   * outside the sorted run, after xlistview_divider_line.
   */
  public static final int seekBar = 2130837905;
  /**
   * drawable_transparent is 2130837906, a nonzero resource ID. Passing it to setBackgroundResource
   * installs whatever that entry resolves to, whereas passing 0 clears the background, so the two
   * are not interchangeable.
   */
  public static final int drawable_transparent = 2130837906;
  /**
   * darkgray, white and silver hold 2130837907, 2130837908 and 2130837909. They are resource IDs
   * like every other field, not ARGB colour values. Passing one where a colour int is expected, as
   * with Paint.setColor or View.setBackgroundColor, would use the ID bits themselves: 2130837907
   * is hex 7F020193, which reads as alpha 7F, red 02, green 01, blue 93. setBackgroundResource
   * instead resolves the ID to its entry.
   */
  public static final int darkgray = 2130837907;
  public static final int white = 2130837908;
  /**
   * silver closes the class with the largest value, 2130837909, entry index 405. That gives 406
   * fields in all, indexes 0 to 405. A table keyed by value minus 2130837504 therefore needs 406
   * slots, and it has to be rebuilt whenever the numbering changes.
   */
  public static final int silver = 2130837909;
}
