/*
 * Maps each view id name used by the app's layouts and bundled libraries to a fixed int, so Java
 * code can find a view with findViewById or match View.getId in a click handler without string
 * lookups. Every member is a public static final int set from a literal, so each is a compile-time
 * constant: javac copies the number into every class that reads it, and a value changed here
 * reaches existing callers only after they are rebuilt. The class has no methods, no mutable state
 * and no call order; it is only read.
 */
package com.pelsania.hanzi;

/**
 * All values share the upper bits 0x7F09. In Android's resource id format the top byte marks the
 * package and the next byte the resource type, so only the low 16 bits, the entry index, differ
 * between fields. A value is meaningful only as the id the resource table gives that name;
 * findViewById with an id no inflated view carries returns null rather than throwing.
 */
public final class R$id
{
  /**
   * Identifiers are case sensitive, so HorizontalScrollView01 and horizontalScrolView_list_id are
   * separate fields, with adjacent values 2131296614 and 2131296615. Capitalised names sort before
   * lower-case ones, which is why two fields lead the list; declaration order has no effect on any
   * value.
   */
  public static final int HorizontalScrollView01 = 2131296614;
  public static final int RelativeLayout_Item = 2131296303;
  /**
   * about_gdd and about_wechat are 2131296319 and 2131296320, followed by softw_update,
   * softw_update_ri and feedback at 2131296321 to 2131296323.
   */
  public static final int about_gdd = 2131296319;
  public static final int about_us_deal = 2131296263;
  public static final int about_us_ichinese = 2131296262;
  public static final int about_us_share = 2131296265;
  public static final int about_us_use = 2131296264;
  public static final int about_us_web = 2131296273;
  public static final int about_wechat = 2131296320;
  public static final int adview_domob_10 = 2131296362;
  public static final int adview_domob_9 = 2131296356;
  public static final int alert_listitem_icon = 2131296284;
  public static final int alert_listitem_text = 2131296285;
  /**
   * left, right, bottom, all and center hold entries 0 to 4, the lowest values in the class.
   * Worked through the format above, all is 2131296259 = 0x7F090003, entry 3, and left is
   * 2131296256 = 0x7F090000, entry 0.
   */
  public static final int all = 2131296259;
  public static final int back_tv = 2131296268;
  /**
   * back_tv is 2131296268, web_about_us 2131296269 and title_view_bottom 2131296270, then
   * back_web, reload_web and about_us_web run consecutively from 2131296271 to 2131296273.
   */
  public static final int back_web = 2131296271;
  public static final int bottom = 2131296258;
  public static final int box = 2131296337;
  /**
   * btnA to btnD run from 2131296375 to 2131296378, but btnE is 2131296381 and btnG is 2131296385,
   * with btnLeft, btnRight, message and sv in the gaps. Adding one to the previous id therefore
   * doesn't walk through the lettered buttons; each has to be read through its own field.
   */
  public static final int btnA = 2131296375;
  public static final int btnB = 2131296376;
  public static final int btnBack = 2131296355;
  public static final int btnC = 2131296377;
  public static final int btnChoice = 2131296333;
  public static final int btnD = 2131296378;
  public static final int btnE = 2131296381;
  public static final int btnF = 2131296382;
  public static final int btnG = 2131296385;
  public static final int btnH = 2131296386;
  public static final int btnI = 2131296387;
  public static final int btnJ = 2131296388;
  public static final int btnLeft = 2131296379;
  /**
   * btnRewrite, btnMark and btnRead come right after btnJ, as 2131296389, 2131296390 and
   * 2131296391.
   */
  public static final int btnMark = 2131296390;
  public static final int btnRead = 2131296391;
  public static final int btnReturn = 2131296318;
  public static final int btnReview = 2131296316;
  public static final int btnRewrite = 2131296389;
  public static final int btnRight = 2131296380;
  /**
   * btnStudy, btnReview, btnTest and btnReturn are consecutive entries 2131296315 to 2131296318;
   * they are declared in a different order only because the list goes by name.
   */
  public static final int btnStudy = 2131296315;
  public static final int btnTest = 2131296317;
  public static final int btnTitle = 2131296306;
  public static final int btn_cancel = 2131296291;
  public static final int btn_ok = 2131296290;
  /**
   * Each llNN container is one below its btnNN: ll23 is 2131296307 and btn23 2131296308, then
   * 2131296309/2131296310 for the 45 pair and 2131296311/2131296312 for the 67 pair, with btnmore
   * at 2131296313. Code that computes one id from the other would depend on this numbering rather
   * than on the names.
   */
  public static final int btn23 = 2131296308;
  public static final int btn45 = 2131296310;
  public static final int btn67 = 2131296312; 
  public static final int btnmore = 2131296313;
  public static final int center = 2131296260;
  public static final int content = 2131296289;
  /**
   * dialog_title_image through dialog_button_ok take 2131296292 to 2131296296, just after btn_ok
   * (2131296290) and btn_cancel (2131296291). The two ok/cancel pairs are distinct ids, so a
   * handler that compares getId with one pair doesn't match views that carry the other.
   */
  public static final int dialog_button_cancel = 2131296295;
  public static final int dialog_button_ok = 2131296296;
  public static final int dialog_texteview = 2131296293;
  public static final int dialog_tip = 2131296294;
  public static final int dialog_title_image = 2131296292;
  public static final int divider = 2131296563;
  /**
   * dlCon (2131296574) and umeng_xp_dlCon (2131296585) are separate entries, as are divider
   * (2131296563) and umeng_socialize_divider (2131296540). A view declared with one name can't be
   * found with the other name's id.
   */
  public static final int dlCon = 2131296574;
  public static final int down_choice = 2131296334;
  public static final int empty_text = 2131296619;
  /**
   * msg_send_view, et and send are consecutive at 2131296275, 2131296276 and 2131296277.
   */
  public static final int et = 2131296276;
  public static final int feedback = 2131296323;
  /**
   * fl, txtView, ivRight and ivWrong come in runs of four per index: fl1 2131296339, txtView1
   * 2131296340, ivRight1 2131296341, ivWrong1 2131296342, then fl2 at 2131296343. The step of four
   * holds only through index 4. fl5 is 2131296364, thirteen above fl4 at 2131296351, so adding
   * four per index reaches the wrong view from index 5 on.
   */
  public static final int fl1 = 2131296339;
  public static final int fl2 = 2131296343;
  public static final int fl3 = 2131296347;
  public static final int fl4 = 2131296351;
  public static final int fl5 = 2131296364;
  public static final int fl6 = 2131296368;
  public static final int frm_main = 2131296372;
  public static final int gridview = 2131296300;
  public static final int header = 2131296472;
  public static final int horizontalScrolView_list_id = 2131296615;
  public static final int imgView = 2131296336;
  /**
   * imgView1 to imgView4 are contiguous, 2131296358 to 2131296361. txtTone sits directly below
   * them at 2131296357 and txtSample directly above at 2131296363.
   */
  public static final int imgView1 = 2131296358;
  public static final int imgView2 = 2131296359;
  public static final int imgView3 = 2131296360;
  public static final int imgView4 = 2131296361;
  public static final int item_icon = 2131296324;
  public static final int item_image = 2131296305;
  public static final int item_name = 2131296325;
  public static final int item_text = 2131296304;
  /**
   * For any index the ivRight and ivWrong ids differ by exactly one; for index 2 they are
   * 2131296345 and 2131296346.
   */
  public static final int ivRight1 = 2131296341;
  public static final int ivRight2 = 2131296345;
  public static final int ivRight3 = 2131296349;
  public static final int ivRight4 = 2131296353;
  public static final int ivRight5 = 2131296366;
  public static final int ivRight6 = 2131296370;
  public static final int ivRipple = 2131296396;
  public static final int ivWrong1 = 2131296342;
  public static final int ivWrong2 = 2131296346;
  public static final int ivWrong3 = 2131296350;
  public static final int ivWrong4 = 2131296354;
  public static final int ivWrong5 = 2131296367;
  public static final int ivWrong6 = 2131296371;
  public static final int jg_text = 2131296297;
  public static final int left = 2131296256;
  public static final int linearLayout1 = 2131296261;
  public static final int listView = 2131296440;
  /**
   * frm_main, ll and rg are 2131296372, 2131296373 and 2131296374, immediately below btnA.
   */
  public static final int ll = 2131296373;
  public static final int ll1 = 2131296397;
  public static final int ll2 = 2131296398;
  public static final int ll23 = 2131296307;
  public static final int ll45 = 2131296309;
  public static final int ll67 = 2131296311;
  /**
   * load_more_footer and load_more_progressBar are adjacent entries, 2131296286 and 2131296287.
   */
  public static final int load_more_footer = 2131296286;
  public static final int load_more_progressBar = 2131296287;
  public static final int message = 2131296383;
  public static final int middle = 2131296338;
  public static final int mm_btn_Back = 2131296327;
  public static final int more_app_gv = 2131296314;
  public static final int more_back_btn = 2131296266;
  public static final int moreapp_listview = 2131296326;
  public static final int msg_send_view = 2131296275;
  public static final int nextButton = 2131296399;
  /**
   * The notifycation_download ids follow a different order from the names: icon 2131296328,
   * percent_tv 2131296329, title_tv 2131296330, prob 2131296331.
   */
  public static final int notifycation_download_icon = 2131296328;
  public static final int notifycation_download_percent_tv = 2131296329;
  public static final int notifycation_download_prob = 2131296331;
  public static final int notifycation_download_title_tv = 2131296330;
  public static final int progress_bar_parent = 2131296487;
  /**
   * pull_to_refresh_progress (2131296511) is one below pull_to_refresh_image (2131296512), and the
   * text and updated_at ids follow at 2131296513 and 2131296514.
   */
  public static final int pull_to_refresh_image = 2131296512;
  public static final int pull_to_refresh_progress = 2131296511;
  public static final int pull_to_refresh_text = 2131296513;
  public static final int pull_to_refresh_updated_at = 2131296514;
  public static final int reload_web = 2131296272;
  public static final int rg = 2131296374;
  public static final int right = 2131296257;
  public static final int rl = 2131296335;
  public static final int search_text = 2131296439;
  public static final int section = 2131296434;
  public static final int send = 2131296277;
  public static final int showTitle = 2131296274;
  public static final int slideBar = 2131296441;
  public static final int softw_update = 2131296321;
  public static final int softw_update_ri = 2131296322;
  public static final int sv = 2131296384;
  public static final int swipe = 2131296393;
  /**
   * team_reply_* and user_feedback_* are parallel sets. Their view, icon and text ids are
   * 2131296278 to 2131296280 and 2131296281 to 2131296283, while the two *_tv_time ids sit later,
   * at 2131296302 for team and 2131296301 for user.
   */
  public static final int team_icon_img = 2131296279;
  public static final int team_reply_tv = 2131296280;
  public static final int team_reply_tv_time = 2131296302;
  public static final int team_reply_view = 2131296278;
  public static final int tg_text = 2131296299;
  /**
   * tipslayout_error_layout (2131296400) is one below error_img (2131296401), then error_text and
   * loading_text follow at 2131296402 and 2131296403.
   */
  public static final int tipslayout_error_img = 2131296401;
  public static final int tipslayout_error_layout = 2131296400;
  public static final int tipslayout_error_text = 2131296402;
  public static final int tipslayout_loading_text = 2131296403;
  public static final int title = 2131296437;
  public static final int title_tv = 2131296617;
  public static final int title_view = 2131296267;
  public static final int title_view_bottom = 2131296270;
  public static final int titlebar_item = 2131296409;
  /**
   * The titlebar ids form one run: layout 2131296404, left_layout 2131296405, right_layout
   * 2131296406, right_layout2 2131296407, title 2131296408, item 2131296409.
   */
  public static final int titlebar_layout = 2131296404;
  public static final int titlebar_left_layout = 2131296405;
  public static final int titlebar_right_layout = 2131296406;
  public static final int titlebar_right_layout2 = 2131296407;
  public static final int titlebar_title = 2131296408;
  public static final int tv = 2131296394;
  public static final int tvGroup = 2131296395;
  public static final int txtSample = 2131296363;
  public static final int txtTone = 2131296357;
  public static final int txtView = 2131296392;
  public static final int txtView1 = 2131296340;
  public static final int txtView2 = 2131296344;
  public static final int txtView3 = 2131296348;
  public static final int txtView4 = 2131296352;
  public static final int txtView5 = 2131296365;
  public static final int txtView6 = 2131296369;
  /**
   * The umeng_common ids fill 2131296410 to 2131296416, from progress_text at the bottom to
   * progress_bar at the top.
   */
  public static final int umeng_common_notification = 2131296414;
  public static final int umeng_common_notification_controller = 2131296411;
  public static final int umeng_common_progress_bar = 2131296416;
  public static final int umeng_common_progress_text = 2131296410;
  public static final int umeng_common_rich_notification_cancel = 2131296413;
  public static final int umeng_common_rich_notification_continue = 2131296412;
  public static final int umeng_common_title = 2131296415;
  /**
   * The umeng_socialize_ values fall between 2131296417 and 2131296540, but other ids are
   * interleaved with them, such as section (2131296434), listView (2131296440), header
   * (2131296472) and webView (2131296486). The shared prefix does not mark a contiguous block of
   * numbers.
   */
  public static final int umeng_socialize_action_comment_im = 2131296419;
  public static final int umeng_socialize_action_comment_tv = 2131296420;
  public static final int umeng_socialize_action_like_tv = 2131296424;
  public static final int umeng_socialize_action_pv_im = 2131296432;
  public static final int umeng_socialize_action_pv_tv = 2131296433;
  public static final int umeng_socialize_action_share_im = 2131296427;
  public static final int umeng_socialize_action_share_tv = 2131296428;
  public static final int umeng_socialize_action_user_center_im = 2131296430;
  public static final int umeng_socialize_action_user_center_tv = 2131296431;
  public static final int umeng_socialize_alert_body = 2131296444;
  public static final int umeng_socialize_alert_button = 2131296446;
  public static final int umeng_socialize_alert_footer = 2131296445;
  public static final int umeng_socialize_avatar_imv = 2131296435;
  public static final int umeng_socialize_bind_cancel = 2131296453;
  public static final int umeng_socialize_bind_douban = 2131296451;
  public static final int umeng_socialize_bind_no_tip = 2131296452;
  public static final int umeng_socialize_bind_qzone = 2131296447;
  public static final int umeng_socialize_bind_renren = 2131296450;
  public static final int umeng_socialize_bind_sina = 2131296449;
  public static final int umeng_socialize_bind_tel = 2131296448;
  public static final int umeng_socialize_comment_avatar = 2131296456;
  public static final int umeng_socialize_comment_bt = 2131296418;
  public static final int umeng_socialize_comment_item = 2131296454;
  public static final int umeng_socialize_comment_item_content = 2131296458;
  public static final int umeng_socialize_comment_item_has_location = 2131296460;
  public static final int umeng_socialize_comment_item_name = 2131296457;
  public static final int umeng_socialize_comment_item_profile_gp = 2131296455;
  public static final int umeng_socialize_comment_item_time = 2131296459;
  public static final int umeng_socialize_comment_list = 2131296470;
  public static final int umeng_socialize_comment_list_progress = 2131296471;
  public static final int umeng_socialize_comment_more_root = 2131296464;
  public static final int umeng_socialize_comment_write = 2131296469;
  public static final int umeng_socialize_content = 2131296465;
  public static final int umeng_socialize_divider = 2131296540;
  public static final int umeng_socialize_first_area = 2131296476;
  public static final int umeng_socialize_first_area_title = 2131296475;
  public static final int umeng_socialize_follow = 2131296484;
  public static final int umeng_socialize_follow_check = 2131296485;
  public static final int umeng_socialize_follow_layout = 2131296503;
  public static final int umeng_socialize_full_alert_dialog_divider = 2131296482;
  public static final int umeng_socialize_full_alert_dialog_item_icon = 2131296479;
  public static final int umeng_socialize_full_alert_dialog_item_status = 2131296481;
  public static final int umeng_socialize_full_alert_dialog_item_text = 2131296480;
  public static final int umeng_socialize_funcation_area = 2131296417;
  public static final int umeng_socialize_ic = 2131296528;
  public static final int umeng_socialize_icon = 2131296537;
  public static final int umeng_socialize_info = 2131296463;
  public static final int umeng_socialize_like_bt = 2131296421;
  public static final int umeng_socialize_like_bt_progress = 2131296425;
  public static final int umeng_socialize_like_bt_show = 2131296422;
  public static final int umeng_socialize_like_icon = 2131296423;
  public static final int umeng_socialize_line_edit = 2131296468;
  public static final int umeng_socialize_line_serach = 2131296438;
  public static final int umeng_socialize_load_error = 2131296526;
  public static final int umeng_socialize_location_ic = 2131296493;
  public static final int umeng_socialize_location_progressbar = 2131296494;
  public static final int umeng_socialize_loginAddr = 2131296533;
  public static final int umeng_socialize_loginButton = 2131296532;
  public static final int umeng_socialize_loginNm = 2131296530;
  public static final int umeng_socialize_login_switch = 2131296531;
  public static final int umeng_socialize_map = 2131296461;
  public static final int umeng_socialize_map_invisable = 2131296462;
  public static final int umeng_socialize_msg = 2131296538;
  public static final int umeng_socialize_pb = 2131296467;
  public static final int umeng_socialize_post_comment_bottom_area = 2131296489;
  public static final int umeng_socialize_post_comment_edittext = 2131296496;
  public static final int umeng_socialize_post_comment_fetch_img = 2131296490;
  public static final int umeng_socialize_post_comment_location = 2131296491;
  public static final int umeng_socialize_post_comment_previewImg = 2131296492;
  public static final int umeng_socialize_post_comment_titlebar = 2131296488;
  public static final int umeng_socialize_post_cws_ic = 2131296497;
  public static final int umeng_socialize_post_cws_selected = 2131296498;
  public static final int umeng_socialize_post_fetch_image = 2131296502;
  public static final int umeng_socialize_post_ws_area = 2131296495;
  public static final int umeng_socialize_progress = 2131296442;
  public static final int umeng_socialize_second_area = 2131296478;
  public static final int umeng_socialize_second_area_title = 2131296477;
  public static final int umeng_socialize_share_area = 2131296534;
  public static final int umeng_socialize_share_at = 2131296505;
  public static final int umeng_socialize_share_bottom_area = 2131296501;
  public static final int umeng_socialize_share_bt = 2131296426;
  public static final int umeng_socialize_share_config_area = 2131296536;
  public static final int umeng_socialize_share_edittext = 2131296509;
  public static final int umeng_socialize_share_location = 2131296504;
  public static final int umeng_socialize_share_previewImg = 2131296506;
  public static final int umeng_socialize_share_previewImg_progressbar = 2131296508;
  public static final int umeng_socialize_share_previewImg_remove = 2131296507;
  public static final int umeng_socialize_share_root = 2131296499;
  public static final int umeng_socialize_share_titlebar = 2131296500;
  public static final int umeng_socialize_share_tv = 2131296535;
  public static final int umeng_socialize_share_word_num = 2131296510;
  public static final int umeng_socialize_shareboard_image = 2131296515;
  public static final int umeng_socialize_shareboard_pltform_name = 2131296516;
  public static final int umeng_socialize_spinner_img = 2131296517;
  public static final int umeng_socialize_spinner_txt = 2131296518;
  public static final int umeng_socialize_text = 2131296466;
  public static final int umeng_socialize_text_view = 2131296436;
  public static final int umeng_socialize_tipinfo = 2131296443;
  public static final int umeng_socialize_title = 2131296473;
  public static final int umeng_socialize_title_bar_leftBt = 2131296519;
  public static final int umeng_socialize_title_bar_middleTv = 2131296520;
  public static final int umeng_socialize_title_bar_middle_tab = 2131296521;
  public static final int umeng_socialize_title_bar_rightBt = 2131296524;
  public static final int umeng_socialize_title_bar_rightBt_progress = 2131296525;
  public static final int umeng_socialize_title_middle_left = 2131296522;
  public static final int umeng_socialize_title_middle_right = 2131296523;
  public static final int umeng_socialize_title_tv = 2131296529;
  public static final int umeng_socialize_titlebar = 2131296483;
  public static final int umeng_socialize_toggle = 2131296539;
  public static final int umeng_socialize_ucenter_info = 2131296527;
  public static final int umeng_socialize_user_center_bt = 2131296429;
  /**
   * umeng_update_wifi_indicator through umeng_update_id_ignore take 2131296541 to 2131296547,
   * starting right after umeng_socialize_divider at 2131296540.
   */
  public static final int umeng_update_content = 2131296543;
  public static final int umeng_update_id_cancel = 2131296546;
  public static final int umeng_update_id_check = 2131296544;
  public static final int umeng_update_id_close = 2131296542;
  public static final int umeng_update_id_ignore = 2131296547;
  public static final int umeng_update_id_ok = 2131296545;
  public static final int umeng_update_wifi_indicator = 2131296541;
  /**
   * umeng_xp_ScrollView is 2131296474, well apart from the other umeng_xp_ values. Those run from
   * 2131296548 to 2131296616 and are interleaved with unprefixed ids such as divider, dlCon and
   * HorizontalScrollView01.
   */
  public static final int umeng_xp_ScrollView = 2131296474;
  public static final int umeng_xp_actionBar = 2131296555;
  public static final int umeng_xp_ad_action_btn = 2131296581;
  public static final int umeng_xp_appIcon0 = 2131296551;
  public static final int umeng_xp_appname = 2131296571;
  public static final int umeng_xp_back = 2131296561;
  public static final int umeng_xp_banner = 2131296568;
  public static final int umeng_xp_banner_bg = 2131296550;
  public static final int umeng_xp_banner_more_txt = 2131296583;
  public static final int umeng_xp_bottom = 2131296560;
  public static final int umeng_xp_button = 2131296590;
  public static final int umeng_xp_cancel = 2131296556;
  public static final int umeng_xp_content = 2131296582;
  public static final int umeng_xp_content0 = 2131296567;
  public static final int umeng_xp_des = 2131296580;
  public static final int umeng_xp_des0 = 2131296573;
  public static final int umeng_xp_descript = 2131296592;
  public static final int umeng_xp_detail0 = 2131296569;
  public static final int umeng_xp_dev = 2131296572;
  public static final int umeng_xp_display_first = 2131296549;
  public static final int umeng_xp_display_second = 2131296553;
  public static final int umeng_xp_display_switch = 2131296548;
  public static final int umeng_xp_dlCon = 2131296585;
  public static final int umeng_xp_download = 2131296570;
  public static final int umeng_xp_download_popup_title = 2131296589;
  public static final int umeng_xp_flipper = 2131296552;
  public static final int umeng_xp_float_dialog_close = 2131296596;
  public static final int umeng_xp_float_dialog_content = 2131296595;
  public static final int umeng_xp_float_dialog_root = 2131296594;
  public static final int umeng_xp_gallery = 2131296601;
  public static final int umeng_xp_gallery_entity = 2131296606;
  public static final int umeng_xp_gallery_errorpage = 2131296609;
  public static final int umeng_xp_gallery_page_pointer = 2131296602;
  public static final int umeng_xp_gallery_pointer = 2131296607;
  public static final int umeng_xp_gallery_progress = 2131296608;
  public static final int umeng_xp_handler_grid_item_icon = 2131296603;
  public static final int umeng_xp_handler_grid_item_tv = 2131296604;
  public static final int umeng_xp_icon = 2131296577;
  public static final int umeng_xp_icon_area = 2131296576;
  public static final int umeng_xp_imagev = 2131296593;
  public static final int umeng_xp_large_gallery_item_imv = 2131296610;
  public static final int umeng_xp_large_gallery_item_progressbar = 2131296611;
  public static final int umeng_xp_list = 2131296598;
  public static final int umeng_xp_loading = 2131296558;
  public static final int umeng_xp_loading_progress = 2131296559;
  public static final int umeng_xp_loading_view = 2131296557;
  public static final int umeng_xp_message = 2131296599;
  public static final int umeng_xp_more = 2131296562;
  public static final int umeng_xp_name = 2131296579;
  public static final int umeng_xp_name0 = 2131296565;
  public static final int umeng_xp_new_tip = 2131296578;
  public static final int umeng_xp_ok = 2131296588;
  public static final int umeng_xp_open_type = 2131296605;
  public static final int umeng_xp_panelHeight = 2131296584;
  public static final int umeng_xp_pb = 2131296575;
  public static final int umeng_xp_photo = 2131296586;
  public static final int umeng_xp_recom = 2131296613;
  public static final int umeng_xp_rootId = 2131296597;
  public static final int umeng_xp_scroll_view_item_id = 2131296612;
  public static final int umeng_xp_size = 2131296587;
  public static final int umeng_xp_size0 = 2131296566;
  public static final int umeng_xp_template_content = 2131296600;
  public static final int umeng_xp_title = 2131296591;
  public static final int umeng_xp_titleContainer = 2131296564;
  public static final int umeng_xp_web_main = 2131296554;
  public static final int umeng_xp_webview = 2131296616;
  public static final int user_feedback_tv = 2131296283;
  public static final int user_feedback_tv_time = 2131296301;
  public static final int user_feedback_view = 2131296281;
  public static final int user_icon_img = 2131296282;
  /**
   * webView (2131296486), umeng_xp_webview (2131296616) and web_webview (2131296618) are three
   * distinct ids. Each one finds only the view declared with that exact name.
   */
  public static final int webView = 2131296486;
  public static final int web_about_us = 2131296269;
  public static final int web_contact_us = 2131296288;
  public static final int web_webview = 2131296618;
  public static final int widget0 = 2131296332;
  /**
   * The xlistview footer ids are 2131296620 to 2131296622, with progressbar (2131296621) below
   * hint_textview (2131296622).
   */
  public static final int xlistview_footer_content = 2131296620;
  public static final int xlistview_footer_hint_textview = 2131296622;
  public static final int xlistview_footer_progressbar = 2131296621;
  public static final int xlistview_header_arrow = 2131296628;
  public static final int xlistview_header_content = 2131296623;
  public static final int xlistview_header_hint_textview = 2131296625;
  /**
   * The header ids run from content at 2131296623 to progressbar at 2131296629, the largest value
   * in the class; arrow is 2131296628, just below it.
   */
  public static final int xlistview_header_progressbar = 2131296629;
  public static final int xlistview_header_text = 2131296624;
  public static final int xlistview_header_time = 2131296627;
  public static final int xlistview_header_timelabel = 2131296626;
  /**
   * jg_text, zh_text and tg_text are 2131296297, 2131296298 and 2131296299; zh_text is declared
   * last only because of name order.
   */
  public static final int zh_text = 2131296298;
}
