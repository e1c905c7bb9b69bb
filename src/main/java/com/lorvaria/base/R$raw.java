/*
 * Three static int constants read by name; values skip 2131755010, so they are not contiguous.
 */
package com.lorvaria.base;

public final class R$raw {
    public static final int guide_font_setting_permission = 2131755008;
    public static final int keep = 2131755009;
    public static final int zeus_keep_res_live = 2131755011;

    private R$raw() {
    }
}
