/*
 * Holds one public static int per animation or interpolator name, so that code can name an
 * animation resource by a field instead of by a literal number. The class only stores values and
 * has no behavior. No call order matters and no state is shared beyond these fields. Values rise
 * strictly from the first field to the last, so no two fields in this class hold the same number.
 * Because the fields are not final, they are not compile-time constants. They cannot serve as
 * switch case labels, and every read loads the current value from the class.
 */
package com.scwang.smart.refresh.footer.classics;

public final class R$anim {
    /**
     * The private constructor stops anyone from creating an instance, so the fields are only
     * reached statically, as in R$anim.abc_fade_in.
     */
    private R$anim() {}
    /**
     * This is the lowest value in the class, and the next eleven fields each add one.
     */
    public static int abc_fade_in = 2130771968;

    public static int abc_fade_out = 2130771969;

    public static int abc_grow_fade_in_from_bottom = 2130771970;

    public static int abc_popup_enter = 2130771971;

    public static int abc_popup_exit = 2130771972;

    public static int abc_shrink_fade_out_from_bottom = 2130771973;

    public static int abc_slide_in_bottom = 2130771974;

    public static int abc_slide_in_top = 2130771975;

    public static int abc_slide_out_bottom = 2130771976;

    public static int abc_slide_out_top = 2130771977;

    public static int abc_tooltip_enter = 2130771978;

    public static int abc_tooltip_exit = 2130771979;

    /**
     * There is a gap here: abc_tooltip_exit holds 2130771979 and this field holds 2130771984, a
     * step of five, so the four numbers between them belong to no field in this class.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;

    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;

    public static int btn_checkbox_to_checked_icon_null_animation = 2130771986;

    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;

    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;

    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;

    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;

    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;

    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;

    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;

    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;

    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;

    public static int design_bottom_sheet_slide_in = 2130771996;

    public static int design_bottom_sheet_slide_out = 2130771997;

    public static int design_snackbar_in = 2130771998;

    public static int design_snackbar_out = 2130771999;

    public static int fragment_fast_out_extra_slow_in = 2130772000;

    /**
     * There is a gap of two from fragment_fast_out_extra_slow_in (2130772000), so 2130772001 is
     * held by no field here.
     */
    public static int linear_indeterminate_line1_head_interpolator = 2130772002;

    public static int linear_indeterminate_line1_tail_interpolator = 2130772003;

    public static int linear_indeterminate_line2_head_interpolator = 2130772004;

    public static int linear_indeterminate_line2_tail_interpolator = 2130772005;

    public static int m3_bottom_sheet_slide_in = 2130772006;

    public static int m3_bottom_sheet_slide_out = 2130772007;

    public static int m3_motion_fade_enter = 2130772008;

    public static int m3_motion_fade_exit = 2130772009;

    public static int m3_side_sheet_enter_from_left = 2130772010;

    public static int m3_side_sheet_enter_from_right = 2130772011;

    public static int m3_side_sheet_exit_to_left = 2130772012;

    public static int m3_side_sheet_exit_to_right = 2130772013;

    public static int mtrl_bottom_sheet_slide_in = 2130772014;

    public static int mtrl_bottom_sheet_slide_out = 2130772015;

    /**
     * This is the highest value in the class, and it is one above mtrl_bottom_sheet_slide_out.
     */
    public static int mtrl_card_lowers_interpolator = 2130772016;
}
