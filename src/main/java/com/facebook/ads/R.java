package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771973;
        public static final int circleCrop = 2130771983;
        public static final int colorScheme = 2130771984;
        public static final int imageAspectRatio = 2130771997;
        public static final int imageAspectRatioAdjust = 2130771998;
        public static final int layoutManager = 2130771999;
        public static final int reverseLayout = 2130772009;
        public static final int scopeUris = 2130772010;
        public static final int spanCount = 2130772011;
        public static final int stackFromEnd = 2130772012;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130837504;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130903043;
        public static final int common_google_signin_btn_text_dark_default = 2130903044;
        public static final int common_google_signin_btn_text_dark_disabled = 2130903045;
        public static final int common_google_signin_btn_text_dark_focused = 2130903046;
        public static final int common_google_signin_btn_text_dark_pressed = 2130903047;
        public static final int common_google_signin_btn_text_light = 2130903048;
        public static final int common_google_signin_btn_text_light_default = 2130903049;
        public static final int common_google_signin_btn_text_light_disabled = 2130903050;
        public static final int common_google_signin_btn_text_light_focused = 2130903051;
        public static final int common_google_signin_btn_text_light_pressed = 2130903052;
        public static final int notification_action_color_filter = 2130903063;
        public static final int notification_icon_bg_color = 2130903064;
        public static final int notification_material_background_media_default_color = 2130903065;
        public static final int primary_text_default_material_dark = 2130903066;
        public static final int ripple_material_light = 2130903067;
        public static final int secondary_text_default_material_dark = 2130903068;
        public static final int secondary_text_default_material_light = 2130903069;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2130968581;
        public static final int notification_action_icon_size = 2130968582;
        public static final int notification_action_text_size = 2130968583;
        public static final int notification_big_circle_margin = 2130968584;
        public static final int notification_content_margin_start = 2130968585;
        public static final int notification_large_icon_height = 2130968586;
        public static final int notification_large_icon_width = 2130968587;
        public static final int notification_main_column_padding_top = 2130968588;
        public static final int notification_media_narrow_margin = 2130968589;
        public static final int notification_right_icon_size = 2130968590;
        public static final int notification_right_side_padding_top = 2130968591;
        public static final int notification_small_icon_background_padding = 2130968592;
        public static final int notification_small_icon_size_as_large = 2130968593;
        public static final int notification_subtext_size = 2130968594;
        public static final int notification_top_pad = 2130968595;
        public static final int notification_top_pad_large_text = 2130968596;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131034127;
        public static final int common_google_signin_btn_icon_dark = 2131034128;
        public static final int common_google_signin_btn_icon_dark_disabled = 2131034129;
        public static final int common_google_signin_btn_icon_dark_focused = 2131034130;
        public static final int common_google_signin_btn_icon_dark_normal = 2131034131;
        public static final int common_google_signin_btn_icon_dark_pressed = 2131034132;
        public static final int common_google_signin_btn_icon_light = 2131034133;
        public static final int common_google_signin_btn_icon_light_disabled = 2131034134;
        public static final int common_google_signin_btn_icon_light_focused = 2131034135;
        public static final int common_google_signin_btn_icon_light_normal = 2131034136;
        public static final int common_google_signin_btn_icon_light_pressed = 2131034137;
        public static final int common_google_signin_btn_text_dark = 2131034138;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034139;
        public static final int common_google_signin_btn_text_dark_focused = 2131034140;
        public static final int common_google_signin_btn_text_dark_normal = 2131034141;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034142;
        public static final int common_google_signin_btn_text_light = 2131034143;
        public static final int common_google_signin_btn_text_light_disabled = 2131034144;
        public static final int common_google_signin_btn_text_light_focused = 2131034145;
        public static final int common_google_signin_btn_text_light_normal = 2131034146;
        public static final int common_google_signin_btn_text_light_pressed = 2131034147;
        public static final int notification_action_background = 2131034175;
        public static final int notification_bg = 2131034176;
        public static final int notification_bg_low = 2131034177;
        public static final int notification_bg_low_normal = 2131034178;
        public static final int notification_bg_low_pressed = 2131034179;
        public static final int notification_bg_normal = 2131034180;
        public static final int notification_bg_normal_pressed = 2131034181;
        public static final int notification_icon_background = 2131034182;
        public static final int notification_template_icon_bg = 2131034183;
        public static final int notification_template_icon_low_bg = 2131034184;
        public static final int notification_tile_bg = 2131034185;
        public static final int notify_panel_notification_icon_bg = 2131034186;
    }

    public static final class id {
        public static final int action0 = 2131099648;
        public static final int action_container = 2131099649;
        public static final int action_divider = 2131099650;
        public static final int action_image = 2131099651;
        public static final int action_text = 2131099652;
        public static final int actions = 2131099653;
        public static final int adjust_height = 2131099669;
        public static final int adjust_width = 2131099670;
        public static final int auto = 2131099682;
        public static final int cancel_action = 2131099691;
        public static final int chronometer = 2131099693;
        public static final int dark = 2131099695;
        public static final int end_padder = 2131099698;
        public static final int icon = 2131099707;
        public static final int icon_group = 2131099708;
        public static final int icon_only = 2131099709;
        public static final int info = 2131099710;
        public static final int item_touch_helper_previous_elevation = 2131099712;
        public static final int light = 2131099713;
        public static final int line1 = 2131099714;
        public static final int line3 = 2131099715;
        public static final int media_actions = 2131099719;
        public static final int none = 2131099721;
        public static final int normal = 2131099722;
        public static final int notification_background = 2131099723;
        public static final int notification_main_column = 2131099724;
        public static final int notification_main_column_container = 2131099725;
        public static final int right_icon = 2131099727;
        public static final int right_side = 2131099728;
        public static final int standard = 2131099735;
        public static final int status_bar_latest_event_content = 2131099736;
        public static final int text = 2131099740;
        public static final int text2 = 2131099741;
        public static final int time = 2131099747;
        public static final int title = 2131099748;
        public static final int wide = 2131099750;
        public static final int wrap_content = 2131099751;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131165184;
        public static final int google_play_services_version = 2131165185;
        public static final int status_bar_notification_info_maxnum = 2131165186;
    }

    public static final class layout {
        public static final int notification_action = 2131230740;
        public static final int notification_action_tombstone = 2131230741;
        public static final int notification_media_action = 2131230742;
        public static final int notification_media_cancel_action = 2131230743;
        public static final int notification_template_big_media = 2131230744;
        public static final int notification_template_big_media_custom = 2131230745;
        public static final int notification_template_big_media_narrow = 2131230746;
        public static final int notification_template_big_media_narrow_custom = 2131230747;
        public static final int notification_template_custom_big = 2131230748;
        public static final int notification_template_icon_group = 2131230749;
        public static final int notification_template_lines_media = 2131230750;
        public static final int notification_template_media = 2131230751;
        public static final int notification_template_media_custom = 2131230752;
        public static final int notification_template_part_chronometer = 2131230753;
        public static final int notification_template_part_time = 2131230754;
    }

    public static final class string {
        public static final int accept = 2131427330;
        public static final int common_google_play_services_enable_button = 2131427342;
        public static final int common_google_play_services_enable_text = 2131427343;
        public static final int common_google_play_services_enable_title = 2131427344;
        public static final int common_google_play_services_install_button = 2131427346;
        public static final int common_google_play_services_install_title = 2131427349;
        public static final int common_google_play_services_notification_ticker = 2131427356;
        public static final int common_google_play_services_unknown_issue = 2131427359;
        public static final int common_google_play_services_unsupported_text = 2131427360;
        public static final int common_google_play_services_update_button = 2131427362;
        public static final int common_google_play_services_update_text = 2131427363;
        public static final int common_google_play_services_update_title = 2131427364;
        public static final int common_google_play_services_updating_text = 2131427365;
        public static final int common_open_on_phone = 2131427367;
        public static final int common_signin_button_text = 2131427368;
        public static final int common_signin_button_text_long = 2131427369;
        public static final int create_calendar_message = 2131427370;
        public static final int create_calendar_title = 2131427371;
        public static final int decline = 2131427372;
        public static final int status_bar_notification_info_overflow = 2131427378;
        public static final int store_picture_message = 2131427379;
        public static final int store_picture_title = 2131427380;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131492878;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{2130771983, 2130771997, 2130771998};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = new int[]{16842948, 2130771999, 2130772009, 2130772011, 2130772012};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] SignInButton = new int[]{2130771973, 2130771984, 2130772010};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
