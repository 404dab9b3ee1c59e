/*
 * Holds boolean resource identifiers; 0x7f040002 has no field here, between its neighbours.
 */
package com.scwang.smart.refresh.header.classics;

public final class R$bool {
  public static int abc_action_bar_embed_tabs = 0x7f040000;
  public static int abc_config_actionMenuItemAllCaps = 0x7f040001;
  public static int mtrl_btn_textappearance_all_caps = 0x7f040003;

  private R$bool() {}
}
