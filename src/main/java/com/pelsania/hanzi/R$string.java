/*
 * Maps every text resource name to the int ID that resource lookups take. It covers the app's own
 * texts and the interface_, umeng_, UM and xlistview_ entries, and holds constants only, with no
 * state or methods. The fields are listed by name but numbered in a different order, so a field's
 * place in the listing tells nothing about its value; look each value up by name.
 */
package com.pelsania.hanzi;

/**
 * Callers get these numbers inlined at compile time, so renumbering an entry here reaches them
 * only when they are rebuilt.
 */
public final class R$string {
    /**
     * Code-point sorting puts the capitalised UM entries first. Their values form one block from
     * 2131230800 to 2131230813 (0x7F080050 to 0x7F08005D), starting with UMBreak_Network and
     * ending with UMUpdateCheck.
     */
    public static final int UMAppUpdate = 2131230808;
    public static final int UMBreak_Network = 2131230800;
    public static final int UMDialog_InstallAPK = 2131230812;
    public static final int UMGprsCondition = 2131230806;
    public static final int UMIgnore = 2131230810;
    public static final int UMNewVersion = 2131230802;
    public static final int UMNotNow = 2131230809;
    public static final int UMTargetSize = 2131230805;
    public static final int UMToast_IsUpdating = 2131230811;
    public static final int UMUpdateCheck = 2131230813;
    public static final int UMUpdateContent = 2131230803;
    public static final int UMUpdateNow = 2131230807;
    public static final int UMUpdateSize = 2131230804;
    public static final int UMUpdateTitle = 2131230801;
    /**
     * The alert_dialog_ values are spread out. ok and cancel are 2131230916 and 2131230917. The
     * single_choice ones are 918 to 920 in study, review, quiz order, and test_result is 924. The
     * _end ones are 926 to 928 in learn, review, quiz order.
     */
    public static final int alert_dialog_cancel = 2131230917;
    public static final int alert_dialog_learn_end = 2131230926;
    public static final int alert_dialog_ok = 2131230916;
    public static final int alert_dialog_quiz_end = 2131230928;
    public static final int alert_dialog_review_end = 2131230927;
    public static final int alert_dialog_single_choice_quiz = 2131230920;
    public static final int alert_dialog_single_choice_review = 2131230919;
    public static final int alert_dialog_single_choice_study = 2131230918;
    public static final int alert_dialog_test_result = 2131230924;
    /**
     * app_name holds the lowest string value, 2131230720, which is 0x7F080000: package byte 0x7F,
     * type byte 0x08 for strings, entry index 0.
     */
    public static final int app_name = 2131230720;
    /**
     * btnChoice_text (2131230888) is the only entry between the sort_listen_ run and
     * strCompanyName.
     */
    public static final int btnChoice_text = 2131230888;
    /**
     * The download_ entries split into two runs. begin, stop, resume, retry and remove are indexes
     * 4 to 8, while download_percent_default and download_title_default are 211 and 212, the two
     * highest string IDs.
     */
    public static final int download_begin = 2131230724;
    public static final int download_percent_default = 2131230931;
    public static final int download_remove = 2131230728;
    public static final int download_resume = 2131230726;
    public static final int download_retry = 2131230727;
    public static final int download_stop = 2131230725;
    public static final int download_title_default = 2131230932;
    /**
     * exit (2131230925) falls between alert_dialog_test_result and alert_dialog_learn_end in
     * value.
     */
    public static final int exit = 2131230925;
    public static final int fd_content = 2131230930;
    /**
     * The interface_ entries, including the aps_ ones, fill one unbroken run of 45 IDs. It goes
     * from 2131230840 (interface_preload, index 120) to 2131230884 (interface_isValidPassport,
     * index 164), although the listing interleaves them.
     */
    public static final int interface_aps_checkNewCount = 2131230882;
    public static final int interface_aps_genLoginToken = 2131230852;
    public static final int interface_aps_getAnnoucementList = 2131230881;
    public static final int interface_aps_getMemberBasicInfo = 2131230856;
    public static final int interface_aps_getUserNotificationList = 2131230880;
    public static final int interface_aps_regDevice = 2131230879;
    public static final int interface_aps_report = 2131230876;
    public static final int interface_aps_uploadKidAvatar = 2131230855;
    public static final int interface_commentAudio = 2131230862;
    public static final int interface_diggobj = 2131230872;
    public static final int interface_favoriteListen = 2131230860;
    public static final int interface_findPassword = 2131230847;
    public static final int interface_getAppList = 2131230867;
    public static final int interface_getAudioList = 2131230873;
    public static final int interface_getAudioListByToplist = 2131230868;
    public static final int interface_getAudioListOfTopicById = 2131230875;
    public static final int interface_getAudioTopics = 2131230874;
    public static final int interface_getCatList = 2131230841;
    public static final int interface_getCommentList = 2131230866;
    public static final int interface_getCommentsByAudioId = 2131230863;
    public static final int interface_getFavoriteListenList = 2131230859;
    public static final int interface_getHotKeyWord = 2131230845;
    public static final int interface_getListenContent = 2131230846;
    public static final int interface_getListenListByAuthor = 2131230858;
    public static final int interface_getListeninfo = 2131230842;
    public static final int interface_getSearchListen = 2131230844;
    public static final int interface_getSysRecommendListenList = 2131230843;
    public static final int interface_getToplist = 2131230857;
    public static final int interface_getlistenedListenList = 2131230865;
    public static final int interface_guestbook = 2131230877;
    public static final int interface_guestbookReplyList = 2131230878;
    public static final int interface_isValidPassport = 2131230884;
    public static final int interface_listenAudio = 2131230864;
    public static final int interface_loginBySns = 2131230871;
    public static final int interface_orderListen = 2131230869;
    public static final int interface_preload = 2131230840;
    public static final int interface_register = 2131230850;
    public static final int interface_register_new = 2131230851;
    public static final int interface_resetPassword = 2131230848;
    public static final int interface_sendMobileVerifyCode = 2131230883;
    public static final int interface_setDeviceKidInfo = 2131230853;
    public static final int interface_setKidInfo = 2131230854;
    public static final int interface_setNickname = 2131230849;
    public static final int interface_unFavoriteListen = 2131230861;
    public static final int interface_youlike = 2131230870;
    /**
     * loading (2131230722) is a separate entry from str_loading_title, str_loading_content and
     * tipslayout_loading_content, and each one resolves on its own.
     */
    public static final int loading = 2131230722;
    public static final int menuMore = 2131230929;
    public static final int more = 2131230721;
    /**
     * The four pull_to_refresh_ labels use indexes 25 to 28 in pull, release, refreshing, tap
     * order, which is not their order in this listing.
     */
    public static final int pull_to_refresh_pull_label = 2131230745;
    public static final int pull_to_refresh_refreshing_label = 2131230747;
    public static final int pull_to_refresh_release_label = 2131230746;
    public static final int pull_to_refresh_tap_label = 2131230748;
    /**
     * The sort_listen_ entries take 2131230885 to 2131230887, right after the interface_ run, in
     * this order: custom_rated_desc, age_asc, create_ts_desc.
     */
    public static final int sort_listen_age_asc = 2131230886;
    public static final int sort_listen_create_ts_desc = 2131230887;
    public static final int sort_listen_custom_rated_desc = 2131230885;
    /**
     * Most str-prefixed texts run from strCompanyName (2131230889) to strQuiz67 (2131230915). In
     * that run, strStudy, strReview and strTest are 901, 902 and 903, and each 23, 45, 67 trio
     * (strYear, strStudy, strJigsaw, strQuiz) takes three consecutive values.
     */
    public static final int strAbout = 2131230894;
    public static final int strBack = 2131230896;
    public static final int strCompanyName = 2131230889;
    /**
     * strDf (2131230921) and strTestResult (2131230922) fall outside that run, between the
     * single_choice alert entries and thisTestResult (2131230923).
     */
    public static final int strDf = 2131230921;
    public static final int strFindWord23 = 2131230911;
    public static final int strHomeUrl = 2131230890;
    public static final int strJigsaw23 = 2131230908;
    public static final int strJigsaw45 = 2131230909;
    public static final int strJigsaw67 = 2131230910;
    public static final int strKnowHanzi = 2131230900;
    public static final int strMatWord45 = 2131230912;
    public static final int strMenu = 2131230904;
    public static final int strProductName = 2131230891;
    public static final int strQuiz23 = 2131230913;
    public static final int strQuiz45 = 2131230914;
    public static final int strQuiz67 = 2131230915;
    public static final int strReview = 2131230902;
    public static final int strSettings = 2131230895;
    public static final int strStudy = 2131230901;
    public static final int strStudy23 = 2131230905;
    public static final int strStudy45 = 2131230906;
    public static final int strStudy67 = 2131230907;
    public static final int strTest = 2131230903;
    public static final int strTestResult = 2131230922;
    public static final int strYear23 = 2131230897;
    public static final int strYear45 = 2131230898;
    public static final int strYear67 = 2131230899;
    public static final int str_loading_content = 2131230893;
    public static final int str_loading_title = 2131230892;
    /**
     * The str_page_err_ messages are indexes 9 and 10, next to the tipslayout_ texts at 11 and 12.
     * By value, tipslayout_loading_content comes before tipslayout_error_text.
     */
    public static final int str_page_err_load = 2131230729;
    public static final int str_page_err_notconn = 2131230730;
    public static final int thisTestResult = 2131230923;
    public static final int tipslayout_error_text = 2131230732;
    public static final int tipslayout_loading_content = 2131230731;
    /**
     * The umeng_common_ entries take indexes 13 to 24. info_exist is 733 and info_interrupt is
     * 734, followed by pause, continue and cancel at 735 to 737.
     */
    public static final int umeng_common_action_cancel = 2131230737;
    public static final int umeng_common_action_continue = 2131230736;
    public static final int umeng_common_action_info_exist = 2131230733;
    public static final int umeng_common_action_pause = 2131230735;
    public static final int umeng_common_download_failed = 2131230742;
    public static final int umeng_common_download_finish = 2131230743;
    public static final int umeng_common_download_notification_prefix = 2131230738;
    public static final int umeng_common_info_interrupt = 2131230734;
    public static final int umeng_common_network_break_alert = 2131230741;
    public static final int umeng_common_patch_finish = 2131230744;
    public static final int umeng_common_start_download_notification = 2131230739;
    public static final int umeng_common_start_patch_notification = 2131230740;
    /**
     * umeng_example_home_btn_plus lacks the umeng_socialize_ prefix, but its value, 2131230793,
     * lies inside the umeng_socialize_ range of 2131230749 to 2131230799.
     */
    public static final int umeng_example_home_btn_plus = 2131230793;
    /**
     * Within that range, entries that share a pattern get adjacent values. The text_*_key entries
     * run 784 to 791, and the waitting_ ones run 778 to 783, with waitting_share apart at 794.
     */
    public static final int umeng_socialize_back = 2131230752;
    public static final int umeng_socialize_cancel_btn_str = 2131230796;
    public static final int umeng_socialize_comment = 2131230750;
    public static final int umeng_socialize_comment_detail = 2131230751;
    public static final int umeng_socialize_content_hint = 2131230795;
    public static final int umeng_socialize_friends = 2131230754;
    public static final int umeng_socialize_img_des = 2131230798;
    public static final int umeng_socialize_login = 2131230765;
    public static final int umeng_socialize_login_qq = 2131230764;
    public static final int umeng_socialize_msg_hor = 2131230760;
    public static final int umeng_socialize_msg_min = 2131230759;
    public static final int umeng_socialize_msg_sec = 2131230758;
    public static final int umeng_socialize_near_At = 2131230753;
    public static final int umeng_socialize_network_break_alert = 2131230749;
    public static final int umeng_socialize_send = 2131230755;
    public static final int umeng_socialize_send_btn_str = 2131230797;
    public static final int umeng_socialize_share = 2131230799;
    public static final int umeng_socialize_share_content = 2131230763;
    public static final int umeng_socialize_text_add_custom_platform = 2131230792;
    public static final int umeng_socialize_text_authorize = 2131230767;
    public static final int umeng_socialize_text_choose_account = 2131230766;
    public static final int umeng_socialize_text_comment_hint = 2131230771;
    public static final int umeng_socialize_text_douban_key = 2131230789;
    public static final int umeng_socialize_text_friend_list = 2131230772;
    public static final int umeng_socialize_text_login_fail = 2131230770;
    public static final int umeng_socialize_text_qq_key = 2131230786;
    public static final int umeng_socialize_text_qq_zone_key = 2131230787;
    public static final int umeng_socialize_text_renren_key = 2131230788;
    public static final int umeng_socialize_text_sina_key = 2131230785;
    public static final int umeng_socialize_text_tencent_key = 2131230784;
    public static final int umeng_socialize_text_tencent_no_connection = 2131230774;
    public static final int umeng_socialize_text_tencent_no_install = 2131230777;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230775;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131230776;
    public static final int umeng_socialize_text_ucenter = 2131230769;
    public static final int umeng_socialize_text_unauthorize = 2131230768;
    public static final int umeng_socialize_text_visitor = 2131230773;
    public static final int umeng_socialize_text_waitting = 2131230778;
    public static final int umeng_socialize_text_waitting_message = 2131230783;
    public static final int umeng_socialize_text_waitting_qq = 2131230781;
    public static final int umeng_socialize_text_waitting_redirect = 2131230782;
    public static final int umeng_socialize_text_waitting_share = 2131230794;
    public static final int umeng_socialize_text_waitting_weixin = 2131230779;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131230780;
    public static final int umeng_socialize_text_weixin_circle_key = 2131230791;
    public static final int umeng_socialize_text_weixin_key = 2131230790;
    public static final int umeng_socialize_tip_blacklist = 2131230756;
    public static final int umeng_socialize_tip_loginfailed = 2131230757;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131230761;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131230762;
    /**
     * The umeng_xp_ entries fill 2131230814 to 2131230830 without a gap, from umeng_xp_size to
     * umeng_xp_info_banner_deprecated.
     */
    public static final int umeng_xp_action_browse = 2131230816;
    public static final int umeng_xp_action_callphone = 2131230818;
    public static final int umeng_xp_action_download = 2131230817;
    public static final int umeng_xp_action_open = 2131230815;
    public static final int umeng_xp_back = 2131230821;
    public static final int umeng_xp_back_to_top = 2131230820;
    public static final int umeng_xp_dowloadOrNot = 2131230822;
    public static final int umeng_xp_dowload_dialog_cinfo = 2131230825;
    public static final int umeng_xp_dowload_dialog_dinfo = 2131230824;
    public static final int umeng_xp_failed_loading = 2131230826;
    public static final int umeng_xp_info_banner_deprecated = 2131230830;
    public static final int umeng_xp_more = 2131230819;
    public static final int umeng_xp_network_break_alert = 2131230829;
    public static final int umeng_xp_no_browser_tips = 2131230827;
    public static final int umeng_xp_size = 2131230814;
    public static final int umeng_xp_tip_download_pre = 2131230828;
    public static final int umeng_xp_title_info = 2131230823;
    /**
     * update_time is index 3 (2131230723), among the lowest values, not beside the names it sorts
     * with.
     */
    public static final int update_time = 2131230723;
    /**
     * The xlistview_ texts take 2131230831 to 2131230839. The header hints (normal, ready,
     * loading) are 831 to 833 and header_last_time is 834. The footer hints are 835 and 836, and
     * the loadmore hints (normal, ready, loading) are 837 to 839.
     */
    public static final int xlistview_footer_hint_normal = 2131230835;
    public static final int xlistview_footer_hint_ready = 2131230836;
    public static final int xlistview_header_hint_loading = 2131230833;
    public static final int xlistview_header_hint_normal = 2131230831;
    public static final int xlistview_header_hint_ready = 2131230832;
    public static final int xlistview_header_last_time = 2131230834;
    public static final int xlistview_header_loadmore_hint_loading = 2131230839;
    public static final int xlistview_header_loadmore_hint_normal = 2131230837;
    /**
     * The 213 fields here use values from 2131230720 to 2131230932, a span of exactly 213 numbers.
     */
    public static final int xlistview_header_loadmore_hint_ready = 2131230838;
}
