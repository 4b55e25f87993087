/*
 * Holds int IDs for raw resource files; each value is 0x7F05 plus an entry index, from 0 (fail) to
 * 6 (succ).
 */
package com.pelsania.hanzi;

public final class R$raw {
    public static final int fail = 2131034112;
    public static final int hanzi = 2131034113;
    public static final int rotate = 2131034114;
    public static final int same = 2131034115;
    public static final int seed = 2131034116;
    public static final int seed_3005 = 2131034117;
    public static final int succ = 2131034118;
}
