/*
 * Holds raw-resource IDs, type byte 0x10, with entry 2 absent from the sequence.
 */
package com.quavafen.base_clean;

public final class R$raw {
  public static final int guide_font_setting_permission = 0x7f100000;

  public static final int keep = 0x7f100001;

  public static final int zeus_keep_res_live = 0x7f100003;

  private R$raw() {}
}
