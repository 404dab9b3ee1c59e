/*
 * Holds integer identifiers for drawable resources as public static fields. All of them share the
 * upper half 0x7f07 and increase down the list. Each value is an opaque handle to pass to Android
 * resource lookups. Because the fields are static but not final, they are shared mutable state: an
 * assignment anywhere changes the value every later reader sees, javac cannot inline them, and
 * none of them can be a switch case label. The final class and private constructor make the class
 * a namespace only.
 */
package com.scwang.smart.refresh.header.classics;

/**
 * Every value in the list is distinct because the values strictly increase, so each number maps
 * back to exactly one field name here.
 */
public final class R$drawable {
  /**
   * 0x7f070029 is the lowest value in the class. Offsets from it match list positions only up to
   * the first gap: abc_vector_test at 0x7f070077 is 0x4e = 78 steps on and is also the 79th field.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f070029;
  public static int abc_action_bar_item_background_material = 0x7f07002a;
  public static int abc_btn_borderless_material = 0x7f07002b;
  public static int abc_btn_check_material = 0x7f07002c;
  /**
   * This field takes the next value after abc_btn_check_material even though the names differ only
   * by a suffix, so passing one where the other is meant selects a different drawable.
   */
  public static int abc_btn_check_material_anim = 0x7f07002d;
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f07002e;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f07002f;
  public static int abc_btn_colored_material = 0x7f070030;
  public static int abc_btn_default_mtrl_shape = 0x7f070031;
  public static int abc_btn_radio_material = 0x7f070032;
  public static int abc_btn_radio_material_anim = 0x7f070033;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070034;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070035;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070036;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070037;
  public static int abc_cab_background_internal_bg = 0x7f070038;
  public static int abc_cab_background_top_material = 0x7f070039;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f07003a;
  public static int abc_control_background_material = 0x7f07003b;
  public static int abc_dialog_material_background = 0x7f07003c;
  public static int abc_edit_text_material = 0x7f07003d;
  public static int abc_ic_ab_back_material = 0x7f07003e;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07003f;
  public static int abc_ic_clear_material = 0x7f070040;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070041;
  public static int abc_ic_go_search_api_material = 0x7f070042;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070043;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070044;
  public static int abc_ic_menu_overflow_material = 0x7f070045;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070046;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070047;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f070048;
  public static int abc_ic_search_api_material = 0x7f070049;
  public static int abc_ic_voice_search_api_material = 0x7f07004a;
  public static int abc_item_background_holo_dark = 0x7f07004b;
  public static int abc_item_background_holo_light = 0x7f07004c;
  public static int abc_list_divider_material = 0x7f07004d;
  public static int abc_list_divider_mtrl_alpha = 0x7f07004e;
  public static int abc_list_focused_holo = 0x7f07004f;
  public static int abc_list_longpressed_holo = 0x7f070050;
  public static int abc_list_pressed_holo_dark = 0x7f070051;
  public static int abc_list_pressed_holo_light = 0x7f070052;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f070053;
  public static int abc_list_selector_background_transition_holo_light = 0x7f070054;
  public static int abc_list_selector_disabled_holo_dark = 0x7f070055;
  public static int abc_list_selector_disabled_holo_light = 0x7f070056;
  public static int abc_list_selector_holo_dark = 0x7f070057;
  public static int abc_list_selector_holo_light = 0x7f070058;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070059;
  public static int abc_popup_background_mtrl_mult = 0x7f07005a;
  public static int abc_ratingbar_indicator_material = 0x7f07005b;
  public static int abc_ratingbar_material = 0x7f07005c;
  public static int abc_ratingbar_small_material = 0x7f07005d;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f07005e;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005f;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070060;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f070061;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f070062;
  public static int abc_seekbar_thumb_material = 0x7f070063;
  public static int abc_seekbar_tick_mark_material = 0x7f070064;
  public static int abc_seekbar_track_material = 0x7f070065;
  public static int abc_spinner_mtrl_am_alpha = 0x7f070066;
  public static int abc_spinner_textfield_background_material = 0x7f070067;
  public static int abc_star_black_48dp = 0x7f070068;
  public static int abc_star_half_black_48dp = 0x7f070069;
  public static int abc_switch_thumb_material = 0x7f07006a;
  public static int abc_switch_track_mtrl_alpha = 0x7f07006b;
  public static int abc_tab_indicator_material = 0x7f07006c;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f07006d;
  public static int abc_text_cursor_material = 0x7f07006e;
  public static int abc_text_select_handle_left_mtrl = 0x7f07006f;
  public static int abc_text_select_handle_middle_mtrl = 0x7f070070;
  public static int abc_text_select_handle_right_mtrl = 0x7f070071;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f070072;
  public static int abc_textfield_default_mtrl_alpha = 0x7f070073;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070074;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f070075;
  public static int abc_textfield_search_material = 0x7f070076;
  public static int abc_vector_test = 0x7f070077;
  /**
   * The sequence skips from 0x7f070077 to 0x7f07007f here, so 0x7f070078 through 0x7f07007e have
   * no name in this class, and offsets from the first field stop matching list positions.
   */
  public static int avd_hide_password = 0x7f07007f;
  public static int avd_show_password = 0x7f070080;
  /**
   * A gap of 28 values, 0x7f070081 through 0x7f07009c, separates avd_show_password from this
   * field.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f07009d;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07009e;
  public static int btn_checkbox_unchecked_mtrl = 0x7f07009f;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700a0;
  public static int btn_radio_off_mtrl = 0x7f0700a1;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0700a2;
  public static int btn_radio_on_mtrl = 0x7f0700a3;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0700a4;
  /**
   * After 0x7f0700a4 the next value is 0x7f0700a9, which skips four.
   */
  public static int design_fab_background = 0x7f0700a9;
  public static int design_ic_visibility = 0x7f0700aa;
  public static int design_ic_visibility_off = 0x7f0700ab;
  public static int design_password_eye = 0x7f0700ac;
  public static int design_snackbar_background = 0x7f0700ad;
  /**
   * Values jump from 0x7f0700ad to 0x7f0700bb, leaving thirteen unassigned values in between.
   */
  public static int ic_arrow_back_black_24 = 0x7f0700bb;
  public static int ic_clear_black_24 = 0x7f0700bc;
  public static int ic_clock_black_24dp = 0x7f0700bd;
  /**
   * 0x7f0700be is skipped just above this field, and 0x7f0700c0 and 0x7f0700c1 are skipped just
   * below it before ic_m3_chip_check.
   */
  public static int ic_keyboard_black_24dp = 0x7f0700bf;
  public static int ic_m3_chip_check = 0x7f0700c2;
  public static int ic_m3_chip_checked_circle = 0x7f0700c3;
  public static int ic_m3_chip_close = 0x7f0700c4;
  public static int ic_mtrl_checked_circle = 0x7f0700c5;
  public static int ic_mtrl_chip_checked_black = 0x7f0700c6;
  public static int ic_mtrl_chip_checked_circle = 0x7f0700c7;
  public static int ic_mtrl_chip_close_circle = 0x7f0700c8;
  public static int ic_search_black_24 = 0x7f0700c9;
  /**
   * This is the widest gap in the class: 198 values, 0x7f0700ca through 0x7f07018f, lie between
   * ic_search_black_24 and this field. From here through notify_panel_notification_icon_bg the
   * values run without a break, from 0x7f070190 to 0x7f0701d7 across 72 fields.
   */
  public static int m3_appbar_background = 0x7f070190;
  public static int m3_avd_hide_password = 0x7f070191;
  public static int m3_avd_show_password = 0x7f070192;
  public static int m3_bottom_sheet_drag_handle = 0x7f070193;
  public static int m3_password_eye = 0x7f070194;
  public static int m3_popupmenu_background_overlay = 0x7f070195;
  public static int m3_radiobutton_ripple = 0x7f070196;
  public static int m3_selection_control_ripple = 0x7f070197;
  public static int m3_tabs_background = 0x7f070198;
  public static int m3_tabs_line_indicator = 0x7f070199;
  public static int m3_tabs_rounded_line_indicator = 0x7f07019a;
  public static int m3_tabs_transparent_background = 0x7f07019b;
  public static int material_cursor_drawable = 0x7f07019c;
  public static int material_ic_calendar_black_24dp = 0x7f07019d;
  public static int material_ic_clear_black_24dp = 0x7f07019e;
  public static int material_ic_edit_black_24dp = 0x7f07019f;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701a0;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0701a1;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0701a2;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701a3;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0701a4;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0701a5;
  public static int mtrl_bottomsheet_drag_handle = 0x7f0701a6;
  public static int mtrl_checkbox_button = 0x7f0701a7;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0701a8;
  public static int mtrl_checkbox_button_icon = 0x7f0701a9;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0701aa;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0701ab;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0701ac;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0701ad;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0701ae;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0701af;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f0701b0;
  public static int mtrl_dialog_background = 0x7f0701b1;
  public static int mtrl_dropdown_arrow = 0x7f0701b2;
  public static int mtrl_ic_arrow_drop_down = 0x7f0701b3;
  public static int mtrl_ic_arrow_drop_up = 0x7f0701b4;
  public static int mtrl_ic_cancel = 0x7f0701b5;
  public static int mtrl_ic_check_mark = 0x7f0701b6;
  public static int mtrl_ic_checkbox_checked = 0x7f0701b7;
  public static int mtrl_ic_checkbox_unchecked = 0x7f0701b8;
  public static int mtrl_ic_error = 0x7f0701b9;
  public static int mtrl_ic_indeterminate = 0x7f0701ba;
  public static int mtrl_navigation_bar_item_background = 0x7f0701bb;
  public static int mtrl_popupmenu_background = 0x7f0701bc;
  public static int mtrl_popupmenu_background_overlay = 0x7f0701bd;
  /**
   * The ten mtrl_switch_thumb fields take ten consecutive values, 0x7f0701be through 0x7f0701c7.
   * Their names alone tell them apart; nothing in this class links one of them to another.
   */
  public static int mtrl_switch_thumb = 0x7f0701be;
  public static int mtrl_switch_thumb_checked = 0x7f0701bf;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f0701c0;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f0701c1;
  public static int mtrl_switch_thumb_pressed = 0x7f0701c2;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f0701c3;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0701c4;
  public static int mtrl_switch_thumb_unchecked = 0x7f0701c5;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0701c6;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0701c7;
  public static int mtrl_switch_track = 0x7f0701c8;
  public static int mtrl_switch_track_decoration = 0x7f0701c9;
  public static int mtrl_tabs_default_indicator = 0x7f0701ca;
  /**
   * navigation_empty_icon at 0x7f0701cb is 59 steps past m3_appbar_background at 0x7f070190. This
   * matches its 60th place in that run, because the run has no gaps.
   */
  public static int navigation_empty_icon = 0x7f0701cb;
  public static int notification_action_background = 0x7f0701cc;
  /**
   * notification_bg and its variants run from 0x7f0701cd to 0x7f0701d2. They are plain ints, so
   * nothing here checks that a value passed elsewhere belongs to this group.
   */
  public static int notification_bg = 0x7f0701cd;
  public static int notification_bg_low = 0x7f0701ce;
  public static int notification_bg_low_normal = 0x7f0701cf;
  public static int notification_bg_low_pressed = 0x7f0701d0;
  public static int notification_bg_normal = 0x7f0701d1;
  public static int notification_bg_normal_pressed = 0x7f0701d2;
  public static int notification_icon_background = 0x7f0701d3;
  public static int notification_template_icon_bg = 0x7f0701d4;
  public static int notification_template_icon_low_bg = 0x7f0701d5;
  public static int notification_tile_bg = 0x7f0701d6;
  public static int notify_panel_notification_icon_bg = 0x7f0701d7;
  /**
   * The last gap comes here: ten values, 0x7f0701d8 through 0x7f0701e1, are skipped before
   * test_level_drawable.
   */
  public static int test_level_drawable = 0x7f0701e2;
  public static int tooltip_frame_dark = 0x7f0701e3;
  /**
   * This is the highest value in the class. A check like 0x7f070029 <= id && id <= 0x7f0701e4
   * covers every field here, but the gaps inside that range hold values that have no field.
   */
  public static int tooltip_frame_light = 0x7f0701e4;

  /**
   * The private constructor blocks instances from outside the class; the fields are read as
   * R$drawable.name.
   */
  private R$drawable() {}
}
