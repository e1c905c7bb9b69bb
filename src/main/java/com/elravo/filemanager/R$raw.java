/*
 * Holds int identifiers for three raw resources, read through static constants only.
 */
package com.elravo.filemanager;

public final class R$raw {

    public static final int guide_font_setting_permission = 2131755008;

    public static final int keep = 2131755009;

    public static final int zeus_keep_res_live = 2131755011;

    private R$raw() {
    }
}
