/*
 * Pairs arrays of attribute IDs with index constants that pick an element from them. For example,
 * TitleBar_titleName (0) selects 2130771969 from titleBarAttrs.
 */
package com.pelsania.hanzi;

public final class R$styleable {
    public static final int SquareView_height_weight = 1;
    public static final int SquareView_width_weight = 0;
    public static final int SwipeBackLayout_edge_flag = 1;
    public static final int SwipeBackLayout_edge_size = 0;
    public static final int SwipeBackLayout_shadow_bottom = 4;
    public static final int SwipeBackLayout_shadow_left = 2;
    public static final int SwipeBackLayout_shadow_right = 3;
    public static final int TitleBar_titleGravity = 1;
    public static final int TitleBar_titleName = 0;
    public static final int loadmore_listview_is_footer_padding = 0;
    public static final int[] titleBarAttrs = {2130771969, 2130771970};
    /**
     * Read against this five-element array, SwipeBackLayout_shadow_bottom (4) selects the last ID,
     * 2130771975.
     */
    public static final int[] swipeBackLayoutAttrs = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975};
    public static final int[] squareViewAttrs = {2130771977, 2130771978};
    public static final int[] loadmoreListviewAttrs = {2130771968};
}
