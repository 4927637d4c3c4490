/*
 * Lists the integer identifiers of the app's XML resources: twenty-two constants whose values
 * share the prefix 0x7f14. Their low 16 bits run from 0x0000 to 0x0015 in alphabetical order of
 * their names.
 */
package com.calvevan.app;

public final class R$xml {
  /**
   * Type byte 0x14 marks this group. For example, 0x7f140006 for network_security_config decodes
   * as package 0x7f, type 0x14, entry 6.
   */
  public static final int bd_file_paths = 0x7f140000;

  public static final int file_paths = 0x7f140001;

  public static final int filepath = 0x7f140002;

  public static final int gdt_file_path = 0x7f140003;

  public static final int ksad_file_paths = 0x7f140004;

  public static final int livewallpapervideo = 0x7f140005;

  public static final int network_security_config = 0x7f140006;

  public static final int sceneadsdk_path = 0x7f140007;

  public static final int standalone_badge = 0x7f140008;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140009;

  public static final int standalone_badge_gravity_bottom_start = 0x7f14000a;

  public static final int standalone_badge_gravity_top_start = 0x7f14000b;

  public static final int standalone_badge_offset = 0x7f14000c;

  public static final int util_code_provider_paths = 0x7f14000d;

  public static final int widget_green_package = 0x7f14000e;

  public static final int widget_packet = 0x7f14000f;

  public static final int widget_risk = 0x7f140010;

  public static final int widget_traffic_red_packet = 0x7f140011;

  public static final int widget_wifi_4x1 = 0x7f140012;

  public static final int widget_wifi_connect = 0x7f140013;

  public static final int widget_wifi_green_info = 0x7f140014;

  public static final int widget_wifi_link = 0x7f140015;

  /**
   * Private so the class is never instantiated and only its static fields are used.
   */
  private R$xml() {
  }
}
