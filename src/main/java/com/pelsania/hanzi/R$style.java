/*
 * Maps each style or theme name to its int ID, for code that passes a style resource by number; it
 * holds constants only, with no state or methods.
 */
package com.pelsania.hanzi;

/**
 * Every value is 0x7F0A plus an entry index. SwipeBack is 2131361792 (0x7F0A0000, index 0) and
 * content_overlay is 2131361829 (index 37), so the 38 fields cover indexes 0 to 37.
 */
public final class R$style {
    public static final int AppBaseDialog = 2131361820;
    public static final int AppDialog = 2131361821;
    public static final int Dialog_Fullscreen = 2131361819;
    public static final int SwipeBack = 2131361792;
    /**
     * Theme_UMDialog (2131361805) is one below Theme_UMDefault (2131361806), the reverse of their
     * listing order. Numbering here does not follow the alphabet, so look values up by name.
     */
    public static final int Theme_UMDefault = 2131361806;
    public static final int Theme_UMDialog = 2131361805;
    public static final int TitleBar = 2131361793;
    public static final int TitleBarMiddleText = 2131361794;
    public static final int TitleBarRightImg = 2131361796;
    public static final int TitleBarRightText = 2131361795;
    /**
     * Dialog_Fullscreen, AppBaseDialog, AppDialog and Translucent_NoTitle take the consecutive
     * values 2131361819 to 2131361822.
     */
    public static final int Translucent_NoTitle = 2131361822;
    public static final int XListViewStyle = 2131361818;
    public static final int content_overlay = 2131361829;
    public static final int loading_dialog_progress = 2131361823;
    public static final int rb_sty23 = 2131361824;
    public static final int rb_sty45 = 2131361825;
    public static final int title_bar_sty = 2131361826;
    public static final int title_buttom_left = 2131361827;
    public static final int title_txt_sty = 2131361828;
    public static final int umeng_socialize_action_bar_item_im = 2131361798;
    public static final int umeng_socialize_action_bar_item_tv = 2131361799;
    public static final int umeng_socialize_action_bar_itemlayout = 2131361797;
    public static final int umeng_socialize_dialog_anim_fade = 2131361803;
    public static final int umeng_socialize_dialog_animations = 2131361802;
    public static final int umeng_socialize_divider = 2131361807;
    public static final int umeng_socialize_edit_padding = 2131361809;
    public static final int umeng_socialize_list_item = 2131361808;
    public static final int umeng_socialize_popup_dialog = 2131361801;
    public static final int umeng_socialize_popup_dialog_anim = 2131361800;
    public static final int umeng_socialize_shareboard_animation = 2131361804;
    public static final int umeng_xp_dialog_animations = 2131361817;
    public static final int umeng_xp_dialog_but = 2131361813;
    public static final int umeng_xp_dialog_cancel = 2131361815;
    public static final int umeng_xp_dialog_download = 2131361814;
    public static final int umeng_xp_dialog_download_window = 2131361816;
    public static final int umeng_xp_download_but = 2131361811;
    public static final int umeng_xp_grad_but = 2131361810;
    public static final int umeng_xp_more_but = 2131361812;
}
