/*
 * Maps each layout name to a fixed int ID that resource-loading calls take, so code can name a
 * layout without a string lookup at run time. The class holds only constants, with no state or
 * methods and no call order to respect. The values have to agree with the resource table packaged
 * with the app, so they are assigned together with it and are not numbers to pick by hand.
 */
package com.pelsania.hanzi;

/**
 * Every field is a static final int with a constant initializer, so Java copies the number itself
 * into any class that reads it. A changed value reaches that class only when it is recompiled.
 */
public final class R$layout {
    /**
     * Each value splits into hex parts. For example, 2130903040 is 0x7F030000: 0x7F is the
     * application package, 0x03 is the resource type shared by every field in this class, and the
     * low 16 bits are the entry index, here 0.
     */
    public static final int about_us = 2130903040;
    /**
     * Values rise by one down this list, so entry indexes follow the alphabetical order of the
     * names. about_us_detail is 0x7F030001, which is index 1.
     */
    public static final int about_us_detail = 2130903041;
    public static final int about_us_web = 2130903042;
    public static final int account_guestbook_activity = 2130903043;
    public static final int account_guestbook_item = 2130903044;
    public static final int alert_listitem = 2130903045;
    public static final int common_loadmore_footer = 2130903046;
    public static final int contact_us = 2130903047;
    public static final int dg_style_01 = 2130903048;
    public static final int dialog_hcy = 2130903049;
    public static final int dialog_progress_layout = 2130903050;
    public static final int gridview_menu = 2130903051;
    public static final int guestbook_guest_item = 2130903052;
    public static final int guestbook_team_item = 2130903053;
    public static final int item_menu = 2130903054;
    public static final int menu = 2130903055;
    public static final int menu_learn = 2130903056;
    public static final int menu_more = 2130903057;
    public static final int moreapp_item = 2130903058;
    public static final int moreapp_layout = 2130903059;
    public static final int notifycation_download_view = 2130903060;
    /**
     * The quiz, review and study groups each come in 23, 45 and 67 variants. The same suffix in
     * the next group is three IDs later; for example, quiz23 is index 21 and review_23 is index
     * 24.
     */
    public static final int quiz23 = 2130903061;
    public static final int quiz45 = 2130903062;
    public static final int quiz67 = 2130903063;
    public static final int review_23 = 2130903064;
    public static final int review_45 = 2130903065;
    public static final int review_67 = 2130903066;
    public static final int splash = 2130903067;
    public static final int study_23 = 2130903068;
    public static final int study_45 = 2130903069;
    public static final int study_67 = 2130903070;
    public static final int swipeback_layout = 2130903071;
    public static final int testresult = 2130903072;
    public static final int tipslayout_error_layout = 2130903073;
    public static final int tipslayout_loading_layout = 2130903074;
    public static final int titlebar = 2130903075;
    public static final int titlebar_item_img = 2130903076;
    public static final int titlebar_item_text = 2130903077;
    /**
     * From here the umeng_ entries run without a gap from index 38 to index 98, which is
     * umeng_xp_webview_landing_page at 2130903138.
     */
    public static final int umeng_common_download_notification = 2130903078;
    public static final int umeng_socialize_actionbar = 2130903079;
    public static final int umeng_socialize_at_item = 2130903080;
    public static final int umeng_socialize_at_overlay = 2130903081;
    public static final int umeng_socialize_at_view = 2130903082;
    public static final int umeng_socialize_base_alert_dialog = 2130903083;
    public static final int umeng_socialize_base_alert_dialog_button = 2130903084;
    public static final int umeng_socialize_bind_select_dialog = 2130903085;
    public static final int umeng_socialize_comment_content = 2130903086;
    public static final int umeng_socialize_comment_detail = 2130903087;
    public static final int umeng_socialize_comment_detail_nomap = 2130903088;
    public static final int umeng_socialize_comment_item = 2130903089;
    public static final int umeng_socialize_comment_more = 2130903090;
    public static final int umeng_socialize_comment_view = 2130903091;
    public static final int umeng_socialize_composer_header = 2130903092;
    public static final int umeng_socialize_failed_load_page = 2130903093;
    public static final int umeng_socialize_full_alert_dialog = 2130903094;
    public static final int umeng_socialize_full_alert_dialog_item = 2130903095;
    public static final int umeng_socialize_full_curtain = 2130903096;
    public static final int umeng_socialize_oauth_dialog = 2130903097;
    public static final int umeng_socialize_post_comment = 2130903098;
    public static final int umeng_socialize_post_comment_platform = 2130903099;
    public static final int umeng_socialize_post_share = 2130903100;
    public static final int umeng_socialize_pull_to_refresh_header = 2130903101;
    public static final int umeng_socialize_shareboard_item = 2130903102;
    public static final int umeng_socialize_simple_spinner_item = 2130903103;
    public static final int umeng_socialize_titile_bar = 2130903104;
    public static final int umeng_socialize_titile_bar_comment = 2130903105;
    public static final int umeng_socialize_ucenter = 2130903106;
    public static final int umeng_socialize_ucenter_platform_item = 2130903107;
    public static final int umeng_update_dialog = 2130903108;
    public static final int umeng_xp_banner = 2130903109;
    public static final int umeng_xp_clould_dialog = 2130903110;
    public static final int umeng_xp_component_back_bottom = 2130903111;
    public static final int umeng_xp_component_back_top = 2130903112;
    public static final int umeng_xp_component_flipper_content = 2130903113;
    public static final int umeng_xp_component_focus_banner = 2130903114;
    public static final int umeng_xp_component_foucused_app = 2130903115;
    public static final int umeng_xp_container_banner = 2130903116;
    public static final int umeng_xp_container_banner_more = 2130903117;
    public static final int umeng_xp_download_dialog = 2130903118;
    public static final int umeng_xp_download_dialog_landscape = 2130903119;
    public static final int umeng_xp_fimageview_landscape = 2130903120;
    public static final int umeng_xp_fimageview_portrait = 2130903121;
    public static final int umeng_xp_floatdialog_content = 2130903122;
    public static final int umeng_xp_full_screen_focus = 2130903123;
    public static final int umeng_xp_full_screen_list = 2130903124;
    public static final int umeng_xp_full_screen_list_layout = 2130903125;
    public static final int umeng_xp_handler_gallery = 2130903126;
    public static final int umeng_xp_handler_grid_item = 2130903127;
    public static final int umeng_xp_handler_template = 2130903128;
    public static final int umeng_xp_highlight_banner = 2130903129;
    public static final int umeng_xp_highlight_banner_more = 2130903130;
    public static final int umeng_xp_large_gallery = 2130903131;
    public static final int umeng_xp_large_gallery_item = 2130903132;
    public static final int umeng_xp_normal_banner = 2130903133;
    public static final int umeng_xp_partners_banner = 2130903134;
    public static final int umeng_xp_partners_banner_grid_item = 2130903135;
    public static final int umeng_xp_recom_header = 2130903136;
    public static final int umeng_xp_scroll_view_list = 2130903137;
    public static final int umeng_xp_webview_landing_page = 2130903138;
    /**
     * update_dialog (index 99) comes after the umeng_ block in name order. It is a separate entry
     * from umeng_update_dialog at index 68.
     */
    public static final int update_dialog = 2130903139;
    public static final int web_layout = 2130903140;
    public static final int xlistview_footer = 2130903141;
    /**
     * xlistview_header is the last entry, 0x7F030066 or index 102, which gives 103 layout IDs in
     * all.
     */
    public static final int xlistview_header = 2130903142;
}
