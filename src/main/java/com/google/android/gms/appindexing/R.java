package com.google.android.gms.appindexing;

public final class R
{

    public static final class string
    {

        public static final int auth_google_play_services_client_facebook_display_name = 0x7f0b00cc;
        public static final int auth_google_play_services_client_google_display_name = 0x7f0b00cd;
        public static final int common_google_play_services_api_unavailable_text = 0x7f0b0013;
        public static final int common_google_play_services_enable_button = 0x7f0b0014;
        public static final int common_google_play_services_enable_text = 0x7f0b0015;
        public static final int common_google_play_services_enable_title = 0x7f0b0016;
        public static final int common_google_play_services_install_button = 0x7f0b0017;
        public static final int common_google_play_services_install_text_phone = 0x7f0b0018;
        public static final int common_google_play_services_install_text_tablet = 0x7f0b0019;
        public static final int common_google_play_services_install_title = 0x7f0b001a;
        public static final int common_google_play_services_invalid_account_text = 0x7f0b001b;
        public static final int common_google_play_services_invalid_account_title = 0x7f0b001c;
        public static final int common_google_play_services_network_error_text = 0x7f0b001d;
        public static final int common_google_play_services_network_error_title = 0x7f0b001e;
        public static final int common_google_play_services_notification_ticker = 0x7f0b001f;
        public static final int common_google_play_services_restricted_profile_text = 0x7f0b0020;
        public static final int common_google_play_services_restricted_profile_title = 0x7f0b0021;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f0b0022;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f0b0023;
        public static final int common_google_play_services_unknown_issue = 0x7f0b0024;
        public static final int common_google_play_services_unsupported_text = 0x7f0b0025;
        public static final int common_google_play_services_unsupported_title = 0x7f0b0026;
        public static final int common_google_play_services_update_button = 0x7f0b0027;
        public static final int common_google_play_services_update_text = 0x7f0b0028;
        public static final int common_google_play_services_update_title = 0x7f0b0029;
        public static final int common_google_play_services_updating_text = 0x7f0b002a;
        public static final int common_google_play_services_updating_title = 0x7f0b002b;
        public static final int common_google_play_services_wear_update_text = 0x7f0b002c;
        public static final int common_open_on_phone = 0x7f0b002d;
        public static final int common_signin_button_text = 0x7f0b002e;
        public static final int common_signin_button_text_long = 0x7f0b002f;
    }

    public static final class styleable
    {

        public static final int LoadingImageView[] = {
            0x7f010197, 0x7f010198, 0x7f010199
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton[] = {
            0x7f010240, 0x7f010241, 0x7f010242
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class integer
    {

        public static final int google_play_services_version = 0x7f0e0007;
    }

    public static final class id
    {

        public static final int adjust_height = 0x7f0a0083;
        public static final int adjust_width = 0x7f0a0084;
        public static final int auto = 0x7f0a0071;
        public static final int dark = 0x7f0a0098;
        public static final int icon_only = 0x7f0a0096;
        public static final int light = 0x7f0a0099;
        public static final int none = 0x7f0a0049;
        public static final int normal = 0x7f0a004e;
        public static final int standard = 0x7f0a004a;
        public static final int wide = 0x7f0a0097;
        public static final int wrap_content = 0x7f0a0068;
    }

    public static final class drawable
    {

        public static final int common_full_open_on_phone = 0x7f0200ef;
        public static final int common_google_signin_btn_icon_dark = 0x7f0200f0;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f0200f1;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f0200f2;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f0200f3;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f0200f4;
        public static final int common_google_signin_btn_icon_light = 0x7f0200f5;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f0200f6;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f0200f7;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f0200f8;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f0200f9;
        public static final int common_google_signin_btn_text_dark = 0x7f0200fa;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0200fb;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0200fc;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f0200fd;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0200fe;
        public static final int common_google_signin_btn_text_light = 0x7f0200ff;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020100;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020101;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020102;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020103;
        public static final int common_ic_googleplayservices = 0x7f020104;
        public static final int common_plus_signin_btn_icon_dark = 0x7f020105;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020106;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020107;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020108;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f020109;
        public static final int common_plus_signin_btn_icon_light = 0x7f02010a;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02010b;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f02010c;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f02010d;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f02010e;
        public static final int common_plus_signin_btn_text_dark = 0x7f02010f;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020110;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020111;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020112;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020113;
        public static final int common_plus_signin_btn_text_light = 0x7f020114;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020115;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020116;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f020117;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f020118;
    }

    public static final class color
    {

        public static final int common_action_bar_splitter = 0x7f0f004a;
        public static final int common_google_signin_btn_text_dark = 0x7f0f00fe;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0f004c;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0f004d;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0f004e;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0f004f;
        public static final int common_google_signin_btn_text_light = 0x7f0f00ff;
        public static final int common_google_signin_btn_text_light_default = 0x7f0f0050;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0f0051;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0f0052;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0f0053;
        public static final int common_plus_signin_btn_text_dark = 0x7f0f0100;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f0f0054;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0f0055;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f0f0056;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0f0057;
        public static final int common_plus_signin_btn_text_light = 0x7f0f0101;
        public static final int common_plus_signin_btn_text_light_default = 0x7f0f0058;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f0f0059;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f0f005a;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f0f005b;
    }

    public static final class attr
    {

        public static final int buttonSize = 0x7f010240;
        public static final int circleCrop = 0x7f010199;
        public static final int colorScheme = 0x7f010241;
        public static final int imageAspectRatio = 0x7f010198;
        public static final int imageAspectRatioAdjust = 0x7f010197;
        public static final int scopeUris = 0x7f010242;
    }

}
